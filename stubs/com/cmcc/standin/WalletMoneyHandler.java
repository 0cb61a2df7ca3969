// Stand-in for the wallet platform's money services (balance, top-up, withdrawal, phone payment, bank cards, trade records, pay password); the platform stand-in server hands these requests here.
package com.cmcc.standin;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps one account's money state and answers the requests about it, computed from the request
 * and that state. Requests come as a transaction code and the parameters the app puts in the
 * request body; the answer is a result code, a message and the BODY content as XML. It is the
 * user's one account: the cashier and Cyber stand-ins read and change the same balance, pay
 * password and bound cards (each with one agreement number) through its public members.
 * <p>
 * Pay passwords never travel in clear: the app sends two session keys made from the password and
 * the key this handler issues (passwordKey): the first is the password block under triple DES, the
 * second the DES keys under RSA. The handler opens them with its private key and compares the
 * password with the account's, so a wrong password is refused.
 */
public final class WalletMoneyHandler {
    public static final String OK = "000000";
    public static final String WRONG_PASSWORD = "PWD001";
    public static final String NO_PASSWORD = "PWD002";
    public static final String NOT_ENOUGH_MONEY = "ACT001";
    public static final String BAD_REQUEST = "REQ001";
    public static final String NOT_FOUND = "ORD001";

    /** Record kinds, by the list request that returns them and the detail request for one. */
    static final int TOP_UP = 2201370;
    static final int TOP_UP_DETAIL = 2201371;
    static final int WITHDRAWAL = 2201850;
    static final int WITHDRAWAL_DETAIL = 2201860;
    static final int PHONE_PAYMENT = 2201520;
    static final int PHONE_PAYMENT_DETAIL = 2201530;
    static final int CONSUME = 2202340;
    static final int CONSUME_DETAIL = 2202350;
    static final int COLLECT_PAY = 2201420;
    static final int COLLECT_PAY_DETAIL = 2201430;
    static final int ACCOUNT_DETAIL = 2202360;
    static final int DELETE_ORDER = 2201150;
    static final int CHANGE_PASSWORD = 2202010;
    static final int PASS_FREE_SET = 2201146;
    static final int PASS_FREE_QUERY = 2201148;
    static final int PASSWORD_USAGE = 2201110;
    /** Security-settings requests (pelvotix screens): the pay password alone (MBLNO, PAYPSW, PAYKEY). */
    static final int VERIFY_PAY_PASSWORD = 2201193;
    /** Unbinds the card BNKAGRCD, confirmed with the pay password (PAYPSW, PAYKEY). */
    static final int UNBIND_CARD = 2201337;
    /** Makes the card BNKAGRCD the default (main) card. */
    static final int SET_DEFAULT_CARD = 2201333;
    /** The detail of a collect-and-pay order (ORDNO), as the trading records' detail asks for it. */
    static final int COLLECT_PAY_ORDER_DETAIL = 2201476;
    /** The detail of a phone payment (ADD_ORD_NO, ADD_ORD_DT), as the trading records' detail asks for it. */
    static final int PHONE_PAYMENT_ORDER_DETAIL = 2202740;
    /** Data recharges (流量充值), by the list request (2202814) and their detail (PTF_ORD_NO, ORD_DT). */
    static final int DATA_RECHARGE_LIST = 2202814;
    static final int DATA_RECHARGE_DETAIL = 2202816;
    /**
     * Trade lists of kinds made in other modules (data plans, lottery, credit card repayments, life
     * bills by CCPTYP): this account's trades of each kind, which only addTrade (addLifeBill, with
     * the bill's type) and, for a repayment paid at the cashier, cashierPaid record here.
     */
    static final int DATA_PLAN_LIST = 2202738;
    static final int LOTTERY_LIST = 2202610;
    static final int CREDIT_CARD_REPAYMENT_LIST = 2201396;
    static final int LIFE_PAYMENT_LIST = 2201680;
    /** A life bill's detail (ORDNO, the row's QRYPARAM): its type, company, customer number and status. */
    static final int LIFE_PAYMENT_DETAIL = 2201690;
    /** Which bank and kind a card number (BNKCRDNO) belongs to, by its first six digits. */
    static final int CARD_BIN = 2201346;
    /** Sends the bank's code to BNKMBLNO for binding BNKCRDNO; answers the SMS journal number. */
    static final int BIND_CARD_SMS = 2201332;
    /** Binds the card of the journal SMSJRNNO when DYNSMS is the code that was sent. */
    static final int BIND_CARD = 2201335;
    /**
     * How the pay password may be reset: SETFLG "y" sets it at once (none is set yet), "n" names
     * the ways (no security question or second mobile here; IDNOFLG 0 with the main card's tail
     * and bank for the card and ID number check).
     */
    static final int RESET_PRE_CHECK = 2202030;
    /** Sets a new pay password (NEWPAYPSWD, NEWPAYKEY) by the way MDFTYP: 0 none set yet, 4 a bound card CRDNO and IDNO. */
    static final int RESET_PASSWORD = 2202040;
    /** The banks the wallet takes: number, name, and the card kinds (0 debit, 1 credit) by BIN. */
    static final String[][] BANKS = {
        {"0102", "工商银行", "622202", "0", "625330", "1"},
        {"0103", "农业银行", "622848", "0", "622836", "1"},
        {"0104", "中国银行", "601382", "0", "625907", "1"},
        {"0105", "建设银行", "621700", "0", "436742", "1"},
        {"0308", "招商银行", "622588", "0", "439188", "1"},
    };

    /** An answer: result code, message, and the XML that goes inside BODY. */
    public static final class Answer {
        public final String code;
        public final String message;
        public final String body;

        Answer(String code, String message, String body) {
            this.code = code;
            this.message = message;
            this.body = body;
        }

        public boolean isOk() {
            return OK.equals(code);
        }
    }

    /** A bank card bound to the account. */
    static final class Card {
        String bankNo;
        String bankName;
        String agreementCode;
        String cardNo;
        String cardType;
        boolean defaultCard;
        String signDate;
        /** The phone the bank sends this card's codes to (null: the account's). */
        String bankMobile;
    }

    /** One trade of the account. */
    static final class Record {
        int kind;
        String orderNo;
        String date;
        String time;
        long amountFen;
        long feeFen;
        String status;
        String name;
        String mobileNo;
        String bankName;
        String cardLast;
        /** A life bill's type (CCPTYP, PAYTYP: 001 water, 002 electricity, 003, 005, 006); null for other trades. */
        String payType;
        /** A life bill's customer number at its company (TCUSID); null for other trades. */
        String customerNo;
        /** A credit card repayment's card: its bank's code (BNKNO, CAPCORG) and tail; null for other trades. */
        String repayBank;
        String repayCardLast;
        /** A transfer's order at the Cyber stand-in (payer, payee's number or card holder, card, bank); null for other trades. */
        com.nornetro.androidapp.network.CyberStandInServer.Order transfer;
        /** SUBTYP of a transfer between wallet accounts: P for the payer, R for the payee; null for others (a transfer to a card). */
        String subType;
    }

