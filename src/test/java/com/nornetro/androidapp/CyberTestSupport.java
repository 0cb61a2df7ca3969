package com.nornetro.androidapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.talretix.coupon.service.ElectronicTicketService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Test plumbing for screens on the Cyber layer: binds the app's BindCyberInnerService action to the
 * service the manifest declares for it (Robolectric binds no service by itself), and runs the main
 * looper while the stand-in server answers.
 */
public final class CyberTestSupport {

    public static void bindCyberService() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        Intent bind = new Intent(app.getPackageName() + ".intent.BindCyberInnerService").setPackage(app.getPackageName());
        CyberService service = Robolectric.buildService(ElectronicTicketService.class, bind).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, ElectronicTicketService.class), service.onBind(bind));
    }

    /** Under Robolectric the package has no signature, which CyberApplication.init reads. */
    public static void sign(Application app) {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[] { new Signature("0102") };
    }

    public static View view(Activity activity, String name) {
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    public static View view(View parent, String name) {
        return parent.findViewById(parent.getResources().getIdentifier(name, "id", parent.getContext().getPackageName()));
    }

    /** The row at the given position (negative: from the end) of the list of the given id, laid out. */
    public static View row(Activity activity, String listName, int position) {
        android.widget.ListView list = (android.widget.ListView) view(activity, listName);
        shadowOf(list).populateItems();
        return list.getChildAt(position < 0 ? list.getChildCount() + position : position);
    }

    /** Hands the result the finished screen set back to the screen that started it for a result. */
    public static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent,
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    public static View view(Dialog dialog, String name) {
        return dialog.findViewById(dialog.getContext().getResources().getIdentifier(name, "id", dialog.getContext().getPackageName()));
    }

    /** Runs the main looper (and the background requests) until the app starts the given screen, and opens it. */
    public static Activity await(Class<? extends Activity> type) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                Activity activity = Robolectric.buildActivity(type, next).setup().get();
                // The service connection is delivered through the main looper.
                shadowOf(Looper.getMainLooper()).idle();
                return activity;
            }
            Thread.sleep(20);
            com.cmcc.wallet.StartFlowAccess.awaitBackground();
        }
        throw new AssertionError("did not open " + type.getSimpleName());
    }

    /** Waits for a showing dialog whose view of the given id shows a text not starting with "正在" (a loading text). */
    public static String awaitDialogText(String idName) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Dialog latest = ShadowDialog.getLatestDialog();
            if (latest != null && latest.isShowing()) {
                TextView text = (TextView) latest.findViewById(latest.getContext().getResources()
                        .getIdentifier(idName, "id", latest.getContext().getPackageName()));
                if (text != null && !text.getText().toString().startsWith("正在")) {
                    return text.getText().toString();
                }
            }
            Thread.sleep(20);
            com.cmcc.wallet.StartFlowAccess.awaitBackground();
        }
        throw new AssertionError("no dialog");
    }

    /**
     * Runs the main looper until no request of the Cyber layer (its ActionTasks run on AsyncTask's
     * pool) is out and the answers have reached their screens, so that none reaches the next test.
     */
    public static void awaitAnswers() throws InterruptedException {
        java.util.concurrent.ThreadPoolExecutor requests = (java.util.concurrent.ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
        // quiet: no message to run and no request out, three times in a row
        for (int quiet = 0, i = 0; quiet < 3 && i < 400; i++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = idle && requests.getActiveCount() == 0 ? quiet + 1 : 0;
            Thread.sleep(20);
            com.cmcc.wallet.StartFlowAccess.awaitBackground();
        }
    }

    public static void awaitText(TextView view) throws InterruptedException {
        for (int i = 0; i < 300 && view.getText().length() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            com.cmcc.wallet.StartFlowAccess.awaitBackground();
        }
    }
}
