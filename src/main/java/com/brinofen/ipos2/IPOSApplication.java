package com.brinofen.ipos2;

import android.app.Application;
import android.content.Context;

import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.beans.Tickets;
import com.brinofen.ipos2.beans.req.StartNoPasswordsPayReq;
import com.brinofen.ipos2.beans.resp.IntegrateInitRespBean;
import com.brinofen.ipos2.beans.resp.LoginRespBean;
import com.brinofen.ipos2.interf.PayCallback;
import com.brinofen.ipos2.interf.PayResultCallback;
import com.brinofen.ipos2.util.Global;

import java.io.Serializable;
import java.security.MessageDigest;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The cashier's shared state: STORE_BEAN holds the order, the callbacks and what the server and
 * the wallet told about the user for the payment in progress. EnterIposs puts a fresh Store here
 * before each payment.
 */
public class IPOSApplication extends Application {

	public static Store STORE_BEAN = new Store();

	/**
	 * Everything one payment shares between the screens. Amounts are in fen.
	 */
	public static class Store implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * Base address of the cashier server. Null until FlashActivity fills it from
		 * Address.getBaseURL(); the system property "com.brinofen.ipos2.baseUrl" sets it first
		 * (used to point the cashier at a stand-in server).
		 */
		public String BASE_URL = System.getProperty("com.brinofen.ipos2.baseUrl");
		public boolean UAT_FLAG = Global.UAT_FLAG;

		public OrderBean orderBean;
		public PayCallback payCall;
		public PayResultCallback payResultCall;
		public LoginRespBean loginRespBean = new LoginRespBean();
		public IntegrateInitRespBean initRespBean;
		public StartNoPasswordsPayReq startNoPassrodsReqBean;
		public Class depositToGoClazz;

		public String SESSION_ID;
		public String VERSION;
		public String iposVersion;
		public String NEW_VER_FLAG;
		public String PUBILC_KEY;
		public String appSecret = "";
		public String IMEI;
		public String IMSI;
		public String MAC;
		public String MobilePhone;
		public String ICCIDMobilePhone;
		public String ICCIDVERSION;
		public String ICCIDMAC;
		public String ICCIDIMSI;
		public String usePayPsw;
		public String smsType;

		public long moneyNeedToAdd;
		public long moneyInAccount;
		public long moneyInHeJuBao;
		public long moneyInTickets;
		public long ticketCanUse;
		public int ticketCanUseCount = -1;

		public boolean canUseAccountPayFlag;
		public boolean canUseTicketPayFlag;
		public boolean canUsebankPayFlag;
		public boolean canUseHejubaoPayFlag;
		public boolean isCanGateWayPay;
		public boolean isAuthentication;
		public boolean phoneNumIsOnly = true;
		public boolean INTENT_GOTOMINI_FORCHOOSEPAYMENT;