    /** The platform's one key pair: every account's passwords come encrypted with its public key. */
    private static final KeyPair KEYS = newKeyPair();
    private final RSAPublicKey publicKey = (RSAPublicKey) KEYS.getPublic();
    private final RSAPrivateKey privateKey = (RSAPrivateKey) KEYS.getPrivate();
    private final List<Card> cards = new ArrayList<Card>();
    private final List<Record> records = new ArrayList<Record>();
    /** Card bindings waiting for their SMS code, by journal number: card number, bank, kind, code, mobile, agreement. */
    private final Map<String, String[]> pendingBindings = new java.util.LinkedHashMap<String, String[]>();
    private final java.util.Random random = new java.util.Random();
    private int cardSequence;
    private String mobileNo;
    private String payPassword;
    private long balanceFen;
    private boolean passFreeOn;
    private int passFreeLimit;
    private final int systemPassFreeLimit = 500;
    /** One numbering for the platform: the cashier keys orders by their number. */
    private static int orderSequence;

    public WalletMoneyHandler(String mobileNo, long balanceFen) {
        this.mobileNo = mobileNo;
        this.balanceFen = balanceFen;
    }

    private static KeyPair newKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The public key the app encrypts passwords with, "modulus,exponent" in hex. */
    public synchronized String passwordKey() {
        return publicKey.getModulus().toString(16).toUpperCase() + ","
                + publicKey.getPublicExponent().toString(16).toUpperCase();
    }

    /** The pay password the account was opened with (digits), or null for none yet. */
    public synchronized void setPayPassword(String digits) {
        payPassword = digits;
    }

    public synchronized boolean hasPayPassword() {
        return payPassword != null;
    }

    public synchronized long getBalanceFen() {
        return balanceFen;
    }

    /** Binds a card to the account; the first card bound becomes the default one. Returns its agreement code. */
    public synchronized String addCard(String bankNo, String bankName, String cardNo, String cardType) {
        Card card = new Card();
        card.bankNo = bankNo;
        card.bankName = bankName;
        card.cardNo = cardNo;
        card.cardType = cardType;
        card.agreementCode = "AGR" + (++cardSequence);
        card.defaultCard = cards.isEmpty();
        card.signDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
        cards.add(card);
        return card.agreementCode;
    }

    /** Answers a request by its transaction code, or null when the code is not a money request. */
    public synchronized Answer handle(int code, Map<String, String> params) {
        switch (code) {
        case VERIFY_PAY_PASSWORD:
            return verifyPassword(params);
        case UNBIND_CARD:
            return unbindCard(params);
        case SET_DEFAULT_CARD:
            return setDefaultCard(params);
        case COLLECT_PAY_ORDER_DETAIL:
            return detail(COLLECT_PAY, params);
        case PHONE_PAYMENT_ORDER_DETAIL:
            return detail(PHONE_PAYMENT, java.util.Collections.singletonMap("ORDNO", params.get("ADD_ORD_NO")));
        case DATA_RECHARGE_DETAIL:
            return dataRechargeDetail(params);
        case DATA_PLAN_LIST:
        case LOTTERY_LIST:
        case CREDIT_CARD_REPAYMENT_LIST:
        case LIFE_PAYMENT_LIST:
            return list(code, params);
        case CARD_BIN:
            return cardBin(params);
        case BIND_CARD_SMS:
            return bindCardSms(params);
        case BIND_CARD:
            return bindCard(params);
        case RESET_PRE_CHECK:
            return resetPreCheck();
        case RESET_PASSWORD:
            return resetPassword(params);
        case CHANGE_PASSWORD:
            return changePassword(params);
        case PASS_FREE_SET:
            return setPassFree(params);
        case PASS_FREE_QUERY:
            return ok(element("USERNPFLG", passFreeOn ? "1" : "0") + element("SYSNPLMT", "" + systemPassFreeLimit)
                    + element("USERNPLMT", "" + passFreeLimit));
        case PASSWORD_USAGE:
            return ok(element("SETFLG", payPassword != null ? "1" : "0"));
        case TOP_UP:
        case WITHDRAWAL:
        case PHONE_PAYMENT:
        case CONSUME:
        case COLLECT_PAY:
            return list(code, params);
        case TOP_UP_DETAIL:
        case WITHDRAWAL_DETAIL:
        case PHONE_PAYMENT_DETAIL:
        case CONSUME_DETAIL:
        case COLLECT_PAY_DETAIL:
        case LIFE_PAYMENT_DETAIL:
            return detail(listOf(code), params);
        case ACCOUNT_DETAIL:
            return accountDetail(params);
        case DELETE_ORDER:
            return deleteOrder(params);
        case AUTO_PAY_SET:
            return setAutoPay(params);
        case AUTO_PAY_CARD:
            return setAutoPayCard(params);
        case PHONE_ORDER:
            return phoneOrder(params);
        case PHONE_ORDER_RESULT:
            return phoneOrderResult(params);
        case PHONE_NOTICES:
            return phoneNotices();
        case TOP_UP_LIMIT:
            return topUpLimit(params);
        case WITHDRAW_CARDS:
            return withdrawCards();
        case WITHDRAW_STATUS:
            return ok(element("DRWTOTBAL", yuan(balanceFen)) + element("MLYABLEVOL", "" + withdrawalsLeft())
                    + element("CHARGEFLG", "1"));
        default:
            return null;
        }
    }

    /** The list a detail request's record is in: each detail code follows its list code. */
    private static int listOf(int detailCode) {
        return detailCode == TOP_UP_DETAIL ? TOP_UP : detailCode - 10;
    }

    /** The balance, with the amount that can be withdrawn. */
    public synchronized Answer balance() {
        String amount = yuan(balanceFen);
        return ok(element("ACBAL", amount) + element("ACABLAMT", amount) + element("MBLNO", mobileNo)
                + element("BALANCE", yuan(phoneCreditFen(mobileNo))));
    }

    /** The bound cards, as REC elements. */
    public synchronized Answer bankCards() {
        StringBuilder body = new StringBuilder();
        for (Card card : cards) {
            body.append("<REC>").append(element("BNKNO", card.bankNo)).append(element("BNKNM", card.bankName))
                    .append(element("BNKAGRCD", card.agreementCode)).append(element("CRDNO", card.cardNo))
                    .append(element("CRDTYPE", card.cardType)).append(element("DFTCRD", card.defaultCard ? "1" : "0"))
                    .append(element("SIGNFLG", "1")).append(element("CNLSTS", "2")).append(element("MCAKTFLAG", "1"))
                    .append(element("RSKRT", "00")).append(element("RSKRTCONS", "00")).append(element("BINDTYPE", "0"))
                    .append(element("BINDFLAG", "1")).append(element("SIGNDT", card.signDate))
                    .append(element("PAYLMTSTR", "5000.00"))
                    .append("</REC>");
        }
        return ok(element("RECNUM", "" + cards.size()) + body);
    }

