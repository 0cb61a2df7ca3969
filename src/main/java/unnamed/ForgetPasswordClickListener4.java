/*
 * Forwards the tap on the 'forgot password' text of the payment-password page to the callback held
 * in ApplicationConfig, which opens the reset screen of the host application. No state of this
 * page is read or changed.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.MyElectronicPersentPasswordConfirmActivity;

/**
 * 忘记、重置交易密码的事件处理.<br>
 * 处理交易登录页面"忘记密码"的文本按钮点击事件.
 */
public final class ForgetPasswordClickListener4 implements
        android.view.View.OnClickListener {

    /**
     * 访问页面Activity实例.
     */
    final MyElectronicPersentPasswordConfirmActivity activity;

    /**
     * 构造方法.
     * @param activity
     */
    public ForgetPasswordClickListener4(MyElectronicPersentPasswordConfirmActivity activity) {
        // onClick never reads this field; it passes the static current activity to the callback
        // instead.
        this.activity = activity;
    }

    /**
     * 处理"忘记密码"事件,并转入到重置交易密码的activity中.<br>
     * 这里调用ApplicationConfig中的接口处理按钮事件.
     */
    @Override
    public final void onClick(final View v) {
        // 点击跳转到忘记密码界面,忘记密码界面由宿主应用处理.
        ApplicationConfig.electronicCallback.callForgetPayPswActivity
        		(MyElectronicPersentPasswordConfirmActivity.current);
    }

}
