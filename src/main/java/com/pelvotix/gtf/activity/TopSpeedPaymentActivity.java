/*
 * Shows a payment barcode for the first stored account and keeps it current from the server.
 * onCreate binds the views, sizes the barcode from the display height, opens the account database
 * and sets full brightness. initComplete decrypts the stored barcode and either requests one under
 * getQrcode or, when Pair.getAPNType returns -1, draws the stored one and calls requestBarcode.
 * requestBarcode sends an init request when no session key is held and a new-barcode request
 * otherwise, or reposts retryRunnable after five seconds. refreshUI routes replies by action name,
 * and renderBarcode turns a string into a rotated CODE_128 image.
 */
package com.pelvotix.gtf.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvotix.gtf.config.ApplicationConfig;
import com.pelvotix.gtf.db.MobileTopSpeedPaymentDbHelper;
import com.pelvotix.gtf.util.MobilePayBaseActivity;
import com.pelvotix.gtf.util.Pair;
import com.nornetro.androidapp.action.CyberActionResponse;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

import unnamed.AccountInfo;
import unnamed.ApnPaymentResponseCallback;
import unnamed.CryptoUtil;
import unnamed.CyberDialog;
import unnamed.GeneralParamResponseCallback;
import unnamed.HelpSettingClickListener;
import unnamed.PaymentDialogKeyListener;
import unnamed.PaymentHandler;
import unnamed.PaymentMessageRunnable;
import unnamed.PaymentResponseCallback;
import unnamed.ResourceLookup;
import unnamed.TimeoutCancelListener;
import unnamed.TimeoutConfirmListener;

/**
 * 功能：产生交易条码
 * 
 */
public class TopSpeedPaymentActivity extends MobilePayBaseActivity {
	/** 当前页面的上下文 **/
	public static TopSpeedPaymentActivity instance;
	/**
	 * Public so code outside the class can reach them; of the four dialogs, only balanceDialog is
	 * assigned in this class.
	 */
	public CyberDialog retryDialog;
	public CyberDialog codeDialog;
	public CyberDialog loadingDialog;
	/** 余额不足时支付提示对话框 **/
	public CyberDialog balanceDialog;

	/** 标题 **/
	private TextView titleView;
	/** 单笔限额 **/
	private TextView limitMoneyView;
	/** 可用余额 **/
	private TextView usableMoneyView;
	/** 条码 **/
	private ImageView qrCodeImage;
	/** 帮助图标 **/
	private ImageView helpImage;
	/** 条码的布局容器 **/
	private LinearLayout payLayout;
	/** 条码文本 **/
	private TextView barcodeTextView;
	/** 条码的宽高 **/
	private int barcodeWidth;
	/**
	 * Set in onCreate from the display height and read by renderBarcode as the size requested from
	 * the encoder.
	 */
	private int barcodeHeight;
	/** 条码 **/
	private String barcode;
	
	/**
	 * Reused for every render; setRotate replaces its contents each time, so rotations do not
	 * stack across calls.
	 */
	Matrix rotateMatrix = new Matrix();
	/** 账户号码 **/
	private String accountNumber;	
	/**
	 * Used here only to delay retryRunnable; removeCallbacks in onKeyDown and cancelRetry drops a
	 * pending retry when the user leaves.
	 */
	private PaymentHandler handler = new PaymentHandler(this);
	public Runnable retryRunnable = new PaymentMessageRunnable(this);
	/** 柜台付数据库 **/
	private MobileTopSpeedPaymentDbHelper dbHelper;
	private AccountInfo firstAccount;

	public static PaymentHandler getHandler(TopSpeedPaymentActivity activity) {
		return activity.handler;
	}

	public static void setBarcode(TopSpeedPaymentActivity activity,
			String barcode) {
		activity.barcode = barcode;
	}

	public static String formatBarcode(String barcode) {
		return groupDigits(barcode);
	}

