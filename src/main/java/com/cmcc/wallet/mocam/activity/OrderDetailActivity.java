/*
 * Shows one stored order. onCreate reads an order id from the launching intent, loads the order
 * through OrderDao and fills the views with populateOrder. populateOrder also keeps the merchant
 * name, partner, order date, transaction number and raw amount in fields. Static accessors let the
 * click listener, handler and image callback reach these fields and views. buildOrderBean puts
 * those fields together with the pelvotix order id and transaction amount, which are set through
 * the static setters, into an OrderBean for payment.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.R;
import com.brinofen.ipos2.beans.OrderBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.DisplayUtil;
import unnamed.ImageCache;
import unnamed.Size;
import unnamed.Logger2;
import unnamed.OrderDao;
import unnamed.OrderDetailClickListener;
import unnamed.OrderDetailHandler;
import unnamed.OrderImageCallback;
import unnamed.OrderInfo;
import unnamed.OrderPayResultCallback;

/**
 * 订单信息界面
 */
public class OrderDetailActivity extends BaseActivity {
	private String orderId;
	private OrderInfo order;

	private Context context;
	private ImageView imageView;
	private TextView merchantNameView;
	private TextView amountView;
	// 购买物
	private TextView merchantView;
	private TextView dateView;
	private TextView orderNoView;
	private TextView statusView;
	private Button payButton;

	private String merName;
	private String partner;
	/**
	 * Holds "" until populateOrder parses the create time, then the day in yyyyMMdd form, which
	 * buildOrderBean sends as the order date.
	 */
	private String orderDate = "";
	/**
	 * Stays "" until setPelvotixOrderId is called, and buildOrderBean copies it whatever its
	 * value.
	 */
	private String pelvotixOrderId = "";
	private String orderNo;
	/**
	 * Stays "" until setTxnAmt is called; buildOrderBean sends this value, not amount.
	 */
	private String txnAmt = "";
	/**
	 * Raw amount string from the order, kept unformatted even when the two-decimal display fails.
	 */
	private String amount;
	private String displayDate;

	/**
	 * Null until setCallback is called; getCallback returns it as stored.
	 */
	private OrderPayResultCallback callback = null;
	/**
	 * Field initializers run at construction, so the listener and handler are tied to this
	 * instance before onCreate.
	 */
	private View.OnClickListener clickListener = new OrderDetailClickListener(this);
	private Handler handler = new OrderDetailHandler(this);

	/**
	 * The extra key "order_id" must match the key onCreate reads, or the screen opens empty.
	 */
	public static Intent newIntent(Context context, String orderId) {
		Intent i = new Intent(context, OrderDetailActivity.class);
		i.putExtra("order_id", orderId);
		return i;
	}

	public static ImageView getImageView(OrderDetailActivity activity) {
		return activity.imageView;
	}

	/**
	 * Returns its argument so the caller can use the assignment in an expression.
	 */
	public static OrderPayResultCallback setCallback(OrderDetailActivity activity,
			OrderPayResultCallback callback) {
		activity.callback = callback;
		return callback;
	}

	public static String setPelvotixOrderId(OrderDetailActivity activity, String pelvotixOrderId) {
		activity.pelvotixOrderId = pelvotixOrderId;
		return pelvotixOrderId;
	}

	/**
	 * Lets outside code redraw the screen with another order; a null order is ignored by
	 * populateOrder.
	 */
	public static void showOrder(OrderDetailActivity activity, OrderInfo order) {
		activity.populateOrder(order);
	}

	public static String getOrderNo(OrderDetailActivity activity) {
		return activity.orderNo;
	}

	public static String setTxnAmt(OrderDetailActivity activity, String txnAmt) {
		activity.txnAmt = txnAmt;
		return txnAmt;
	}

	public static String getAmount(OrderDetailActivity activity) {
		return activity.amount;
	}

	public static Context getActivityContext(OrderDetailActivity activity) {
		return activity.context;
	}

	public static OrderPayResultCallback getCallback(OrderDetailActivity activity) {
		return activity.callback;
	}

	public static OrderInfo getOrder(OrderDetailActivity activity) {
		return activity.order;
	}

	/**
	 * Builds the payment request from state left by populateOrder and the two setters; any of
	 * those not yet set go in as their defaults.
	 */
	public static OrderBean buildOrderBean(OrderDetailActivity activity) {

		OrderBean bean = new OrderBean();
		bean.setPelvotixOrderId(activity.pelvotixOrderId);
		bean.setPartner(activity.partner);

		bean.setTxnAmt(activity.txnAmt); // 订单金额
		bean.setProName("The test Product"); // 商品名称
		bean.setOrderDate(activity.orderDate); // 订单日期
		bean.setMerName(activity.merName); // 卖家名称
		Logger2.debug("orderDetailActivity", "request OrderBean:" + bean.toString()); 

		return bean;
	}

