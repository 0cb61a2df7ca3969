/*
 * Puts a finished merchant image onto the row that shows the position the image was requested for,
 * or puts the no-picture drawable there when loading fails. The row is found by tag in the
 * activity's merchant list, so a position that is not on screen finds no view and is skipped.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.talretix.coupon.main_activity.MyElectronicMerchantMainActivity;

/**
 * 商家图片加载结果的回调
 */
final class ImageCallbackImpl implements ImageCallback
{

    @Override
    public final void onLoaded(Integer integer, Drawable drawable)
    {
        // getView tags each row with its Integer position on every bind, and findViewWithTag
        // matches with equals. Because of this, the lookup follows view recycling to whichever
        // view currently shows this position.
        View view = MyElectronicMerchantMainActivity.getMerchantList(adapter.activity).findViewWithTag(integer);
        if(view != null)
        {
            ((ImageView)view.findViewById(ResourceUtil2.getResourceId(MyElectronicMerchantMainActivity.currentInstance, "id", "cyber_electronic_itemMerchuntImage"))).setBackgroundDrawable(drawable);
        }
    }

    @Override
    public final void onLoadFailed(Integer integer)
    {
        ProductInfo productinfo = (ProductInfo)adapter.getItem(integer.intValue());
        View view = MyElectronicMerchantMainActivity.getMerchantList(adapter.activity).findViewWithTag(integer);
        if(view != null)
        {
            ((ImageView)view.findViewById(ResourceUtil2.getResourceId(MyElectronicMerchantMainActivity.currentInstance, "id", "cyber_electronic_itemMerchuntImage"))).setBackgroundResource(ResourceUtil2.getResourceId(MyElectronicMerchantMainActivity.currentInstance, "drawable", "cyber_electronic_no_pic"));
        }
    }

    ImageCallbackImpl(MerchantAdapter merchantadapter)
    {
        adapter = merchantadapter;
    }

    final MerchantAdapter adapter;
}
