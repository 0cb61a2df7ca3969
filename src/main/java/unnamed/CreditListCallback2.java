/*
 * Runs after the bound credit-card list arrives. It turns the response fields into CreditCardInfo
 * objects and keeps them in ApplicationConfig.staticCreditList. It then passes them to
 * BoundActivity and closes the start screen.
 */
package unnamed;

import android.content.Intent;

import com.pelvotix.credit_card.activity.BoundActivity;
import com.pelvotix.credit_card.activity.StartActivity;
import com.pelvotix.credit_card.config.ApplicationConfig;
import com.pelvotix.credit_card.util.CallBackInterface;
import com.pelvotix.credit_card.util.Pair;

import java.util.ArrayList;
import java.util.Hashtable;

public final class CreditListCallback2
  implements CallBackInterface
{

    public CreditListCallback2(StartActivity activity, Hashtable params)
    {
        this.activity = activity;
        this.params = params;
    }

    public final void generalIntefaceMethod()
    {
        // Each requested path is read back as a String array. The loop below treats them as
        // parallel arrays, so each must be at least as long as the organisation array or indexing
        // fails.
        Hashtable fields = Pair.Map2Array(params, (new String[] {
            "BODY/REC/CAPCORG", "BODY/REC/CAPCRDNO", "BODY/REC/CRDNOLAST", "BODY/REC/CAPCRDNM", "BODY/REC/REMDT", "BODY/REC/CAPCRDNOENC", "BODY/REC/DESCAPCRDNO", "BODY/REC/RMK"
        }));
        String bankOrgs[] = (String[])fields.get("BODY/REC/CAPCORG");
        String cardNos[] = (String[])fields.get("BODY/REC/CAPCRDNO");
        String cardTails[] = (String[])fields.get("BODY/REC/CRDNOLAST");
        String cardNames[] = (String[])fields.get("BODY/REC/CAPCRDNM");
        String remindDates[] = (String[])fields.get("BODY/REC/REMDT");
        String encryptedCardNos[] = (String[])fields.get("BODY/REC/CAPCRDNOENC");
        String desCardNos[] = (String[])fields.get("BODY/REC/DESCAPCRDNO");
        String remarks[] = (String[])fields.get("BODY/REC/RMK");
        // The intent and every card are built on StartActivity.instance, not on the activity held
        // here; that instance is finished only after the new screen is launched.
        Intent intent =new Intent(StartActivity.instance,BoundActivity.class);
        ArrayList creditList = new ArrayList();
        for(int i = 0; i < bankOrgs.length; i++)
        {
            CreditCardInfo card = new CreditCardInfo(bankOrgs[i], cardNos[i], cardTails[i], cardNames[i], remindDates[i], encryptedCardNos[i], desCardNos[i], remarks[i], StartActivity.instance);
            creditList.add(card);
        }

        ApplicationConfig.staticCreditList = creditList;
        intent.putExtra("creditList", creditList);
        activity.startActivity(intent);
        StartActivity.instance.finish();
    }

    private final Hashtable params;
    final StartActivity activity;
}
