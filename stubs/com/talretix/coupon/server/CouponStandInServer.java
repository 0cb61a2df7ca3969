// Stand-in for the electronic coupon server (ApplicationConfig.serverAddress) and its image-code pages.
package com.talretix.coupon.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A small HTTP server on 127.0.0.1. Each request is the form the coupon module posts to
 * serverAddress + "/CCLIMCA4/&lt;TXNCD&gt;.dor" (path keys such as HEAD/MBLNO and BODY/BONID); the answer
 * is the &lt;ROOT&gt;&lt;HEAD&gt;...&lt;BODY&gt;... XML its screens read, computed from the request and the
 * users, coupons, offers, orders and merchants kept here. Errors come back as BODY/ERRORINFO.
 * GET /ccaweb/... answers an image code (PNG) with a JSESSIONID cookie. POST /cashier/pay (form ORDNO)
 * is the wallet's cashier reporting that an order was paid.
 */
public class CouponStandInServer {

	/** One coupon a user holds. */
	public static class Coupon {
		public String id;
		public String name;
		public BigDecimal amount;
		public BigDecimal balance;
		/** A usable, U used, D presented, S split, W being transferred */
		public String status = "A";
		public String effectiveDate;
		public String expiryDate;
		public String transferRate = "";
		public int splitCount;
		public String owner;
		/** The coupon this one was split from. */
		public Coupon parent;
	}

	/** One user, keyed by mobile number. */
	public static class User {
		public String payPassword = "123456";
		public String brand = "全球通";
		public int points = 5000;
		public String lastSmsCode;
		public String consumerCode;
		public long consumerCodeExpiry;
		public boolean realName = true;
		/** The face value of coupons the user may buy in all; what is bought counts against it. */
		public BigDecimal purchaseLimit = new BigDecimal("1000.00");
		/** The automatic transfer of coupons near expiry: type 2 on, 1 off; discount; days before expiry. */
		public String autoTransferType = "1";
		public String autoTransferRate = "9.5";
		public String autoTransferDay = "1";
		/** Records, newest last: uses (name, amount, date, merchant, used), gifts (name, amount, date, receiver), purchases (name, amount, date, paid, buyer, rate). */
		public final List<String[]> uses = new ArrayList<String[]>();
		public final List<String[]> gifts = new ArrayList<String[]>();
		public final List<String[]> purchases = new ArrayList<String[]>();
		public final List<Coupon> coupons = new ArrayList<Coupon>();
	}

	/** A coupon on sale. */
	public static class Offer {
		public String id;
		public String name;
		public BigDecimal amount;
		public String rate;
		public String[] merchants;

		BigDecimal price() {
			return amount.multiply(new BigDecimal(rate)).divide(BigDecimal.TEN, 2, BigDecimal.ROUND_HALF_UP);
		}
	}

	/** A merchant where coupons are used. */
	public static class Merchant {
		public String id;
		public String name;
		public String type;
		public String industry;
		public double latitude;
		public double longitude;
		public String address;
		public String hotline;
		public String cityCode;
		public String webUrl;
	}

	/** An order for an offer, paid through the wallet's cashier. */
	public static class Order {
		public String number;
		public String mobile;
		public Offer offer;
		public boolean paid;
	}

	public final Map<String, User> users = new HashMap<String, User>();
	public final Map<String, Offer> offers = new LinkedHashMap<String, Offer>();
	public final Map<String, Merchant> merchants = new LinkedHashMap<String, Merchant>();
	public final Map<String, Order> orders = new LinkedHashMap<String, Order>();
	private final KeyPair keyPair;
	private final Random random = new Random();
	private int nextCoupon = 1;
	private HttpServer server;

