package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.talretix.coupon.main_activity.ChargeLifeCityListActivity;

/*城市列表点击事件监听
*
*/
public final class ChargeCityItemClickListener implements AdapterView.OnItemClickListener {
    final ChargeLifeCityListActivity activity;

    public ChargeCityItemClickListener(ChargeLifeCityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // position is shifted by one, so list row 1 maps to cityItems entry 0.
        String cityName = ((NameValuePair) activity.cityItems.get(position - 1)).getValue();
        // 删除指示文本
        if(ChargeLifeCityListActivity.getActivityWindowManager(activity)!=null) {
            ChargeLifeCityListActivity.getActivityWindowManager(activity).removeView(ChargeLifeCityListActivity.getPositionText(activity));
        }
        Intent intent = new Intent();
        ChargeLifeCityListActivity.getExtras(activity).putString("cityName", cityName);
        intent.putExtras(ChargeLifeCityListActivity.getExtras(activity));
        // Returns result code 7 with the chosen name under "cityName" in the activity's shared
        // extras bundle.
        activity.setResult(7, intent);
        activity.finish();
    }
}
