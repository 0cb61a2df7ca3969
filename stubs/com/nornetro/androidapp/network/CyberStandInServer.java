// Stand-in for the server of the Cyber modules (top-speed payment, transfers, credit-card repayment) reached through CyberHttpConnection.
package com.nornetro.androidapp.network;

import com.nornetro.androidapp.action.CyberHttpActionListener;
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
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A small HTTP server on 127.0.0.1. Each request is the form CyberHttpActionListener posts (path keys such as
 * HEAD/TXNCD and BODY/PAYAMT); the answer is the &lt;ROOT&gt;&lt;HEAD&gt;...&lt;BODY&gt;... XML the modules read, computed from the
 * request and the accounts kept here. Errors are answered as BODY/ERRORINFO. POST /merchant/pay (form barcode, amount)
 * is the merchant's till scanning a top-speed barcode. The payer is the wallet user whose session the module sends
 * (HEAD/SESSIONID, else HEAD/MBLNO); balances, pay passwords and bound quick cards are the wallet platform stand-in's one account
 * of each number (WalletPlatformServer.money), which the cashier pays from; the module state (top-speed, credit
 * cards, limits, orders) is kept here, and the platform asks the server started last for an order by its number (order).
 */
public class CyberStandInServer {

    /** One wallet user's module state, keyed by mobile number (the money is the platform's account of it). */
    public static class Account {
        public boolean gtfOpen = false;
        public String sysLimit = "5000";
        public String userLimit = "500";
        public String barcode = null;
        /** barcode -> pay result message waiting to be reported to the phone */
        public Map<String, String[]> payResults = new HashMap<String, String[]>();
        public String loginPassword = "111111";
        /** null for a number that has not opened a wallet account */
        public String name = null;
        public BigDecimal dailyLimit = new BigDecimal("5000.00");
        public BigDecimal usedToday = BigDecimal.ZERO;
        /** what each bound quick card paid on a day: day (yyyyMMdd) and agreement number -> amount */
        public Map<String, BigDecimal> cardPaid = new HashMap<String, BigDecimal>();
        /** bound credit cards: bank code, card number, holder, reminder day, remark */
        public List<String[]> creditCards = new ArrayList<String[]>();
        /** this account's credit-card repayment order numbers, newest last */
        public List<String> repayOrders = new ArrayList<String>();
    }

    /** An order created by a transfer request, settled by the cashier. */
    public static class Order {
        public String kind;
        public String payer;
        public BigDecimal amount;
        public String payee;
        public String cardNo;
        public String bank;
        public boolean paid;
        public String date;
    }

    /** Bank codes and names, and card number prefixes: prefix, bank code, card type (0 debit, 1 credit). */
    private static final String[][] BANKS = { { "CMB", "招商银行" }, { "ICBC", "工商银行" }, { "CCB", "建设银行" }, { "ABC", "农业银行" } };

    private static final String[][] CARD_BINS = { { "622588", "CMB", "0" }, { "621226", "ICBC", "0" }, { "621700", "CCB", "0" },
            { "622848", "ABC", "0" }, { "439225", "CMB", "1" }, { "625965", "ICBC", "1" }, { "436742", "CCB", "1" } };

    public final Map<String, Order> orders = new LinkedHashMap<String, Order>();

    private HttpServer server;
    private final KeyPair keyPair;
    private final Random random = new Random();
    private final Map<String, Account> accounts = new HashMap<String, Account>();
    /** barcode -> mobile */
    private final Map<String, String> barcodes = new HashMap<String, String>();
    /** The server started last, which CyberHttpActionListener reaches. */
    private static CyberStandInServer started;

