/*
 * Runs when the bound-card query returns. It splits the response's BODY/REC fields into parallel
 * arrays and turns each record whose BINDFLAG is "2" and CRDTYPE is "0" into a TransferOrder. Each
 * one is appended to the activity's card list. The list is then cached in
 * ApplicationConfig.appBindBankList, which the bank-card click listeners read on later clicks.
 * Finally, Reserve_Bank_card_listActivity is opened for a result with that list and the activity's
 * limit.
 */
package unnamed;

import android.content.Intent;

import com.pelvotix.transfer_accounts.activity.serviceapp.Bank_card_listActivity;
import com.pelvotix.transfer_accounts.activity.serviceapp.Reserve_Bank_card_listActivity;
import com.pelvotix.transfer_accounts.config.ApplicationConfig;
import com.pelvotix.transfer_accounts.util.Pair;

import java.text.DecimalFormat;
import java.util.Hashtable;

public final class BindBankListCallback implements ContactsCallback {
    final Bank_card_listActivity activity;
    private final Hashtable bankList;

    public BindBankListCallback(Bank_card_listActivity activity, Hashtable bankList) {
        this.activity = activity;
        this.bankList = bankList;
    }

    @Override
    public final void execute() {
        // Map2Array gives one String array per key, indexed by record, and the loop below expects
        // every array to be as long as bankNames.
        Hashtable hashtable = Pair.Map2Array(bankList, new String[]{
            "BODY/REC/BNKNM", "BODY/REC/ABLAMT", "BODY/REC/BNKNO",
            "BODY/REC/BINDFLAG", "BODY/REC/CRDTYPE"
        });
        String[] bankNames = (String[]) hashtable.get("BODY/REC/BNKNM");
        String[] amounts = (String[]) hashtable.get("BODY/REC/ABLAMT");
        String[] cardTypes = (String[]) hashtable.get("BODY/REC/CRDTYPE");
        String[] accountNumbers = (String[]) hashtable.get("BODY/REC/BNKNO");
        String[] bindFlags = (String[]) hashtable.get("BODY/REC/BINDFLAG");
        for (int i = 0; i < bankNames.length; i++) {
            // Records failing either check are skipped and add nothing to the list.
            if (bindFlags[i].equals("2") && cardTypes[i].equals("0")) {
                String bankName = bankNames[i];
                // Amount is delivered in cents
                double amount = Double.parseDouble(amounts[i]) / 100.0;
                DecimalFormat decimalFormat = new DecimalFormat("##0.00");
                // With ABLAMT "123456" the amount is 1234.56, and the label shows "1234.56"
                // between fixed prefix and suffix text; ##0.00 adds no grouping separator.
                String remaining = "剩余可用额度" + decimalFormat.format(amount) + "元";
                TransferOrder transferOrder = new TransferOrder();
                // Fields are reused: the account number goes into transferKind, and the bank name
                // into remark and accountName. BankCardAdapter2 shows the remark as the row title
                // and transferTime as the subtitle.
                transferOrder.setBankNo("2");
                transferOrder.setRemark(bankName);
                transferOrder.setTransferKind(accountNumbers[i]);
                transferOrder.setAccountName(bankName);
                transferOrder.setBankName("0");
                transferOrder.setTransferTime(remaining);
                transferOrder.setAmount(amount);
                // Appended onto whatever getCardList already holds rather than replacing it.
                Bank_card_listActivity.getCardList(activity).add(transferOrder);
            }
        }
        // The cache refers to the same list object that getCardList returned.
        ApplicationConfig.appBindBankList = Bank_card_listActivity.getCardList(activity);
        Intent intent = new Intent(Bank_card_listActivity.getSelf(activity), Reserve_Bank_card_listActivity.class);
        intent.putExtra("bindBankList", Bank_card_listActivity.getCardList(activity));
        intent.putExtra("i1", Bank_card_listActivity.getLimit(activity));
        activity.startActivityForResult(intent, 0);
    }
}
