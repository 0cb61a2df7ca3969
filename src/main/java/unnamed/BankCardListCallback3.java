/*
 * Rebuilds the screen's payment options from the flat response table once a balance query returns.
 * The first entry is the account balance, capped by the user's balance held on the screen. Cards
 * follow when the opening flag and the own-account check allow it, with default cards first. A
 * blank entry closes the list, and a fund-balance entry can be inserted at position 1. The
 * finished list goes into a new adapter on the screen's list view and is handed to the repayment
 * confirmation screen, then the reminder is refreshed.
 */
package unnamed;

import com.pelvotix.credit_card.activity.Bank_card_listActivity;
import com.pelvotix.credit_card.activity.ConfirmationRepayActivity;
import com.pelvotix.credit_card.config.ApplicationConfig;
import com.pelvotix.credit_card.util.CallBackInterface;
import com.pelvotix.credit_card.util.Pair;

import java.text.DecimalFormat;
import java.util.Hashtable;

public final class BankCardListCallback3 implements CallBackInterface {

    final Bank_card_listActivity activity;

    private final Hashtable params;

    public BankCardListCallback3(Bank_card_listActivity activity, Hashtable params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void generalIntefaceMethod() {
        // 查询账户余额成功后的回调

        Bank_card_listActivity.getPayTypeList(activity).clear();
        // The payment list was cleared just above, so each response replaces earlier options
        // instead of adding to them. The balance arrives as a string in cents, so dividing by 100
        // gives yuan: "12345" becomes 123.45.
        String str_Money = (String) params.get("BODY/ACABLAMT");// 分单位
        double money = 0;
        try {
            money = Double.parseDouble(str_Money) / 100;
        } catch (Exception e) {
            // A missing or malformed amount shows an error dialog but does not stop processing.
            // money stays 0, so the balance option below is capped at 0.
            activity.showErrorDialog(Bank_card_listActivity.instance, "数据异常，请稍后重试",
                    true);
        }
        String funTotal = (String) params.get("BODY/FUNTOTBAL");
        String isPerHjb = (String) params.get("BODY/ISFUNPAY");
        String OPNFLG = (String) params.get("BODY/OPNFLG");

        // 给余额赋值
        Bank_card_listActivity.setMoneyHtml(activity, "<font color='#000000'>和包余额</font><font color='#F68830'>" + Bank_card_listActivity.getUserMoney(activity) + "</font></font><font color='#000000'>元</font>");
        double sum_value;
        // The usable amount is the smaller of the balance shown on the screen and the queried
        // balance. For example, 80.00 on screen against 123.45 queried gives 80.00.
        if (Double.parseDouble(Bank_card_listActivity.getUserMoney(activity))  > money) {
            sum_value = money;
        } else {
            sum_value = Double.parseDouble(Bank_card_listActivity.getUserMoney(activity));
        }
        // The entry with pay type "0" and an empty bank name stands for the balance itself and is
        // always the first one added.
        BankCardItem item = new BankCardItem();
        item.setBankName("");
        String dayMoney = "剩余可用额度" + new DecimalFormat("##0.00").format(sum_value) + "元";
        item.setLimitText(dayMoney);
        item.setAvailableAmount(sum_value);
        item.setPayType("0");

        Bank_card_listActivity.getPayTypeList(activity).add(item);
        // The result is read as String arrays keyed by field name and indexed together, so every
        // array must have at least as many elements as the one a loop runs over.
        Hashtable t_key = Pair
                .Map2Array(params, new String[]{"BODY/REC/BNKNM",
                        "BODY/REC/CRDNO", "BODY/REC/BINDFLAG",
                        "BODY/REC/ABLAMT", "BODY/REC/BNKAGRCD",
                        "BODY/REC/BNKNO", "BODY/REC/DFTCRD",
                        "BODY/REC/CRDTYPE", "BODY/REC/BINDTYPE",
                        "BODY/REC/BNKMBLNO", "BODY/REC/SIGNFLG",
                        "BODY/REC/SUPCRDTYP", "BODY/REC/MCAKTFLAG",
                        "BODY/REC/CNLSTS", "BODY/REC/SIGNDT",
                        "BODY/REC/PAYLMTSTR", "BODY/REC/SMSTYP",
                        "BODY/REC/SIGNCVV", "BODY/REC/SIGNEXPDT",
                        "BODY/REC/RSK_RT", "BODY/REC/RSK_RT_DT"});
        String[] name = (String[]) t_key.get("BODY/REC/BNKNM");
        String[] card_num = (String[]) t_key.get("BODY/REC/CRDNO");
        String[] id_flag = (String[]) t_key.get("BODY/REC/BINDFLAG");
        String[] money_str = (String[]) t_key.get("BODY/REC/ABLAMT");
        String[] agr_ment = (String[]) t_key.get("BODY/REC/BNKAGRCD");
        String[] card_type = (String[]) t_key.get("BODY/REC/CRDTYPE");
        String[] bank_card_number = (String[]) t_key.get("BODY/REC/BNKNO");
        String[] default_card = (String[]) t_key.get("BODY/REC/DFTCRD");
        String[] cnlsts = (String[]) t_key.get("BODY/REC/CNLSTS");

        String[] bnkmblno = (String[]) t_key.get("BODY/REC/BNKMBLNO");
        // Sets the shared own-account flag when any card of type "0" has the user's mobile number
        // and a "1" as the fourth character of its status string. This method only ever sets the
        // flag to true, so a true from an earlier response stays. A status shorter than four
        // characters throws.
        for (int j = 0; j < bnkmblno.length; j++) {
            if (card_type[j].equals("0") && bnkmblno[j].equals(ApplicationConfig.appGeneralReqParam.getMobile())
                    && cnlsts[j].substring(3, 4).equals("1")) {
                ApplicationConfig.isOneself = true;
            }
        }

        // Cards are listed only when the opening flag is "1" and the own-account flag holds. Two
        // passes put default cards (flag "1") ahead of the rest (flag "0"), each limited to type
        // "0" cards whose status character is "1".
        if (OPNFLG.equals("1") && ApplicationConfig.isOneself) {
            for (int i = 0; i < default_card.length; i++) {
                if (default_card[i].equals("1") && card_type[i].equals("0")
                        && cnlsts[i].substring(3, 4).equals("1")) {
                    // The display name is the bank name followed by the card tail: a card number
                    // of "1234" gives the bank name plus "(尾号1234)".
                    String name_str = name[i] + "(尾号" + card_num[i] + ")";

                    // The per-card limit is in cents too, so "50000" is shown as "剩余可用额度500.00元"
                    // and stored as 500.0.
                    double money_dou = Double.parseDouble(money_str[i]) / 100;
                    String limitText = "剩余可用额度"
                            + new DecimalFormat("##0.00").format(money_dou) + "元";

                    BankCardItem defaultCardItem = new BankCardItem(name[i], card_num[i], id_flag[i],
                            card_type[i], agr_ment[i], bank_card_number[i], name_str, limitText, money_dou);
                    // Only default cards get the bound mobile number; cards from the second pass
                    // leave it unset.
                    defaultCardItem.setMobile(bnkmblno[i]);
                    defaultCardItem.setPayType("1");

                    Bank_card_listActivity.getPayTypeList(activity).add(defaultCardItem);

                }

            }
            for (int i = 0; i < default_card.length; i++) {
                if (default_card[i].equals("0") && card_type[i].equals("0")
                        && cnlsts[i].substring(3, 4).equals("1")) {
                    String name_str = name[i] + "(尾号" + card_num[i] + ")";
                    double money_dou = Double.parseDouble(money_str[i]) / 100;
                    String limitText = "剩余可用额度" + new DecimalFormat("##0.00").format(money_dou) + "元";
                    BankCardItem cardItem = new BankCardItem(name[i], card_num[i], id_flag[i], card_type[i],
                            agr_ment[i], bank_card_number[i], name_str, limitText, money_dou);
                    cardItem.setPayType("1");
                    Bank_card_listActivity.getPayTypeList(activity).add(cardItem);
                }
            }
        }
        // The blank entry with an empty pay type is appended after all cards, so the fund entry
        // inserted later at index 1 cannot end up last.
        BankCardItem lastItem = new BankCardItem();
        lastItem.setPayType("");
        Bank_card_listActivity.getPayTypeList(activity).add(lastItem);

        // The screen is marked as the user's own when the credit card holder name equals the real
        // name from the card callback. This mark is one of the conditions for the fund entry
        // below.
        if (ApplicationConfig.staticCredit.getHolderName().equals(ApplicationConfig.creditCardCallback.getRealName())) {
            Bank_card_listActivity.markSelf(activity);
        }
        // The fund entry goes directly after the balance entry at index 0.
        int pos = 1;
        // A missing or empty fund flag skips the fund entry. The entry is added only when the flag
        // is "1", the own-account flag is set and the screen is marked as own.
        if (isPerHjb == null || isPerHjb.equals("")) {
            System.out.println("判断失败\t不包含和聚宝支付");
        } else if (isPerHjb.equals("1") && ApplicationConfig.isOneself && Bank_card_listActivity.isSelf(activity)) {
            System.out.println("判断成功\t包含和聚宝支付");
            // The fund total is in cents as well and is stored on the screen before any text is
            // built from it.
            Bank_card_listActivity.setHjbMoney(activity, Double.parseDouble(funTotal) / 100);
            System.out.println("hjbMoneyDou===" + Bank_card_listActivity.getHjbMoney(activity));
            // When an amount has been entered, the fund text is coloured only if the fund balance
            // covers that amount and is positive, otherwise grey. With 200.00 in the fund,
            // entering 150 gives coloured text and entering 250 gives grey.
            if (Bank_card_listActivity.getEditMoney(activity) != null && !Bank_card_listActivity.getEditMoney(activity).equals("")) {
                //和聚宝全额付款
                if (Bank_card_listActivity.getHjbMoney(activity) >= Double.parseDouble(Bank_card_listActivity.getEditMoney(activity)) && Bank_card_listActivity.getHjbMoney(activity) > 0) {
                    Bank_card_listActivity.setExtraText(activity, "<font color='#000000'>和聚宝余额</font>"
                            + "<font color='#F68830'>"
                            + new DecimalFormat("##0.00").format(Bank_card_listActivity.getHjbMoney(activity))
                            + "</font></font><font color='#000000'>元</font>");
                } else {
                    Bank_card_listActivity.setExtraText(activity, "<font color='#aeafaf'>和聚宝余额</font>"
                            + "<font color='#aeafaf'>"
                            + new DecimalFormat("##0.00").format(Bank_card_listActivity.getHjbMoney(activity))
                            + "</font></font><font color='#aeafaf'>元</font>");
                }
            } else {
                // Without an entered amount, any positive fund balance is coloured and zero is
                // grey.
                if (Bank_card_listActivity.getHjbMoney(activity) > 0) {
                    Bank_card_listActivity.setExtraText(activity, "<font color='#000000'>和聚宝余额</font>" + "<font color='#F68830'>" + new DecimalFormat("##0.00").format(Bank_card_listActivity.getHjbMoney(activity)) + "</font></font>" + "<font color='#000000'>元</font>");
                } else {
                    Bank_card_listActivity.setExtraText(activity, "<font color='#aeafaf'>和聚宝余额</font>" + "<font color='#aeafaf'>" + new DecimalFormat("##0.00").format(Bank_card_listActivity.getHjbMoney(activity)) + "</font></font>" + "<font color='#aeafaf'>元</font>");
                }
            }

            double sum_value2;
            // The usable fund amount is capped by the queried balance: 200.00 in the fund with a
            // 123.45 balance gives 123.45. The limit text still shows the full fund total.
            if (Bank_card_listActivity.getHjbMoney(activity)  > money) {
                sum_value2 = money;
            } else {
                sum_value2 = Bank_card_listActivity.getHjbMoney(activity);
            }
            BankCardItem hjbItem = new BankCardItem();
            hjbItem.setBankName("");
            hjbItem.setLimitText("剩余可用额度" + new DecimalFormat("##0.00").format(Double.parseDouble(funTotal) / 100) + "元");
            hjbItem.setPayType("3");
            hjbItem.setAvailableAmount(sum_value2);
            // Inserting at index 1 shifts every card down by one, so the list reads balance, fund,
            // cards, then the blank entry.
            Bank_card_listActivity.getPayTypeList(activity).add(pos, hjbItem);
        }

        // Resets the shared flag that the add-card confirm handler sets to true.
        ApplicationConfig.isGoToAuthentication = false;
        Bank_card_listActivity.getListView(activity).setAdapter(new BankCardAdapter(activity, Bank_card_listActivity.instance, Bank_card_listActivity.getPayTypeList(activity), Bank_card_listActivity.getPayType(activity)));

        // The repayment confirmation screen gets the list returned by the card list screen through
        // a static field.
        ConfirmationRepayActivity.payTypeList = Bank_card_listActivity.getPayTypeList(activity);

        Bank_card_listActivity.refreshReminder(activity);

    }
}
