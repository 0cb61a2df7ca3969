// Stand-in for the wallet platform's screen services (public services and their messages, external apps, activities, share links, feedback, scanned orders); the platform stand-in server hands these requests here.
package com.cmcc.standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the platform's catalogue of public services (with who follows them and their messages),
 * the external apps, the activities and the feedback it received, and answers the requests of the
 * wallet's screens from that state. Requests come as a transaction code with the parameters the
 * app puts in the request body; each answer is a result code, a message and the BODY content as
 * XML, in the element names the app's parsers read.
 */
public final class WalletScreensHandler {
    public static final String OK = WalletMoneyHandler.OK;
    public static final String BAD_REQUEST = WalletMoneyHandler.BAD_REQUEST;
    public static final String NOT_FOUND = "SRV001";

    static final int FEEDBACK = 2201141;
    static final int SERVICE_LIST = 2203010;
    static final int SERVICE_DETAIL = 2203012;
    static final int SERVICE_FOLLOW = 2203014;
    static final int SERVICE_BILLS = 2203016;
    static final int ACTIVITY_LIST = 2209020;
    static final int SHARE_LINK = 2209030;
    static final int EXTERNAL_APPS = 2209032;
    static final int SCAN_ORDER = 2202351;

    /** A public service of the catalogue. */
    static final class Service {
        long id;
        String name;
        String description;
        boolean followed;
        long followers;
        String followedTime = "";
        final List<String[]> menus = new ArrayList<String[]>();
        final List<String[]> bills = new ArrayList<String[]>();
    }

    /** An app that the wallet lists for download or launch. */
    static final class ExternalApp {
        String name;
        String packageName;
        String activity;
    }

    private final String baseUrl;
    private final Map<Long, Service> services = new LinkedHashMap<Long, Service>();
    private final List<ExternalApp> apps = new ArrayList<ExternalApp>();
    private final List<String[]> activities = new ArrayList<String[]>();
    private final List<String> feedback = new ArrayList<String>();
    private final Map<String, String[]> scanOrders = new LinkedHashMap<String, String[]>();
    private int nextMessageId = 1;

    /** baseUrl is the stand-in server's own address: every link the answers hold points there. */
    public WalletScreensHandler(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    public synchronized void addService(long id, String name, String description) {
        Service service = new Service();
        service.id = id;
        service.name = escape(name);
        service.description = escape(description);
        services.put(id, service);
    }

    /** A menu of a service: type 2 opens its address, type 1 holds sub-menus. */
    public synchronized void addServiceMenu(long serviceId, String name, int type) {
        services.get(serviceId).menus.add(new String[] { escape(name), "" + type, baseUrl + "service/" + serviceId + "/menu/"
                + services.get(serviceId).menus.size() });
    }

    /** An unpaid order that a service sends to its followers. */
    public synchronized void addServiceBill(long serviceId, String orderNo, String amount, String description) {
        services.get(serviceId).bills.add(new String[] { escape(orderNo), escape(amount), escape(description),
                new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) });
    }

    public synchronized void addExternalApp(String name, String packageName, String activity) {
        ExternalApp app = new ExternalApp();
        app.name = escape(name);
        app.packageName = packageName;
        app.activity = activity;
        apps.add(app);
    }

    /** An activity shown to the app named msgApp from now until the given number of days. */
    public synchronized void addActivity(String msgApp, String title, String text, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        long now = System.currentTimeMillis();
        String id = "" + nextMessageId++;
        activities.add(new String[] { id, msgApp, escape(title), escape(text), format.format(new Date(now)),
                format.format(new Date(now + days * 86400000L)) });
    }

    /**
     * A shop's order waiting behind a QR code: the code's session, the order's number, its type (1
     * to 5), amount (fen) and goods; the shop places it with the cashier (when one runs) to be paid
     * by that session.
     */
    public synchronized void addScanOrder(String session, String orderNo, String orderType, long amountFen, String goods) {
        scanOrders.put(session, new String[] { orderNo, orderType, "" + amountFen, goods });
        com.brinofen.standin.CashierServer.placeOrder(orderNo, amountFen, goods, session, null, null);
    }

    public synchronized List<String> receivedFeedback() {
        return new ArrayList<String>(feedback);
    }

    /** Answers a request by its transaction code, or null when the code is not one of these screens'. */
    public synchronized WalletMoneyHandler.Answer handle(int code, Map<String, String> params) {
        switch (code) {
        case FEEDBACK:
            return feedback(params);
        case SERVICE_LIST:
            return serviceList(params);
        case SERVICE_DETAIL:
            return serviceDetail(params);
        case SERVICE_FOLLOW:
            return follow(params);
        case SERVICE_BILLS:
            return bills(params);
        case ACTIVITY_LIST:
            return activityList(params);
        case SHARE_LINK:
            return shareLink(params);
        case EXTERNAL_APPS:
            return externalApps();
        default:
            return null;
        }
    }

