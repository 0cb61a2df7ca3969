package unnamed;

import android.content.Intent;

import com.pelvotix.credit_card.activity.BoundActivity;
import com.pelvotix.credit_card.activity.StartActivity;
import com.pelvotix.credit_card.config.ApplicationConfig;
import com.pelvotix.credit_card.util.CallBackInterface;
import com.pelvotix.credit_card.util.Pair;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Handles the bound credit card list response. It builds CreditCardInfo entries, stores them
 * globally, opens BoundActivity and closes the start screen.
 */
public final class CreditListCallback2
  implements CallBackInterface
{

    public CreditListCallback2(StartActivity startactivity, Hashtable hashtable)
    {
        activity = startactivity;
        params = hashtable;
    }

    public final void generalIntefaceMethod()
    {
        // Each REC field becomes an array aligned by index. The loop follows the length of
        // CAPCORG, so every other array must be at least as long.
        Hashtable hashtable = Pair.Map2Array(params, (new String[] {
            "BODY/REC/CAPCORG", "BODY/REC/CAPCRDNO", "BODY/REC/CRDNOLAST", "BODY/REC/CAPCRDNM", "BODY/REC/REMDT", "BODY/REC/CAPCRDNOENC", "BODY/REC/DESCAPCRDNO", "BODY/REC/RMK"
        }));
        String bankOrgs[] = (String[])hashtable.get("BODY/REC/CAPCORG");
        String cardNos[] = (String[])hashtable.get("BODY/REC/CAPCRDNO");
        String cardTails[] = (String[])hashtable.get("BODY/REC/CRDNOLAST");
        String cardNames[] = (String[])hashtable.get("BODY/REC/CAPCRDNM");
        String remindDates[] = (String[])hashtable.get("BODY/REC/REMDT");
        String encryptedCardNos[] = (String[])hashtable.get("BODY/REC/CAPCRDNOENC");
        String desCardNos[] = (String[])hashtable.get("BODY/REC/DESCAPCRDNO");
        String remarks[] = (String[])hashtable.get("BODY/REC/RMK");
        Intent intent =new Intent(StartActivity.instance,BoundActivity.class);
        ArrayList arraylist = new ArrayList();
        for(int i = 0; i < bankOrgs.length; i++)
        {
            CreditCardInfo creditcardinfo = new CreditCardInfo(bankOrgs[i], cardNos[i], cardTails[i], cardNames[i], remindDates[i], encryptedCardNos[i], desCardNos[i], remarks[i], StartActivity.instance);
            arraylist.add(creditcardinfo);
        }

        // The same list is kept in ApplicationConfig and passed as the "creditList" extra. Its
        // entries therefore have to survive serialization when the intent is sent.
        ApplicationConfig.staticCreditList = arraylist;
        intent.putExtra("creditList", arraylist);
        activity.startActivity(intent);
        // Finished after the launch, so Back from BoundActivity does not return to the start
        // screen.
        StartActivity.instance.finish();
    }

    private final Hashtable params;
    final StartActivity activity;
}
