// Stand-in for the wallet platform server (MocamProtocol.serverBaseUrl): answers the app's XML posts on 127.0.0.1 from its own accounts and handlers.
package com.cmcc.standin;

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
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The wallet platform as the app's request layer talks to it. Two kinds of request arrive:
 * <ul>
 * <li>at BASE + "pay/" + code, a ROOT with HEAD (TXNCD, MBLNO, SESSIONID, SEID, REQTM and, for
 * signed requests, SIGN) and BODY (the request's fields), as PayRequestBuilder writes it. The
 * answer is ROOT/HEAD/RSPCD ("000000" is success) and ROOT/BODY with the fields the tasks read; a
 * refusal also carries BODY/RSPCD and BODY/ERRORINFO, where ProtocolTask reads its text;</li>
 * <li>at BASE + MocamProtocol.servletPath, a simota:... request as MocamProtocol writes it (its
 * fields as child elements), answered with ExecStatus/StatusCode ("0" is success) and
 * StatusDescription.</li>
 * </ul>
 * Accounts are keyed by the SIM's IMSI hash. An account is made by the registration SMS (the SMS
 * centre hands it on through receiveSms) and then logs in by SMS number (ENTRY 10) or by the token
 * that login handed out (ENTRY 11); each login opens a new session, and requests that need one
 * are refused with CLI99993 when their SESSIONID is not the account's. Money and screen requests
 * go on to WalletMoneyHandler and WalletScreensHandler. start() starts the one server and returns
 * its address, which the app takes as MocamProtocol.serverBaseUrl.
 */
public final class WalletPlatformServer {
    public static final String OK = "000000";
    public static final String NO_SESSION = "CLI99993";
    public static final String BAD_SIGN = "CLI99998";
    /** No account for the SIM (ProtocolTask reads CLI90001 as "not opened"). */
    public static final String NOT_REGISTERED = "CLI90001";
    /** The login token is no longer the account's (ProtocolTask reads CLI90000: register again). */
    public static final String BAD_TOKEN = "CLI90000";
    public static final String UNKNOWN = "SYS00001";
    public static final String PAY_PATH = "pay/";

    /** Requests answered here rather than by the money and screen handlers. */
    public static final int LOGIN = 2201194;
    public static final int VERSION = 2100002;
    public static final int SECURITY_SETTINGS = 2202052;
    /** Keeps the face feature and gesture the wallet uploads (signed), which SECURITY_SETTINGS answers at the next login. */
    public static final int SECURITY_UPLOAD = 2202050;
    public static final int INIT = 2201100;
    public static final int BALANCE = 2201120;
    public static final int STATUS = 2201001;
    public static final int PICTURE_UPLOAD = 2201200;
    public static final int PASSWORD_KEY = 2201002;
    public static final int FINANCE_BALANCE = 2201560;
    public static final int FINANCE_RECHARGE = 2201340;
    public static final int FINANCE_WITHDRAW = 2201810;
    public static final int FINANCE_BANK_LIST = 2201504;
    public static final int USER_INFO = 2203028;
    public static final int BIND_PHONE = 2203032;
    /** One card application by APPAID (TsmInfoTask.INFO), and only its install state on the caller's SE (TsmInfoTask.STATUS). */
    public static final int CARD_INFO = 2203024;
    public static final int CARD_STATUS = 2203026;
    /** The push service's ids of the phone (PUSHUSERID, OTHERID: its channel), which the platform pushes to. */
    public static final int PUSH_BIND = 2201195;

    /** A registered wallet user. */
    public static final class Account {
        public final String imsi;
        public final String mobile;
        public String token;
        public String sessionId;
        public String userName = "";
        public String idNumber = "";
        public String faceFeature = "";
        public String patternLock = "";
        public String pushUserId;
        public String pushChannelId;
        public int logins;

        Account(String imsi, String mobile) {
            this.imsi = imsi;
            this.mobile = mobile;
        }
    }

    private static WalletPlatformServer instance;