    private WalletMoneyHandler.Answer feedback(Map<String, String> params) {
        String text = params.get("FEEDBACK");
        if (text == null || text.trim().length() == 0) {
            return error(BAD_REQUEST, "反馈内容不能为空");
        }
        feedback.add(text);
        return ok("");
    }

    /** TYPE 3 pages through every service, TYPE 1 lists the followed ones. */
    private WalletMoneyHandler.Answer serviceList(Map<String, String> params) {
        int type = number(params.get("TYPE"), 3);
        int pageSize = Math.max(1, number(params.get("PAGESIZE"), 20));
        int page = Math.max(1, number(params.get("PAGENUMBER"), 1));
        List<Service> chosen = new ArrayList<Service>();
        for (Service service : services.values()) {
            if (type != 1 || service.followed) {
                chosen.add(service);
            }
        }
        int from = Math.min(chosen.size(), (page - 1) * pageSize);
        int to = Math.min(chosen.size(), from + pageSize);
        StringBuilder records = new StringBuilder();
        for (Service service : chosen.subList(from, to)) {
            records.append(element("REC", serviceXml(service)));
        }
        return ok(element("TOTRECNUM", "" + chosen.size()) + element("PAGNO", "" + page)
                + element("RECNUM", "" + (to - from)) + element("RECLIST", records.toString()));
    }

    private WalletMoneyHandler.Answer serviceDetail(Map<String, String> params) {
        Service service = service(params);
        return service == null ? error(NOT_FOUND, "该服务不存在") : ok(serviceXml(service));
    }

    /** OPERTYPE 1 follows (and hands over the service's welcome message), 2 unfollows. */
    private WalletMoneyHandler.Answer follow(Map<String, String> params) {
        Service service = service(params);
        if (service == null) {
            return error(NOT_FOUND, "该服务不存在");
        }
        int operation = number(params.get("OPERTYPE"), 0);
        if (operation == 1) {
            if (!service.followed) {
                service.followed = true;
                service.followers++;
                service.followedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
            }
            String message = element("TYPE", "1") + element("MESSAGETITLE", service.name)
                    + element("MESSAGESUMMARY", service.description) + element("MESSAGEPICTUREURL", logo(service))
                    + element("MESSAGEREDIRECTURL", baseUrl + "service/" + service.id)
                    + element("PUBLISHEDTIME", service.followedTime) + element("SERVICEID", "" + service.id)
                    + element("ISSERVICECONCERNED", "1");
            return ok(element("SERVICEMESSAGELIST", element("REC", message)));
        }
        if (operation == 2) {
            if (service.followed) {
                service.followed = false;
                service.followers--;
            }
            return ok("");
        }
        return error(BAD_REQUEST, "未知操作");
    }

    /** A followed service's unpaid orders. */
    private WalletMoneyHandler.Answer bills(Map<String, String> params) {
        // SERVICEID 0 (the bill list's refresh) asks for the bills of every followed service.
        Service asked = service(params);
        if (asked == null && !"0".equals(params.get("SERVICEID"))) {
            return error(NOT_FOUND, "该服务不存在");
        }
        StringBuilder records = new StringBuilder();
        for (Service service : asked != null ? java.util.Collections.singletonList(asked) : services.values()) {
            if (!service.followed) {
                continue;
            }
            for (String[] bill : service.bills) {
                // "O": open, not yet paid, as the bill list reads the status
                records.append(element("REC", element("orderTransNo", bill[0]) + element("OrderNo", bill[0])
                        + element("OrderAmount", bill[1]) + element("OrderDesc", bill[2]) + element("OrderStatus", "O")
                        + element("orderCreateTime", bill[3])
                        + element("OrderPayeeName", service.name) + element("OrderPayeeNo", "" + service.id)));
            }
        }
        return ok(element("MESSAGELIST", records.toString()));
    }

    /** The activities for the asking app (MSGAPP) that have not yet ended. */
    private WalletMoneyHandler.Answer activityList(Map<String, String> params) {
        String msgApp = params.get("MSGAPP");
        String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        StringBuilder records = new StringBuilder();
        for (String[] activity : activities) {
            if ((msgApp == null || msgApp.equals(activity[1])) && activity[5].compareTo(now) > 0) {
                records.append(element("REC", element("MSGID", activity[0]) + element("MSGAPP", activity[1])
                        + element("MSGTITLE", activity[2]) + element("MSGCONTENT", activity[3])
                        + element("MSGIMG", baseUrl + "activity/" + activity[0] + ".png")
                        + element("MSGDESTURL", baseUrl + "activity/" + activity[0])
                        + element("MSGSHAREURL", baseUrl + "activity/" + activity[0] + "/share")
                        + element("MSGEFFTM", activity[4]) + element("MSGEOFTM", activity[5])));
            }
        }
        return ok(element("RECLIST", records.toString()));
    }