    /** The bound cards, then the banks and card kinds the wallet takes (no card number), as REC elements. */
    public synchronized Answer bankList() {
        StringBuilder body = new StringBuilder(bankCards().body.replaceFirst("<RECNUM>[0-9]*</RECNUM>", ""));
        for (String[] bank : BANKS) {
            for (int kind = 0; kind < 2; kind++) {
                body.append("<REC>").append(element("BNKNO", bank[0])).append(element("BNKNM", bank[1]))
                        .append(element("CRDTYPE", "" + kind)).append(element("SUPCRDTYP", "" + (kind + 1)))
                        .append(element("CNLSTS", "2")).append(element("SMSTYP", "1")).append(element("MCAKTFLAG", "0"))
                        .append(element("SIGNCVV", "1")).append(element("SIGNEXPDT", "1")).append("</REC>");
            }
        }
        return ok(element("RECNUM", "" + (cards.size() + BANKS.length * 2)) + body);
    }

    /**
     * Tops the balance up from a bound card: TXNAMT (yuan) and BNKAGRCD, confirmed with the pay
     * password (PAYPSW, PAYKEY).
     */
    public synchronized Answer recharge(Map<String, String> params) {
        Answer refused = checkPassword(params.get("PAYPSW"), params.get("PAYKEY"));
        if (refused != null) {
            return refused;
        }
        Card card = card(params.get("BNKAGRCD"));
        long amount = fen(params.get("TXNAMT"));
        if (card == null || amount <= 0) {
            return new Answer(BAD_REQUEST, "银行卡不存在或金额有误", "");
        }
        balanceFen += amount;
        Record record = record(TOP_UP, amount, "从" + card.bankName + "充值");
        record.bankName = card.bankName;
        record.cardLast = last4(card.cardNo);
        return ok(element("ORDNO", record.orderNo) + element("ORDTM", record.date + record.time)
                + element("ACBAL", yuan(balanceFen)) + element("DRWTOTBAL", yuan(balanceFen))
                + element("ACTAMT", yuan(amount)));
    }

    /**
     * Withdraws TXNAMT (yuan) to the card CAPCRDNO, with a fee FEEAMT, confirmed with the pay
     * password (PAYPSW, PAYKEY). The balance must cover both.
     */
    public synchronized Answer withdraw(Map<String, String> params) {
        Answer refused = checkPassword(params.get("PAYPSW"), params.get("PAYKEY"));
        if (refused != null) {
            return refused;
        }
        long amount = fen(params.get("TXNAMT"));
        long fee = fen(params.get("FEEAMT"));
        if (amount <= 0) {
            return new Answer(BAD_REQUEST, "金额有误", "");
        }
        if (amount + fee > balanceFen) {
            return new Answer(NOT_ENOUGH_MONEY, "账户余额不足", "");
        }
        balanceFen -= amount + fee;
        Record record = record(WITHDRAWAL, amount, "提现");
        record.feeFen = fee;
        Card card = null;
        for (Card each : cards) {
            if (each.cardNo.equals(params.get("CAPCRDNO"))) {
                card = each;
            }
        }
        record.bankName = card != null ? card.bankName : params.get("BNKNM");
        record.cardLast = card != null ? last4(card.cardNo) : last4(params.get("CAPCRDNO"));
        return ok(element("ORDNO", record.orderNo) + element("ACBAL", yuan(balanceFen))
                + element("DRWTOTBAL", yuan(balanceFen)));
    }

    /**
     * Pays TXNAMT (yuan) of the phone bill of MBLNO from the balance, confirmed with the pay
     * password (PAYPSW, PAYKEY) unless it is within the password-free limit.
     */
    public synchronized Answer payPhone(Map<String, String> params) {
        long amount = fen(params.get("TXNAMT"));
        if (!(passFreeOn && amount <= passFreeLimit * 100L)) {
            Answer refused = checkPassword(params.get("PAYPSW"), params.get("PAYKEY"));
            if (refused != null) {
                return refused;
            }
        }
        if (amount <= 0) {
            return new Answer(BAD_REQUEST, "金额有误", "");
        }
        if (amount > balanceFen) {
            return new Answer(NOT_ENOUGH_MONEY, "账户余额不足", "");
        }
        balanceFen -= amount;
        Record record = record(PHONE_PAYMENT, amount, "话费充值");
        record.mobileNo = params.get("MBLNO");
        phoneCredit.put(record.mobileNo, phoneCreditFen(record.mobileNo) + amount);
        return ok(element("ORDNO", record.orderNo) + element("ORDDT", record.date) + element("ORDTM", record.time)
                + element("ACBAL", yuan(balanceFen)));
    }

    /** Verifies the pay password alone (PAYPSW, PAYKEY). */
    public synchronized Answer verifyPassword(Map<String, String> params) {
        Answer refused = checkPassword(params.get("PAYPSW"), params.get("PAYKEY"));
        return refused != null ? refused : ok("");
    }

    private Answer changePassword(Map<String, String> params) {
        if (payPassword != null) {
            Answer refused = checkPassword(params.get("OPAYPW"), params.get("OPAYKEY"));
            if (refused != null) {
                return refused;
            }
        }
        String newPassword = decryptPassword(params.get("NPAYPW"), params.get("NPAYKEY"));
        if (newPassword == null || newPassword.length() != 6) {
            return new Answer(BAD_REQUEST, "新支付密码须为6位数字", "");
        }
        payPassword = newPassword;
        return ok("");
    }

    private Answer setPassFree(Map<String, String> params) {
        // turning password-free payment off (OPRFLG 0) needs no password; setting a limit does
        Answer refused = "0".equals(params.get("OPRFLG")) ? null : checkPassword(params.get("PAYPSW"), params.get("PAYKEY"));
        if (refused != null) {
            return refused;
        }
        int limit = (int) (fen(params.get("USERNPLMT")) / 100);
        if ("0".equals(params.get("OPRFLG"))) {
            passFreeOn = false;
            passFreeLimit = 0;
        } else if (limit <= 0 || limit > systemPassFreeLimit) {
            return new Answer(BAD_REQUEST, "限额超出范围", "");
        } else {
            passFreeOn = true;
            passFreeLimit = limit;
        }
        return ok(element("USERNPFLG", passFreeOn ? "1" : "0") + element("USERNPLMT", "" + passFreeLimit));
    }

    /** Null when the session keys carry the account's pay password, else the refusal. */
    private Answer checkPassword(String sessionKey, String sessionKeyCheck) {
        if (payPassword == null) {
            return new Answer(NO_PASSWORD, "尚未设置支付密码", "");
        }
        String password = decryptPassword(sessionKey, sessionKeyCheck);
        if (!payPassword.equals(password)) {
            return new Answer(WRONG_PASSWORD, "支付密码错误", "");
        }
        return null;
    }

