/*
 * Turns a bank list response into pay-type "2" entries and opens the reserve card list screen with
 * them. Records of type "0" with bind flag "2" become entries carrying the bank name, bank number
 * and a limit converted from cents. The entries are appended to the screen's card list and
 * published to shared config. The same list and the selected index then go into an intent started
 * with request code 0.
 */
package unnamed;

import android.content.Intent;

import com.pelvotix.credit_card.activity.Bank_card_listActivity;
import com.pelvotix.credit_card.activity.Reserve_Bank_card_listActivity;
import com.pelvotix.credit_card.config.ApplicationConfig;
import com.pelvotix.credit_card.util.CallBackInterface;
import com.pelvotix.credit_card.util.Pair;

import java.text.DecimalFormat;
import java.util.Hashtable;

public final class BankListLoadCallback implements CallBackInterface {

    final Bank_card_listActivity activity;

    private final Hashtable params;

    public BankListLoadCallback(Bank_card_listActivity activity, Hashtable params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void generalIntefaceMethod() {
        // Field values are read as String arrays keyed by name. The loop runs over the name
        // array's length and indexes the other arrays the same way.
        Hashtable t_key = Pair.Map2Array(params, new String[]{"BODY/REC/BNKNM", "BODY/REC/ABLAMT", "BODY/REC/BNKNO",
                "BODY/REC/BINDFLAG", "BODY/REC/CRDTYPE"});

        String[] name = (String[]) t_key.get("BODY/REC/BNKNM");
        String[] money = (String[]) t_key.get("BODY/REC/ABLAMT");
        String[] card_type = (String[]) t_key.get("BODY/REC/CRDTYPE");
        String[] bank_card_number = (String[]) t_key.get("BODY/REC/BNKNO");
        String[] id_flag = (String[]) t_key.get("BODY/REC/BINDFLAG");

        // The card list is not cleared here, so matching records are added to whatever it already
        // holds.
        for (int i = 0; i < name.length; i++) {
            if (id_flag[i].equals("2") && card_type[i].equals("0")) {
                String name_str = name[i];
                // The limit is in cents: "250000" becomes 2500.0 and is shown as "剩余可用额度2500.00元".
                double money_str = Double.parseDouble(money[i]) / 100;
                String limitText = "剩余可用额度" + new DecimalFormat("##0.00").format(money_str) + "元";

                BankCardItem item = new BankCardItem();
                item.setPayType("2");
                item.setBankName(name_str);
                item.setBankNo(bank_card_number[i]);
                item.setDisplayName(name_str);
                item.setCardType("0");
                item.setLimitText(limitText);
                item.setAvailableAmount(money_str);

                Bank_card_listActivity.getCardList(activity).add(item);
            }
        }

        ApplicationConfig.appBindBankList = Bank_card_listActivity.getCardList(activity);

        Intent intent = new Intent(Bank_card_listActivity.instance, Reserve_Bank_card_listActivity.class);
        intent.putExtra("bindBankList", Bank_card_listActivity.getCardList(activity));
        intent.putExtra("i1", Bank_card_listActivity.getSelectedIndex(activity));
        activity.startActivityForResult(intent, 0);
    }

}