    public CyberStandInServer() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        keyPair = generator.generateKeyPair();
    }

    /** Starts on an ephemeral port and points CyberHttpActionListener at it; returns the base address. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        CyberHttpActionListener.serverAddress = address;
        started = this;
        return address;
    }

    /** The order of this number at the server started last (the platform's trade of a repayment names its card from it). */
    public static Order order(String orderNo) {
        return started.orders.get(orderNo);
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public synchronized Account account(String mobile) {
        String key = mobile == null ? "" : mobile;
        Account account = accounts.get(key);
        if (account == null) {
            account = new Account();
            accounts.put(key, account);
        }
        return account;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = parseForm(readAll(exchange.getRequestBody()));
        String answer;
        String type = "text/xml; charset=utf-8";
        try {
            if (exchange.getRequestURI().getPath().equals("/cashier/pay")) {
                answer = cashierPay(form.get("ORDNO"), form.get("PAYTYPE"), form.get("AGRNO"));
            } else if (exchange.getRequestURI().getPath().equals("/merchant/pay")) {
                answer = merchantPay(form.get("barcode"), form.get("amount"));
                type = "text/plain; charset=utf-8";
            } else {
                answer = xml(form.get("HEAD/TXNCD"), answer(form));
            }
        } catch (Exception e) {
            Map<String, String> body = new LinkedHashMap<String, String>();
            body.put("ERRORINFO", "系统繁忙：" + e.getMessage());
            answer = xml(form.get("HEAD/TXNCD"), body);
        }
        byte[] bytes = answer.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private synchronized Map<String, Object> answer(Map<String, String> form) throws Exception {
        String txn = form.get("HEAD/TXNCD");
        Map<String, Object> body = new LinkedHashMap<String, Object>();
        String payer = com.cmcc.standin.WalletPlatformServer.get().mobileOfSession(form.get("HEAD/SESSIONID"));
        Account account = account(payer != null ? payer : form.get("HEAD/MBLNO"));
        if ("2101000".equals(txn)) {
            body.put("PKVALUE", Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded()));
        } else if ("2201206".equals(txn)) {
            body.put("BARPAY", account.gtfOpen ? "1" : "2");
            body.put("SYSMLYAMT", account.sysLimit);
            body.put("USRMLYAMT", account.userLimit);
        } else if ("2201200".equals(txn)) {
            if ("2".equals(form.get("BODY/OPRFLG"))) {
                account.gtfOpen = false;
                if (account.barcode != null) {
                    barcodes.remove(account.barcode);
                    account.barcode = null;
                }
            } else if (!money(account).isPayPassword(payPassword(form))) {
                body.put("ERRORINFO", "支付密码错误，请重新输入");
            } else {
                account.gtfOpen = true;
            }
        } else if ("2201202".equals(txn)) {
            topSpeedBarcode(form, account, body);
        } else if ("2201204".equals(txn)) {
            String amount = form.get("BODY/USRMLYAMT");
            if (!money(account).isPayPassword(payPassword(form))) {
                body.put("ERRORINFO", "支付密码错误，请重新输入");
            } else if (amount == null || new BigDecimal(amount).compareTo(new BigDecimal(account.sysLimit)) > 0) {
                body.put("ERRORINFO", "月限额不能超过" + account.sysLimit + "元");
            } else {
                account.userLimit = amount;
                body.put("USRMLYAMT", amount);
            }
        } else if (!transfer(txn, form, account, body) && !creditCard(txn, form, account, body)) {
            body.put("ERRORINFO", "不支持的交易" + txn);
        }
        return body;
    }

    /** Transfers: balance, limits, bound cards, banks, card numbers, payees and transfer orders. */
    private boolean transfer(String txn, Map<String, String> form, Account account, Map<String, Object> body) {
        if ("2100000".equals(txn)) {
            body.put("PKVALUE", Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded()));
        } else if ("2201190".equals(txn)) {
            Account user = account(form.get("BODY/MBLNO"));
            if (!user.loginPassword.equals(rsaDecrypt(form.get("BODY/SVRPSW")))) {
                body.put("ERRORINFO", "手机号或登录密码错误");
            } else {
                body.put("SESSIONID", "S" + (100000 + random.nextInt(900000)));
                body.put("MBLNO", form.get("BODY/MBLNO"));
            }
        } else if ("2202330".equals(txn)) {
            body.put("STLBAL", balance(account).toPlainString());
            body.put("DRWTOTBAL", balance(account).toPlainString());
        } else if ("2201480".equals(txn)) {
            body.put("DLYAMT", account.dailyLimit.setScale(2).toPlainString());
            body.put("ABLTAM", account.dailyLimit.subtract(account.usedToday).setScale(2).toPlainString());
        } else if ("2201330".equals(txn)) {
            // QUERYBINDCRD 1: the platform's bound cards; else the banks a new quick card can be signed with (BINDFLAG 2)
            boolean bound = "1".equals(form.get("BODY/QUERYBINDCRD"));
            List<Map<String, String>> records = new ArrayList<Map<String, String>>();
            if (!bound) {
                for (String[] bank : BANKS) {
                    Map<String, String> rec = new LinkedHashMap<String, String>();
                    rec.put("BNKNM", bank[1]);
                    rec.put("BNKNO", bank[0]);
                    rec.put("ABLAMT", QUICK_LIMIT);
                    rec.put("CRDTYPE", "0");
                    rec.put("BINDFLAG", "2");
                    records.add(rec);
                }
            }
            for (Map<String, String> card : bound ? money(account).cards() : new ArrayList<Map<String, String>>()) {
                Map<String, String> rec = new LinkedHashMap<String, String>();
                String tail = card.get("CRDNO").substring(card.get("CRDNO").length() - 4);
                rec.put("BNKNM", card.get("BANKNAME"));
                rec.put("BNKNO", card.get("BNKNO"));
                rec.put("BNKAGRCD", card.get("BNKAGRCD"));
                rec.put("CRDNO", tail);
                rec.put("CRDNOLAST", tail);
                rec.put("ABLAMT", new BigDecimal(QUICK_LIMIT).subtract(account.cardPaid.getOrDefault(today() + card.get("BNKAGRCD"),
                        BigDecimal.ZERO).movePointRight(2)).toPlainString());
                rec.put("CRDTYPE", card.get("CRDTYPE"));
                rec.put("BINDFLAG", "1");
                rec.put("DFTCRD", card.get("DFTCRD"));
                rec.put("BNKMBLNO", money(account).mobile());
                rec.put("CNLSTS", "1111");
                records.add(rec);
            }
            body.put("STLBAL", balance(account).toPlainString());
            body.put("ACABLAMT", "500000");
            body.put("FUNTOTBAL", "0");
            body.put("OPNFLG", "1");
            body.put("ISFUNPAY", "0");
            body.put("REC", records);
        } else if ("2201802".equals(txn)) {
            List<Map<String, String>> records = new ArrayList<Map<String, String>>();
            for (String[] bank : BANKS) {
                Map<String, String> rec = new LinkedHashMap<String, String>();
                rec.put("BNKNM", bank[1]);
                rec.put("BNKNO", bank[0]);
                records.add(rec);
            }
            body.put("REC", records);
        } else if ("2201346".equals(txn)) {
            String cardNo = form.get("BODY/BNKCRDNO");
            String[] bin = null;
            for (String[] candidate : CARD_BINS) {
                if (cardNo != null && cardNo.startsWith(candidate[0])) {
                    bin = candidate;
                }
            }
            if (bin == null) {
                body.put("ERRORINFO", "暂不支持该银行卡");
            } else {
                body.put("CAPCORG", bin[1]);
                body.put("BNKNM", bankName(bin[1]));
                body.put("CRDTYP", bin[2]);
            }
        } else if ("2201435".equals(txn)) {
            String mobile = form.get("BODY/REC0/OPPMBLNO");
            Account payee = accounts.get(mobile);
            Map<String, String> rec = new LinkedHashMap<String, String>();
            rec.put("OPPMBLNO", mobile);
            rec.put("OPPUSRNM", payee == null || payee.name == null ? "" : "*" + payee.name.substring(1));
            rec.put("OPNFLG", payee == null || payee.name == null ? "0" : "1");
            body.put("REC", java.util.Collections.singletonList(rec));
        } else if ("2201460".equals(txn)) {
            String mobile = form.get("BODY/REC0/VMBLNO");
            BigDecimal amount = new BigDecimal(form.get("BODY/REC0/TXNAMT"));
            Account payee = accounts.get(mobile);
            Map<String, String> rec = new LinkedHashMap<String, String>();
            rec.put("VMBLNO", mobile);
            String error = null;
            if (mobile == null || !mobile.matches("1[0-9]{10}")) {
                error = "手机号码不正确";
            } else if (mobile.equals(mobileOf(account))) {
                error = "您不能向本机转账";
            } else if (amount.compareTo(account.dailyLimit.subtract(account.usedToday)) > 0) {
                error = "超过今日转账限额";
            }
            rec.put("OPNFLG", payee == null || payee.name == null ? "0" : "1");
            rec.put("FLAG", error == null ? "Y" : "N");
            rec.put("ERRINF", error == null ? "" : error);
            body.put("FAILNUM", error == null ? "0" : "1");
            body.put("REC", java.util.Collections.singletonList(rec));
        } else if ("2201405".equals(txn) || "2201470".equals(txn)) {
            Order order = new Order();
            order.payer = mobileOf(account);
            if ("2201405".equals(txn)) {
                order.kind = "hb";
                order.amount = new BigDecimal(form.get("BODY/PAYAMT"));
                order.payee = form.get("BODY/RCVMBLNO");
            } else {
                order.kind = "card";
                order.amount = new BigDecimal(form.get("BODY/TRNAMT"));
                order.payee = form.get("BODY/CAPCRDNM");
                order.cardNo = form.get("BODY/CAPCRDNO");
                order.bank = form.get("BODY/CAPCORG");
            }
            if (order.amount.signum() <= 0) {
                body.put("ERRORINFO", "转账金额不正确");
            } else if (order.amount.compareTo(account.dailyLimit.subtract(account.usedToday)) > 0) {
                body.put("ERRORINFO", "超过今日转账限额");
            } else {
                String orderNo = "T" + System.currentTimeMillis() % 100000000 + orders.size();
                orders.put(orderNo, order);
                placeOrder(orderNo, order, null);
                body.put("ORDNO", orderNo);
            }
        } else {
            return false;
        }
        return true;
    }

    /** Credit-card repayment: bound cards, bind and unbind, remarks and reminders, repay orders, records and details. */
    private boolean creditCard(String txn, Map<String, String> form, Account account, Map<String, Object> body) {
        if ("2201391".equals(txn)) {
            List<Map<String, String>> records = new ArrayList<Map<String, String>>();
            for (String[] card : account.creditCards) {
                Map<String, String> rec = new LinkedHashMap<String, String>();
                rec.put("CAPCORG", card[0]);
                rec.put("CAPCRDNO", card[1]);
                rec.put("CRDNOLAST", card[1].substring(card[1].length() - 4));
                rec.put("CAPCRDNM", card[2]);
                rec.put("REMDT", card[3]);
                rec.put("CAPCRDNOENC", "E" + card[1]);
                rec.put("DESCAPCRDNO", masked(card[1]));
                rec.put("RMK", card[4]);
                records.add(rec);
            }
            body.put("REC", records);
        } else if ("2201390".equals(txn)) {
            String cardNo = form.get("BODY/CAPCRDNO");
            String[] bin = null;
            for (String[] candidate : CARD_BINS) {
                if (cardNo != null && cardNo.startsWith(candidate[0])) {
                    bin = candidate;
                }
            }
            if (bin == null || !"1".equals(bin[2]) || !bin[1].equals(form.get("BODY/CAPCORG"))) {
                body.put("ERRORINFO", "卡号与发卡银行不符，请确认是否为该行信用卡");
            } else if (creditCardOf(account, form) != null) {
                body.put("ERRORINFO", "该信用卡已绑定");
            } else {
                account.creditCards.add(new String[] { bin[1], cardNo, form.get("BODY/CAPCRDNM"),
                        "0".equals(form.get("BODY/REMFLG")) ? form.get("BODY/REMDT") : "", "" });
                body.put("CAPCRDNOENC", "E" + cardNo);
            }
        } else if ("2201393".equals(txn)) {
            String[] card = creditCardOf(account, form);
            if (card == null) {
                body.put("ERRORINFO", "该信用卡未绑定");
            } else {
                account.creditCards.remove(card);
            }
        } else if ("2201394".equals(txn) || "2201395".equals(txn)) {
            String[] card = creditCardOf(account, form);
            if (card == null) {
                body.put("ERRORINFO", "该信用卡未绑定");
            } else {
                if (form.containsKey("BODY/RMK")) {
                    card[4] = form.get("BODY/RMK");
                }
                if (form.containsKey("BODY/REMFLG")) {
                    card[3] = "0".equals(form.get("BODY/REMFLG")) ? form.get("BODY/REMDT") : "";
                }
            }
        } else if ("2201398".equals(txn)) {
            String now = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date());
            String arrival = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date(System.currentTimeMillis() + 86400000L)) + "235959";
            List<Map<String, String>> records = new ArrayList<Map<String, String>>();
            for (String[] bank : BANKS) {
                Map<String, String> rec = new LinkedHashMap<String, String>();
                rec.put("CORGNM", bank[1]);
                rec.put("CORPORG", bank[0]);
                rec.put("SYSTIME", now);
                rec.put("PAYTIME", arrival);
                records.add(rec);
            }
            body.put("REC", records);
        } else if ("2201392".equals(txn)) {
            String[] card = null;
            for (String[] candidate : account.creditCards) {
                if (candidate[1].equals(form.get("BODY/CAPCRDNO"))) {
                    card = candidate;
                }
            }
            BigDecimal amount = new BigDecimal(form.get("BODY/TXAMT"));
            if (card == null) {
                body.put("ERRORINFO", "该信用卡未绑定");
            } else if (amount.signum() <= 0 || amount.compareTo(new BigDecimal("5000")) > 0) {
                body.put("ERRORINFO", "还款金额须在0.01至5000元之间");
            } else {
                Order order = new Order();
                order.kind = "repay";
                order.payer = mobileOf(account);
                order.amount = amount;
                order.cardNo = card[1];
                order.bank = card[0];
                order.payee = card[2];
                order.date = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date());
                String orderNo = "R" + System.currentTimeMillis() % 100000000 + orders.size();
                orders.put(orderNo, order);
                placeOrder(orderNo, order, orderNo);
                account.repayOrders.add(orderNo);
                body.put("CCPORDNO", orderNo);
                body.put("MSGCD", "0");
            }
        } else if ("2201396".equals(txn)) {
            String tail = form.get("BODY/CRDNOLAST");
            String begin = form.get("BODY/BEGDT");
            List<Map<String, String>> records = new ArrayList<Map<String, String>>();
            for (int i = account.repayOrders.size() - 1; i >= 0; i--) {
                Order order = orders.get(account.repayOrders.get(i));
                if ((tail == null || order.cardNo.endsWith(tail)) && (begin == null || order.date.substring(0, 8).compareTo(begin) >= 0)) {
                    Map<String, String> rec = new LinkedHashMap<String, String>();
                    rec.put("ORDDT", order.date.substring(0, 8));
                    rec.put("CCPORDNO", account.repayOrders.get(i));
                    rec.put("CAPCORG", order.bank);
                    rec.put("CAPCRDNO", order.cardNo);
                    rec.put("CRDNOLAST", order.cardNo.substring(order.cardNo.length() - 4));
                    rec.put("CCPAPLAMT", order.amount.setScale(2).toPlainString());
                    rec.put("ORDSTS", order.paid ? "1" : "0");
                    rec.put("RUTCORG", order.bank);
                    records.add(rec);
                }
            }
            body.put("BEGDT", begin);
            body.put("ENDDT", form.get("BODY/ENDDT"));
            body.put("TOTRECNUM", String.valueOf(records.size()));
            body.put("PAGCNT", "1");
            body.put("PAGNO", "1");
            body.put("REC", records);
        } else if ("2201397".equals(txn)) {
            Order order = orders.get(form.get("BODY/CCPORDNO"));
            if (order == null || !"repay".equals(order.kind)) {
                body.put("ERRORINFO", "订单不存在");
            } else {
                body.put("CCPORDNO", form.get("BODY/CCPORDNO"));
                body.put("CCPAPLAMT", order.amount.setScale(2).toPlainString());
                body.put("ORDSTS", order.paid ? "1" : "0");
                body.put("ORDDT", order.date);
            }
        } else {
            return false;
        }
        return true;
    }

    /** The bound credit card named by any of the numbers the module sends back (plain, encrypted or masked). */
    private String[] creditCardOf(Account account, Map<String, String> form) {
        for (String[] card : account.creditCards) {
            String plain = card[1];
            for (String key : new String[] { "BODY/CAPCRDNO", "BODY/CAPCRDNOENC", "BODY/DESCAPCRDNO", "BODY/CAPCORG" }) {
                String value = form.get(key);
                if (value != null && (value.equals(plain) || value.equals("E" + plain))) {
                    return card;
                }
            }
        }
        return null;
    }

    private static String masked(String cardNo) {
        return cardNo.substring(0, 4) + "********" + cardNo.substring(cardNo.length() - 4);
    }

    private static String bankName(String code) {
        for (String[] bank : BANKS) {
            if (bank[0].equals(code)) {
                return bank[1];
            }
        }
        return code;
    }

    /**
     * Places the order with the wallet's cashier, which reports its payment to /cashier/pay; a
     * repayment (made by session) returns to its result page, /repay/ and the order number.
     */
    private void placeOrder(String orderNo, Order order, String session) {
        String address = "http://127.0.0.1:" + server.getAddress().getPort();
        com.brinofen.standin.CashierServer.placeOrder(orderNo, order.amount.movePointRight(2).longValue(), order.kind, session,
                address + "/cashier/pay", session == null ? null : address + "/repay/" + orderNo);
    }

    /** The cashier settles an order: by balance (PAYTYPE 0) or by a bound quick card (PAYTYPE 1, AGRNO). */
    private synchronized String cashierPay(String orderNo, String payType, String agreement) {
        Order order = orderNo == null ? null : orders.get(orderNo);
        String code;
        String message;
        if (order == null) {
            code = "0001";
            message = "订单不存在";
        } else if (order.paid) {
            code = "0002";
            message = "订单已支付";
        } else {
            Account payer = account(order.payer);
            boolean cardBound = false;
            for (Map<String, String> card : money(payer).cards()) {
                cardBound |= card.get("BNKAGRCD").equals(agreement);
            }
            if ("1".equals(payType) && !cardBound) {
                code = "0003";
                message = "快捷卡不可用";
            } else {
                // the cashier took the money from the payer's account (its balance or the card); the payee is credited here
                payer.usedToday = payer.usedToday.add(order.amount);
                if ("1".equals(payType)) {
                    payer.cardPaid.merge(today() + agreement, order.amount, BigDecimal::add);
                }
                if ("hb".equals(order.kind)) {
                    com.cmcc.standin.WalletPlatformServer.get().money(order.payee).credit(order.amount.movePointRight(2).longValue());
                }
                order.paid = true;
                code = "0000";
                message = "支付成功";
            }
        }
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><ROOT><RESULT_CODE>" + code + "</RESULT_CODE><RESULT_MESSAGE>" + message
                + "</RESULT_MESSAGE><ORDNO>" + escape(orderNo) + "</ORDNO></ROOT>";
    }

    private String rsaDecrypt(String hex) {
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            return new String(rsa.doFinal(fromHex(hex)), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /** Reports a pending pay result for the barcode the phone shows, and hands out the current (or a new) barcode. */
    private void topSpeedBarcode(Map<String, String> form, Account account, Map<String, Object> body) {
        if (!account.gtfOpen) {
            body.put("ERRORINFO", "您还没有开通柜台付");
            return;
        }
        String shown = form.get("BODY/BARCODE");
        String[] result = shown == null ? null : account.payResults.remove(shown);
        if (result != null) {
            body.put("SHORTAGEFLG", result[0]);
            body.put("PAYRESULT", result[1]);
        }
        if (account.barcode == null || result != null && "0".equals(result[0])) {
            if (account.barcode != null) {
                barcodes.remove(account.barcode);
            }
            StringBuilder code = new StringBuilder("28");
            while (code.length() < 18) {
                code.append(random.nextInt(10));
            }
            account.barcode = code.toString();
            barcodes.put(account.barcode, mobileOf(account));
        }
        body.put("BARCODE", account.barcode);
        body.put("RESTAMT", balance(account).toPlainString());
    }

    /** What a quick card may pay a day (fen), as the platform's card limit (5000.00). */
    private static final String QUICK_LIMIT = "500000";

    private static String today() {
        return new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
    }

    /** The wallet platform's account of this user: balance, pay password, bound cards. */
    private com.cmcc.standin.WalletMoneyHandler money(Account account) {
        return com.cmcc.standin.WalletPlatformServer.get().money(mobileOf(account));
    }

    private BigDecimal balance(Account account) {
        return BigDecimal.valueOf(money(account).getBalanceFen(), 2);
    }

    private String mobileOf(Account account) {
        for (Map.Entry<String, Account> entry : accounts.entrySet()) {
            if (entry.getValue() == account) {
                return entry.getKey();
            }
        }
        return "";
    }

    /** The merchant's till: charges the account whose current barcode was scanned, one 消费 trade of it at the platform. */
    private synchronized String merchantPay(String barcode, String amountText) {
        String mobile = barcode == null ? null : barcodes.get(barcode);
        if (mobile == null) {
            return "条码无效";
        }
        Account account = account(mobile);
        BigDecimal amount = new BigDecimal(amountText);
        if (amount.compareTo(new BigDecimal(account.userLimit)) > 0) {
            account.payResults.put(barcode, new String[] { "2", "付款失败，金额超过柜台付限额" + account.userLimit + "元" });
            return "超过柜台付限额";
        }
        if (!money(account).debit(amount.movePointRight(2).longValue())) {
            account.payResults.put(barcode, new String[] { "1", "付款失败，账户余额不足" });
            return "账户余额不足";
        }
        money(account).cashierPaid("G" + System.currentTimeMillis() % 100000000, amount.movePointRight(2).longValue(), "柜台付");
        account.payResults.put(barcode, new String[] { "0", "付款成功，金额" + amount.setScale(2).toPlainString() + "元" });
        return "付款成功";
    }

    /** BODY/PAYPSW is the password under a random AES key, BODY/PAYKEY that key under the public key given as PKVALUE. */
    private String payPassword(Map<String, String> form) {
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            byte[] aesKey = rsa.doFinal(fromHex(form.get("BODY/PAYKEY")));
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"));
            return new String(aes.doFinal(fromHex(form.get("BODY/PAYPSW"))), "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] fromHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    private static String xml(String txn, Map<String, ?> body) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><ROOT><HEAD><TXNCD>");
        sb.append(escape(txn)).append("</TXNCD><RSPCD>").append(body.containsKey("ERRORINFO") ? "CLI00001" : "000000");
        sb.append("</RSPCD></HEAD><BODY>");
        appendBody(sb, body);
        return sb.append("</BODY></ROOT>").toString();
    }

    /** A value may be a String or a List of records (each a Map), written as repeated REC elements. */
    private static void appendBody(StringBuilder sb, Map<String, ?> body) {
        for (Map.Entry<String, ?> entry : body.entrySet()) {
            if (entry.getValue() instanceof List) {
                for (Object record : (List<?>) entry.getValue()) {
                    sb.append('<').append(entry.getKey()).append('>');
                    appendBody(sb, (Map<String, ?>) record);
                    sb.append("</").append(entry.getKey()).append('>');
                }
            } else {
                sb.append('<').append(entry.getKey()).append('>').append(escape(String.valueOf(entry.getValue())))
                        .append("</").append(entry.getKey()).append('>');
            }
        }
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
        }
        return out.toString("ISO-8859-1");
    }

    private static Map<String, String> parseForm(String text) throws IOException {
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
}