    private final HttpServer server;
    private final String baseUrl;
    private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
    /** Registration SMS received, by the SMS number the app chose: {imsi, mobile}. */
    private final Map<String, String[]> registrations = new LinkedHashMap<String, String[]>();
    private final List<String> requestLog = new ArrayList<String>();
    private final Map<String, byte[]> pictures = new LinkedHashMap<String, byte[]>();
    private WalletMoneyHandler money;
    /** The money accounts, by mobile number. */
    private final Map<String, WalletMoneyHandler> moneyByMobile = new LinkedHashMap<String, WalletMoneyHandler>();
    private final WalletScreensHandler screens;
    /** The latest release of the wallet: its version code and name, and the apk served at CLIENT_APK. */
    private int latestVersion = 1;
    private String latestVersionName = "1.0";
    private byte[] latestApk = new byte[0];
    static final String CLIENT_APK = "client.apk";
    /** The wallet's security domain on the secure element (MocamApp.RID), under which the TSM reports the SE's space. */
    static final String ISD_AID = "D1560001010001600000000100000000";
    /** The card categories and the card catalogue: AID, name, category, issue date and, for a card with a client app, its package and class. */
    static final String[] CATEGORIES = {"交通卡", "银行卡", "会员卡"};
    static final String[][] CATALOG = {
        {"A00000033301010101", "城市一卡通", "1", "2013-05-20"},
        {"A00000033301010102", "手机钱包卡", "2", "2013-09-01"},
        {"A00000033301010103", "商户会员卡", "3", "2014-01-15"},
        {"A00000033301010104", "和包电子券卡", "3", "2014-06-18", "com.talretix.coupon", "com.talretix.coupon.main_activity.ElectronicMainActivity"},
    };
    /** The secure element's space (bytes of RAM and NVM) and what each catalogue card takes of it (RAM, NVM), in the
     *  catalogue's order: the member card needs more NVM than the SE has left once two other cards are on it. */
    static final long SE_RAM = 4096;
    static final long SE_NVM = 327680;
    static final long[][] CARD_SPACE = {{256, 32768}, {256, 32768}, {512, 294912}, {256, 32768}};
    /** TSM sessions by SEID. */
    private final Map<String, String> tsmSessions = new LinkedHashMap<String, String>();
    /** AIDs of the cards installed on each SE, by SEID. */
    private final Map<String, List<String>> installed = new LinkedHashMap<String, List<String>>();

