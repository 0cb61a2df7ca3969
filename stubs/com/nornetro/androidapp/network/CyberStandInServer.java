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
 * is the merchant's till scanning a top-speed barcode.
 */
public class CyberStandInServer {

    /** One wallet account, keyed by mobile number. */
    public static class Account {
        public String payPassword = "123456";
        public BigDecimal balance = new BigDecimal("1000.00");
        public boolean gtfOpen = false;
        public String sysLimit = "5000";
        public String userLimit = "500";
        public String barcode = null;
        /** barcode -> pay result message waiting to be reported to the phone */
        public Map<String, String[]> payResults = new HashMap<String, String[]>();
    }

    private HttpServer server;
    private final KeyPair keyPair;
    private final Random random = new Random();
    private final Map<String, Account> accounts = new HashMap<String, Account>();
    /** barcode -> mobile */
    private final Map<String, String> barcodes = new HashMap<String, String>();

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
        return address;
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
            if (exchange.getRequestURI().getPath().equals("/merchant/pay")) {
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

    private synchronized Map<String, String> answer(Map<String, String> form) throws Exception {
        String txn = form.get("HEAD/TXNCD");
        Map<String, String> body = new LinkedHashMap<String, String>();
        Account account = account(form.get("HEAD/MBLNO"));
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
            } else if (!account.payPassword.equals(payPassword(form))) {
                body.put("ERRORINFO", "支付密码错误，请重新输入");
            } else {
                account.gtfOpen = true;
            }
        } else if ("2201202".equals(txn)) {
            topSpeedBarcode(form, account, body);
        } else if ("2201204".equals(txn)) {
            String amount = form.get("BODY/USRMLYAMT");
            if (!account.payPassword.equals(payPassword(form))) {
                body.put("ERRORINFO", "支付密码错误，请重新输入");
            } else if (amount == null || new BigDecimal(amount).compareTo(new BigDecimal(account.sysLimit)) > 0) {
                body.put("ERRORINFO", "月限额不能超过" + account.sysLimit + "元");
            } else {
                account.userLimit = amount;
                body.put("USRMLYAMT", amount);
            }
        } else {
            body.put("ERRORINFO", "不支持的交易" + txn);
        }
        return body;
    }

    /** Reports a pending pay result for the barcode the phone shows, and hands out the current (or a new) barcode. */
    private void topSpeedBarcode(Map<String, String> form, Account account, Map<String, String> body) {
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
        body.put("RESTAMT", account.balance.setScale(2).toPlainString());
    }

    private String mobileOf(Account account) {
        for (Map.Entry<String, Account> entry : accounts.entrySet()) {
            if (entry.getValue() == account) {
                return entry.getKey();
            }
        }
        return "";
    }

    /** The merchant's till: charges the account whose current barcode was scanned. */
    private synchronized String merchantPay(String barcode, String amountText) {
        String mobile = barcode == null ? null : barcodes.get(barcode);
        if (mobile == null) {
            return "INVALID BARCODE";
        }
        Account account = account(mobile);
        BigDecimal amount = new BigDecimal(amountText);
        if (amount.compareTo(new BigDecimal(account.userLimit)) > 0) {
            account.payResults.put(barcode, new String[] { "2", "付款失败，金额超过柜台付限额" + account.userLimit + "元" });
            return "OVER LIMIT";
        }
        if (amount.compareTo(account.balance) > 0) {
            account.payResults.put(barcode, new String[] { "1", "付款失败，账户余额不足" });
            return "SHORTAGE";
        }
        account.balance = account.balance.subtract(amount);
        account.payResults.put(barcode, new String[] { "0", "付款成功，金额" + amount.setScale(2).toPlainString() + "元" });
        return "PAID";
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
                form.put(URLDecoder.decode(pair.substring(0, eq), "ISO-8859-1"), URLDecoder.decode(pair.substring(eq + 1), "ISO-8859-1"));
            }
        }
        return form;
    }
}