	public static void start(Context context, String orderId) {
		context.startActivity(newIntent(context, orderId));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_detail);
		context = this;
		imageView = (ImageView) findViewById(R.id.img);
		amountView = (TextView) findViewById(R.id.tv_amt);
		merchantView = (TextView) findViewById(R.id.tv_merchant);
		dateView = (TextView) findViewById(R.id.tv_date);
		orderNoView = (TextView) findViewById(R.id.tv_orderno);
		statusView = (TextView) findViewById(R.id.tv_status);
		payButton = (Button) findViewById(R.id.order_detail_bottom_button);
		payButton.setOnClickListener(clickListener);
		// A null id skips loading, so every view keeps its layout default.
		orderId = getIntent().getStringExtra("order_id");
		merchantNameView = (TextView) findViewById(R.id.tv_paymmer);

		if (orderId != null) {
			// The lookup may give null; populateOrder then returns without touching the views.
			order = OrderDao.getOrderById(context, orderId);
			populateOrder(order);
		}
	}

	private void populateOrder(OrderInfo order) {
		if (null == order)
			return;

		String merLogo = order.getPartnerLogoUrl();
		MocamApp mocamApp = (MocamApp) context.getApplicationContext();
		// The placeholder is decoded on every call; its size is the size the logo is loaded at,
		// and it is the image shown when there is no logo URL.
		Bitmap bitmapX = BitmapFactory.decodeResource(getResources(),
				R.drawable.contactbox_image);
		if (null != merLogo && merLogo.length() != 0) {
			Size size = new Size(bitmapX.getWidth(),
					bitmapX.getHeight());
			ImageCache cache = mocamApp.getImageCache();
			Bitmap logo = cache.loadCache(merLogo, size);
			// On a cache miss nothing is drawn here; the async load gets the placeholder so the
			// result can be combined with it later.
			if (null == logo) {
				// fire off async load task
				cache.loadCacheAsync(merLogo, size, new OrderImageCallback(
						OrderDetailActivity.this, bitmapX)); 
			} else {
				imageView.setImageBitmap(DisplayUtil.overlayBitmap(bitmapX,
						logo));
			}
		} else {
			imageView.setImageBitmap(bitmapX);
		}

		// Stored before parsing, so getAmount still returns the raw text if the parse throws;
		// "12.5" shows as "12.50".
		amount = order.getAmount();
		try {

			double dd = Double.parseDouble(order.getAmount());
			String strd = new DecimalFormat("0.00").format(dd);
			amountView.setText(strd);
		} catch (NumberFormatException npe) {

		}
		merchantView.setText(order.getOrderDesc());
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		SimpleDateFormat dayFormat = new SimpleDateFormat("yyyyMMdd");
		// A time in "yyyy-MM-dd HH:mm:ss" form loses its separators and becomes the fourteen
		// digits sdf expects.
		String createDate = order.getCreateTime().replaceAll("-", "")
				.replaceAll(":", "").replaceAll(" ", "");
		Date date;
		// On a parse failure orderDate keeps its earlier value ("" the first time) and dateView is
		// not set.
		try {
			date = sdf.parse(createDate);
			displayDate = displayFormat.format(date);
			orderDate = dayFormat.format(date);
			dateView.setText(displayDate);
		} catch (Exception e) {
			e.printStackTrace();
		}
		orderNo = order.getTransNo();
		orderNoView.setText(orderNo);
		partner = order.getPayeeNo();
		merName = order.getPayeeName();
		merchantNameView.setText(merName);

		// Only "O" and "C" show the pay button; any other code leaves the status text and button
		// as they were.
		if (order.getOrderStatus().equals("O")
				|| order.getOrderStatus().equals("C")) {
			statusView.setText(R.string.order_status_c);
			payButton.setVisibility(View.VISIBLE);
		} else if (order.getOrderStatus().equals("R")) {
			statusView.setText(R.string.order_status_r);
			payButton.setVisibility(View.GONE);
		} else if (order.getOrderStatus().equals("S")) {
			statusView.setText(R.string.order_status_s);
			payButton.setVisibility(View.GONE);
		} else if (order.getOrderStatus().equals("F")) {
			statusView.setText(R.string.order_status_f);
			payButton.setVisibility(View.GONE);
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
