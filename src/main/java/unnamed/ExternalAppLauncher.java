/*
 * Single shared entry point that starts external account, lottery, transfer, card list and payment
 * screens. Payment runs as a chain: pay builds an intent, queryBalanceThenStart connects if needed
 * and queries the balance, BalanceCallback then calls getBankCardList, and BankCardListCallback
 * finally starts the intent. One progressDialog field is shared by these steps and by the cancel
 * listeners; a new dialog is shown only while it is null, and the shown callbacks and cancel
 * listeners set it back to null when their step ends.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.cmcc.wallet.mocam.MocamApp;
import com.pelvotix.credit_card.util.CreditInterfaceClass;
import com.brinofen.ipos2.EnterIposs;
import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.interf.PayResultCallback;
import com.youngleader.cmcc.utils.Interface_Lottery_Class;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExternalAppLauncher {
	/**
	 * Created when the class loads; getInstance only returns this object.
	 */
	private static final ExternalAppLauncher instance = new ExternalAppLauncher();
	private PayResultCallback payResultCallback = null;
	private Intent intent = null;
	/**
	 * Package-visible so the callbacks and cancel listeners can dismiss and clear it.
	 */
	LoadingDialog2 progressDialog = null;

	private ExternalAppLauncher() {
	}

	public static synchronized ExternalAppLauncher getInstance() {
		return instance;
	}

	/**
	 * Each open method here builds its intent from a library entry point with a matching callback
	 * adapter and starts it from the given context, with no connection check or dialog.
	 */
	public static void openAccountActivity(Context context) {
		Intent intent = AccountEntry.getIntent(context, new TransferCallbackAdapter());
		context.startActivity(intent);
	}

	// Queries the balance first; when checkBlind is set, the bank card list is fetched afterwards.
	void queryBalanceThenStart(Context context, Intent i,
			Handler handler, boolean checkBlind) {
		// Without a connection, the request is handed to connect with a LaunchTask carrying the
		// same context, intent, handler and flag.
		if (MocamApp.getInstance().getMocamService().isConnected()) {
			BalanceCallback callback = new BalanceCallback(this, context,
					checkBlind, context, i, handler);
			int seqId = MocamApp.getInstance().getMocamService().queryBalance(callback);
			// No dialog for a seqId of -1 or while one is already shown; the cancel listener keeps
			// seqId so it can cancel exactly this request.
			if ((seqId != -1) && (progressDialog == null)) {
				ProgressCancelListener listener = new ProgressCancelListener(this,
						handler, seqId);
				progressDialog = DialogFactory.showProgressDialog(context,
						context.getString(R.string.auto_pay_phone_off_loading_dialog), listener);
			}
		} else {
			LaunchTask callback = new LaunchTask(this, context,
					i, handler, checkBlind);
			MocamApp.getInstance().getMocamService().connect(callback);
		}
	}

	public static void openLotteryActivity(Context context) {
		Intent intent = Interface_Lottery_Class.getCmccLotteryMainActivityIntent(context, new LotteryCallbackAdapter());
		context.startActivity(intent);
	}

	public static void openTransferActivity(Context context) {
		Intent intent = CreditInterfaceClass.getTransferActivityIntent(context,
				new CreditCardCallbackAdapter());
		context.startActivity(intent);
	}

	public static void openCardListActivity(Context context) {
		Intent intent = CardListEntry.getIntent(context, new TopSpeedPayCallbackAdapter());
		context.startActivity(intent);
	}

	public final void getBankCardList(Context context, Intent intent, Handler handler) {
		// Nothing happens while the service reports busy, and the handler is not told, so the call
		// is dropped.
		if (!MocamApp.getInstance().getMocamService().isBusy()) {
			if (MocamApp.getInstance().getMocamService().isConnected()) {
				Logger2.debug("CallExternalApp", "getBankCardList:");
				BankCardListCallback callback = new BankCardListCallback(this,
						context, handler, intent, context);
				int seqId = MocamApp.getInstance().getMocamService().getBankCardList(callback);
				// Same dialog rule as the balance step: skipped for -1 or when a dialog already
				// exists, such as one left by an earlier step.
				if ((seqId != -1) && (progressDialog == null)) {
					LoadingDialog2 dialog = DialogFactory
							.showProgressDialog(
									context,
									context.getString(R.string.auto_pay_phone_off_loading_dialog),
									new BankCardCancelListener(this, handler,
											seqId));
					progressDialog = dialog;
				}
			} else {
				// ConnectCallback2 calls this method again after connecting, which repeats the
				// busy and connection checks.
				MocamApp.getInstance()
						.getMocamService()
						.connect(new ConnectCallback2(this, context, intent, handler));
			}
		}
	}

	public final void pay(Context context, PayResultCallback payResultCallback,
			OrderBean orderBean, Handler handler) {
		Intent intent = EnterIposs.getPayIntent(context, orderBean, payResultCallback,
				new PayCallbackAdapter());
		// checkBlind true makes BalanceCallback go on to the card list step, which ends by
		// starting this pay intent.
		queryBalanceThenStart(context, intent, handler, true);
	}

	public final void setPayResultCallback(PayResultCallback payResultCallback) {
		this.payResultCallback = payResultCallback;
	}

	/**
	 * Needs setPayResultCallback to have been called first, since the field starts null; pay
	 * passes its own callback into the intent and does not set this field.
	 */
	public final void onPayResult(String orderId) {
		payResultCallback.payResult(orderId);
	}

	public final LoadingDialog2 getProgressDialog() {
		return progressDialog;
	}

	

	/**
	 * The dialog is shown only after the length check passes. Spaces are removed and the first 7 characters
	 * are sent, e.g. "138 0013 8000" becomes "1380013".
	 */
	public final void queryBelongingArea(Context context) {
		MocamSettings settings = MocamSettings.getInstance(context);
		String number = settings.getMobileNo();
		Logger2.error("CallExternalApp", "获取归属地:"+number);
		number = number.replace(" ", "");
		// Numbers shorter than 7 characters after removing spaces are skipped with no dialog and
		// no lookup.
		if (number.length() > 6) {
			// The dialog goes into the shared field, so a payment flow started meanwhile will not
			// show its own until this one is cleared.
			progressDialog = DialogFactory.showCancelableProgressDialog(context,
					context.getString(R.string.auto_pay_phone_off_loading_dialog), false, null);
			number = number.substring(0, 7);
			PhoneLocationTask t = new PhoneLocationTask(context,
					new ExternalAppCallback(this, context));
			// Each call creates a new single-thread executor, shut down once its lookup ends.
			ExecutorService executor = Executors.newFixedThreadPool(1);
			t.executeOnExecutor(executor, new String[] { number });
			executor.shutdown();
		}

	}
}