    private WalletPlatformServer() throws java.io.IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        screens = new WalletScreensHandler(baseUrl);
        server.createContext("/", exchange -> {
            try {
                answer(exchange);
            } catch (Exception e) {
                byte[] text = ("stand-in failure: " + e).getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(500, text.length);
                exchange.getResponseBody().write(text);
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    /** Starts the server once and returns its address, e.g. "http://127.0.0.1:40123/". */
    public static synchronized String start() {
        if (instance == null) {
            try {
                instance = new WalletPlatformServer();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance.baseUrl;
    }

    /** The running server (start() first). */
    public static synchronized WalletPlatformServer get() {
        start();
        return instance;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public WalletScreensHandler screens() {
        return screens;
    }

    /** The money handler of the account registered last (a new account starts with its own), or null before one registers. */
    public synchronized WalletMoneyHandler money() {
        return money;
    }

    public synchronized void setLatestVersion(int versionCode, String versionName, byte[] apk) {
        latestVersion = versionCode;
        latestVersionName = versionName;
        latestApk = apk;
    }

    private synchronized byte[] latestApk() {
        return latestApk;
    }

    /** TXNCDs (or simota request names) received, oldest first. */
    public synchronized List<String> requests() {
        return new ArrayList<String>(requestLog);
    }

    public synchronized Account account(String imsi) {
        return accounts.get(imsi);
    }

    /**
     * The SMS centre's side: a text sent by fromMobile to the platform's number. A registration
     * text names the SMS number the app chose and the SIM's IMSI hash ("ZC#smsNo#imsi").
     */
    public synchronized void receiveSms(String fromMobile, String text) {
        String[] parts = text.trim().split("#");
        if (parts.length == 3 && parts[0].equals("ZC")) {
            registrations.put(parts[1], new String[] {parts[2], fromMobile});
        }
    }

    /** Opens an account directly, as a registration SMS would; returns its login token. */
    public synchronized String register(String imsi, String mobile) {
        Account account = accounts.get(imsi);
        if (account == null || !account.mobile.equals(mobile)) {
            account = new Account(imsi, mobile);
            accounts.put(imsi, account);
            // a new account starts with no money, cards, trades or pay password
            money = null;
        }
        account.token = UUID.randomUUID().toString().replace("-", "");
        if (money == null) {
            money = new WalletMoneyHandler(mobile, 0);
            moneyByMobile.put(mobile, money);
        }
        return account.token;
    }

    /**
     * The one money account of a mobile number (balance, pay password, bound cards), which the
     * cashier and the module servers read and change; a number no phone registered here (a payee)
     * gets an empty one.
     */
    public synchronized WalletMoneyHandler money(String mobile) {
        WalletMoneyHandler found = moneyByMobile.get(mobile);
        if (found == null) {
            found = new WalletMoneyHandler(mobile, 0);
            moneyByMobile.put(mobile, found);
        }
        return found;
    }

    /** Whether the platform holds a money account for the number. */
    public synchronized boolean hasMoney(String mobile) {
        return moneyByMobile.containsKey(mobile);
    }

    /** The mobile number of the account whose session this is (the one the app sends to every server), or null. */
    public synchronized String mobileOfSession(String sessionId) {
        Account account = sessionAccount(sessionId);
        return account == null ? null : account.mobile;
    }

    // ---- HTTP ----

    private void answer(HttpExchange exchange) throws Exception {
        byte[] request = readAll(exchange.getRequestBody());
        String path = exchange.getRequestURI().getPath();
        byte[] file = "GET".equals(exchange.getRequestMethod()) ? (path.equals("/" + CLIENT_APK) ? latestApk() : screens.file(path)) : null;
        if (file != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, file.length);
            exchange.getResponseBody().write(file);
            return;
        }
        if ("GET".equals(exchange.getRequestMethod())) {
            answerPicture(exchange, path.substring(1));
            return;
        }
        if (path.equals("/cashier/notify")) {
            // the cashier's notice that an order made here was paid (form ORDNO, PAYTYPE, AGRNO), answered as merchants do
            // by the account that made it (the address it gave names its number, MBLNO)
            String form = new String(request, StandardCharsets.UTF_8);
            boolean accepted = money(formField(exchange.getRequestURI().getRawQuery(), "MBLNO")).phoneOrderPaid(formField(form, "ORDNO"), formField(form, "PAYTYPE"), formField(form, "AGRNO"));
            byte[] bytes = ("<ROOT><RESULT_CODE>" + (accepted ? "0000" : "0001") + "</RESULT_CODE><RESULT_MESSAGE>"
                    + (accepted ? "\u652f\u4ed8\u6210\u529f" : "\u8ba2\u5355\u4e0d\u5b58\u5728\u6216\u5df2\u652f\u4ed8")
                    + "</RESULT_MESSAGE></ROOT>").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            return;
        }
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(request));
        Element root = document.getDocumentElement();
        String reply = path.startsWith("/" + PAY_PATH) ? answerPay(root) : answerTsm(root);
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String formField(String form, String name) throws java.io.UnsupportedEncodingException {
        for (String pair : form.split("&")) {
            if (pair.startsWith(name + "=")) {
                return java.net.URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String localName(Node node) {
        String name = node.getNodeName();
        int colon = name.indexOf(':');
        return colon >= 0 ? name.substring(colon + 1) : name;
    }

    private static Element child(Element parent, String name) {
        if (parent == null) {
            return null;
        }
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node instanceof Element && localName(node).equalsIgnoreCase(name)) {
                return (Element) node;
            }
        }
        return null;
    }

    private static Map<String, String> fields(Element parent) {
        Map<String, String> fields = new TreeMap<String, String>();
        if (parent != null) {
            NodeList nodes = parent.getChildNodes();
            for (int i = 0; i < nodes.getLength(); i++) {
                Node node = nodes.item(i);
                if (node instanceof Element) {
                    fields.put(localName(node), node.getTextContent());
                }
            }
        }
        return fields;
    }

    // ---- pay requests ----

    /** The signature PayRequestBuilder puts in HEAD/SIGN: SHA-1 of code, session and fields. */
    public static String sign(String code, String sessionId, Map<String, String> body) {
        StringBuilder sb = new StringBuilder(code).append('|').append(sessionId == null ? "" : sessionId);
        for (Map.Entry<String, String> field : new TreeMap<String, String>(body).entrySet()) {
            sb.append('|').append(field.getKey()).append('=').append(field.getValue());
        }
        return hex("SHA-1", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The digest of the bytes in upper-case hex. */
    private static String hex(String algorithm, byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(bytes)) {
                hex.append(String.format("%02X", b & 0xFF));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private synchronized String answerPay(Element root) {
        Map<String, String> head = fields(child(root, "HEAD"));
        Map<String, String> body = fields(child(root, "BODY"));
        String codeText = head.get("TXNCD");
        requestLog.add(codeText);
        int code;
        try {
            code = Integer.parseInt(codeText);
        } catch (Exception e) {
            return payAnswer(codeText, UNKNOWN, "缺少交易码", "");
        }
        if (head.containsKey("SIGN") && !sign(codeText, head.get("SESSIONID"), body).equals(head.get("SIGN"))) {
            return payAnswer(codeText, BAD_SIGN, "签名校验失败", "");
        }
        switch (code) {
        case LOGIN:
            return login(codeText, body);
        case VERSION:
            return payAnswer(codeText, OK, "", element("FORCEVERID", "0") + element("LATESTVERID", "" + latestVersion)
                    + element("HASHID", hex("MD5", latestApk)) + element("LATESTVERDESC", latestVersionName) + element("DOWNLOADURL", baseUrl + CLIENT_APK)
                    + element("PACKAGESIZE", "" + latestApk.length));
        default:
            break;
        }
        Account account = sessionAccount(head.get("SESSIONID"));
        if (account == null) {
            return payAnswer(codeText, NO_SESSION, "会话已过期，请重新登录", "");
        }
        // money requests go to the session's own account, whoever registered last
        WalletMoneyHandler money = money(account.mobile);
        WalletMoneyHandler.Answer answer;
        switch (code) {
        case SECURITY_SETTINGS:
            return payAnswer(codeText, OK, "", element("FACE_FEATURE", account.faceFeature)
                    + element("PATTERN_LOCK", account.patternLock));
        case SECURITY_UPLOAD:
            account.faceFeature = body.containsKey("FACE_FEATURE") ? body.get("FACE_FEATURE") : "";
            account.patternLock = body.containsKey("PATTERN_LOCK") ? body.get("PATTERN_LOCK") : "";
            return payAnswer(codeText, OK, "", element("DOFLG", body.get("DOFLG")));
        case PICTURE_UPLOAD: {
            String name = "pictures/" + (pictures.size() + 1) + ".jpg";
            pictures.put(name, java.util.Base64.getMimeDecoder().decode(body.containsKey("PICTURE") ? body.get("PICTURE") : ""));
            return payAnswer(codeText, OK, "", element("HEADURL", baseUrl + name));
        }
        case INIT:
            answer = money.bankList();
            break;
        case FINANCE_BANK_LIST:
            answer = money.autoPayPlan();
            break;
        case BALANCE:
        case FINANCE_BALANCE:
            answer = money.balance();
            break;
        case FINANCE_RECHARGE:
            answer = money.recharge(body);
            break;
        case FINANCE_WITHDRAW:
            answer = money.withdraw(body);
            break;
        case PASSWORD_KEY:
            return payAnswer(codeText, OK, "", element("PKVALUE", money.passwordKey()));
        case USER_INFO:
            return payAnswer(codeText, OK, "", element("USRNM", account.userName)
                    + element("USERIDNUMBER", account.idNumber) + element("MBLNO", account.mobile));
        case PUSH_BIND:
            account.pushUserId = body.get("PUSHUSERID");
            account.pushChannelId = body.get("OTHERID");
            return payAnswer(codeText, OK, "", "");
        case BIND_PHONE: {
            String mobile = body.get("NEWMBLNO");
            if (mobile == null || !mobile.matches("1[0-9]{10}")) {
                return payAnswer(codeText, WalletMoneyHandler.BAD_REQUEST, "手机号码不正确", "");
            }
            Account moved = new Account(account.imsi, mobile);
            moved.token = account.token;
            moved.sessionId = account.sessionId;
            moved.userName = account.userName;
            moved.idNumber = account.idNumber;
            moved.logins = account.logins;
            accounts.put(account.imsi, moved);
            return payAnswer(codeText, OK, "", element("MBLNO", mobile));
        }
        case CARD_INFO:
        case CARD_STATUS:
            return cardInfo(codeText, code == CARD_INFO, head.get("SEID"), body.get("APPAID"));
        case STATUS:
            return payAnswer(codeText, OK, "", element("MBLNO", account.mobile) + element("LOGINS", "" + account.logins)
                    + money.balances());
        case WalletScreensHandler.SCAN_ORDER:
            answer = screens.scanOrder(body, money);
            break;
        default:
            answer = money.handle(code, body);
            if (answer == null) {
                answer = screens.handle(code, body);
            }
            break;
        }
        if (answer == null) {
            return payAnswer(codeText, UNKNOWN, "不支持的交易" + codeText, "");
        }
        return payAnswer(codeText, answer.code, answer.message, answer.body);
    }

    /**
     * A catalogue card (APPAID) and its state on the caller's SE (APPSTATUS as AppInfo reads it: 1
     * installed, 0 not); INFO adds its name, category and how many secure elements hold it.
     */
    private String cardInfo(String code, boolean info, String seid, String aid) {
        for (String[] card : CATALOG) {
            if (card[0].equals(aid)) {
                int holders = 0;
                for (List<String> apps : installed.values()) {
                    holders += apps.contains(aid) ? 1 : 0;
                }
                String state = element("APPAID", aid) + element("APPSTATUS", seid != null && installedApps(seid).contains(aid) ? "1" : "0");
                return payAnswer(code, OK, "", !info ? state : state + element("APPNAME", card[1])
                        + element("APPCLASSIFYNAME", CATEGORIES[Integer.parseInt(card[2]) - 1]) + element("DOWNLOADCOUNT", "" + holders));
            }
        }
        return payAnswer(code, WalletMoneyHandler.BAD_REQUEST, "没有找到该卡片应用", "");
    }

    private Account sessionAccount(String sessionId) {
        if (sessionId == null || sessionId.length() == 0) {
            return null;
        }
        for (Account account : accounts.values()) {
            if (sessionId.equals(account.sessionId)) {
                return account;
            }
        }
        return null;
    }

    /** ENTRY 10: first login after the registration SMS; ENTRY 11: login with the token. */
    private String login(String code, Map<String, String> body) {
        String imsi = body.get("IMSI");
        String entry = body.get("ENTRY");
        Account account = accounts.get(imsi);
        if ("10".equals(entry)) {
            String[] registration = registrations.get(body.get("SMSNO"));
            if (registration == null || !registration[0].equals(imsi)) {
                return payAnswer(code, NOT_REGISTERED, "未收到注册短信", "");
            }
            register(imsi, registration[1]);
            account = accounts.get(imsi);
        } else if (account == null || account.token == null || !account.token.equals(body.get("TOKEN"))) {
            return payAnswer(code, BAD_TOKEN, "登录已过期，请重新注册", "");
        }
        account.sessionId = UUID.randomUUID().toString().replace("-", "");
        account.logins++;
        String date = new SimpleDateFormat("yyyyMMdd").format(new Date());
        return payAnswer(code, OK, "", element("SESSIONID", account.sessionId) + element("TOKEN", account.token)
                + element("MBLNO", account.mobile) + element("USRNM", account.userName)
                + element("USERIDNUMBER", account.idNumber) + element("RELFLG", account.userName.length() > 0 ? "1" : "3")
                // PAYPSWDSTS 1: set (PAYPSWDSETFLAG not N) or change (N) the pay password first
                + element("PAYPSWDSTS", money(account.mobile).hasPayPassword() ? "0" : "1")
                + element("PAYPSWDSETFLAG", money(account.mobile).hasPayPassword() ? "N" : "Y") + element("AGRFLG", "1")
                + element("HEADURL", "") + element("ACDATE", date) + "<UPDATEINFO></UPDATEINFO>");
    }

    static String element(String name, String value) {
        return "<" + name + ">" + escape(value == null ? "" : value) + "</" + name + ">";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String payAnswer(String code, String result, String message, String body) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ROOT><HEAD>");
        sb.append(element("TXNCD", code)).append(element("RSPCD", result)).append(element("RSPMSG", message));
        sb.append("</HEAD><BODY>");
        if (!OK.equals(result)) {
            sb.append(element("RSPCD", result)).append(element("ERRORINFO", message));
        }
        sb.append(body == null ? "" : body).append("</BODY></ROOT>");
        return sb.toString();
    }

    // ---- TSM requests ----

    private synchronized String answerTsm(Element root) {
        String request = localName(root);
        requestLog.add(request);
        Map<String, String> fields = fields(root);
        String response = request.endsWith("Request") ? request.substring(0, request.length() - 7) + "Response"
                : request + "Response";
        if (request.equals("ApplicationListRequest") && "2".equals(fields.get("IsDowloaded"))) {
            return tsmAnswer(response, 0, "", screens.downloadableApps(fields));
        }
        if (request.equals("CardCheckRequest")) {
            String seid = fields.get("SEID");
            boolean known = seid != null && seid.trim().length() > 0;
            return tsmAnswer(response, known ? 0 : 1, known ? "" : "未检测到安全芯片",
                    known ? tsmElement("SEID", seid.trim()) : "");
        }
        if (request.equals("LoginRequest")) {
            return tsmLogin(response, fields);
        }
        if (request.equals("ApplicationListRequest")) {
            return applicationList(response, fields);
        }
        if (request.equals("GetInformationRequest") && "100015".equals(fields.get("CommandID"))) {
            String app = screens.clientAppOfType(fields.get("AppAID"));
            return tsmAnswer(response, app != null ? 0 : 1, app != null ? "" : "没有该类型的客户端应用", app != null ? app : "");
        }
        if (request.equals("GetInformationRequest")) {
            return applicationInformation(response, fields);
        }
        if (request.equals("ExecAPDUsRequest")) {
            return execApdus(response, root, fields);
        }
        return tsmAnswer(response, 1, "不支持的请求" + request, "");
    }

    /**
     * The TSM login after the wallet login: the SIM's account (IMSI hash) must be registered and,
     * when the app sends the login token, hold it. Answers the account's session (the one the
     * platform checks, so a re-login renews the wallet's) and, for an SE with an id, the wallet's
     * security domain on it (with the space left on it), the card categories and the cards installed on it.
     */
    private String tsmLogin(String response, Map<String, String> fields) {
        Account account = accounts.get(fields.get("IMSI"));
        String token = fields.get("Token");
        String seid = fields.get("SEID");
        if (account == null) {
            return tsmAnswer(response, 1, "用户未注册", "");
        }
        if (token != null && !token.equals(account.token)) {
            return tsmAnswer(response, 1, "登录已过期，请重新登录", "");
        }
        // one session: the TSM login hands the account's platform session on (the wallet keeps it), or opens the account's next one
        if (account.sessionId == null) {
            account.sessionId = UUID.randomUUID().toString().replace("-", "");
        }
        String sessionId = account.sessionId;
        if (seid == null || seid.length() == 0) {
            // no SE: the session, the wallet's domain with no space and no cards (the app stores both lists)
            return tsmAnswer(response, 0, "", tsmElement("SessionId", sessionId) + "<simota:SDInfoList><simota:SDInfo>"
                    + tsmElement("SDAID", ISD_AID) + spaceInfo("AvailableSpaceInfo", 0, 0) + spaceInfo("TotalSpaceInfo", 0, 0)
                    + "</simota:SDInfo></simota:SDInfoList>" + appList(null, new ArrayList<String>(), 0, 0));
        }
        tsmSessions.put(seid, sessionId);
        StringBuilder body = new StringBuilder(tsmElement("SessionId", sessionId));
        body.append("<simota:SDInfoList><simota:SDInfo>").append(tsmElement("SDAID", ISD_AID))
                .append(tsmElement("SDName", "wallet")).append(tsmElement("AppProvider", "wallet"))
                .append(tsmElement("AppStatus", "1")).append(tsmElement("IsIncludeApp", installedApps(seid).isEmpty() ? "0" : "1"))
                .append(tsmElement("SpaceType", "1"))
                .append(spaceInfo("AvailableSpaceInfo", SE_RAM - used(seid, 0), SE_NVM - used(seid, 1)))
                .append(spaceInfo("TotalSpaceInfo", SE_RAM, SE_NVM)).append("</simota:SDInfo></simota:SDInfoList>");
        body.append("<simota:AppClassifyList>");
        for (int i = 0; i < CATEGORIES.length; i++) {
            body.append("<simota:AppClassify>").append(tsmElement("AppClassifyID", "" + (i + 1)))
                    .append(tsmElement("AppClassifyName", CATEGORIES[i])).append(tsmElement("AppClassifyIconURL", ""))
                    .append("</simota:AppClassify>");
        }
        body.append("</simota:AppClassifyList><simota:ClientCertHashList></simota:ClientCertHashList>");
        List<String> listed = new ArrayList<String>(installedApps(seid));
        listed.addAll(ordered(seid));
        body.append(appList(seid, listed, 0, CATALOG.length));
        // a card queued for this SE comes with its install script in this session, which the app writes and answers as execApdus reads
        List<String> queued = queued(seid);
        if (!queued.isEmpty()) {
            body.append(openScript(sessionId, seid, queued.remove(0), "100101"));
        }
        return tsmAnswer(response, 0, "", body.toString());
    }

    /**
     * A page (PageSize, PageNumber counted from 1; 0 asks for the first) of the card catalogue, or of
     * one category (QueryCondition "AppClassifyID=n"), with each card's state on the caller's SE.
     * The answer's PageNumber is the next page to ask for, 0 when this page is the last.
     */
    private String applicationList(String response, Map<String, String> fields) {
        String seid = fields.get("SEID");
        int pageSize = fields.containsKey("PageSize") ? Integer.parseInt(fields.get("PageSize")) : CATALOG.length;
        int page = Math.max(1, fields.containsKey("PageNumber") ? Integer.parseInt(fields.get("PageNumber")) : 1);
        String condition = fields.get("QueryCondition");
        List<String> all = new ArrayList<String>();
        for (String[] card : CATALOG) {
            if (condition == null || !condition.startsWith("AppClassifyID=") || condition.equals("AppClassifyID=" + card[2])) {
                all.add(card[0]);
            }
        }
        int next = page * pageSize < all.size() ? page + 1 : 0;
        return tsmAnswer(response, 0, "", tsmElement("PageNumber", "" + next)
                + appList(seid, all, (page - 1) * pageSize, pageSize));
    }

    /**
     * One catalogue card in full (AppAID), as the card's detail page shows it: its category as the
     * provider, how many secure elements hold it as its download count, and its state on the
     * caller's SE.
     */
    private String applicationInformation(String response, Map<String, String> fields) {
        String aid = fields.get("AppAID");
        for (String[] card : CATALOG) {
            if (card[0].equals(aid)) {
                String seid = fields.get("SEID");
                boolean onCard = seid != null && installedApps(seid).contains(aid);
                String category = CATEGORIES[Integer.parseInt(card[2]) - 1];
                return tsmAnswer(response, 0, "", "<simota:AppInfo>" + cardFields(seid, card)
                        + tsmElement("AppDesc", card[1] + "（" + category + "），存于手机SIM卡中")
                        + tsmElement("AppProvider", category) + tsmElement("AppStatus", onCard ? "1" : "0")
                        + "</simota:AppInfo>");
            }
        }
        return tsmAnswer(response, 1, "没有找到该卡片应用", "");
    }

    /** Open APDU sessions: SessionID to {SEID, card AID, CommandID}. */
    private final Map<String, String[]> apduSessions = new LinkedHashMap<String, String[]>();

    /**
     * The TSM's script for a card (CommandList/Command: AppAID, CommandID 100101 installs it,
     * 100102 deletes it): the first request opens a session and sends the APDUs for the SE; the
     * request that returns their results (CardPOR, last status word 9000) applies the change to the
     * SE's cards and ends the script (no APDUList; ProgressStatus 1 = written to the SE), telling the
     * space then left on the SE as the TSM login does.
     */
    private String execApdus(String response, Element root, Map<String, String> fields) {
        String sessionId = fields.get("SessionID");
        if (sessionId == null) {
            Map<String, String> command = fields(child(child(root, "CommandList"), "Command"));
            String aid = command.get("AppAID");
            String commandId = command.containsKey("CommandID") ? command.get("CommandID") : fields.get("CommandID");
            String seid = fields.get("SEID");
            boolean known = false;
            for (String[] card : CATALOG) {
                known |= card[0].equals(aid);
            }
            if (!known || seid == null || seid.trim().length() == 0) {
                return tsmAnswer(response, 1, "卡片应用或安全芯片不存在", "");
            }
            return tsmAnswer(response, 0, "", openScript(UUID.randomUUID().toString().replace("-", ""), seid.trim(), aid, commandId));
        }
        String[] session = apduSessions.remove(sessionId);
        Map<String, String> por = fields(child(root, "CardPOR"));
        if (session == null || !"9000".equalsIgnoreCase(por.get("LastApduSW"))) {
            return tsmAnswer(response, 1, session == null ? "会话不存在" : "卡片拒绝执行指令", "");
        }
        if ("100102".equals(session[2])) {
            installedApps(session[0]).remove(session[1]);
        } else {
            install(session[0], session[1]);
        }
        return tsmAnswer(response, 0, "", tsmElement("SessionID", sessionId) + tsmElement("CurrentAppAid", session[1])
                + tsmElement("ProgressStatus", "1") + tsmElement("ProgressPercent", "100")
                + "<simota:SDInfoList><simota:SDInfo>" + tsmElement("SDAID", ISD_AID)
                + spaceInfo("AvailableSpaceInfo", SE_RAM - used(session[0], 0), SE_NVM - used(session[0], 1))
                + spaceInfo("TotalSpaceInfo", SE_RAM, SE_NVM) + "</simota:SDInfo></simota:SDInfoList>");
    }

    /** Opens the APDU session for the card's script on the SE and answers its first APDUs (the session's fields and APDUList). */
    private String openScript(String sessionId, String seid, String aid, String commandId) {
        apduSessions.put(sessionId, new String[] {seid, aid, commandId});
        String lc = String.format("%02X", aid.length() / 2);
        // the script runs in the SE's security domain (the SDAID of the TSM login)
        String apdus = tsmElement("APDU", "00A40400" + String.format("%02X", ISD_AID.length() / 2) + ISD_AID)
                + ("100102".equals(commandId)
                ? tsmElement("APDU", "80E40000" + String.format("%02X", aid.length() / 2 + 2) + "4F" + lc + aid)
                : tsmElement("APDU", "80E60C00" + String.format("%02X", aid.length() / 2 + 5) + lc + aid + "0001C900")
                        + tsmElement("APDU", "80F0800700"));
        return tsmElement("SessionID", sessionId) + tsmElement("CurrentAppAid", aid)
                + tsmElement("CommandID", commandId) + tsmElement("Progress", "正在写卡")
                + tsmElement("ProgressPercent", "90") + "<simota:APDUList>" + apdus + "</simota:APDUList>";
    }

    /** Cards queued for an SE (queue), by SEID. */
    private final Map<String, List<String>> queuedCards = new LinkedHashMap<String, List<String>>();

    private List<String> queued(String seid) {
        List<String> cards = queuedCards.get(seid);
        if (cards == null) {
            cards = new ArrayList<String>();
            queuedCards.put(seid, cards);
        }
        return cards;
    }

    /** Queues a catalogue card for the SE (as a card ordered for the phone at a service hall): the SE's next TSM login hands the phone its install script. */
    public synchronized void queue(String seid, String appAid) {
        queued(seid).add(appAid);
    }

    /** Cards ordered for an SE and not yet downloaded to it, by SEID (order). */
    private final Map<String, List<String>> orderedCards = new LinkedHashMap<String, List<String>>();

    private List<String> ordered(String seid) {
        return orderedCards.computeIfAbsent(seid, key -> new ArrayList<String>());
    }

    /** Orders a catalogue card for the SE: its TSM logins list it as waiting for download (AppStatus 2) until it is installed. */
    public synchronized void order(String seid, String appAid) {
        ordered(seid).add(appAid);
    }

    private List<String> installedApps(String seid) {
        List<String> apps = installed.get(seid);
        if (apps == null) {
            apps = new ArrayList<String>();
            installed.put(seid, apps);
        }
        return apps;
    }

    /** The cards on an SE. */
    public synchronized List<String> installedOn(String seid) {
        return new ArrayList<String>(installedApps(seid));
    }

    /** Installs a catalogue card on the SE, as the card market's install would. */
    public synchronized void install(String seid, String appAid) {
        if (!installedApps(seid).contains(appAid)) {
            installedApps(seid).add(appAid);
        }
        ordered(seid).remove(appAid);
    }

    /** Takes a card off the SE, as its delete script would (and drops its order). */
    public synchronized void uninstall(String seid, String appAid) {
        installedApps(seid).remove(appAid);
        ordered(seid).remove(appAid);
    }

    /** AppStatus as AppInfo reads it: 1 installed on the caller's SE and usable, 2 ordered for it and waiting for download, 0 not installed. */
    private String appList(String seid, List<String> aids, int from, int count) {
        StringBuilder sb = new StringBuilder("<simota:AppInfoList>");
        List<String> onCard = seid == null ? new ArrayList<String>() : installedApps(seid);
        int index = 0;
        for (String[] card : CATALOG) {
            if (!aids.contains(card[0])) {
                continue;
            }
            if (index >= from && index < from + count) {
                sb.append("<simota:AppInfo>").append(cardFields(seid, card)).append(tsmElement("AppType", "1"))
                        .append(tsmElement("AppStatus", onCard.contains(card[0]) ? "1" : seid != null && ordered(seid).contains(card[0]) ? "2" : "0"))
                        .append("</simota:AppInfo>");
            }
            index++;
        }
        return sb.append("</simota:AppInfoList>").toString();
    }

    /**
     * What every answer tells of a catalogue card: its AIDs, name and issue date, its mark (AppMark 1 an applet
     * without a client app, 3 one with a client app, whose client info names the card's AID), its
     * industry (the pay family, the first 14 digits of its AID, and its category), the SE's security
     * domain that holds it (the TSM login's, space type 1), the space it needs, how many secure elements hold it, no
     * pending applet update (Operation 0) and Activation 1: the install script makes the card
     * selectable, so the wallet may activate it for contactless use.
     */
    private String cardFields(String seid, String[] card) {
        int holders = 0;
        for (List<String> apps : installed.values()) {
            holders += apps.contains(card[0]) ? 1 : 0;
        }
        long[] space = CARD_SPACE[java.util.Arrays.asList(CATALOG).indexOf(card)];
        return tsmElement("AppAID", card[0]) + tsmElement("AppletAID", card[0]) + tsmElement("GroupAID", card[0])
                + tsmElement("AppName", card[1]) + tsmElement("AppVersion", "1") + tsmElement("AppClassifyID", card[2])
                + tsmElement("AppIssuingDate", card[3]) + tsmElement("AppMark", card.length < 6 ? "1" : "3")
                + tsmElement("AppDownloadCount", "" + holders) + tsmElement("Operation", "0") + tsmElement("Activation", "1")
                + "<simota:IndustryInfo>" + tsmElement("FamilyID", card[0].substring(0, 14))
                + tsmElement("IndustryID", String.format("%02d", Integer.parseInt(card[2])))
                + tsmElement("IndustryName", CATEGORIES[Integer.parseInt(card[2]) - 1]) + "</simota:IndustryInfo>"
                + "<simota:SDInfo>" + tsmElement("SDAID", ISD_AID) + tsmElement("SpaceType", "1") + "</simota:SDInfo>"
                + spaceInfo("SpaceInfo", space[0], space[1])
                + (card.length < 6 ? "" : "<simota:ClientInfo>" + tsmElement("ClientName", card[1]) + tsmElement("AppAID", card[0])
                        + tsmElement("ClientPackageName", card[4]) + tsmElement("ClientClassName", card[5])
                        + tsmElement("ClientVersionCode", "1") + "</simota:ClientInfo>");
    }

    /** What the cards installed on an SE take of its RAM (kind 0) or NVM (kind 1). */
    private long used(String seid, int kind) {
        long used = 0;
        for (int i = 0; i < CATALOG.length; i++) {
            used += installedApps(seid).contains(CATALOG[i][0]) ? CARD_SPACE[i][kind] : 0;
        }
        return used;
    }

    private static String spaceInfo(String name, long ram, long nvm) {
        return "<simota:" + name + ">" + tsmElement("Ram", "" + ram) + tsmElement("Nvm", "" + nvm) + "</simota:" + name + ">";
    }

    private static String tsmElement(String name, String value) {
        return "<simota:" + name + ">" + escape(value) + "</simota:" + name + ">";
    }

    private static String tsmAnswer(String tag, int status, String description, String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><simota:" + tag + " xmlns:simota=\"http://www.carrier.example\">"
                + "<simota:ExecStatus>" + tsmElement("StatusCode", "" + status) + tsmElement("StatusDescription", description)
                + "</simota:ExecStatus>" + body + "</simota:" + tag + ">";
    }

    /**
     * The pictures the app shows by URL (logos, banners, share codes; NetworkImageView and the
     * image loaders fetch them by GET): an uploaded picture as stored; a .png name the server
     * handed out is drawn as a 48x48 image in a colour taken from its name; anything else is 404.
     */
    private void answerPicture(HttpExchange exchange, String name) throws Exception {
        byte[] bytes;
        synchronized (this) {
            bytes = pictures.get(name);
        }
        if (bytes == null && name.endsWith(".png")) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int colour = name.hashCode() & 0xffffff;
            for (int y = 0; y < 48; y++) {
                for (int x = 0; x < 48; x++) {
                    image.setRGB(x, y, colour);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            bytes = png.toByteArray();
        }
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "image/jpeg");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