    /**
     * Opens the two session keys: RSA-decrypts the second to the padded block holding the two DES
     * keys, then undoes the triple DES of the first, giving the password digits (null when the
     * keys do not open).
     */
    String decryptPassword(String sessionKey, String sessionKeyCheck) {
        if (sessionKey == null || sessionKeyCheck == null) {
            return null;
        }
        try {
            BigInteger block = new BigInteger(sessionKeyCheck, 16).modPow(privateKey.getPrivateExponent(),
                    privateKey.getModulus());
            byte[] padded = toLength(block.toByteArray(), 128);
            int offset = -1;
            for (int i = 2; i + 3 < padded.length; i++) {
                if (padded[i - 1] == 0 && padded[i] == '0' && padded[i + 1] == 0x1c && padded[i + 2] == 0x04
                        && padded[i + 3] == 0x10) {
                    offset = i + 4;
                    break;
                }
            }
            if (offset < 0 || offset + 16 > padded.length) {
                return null;
            }
            byte[] first = new byte[8];
            byte[] second = new byte[8];
            System.arraycopy(padded, offset, first, 0, 8);
            System.arraycopy(padded, offset + 8, second, 0, 8);
            byte[] data = hexToBytes(sessionKey);
            byte[] pin = des(Cipher.DECRYPT_MODE, first, des(Cipher.ENCRYPT_MODE, second,
                    des(Cipher.DECRYPT_MODE, first, data)));
            StringBuilder digits = new StringBuilder();
            for (byte b : pin) {
                if (b == (byte) 0xff) {
                    break;
                }
                digits.append(String.format("%02X", b & 0xff));
            }
            return digits.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] des(int mode, byte[] key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/NoPadding");
        cipher.init(mode, new SecretKeySpec(key, "DES"));
        return cipher.doFinal(data);
    }

    private Answer list(int kind, Map<String, String> params) {
        int page = parseInt(params.get("PAGNO"), 1);
        int size = parseInt(params.get("PAGNUM"), 10);
        String from = params.get("STRDT");
        String to = params.get("ENDDT");
        String status = params.get("TXNSTS");
        String type = params.get("CCPTYP");
        List<Record> found = new ArrayList<Record>();
        for (int i = records.size() - 1; i >= 0; i--) {
            Record record = records.get(i);
            if (record.kind == kind && (from == null || from.length() == 0 || record.date.compareTo(from) >= 0)
                    && (to == null || to.length() == 0 || record.date.compareTo(to) <= 0)
                    && (status == null || status.length() == 0 || status.equals(record.status))
                    && (type == null || type.length() == 0 || type.equals(record.payType))) {
                found.add(record);
            }
        }
        int pages = size <= 0 ? 1 : Math.max(1, (found.size() + size - 1) / size);
        int start = Math.min(found.size(), (page - 1) * size);
        int end = Math.min(found.size(), start + size);
        StringBuilder body = new StringBuilder();
        body.append(element("TOTRECNUM", "" + found.size())).append(element("PAGCNT", "" + pages))
                .append(element("PAGNO", "" + page)).append(element("RECNUM", "" + (end - start)));
        for (Record record : found.subList(start, end)) {
            body.append("<REC>").append(element("ORDNO", record.orderNo)).append(element("ORDDT", record.date))
                    .append(element("ORDTM", record.time)).append(element("ORDDTTM", record.date + record.time))
                    .append(element("TXNAMT", yuan(record.amountFen))).append(element("AMT", yuan(record.amountFen)))
                    .append(element("PAY_AMT", yuan(record.amountFen)))
                    .append(element("SUBTYP", record.subType))
                    .append(element("ORDSTS", record.status)).append(element("PTF_STS", record.status))
                    .append(element("TXNSTS", record.status)).append(element("TXNNM", record.name))
                    .append(element("TXNDT", record.date)).append(element("TXNTM", record.time))
                    .append(element("QRYPARAM", record.orderNo)).append(element("PAYTYP", record.payType))
                    .append(element("TITLE", record.payType != null ? record.name : null))
                    .append(element("PAYFLG", "W".equals(record.status) ? "1" : "0"));
            if (record.repayCardLast != null) {
                // a repayment's row: the card's bank and tail, amount and status; its detail asks by PAYORDNO
                body.append(element("BNKNO", record.repayBank)).append(element("CRDNOLAST", record.repayCardLast))
                        .append(element("RPYAMT", yuan(record.amountFen))).append(element("RPYSTS", record.status))
                        .append(element("PAYORDNO", record.orderNo)).append(element("PAYSTS", record.status));
            }
            body.append("</REC>");
        }
        return ok(body.toString());
    }

    private Answer detail(int kind, Map<String, String> params) {
        Record record = find(kind, params.get("ORDNO"));
        if (record == null) {
            // the order detail request (2202350) is also how the app asks for a top-up's detail
            record = find(0, params.get("ORDNO"));
        }
        if (record == null) {
            return new Answer(NOT_FOUND, "订单不存在", "");
        }
        StringBuilder body = new StringBuilder();
        body.append(element("ORDNO", record.orderNo)).append(element("ORDDT", record.date))
                .append(element("ORDTM", record.time)).append(element("TXNAMT", yuan(record.amountFen)))
                .append(element("AMT", yuan(record.amountFen)))
                .append(element("ORDSTS", record.status)).append(element("ORDSTSNM", statusName(record.status)))
                .append(element("TXNSTS", record.status)).append(element("TXNSTSNM", statusName(record.status)))
                .append(element("TXNDT", record.date)).append(element("TXNTM", record.time))
                .append(element("PAY_AMT", yuan(record.amountFen))).append(element("STSNM", statusName(record.status)))
                .append(element("TYPNM", record.name));
        if (record.mobileNo != null) {
            body.append(element("MBLNO", record.mobileNo));
        }
        if (record.bankName != null) {
            body.append(element("BNKNM", record.bankName)).append(element("CRDNOLAST", record.cardLast))
                    .append(element("FEEAMT", yuan(record.feeFen)));
        }
        if (record.payType != null) {
            // a life bill, as its detail (2201690) reads it: type, company and the customer number there
            body.append(element("CCPTYP", record.payType)).append(element("TMERNM", record.name))
                    .append(element("TCUSID", record.customerNo));
        }
        if (record.repayCardLast != null) {
            body.append(element("CAPCORG", record.repayBank)).append(element("CRDNOLAST", record.repayCardLast))
                    .append(element("CCPAPLAMT", yuan(record.amountFen)));
        }
        if (record.subType != null) {
            // a transfer between wallet accounts, as the pay order's detail (2201430) reads it
            body.append(element("TRNMBLNO", record.transfer.payer)).append(element("OPPMBLNO", record.transfer.payee))
                    .append(element("TRNDT", record.date)).append(element("TRNTM", record.time))
                    .append(element("RCVDT", record.date)).append(element("RCVTM", record.time));
        } else if (record.transfer != null) {
            // a transfer to a card, as the transfer's detail (2201476) reads it: its 金额 row formats TRNAMT, CAP_CORG is the card's bank
            body.append(element("TRN_USR_ID", record.transfer.payer)).append(element("TRNAMT", yuan(record.amountFen)))
                    .append(element("CAPCRDNM", record.transfer.payee)).append(element("CAP_CRD_NO", record.transfer.cardNo))
                    .append(element("CAP_CORG", record.transfer.bank))
                    .append(element("TRNDT", record.date)).append(element("TRNTM", record.time));
        }
        return ok(body.toString());
    }

    /**
     * A data recharge's detail (PTF_ORD_NO) in the tags its detail reads: the number charged (the
     * account's), the plan's amount, its data (as the order names it) and status.
     */
    private Answer dataRechargeDetail(Map<String, String> params) {
        Record record = find(DATA_RECHARGE_LIST, params.get("PTF_ORD_NO"));
        if (record == null) {
            return new Answer(NOT_FOUND, "订单不存在", "");
        }
        return ok(element("PTF_ORD_NO", record.orderNo) + element("ORD_DT", record.date) + element("ORD_TM", record.time)
                + element("PTF_USR_ID", mobileNo) + element("PTF_AMT", yuan(record.amountFen))
                + element("PAY_AMT", yuan(record.amountFen)) + element("DAT_FLOW", record.name)
                + element("PTF_STS", record.status));
    }

    /**
     * The changes of the balance between STRDT and ENDDT, newest first: the credits (DCFLG "C") in
     * CRAMT, else the debits in DRAMT; an order still to be paid (W) moved no money.
     */
    private Answer accountDetail(Map<String, String> params) {
        int page = parseInt(params.get("PAGNO"), 1);
        int size = parseInt(params.get("PAGNUM"), 10);
        StringBuilder recs = new StringBuilder();
        int total = 0;
        int shown = 0;
        String from = params.get("STRDT");
        String to = params.get("ENDDT");
        for (int i = records.size() - 1; i >= 0; i--) {
            Record record = records.get(i);
            if (from != null && from.length() > 0 && record.date.compareTo(from) < 0
                    || to != null && to.length() > 0 && record.date.compareTo(to) > 0
                    || "C".equals(params.get("DCFLG")) != (record.kind == TOP_UP) || "W".equals(record.status)) {
                continue;
            }
            total++;
            if (total > (page - 1) * size && shown < size) {
                shown++;
                boolean credit = record.kind == TOP_UP;
                recs.append("<REC>").append(element("ORDTYP", "" + record.kind)).append(element("SYSDT", record.date))
                        .append(element("SYSTM", record.time)).append(element("OLDTXDT", record.date))
                        .append(element("OLDTXTM", record.time))
                        .append(element("CRAMT", credit ? yuan(record.amountFen) : "0.00"))
                        .append(element("DRAMT", credit ? "0.00" : yuan(record.amountFen + record.feeFen)))
                        .append(element("RMK", record.name)).append("</REC>");
            }
        }
        return ok(element("TOTRECNUM", "" + total) + element("PAGCNT", "" + Math.max(1, (total + size - 1) / size))
                + element("PAGNO", "" + page) + element("RECNUM", "" + shown) + recs);
    }

    private Answer deleteOrder(Map<String, String> params) {
        String orderNo = params.get("ORDNO");
        for (Iterator<Record> it = records.iterator(); it.hasNext();) {
            if (it.next().orderNo.equals(orderNo)) {
                it.remove();
                return ok("");
            }
        }
        return new Answer(NOT_FOUND, "订单不存在", "");
    }

    private Record record(int kind, long amountFen, String name) {
        Record record = new Record();
        Date now = new Date();
        record.kind = kind;
        record.orderNo = String.format("%s%06d", new SimpleDateFormat("yyyyMMdd").format(now), ++orderSequence);
        record.date = new SimpleDateFormat("yyyyMMdd").format(now);
        record.time = new SimpleDateFormat("HHmmss").format(now);
        record.amountFen = amountFen;
        record.status = "S";
        record.name = name;
        records.add(record);
        return record;
    }

    private Record find(int kind, String orderNo) {
        for (Record record : records) {
            if ((kind == 0 || record.kind == kind) && record.orderNo.equals(orderNo)) {
                return record;
            }
        }
        return null;
    }

    private Card card(String agreementCode) {
        for (Card card : cards) {
            if (card.agreementCode.equals(agreementCode)) {
                return card;
            }
        }
        return null;
    }

    private static String statusName(String status) {
        return "S".equals(status) ? "成功" : "F".equals(status) ? "失败" : "处理中";
    }

    private static Answer ok(String body) {
        return new Answer(OK, "成功", body);
    }

    static String element(String tag, String value) {
        if (value == null) {
            return "";
        }
        return "<" + tag + ">" + value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + tag
                + ">";
    }

    /** Yuan text ("12.50") to fen; anything else is 0. */
    static long fen(String yuan) {
        try {
            return new java.math.BigDecimal(yuan.trim()).movePointRight(2).longValue();
        } catch (Exception e) {
            return 0;
        }
    }

    static String yuan(long fen) {
        return java.math.BigDecimal.valueOf(fen, 2).toPlainString();
    }

    private static String last4(String cardNo) {
        return cardNo == null || cardNo.length() <= 4 ? cardNo : cardNo.substring(cardNo.length() - 4);
    }

    private static int parseInt(String text, int otherwise) {
        try {
            return Integer.parseInt(text.trim());
        } catch (Exception e) {
            return otherwise;
        }
    }

    private static byte[] toLength(byte[] bytes, int length) {
        byte[] out = new byte[length];
        int copy = Math.min(bytes.length, length);
        System.arraycopy(bytes, bytes.length - copy, out, length - copy, copy);
        return out;
    }

    private static byte[] hexToBytes(String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return out;
    }

    /** The cards money can be withdrawn to (2201800) and the withdrawal status (2201805). */
    static final int WITHDRAW_CARDS = 2201800;
    static final int WITHDRAW_STATUS = 2201805;
    /** Withdrawals allowed a month. */
    static final int MONTHLY_WITHDRAWALS = 5;

    /** The fund (HJB) the account holds, in fen. */
    private long fundFen;

    /**
     * The account's balances as the status answer gives them: settled, withdrawable, fund and
     * red-packet (the usable coupons the coupon service holds for the number, none without it).
     */
    public synchronized String balances() {
        com.talretix.coupon.server.CouponStandInServer coupons = com.talretix.coupon.server.CouponStandInServer.current;
        return element("STLBAL", yuan(balanceFen)) + element("DRWTOTBAL", yuan(balanceFen))
                + element("FUNTOTBAL", yuan(fundFen)) + element("AVLREDBAL", coupons == null ? yuan(0)
                : coupons.usableTotal(mobileNo).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
    }

    /** Adds to the fund the account holds, as a fund purchase would. */
    public synchronized void creditFund(long fen) {
        fundFen += fen;
    }

    /** Adds money to the balance, as a payment into the account would. */
    public synchronized void credit(long fen) {
        balanceFen += fen;
    }

    /** Takes money from the balance, as a payment from the account does; false (nothing taken) when it is short. */
    public synchronized boolean debit(long fen) {
        if (fen > balanceFen) {
            return false;
        }
        balanceFen -= fen;
        return true;
    }

    /** Names the phone the bank sends a bound card's codes to (the phone given when it was bound). */
    public synchronized void setCardMobile(String agreementCode, String bankMobile) {
        card(agreementCode).bankMobile = bankMobile;
    }

    /** The account's mobile number. */
    public synchronized String mobile() {
        return mobileNo;
    }

    /** Whether the digits are the account's pay password (each stand-in opens its own encryption of it). */
    public synchronized boolean isPayPassword(String digits) {
        return payPassword != null && payPassword.equals(digits);
    }

    /** The bound cards, each as BNKNO, BANKNAME, CRDNO, CRDTYPE, BNKAGRCD (its one agreement number) and DFTCRD. */
    public synchronized List<Map<String, String>> cards() {
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (Card card : cards) {
            Map<String, String> map = new java.util.LinkedHashMap<String, String>();
            map.put("BNKNO", card.bankNo);
            map.put("BANKNAME", card.bankName);
            map.put("CRDNO", card.cardNo);
            map.put("CRDTYPE", card.cardType);
            map.put("BNKAGRCD", card.agreementCode);
            map.put("DFTCRD", card.defaultCard ? "1" : "0");
            map.put("BNKMBLNO", card.bankMobile != null ? card.bankMobile : mobileNo);
            list.add(map);
        }
        return list;
    }

    private Answer withdrawCards() {
        StringBuilder body = new StringBuilder();
        for (Card card : cards) {
            body.append("<REC>").append(element("BNKNO", card.bankNo)).append(element("BNKNM", card.bankName))
                    .append(element("CAPCRDNO", card.cardNo)).append(element("CRDNOLAST", last4(card.cardNo)))
                    .append(element("OPNBNKCNM", card.bankName)).append(element("ACTCNM", ""))
                    .append(element("PAYTYP", card.cardType)).append("</REC>");
        }
        return ok(element("RECNUM", "" + cards.size()) + body);
    }

    private int withdrawalsLeft() {
        String month = new SimpleDateFormat("yyyyMM").format(new Date());
        int used = 0;
        for (Record record : records) {
            if (record.kind == WITHDRAWAL && record.date.startsWith(month)) {
                used++;
            }
        }
        return Math.max(0, MONTHLY_WITHDRAWALS - used);
    }

    /** What a card may still top up today (2201341): the daily limit less today's top-ups. */
    static final int TOP_UP_LIMIT = 2201341;
    static final long DAILY_TOP_UP_LIMIT_FEN = 500000;

    private Answer topUpLimit(Map<String, String> params) {
        if (card(params.get("AGRNO")) == null) {
            return new Answer(BAD_REQUEST, "银行卡不存在", "");
        }
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        long used = 0;
        for (Record record : records) {
            if (record.kind == TOP_UP && record.date.equals(today)) {
                used += record.amountFen;
            }
        }
        return ok(element("AVLAMT", yuan(Math.max(0, DAILY_TOP_UP_LIMIT_FEN - used))));
    }

    /** A phone bill order (2201540) for the cashier to pay: OPPMBL, the number, and TXNAMT (yuan). */
    static final int PHONE_ORDER = 2201540;
    /** The credit each phone number has on its phone account, in fen. */
    private final Map<String, Long> phoneCredit = new java.util.HashMap<String, Long>();
    /** Phone bill orders waiting for their payment: order number to {number, amount in fen}. */
    private final Map<String, String[]> phoneOrders = new java.util.LinkedHashMap<String, String[]>();

    private long phoneCreditFen(String mobile) {
        Long credit = phoneCredit.get(mobile);
        return credit == null ? 0 : credit;
    }

    private Answer phoneOrder(Map<String, String> params) {
        String mobile = params.get("OPPMBL");
        long amount = fen(params.get("TXNAMT"));
        if (mobile == null || !mobile.matches("1[0-9]{10}") || amount <= 0) {
            return new Answer(BAD_REQUEST, "手机号码或金额有误", "");
        }
        Date now = new Date();
        String orderNo = String.format("%s%06d", new SimpleDateFormat("yyyyMMdd").format(now), ++orderSequence);
        phoneOrders.put(orderNo, new String[] {mobile, "" + amount});
        // a trade of the 话费 list from now on, W (to be paid) until the cashier reports it paid
        Record unpaid = record(PHONE_PAYMENT, amount, "话费充值");
        unpaid.orderNo = orderNo;
        unpaid.status = "W";
        unpaid.mobileNo = mobile;
        com.brinofen.standin.CashierServer.placeOrder(orderNo, amount, "话费充值 " + mobile, null,
                WalletPlatformServer.get().baseUrl() + "cashier/notify?MBLNO=" + mobileNo, null);
        return ok(element("ORDNO", orderNo) + element("CREDT", new SimpleDateFormat("yyyyMMdd").format(now))
                + element("PEORDNO", "P" + orderNo) + element("TXNAMT", yuan(amount)));
    }

    /** Phone bill orders the cashier reported paid. */
    private final java.util.Set<String> paidPhoneOrders = new java.util.HashSet<String>();

    /**
     * The cashier reports a phone bill order paid (from the balance, PAYTYPE 0, or a bound card,
     * PAYTYPE 1 with its agreement AGRNO; the cashier took the money from this account): the
     * number is credited once and its trade is paid (S). False (refused) for an unknown or paid order or a card not bound here.
     */
    public synchronized boolean phoneOrderPaid(String orderNo, String payType, String agreement) {
        String[] order = phoneOrders.get(orderNo);
        if (order == null || paidPhoneOrders.contains(orderNo) || ("1".equals(payType) && card(agreement) == null)) {
            return false;
        }
        paidPhoneOrders.add(orderNo);
        long amount = Long.parseLong(order[1]);
        find(PHONE_PAYMENT, orderNo).status = "S";
        phoneCredit.put(order[0], phoneCreditFen(order[0]) + amount);
        return true;
    }

    /**
     * The cashier, or a shop's till charging the 柜台付 barcode (goods "柜台付"), settled an order of
     * this account (its number, amount in fen and goods as the merchant named it): one trade under
     * the kind the app names for it, a transfer (goods "hb" or "card") 收付款, a credit card repayment
     * ("repay") 信用卡还款 of the card the Cyber stand-in's order names, any other merchant's order 消费.
     * A phone bill is recorded as the number is credited (phoneOrderPaid), a scanned order is
     * already a trade (scannedOrder) and is now paid (S). A transfer keeps its order,
     * asked of the Cyber stand-in by number: one to a wallet account is P (paid) here and R (received)
     * at the payee's account, which it credits.
     */
    public synchronized void cashierPaid(String orderNo, long amountFen, String goods) {
        boolean transfer = "hb".equals(goods) || "card".equals(goods);
        if (find(0, orderNo) != null) {
            find(0, orderNo).status = "S";
        } else if (!phoneOrders.containsKey(orderNo)) {
            record(transfer ? COLLECT_PAY : "repay".equals(goods) ? CREDIT_CARD_REPAYMENT_LIST : CONSUME, amountFen,
                    transfer ? "转账" : "repay".equals(goods) ? "信用卡还款" : goods).orderNo = orderNo;
        }
        if ("repay".equals(goods)) {
            com.nornetro.androidapp.network.CyberStandInServer.Order order = com.nornetro.androidapp.network.CyberStandInServer.order(orderNo);
            Record record = find(CREDIT_CARD_REPAYMENT_LIST, orderNo);
            record.repayBank = order.bank;
            record.repayCardLast = last4(order.cardNo);
        }
        com.nornetro.androidapp.network.CyberStandInServer.Order order = transfer
                ? com.nornetro.androidapp.network.CyberStandInServer.order(orderNo) : null;
        if (order != null) {
            Record paid = find(COLLECT_PAY, orderNo);
            paid.transfer = order;
            if ("hb".equals(goods)) {
                paid.subType = "P";
                Record received = WalletPlatformServer.get().money(order.payee).record(COLLECT_PAY, amountFen, "转账");
                received.orderNo = orderNo;
                received.transfer = order;
                received.subType = "R";
            }
        }
    }

    /**
     * An order scanned from its code (WalletScreensHandler.scanOrder) is a trade of this account from
     * the first scan, W (to be paid) until the cashier reports it paid; its status. It is kept under
     * the list of its kind (SWEEPORDTYP) whose detail asks by that list: a data recharge (2) 流量充值,
     * a phone bill (3) 话费; a shop's order (1) and any other is 消费 (a repayment's detail, 5, asks
     * the 消费 detail by its number).
     */
    public synchronized String scannedOrder(String orderNo, String orderType, long amountFen, String goods) {
        if (find(0, orderNo) == null) {
            Record unpaid = record("2".equals(orderType) ? DATA_RECHARGE_LIST : "3".equals(orderType) ? PHONE_PAYMENT
                    : CONSUME, amountFen, goods);
            unpaid.orderNo = orderNo;
            unpaid.status = "W";
        }
        return find(0, orderNo).status;
    }

    /** The phone bill orders made: order number to {number, amount in fen}. */
    public synchronized Map<String, String[]> phoneOrders() {
        return new java.util.LinkedHashMap<String, String[]>(phoneOrders);
    }

    /** The result page's query of a phone bill order (2202588) by the peer order number and date. */
    static final int PHONE_ORDER_RESULT = 2202588;

    /** A phone bill order made here earns a prize draw: DRAWFLG 1 with the draw's title and page. */
    private Answer phoneOrderResult(Map<String, String> params) {
        String peerOrderNo = params.get("ORDNO");
        for (String orderNo : phoneOrders.keySet()) {
            if (("P" + orderNo).equals(peerOrderNo) && orderNo.startsWith(String.valueOf(params.get("CREDT")))) {
                return ok(element("ORDNO", peerOrderNo) + element("DRAWFLG", "1")
                        + element("DRAWTITILE", "订单" + orderNo + "参与抽奖") + element("DRAWURL", "draw/" + orderNo));
            }
        }
        return ok(element("ORDNO", peerOrderNo) + element("DRAWFLG", "0"));
    }

    /** The notices the phone bill page shows under its form (2202035): title, text and link (or null) of each. */
    static final int PHONE_NOTICES = 2202035;
    private final List<String[]> phoneNotices = new ArrayList<String[]>();

    public synchronized void addPhoneNotice(String title, String text, String url) {
        phoneNotices.add(new String[] {title, text, url});
    }

    private Answer phoneNotices() {
        StringBuilder records = new StringBuilder();
        for (String[] notice : phoneNotices) {
            records.append("<REC>").append(element("MSGTITLE", notice[0])).append(element("MSGCONTENT", notice[1]))
                    .append(element("MSGDESTURL", notice[2])).append("</REC>");
        }
        return ok("<RECLIST>" + records + "</RECLIST>");
    }

    /** Records a finished trade of a kind (its list code) made daysAgo days before, as one made before the test began. */
    public synchronized String addTrade(int kind, long amountFen, String name, int daysAgo) {
        Record record = record(kind, amountFen, name);
        record.date = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() - daysAgo * 86400000L));
        return record.orderNo;
    }

