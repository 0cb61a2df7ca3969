/*
 * Task callback for app-launch requests. Both outcomes first dismiss and clear the static progress
 * dialog and reset the fragment's requesting flag; failure then defers to the toast-showing
 * parent. A success of type 4096 carries a colon-separated result, which decides whether the app
 * is opened by its stored type or launched by package and class.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

final class RequestCallback extends ShowToastTaskHandler {
    public RequestCallback(AppFragment outerFragment, Context context) {
        super(context);
        this.outer = outerFragment;
    }

    final AppFragment outer;

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onRequestSuccess(int type, int actionCode, Object bundle) {
        if (AppFragment.progressDialog != null) {
            AppFragment.progressDialog.dismiss();
            AppFragment.progressDialog = null;
        }
        this.outer.isRequesting = false;
        Logger2.error(AppFragment.TAG, "请求结束1：" + this.outer.isRequesting);
        if (type == 4096) {
            // result format: aid:packageName:clientName
            String[] parts = String.valueOf(bundle).split("\\:", -1);
            // A split limit of -1 keeps empty fields, so ":com.a:" gives ["", "com.a", ""]. When
            // aid is empty, parts[2] is read, so such results need at least two colons.
            String aid = parts[0];
            if (!TextUtils.isEmpty(aid)) {
                Logger2.error(AppFragment.TAG, "执行2");
                // A non-empty aid is stored for appType "1" or "2" and the app is then opened by
                // type; any other appType skips the storing step but still opens.
                if (this.outer.appType.equals("1")) {
                    MocamSettings.getInstance(this.context).setEcouponId(aid);
                } else if (this.outer.appType.equals("2")) {
                    MocamSettings.getInstance(this.context).setHjbId(aid);
                }
                this.outer.openAppByType(this.outer.appType);
                return;
            }
            String clientName = parts[2];
            Logger2.error(AppFragment.TAG, "packageName:" + parts[1] + "****clientName:" + clientName + "***aid:" + aid);
            // clientName is trimmed only for the emptiness test: a non-blank value is passed
            // untrimmed, and a blank one becomes null. For example, ":com.a: " launches com.a with
            // null.
            if (!TextUtils.isEmpty(clientName.trim())) {
                this.outer.launchAppByClass(aid, parts[1], clientName);
                return;
            }
            this.outer.launchAppByClass(aid, parts[1], null);
        }
    }

    @Override
    @SuppressWarnings("synthetic-access")
    public final void onRequestFailure(int errorType, int actionCode, Object bundle) {
        if (AppFragment.progressDialog != null) {
            AppFragment.progressDialog.dismiss();
            AppFragment.progressDialog = null;
        }
        this.outer.isRequesting = false;
        Logger2.error(AppFragment.TAG, "请求结束2：" + this.outer.isRequesting);
        super.onRequestFailure(errorType, actionCode, bundle);
    }
}