    /** The share page of the asking user (MBLNO when the request names one); the app appends the link to the text. */
    private WalletMoneyHandler.Answer shareLink(Map<String, String> params) {
        String user = params.get("MBLNO");
        String link = baseUrl + "share" + (user == null ? "" : "?from=" + escape(user));
        return ok(element("SHARELINK", link) + element("SHARETWODIMENSIONCODELOGOLINK", baseUrl + "share/logo.png")
                + element("SHARETEXT", "用手机付款：") + element("SHARERESULTLINK", baseUrl + "share/result"));
    }

    private WalletMoneyHandler.Answer externalApps() {
        StringBuilder records = new StringBuilder();
        for (ExternalApp app : apps) {
            records.append(element("REC", element("APPNAME", app.name)
                    + element("LOGOURL", baseUrl + "app/" + app.packageName + ".png") + element("DOWNLOADURLTYPE", "1")
                    + element("DOWNLOADURL", baseUrl + "app/" + app.packageName + ".apk")
                    + element("PACKAGENAME", app.packageName) + element("ACTIVITY", app.activity)));
        }
        return ok(element("RECLIST", records.toString()));
    }

    /**
     * The order behind a scanned code's session, a trade of the scanning account (money): its
     * status W until the cashier reports it paid, then S.
     */
    synchronized WalletMoneyHandler.Answer scanOrder(Map<String, String> params, WalletMoneyHandler money) {
        String session = params.get("ORDERSESSION");
        String[] order = session == null ? null : scanOrders.get(session);
        if (order == null) {
            return error(NOT_FOUND, "该二维码没有对应的订单");
        }
        return ok(element("ORDNO", order[0]) + element("SWEEPORDTYP", order[1])
                + element("ORDSTS", money.scannedOrder(order[0], order[1], Long.parseLong(order[2]), order[3]))
                + element("ORDDT", new SimpleDateFormat("yyyyMMdd").format(new Date())));
    }