    /**
     * Records a finished life bill of a type (001 water, 002 electricity, 003, 005, 006) for the
     * customer number customerNo at its company (name), as addTrade does.
     */
    public synchronized String addLifeBill(String payType, String customerNo, long amountFen, String name, int daysAgo) {
        String orderNo = addTrade(LIFE_PAYMENT_LIST, amountFen, name, daysAgo);
        records.get(records.size() - 1).payType = payType;
        records.get(records.size() - 1).customerNo = customerNo;
        return orderNo;
    }

    private Answer unbindCard(Map<String, String> params) {
        Answer refused = checkPassword(params.get("PAYPSW"), params.get("PAYKEY"));
        if (refused != null) {
            return refused;
        }
        Card card = card(params.get("BNKAGRCD"));
        if (card == null) {
            return new Answer(NOT_FOUND, "银行卡不存在", "");
        }
        cards.remove(card);
        if (card.defaultCard && !cards.isEmpty()) {
            cards.get(0).defaultCard = true;
        }
        return ok(element("BNKAGRCD", card.agreementCode));
    }

    private Answer setDefaultCard(Map<String, String> params) {
        Card chosen = card(params.get("BNKAGRCD"));
        if (chosen == null) {
            return new Answer(NOT_FOUND, "银行卡不存在", "");
        }
        for (Card card : cards) {
            card.defaultCard = card == chosen;
        }
        return ok(element("BNKAGRCD", chosen.agreementCode));
    }

