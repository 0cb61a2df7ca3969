/*
 * Fills the pay time and end time on the repayment-success screen from the server's records. It
 * picks the record whose organisation matches the screen's bank name.
 */
package unnamed;

import com.pelvotix.credit_card.activity.RepaySuccessActivity;
import com.pelvotix.credit_card.util.CallBackInterface;
import com.pelvotix.credit_card.util.Pair;

import java.util.Hashtable;

public final class RepaySuccessCallback
  implements CallBackInterface
{

    public RepaySuccessCallback(RepaySuccessActivity activity, Hashtable params)
    {
        this.activity = activity;
        this.params = params;
    }

    public final void generalIntefaceMethod()
    {
        Hashtable hashtable = Pair.Map2Array(params, (new String[] {
            "BODY/REC/CORGNM", "BODY/REC/PAYTIME", "BODY/REC/SYSTIME", "BODY/REC/CORPORG"
        }));
        String bankOrgs[] = (String[])hashtable.get("BODY/REC/CORPORG");
        String payTimes[] = (String[])hashtable.get("BODY/REC/PAYTIME");
        String systemTimes[] = (String[])hashtable.get("BODY/REC/SYSTIME");
        // Each match overwrites both texts, so the last matching record wins; with no match, they
        // keep their previous text.
        for(int i = 0; i < bankOrgs.length; i++)
            if(activity.bankName.equals(bankOrgs[i]))
            {
                activity.payTime.setText(Pair.dateFormat8(systemTimes[i]));
                // The end index comes from the raw pay-time length minus 3, while the start index
                // 5 applies to the formatted text; the fixed "24:00" text is then appended.
                activity.endTime.setText((new StringBuilder(String.valueOf(Pair.dateFormat(payTimes[i]).subSequence(5, payTimes[i].length() - 3)))).append("24:00").toString());
            }

    }

    private final Hashtable params;
    final RepaySuccessActivity activity;
}