		/** Tickets the user chose for this payment. */
		ArrayList ticketListSelected = new ArrayList();
	}

	/**
	 * Takes the device quadruple and the phone number from the wallet callback carried in the
	 * activity's start intent, when the wallet passed one.
	 */
	public static void getMoblWallet(Context context) {
		if (!(context instanceof android.app.Activity)) {
			return;
		}
		android.content.Intent intent = ((android.app.Activity) context).getIntent();
		if (intent == null || intent.getExtras() == null) {
			return;
		}
		Object call = intent.getExtras().getSerializable("PayCallback");
		if (call instanceof PayCallback) {
			PayCallback payCallback = (PayCallback) call;
			STORE_BEAN.MobilePhone = payCallback.getMobileNo();
			STORE_BEAN.SESSION_ID = payCallback.getSessionID();
		}
	}

	/**
	 * Copies the answer of the integrated init (810000) into the store: the pay ways, the
	 * password-free limits, the tickets and what each balance allows. payWay holds one flag a
	 * position: 0 account, 1 tickets, 2 the fund account, 5 debit cards, 6 credit cards ("1" = on).
	 */
	public static void integrateInitSuccessVaribleAssignmentsMethod(IntegrateInitRespBean response) {
		if (response == null) {
			return;
		}
		Store store = STORE_BEAN;
		store.initRespBean = response;
		if (store.loginRespBean == null) {
			store.loginRespBean = new LoginRespBean();
		}
		LoginRespBean login = store.loginRespBean;
		login.setUsernpFlg(response.getUserNpFlg());
		login.setUsernpBal(response.getUserNpBal());
		login.setSysnpFlg(response.getSysNpFlg());
		login.setSysnplmt(response.getSysNpLmt());
		login.setUseOrderRat(response.getUseOrdRat());
		login.setIsFunPay(response.getIsFunPay());
		login.setCouponsFlag(response.getCouponsFlg());
		login.setBonCountLimit(response.getBonCntLmt());
		login.setTicketList(response.getTicketList());
		if (response.getStlBal() != null) {
			login.setStlBal(response.getStlBal());
		}
		// An order made at the merchant's server comes with its number (or its session) only: its
		// number, amount and goods are the ones the cashier answers.
		if (store.orderBean != null && store.orderBean.getPelvotixOrderId() == null) {
			store.orderBean.setPelvotixOrderId(response.getOrderNo());
		}
		if (store.orderBean != null && store.orderBean.getTxnAmt() == null) {
			store.orderBean.setTxnAmt(response.getOrdAmt());
			store.orderBean.setProName(response.getGoodsNm());
		}

		String payWay = response.getPayWay() == null ? "" : response.getPayWay();
		store.moneyInAccount = parseLong(login.getDrwTolBal());
		store.moneyInHeJuBao = parseLong(login.getFuntotbal());
		store.canUseAccountPayFlag = flag(payWay, 0);
		store.canUseHejubaoPayFlag = flag(payWay, 2);
		store.canUsebankPayFlag = flag(payWay, 5) || flag(payWay, 6);

		long ticketsMoney = 0;
		if (response.getTicketList() != null) {
			for (Object o : response.getTicketList()) {
				ticketsMoney += ((Tickets) o).getMoney();
			}
		}
		store.moneyInTickets = ticketsMoney;
		long orderAmt = store.orderBean == null ? 0 : parseLong(store.orderBean.getTxnAmt());
		long canUse = ticketsMoney;
		long rate = parseLong(response.getUseOrdRat());
		if (response.getUseOrdRat() != null && rate >= 0 && rate < 100) {
			canUse = Math.min(canUse, orderAmt * rate / 100);
		}
		store.ticketCanUse = canUse;
		store.ticketCanUseCount = response.getBonCntLmt() == null ? -1 : (int) parseLong(response.getBonCntLmt());
		store.canUseTicketPayFlag = flag(payWay, 1) && "1".equals(response.getCouponsFlg())
				&& ticketsMoney > 0;
		store.ticketListSelected = new ArrayList();
	}

	private static boolean flag(String payWay, int index) {
		return payWay.length() > index && payWay.charAt(index) == '1';
	}

	private static long parseLong(String value) {
		try {
			return value == null ? 0 : Long.parseLong(value.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Encrypts a payment password for sending: element 0 is the password encrypted (AES, hex) with
	 * a key made from element 1, a fresh 16-digit dynamic key. Null for a null password.
	 */
	public static String[] encryptPayPwd(String payPwd) {
		String[] result = new String[2];
		if (payPwd == null) {
			return result;
		}
		result[1] = Global.createRandom(16);
		result[0] = aesHex(payPwd, result[1]);
		return result;
	}

	/** The login password as sent: its MD5 in hex. */
	public static String encyptLoginPwd(String loginPwd) {
		if (loginPwd == null) {
			return null;
		}
		try {
			return Global.toHex(MessageDigest.getInstance("MD5").digest(loginPwd.getBytes("UTF-8")));
		} catch (Exception e) {
			Global.error(e);
			return null;
		}
	}

	private static String aesHex(String text, String key) {
		try {
			byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes("UTF-8"));
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
			return Global.toHex(cipher.doFinal(text.getBytes("UTF-8")));
		} catch (Exception e) {
			Global.error(e);
			return null;
		}
	}

	/** The tickets chosen for this payment (never null). */
	public static ArrayList getTicketListSelected() {
		if (STORE_BEAN.ticketListSelected == null) {
			STORE_BEAN.ticketListSelected = new ArrayList();
		}
		return STORE_BEAN.ticketListSelected;
	}

	public static boolean isTicketSelected(Tickets ticket) {
		return getTicketListSelected().contains(ticket);
	}

	public static void setTicketSelected(Tickets ticket, boolean selected) {
		ArrayList list = getTicketListSelected();
		if (selected) {
			if (!list.contains(ticket)) {
				list.add(ticket);
			}
		} else {
			list.remove(ticket);
		}
	}

	/** Sum of the chosen tickets' money. */
	public static long getSelctedTicketsMoney() {
		long sum = 0;
		for (Object o : getTicketListSelected()) {
			sum += ((Tickets) o).getMoney();
		}
		return sum;
	}

	/**
	 * Chooses tickets in list order until ticketCanUse is reached or ticketCanUseCount tickets
	 * are chosen (-1: no count limit).
	 */
	public static void autoSelectTickes() {
		ArrayList selected = new ArrayList();
		STORE_BEAN.ticketListSelected = selected;
		if (STORE_BEAN.loginRespBean == null || STORE_BEAN.loginRespBean.getTicketList() == null) {
			return;
		}
		long sum = 0;
		for (Object o : STORE_BEAN.loginRespBean.getTicketList()) {
			if (sum >= STORE_BEAN.ticketCanUse) {
				break;
			}
			if (STORE_BEAN.ticketCanUseCount != -1 && selected.size() >= STORE_BEAN.ticketCanUseCount) {
				break;
			}
			selected.add(o);
			sum += ((Tickets) o).getMoney();
		}
	}
}