    private static String[] bankOf(String cardNo) {
        for (String[] bank : BANKS) {
            if (cardNo != null && (cardNo.startsWith(bank[2]) || cardNo.startsWith(bank[4]))) {
                return bank;
            }
        }
        return null;
    }

    private Answer cardBin(Map<String, String> params) {
        String cardNo = params.get("BNKCRDNO");
        String[] bank = bankOf(cardNo);
        if (bank == null || cardNo.length() < 16) {
            return new Answer(BAD_REQUEST, "暂不支持该银行卡", "");
        }
        return ok(element("BNKNO", bank[0]) + element("BNKNM", bank[1])
                + element("CRDTYPE", cardNo.startsWith(bank[2]) ? bank[3] : bank[5]) + element("MAYQUICK", "1")
                + element("MAYTX", "1"));
    }

    private Answer bindCardSms(Map<String, String> params) {
        String cardNo = params.get("BNKCRDNO");
        String[] bank = bankOf(cardNo);
        String mobile = params.get("BNKMBLNO");
        if (bank == null || !bank[0].equals(params.get("BNKNO")) || mobile == null || !mobile.matches("1[0-9]{10}")) {
            return new Answer(BAD_REQUEST, "银行卡号或手机号码有误", "");
        }
        String journal = String.format("SMS%08d", pendingBindings.size() + 1);
        String code = String.format("%06d", random.nextInt(1000000));
        String agreement = "AGR" + (++cardSequence);
        pendingBindings.put(journal, new String[] {cardNo, bank[0], params.get("CRDTYPE"), code, mobile, agreement, bank[1]});
        return ok(element("SMSJRNNO", journal) + element("BNKAGRCD", agreement));
    }

