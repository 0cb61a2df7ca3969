/*
 * Turns a merchant search response into the popup suggestion list. onComplete reduces
 * activity.responseData to two parallel String arrays of merchant names and ids, rebuilds the
 * activity's data list as one OrderInfo2 per merchant in response order, and shows the names in
 * popupListView through an ArrayAdapter. MerchantSearchItemClickListener later reads that same
 * data list by popup position, so the two lists have to stay aligned. An empty result shows a
 * toast and closes the popup if it is open.
 */
package unnamed;

import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.talretix.coupon.main_activity.MerchantSearchActivity;
import com.talretix.coupon.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 商家搜索结果回调
 *
 */
public final class MerchantSearchCallback implements SearchResultCallback
{
	final MerchantSearchActivity activity;

	/**
	 * 构造方法
	 * @param activity
	 */
	public MerchantSearchCallback(MerchantSearchActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 搜索结果返回后填充提示列表
	 */
	@Override
	public final void onComplete()
	{
		activity.responseData = Pair.Map2Array(activity.responseData, new String[] {"BODY/REC/MERCCNM", "BODY/REC/MERCID"});
		String [] merchantNameArray = (String[])activity.responseData.get("BODY/REC/MERCCNM");
		String [] merchantIdArray = (String[])activity.responseData.get("BODY/REC/MERCID");

		// The count comes from the name array; the id array must be at least as long, or indexing
		// it below throws.
		int dataSize = merchantNameArray.length;
		MerchantSearchActivity.setDataList(activity, new ArrayList<OrderInfo2>());
		MerchantSearchActivity.getDataList(activity).clear();
		List<String> merchantNameList = new ArrayList<String>();
		merchantNameList.clear();
		
		if (dataSize > 0)
		{
			for (int i = 0; i < dataSize; i++)
			{
				//存放item需要的数据
				MerchantSearchActivity.getDataList(activity).add(new OrderInfo2(merchantNameArray[i], merchantIdArray[i]));
				merchantNameList.add(merchantNameArray[i]);
			}
			
			//查询条件提示的状态显示
			if (MerchantSearchActivity.getDataList(activity) != null && MerchantSearchActivity.getDataList(activity).size() > 0)
			{
				// An ArrayAdapter built with only a layout resource needs that layout's root to be
				// a TextView.
				MerchantSearchActivity.setAdapter(activity, new ArrayAdapter<String>(MerchantSearchActivity.activityInstance, ResourceUtil.getIdentifier(MerchantSearchActivity.activityInstance, "layout", "cyber_electronic_item_search_merchant_history"), merchantNameList));
				MerchantSearchActivity.getAdapter(activity).notifyDataSetChanged();
				activity.popupListView.setAdapter(MerchantSearchActivity.getAdapter(activity));
				MerchantSearchActivity.togglePopup(activity);
			}
		}
		else
		{
			//提示商家不存在。
			Toast.makeText(MerchantSearchActivity.activityInstance, "没有搜索到匹配的商家信息！", Toast.LENGTH_LONG).show();
			if (activity.popupWindow != null && activity.popupWindow.isShowing())
			{
				//隐藏折叠布局
				activity.popupWindow.dismiss();
			}
		}		
	}
	
}