	/**
	 * 有网络时请求初始化或获取新条码,否则延时重试
	 */
	private void requestBarcode() {

		// Any result other than -1 sends a request now; -1 posts retryRunnable five seconds later
		// instead.
		if (Pair.getAPNType(this, ApplicationConfig.cmwapFlag) != -1) {

			Hashtable<String, Object> head = new Hashtable<String, Object>();
			// With no session key held, an init request goes out first under initMobilePaygtf;
			// with a key, a new-barcode request goes out with no progress message.
			if (ApplicationConfig.appGeneralReqParam.getPkValue() == null) {
				head.put("HEAD/TXNCD", "2101000");
				head.put("url",
						"/CCLIMCA2/2101000.dor");
				sendRequest(head, "initMobilePaygtf",instance,"正在初始化，请稍候...");
			} else {
				head.put("HEAD/TXNCD", "2201202");
				head.put("url",
						"/CCLIMCA4/2201202.dor");
				// A barcode equal to "0" is not sent; the request then carries no BODY/BARCODE
				// field.
				if (!barcode.equals("0")) {
					head.put("BODY/BARCODE", barcode);
				}
				sendRequest(head, "findNewTopSpeedQrcode",instance,null);
			}
		} else {
			handler.postDelayed(retryRunnable,
					5000L);
		}
	}

	public static void triggerBarcodeRequest(
			TopSpeedPaymentActivity activity) {
		activity.requestBarcode();
	}

	public static TextView getBarcodeTextView(
			TopSpeedPaymentActivity activity) {
		return activity.barcodeTextView;
	}

	/**
	 * 功能:条码每3位一组,以空格分隔显示
	 */
	private static String groupDigits(String barcode) {
		// Groups from the left in threes with a space after each group, except that a remainder of
		// 1 leaves a final group of four and a remainder of 2 a final group of two. Examples:
		// "123456789" gives "123 456 789 " with a trailing space, "1234567890" gives "123 456
		// 7890", "12345678" gives "123 456 78", and an empty string gives an empty string.
		String formatedBarcode = "";

		int barcodeLength = barcode.length();

		if (barcodeLength % 3 == 0) {
			for (int i = 0; i < barcodeLength; i += 3) {
				formatedBarcode += barcode.substring(i, i + 3) + " ";
			}
		} else if (barcodeLength % 3 == 1) {
			// Stops before the last four characters so they are appended as one group below; for
			// length 10 the loop runs at i = 0 and 3.
			for (int i = 0; i < (barcodeLength - 4); i += 3) {
				formatedBarcode += barcode.substring(i, i + 3) + " ";
			}

			formatedBarcode += barcode.substring(barcodeLength - 4,
					barcodeLength);
		} else if (barcodeLength % 3 == 2) {
			for (int i = 0; i < (barcodeLength - 2); i += 3) {
				formatedBarcode += barcode.substring(i, i + 3) + " ";
			}

			formatedBarcode += barcode.substring(barcodeLength - 2,
					barcodeLength);
		}

		return formatedBarcode;
	}

	public static String getAccountNumber(
			TopSpeedPaymentActivity activity) {
		return activity.accountNumber;
	}

	/**
	 * 功能:查询数据库
	 */
	public static MobileTopSpeedPaymentDbHelper getDbHelper(
			TopSpeedPaymentActivity activity) {
		return activity.dbHelper;
	}

	public static TextView getLimitMoneyView(
			TopSpeedPaymentActivity activity) {
		return activity.limitMoneyView;
	}

	public static TextView getUsableMoneyView(
			TopSpeedPaymentActivity activity) {
		return activity.usableMoneyView;
	}

	public static String getBarcode(TopSpeedPaymentActivity activity) {
		return activity.barcode;
	}

	/**
	 * Drops any pending retry before leaving through goBack, the same steps as the back key in
	 * onKeyDown.
	 */
	public static void cancelRetry(TopSpeedPaymentActivity activity) {
		activity.handler.removeCallbacks(activity.retryRunnable);
		goBack();
	}

