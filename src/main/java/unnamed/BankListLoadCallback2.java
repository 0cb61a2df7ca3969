/*
 * Turns a bank-list response into IssueBankItem entries on NuboundActivity. It splits the response
 * into parallel name and icon-name arrays, stores both on the activity, then rebuilds the
 * activity's day list from them.
 */
package unnamed;

import com.pelvotix.credit_card.activity.NuboundActivity;
import com.pelvotix.credit_card.util.CallBackInterface;
import com.pelvotix.credit_card.util.Pair;

import java.util.Hashtable;

public final class BankListLoadCallback2 implements CallBackInterface{
   final NuboundActivity activity;
   private final Hashtable responseData;
   public BankListLoadCallback2(NuboundActivity activity, Hashtable responseData){
      this.activity = activity;
      this.responseData = responseData;
   }
	@Override
	public void generalIntefaceMethod()
	{
		// Map2Array is given two response paths, and the result is read back under the same keys,
		// each cast to a String array.
		Hashtable Bankarray = Pair.Map2Array(responseData, new String[]{"BODY/REC/CORGNM","BODY/REC/CORPORG"});
        NuboundActivity.setBankNames(activity,((String[])Bankarray.get("BODY/REC/CORGNM")));
        NuboundActivity.setBankIconNames(activity,((String[])Bankarray.get("BODY/REC/CORPORG")));
        NuboundActivity.getDayList(activity).clear();
        if(NuboundActivity.getBankNames(activity).length > 0){
            for(int i=0;i < NuboundActivity.getBankNames(activity).length;i++){
               // Names and icon names are paired by index, so the icon array must be at least as
               // long as the names array.
               IssueBankItem item = new IssueBankItem(NuboundActivity.getBankNames(activity)[i], NuboundActivity.getBankIconNames(activity)[i]);
               NuboundActivity.getDayList(activity).add(item);
           }
           System.out.println((new StringBuilder()).append("iBankList数量为===").append(NuboundActivity.getDayList(activity).size()).toString());
       }
	}

}