	public CouponStandInServer() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
		keyPair = generator.generateKeyPair();
		addMerchant("888009953110155", "京东商城", "1", "1", 39.915, 116.404, "北京市朝阳区建国路1号", "4006065500", "11", "http://127.0.0.1/jd");
		addMerchant("888009953110387", "当当网", "1", "2", 39.920, 116.410, "北京市东城区东四1号", "4007116699", "11", "http://127.0.0.1/dd");
		addMerchant("888073174200001", "快乐购", "2", "3", 39.930, 116.390, "北京市西城区西单2号", "4007058888", "11", "http://127.0.0.1/klg");
		addOffer("B1001", "京东商城50元券", "50", "9.5", "888009953110155");
		addOffer("B1002", "当当网20元券", "20", "9", "888009953110387");
		addOffer("B1003", "快乐购100元券", "100", "8", "888073174200001|888009953110155");
	}

	public void addMerchant(String id, String name, String type, String industry, double latitude, double longitude,
			String address, String hotline, String cityCode, String webUrl) {
		Merchant m = new Merchant();
		m.id = id;
		m.name = name;
		m.type = type;
		m.industry = industry;
		m.latitude = latitude;
		m.longitude = longitude;
		m.address = address;
		m.hotline = hotline;
		m.cityCode = cityCode;
		m.webUrl = webUrl;
		merchants.put(id, m);
	}

	public Offer addOffer(String id, String name, String amount, String rate, String merchantIds) {
		Offer o = new Offer();
		o.id = id;
		o.name = name;
		o.amount = new BigDecimal(amount);
		o.rate = rate;
		o.merchants = merchantIds.split("\\|");
		offers.put(id, o);
		return o;
	}

	public User user(String mobile) {
		User u = users.get(mobile);
		if (u == null) {
			u = new User();
			users.put(mobile, u);
		}
		return u;
	}

	/** Gives a user a coupon of the given value, usable from today for 90 days. */
	public synchronized Coupon give(String mobile, String name, String amount) {
		Coupon c = new Coupon();
		c.id = "E" + (100000 + nextCoupon++);
		c.name = name;
		c.amount = new BigDecimal(amount);
		c.balance = c.amount;
		c.effectiveDate = day(0);
		c.expiryDate = day(90);
		c.owner = mobile;
		user(mobile).coupons.add(c);
		return c;
	}

	/** A merchant takes an amount off a user's coupon (the merchant's till, which the module does not hold). */
	public synchronized void use(String mobile, Coupon c, String merchantName, String amount) {
		c.balance = c.balance.subtract(new BigDecimal(amount));
		if (c.balance.signum() == 0) {
			c.status = "U";
		}
		user(mobile).uses.add(new String[] { c.name, c.amount.toPlainString(), day(0), merchantName, amount });
	}

	/** The public key the module encrypts with: its modulus in decimal (exponent 65537). */
	public String publicKeyValue() {
		return ((RSAPublicKey) keyPair.getPublic()).getModulus().toString();
	}

	/** The server started last: the wallet platform's stand-in reads a user's coupons from it. */
	public static CouponStandInServer current;

	/** What is left on a user's usable coupons (2202500's AVLREDBAL). */
	public synchronized BigDecimal usableTotal(String mobile) {
		BigDecimal total = BigDecimal.ZERO;
		for (Coupon c : user(mobile).coupons) {
			if ("A".equals(c.status)) {
				total = total.add(c.balance);
			}
		}
		return total;
	}

	public String start() throws IOException {
		current = this;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			try {
				handle(exchange);
			} catch (Exception e) {
				byte[] body = ("<ROOT><HEAD><RSPCD>SYS99999</RSPCD></HEAD><BODY><ERRORINFO>" + escape(String.valueOf(e))
						+ "</ERRORINFO></BODY></ROOT>").getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			} finally {
				exchange.close();
			}
		});
		server.start();
		return url();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		if (current == this) {
			current = null;
		}
		if (server != null) {
			server.stop(0);
		}
	}

	private void handle(HttpExchange exchange) throws Exception {
		String path = exchange.getRequestURI().getPath();
		if (path.startsWith("/ccaweb/")) {
			imageCode(exchange);
			return;
		}
		Map<String, String> form = readForm(exchange.getRequestBody());
		String xml;
		if (path.equals("/cashier/pay")) {
			xml = cashierPay(form);
		} else {
			String txncd = form.get("HEAD/TXNCD");
			if (txncd == null || !path.endsWith("/" + txncd + ".dor")) {
				xml = error(txncd, "SYS00404", "交易码与地址不符");
			} else {
				xml = transaction(txncd, form);
			}
		}
		byte[] body = xml.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
	}

	private synchronized String transaction(String txncd, Map<String, String> f) throws Exception {
		String mobile = f.get("HEAD/MBLNO");
		if (mobile == null && !"2101000".equals(txncd)) {
			return error(txncd, "CLI99996", "会话已失效，请重新登录");
		}
		User u = mobile == null ? null : user(mobile);
		Body b = new Body();
		if ("2101000".equals(txncd)) {
			b.put("PKVALUE", publicKeyValue());
		} else if ("2202500".equals(txncd)) {
			b.put("AVLREDBAL", usableTotal(mobile).toPlainString());
			b.put("WEBURL", url() + "/h5/index.html");
			b.put("BUSINESSURL", url() + "/h5/business.html");
		} else if ("2202560".equals(txncd)) {
			List<Coupon> list = new ArrayList<Coupon>();
			String status = f.get("BODY/BONSTS");
			for (Coupon c : u.coupons) {
				if (status == null || status.length() == 0 || status.equals(c.status)) {
					list.add(c);
				}
			}
			int[] page = page(f, list.size());
			b.put("TOTRECNUM", String.valueOf(list.size()));
			b.put("PAGCNT", String.valueOf(page[2]));
			b.put("TRANSRULE", "10");
			b.put("GIFTRULE", "-1");
			b.put("TRANSTYP", u.autoTransferType);
			b.put("TRANSBONRAT", u.autoTransferRate);
			b.put("TRANSDAY", u.autoTransferDay);
			for (Coupon c : list.subList(page[0], page[1])) {
				b.rec("BONID", c.id, "BONNM", c.name, "BONAMT", c.amount.toPlainString(), "EXPDT", c.expiryDate,
						"BONSTS", c.status, "CURACBAL", c.balance.toPlainString(), "EFFDT", c.effectiveDate);
			}
			for (Coupon c : list.subList(page[0], page[1])) {
				if ("W".equals(c.status)) {
					b.rec("BONRAT", c.transferRate);
				}
			}
		} else if ("2202513".equals(txncd)) {
			Coupon c = coupon(u, f.get("BODY/BONID"));
			if (c == null) {
				return error(txncd, "MKM40001", "电子券不存在");
			}
			int pieces = 0;
			for (Coupon piece : u.coupons) {
				if (piece.parent == c) {
					pieces++;
					b.rec("BONCAMT", piece.amount.toPlainString(), "BONDT", piece.effectiveDate);
				}
			}
			b.put("BONCNT", String.valueOf(pieces));
		} else if ("2202530".equals(txncd)) {
			Coupon c = coupon(u, f.get("BODY/BONID"));
			if (c == null) {
				return error(txncd, "MKM40001", "电子券不存在");
			}
			b.put("BONAMT", c.amount.toPlainString());
			b.put("CURACBAL", c.balance.toPlainString());
			b.put("BONRAT", c.transferRate);
			b.put("BONSPLITCNT", String.valueOf(c.splitCount));
			b.put("RESTSPLITCNT", String.valueOf(Math.max(0, 5 - c.splitCount)));
			b.put("SPLITFLG", c.balance.compareTo(BigDecimal.ONE) > 0 && c.splitCount < 5 ? "Y" : "N");
		} else if ("2202590".equals(txncd)) {
			Coupon c = coupon(u, f.get("BODY/BONID"));
			if (c == null || !"A".equals(c.status)) {
				return error(txncd, "MKM40002", "该电子券不能拆分");
			}
			String[] parts = f.get("BODY/SPLITAMTSTR").split(":");
			BigDecimal sum = BigDecimal.ZERO;
			for (String p : parts) {
				BigDecimal a = new BigDecimal(p.trim());
				if (a.signum() <= 0) {
					return error(txncd, "MKM40003", "拆分金额必须大于0");
				}
				sum = sum.add(a);
			}
			if (sum.compareTo(c.balance) > 0) {
				return error(txncd, "MKM40004", "拆分金额之和不能大于电子券余额");
			}
			for (String p : parts) {
				Coupon piece = give(mobile, c.name, p.trim());
				piece.expiryDate = c.expiryDate;
				piece.splitCount = c.splitCount + 1;
				piece.parent = c;
			}
			c.balance = c.balance.subtract(sum);
			c.splitCount++;
			if (c.balance.signum() == 0) {
				c.status = "S";
			}
			b.put("RESTAMT", c.balance.toPlainString());
		} else if ("2202570".equals(txncd)) {
			Coupon c = coupon(u, f.get("BODY/BONID"));
			String receiver = f.get("BODY/RCVMBLNO");
			if (!u.realName) {
				return error(txncd, "MKM41308", "用户未实名认证");
			}
			if (!u.payPassword.equals(payPassword(f.get("BODY/PAYPSW"), f.get("BODY/PAYKEY")))) {
				return error(txncd, "URM20051", "支付密码错误，请重新输入");
			}
			if (c == null || !"A".equals(c.status)) {
				return error(txncd, "MKM40005", "该电子券不能赠送");
			}
			if (receiver == null || !receiver.matches("1\\d{10}") || receiver.equals(mobile)) {
				return error(txncd, "MKM40006", "受赠手机号码不正确");
			}
			c.status = "D";
			u.gifts.add(new String[] { c.name, c.balance.toPlainString(), day(0), receiver });
			Coupon gift = give(receiver, c.name, c.balance.toPlainString());
			gift.expiryDate = c.expiryDate;
		} else if ("2202580".equals(txncd)) {
			String type = f.get("BODY/TRANSTYP");
			Coupon c = coupon(u, f.get("BODY/TRANSBONID"));
			if (c != null && "C".equals(f.get("BODY/OPTSTS"))) {
				c.status = "A";
				c.transferRate = "";
			} else if (c != null) {
				c.status = "W";
				c.transferRate = f.get("BODY/TRANSBONRAT");
			} else if (f.get("BODY/TRANSBONID") == null && type != null) {
				// No coupon named: the account's automatic transfer setting.
				u.autoTransferType = type;
				u.autoTransferRate = f.get("BODY/TRANSBONRAT") == null ? u.autoTransferRate : f.get("BODY/TRANSBONRAT");
				u.autoTransferDay = f.get("BODY/TRANSDAY") == null ? u.autoTransferDay : f.get("BODY/TRANSDAY");
			}
			b.put("TRANSTYP", type == null ? "1" : type);
			b.put("TRANSDAY", f.get("BODY/TRANSDAY") == null ? "1" : f.get("BODY/TRANSDAY"));
			b.put("TRANSBONRAT", f.get("BODY/TRANSBONRAT") == null ? "9.5" : f.get("BODY/TRANSBONRAT"));
		} else if ("2202592".equals(txncd)) {
			String sessionKey = rsaDecrypt(f.get("BODY/SESSKEY"));
			long now = System.currentTimeMillis();
			if ("1".equals(f.get("BODY/TYPE")) && u.consumerCode != null && now < u.consumerCodeExpiry - 50000) {
				return error(txncd, "URM70739", "当前动态密码仍然有效");
			}
			u.consumerCode = String.format("%02d%06d", random.nextInt(100), random.nextInt(1000000));
			u.consumerCodeExpiry = now + 60000;
			b.put("ENCPWD", desEncrypt(u.consumerCode, sessionKey));
			b.put("EXPTM", new SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date(u.consumerCodeExpiry)));
		} else if ("2202520".equals(txncd)) {
			List<Offer> list = new ArrayList<Offer>();
			for (Offer o : offers.values()) {
				if (matches(o, f)) {
					list.add(o);
				}
			}
			int[] page = page(f, list.size());
			b.put("TOTRECNUM", String.valueOf(list.size()));
			b.put("PAGCNT", String.valueOf(page[2]));
			b.put("CTRLRULE", "2");
			for (Offer o : list.subList(page[0], page[1])) {
				b.rec("BONID", o.id, "BONNM", o.name, "BONAMT", o.amount.toPlainString(), "EXPDT", day(90), "RATAMT",
						o.price().toPlainString(), "MERCLST", join(o.merchants), "BONRAT", o.rate, "CURACBAL",
						o.amount.toPlainString());
			}
		} else if ("2202522".equals(txncd)) {
			Offer o = offers.get(f.get("BODY/BONID"));
			if (o == null) {
				return error(txncd, "MKM40007", "电子券已下架");
			}
			b.put("BONAMT", o.price().toPlainString());
			b.put("BONSTS", "A");
			b.put("EXPDT", day(90));
			b.put("EFFDAY", "90");
			b.put("CURACBAL", o.amount.toPlainString());
			b.put("PROVREALFLG", "N");
			for (String id : o.merchants) {
				b.rec("MERCCNM", merchants.containsKey(id) ? merchants.get(id).name : id);
			}
		} else if ("2202501".equals(txncd)) {
			BigDecimal left = u.purchaseLimit;
			for (String[] purchase : u.purchases) {
				left = left.subtract(new BigDecimal(purchase[1]));
			}
			b.put("USR_CUR_AMT", left.max(BigDecimal.ZERO).toPlainString());
			b.put("CTL_MARK", "0");
			b.put("LMT_RAT", "6");
			b.put("USR_LVL", "1");
		} else if ("2201110".equals(txncd)) {
			u.lastSmsCode = String.format("%06d", random.nextInt(1000000));
		} else if ("2201111".equals(txncd)) {
			if (u.lastSmsCode == null || !u.lastSmsCode.equals(f.get("BODY/MSGPSW"))) {
				return error(txncd, "URM30001", "短信验证码错误");
			}
		} else if ("2202552".equals(txncd)) {
			Offer o = offers.get(f.get("BODY/TRANSBONID"));
			if (u.lastSmsCode == null || !u.lastSmsCode.equals(f.get("BODY/MSGPSW"))) {
				return error(txncd, "URM30001", "短信验证码错误");
			}
			if (o == null) {
				return error(txncd, "MKM40007", "电子券已下架");
			}
			Order order = new Order();
			order.number = "ORD" + System.currentTimeMillis() % 100000000 + orders.size();
			order.mobile = mobile;
			order.offer = o;
			orders.put(order.number, order);
			com.brinofen.standin.CashierServer.placeOrder(order.number, o.price().movePointRight(2).longValue(), o.name, null,
					url() + "/cashier/pay", null);
			u.lastSmsCode = null;
			b.put("ORDNO", order.number);
		} else if ("2202553".equals(txncd)) {
			Order order = orders.get(f.get("BODY/ORDNO"));
			if (order == null || order.paid) {
				return error(txncd, "MKM40008", "订单不存在或已支付");
			}
			orders.remove(order.number);
		} else if ("2202511".equals(txncd)) {
			b.put("MOBRAND", u.brand);
			b.put("MPOINT", String.valueOf(u.points));
			b.put("MEXCHANG", "10:1000");
			b.put("BRANCD", "01");
			b.put("POITYP", "1");
		} else if ("2202512".equals(txncd)) {
			if (u.lastSmsCode == null || !u.lastSmsCode.equals(f.get("BODY/MSGPSW"))) {
				return error(txncd, "URM30001", "短信验证码错误");
			}
			if (!u.payPassword.equals(payPassword(f.get("BODY/PAYPSW"), f.get("BODY/PAYKEY")))) {
				return error(txncd, "URM20051", "支付密码错误，请重新输入");
			}
			int amount = Integer.parseInt(f.get("BODY/BONAMT"));
			if (amount <= 0 || amount % 10 != 0) {
				return error(txncd, "MKM40009", "兑换金额须为10元的整数倍");
			}
			int needed = amount / 10 * 1000;
			if (needed > u.points) {
				return error(txncd, "MKM40010", "可用积分不足");
			}
			u.points -= needed;
			u.lastSmsCode = null;
			give(mobile, "积分兑换电子券", String.valueOf(amount));
		} else if ("2202510".equals(txncd)) {
			String name = f.get("BODY/MERCNM");
			String type = f.get("BODY/TRDCLSTYP");
			List<Merchant> list = new ArrayList<Merchant>();
			for (Merchant m : merchants.values()) {
				if ((name == null || name.length() == 0 || m.name.contains(name))
						&& (type == null || type.length() == 0 || type.equals(m.type))) {
					list.add(m);
				}
			}
			int[] page = page(f, list.size());
			b.put("TOTRECNUM", String.valueOf(list.size()));
			b.put("PAGCNT", String.valueOf(page[2]));
			for (Merchant m : list.subList(page[0], page[1])) {
				b.rec("MERCID", m.id, "MERCCNM", m.name);
			}
		} else if ("2202524".equals(txncd)) {
			b.put("USR_MERC_FLG", "Y");
			for (Merchant m : merchants.values()) {
				b.rec("MERC_ID", m.id, "MERC_ABBR", m.name);
			}
		} else if ("2202508".equals(txncd)) {
			Merchant self = merchants.get(f.get("BODY/MERCID"));
			for (Merchant m : merchants.values()) {
				if (self != null && m != self && m.name.equals(self.name)) {
					b.rec("MERCID", m.id, "MERCABBR", m.name, "ADDRFLG", m.address == null || m.address.length() == 0 ? "0" : "1");
				}
			}
		} else if ("2202546".equals(txncd)) {
			Merchant m = merchants.get(f.get("BODY/MERCID"));
			if (m == null) {
				return error(txncd, "MKM40011", "商户不存在");
			}
			int couponCount = 0;
			BigDecimal couponAmount = BigDecimal.ZERO;
			for (Offer o : offers.values()) {
				for (String id : o.merchants) {
					if (id.equals(m.id)) {
						couponCount++;
						couponAmount = couponAmount.add(o.amount);
					}
				}
			}
			int others = -1;
			for (Merchant x : merchants.values()) {
				if (x.name.equals(m.name)) {
					others++;
				}
			}
			b.put("MERCABBR", m.name);
			b.put("BUSADDR", m.address);
			b.put("MERCHOTLIN", m.hotline);
			b.put("BUSINESSHOUR", "09:00-21:00");
			b.put("MERCBRIEFDESC", m.name);
			b.put("MERCBONNUM", String.valueOf(couponCount));
			b.put("MERCBONAMT", couponAmount.toPlainString());
			b.put("OTHERNUM", String.valueOf(others));
			b.put("LATITUDE", String.valueOf(m.latitude));
			b.put("LONGITUDE", String.valueOf(m.longitude));
			b.put("DISTANCE", String.valueOf(distance(f, m)));
		} else if ("2202545".equals(txncd) || "2202509".equals(txncd)) {
			List<Merchant> list = new ArrayList<Merchant>();
			for (Merchant m : merchants.values()) {
				String industry = f.get("BODY/MERCTRDCLS1");
				if (industry == null || industry.length() == 0 || "全部".equals(industry) || industry.equals(m.industry)) {
					list.add(m);
				}
			}
			int[] page = page(f, list.size());
			b.put("TOTRECNUM", String.valueOf(list.size()));
			b.put("PAGCNT", String.valueOf(page[2]));
			for (Merchant m : list.subList(page[0], page[1])) {
				b.rec("MERCID", m.id, "MERCABBR", m.name, "PAGEROUTE", "/" + m.id + ".png", "MERCHOTLIN", m.hotline,
						"DISTANCE", String.valueOf(distance(f, m)), "LONGITUDE", String.valueOf(m.longitude), "LATITUDE",
						String.valueOf(m.latitude), "MERCTRDDESC", m.industry, "BUSADDR", m.address);
			}
		} else if ("2202130".equals(txncd)) {
			b.put("DEFPROV", "11");
			b.put("DEFPROVNM", "北京");
			b.put("DEFCITY", "11");
			b.put("DEFCITYNM", "北京");
			b.put("RECNUM", "2");
			b.record("RECCITY", "PROVCD", "11", "PROVNM", "北京", "CITYCD", "11", "CITYNM", "北京");
			b.record("RECCITY", "PROVCD", "31", "PROVNM", "上海", "CITYCD", "31", "CITYNM", "上海");
		} else if ("2202135".equals(txncd)) {
			String[][] industries = { { "1", "购物" }, { "2", "图书" }, { "3", "电视购物" } };
			b.put("RECNUM", String.valueOf(industries.length));
			for (String[] i : industries) {
				b.rec("MERCTRDCLS1", i[0], "MERCTRDDESC1", i[1]);
			}
		} else if ("2202547".equals(txncd)) {
			List<Offer> list = new ArrayList<Offer>();
			for (Offer o : offers.values()) {
				for (String id : o.merchants) {
					if (id.equals(f.get("BODY/MERCID"))) {
						list.add(o);
					}
				}
			}
			int[] page = page(f, list.size());
			b.put("TOTRECNUM", String.valueOf(list.size()));
			b.put("PAGCNT", String.valueOf(page[2]));
			for (Offer o : list.subList(page[0], page[1])) {
				b.rec("BONNM", o.name, "CURACBAL", o.amount.toPlainString(), "EXPDT", day(90));
			}
		} else if ("2202541".equals(txncd)) {
			// The merchants a coupon is used at: those of the offer it was bought as, else all; type 1
			// web shops, 2 stores; matching the name searched.
			Coupon c = coupon(u, f.get("BODY/BONID"));
			String type = f.get("BODY/MERCTYPE");
			String match = f.get("BODY/MATCHSTR");
			List<Merchant> list = new ArrayList<Merchant>();
			for (Merchant m : merchants.values()) {
				String mType = m.webUrl != null && m.webUrl.length() > 0 ? "1" : "2";
				if ((c == null || usableAt(c, m)) && (type == null || type.length() == 0 || type.equals(mType))
						&& (match == null || match.length() == 0 || m.name.contains(match))) {
					list.add(m);
				}
			}
			int[] page = page(f, list.size());
			b.put("RECNUM", String.valueOf(list.size()));
			b.put("CURPAGE", f.get("BODY/CURPAGE") == null ? "1" : f.get("BODY/CURPAGE"));
			b.put("PAGENUM", "10");
			for (Merchant m : list.subList(page[0], page[1])) {
				boolean web = m.webUrl != null && m.webUrl.length() > 0;
				b.rec("MERCID", m.id, "MERCABBR", m.name, "MERCTYP", web ? "1" : "2", "WEBURL", web ? url() + "/shop/" + m.id : "",
						"LONGITUDE", String.valueOf(m.longitude), "LATITUDE", String.valueOf(m.latitude));
			}
		} else if ("2202562".equals(txncd) || "2202572".equals(txncd) || "2202582".equals(txncd)) {
			List<String[]> list = "2202562".equals(txncd) ? u.uses : "2202572".equals(txncd) ? u.gifts : u.purchases;
			String[] keys = "2202562".equals(txncd) ? new String[] { "BONNM", "BONAMT", "USEDT", "MERCCNM", "USEAMT" }
					: "2202572".equals(txncd) ? new String[] { "BONNM", "BONAMT", "TRANSDT", "BMBLNO" }
							: new String[] { "BONNM", "BONAMT", "TRANSDT", "TRANSAMT", "BUYMBLNO", "TRANSRAT" };
			int[] page = page(f, list.size());
			b.put("TOTRECNUM", String.valueOf(list.size()));
			b.put("PAGCNT", String.valueOf(page[2]));
			for (String[] r : list.subList(page[0], page[1])) {
				String[] pairs = new String[keys.length * 2];
				for (int i = 0; i < keys.length; i++) {
					pairs[2 * i] = keys[i];
					pairs[2 * i + 1] = r[i];
				}
				b.rec(pairs);
			}
		} else {
			return error(txncd, "SYS00001", "暂不支持该交易");
		}
		return "<ROOT><HEAD><TXNCD>" + txncd + "</TXNCD><RSPCD>00000000</RSPCD></HEAD><BODY>" + b + "</BODY></ROOT>";
	}

	/** The wallet's cashier paid an order: the buyer gets the coupon. */
	private synchronized String cashierPay(Map<String, String> form) {
		Order order = orders.get(form.get("ORDNO"));
		if (order == null || order.paid) {
			return "<ROOT><RESULT_CODE>0001</RESULT_CODE><RESULT_MESSAGE>订单不存在</RESULT_MESSAGE></ROOT>";
		}
		order.paid = true;
		give(order.mobile, order.offer.name, order.offer.amount.toPlainString());
		user(order.mobile).purchases.add(new String[] { order.offer.name, order.offer.amount.toPlainString(), day(0),
				order.offer.price().toPlainString(), order.mobile, order.offer.rate });
		return "<ROOT><RESULT_CODE>0000</RESULT_CODE><RESULT_MESSAGE>支付成功</RESULT_MESSAGE></ROOT>";
	}

	private void imageCode(HttpExchange exchange) throws IOException {
		String session = Long.toHexString(random.nextLong());
		// A 1x1 PNG: the image code itself is a device's concern; the session cookie is what the module keeps.
		byte[] png = { (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13, 'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1, 8, 6,
				0, 0, 0, 31, 21, (byte) 0xc4, (byte) 0x89, 0, 0, 0, 13, 'I', 'D', 'A', 'T', 120, (byte) 0x9c, 99, (byte) 0xf8,
				(byte) 0xff, (byte) 0xff, 63, 0, 5, (byte) 0xfe, 2, (byte) 0xfe, (byte) 0xa7, 53, (byte) 0x81, (byte) 0x84, 0, 0,
				0, 0, 'I', 'E', 'N', 'D', (byte) 0xae, 'B', 96, (byte) 0x82 };
		exchange.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session + "; Path=/ccaweb");
		exchange.getResponseHeaders().set("Content-Type", "image/png");
		exchange.sendResponseHeaders(200, png.length);
		exchange.getResponseBody().write(png);
	}

	private Coupon coupon(User u, String id) {
		for (Coupon c : u.coupons) {
			if (c.id.equals(id)) {
				return c;
			}
		}
		return null;
	}

	/** A coupon bought as an offer is used at that offer's merchants; any other coupon everywhere. */
	private boolean usableAt(Coupon c, Merchant m) {
		for (Offer o : offers.values()) {
			if (o.name.equals(c.name)) {
				for (String id : o.merchants) {
					if (id.equals(m.id)) {
						return true;
					}
				}
				return false;
			}
		}
		return true;
	}

	private boolean matches(Offer o, Map<String, String> f) {
		String merchant = f.get("BODY/MERCID");
		if (merchant != null) {
			boolean found = false;
			for (String id : o.merchants) {
				found |= id.equals(merchant);
			}
			if (!found) {
				return false;
			}
		}
		if (f.get("BODY/BEGAMT") != null && o.amount.compareTo(new BigDecimal(f.get("BODY/BEGAMT"))) < 0) {
			return false;
		}
		if (f.get("BODY/ENDAMT") != null && o.amount.compareTo(new BigDecimal(f.get("BODY/ENDAMT"))) > 0) {
			return false;
		}
		return f.get("BODY/BONRAT") == null || new BigDecimal(o.rate).compareTo(new BigDecimal(f.get("BODY/BONRAT"))) <= 0;
	}

	/** From, to and page count for BODY/PAGNO (from 1) and BODY/PAGNUM. */
	private static int[] page(Map<String, String> f, int total) {
		int size = f.get("BODY/PAGNUM") == null ? 10 : Integer.parseInt(f.get("BODY/PAGNUM"));
		String no = f.get("BODY/PAGNO") != null ? f.get("BODY/PAGNO") : f.get("BODY/CURPAGE");
		int pageNo = no == null || no.length() == 0 ? 1 : Integer.parseInt(no);
		int from = Math.min(total, (pageNo - 1) * size);
		int to = Math.min(total, from + size);
		return new int[] { from, to, Math.max(1, (total + size - 1) / size) };
	}

	/** Metres from the request's BODY/LATITUDE and BODY/LONGITUDE to the merchant; 0 without them. */
	private static long distance(Map<String, String> f, Merchant m) {
		if (f.get("BODY/LATITUDE") == null || f.get("BODY/LONGITUDE") == null) {
			return 0;
		}
		double lat1 = Math.toRadians(Double.parseDouble(f.get("BODY/LATITUDE")));
		double lat2 = Math.toRadians(m.latitude);
		double dLat = lat2 - lat1;
		double dLon = Math.toRadians(m.longitude - Double.parseDouble(f.get("BODY/LONGITUDE")));
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
	}

	/** The payment password the module sent: DES (hex) under a session key sent RSA-encrypted (hex). */
	private String payPassword(String encrypted, String encryptedKey) {
		try {
			String key = rsaDecrypt(encryptedKey);
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(fromHex(key), "DES"));
			return new String(cipher.doFinal(fromHex(encrypted)), "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}

	private String rsaDecrypt(String hex) throws Exception {
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
		return new String(cipher.doFinal(fromHex(hex)), "UTF-8");
	}

	private static String desEncrypt(String text, String hexKey) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(fromHex(hexKey), "DES"));
		StringBuilder hex = new StringBuilder();
		for (byte b : cipher.doFinal(text.getBytes("UTF-8"))) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}

	private static byte[] fromHex(String hex) {
		if (hex.length() % 2 == 1) {
			hex = "0" + hex;
		}
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	private static String day(int fromToday) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, fromToday);
		return new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());
	}

	private static String join(String[] values) {
		StringBuilder sb = new StringBuilder();
		for (String v : values) {
			sb.append(sb.length() > 0 ? "|" : "").append(v);
		}
		return sb.toString();
	}

	private static String error(String txncd, String code, String message) {
		return "<ROOT><HEAD><TXNCD>" + (txncd == null ? "" : txncd) + "</TXNCD><RSPCD>" + code + "</RSPCD></HEAD><BODY><ERRORINFO>"
				+ escape(message) + "</ERRORINFO></BODY></ROOT>";
	}

	private static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static Map<String, String> readForm(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
			bytes.write(buffer, 0, n);
		}
		Map<String, String> form = new HashMap<String, String>();
		String body = bytes.toString("UTF-8");
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	/** The BODY of an answer: fields, then records (each a &lt;REC&gt; element). */
	private static class Body {
		private final StringBuilder fields = new StringBuilder();
		private final StringBuilder records = new StringBuilder();

		void put(String name, String value) {
			fields.append('<').append(name).append('>').append(escape(value == null ? "" : value)).append("</").append(name).append('>');
		}

		void rec(String... nameValues) {
			record("REC", nameValues);
		}

		void record(String element, String... nameValues) {
			records.append('<').append(element).append('>');
			for (int i = 0; i < nameValues.length; i += 2) {
				String v = nameValues[i + 1] == null ? "" : nameValues[i + 1];
				records.append('<').append(nameValues[i]).append('>').append(escape(v)).append("</").append(nameValues[i]).append('>');
			}
			records.append("</").append(element).append('>');
		}

		@Override
		public String toString() {
			return fields.toString() + records;
		}
	}
}
