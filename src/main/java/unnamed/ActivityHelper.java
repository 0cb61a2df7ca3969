package unnamed;

import android.app.Activity;

/**
 * 转账到和包账户页的通用帮助类：持有当前页面
 */
public final class ActivityHelper {
    final Activity activity;

    public ActivityHelper(Activity activity) {
        this.activity = activity;
    }
}
