package unnamed;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferTohbAccountActivity;

import java.util.Hashtable;

/**
 * 收款方信息：已开通和包的显示"号码(姓名)"，未开通的注明
 */
public final class RecipientInfoResponseHandler implements ContactsCallback {
    final TransferTohbAccountActivity activity;
    private final Hashtable response;

    public RecipientInfoResponseHandler(TransferTohbAccountActivity activity, Hashtable response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void execute() {
        Hashtable arrays = com.pelvotix.transfer_accounts.util.Pair.Map2Array(response,
                new String[] { "BODY/REC/OPPMBLNO", "BODY/REC/OPPUSRNM", "BODY/REC/OPNFLG" });
        String[] numbers = (String[]) arrays.get("BODY/REC/OPPMBLNO");
        String[] names = (String[]) arrays.get("BODY/REC/OPPUSRNM");
        String[] opened = (String[]) arrays.get("BODY/REC/OPNFLG");
        if (numbers.length == 0) {
            return;
        }
        if ("1".equals(opened[0])) {
            TransferTohbAccountActivity.getPayeePhoneView(activity).setText(numbers[0] + "(" + names[0] + ")");
        } else {
            TransferTohbAccountActivity.getPayeePhoneView(activity).setText(numbers[0] + "(未开通和包账户)");
        }
    }
}
