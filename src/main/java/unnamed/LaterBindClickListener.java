package unnamed;

import android.content.Intent;
import android.view.View;

import com.pelvotix.gtf.activity.TopSpeedPaymentActivity;
import com.pelvotix.gtf.activity.TopSpeedResultActivity;

/**
 * 开通结果页的"以后再说"：进入柜台付条码页
 */
public final class LaterBindClickListener implements View.OnClickListener {
    final TopSpeedResultActivity activity;

    public LaterBindClickListener(TopSpeedResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, TopSpeedPaymentActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
