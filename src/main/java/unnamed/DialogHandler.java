/*
 * Does dialog work for a PayTaskBase, chosen by message code. Code 401 takes a String array of
 * title and message and shows a non-cancelable, indeterminate progress dialog. It stores the
 * dialog in the task so dismissProgress can close it later. Code 402 only dismisses that dialog;
 * 403 dismisses it and shows an install prompt whose positive button gets the APK path from
 * msg.obj. Other codes are ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

final class DialogHandler extends Handler {
    final PayTaskBase task;

    DialogHandler(PayTaskBase this$0) {
        this.task = this$0;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);

        if (msg.what == 401) {
            // Expects a String[] of at least two elements; any other object fails here with a cast
            // or index exception.
            String[] content = (String[]) msg.obj;
            PayTaskBase payTaskBase = this.task;
            Context ctx = this.task.context;
            String title = content[0];
            String message = content[1];

            ProgressDialog progressDialog = new ProgressDialog(
                    ctx);
            progressDialog.setTitle(title);
            progressDialog.setMessage(message);
            progressDialog.setIndeterminate(true);
            // Since it cannot be cancelled, only dismissProgress (through code 402, 403 or a
            // direct call) closes it.
            progressDialog.setCancelable(false);
            progressDialog.show();
            payTaskBase.progressDialog = progressDialog;
        } else if (msg.what == 402) {
            this.task.dismissProgress();
        } else if (msg.what == 403) {
        	this.task.dismissProgress();
        	PayTaskBase task = this.task;
        	// For code 403, msg.obj must be the APK file path as a String.
        	String path =  (String)msg.obj;
        	AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(task.context);
        	alertDialogBuilder.setTitle("安装提示")
        	.setMessage("为了保证您的交易安全，需要您安装手机安全支付组件，才能进行付款。\n点击确定，立即安装。")
        	.setPositiveButton("确定", new InstallClickListener(task, path))
        	.setNegativeButton("取消", new CancelClickListener(task));
        	alertDialogBuilder.show();
        }
    }
}
