/*
 * Base for order-detail screens. onCreate pulls the order, session id, scanner flag and list
 * paging values from the host activity's intent. onCreateView binds the detail layout and then
 * calls checkWalletReady, which either shows a loading dialog or calls refreshView; while the
 * wallet service is not ready, that choice is deferred through RefreshCallback. Subclasses supply
 * getActionCode, showDetail, refreshView and onPayComplete, and DetailResponseCallback feeds a
 * response into showDetail, refreshView and dismissLoading. The action button builds an OrderBean
 * and passes it to ApduConfig.startPay with a new PayResultHandler, which on success updates the
 * order's state and calls onPayComplete.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;
import com.brinofen.ipos2.beans.OrderBean;

import java.text.SimpleDateFormat;

public abstract class BaseOrderFragment extends Fragment implements
		View.OnClickListener {

	protected static final String TAG = BaseOrderFragment.class
			.getSimpleName();
	protected final String enabledValue = "1";
	protected final String disabledValue = "0";

	protected Button actionButton;
	protected LinearLayout headerLayout;
	protected LinearLayout extraLayout;
	protected LinearLayout contentLayout;
	/**
	 * Order from the intent extra "info"; onClick and PayResultHandler read its trans type, so it
	 * must be set before either runs.
	 */
	protected TradeRecord orderInfo;
	protected TextView titleView;
	protected LoadingDialog2 loadingDialog;
	/**
	 * Result of the last getActionCode call; -1 means no loading dialog, and the view is refreshed
	 * directly.
	 */
	protected int state;
	protected String sessionId;
	/**
	 * True for scan-to-buy launches; it selects the session-based pay path in onClick and the
	 * in-memory status update in PayResultHandler.
	 */
	protected boolean fromScanner;
	protected String orderStatus;// 针对扫码购来说，购买成功则为S
	/**
	 * Replaced with a new PayResultHandler each time a payment starts, here or in OrderHandler;
	 * only the latest one is kept.
	 */
	PayResultHandler payCallback = null;

	/**
	 * Built from this fragment and getActivity(); its onSuccess and onFailure drive showDetail,
	 * refreshView and dismissLoading.
	 */
	protected TaskHandler callback;

	public BaseOrderFragment() {
		// OrderHandler uses the no-arg Handler constructor, so it is bound to the looper of the
		// thread that constructs this fragment.
		this.handler = new OrderHandler(this);
		this.callback = new DetailResponseCallback(this, getActivity());
	}

	/**
	 * Strips dashes, colons and spaces, parses the rest as yyyyMMdd and renders it as yyyy-MM-dd.
	 * Null, empty or unparsable input yields an empty string, and the parse error is only printed.
	 */
	private static String formatDate(String src) {
		String value = "";
		if (!TextUtils.isEmpty(src)) {
			src = src.replaceAll("-", "").replaceAll(":", "").replaceAll(" ",
					"");
			SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
			SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd");
			try {
				value = format2.format(format.parse(src));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return value;
	}

	/**
	 * Joins the formatted date and time with one space. When both parts fail the result is a
	 * single space, which addInfoRowText treats as missing.
	 */
	protected static String formatDateTime(String date, String time) {
		String newDate = formatDate(date);
		String newTime = formatTime(time);
		return new StringBuilder(newDate).append(" ").append(newTime)
				.toString();
	}

	/**
	 * Same stripping as formatDate, but the input is parsed as HHmmss and printed as HH:mm, so
	 * seconds are dropped: 08:30:15 becomes 083015 and then 08:30.
	 */
	private static String formatTime(String src) {
		String value = "";
		if (!TextUtils.isEmpty(src)) {
			src = src.replaceAll("-", "").replaceAll(":", "").replaceAll(" ",
					"");
			SimpleDateFormat format = new SimpleDateFormat("HHmmss");
			SimpleDateFormat format2 = new SimpleDateFormat("HH:mm");
			try {
				value = format2.format(format.parse(src));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return value;
	}

	/**
	 * Returning -1 skips the loading dialog in checkWalletReady and RefreshCallback; any other
	 * value is stored in state and a loading dialog is shown.
	 */
	protected abstract int getActionCode();

	/**
	 * Sets state fields by trans type and writes the order back through OrderDao2 under its order
	 * id; types not listed are neither changed nor saved. PayResultHandler calls this for orders
	 * that did not come from the scanner.
	 */
	public final void handleOrderStatus(TradeRecord order) {
		if (order.getTransType() == 0) {
			order.setPayStateText(getString(R.string.str_order_unpayed));
			order.setPaidFlag("FALSE");
			OrderDao2.update(getActivity(), order.getOrderId(), order);
		} else if (order.getTransType() == 2) {
			order.setLoadState("S");
			OrderDao2.update(getActivity(), order.getOrderId(), order);
		} else if (order.getTransType() == 1) {
			order.setApplyState("0");
			order.setApplyStateText(getString(R.string.str_order_unpayed));
			OrderDao2.update(getActivity(), order.getOrderId(), order);
		} else if (order.getTransType() == 9 || order.getTransType() == 10
				|| order.getTransType() == 12
				|| order.getTransType() == 13 || order.getTransType() == 11) {
			order.setCancelState("P");
			OrderDao2.update(getActivity(), order.getOrderId(), order);
		} else if (order.getTransType() == 8) {
			order.setScanState("I");
			order.setPayState("I");
			OrderDao2.update(getActivity(), order.getOrderId(), order);
		}
	}

	/**
	 * valueId is a string resource; its text is resolved through the activity only to decide on
	 * the orange colour. contentLayout is bound in onCreateView, so rows can be added only after
	 * that.
	 */
	protected final void addInfoRow(Context context, int keyId, int valueId) {
		LinearLayout rowLayout = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.order_info_row, null);
		int padLeftRight = AppUtils2.dpToPx(context, 15);
		int padTopBottom = AppUtils2.dpToPx(context, 5);
		rowLayout.setPadding(padLeftRight, padTopBottom, padLeftRight,
				padTopBottom);
		((TextView) rowLayout.findViewById(R.id.order_info_key))
				.setText(keyId);
		TextView valueView = (TextView) rowLayout
				.findViewById(R.id.order_info_value);
		valueView.setText(valueId);
		if (isPayStatusText(keyId, getActivity().getString(valueId))) {
			valueView.setTextColor(getActivity().getResources().getColor(
					R.color.main_orange));
		}
		contentLayout.addView(rowLayout);
	}

	protected final void addInfoRowText(Context context, int keyId, String value) {
		LinearLayout rowLayout = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.order_info_row, null);
		int padLeftRight = AppUtils2.dpToPx(context, 15);
		int padTopBottom = AppUtils2.dpToPx(context, 5);
		rowLayout.setPadding(padLeftRight, padTopBottom, padLeftRight,
				padTopBottom);
		((TextView) rowLayout.findViewById(R.id.order_info_key))
				.setText(keyId);
		TextView valueView = (TextView) rowLayout
				.findViewById(R.id.order_info_value);
		// A lone space counts as missing, which matches what formatDateTime returns when both date
		// and time fail.
		if (TextUtils.isEmpty(value) || value.equals(" ")) {
			value = context.getString(R.string.info_not_existed);
		}
		valueView.setText(value);
		if (isPayStatusText(keyId, value)) {
			valueView.setTextColor(getActivity().getResources().getColor(
					R.color.main_orange));
		}
		contentLayout.addView(rowLayout);
	}

	protected abstract void showDetail(XmlNode detail);

	/**
	 * Creates a dialog only when none is showing, so repeated calls do not stack dialogs and leave
	 * a visible one's message unchanged.
	 */
	protected final void showLoading(String message, boolean cancelable) {
		if (loadingDialog == null || !loadingDialog.isShowing()) {
			loadingDialog = DialogFactory.showCancelableProgressDialog(
					getActivity(), message, cancelable, null);
		}
	}

	/**
	 * True only for rows keyed by R.string.info_paying whose value equals one of four status
	 * strings; the row helpers colour such values orange.
	 */
	protected final boolean isPayStatusText(int keyId, String value) {
		boolean isPayStatusText = false;
		if (keyId == R.string.info_paying) {
			Resources res = getActivity().getResources();
			String statusOfUselessPay = res
					.getString(R.string.status_of_useless_pay);
			String statusOfAppattrNull = res
					.getString(R.string.str_trans_check);
			String statusRiskPrompt = res
					.getString(R.string.status_risk_prompt);
			String statusrUnconfirmed4 = res
					.getString(R.string.status_unconfirmed4);
			if (statusOfUselessPay.equals(value)
					|| statusOfAppattrNull.equals(value)
					|| statusRiskPrompt.equals(value)
					|| statusrUnconfirmed4.equals(value)) {
				isPayStatusText = true;
			}
		}
		return isPayStatusText;
	}

	protected abstract void refreshView();

	/**
	 * In-memory counterpart of handleOrderStatus for scan-to-buy orders. It changes the same
	 * fields per trans type, except that type 8 sets scan state S, and it writes nothing to
	 * OrderDao2.
	 */
	public final void updateOrderStatus(TradeRecord order) {
		if (order.getTransType() == 0) {
			order.setPayStateText(getString(R.string.str_order_unpayed));
			order.setPaidFlag("FALSE");
		} else if (order.getTransType() == 2) {
			order.setLoadState("S");
		} else if (order.getTransType() == 1) {
			order.setApplyState("0");
			order.setApplyStateText(getString(R.string.str_order_unpayed));
		} else if (order.getTransType() == 9 || order.getTransType() == 10
				|| order.getTransType() == 12
				|| order.getTransType() == 13 || order.getTransType() == 11) {
			order.setCancelState("P");
		} else if (order.getTransType() == 8) {
			order.setScanState("S");
		}
	}

	protected abstract void onPayComplete();

	protected final MocamServiceConnection getWalletManager() {
		return ((MocamApp) getActivity().getApplication()).getMocamService();
	}

	protected final void clearInfoRows() {
		contentLayout.removeAllViews();
	}

	/**
	 * The reference is kept, so a later showLoading builds a new dialog because this one is no
	 * longer showing.
	 */
	protected final void dismissLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * Called from onCreateView once the views are bound. When the service is not ready, the same
	 * decision runs later in RefreshCallback.onReady.
	 */
	protected final void checkWalletReady() {
		if (getWalletManager().isReady()) {
			state = getActionCode();
			if (state != -1) {
				showLoading(getString(R.string.loading_common), false);
			} else {
				refreshView();
			}
		} else {
			getWalletManager().waitUntilReady(
					new RefreshCallback(this));
		}
	}

	@Override
	public void onClick(View view) {
		// Only the action button is handled. Each branch breaks inside the try, and any exception
		// raised while building or starting a payment is printed and swallowed.
		switch (view.getId()) {
		case R.id.order_info_action:
			try {
				if (fromScanner) {// 判断为扫码购来源
					// Scan-to-buy pays by session id with type 0 and the 2D pay flag 1, without
					// reading orderInfo.
					payCallback = new PayResultHandler(this);
					OrderBean orderDetailBean = new OrderBean();
	        		orderDetailBean.setOrderSessionId(sessionId);
	        		orderDetailBean.setType("0");
	        		orderDetailBean.setPay2dFlg("1");
	                ApduConfig.getInstance().startPay(getActivity(), payCallback, orderDetailBean,
	                        null);
					break;
				}

				if (orderInfo.getTransType() == 1
						&& "1".equals(orderInfo.getCardFlag())) {
					// Trans type 1 with card flag 1 is handed to OrderHandler, which starts a
					// session-based payment of order type 0 on the handler's thread.
					handler.sendEmptyMessage(0);
					break;
				}

				// Types 9 to 13 pay with the session id placed in the order id field and order
				// type 1.
				if (orderInfo.getTransType() == 9
						|| orderInfo.getTransType() == 10
						|| orderInfo.getTransType() == 12
						|| orderInfo.getTransType() == 13
						|| orderInfo.getTransType() == 11) {

					Logger2.debug(TAG, "type: " + orderInfo.getTransType()
							+ ", sessionId : " + sessionId);
					payCallback = new PayResultHandler(this);
					OrderBean orderDetailBean = new OrderBean();
					orderDetailBean.setOrderType("1");
					orderDetailBean.setPelvotixOrderId(sessionId);
					ApduConfig.getInstance().startPay(getActivity(), payCallback, orderDetailBean,
							null);
					break;
				}

				// Remaining orders pay by their own order id. The trans type maps to an order
				// type: 0 gives 1; 6 gives 3 when charge state is P or R and 6 otherwise; 1 gives
				// 2; any other type gives 1.
				payCallback = new PayResultHandler(this);
				ApduConfig apduConfig = ApduConfig.getInstance();
				PayResultHandler callbackHandler = payCallback;
				TradeRecord order = orderInfo;
				OrderBean orderDetailBean = new OrderBean(); 
				orderDetailBean.setPelvotixOrderId(order.getOrderId());
				if (orderInfo.getTransType() == 0) {
					orderDetailBean.setOrderType("1");
				} else {
					if (orderInfo.getTransType() == 6) {
						if ("P".equals(orderInfo.getChargeState())
								|| "R".equals(orderInfo.getChargeState())) {
							orderDetailBean.setOrderType("3");
						} else {
							orderDetailBean.setOrderType("6");
						}
					} else if (orderInfo.getTransType() == 8) {
						// Type 8 sets order type 9 and swaps in the scan order id only when scan
						// pay state is W and that id is non-null; otherwise no order type is set.
						if ("W".equals(orderInfo.getScanPayState())
								&& orderInfo.getScanOrderId() != null) {
							orderDetailBean.setOrderType("9");
							orderDetailBean.setPelvotixOrderId(orderInfo.getScanOrderId());
						}
					} else if (orderInfo.getTransType() == 1) {
						orderDetailBean.setOrderType("2");
					} else {
						orderDetailBean.setOrderType("1");
					}
				}

				apduConfig.startPay(getActivity(),
						callbackHandler, orderDetailBean, null);
				break;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// All extras come from the host activity's intent, so the fragment must be attached here;
		// mpage defaults to 1 and fromScanner to false.
		Intent intent = getActivity().getIntent();
		orderInfo = (TradeRecord) intent
				.getSerializableExtra("info");
		startDate = intent.getStringExtra("strDT");
		endDate = intent.getStringExtra("endDT");
		pageNumber = intent.getIntExtra("mpage", 1);
		sessionId = intent.getStringExtra("sessionId");
		fromScanner = intent.getBooleanExtra("fromScanner", false);
		orderStatus = intent.getStringExtra("ordsts");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.order_detail, null);

		titleView = (TextView) rootView.findViewById(R.id.order_title);
		headerLayout = (LinearLayout) rootView
				.findViewById(R.id.order_header);
		contentLayout = (LinearLayout) rootView
				.findViewById(R.id.order_content_layout);
		actionButton = (Button) rootView.findViewById(R.id.order_info_action);
		actionButton.setOnClickListener(this);
		extraLayout = (LinearLayout) rootView
				.findViewById(R.id.order_extra);
		extraLayout.setVisibility(View.GONE);

		// Runs last so the views above are bound before a loading dialog or refreshView.
		checkWalletReady();

		return rootView;
	}

	@Override
	public void onDestroyView() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			// Clearing the reference lets showLoading build a fresh dialog for the next view.
			loadingDialog = null;
		}
		super.onDestroyView();
	}

	// date filter passed by the caller
	String startDate;
	String endDate;
	int pageNumber;

	/**
	 * Receives message 0 from onClick for card-flagged type 1 orders.
	 */
	private Handler handler;
}
