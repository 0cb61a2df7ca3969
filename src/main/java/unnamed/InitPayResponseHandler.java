package unnamed;

import com.pelvotix.transfer_accounts.activity.serviceapp.TransferTohbAccountActivity;
import com.pelvotix.transfer_accounts.util.Pair;

import java.util.Hashtable;

/**
 * 收款方校验(2201460)：号码有误时提示；收款方已开通和包账户时提交转账，未开通时询问是否改为短信通知对方收款
 */
public final class InitPayResponseHandler implements ContactsCallback {
    final TransferTohbAccountActivity activity;
    private final Hashtable response;

    public InitPayResponseHandler(TransferTohbAccountActivity activity, Hashtable response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void execute() {
        Hashtable arrays = Pair.Map2Array(response, new String[] { "BODY/REC/FLAG", "BODY/REC/ERRINF", "BODY/REC/OPNFLG" });
        String[] flags = (String[]) arrays.get("BODY/REC/FLAG");
        String[] errors = (String[]) arrays.get("BODY/REC/ERRINF");
        String[] opened = (String[]) arrays.get("BODY/REC/OPNFLG");
        if (flags.length == 0 || !"Y".equals(flags[0])) {
            activity.showMessageDialog(activity, errors.length > 0 ? errors[0] : "收款号码不正确", false);
        } else if (opened.length > 0 && "0".equals(opened[0])) {
            activity.showTipDialog(activity, "对方尚未开通和包账户，可通过短信通知对方回复银行卡号收款，是否继续？");
        } else {
            TransferTohbAccountActivity.submitTransfer(activity);
        }
    }
}
