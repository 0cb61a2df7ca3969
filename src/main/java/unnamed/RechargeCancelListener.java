/*
 * One listener is built per request, because the request id is fixed at construction. After
 * cancelling, the screen stays open if either adapter holds at least one item.
 */
package unnamed;

import android.content.DialogInterface;

import com.cmcc.wallet.mocam.activity.RechargeBlankCardActivity;

/**
 * 充值方式及信息界面内部类<br>
 * 出现等待对话框后的用户取消事件
 */
public final class RechargeCancelListener implements DialogInterface.OnCancelListener{
	
	/** 外部类引用 */
	final RechargeBlankCardActivity	activity;
	/** 做废的请求ID */
	final int requestId;
	
	public RechargeCancelListener(final RechargeBlankCardActivity activity,int requestId){
		this.activity = activity;
		this.requestId = requestId;
	}
	
	/** 让Mocam取消请求，两个列表都为空时关闭界面 */
	@Override
	public final void onCancel(DialogInterface dialog) {
		activity.getMocamService().cancelRequest(requestId);
		if(RechargeBlankCardActivity.getFirstAdapter(activity).getCount() == 0 && RechargeBlankCardActivity.getSecondAdapter(activity).getCount() == 0){
			activity.finish();
		}
	}
}