	/**
	 * 功能:余额不足时的对话框
	 */
	public final void showBalanceDialog() {
		balanceDialog = new CyberDialog(instance, ResourceLookup.getResourceId(instance, "style", "CyberDialog_cyber_gtf") ,new TimeoutConfirmListener(this), new TimeoutCancelListener(this));
		balanceDialog.setOnKeyListener(new PaymentDialogKeyListener(this));
		balanceDialog.setTitleText("温馨提示");
		balanceDialog.setIconResource(ResourceLookup.getResourceId(instance, "drawable", "tooltip_beep_on_error_cyber_gtf"));
		String msg = "支付失败，账户余额不足，您需要在和包客户端绑定银行卡后再进行支付。是否立即前往？";
		balanceDialog.setMessageText(msg);
		balanceDialog.setCanceledOnTouchOutside(true);
		balanceDialog.show();
	}
	/**
	 * 功能:生成条码图片并旋转90度显示
	 * 
	 * @throws WriterException
	 */
	public final void renderBarcode(String barcode) throws WriterException {
		int barcodeWidth = this.barcodeWidth;
		int barcodeHeight = this.barcodeHeight;
		
		Writer writer = new MultiFormatWriter();
		// Encodes as CODE_128 with no hints; the code below reads the size back from the matrix
		// instead of assuming the requested size.
		BitMatrix barcodeMatrix = writer.encode(barcode, BarcodeFormat.CODE_128, barcodeWidth, barcodeHeight, null);
		int matrixWidth = barcodeMatrix.getWidth();
		int matrixHeight = barcodeMatrix.getHeight();
		// Row-major buffer: pixel (x, y) sits at y * matrixWidth + x, the layout that setPixels
		// below expects with stride matrixWidth.
		int[] pixels = new int[matrixWidth * matrixHeight];
	
		for (int y = 0; y < matrixHeight; y++) {
			int offset = y * matrixWidth;

			for (int x = 0; x < matrixWidth; x++) {
				pixels[offset + x] = barcodeMatrix.get(x, y) ? Color.BLACK
						: Color.WHITE;
			}
		}

		Bitmap barcodeBitmap = Bitmap.createBitmap(matrixWidth, matrixHeight,
				Bitmap.Config.ARGB_8888);
		barcodeBitmap.setPixels(pixels, 0, matrixWidth, 0, 0, matrixWidth,
				matrixHeight);

		// A 90-degree turn makes the bars, encoded across barcodeWidth, run along the screen's
		// height, which is why both sizes in onCreate come from the display height.
		rotateMatrix.setRotate(90);
		Bitmap rotatedBitmap = Bitmap.createBitmap(barcodeBitmap, 0, 0,
				barcodeBitmap.getWidth(), barcodeBitmap.getHeight(),
				rotateMatrix, true);
		// The image and its container are made visible only after a bitmap is set; if encoding
		// throws, neither changes.
		qrCodeImage.setImageBitmap(rotatedBitmap);
		qrCodeImage.setVisibility(View.VISIBLE);
		payLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 
	 * 功能:初始化
	 */
	@Override
	protected void initComplete() {
		super.initComplete();
		if (firstAccount != null) {
			accountNumber = firstAccount.userName;
			barcode = firstAccount.topSpeedBarcode;
			try {
				// If decryption throws, barcode keeps the value read from the database. The key is
				// the one the barcode answers encrypt it with.
				barcode = CryptoUtil.decrypt(barcode,
						"");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// When Pair.getAPNType does not return -1, the server is asked for a barcode under
			// getQrcode, sending the decrypted stored one unless it equals "0"; refreshUI handles
			// the reply under that name.
			if (Pair.getAPNType(this, ApplicationConfig.cmwapFlag) != -1) {
				String accountNumber = this.accountNumber;
				Hashtable<String, Object> head = new Hashtable<String, Object>();
				head.put("HEAD/TXNCD", "2201202");
				head.put("url",
						"/CCLIMCA4/2201202.dor");
				if (!barcode.equals("0")) {
					head.put("BODY/BARCODE", barcode);
				}
				sendRequest(head, "getQrcode",instance,"正在从服务端获取条码，请稍候...");
			} else {
				// When Pair.getAPNType returns -1, the stored barcode and amounts are shown, then
				// requestBarcode checks again and schedules the retry if the result is still -1.
				// Any exception, including WriterException from renderBarcode, skips every later
				// step in this block, so no retry is scheduled then.
				try {
					renderBarcode(barcode);
					String barcodeFormat = groupDigits(barcode);
					barcodeTextView.setText(barcodeFormat);
					limitMoneyView.setText(firstAccount.userLimitMoney);
					usableMoneyView.setText(firstAccount.usableMoney);
					requestBarcode();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 功能:加载内容
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate and setContentView, since a window feature must be
		// requested before content is added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		instance = this;
		setContentView(ResourceLookup.getResourceId(instance, "layout", "top_speed_payment_cyber_gtf"));
		titleView = (TextView) findViewById(ResourceLookup.getResourceId(instance, "id", "titleName_cyber_gtf"));
		titleView.setText("柜台付");
		helpImage = (ImageView) findViewById(ResourceLookup.getResourceId(instance, "id", "img_helpsetting_cyber_gtf"));
		helpImage.setVisibility(View.VISIBLE);
		helpImage.setOnClickListener(new HelpSettingClickListener(instance));
		
		ApplicationConfig.activityList.add(this);
		ApplicationConfig.issubmited = false;
	
		limitMoneyView = (TextView) findViewById(ResourceLookup.getResourceId(instance, "id", "topSpeedLimitMoney_cyber_gtf"));
		usableMoneyView = (TextView) findViewById(ResourceLookup.getResourceId(instance, "id", "topSpeedUsableMoney_cyber_gtf"));
		qrCodeImage = (ImageView) findViewById(ResourceLookup.getResourceId(instance, "id", "topSpeedQrCodeImage_cyber_gtf"));
		payLayout = (LinearLayout) findViewById(ResourceLookup.getResourceId(instance, "id", "topSpeedLayout_cyber_gtf"));
		barcodeTextView = (TextView) findViewById(ResourceLookup.getResourceId(instance, "id", "txt_gtf_barcode_cyber_gtf"));
		
		Display display = getWindowManager().getDefaultDisplay();
		// Both sizes use integer arithmetic on the display height: for a height of 1280, width is
		// 1280*7/10 = 896 and height is 1280*2/5 = 512.
		barcodeWidth = display.getHeight() * 7 / 10;
		barcodeHeight = display.getHeight() * 2 / 5;
		dbHelper = new MobileTopSpeedPaymentDbHelper(this);
		firstAccount = dbHelper.queryFristAccount();
		
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// A value of 1.0f sets this window to full brightness while it is shown; the system
		// brightness setting is not changed.
		lp.screenBrightness = 1.0f;
		getWindow().setAttributes(lp);
	}
	/**
	 * 重写 onKeyDown 
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			handler.removeCallbacks(retryRunnable);
			goBack();
			return true;
		}
		return false;
	}

	/**
	 * Activity的生命周期
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// Re-reads the first account on each resume so the limit and balance texts follow the
		// database; with no account the texts keep their previous values.
		firstAccount = dbHelper.queryFristAccount();
		if (null != firstAccount) {
			limitMoneyView.setText(firstAccount.userLimitMoney);
			usableMoneyView.setText(firstAccount.usableMoney);
		}
	}
	/**
	 * Activity的生命周期
	 */
	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * 功能UI的刷新
	 */
	@Override
	public void refreshUI(CyberActionResponse cyberActionResponse) {
		super.refreshUI(cyberActionResponse);
		// Only initMobilePaygtf passes true as the last argument to handleResponse. getQrcode
		// replies are forwarded only with result code 1, while findNewTopSpeedQrcode replies are
		// forwarded whatever their result code.
		if (cyberActionResponse.getActionName().equals("initMobilePaygtf")) {
			Hashtable<String, String> results = (Hashtable<String, String>) cyberActionResponse
					.getResponseData();
			handleResponse(new GeneralParamResponseCallback(this, results),
					results, instance,true);
		} else if (cyberActionResponse.getActionName().equals("getQrcode")) {
			if (cyberActionResponse.getResultCode() == 1) {
				Hashtable<String, String> values = (Hashtable<String, String>) cyberActionResponse.getResponseData();
				handleResponse(new PaymentResponseCallback(this, values),values, instance,false);
			}
		}else if(cyberActionResponse.getActionName().equals("findNewTopSpeedQrcode")){
			Hashtable<String, String> values = (Hashtable<String, String>) cyberActionResponse
					.getResponseData();
			handleResponse(new ApnPaymentResponseCallback(this, values), values, instance,false);
		}
	}
}