    /** The last binding code the bank sent to a mobile number (what the phone's inbox shows), or null. */
    public synchronized String bindingCodeSentTo(String mobile) {
        String code = null;
        for (String[] binding : pendingBindings.values()) {
            if (binding[4].equals(mobile)) {
                code = binding[3];
            }
        }
        return code;
    }

    private Answer bindCard(Map<String, String> params) {
        String[] binding = pendingBindings.get(params.get("SMSJRNNO"));
        if (binding == null || !binding[0].equals(params.get("BNKCRDNO"))) {
            return new Answer(BAD_REQUEST, "请先获取短信验证码", "");
        }
        if (!binding[3].equals(params.get("DYNSMS"))) {
            return new Answer(BAD_REQUEST, "短信验证码错误", "");
        }
        pendingBindings.remove(params.get("SMSJRNNO"));
        addCard(binding[1], binding[6], binding[0], binding[2]);
        cards.get(cards.size() - 1).agreementCode = binding[5];
        cards.get(cards.size() - 1).bankMobile = binding[4];
        return ok(element("BNKAGRCD", binding[5]));
    }

    private Answer resetPreCheck() {
        if (payPassword == null) {
            return ok(element("SETFLG", "y"));
        }
        Card main = null;
        for (Card card : cards) {
            if (main == null || card.defaultCard) {
                main = card;
            }
        }
        return ok(element("SETFLG", "n") + element("IDNOFLG", main != null ? "0" : "1")
                + (main != null ? element("CRDNO", "****" + last4(main.cardNo)) + element("BNKNM", main.bankName) : ""));
    }

