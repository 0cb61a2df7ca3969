// Stand-in for the cashier server (com.brinofen.ipos2.sys.Address): answers NetworkManager's XML posts on 127.0.0.1 from the wallet platform's accounts (balance, pay password, bound cards) and its own orders and SMS codes.
package com.brinofen.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.interfaces.RSAPublicKey;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads each request as XmlBuildHelper writes it (ROOT/HEAD with TXNCD and SESSIONID, ROOT/BODY
 * with the fields) at BASE_URL + "CCLIIPS1|3/" + code + ".dor", the address naming the message
 * (Address.getUrl), and answers ROOT/HEAD/RSPCD with
 * ROOT/BODY (ERRORINFO and the fields the cashier's parsers read). Payment passwords arrive AES
 * encrypted with a key made from PAYKEY (IPOSApplication.encryptPayPwd) and are checked against
 * the account; SMS codes are made here and checked when they come back. The payer is the wallet
 * user whose session the app sends (HEAD/SESSIONID): their balance, pay password and bound cards
 * are the wallet platform stand-in's one account of that number (WalletPlatformServer.money), read
 * and changed here. start() points the cashier at it through the system property com.brinofen.ipos2.baseUrl. The other stand-in servers place
 * the orders they make here (POST merchant/order, placeOrder) with the address to notify; an order
 * paid here is reported there, as a payment platform notifies a merchant.
 */
public class CashierServer {

    public static final String OK = "000000";
    public static final String PASSWORD_WRONG = "URM20051";
    public static final String PASSWORD_LOCKED = "URM20050";

    /**
     * A wallet user as the cashier knows them: balance, pay password and bound cards are the wallet
     * platform's account of the number (money()); the rest is the cashier's own. Amounts in fen.
     */
    public static class Account {
        public final String mobile;
        public boolean passwordFreeOn;
        public long passwordFreeLimit;
        public int wrongPasswords;
        public String question;
        public String answer;
        public String idNo;
        public String name;
        public final List<Map<String, String>> tickets = new ArrayList<Map<String, String>>();

        Account(String mobile) {
            this.mobile = mobile;
        }

        /** The wallet platform's account of this number: balance, pay password, bound cards. */
        public com.cmcc.standin.WalletMoneyHandler money() {
            return com.cmcc.standin.WalletPlatformServer.get().money(mobile);
        }

        /** The bound cards as the cashier lists them (QPREC), each with the platform's agreement number. */
        public List<Map<String, String>> cards() {
            List<Map<String, String>> cards = new ArrayList<Map<String, String>>();
            for (Map<String, String> bound : money().cards()) {
                Map<String, String> card = new LinkedHashMap<String, String>();
                card.put("BNKNO", bound.get("BNKNO"));
                card.put("BANKNAME", bankName(bound.get("BNKNO")).length() > 0 ? bankName(bound.get("BNKNO")) : bound.get("BANKNAME"));
                card.put("CRDNO", bound.get("CRDNO"));
                card.put("CRDTYPE", bound.get("CRDTYPE"));
                card.put("BNKAGRCD", bound.get("BNKAGRCD"));
                card.put("BNKMBLNO", bound.get("BNKMBLNO"));
                card.put("BINDFLAG", "0");
                card.put("SMSTYP", "2");
                card.put("SUPCRDTYP", "3");
                card.put("CRDPROVTYP", "0");
                card.put("CRDCITYTYP", "0");
                cards.add(card);
            }
            return cards;
        }
    }

    /** An order to be paid. */
    public static class Order {
        public final String orderNo;
        public final long amount;
        public final String goods;
        public String paidWith;
        public String payTime;
        /** Where the merchant that made the order hears that it was paid (null: nobody). */
        public String notifyUrl;
        /** The merchant's page the paid cashier returns to (null: none, the result comes as XML). */
        public String callbackUrl;
        /** The session the merchant made the order in (the one credit-card repayments are paid by). */
        public String session;

        Order(String orderNo, long amount, String goods) {
            this.orderNo = orderNo;
            this.amount = amount;
            this.goods = goods;
        }
    }

    private final Map<String, Account> accounts = new ConcurrentHashMap<String, Account>();
    private final Map<String, Order> orders = new ConcurrentHashMap<String, Order>();
    /** SMS codes sent, by phone (the last one) and by journal number. */
    private final Map<String, String> smsByMobile = new ConcurrentHashMap<String, String>();
    private final Map<String, String> smsByJournal = new ConcurrentHashMap<String, String>();
    private final List<String> requests = new ArrayList<String>();
    private final Random random = new Random();
    private final KeyPair cvv2Keys;
    private HttpServer server;
    private int journal = 1000;

    /** Banks taking quick payments: number, name, card types (1 debit, 2 credit, 3 both), limit. */
    private static final String[][] BANKS = { { "0102", "\u5de5\u5546\u94f6\u884c", "3", "5000000" },
            { "0105", "\u5efa\u8bbe\u94f6\u884c", "3", "5000000" }, { "0308", "\u62db\u5546\u94f6\u884c", "1", "2000000" } };

    /** The numbers that take the device-authentication SMS, by operator: mobile, unicom, telecom. */
    public static final String[] AUTH_NUMBERS = { "1065800001", "1065500001", "1065900001" };

    public CashierServer() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            cvv2Keys = generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts on an ephemeral port of 127.0.0.1 and points the cashier at it. */
    public static CashierServer start() throws Exception {
        CashierServer cashier = new CashierServer();
        cashier.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        cashier.server.createContext("/", cashier::handle);
        cashier.server.start();
        System.setProperty("com.brinofen.ipos2.baseUrl", cashier.getBaseUrl());
        return cashier;
    }

    public void stop() {
        server.stop(0);
        System.clearProperty("com.brinofen.ipos2.baseUrl");
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ccaweb/";
    }

    /** The cashier's side of a wallet user the platform holds an account for (null for another number). */
    public Account getAccount(String mobile) {
        if (mobile == null || !com.cmcc.standin.WalletPlatformServer.get().hasMoney(mobile)) {
            return null;
        }
        Account account = accounts.get(mobile);
        if (account == null) {
            account = new Account(mobile);
            accounts.put(mobile, account);
        }
        return account;
    }

    /** Binds a quick-pay card to the platform's account; the platform gives its one agreement number. */
    public Map<String, String> bindCard(Account account, String bankNo, String cardNo, String cardType) {
        String agreement = account.money().addCard(bankNo, bankName(bankNo), cardNo, cardType);
        return findCard(account, agreement, null);
    }

    public void addTicket(Account account, String id, String name, long money) {
        Map<String, String> ticket = new LinkedHashMap<String, String>();
        ticket.put("ID", id);
        ticket.put("NAME", name);
        ticket.put("MONEY", String.valueOf(money));
        ticket.put("LASTTIME", new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + 30L * 86400000L)));
        account.tickets.add(ticket);
    }

    public Order addOrder(String orderNo, long amount, String goods) {
        Order order = new Order(orderNo, amount, goods);
        orders.put(orderNo, order);
        return order;
    }

    public Order getOrder(String orderNo) {
        return orders.get(orderNo);
    }

    /** The last SMS code sent to a phone, as the user would read it. */
    public String lastSmsCode(String mobile) {
        return smsByMobile.get(mobile);
    }

    /** Message codes received, in order. */
    public synchronized List<String> getRequests() {
        return new ArrayList<String>(requests);
    }

    private void handle(HttpExchange exchange) {
        try {
            byte[] body = readAll(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            if (path.contains("/captcha/")) {
                byte[] png = captcha(path.substring(path.lastIndexOf('/') + 1));
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, png.length);
                exchange.getResponseBody().write(png);
                exchange.getResponseBody().close();
                return;
            }
            String code = path.substring(path.lastIndexOf('/') + 1).replace(".dor", "");
            String text = new String(body, StandardCharsets.UTF_8);
            // the payer: the wallet user whose session the app sends, as the platform knows it
            java.util.regex.Matcher session = java.util.regex.Pattern.compile("<SESSIONID>([^<]*)</SESSIONID>").matcher(text);
            String sessionMobile = session.find() ? com.cmcc.standin.WalletPlatformServer.get().mobileOfSession(session.group(1)) : null;
            String answer = path.endsWith("/merchant/order") ? merchantOrder(form(text)) : answer(code, text, sessionMobile);
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml;charset=UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        } catch (Exception e) {
            try {
                exchange.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            exchange.close();
        }
    }

    /** Answers one request text posted to the address of the given message code. */
    synchronized String answer(String code, String xml, String sessionMobile) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        Map<String, String> head = children(doc.getDocumentElement(), "HEAD");
        Map<String, String> in = children(doc.getDocumentElement(), "BODY");
        requests.add(code);
        String mobile = sessionMobile;
        if (mobile == null) {
            mobile = in.get("MBLNO");
        }
        Account account = getAccount(mobile);
        Reply reply = new Reply();
        if ("810000".equals(code)) {
            integrateInit(in, account, reply);
        } else if ("801202".equals(code)) {
            checkPassword(in, account, reply);
        } else if ("801500".equals(code) || "801504".equals(code) || "801506".equals(code)
                || "801508".equals(code) || "801514".equals(code)) {
            payOrder(in, account, reply);
        } else if ("801582".equals(code) && toLong(in.get("SUPAMT")) >= UPLINK_AMOUNT) {
            uplinkChallenge(in, account, reply);
        } else if ("801583".equals(code)) {
            String flag = uplinkResults.get(nz(in.get("BNK_JRN_NO")));
            reply.put("MVERIFYFLAG", flag == null ? "0" : flag);
            reply.put("MBNKJRNNO", nz(in.get("BNK_JRN_NO")));
        } else if ("801580".equals(code) || "801582".equals(code) || "801224".equals(code)
                || "801300".equals(code) || "801206".equals(code)) {
            sendSms(in, account, reply);
        } else if ("801600".equals(code)) {
            checkSms(in, account, reply);
        } else if ("801226".equals(code)) {
            gatewayPay(in, account, reply);
        } else if ("801220".equals(code)) {
            for (String[] bank : BANKS) {
                for (String type : "3".equals(bank[2]) ? new String[] { "0", "1" } : new String[] { "0" }) {
                    Map<String, String> rec = new LinkedHashMap<String, String>();
                    rec.put("BANKNO", bank[0]);
                    rec.put("BANKNAME", bank[1]);
                    rec.put("CARDTYPE", type);
                    rec.put("LMTAMT", bank[3]);
                    rec.put("SIGNFLAG", "0");
                    rec.put("SIGNCVV", "1".equals(type) ? "2" : "0");
                    rec.put("SIGNEXPDT", "1".equals(type) ? "2" : "0");
                    rec.put("SMSTYPE", "2");
                    reply.records("BANKREC", rec);
                }
            }
        } else if ("801210".equals(code)) {
            if (account != null) {
                for (Map<String, String> card : account.cards()) {
                    reply.records("QPREC", card);
                }
            }
            for (String[] bank : BANKS) {
                Map<String, String> rec = new LinkedHashMap<String, String>();
                rec.put("BINDFLAG", "2");
                rec.put("BNKNO", bank[0]);
                rec.put("BANKNAME", bank[1]);
                rec.put("SUPCRDTYP", bank[2]);
                rec.put("PAYLMTSTR", bank[3]);
                rec.put("SMSTYP", "2");
                rec.put("SIGNCVV", "2");
                rec.put("SIGNEXPDT", "2");
                reply.records("QPREC", rec);
            }
            reply.put("RECNUM", String.valueOf(BANKS.length + (account == null ? 0 : account.cards().size())));
        } else if ("801222".equals(code)) {
            queryAgreement(in, account, reply);
        } else if ("801590".equals(code)) {
            RSAPublicKey key = (RSAPublicKey) cvv2Keys.getPublic();
            reply.put("QUICKPUBKEY", key.getModulus().toString(16) + "," + key.getPublicExponent().toString(16));
        } else if ("801230".equals(code)) {
            if (account == null) {
                reply.fail("URM10001", "\u7528\u6237\u4e0d\u5b58\u5728");
            } else {
                reply.put("DRWTOLBAL", String.valueOf(account.money().getBalanceFen()));
                reply.put("DRWFRZBAL", "0");
                reply.put("STLBAL", String.valueOf(account.money().getBalanceFen()));
            }
        } else if ("801240".equals(code)) {
            passwordFree(in, account, reply);
        } else if ("801204".equals(code)) {
            resetPreCheck(account, reply);
        } else if ("801208".equals(code)) {
            resetPassword(in, account, reply);
        } else if ("801212".equals(code)) {
            cardBin(in, reply);
        } else if ("701001".equals(code)) {
            reply.put("CMCC", AUTH_NUMBERS[0]);
            reply.put("UNICOM", AUTH_NUMBERS[1]);
            reply.put("TELECOM", AUTH_NUMBERS[2]);
        } else {
            reply.fail("SYS00001", "\u6682\u4e0d\u652f\u6301\u8be5\u4ea4\u6613");
        }
        return reply.toXml(code);
    }

    /**
     * A merchant's server places an order to be paid here (form ORDNO, TXNAMT in fen, GOODSNM,
     * NOTIFYURL, CALLBACKURL and, for orders the app hands over by session, ORDERSESSION).
     */
    private synchronized String merchantOrder(Map<String, String> form) {
        String code = OK;
        if (!notBlank(form.get("ORDNO")) || toLong(form.get("TXNAMT")) <= 0) {
            code = "ORD10003";
        } else {
            Order order = addOrder(form.get("ORDNO"), toLong(form.get("TXNAMT")), nz(form.get("GOODSNM")));
            order.notifyUrl = notBlank(form.get("NOTIFYURL")) ? form.get("NOTIFYURL") : null;
            order.session = form.get("ORDERSESSION");
            order.callbackUrl = notBlank(form.get("CALLBACKURL")) ? form.get("CALLBACKURL") : null;
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ROOT><RSPCD>" + code + "</RSPCD></ROOT>";
    }

    /**
     * How a merchant's server (the wallet platform, the coupon and Cyber servers) places an order
     * with the cashier at the address the app is pointed at; nothing when no cashier runs.
     */
    public static void placeOrder(String orderNo, long amount, String goods, String session, String notifyUrl, String callbackUrl) {
        String base = System.getProperty("com.brinofen.ipos2.baseUrl");
        if (base != null) {
            post(base + "merchant/order", "ORDNO=" + enc(orderNo) + "&TXNAMT=" + amount + "&GOODSNM=" + enc(goods)
                    + "&ORDERSESSION=" + enc(session) + "&NOTIFYURL=" + enc(notifyUrl) + "&CALLBACKURL=" + enc(callbackUrl));
        }
    }

    /**
     * Tells the merchant that made the order that it was paid (from the balance, or by the card of
     * an agreement), as a payment platform notifies it; null when the merchant accepts
     * (RESULT_CODE 0000), else the merchant's refusal.
     */
    private static String notifyMerchant(Order order, String paidWith) {
        if (order.notifyUrl == null) {
            return null;
        }
        boolean byAccount = "account".equals(paidWith);
        String answer = post(order.notifyUrl, "ORDNO=" + enc(order.orderNo) + "&ORDAMT=" + order.amount + "&PAYTYPE=" + (byAccount ? "0" : "1")
                + (byAccount ? "" : "&AGRNO=" + enc(paidWith)));
        if (answer.contains("<RESULT_CODE>0000</RESULT_CODE>")) {
            return null;
        }
        java.util.regex.Matcher message = java.util.regex.Pattern.compile("<RESULT_MESSAGE>([^<]*)</RESULT_MESSAGE>").matcher(answer);
        return message.find() ? message.group(1) : "\u5546\u6237\u672a\u786e\u8ba4\u652f\u4ed8";
    }

    private static String post(String url, String form) {
        try {
            java.net.HttpURLConnection conn = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            conn.setDoOutput(true);
            OutputStream out = conn.getOutputStream();
            out.write(form.getBytes(StandardCharsets.UTF_8));
            out.close();
            return new String(readAll(conn.getInputStream()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("cannot reach " + url, e);
        }
    }

    private static String enc(String value) {
        try {
            return java.net.URLEncoder.encode(nz(value), "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String body) throws Exception {
        Map<String, String> form = new LinkedHashMap<String, String>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** The order the app hands over: by its number, or (credit-card repayments) by the session it was made in. */
    private Order handedOrder(Map<String, String> in) {
        Order order = orders.get(nz(in.get("ORDNO")));
        if (order == null && notBlank(in.get("ORDERSESSION"))) {
            for (Order each : orders.values()) {
                if (in.get("ORDERSESSION").equals(each.session)) {
                    order = each;
                }
            }
        }
        return order;
    }

    private void integrateInit(Map<String, String> in, Account account, Reply reply) {
        Order order = handedOrder(in);
        if (account == null) {
            reply.fail("URM10001", "\u7528\u6237\u672a\u767b\u5f55");
        } else if (order == null) {
            reply.fail("ORD10001", "\u8ba2\u5355\u4e0d\u5b58\u5728");
        } else if (order.paidWith != null) {
            reply.fail("ORD10002", "\u8ba2\u5355\u5df2\u652f\u4ed8");
        } else {
            reply.put("MOBLNO", account.mobile);
            reply.put("REG", "1");
            reply.put("ORDERNO", order.orderNo);
            reply.put("ORDAMT", String.valueOf(order.amount));
            reply.put("GOODSNM", order.goods);
            reply.put("PAYWAY", "1110011");
            reply.put("PAYWAYGW", "0000011");
            reply.put("PAYPWDSTS", account.money().hasPayPassword() ? "0" : "2");
            reply.put("USERNPFLG", account.passwordFreeOn ? "1" : "0");
            reply.put("USERNPBAL", String.valueOf(account.passwordFreeLimit));
            reply.put("SYSNPFLG", "1");
            reply.put("SYSNPLMT", "50000");
            reply.put("COUPONSFLG", account.tickets.isEmpty() ? "0" : "1");
            reply.put("USEORDRAT", "50");
            reply.put("BONCNTLMT", "2");
            reply.put("STLBAL", String.valueOf(account.money().getBalanceFen()));
            for (Map<String, String> ticket : account.tickets) {
                reply.records("TICKET", ticket);
            }
        }
    }

    /** Decrypts PAYPSW with PAYKEY and compares it with the account's password. */
    private boolean passwordMatches(Map<String, String> in, Account account, String pswField, String keyField, Reply reply) {
        String password = decrypt(in.get(pswField), in.get(keyField));
        if (account.wrongPasswords >= 3) {
            reply.fail(PASSWORD_LOCKED, "\u652f\u4ed8\u5bc6\u7801\u5df2\u9501\u5b9a\uff0c\u8bf7\u91cd\u7f6e\u652f\u4ed8\u5bc6\u7801");
            return false;
        }
        if (password == null || !account.money().isPayPassword(password)) {
            account.wrongPasswords++;
            if (account.wrongPasswords >= 3) {
                reply.fail(PASSWORD_LOCKED, "\u652f\u4ed8\u5bc6\u7801\u5df2\u9501\u5b9a\uff0c\u8bf7\u91cd\u7f6e\u652f\u4ed8\u5bc6\u7801");
            } else {
                reply.fail(PASSWORD_WRONG, "\u652f\u4ed8\u5bc6\u7801\u9519\u8bef\uff0c\u8fd8\u53ef\u8f93\u5165" + (3 - account.wrongPasswords) + "\u6b21");
            }
            return false;
        }
        account.wrongPasswords = 0;
        return true;
    }

    private void checkPassword(Map<String, String> in, Account account, Reply reply) {
        if (account == null) {
            reply.fail("URM10001", "\u7528\u6237\u4e0d\u5b58\u5728");
        } else {
            passwordMatches(in, account, "PAYPSW", "PAYKEY", reply);
        }
    }

    private void payOrder(Map<String, String> in, Account account, Reply reply) {
        Order order = orders.get(nz(in.get("ORDNO")));
        if (account == null || order == null) {
            reply.fail("ORD10001", "\u8ba2\u5355\u6216\u7528\u6237\u4e0d\u5b58\u5728");
            return;
        }
        if (order.paidWith != null) {
            reply.fail("ORD10002", "\u8ba2\u5355\u5df2\u652f\u4ed8");
            return;
        }
        boolean withPassword = notBlank(in.get("PAYPSW"));
        String journalNo = nz(in.get("SMSJRNNO"));
        boolean smsOk = "3".equals(uplinkResults.get(journalNo)) || (notBlank(journalNo) ? nz(in.get("DYNSMS")).equals(smsByJournal.get(journalNo))
                : notBlank(in.get("DYNSMS")) && in.get("DYNSMS").equals(smsByMobile.get(notBlank(in.get("BNKMBLNO")) ? in.get("BNKMBLNO") : account.mobile)));
        if (withPassword && !passwordMatches(in, account, "PAYPSW", "PAYKEY", reply)) {
            return;
        }
        // a code sent with the payment is checked whether or not a password came too, before the card is looked up
        if (!smsOk && (notBlank(journalNo) || notBlank(in.get("DYNSMS")))) {
            reply.fail("PAY10005", "\u77ed\u4fe1\u9a8c\u8bc1\u7801\u9519\u8bef");
            return;
        } else if (!withPassword && !smsOk && (!account.passwordFreeOn || order.amount > account.passwordFreeLimit)) {
            reply.fail("PAY10003", "\u8bf7\u8f93\u5165\u652f\u4ed8\u5bc6\u7801");
            return;
        }
        long tickets = "1".equals(in.get("ISREDPACK")) ? toLong(in.get("REDPACK")) : 0;
        long ticketsHeld = 0;
        for (String part : nz(in.get("REDPACKNO")).split("!")) {
            if (part.contains("|")) {
                String id = part.substring(0, part.indexOf('|'));
                for (Map<String, String> ticket : account.tickets) {
                    if (id.equals(ticket.get("ID"))) {
                        ticketsHeld += toLong(ticket.get("MONEY"));
                    }
                }
            }
        }
        if (tickets > ticketsHeld) {
            reply.fail("PAY10004", "\u7535\u5b50\u5238\u4e0d\u8db3");
            return;
        }
        long fromAccount = yuanToFen(in.get("AC_CNY_AMT"));
        long fromCard = order.amount - tickets - fromAccount - yuanToFen(in.get("FUND_AMT"));
        if (fromAccount > account.money().getBalanceFen()) {
            reply.fail("PAY10001", "\u8d26\u6237\u4f59\u989d\u4e0d\u8db3");
            return;
        }
        Map<String, String> card = null;
        if (fromCard > 0) {
            card = findCard(account, in.get("BNKAGRCD"), in.get("BNKCRDNO"));
            if (card == null && smsOk && nz(in.get("BNKCRDNO")).matches("[0-9]{15,20}")) {
                card = bindCard(account, nz(in.get("BNKNO")), in.get("BNKCRDNO"), nz(in.get("CRDTYPE")));
            }
            if (card == null) {
                reply.fail("PAY10002", "\u8d26\u6237\u4f59\u989d\u4e0d\u8db3\uff0c\u8bf7\u9009\u62e9\u94f6\u884c\u5361\u652f\u4ed8");
                return;
            }
        } else if (fromCard < 0) {
            reply.fail("PAY10006", "\u652f\u4ed8\u91d1\u989d\u4e0e\u8ba2\u5355\u91d1\u989d\u4e0d\u7b26");
            return;
        }
        if (!paid(order, account, card == null ? "account" : card.get("BNKAGRCD"), reply)) {
            return;
        }
        account.money().debit(fromAccount);
        removeTickets(account, in.get("REDPACKNO"));
        if (!withPassword && !smsOk) {
            account.passwordFreeLimit -= order.amount;
        }
        reply.put("DRWTOLBAL", String.valueOf(account.money().getBalanceFen()));
        reply.put("DRWFRZBAL", "0");
    }

    /**
     * Tells the merchant; the order is paid once it accepts (a trade of the paying account, when
     * there is one, at the platform), else the reply carries its refusal (false).
     */
    private boolean paid(Order order, Account account, String paidWith, Reply reply) {
        String refused = notifyMerchant(order, paidWith);
        if (refused != null) {
            reply.fail("PAY10009", refused);
            return false;
        }
        order.paidWith = paidWith;
        if (account != null) {
            account.money().cashierPaid(order.orderNo, order.amount, order.goods);
        }
        Date now = new Date();
        order.payTime = new SimpleDateFormat("yyyyMMddHHmmss").format(now);
        if (order.callbackUrl != null) {
            reply.put("CALLBACKURL", order.callbackUrl);
        }
        reply.put("CALLBACKDATA", "ORDNO=" + order.orderNo);
        reply.put("ORDAMT", String.valueOf(order.amount));
        reply.put("USRPAYDT", order.payTime.substring(0, 8));
        reply.put("USRPAYTM", order.payTime.substring(8));
        return true;
    }

    private void removeTickets(Account account, String used) {
        for (String part : nz(used).split("!")) {
            if (part.contains("|")) {
                String id = part.substring(0, part.indexOf('|'));
                for (int i = account.tickets.size() - 1; i >= 0; i--) {
                    if (id.equals(account.tickets.get(i).get("ID"))) {
                        account.tickets.remove(i);
                    }
                }
            }
        }
    }

    private Map<String, String> findCard(Account account, String agreement, String cardNo) {
        for (Map<String, String> card : account.cards()) {
            if ((notBlank(agreement) && agreement.equals(card.get("BNKAGRCD")))
                    || (notBlank(cardNo) && cardNo.equals(card.get("CRDNO")))) {
                return card;
            }
        }
        return null;
    }

    /**
     * Makes a six-digit code for the phone (the account's, or BNKMBLNO/MBLNO) and a journal; a message that carries
     * SMSNEEDFLG (801580) gets the code only when it asks for one ("1").
     */
    private void sendSms(Map<String, String> in, Account account, Reply reply) {
        String mobile = notBlank(in.get("BNKMBLNO")) ? in.get("BNKMBLNO") : notBlank(in.get("MBLNO")) ? in.get("MBLNO")
                : account == null ? null : account.mobile;
        if (mobile == null) {
            reply.fail("SMS10001", "\u624b\u673a\u53f7\u7801\u4e3a\u7a7a");
            return;
        }
        String smsCode = String.format("%06d", random.nextInt(1000000));
        String journalNo = "J" + (++journal);
        if (!in.containsKey("SMSNEEDFLG") || "1".equals(in.get("SMSNEEDFLG"))) {
            smsByMobile.put(mobile, smsCode);
            smsByJournal.put(journalNo, smsCode);
        }
        reply.put("SMSJRNNO", journalNo);
        if (account != null) {
            Map<String, String> card = findCard(account, in.get("BNKAGRCD"), in.get("BNKCRDNO"));
            if (card != null) {
                reply.put("BNKAGRCD", card.get("BNKAGRCD"));
            }
        }
    }

    private void checkSms(Map<String, String> in, Account account, Reply reply) {
        String mobile = notBlank(in.get("MBLNO")) ? in.get("MBLNO") : account == null ? null : account.mobile;
        if (mobile == null || !nz(in.get("MSGPSW")).equals(smsByMobile.get(mobile))) {
            reply.fail("SMS10002", "\u77ed\u4fe1\u9a8c\u8bc1\u7801\u9519\u8bef");
        }
    }

    /** Pays by a card at the bank's gateway: the SMS code of the journal must match. */
    private void gatewayPay(Map<String, String> in, Account account, Reply reply) {
        Order order = orders.get(nz(in.get("ORDNO")));
        if (order == null || order.paidWith != null) {
            reply.fail("ORD10001", "\u8ba2\u5355\u4e0d\u5b58\u5728\u6216\u5df2\u652f\u4ed8");
        } else if (!nz(in.get("DYNSMS")).equals(smsByJournal.get(nz(in.get("SMSJRNNO"))))) {
            reply.fail("PAY10005", "\u77ed\u4fe1\u9a8c\u8bc1\u7801\u9519\u8bef");
        } else if (!nz(in.get("BNKCRDNO")).matches("[0-9]{15,20}")) {
            reply.fail("PAY10007", "\u94f6\u884c\u5361\u53f7\u6709\u8bef");
        } else if ("1".equals(in.get("CRDTYPE")) && (account == null || findCard(account, null, in.get("BNKCRDNO")) == null)
                && !cvv2(in.get("CVV2")).matches("[0-9]{3}")) {
            reply.fail("PAY10008", "\u4fe1\u7528\u5361\u4fe1\u606f\u6709\u8bef");
        } else {
            Map<String, String> card = account == null ? null : findCard(account, null, in.get("BNKCRDNO"));
            if (account != null && card == null) {
                card = bindCard(account, nz(in.get("BNKNO")), in.get("BNKCRDNO"), nz(in.get("CRDTYPE")));
            }
            if (!paid(order, account, card == null ? "gateway:" + in.get("BNKCRDNO") : card.get("BNKAGRCD"), reply)) {
                return;
            }
            if (order.callbackUrl != null) {
                reply.put("BACKURL", order.callbackUrl);
            }
            reply.put("BACKDATA", "ORDNO=" + order.orderNo);
        }
    }

    /**
     * A credit card's CVV2 as sent: plain digits, or one RSA block under the key given by 801590
     * (00 02, padding, 00, the digits), which is opened here with the private key.
     */
    private String cvv2(String sent) {
        String value = nz(sent);
        if (value.length() <= 4) {
            return value;
        }
        try {
            java.security.interfaces.RSAPrivateKey key = (java.security.interfaces.RSAPrivateKey) cvv2Keys.getPrivate();
            byte[] block = new BigInteger(value, 16).modPow(key.getPrivateExponent(), key.getModulus()).toByteArray();
            int start = 1;
            while (start < block.length && block[start] != 0) {
                start++;
            }
            return new String(block, start + 1, block.length - start - 1, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** Card number prefixes: bank and card type (0 debit, 1 credit). */
    private static final String[][] BINS = { { "6222", "0102", "0" }, { "6225", "0102", "1" }, { "6227", "0105", "0" },
            { "4392", "0105", "1" }, { "6226", "0308", "0" } };

    /** Which bank issued a card number and whether it can pay quickly / at the gateway (801212). */
    /** From this amount (fen) up, a large quick payment is confirmed by an SMS the bank phone sends (uplink). */
    public static final long UPLINK_AMOUNT = 100000;
    public static final String UPLINK_PORT = "1065800099";
    /** Uplink journals: the answer the captcha shows, the phone it must come from, and the result (3 right, 1 wrong). */
    private final Map<String, String> uplinkAnswers = new ConcurrentHashMap<String, String>();
    private final Map<String, String> uplinkPhones = new ConcurrentHashMap<String, String>();
    private final Map<String, String> uplinkResults = new ConcurrentHashMap<String, String>();

    private void uplinkChallenge(Map<String, String> in, Account account, Reply reply) {
        String journalNo = "U" + (++journal);
        uplinkAnswers.put(journalNo, String.format("%04d", random.nextInt(10000)));
        uplinkPhones.put(journalNo, notBlank(in.get("BNKMBLNO")) ? in.get("BNKMBLNO") : account == null ? "" : account.mobile);
        reply.put("SMSJRNNO", journalNo);
        reply.put("RELSMSTYP", "1");
        reply.put("SMS_PORT", UPLINK_PORT);
        reply.put("CAPTCHA_URL", getBaseUrl() + "captcha/" + journalNo);
        Map<String, String> card = account == null ? null : findCard(account, in.get("BNKAGRCD"), in.get("BNKCRDNO"));
        if (card != null) {
            reply.put("BNKAGRCD", card.get("BNKAGRCD"));
        }
    }

    /** The answer the captcha image of a journal shows, as the user would read it. */
    public String uplinkAnswer(String journalNo) {
        return uplinkAnswers.get(journalNo);
    }

    /** A phone texts the uplink port: the latest journal of that phone is answered right or wrong. */
    public synchronized void receiveUplinkSms(String fromMobile, String port, String text) {
        String latest = null;
        for (Map.Entry<String, String> e : uplinkPhones.entrySet()) {
            if (e.getValue().equals(fromMobile) && UPLINK_PORT.equals(port) && !uplinkResults.containsKey(e.getKey())
                    && (latest == null || e.getKey().compareTo(latest) > 0)) {
                latest = e.getKey();
            }
        }
        if (latest != null) {
            uplinkResults.put(latest, nz(text).trim().equals(uplinkAnswers.get(latest)) ? "3" : "1");
        }
    }

    /** The captcha image (PNG) of a journal: its answer drawn in black on white. */
    private byte[] captcha(String journalNo) throws Exception {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(80, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(java.awt.Color.BLACK);
        g.drawString(nz(uplinkAnswers.get(journalNo)), 10, 20);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private void cardBin(Map<String, String> in, Reply reply) {
        String cardNo = nz(in.get("BNKCRDNO"));
        for (String[] bin : BINS) {
            if (cardNo.startsWith(bin[0])) {
                String supported = "";
                for (String[] bank : BANKS) {
                    if (bank[0].equals(bin[1])) {
                        supported = bank[2];
                    }
                }
                boolean may = "3".equals(supported) || ("1".equals(supported) && "0".equals(bin[2]));
                reply.put("MAYQUICK", may ? "1" : "0");
                reply.put("MAYWG", may ? "1" : "0");
                reply.put("BNKNO", bin[1]);
                reply.put("CRDTYPE", bin[2]);
                Map<String, String> rec = new LinkedHashMap<String, String>();
                rec.put("BNKNO", bin[1]);
                rec.put("BANKNAME", bankName(bin[1]));
                rec.put("CRDTYPE", bin[2]);
                rec.put("BINDTYPE", "0");
                rec.put("BINDFLAG", "2");
                rec.put("SMSTYP", "2");
                rec.put("SIGNCVV", "1".equals(bin[2]) ? "2" : "0");
                rec.put("SIGNEXPDT", "1".equals(bin[2]) ? "2" : "0");
                reply.records("QPREC", rec);
                return;
            }
        }
        reply.fail("CRD10001", "\u65e0\u6cd5\u8bc6\u522b\u8be5\u94f6\u884c\u5361");
    }

    private void queryAgreement(Map<String, String> in, Account account, Reply reply) {
        Map<String, String> card = account == null ? null : findCard(account, null, in.get("BNKCRDNO"));
        reply.put("BNKNO", nz(in.get("BNKNO")));
        reply.put("BANKNAME", bankName(in.get("BNKNO")));
        reply.put("CRDTYPE", nz(in.get("CRDTYPE")));
        if (card != null) {
            reply.put("BINDFLAG", "1");
            reply.put("BNKAGRCD", card.get("BNKAGRCD"));
            reply.put("IDNO", nz(account.idNo));
            reply.put("USRCNM", nz(account.name));
        } else {
            reply.put("BINDFLAG", "0");
        }
    }

    private void passwordFree(Map<String, String> in, Account account, Reply reply) {
        if (account == null) {
            reply.fail("URM10001", "\u7528\u6237\u4e0d\u5b58\u5728");
        } else if (passwordMatches(in, account, "PAYPSW", "PAYKEY", reply)) {
            account.passwordFreeOn = "1".equals(in.get("OPRFLG"));
            account.passwordFreeLimit = account.passwordFreeOn ? toLong(in.get("USERNPLMT")) : 0;
        }
    }

    private void resetPreCheck(Account account, Reply reply) {
        if (account == null) {
            reply.fail("URM10001", "\u7528\u6237\u4e0d\u5b58\u5728");
            return;
        }
        List<Map<String, String>> cards = account.cards();
        reply.put("SETFLG", account.question == null && cards.isEmpty() ? "Y" : "N");
        reply.put("QUES1", nz(account.question));
        reply.put("SECMBL", account.mobile);
        reply.put("IDNOFLAG", account.idNo == null ? "1" : "0");
        if (!cards.isEmpty()) {
            reply.put("CARDNO", cards.get(0).get("CRDNO"));
            reply.put("BNKNAME", cards.get(0).get("BANKNAME"));
        }
    }

    /** Sets the new payment password once the reset condition is met (SMS code or answer). */
    private void resetPassword(Map<String, String> in, Account account, Reply reply) {
        if (account == null) {
            reply.fail("URM10001", "\u7528\u6237\u4e0d\u5b58\u5728");
            return;
        }
        String sent = smsByMobile.get(account.mobile);
        boolean smsOk = sent != null && (sent.equals(in.get("MBLCHKNO")) || sent.equals(in.get("CHKNO")));
        boolean answerOk = account.answer != null && account.answer.equals(in.get("ANS1"));
        boolean idOk = account.idNo != null && account.idNo.equalsIgnoreCase(nz(in.get("IDNO")));
        boolean firstSet = !account.money().hasPayPassword() && "0".equals(in.get("MDFTYP"));
        if (!smsOk && !answerOk && !idOk && !firstSet) {
            reply.fail("URM20060", "\u9a8c\u8bc1\u4fe1\u606f\u6709\u8bef\uff0c\u8bf7\u91cd\u65b0\u9a8c\u8bc1");
            return;
        }
        String password = decrypt(in.get("NEWPAYPSWD"), in.get("NEWPAYKEY"));
        if (password == null || !password.matches("[0-9]{6}")) {
            reply.fail("URM20061", "\u65b0\u652f\u4ed8\u5bc6\u7801\u683c\u5f0f\u6709\u8bef");
            return;
        }
        account.money().setPayPassword(password);
        account.wrongPasswords = 0;
        smsByMobile.remove(account.mobile);
    }

    /** Undoes IPOSApplication.encryptPayPwd: AES/ECB with the MD5 of the key, hex text. */
    static String decrypt(String hex, String key) {
        if (hex == null || key == null || hex.length() == 0) {
            return null;
        }
        try {
            byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            byte[] data = new BigInteger("10" + hex, 16).toByteArray();
            byte[] cipherText = new byte[hex.length() / 2];
            System.arraycopy(data, data.length - cipherText.length, cipherText, 0, cipherText.length);
            return new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String bankName(String bankNo) {
        for (String[] bank : BANKS) {
            if (bank[0].equals(bankNo)) {
                return bank[1];
            }
        }
        return "";
    }

    private static long yuanToFen(String yuan) {
        if (!notBlank(yuan)) {
            return 0;
        }
        return new BigDecimal(yuan.trim()).movePointRight(2).longValue();
    }

    private static long toLong(String text) {
        try {
            return Long.parseLong(nz(text).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean notBlank(String text) {
        return text != null && text.trim().length() > 0;
    }

    private static String nz(String text) {
        return text == null ? "" : text;
    }

    private static Map<String, String> children(Element root, String name) {
        Map<String, String> values = new LinkedHashMap<String, String>();
        NodeList list = root.getElementsByTagName(name);
        if (list.getLength() > 0) {
            NodeList nodes = list.item(0).getChildNodes();
            for (int i = 0; i < nodes.getLength(); i++) {
                Node node = nodes.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    values.put(node.getNodeName(), node.getTextContent());
                }
            }
        }
        return values;
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The answer being built. */
    private static class Reply {
        String code = OK;
        String error = "";
        final StringBuilder body = new StringBuilder();

        void fail(String code, String error) {
            this.code = code;
            this.error = error;
        }

        void put(String name, String value) {
            body.append('<').append(name).append('>').append(escape(value)).append("</").append(name).append('>');
        }

        void records(String name, Map<String, String> record) {
            body.append('<').append(name).append('>');
            for (Map.Entry<String, String> e : record.entrySet()) {
                put(e.getKey(), e.getValue());
            }
            body.append("</").append(name).append('>');
        }

        String toXml(String txnCode) {
            String fields = OK.equals(code) ? body.toString() : "";
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ROOT><HEAD><TXNCD>" + escape(txnCode) + "</TXNCD><RSPCD>" + code
                    + "</RSPCD></HEAD><BODY><ERRORINFO>" + escape(error) + "</ERRORINFO>" + fields + "</BODY></ROOT>";
        }

        private static String escape(String value) {
            return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        }
    }
}