    private Service service(Map<String, String> params) {
        String id = params.get("SERVICEID");
        if (id == null) {
            return null;
        }
        try {
            return services.get(Long.valueOf(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private String logo(Service service) {
        return baseUrl + "service/" + service.id + "/logo.png";
    }

    private String serviceXml(Service service) {
        StringBuilder menus = new StringBuilder();
        for (String[] menu : service.menus) {
            menus.append(element("REC", element("SERVICEMENUNAME", menu[0]) + element("SERVICEMENUTYPE", menu[1])
                    + element("SERVICEMENUURL", menu[2]) + subMenuXml(service.id, service.menus.indexOf(menu))));
        }
        return element("SERVICEID", "" + service.id) + element("SERVICENAME", service.name)
                + element("SERVICELOGOURL", logo(service)) + element("SERVICEDESC", service.description)
                + element("ServiceConcernedCount", "" + service.followers)
                + element("ISSERVICECONCERNED", service.followed ? "1" : "2")
                + element("ServiceConcernedTime", service.followedTime)
                + element("SERVICEINFOBACKGROUNDURL", baseUrl + "service/" + service.id + "/info.png")
                + element("SERVICEMESSAGEBACKGROUNDURL", baseUrl + "service/" + service.id + "/messages.png")
                + element("SERVICEMENULIST", menus.toString());
    }

    private static int number(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static WalletMoneyHandler.Answer ok(String body) {
        return new WalletMoneyHandler.Answer(OK, "成功", body);
    }

    private static WalletMoneyHandler.Answer error(String code, String message) {
        return new WalletMoneyHandler.Answer(code, message, "");
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String element(String name, String content) {
        return "<" + name + ">" + content + "</" + name + ">";
    }

    // ---- the app market's client apps (remote apps), asked of the TSM and downloaded as APK files ----

    /** A client app the platform offers for download: its card AID, texts, package and APK. */
    static final class ClientApp {
        String aid;
        String name;
        String provider;
        String description;
        String packageName;
        String className;
        String version;
        int versionCode;
        byte[] apk;
    }

    /** The packages of the client apps the wallet opens by type (MyFragment's sourceType): "1" e-coupons, "2" the fund. */
    private static final String[] TYPE_PACKAGES = {"com.talretix.coupon", "com.pelvotix.hjb"};

    private final List<ClientApp> clientApps = new ArrayList<ClientApp>();

    /** The platform withdraws every client app from its catalogue. */
    public synchronized void clearClientApps() {
        clientApps.clear();
    }

    public synchronized void addClientApp(String aid, String name, String provider, String description,
            String packageName, String className, String version, int versionCode, byte[] apk) {
        ClientApp app = new ClientApp();
        app.aid = aid;
        app.name = name;
        app.provider = provider;
        app.description = description;
        app.packageName = packageName;
        app.className = className;
        app.version = version;
        app.versionCode = versionCode;
        app.apk = apk;
        clientApps.add(app);
    }

    /**
     * The downloadable client apps (a TSM ApplicationListRequest with IsDowloaded 2), a page of
     * PageSize apps from page PageNumber (counted from 0), as simota AppInfo elements with their
     * ClientInfo; the APK address is the stand-in's own, ClientHash the APK's MD5.
     */
    public synchronized String downloadableApps(Map<String, String> fields) {
        int pageSize = Math.max(1, number(fields.get("PageSize"), clientApps.size()));
        int page = Math.max(0, number(fields.get("PageNumber"), 0));
        StringBuilder list = new StringBuilder("<simota:AppInfoList>");
        for (int i = page * pageSize; i < Math.min(clientApps.size(), (page + 1) * pageSize); i++) {
            ClientApp app = clientApps.get(i);
            list.append("<simota:AppInfo>").append(tsm("AppAID", app.aid)).append(tsm("AppName", app.name))
                    .append(tsm("AppDesc", app.description)).append(tsm("AppProvider", app.provider))
                    .append("<simota:ClientInfo>").append(clientFields(app)).append("</simota:ClientInfo></simota:AppInfo>");
        }
        return tsm("PageNumber", "" + page) + list.append("</simota:AppInfoList>");
    }

    private String clientFields(ClientApp app) {
        return tsm("ClientName", app.name) + tsm("AppAID", app.aid)
                + tsm("ClientPackageName", app.packageName) + tsm("ClientClassName", app.className)
                + tsm("ClientVersionName", app.version) + tsm("ClientVersionCode", "" + app.versionCode)
                + tsm("ClientSize", "" + app.apk.length) + tsm("ClientHash", md5(app.apk))
                + tsm("ClientLoadURL", baseUrl + "app/" + app.packageName + ".apk");
    }

    /**
     * The catalogue's client app of a type (a GetInformationRequest with CommandID 100015, AppAID
     * the type) as AppInfoSyncTask reads it: its AID, and ClientID and Remark its package and
     * class; null when the catalogue has none.
     */
    public synchronized String clientAppOfType(String type) {
        int index = number(type, 0) - 1;
        for (ClientApp app : clientApps) {
            if (index >= 0 && index < TYPE_PACKAGES.length && app.packageName.equals(TYPE_PACKAGES[index])) {
                return "<simota:AppInfo>" + tsm("AppAID", app.aid) + tsm("AppName", app.name) + "<simota:ClientInfo>"
                        + tsm("ClientID", app.packageName) + tsm("Remark", app.className) + clientFields(app)
                        + "</simota:ClientInfo></simota:AppInfo>";
            }
        }
        return null;
    }

    /** The APK's MD5 as the wallet checks a downloaded client against it (hex, upper case). */
    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02X", b & 0xFF));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The file at a path the answers link to (a client app's APK), or null. */
    public synchronized byte[] file(String path) {
        for (ClientApp app : clientApps) {
            if (path.equals("/app/" + app.packageName + ".apk")) {
                return app.apk;
            }
        }
        return null;
    }

    private static String tsm(String name, String value) {
        return "<simota:" + name + ">" + escape(value) + "</simota:" + name + ">";
    }

    // ---- the entries of a service's type 1 menus ----

    /** Sub-menus by service id and menu index: name and address. */
    private final Map<String, List<String[]>> subMenus = new LinkedHashMap<String, List<String[]>>();

    /** An entry of a service's type 1 menu (menuIndex counts the service's menus from 0); it opens its address. */
    public synchronized void addServiceSubMenu(long serviceId, int menuIndex, String name) {
        String key = serviceId + "/" + menuIndex;
        if (!subMenus.containsKey(key)) {
            subMenus.put(key, new ArrayList<String[]>());
        }
        List<String[]> entries = subMenus.get(key);
        entries.add(new String[] { escape(name), baseUrl + "service/" + serviceId + "/menu/" + menuIndex + "/" + entries.size() });
    }

    private String subMenuXml(long serviceId, int menuIndex) {
        List<String[]> entries = subMenus.get(serviceId + "/" + menuIndex);
        if (entries == null) {
            return "";
        }
        StringBuilder records = new StringBuilder();
        for (String[] entry : entries) {
            records.append(element("REC", element("SERVICEMENUNAME", entry[0]) + element("SERVICEMENUTYPE", "2")
                    + element("SERVICEMENUURL", entry[1])));
        }
        return element("SERVICEMENULIST", records.toString());
    }
}