    private Answer resetPassword(Map<String, String> params) {
        String type = params.get("MDFTYP");
        if ("0".equals(type)) {
            if (payPassword != null) {
                return new Answer(BAD_REQUEST, "已设置支付密码，请验证身份后重置", "");
            }
        } else if ("4".equals(type)) {
            String idNo = params.get("IDNO");
            boolean bound = false;
            for (Card card : cards) {
                bound |= card.cardNo.equals(params.get("CRDNO"));
            }
            if (!bound || idNo == null || !idNo.matches("[1-9][0-9]{14}|[1-9][0-9]{16}[0-9xX]")) {
                return new Answer(BAD_REQUEST, "银行卡号或身份证号不符", "");
            }
        } else {
            return new Answer(BAD_REQUEST, "暂不支持该重置方式", "");
        }
        String newPassword = decryptPassword(params.get("NEWPAYPSWD"), params.get("NEWPAYKEY"));
        if (newPassword == null || newPassword.length() != 6) {
            return new Answer(BAD_REQUEST, "新支付密码须为6位数字", "");
        }
        payPassword = newPassword;
        return ok("");
    }

    /** Automatic phone top-up: the plan (2201504), setting it (2201506) and its card (2201508). */
    static final int AUTO_PAY_SET = 2201506;
    static final int AUTO_PAY_CARD = 2201508;
    /**
     * The phone account's kind for automatic top-up, settable as the pay password is: "11" tops up
     * when the phone balance runs low, "01", "10" and "00" on a day of the month.
     */
    private String autoPayUserType = "11";
    private boolean autoPayOn;
    private int autoPayLowAmount;
    private int autoPaySingleAmount;
    private String autoPayDay = "";
    private Card autoPayCard;

    public synchronized void setAutoPayUserType(String userType) {
        autoPayUserType = userType;
    }

    /** The automatic top-up plan: on or off, its amounts and day, and the card that makes up a shortfall. */
    public synchronized Answer autoPayPlan() {
        StringBuilder body = new StringBuilder(element("USRTYPE", autoPayUserType))
                .append(element("OPENFLG", autoPayOn ? "1" : "0"));
        if (autoPayOn) {
            body.append(element("LOWAMT", "" + autoPayLowAmount)).append(element("SINGLEAMT", "" + autoPaySingleAmount))
                    .append(element("PAYDAY", autoPayDay)).append(element("PAYMOD", "1")).append(element("AGREEFLG", "1"));
        }
        body.append(element("CRDFLG", autoPayCard != null ? "1" : "0"));
        if (autoPayCard != null) {
            body.append(element("CRDTYPE", autoPayCard.cardType)).append(element("CRDNOLAST", last4(autoPayCard.cardNo)))
                    .append(element("BNKNM", autoPayCard.bankName)).append(element("BNKNO", autoPayCard.bankNo))
                    .append(element("BNKAGRCD", autoPayCard.agreementCode));
        }
        return ok(body.toString());
    }

    /** OPRTYPE 2 opens, 1 changes and 3 closes the plan, confirmed with the pay password (PAYPSW, PAYKEY). */
    private Answer setAutoPay(Map<String, String> params) {
        Answer refused = checkPassword(params.get("PAYPSW"), params.get("PAYKEY"));
        if (refused != null) {
            return refused;
        }
        String operation = params.get("OPRTYPE");
        if ("3".equals(operation)) {
            autoPayOn = false;
            return ok(element("OPENFLG", "0"));
        }
        int single = parseInt(params.get("SINGLEAMT"), 0);
        if (!("1".equals(operation) || "2".equals(operation)) || single <= 0 || ("1".equals(operation) && !autoPayOn)) {
            return new Answer(BAD_REQUEST, "自动充值操作有误", "");
        }
        autoPayOn = true;
        autoPayLowAmount = parseInt(params.get("LOWAMT"), 0);
        autoPaySingleAmount = single;
        autoPayDay = params.get("PAYDAY") == null ? "" : params.get("PAYDAY");
        return ok(element("OPENFLG", "1"));
    }

    /** The bound card (BNKAGRCD) that makes up a shortfall of the automatic top-up. */
    private Answer setAutoPayCard(Map<String, String> params) {
        Card card = card(params.get("BNKAGRCD"));
        if (card == null) {
            return new Answer(BAD_REQUEST, "银行卡不存在", "");
        }
        autoPayCard = card;
        return ok(element("CRDNOLAST", last4(card.cardNo)) + element("BNKNM", card.bankName));
    }
}
