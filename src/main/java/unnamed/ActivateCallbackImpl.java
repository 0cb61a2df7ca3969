package unnamed;

import android.widget.Toast;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.ElectronicCardActivateActivity;

/**
 * 实体卡激活结果回调
 *
 */
public final class ActivateCallbackImpl implements ResultCallback5{
    final ElectronicCardActivateActivity activity;

    public ActivateCallbackImpl(ElectronicCardActivateActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onComplete() {

        // The toast uses the static activity instance, not the held one. The first-login flag is
        // set only on success.
        Toast.makeText(ElectronicCardActivateActivity.instance, "激活成功！",  Toast.LENGTH_LONG).show();
        ApplicationConfig.fristLoginFlag=true;
    }


}
