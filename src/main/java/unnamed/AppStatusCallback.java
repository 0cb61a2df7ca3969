package unnamed;

import android.content.Context;
import android.text.TextUtils;

/**
 * The answer to the "my" tab's app status request (queryAppStatus), read as RequestCallback
 * reads it for the app tab: 4096 carries "aid:packageName:className"; a known aid is stored for
 * the source type and the app opened by type, otherwise the app is launched by its class.
 */
final class AppStatusCallback extends ShowToastTaskHandler {
    final MyFragment fragment;

    AppStatusCallback(MyFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public final void onRequestSuccess(int type, int actionCode, Object bundle) {
        if (MyFragment.progressDialog != null) {
            MyFragment.progressDialog.dismiss();
            MyFragment.progressDialog = null;
        }
        MyFragment.clearRequesting(fragment);
        if (type == 4096) {
            String[] parts = String.valueOf(bundle).split("\\:");
            String aid = parts[0];
            if (!TextUtils.isEmpty(aid)) {
                if ("1".equals(fragment.sourceType)) {
                    MocamSettings.getInstance(this.context).setEcouponId(aid);
                } else if ("2".equals(fragment.sourceType)) {
                    MocamSettings.getInstance(this.context).setHjbId(aid);
                }
                MyFragment.openAppByType(fragment, fragment.sourceType);
                return;
            }
            String className = parts.length > 2 ? parts[2] : "";
            MyFragment.launchAppWithActivity(fragment, aid, parts.length > 1 ? parts[1] : null,
                    TextUtils.isEmpty(className.trim()) ? null : className);
        }
    }

    @Override
    public final void onRequestFailure(int errorType, int actionCode, Object bundle) {
        if (MyFragment.progressDialog != null) {
            MyFragment.progressDialog.dismiss();
            MyFragment.progressDialog = null;
        }
        MyFragment.clearRequesting(fragment);
        super.onRequestFailure(errorType, actionCode, bundle);
    }
}
