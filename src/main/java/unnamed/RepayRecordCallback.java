/*
 * Handles one page of repayment records from the server. It stores the page number and the popup
 * height. It then replaces or extends the activity's record list, depending on the activity's
 * loading flag, and shows or hides the empty-list text. Finally it attaches or refreshes the
 * adapter. The loading flag is set by whoever starts a fresh query, such as
 * BlankItemClickListener, and is cleared here once the page is shown.
 */
package unnamed;

import android.view.View;

import com.pelvotix.credit_card.activity.RepayRecordActivity;
import com.pelvotix.credit_card.util.CallBackInterface;
import com.pelvotix.credit_card.util.Pair;

import java.util.Hashtable;

public final class RepayRecordCallback
  implements CallBackInterface
{

    public RepayRecordCallback(RepayRecordActivity activity, Hashtable params)
    {
        this.activity = activity;
        this.params = params;
    }

    public final void generalIntefaceMethod()
    {
        params.get("BODY/BEGDT");
        params.get("BODY/ENDDT");
        // The total count is parsed and dropped, so a missing or non-numeric value still throws
        // here.
        Integer.parseInt((String)params.get("BODY/TOTRECNUM"));
        int pageCount = Integer.parseInt((String)params.get("BODY/PAGCNT"));
        RepayRecordActivity.setPageNumber(activity, Integer.parseInt((String)params.get("BODY/PAGNO")));
        System.out.println((new StringBuilder("\u5f53\u524d\u9875\u7801============")).append(RepayRecordActivity.getSelectedFilter(activity)).toString());
        System.out.println((new StringBuilder("\u603b\u9875\u6570============")).append(pageCount).toString());
        RepayRecordActivity.setPopupHeight(activity, pageCount);
        // A fresh query replaces the list; without the flag, the new page is added after the
        // records already held.
        if(RepayRecordActivity.isLoading(activity))
            RepayRecordActivity.getRecords(activity).clear();
        Hashtable hashtable = Pair.Map2Array(params, (new String[] {
            "BODY/REC/ORDDT", "BODY/REC/CCPORDNO", "BODY/REC/CAPCORG", "BODY/REC/CAPCRDNO", "BODY/REC/CRDNOLAST", "BODY/REC/CCPAPLAMT", "BODY/REC/ORDSTS", "BODY/REC/RUTCORG"
        }));
        String orderDates[] = (String[])hashtable.get("BODY/REC/ORDDT");
        String orderNos[] = (String[])hashtable.get("BODY/REC/CCPORDNO");
        String bankOrgs[] = (String[])hashtable.get("BODY/REC/CAPCORG");
        String cardNos[] = (String[])hashtable.get("BODY/REC/CAPCRDNO");
        String cardTails[] = (String[])hashtable.get("BODY/REC/CRDNOLAST");
        String amounts[] = (String[])hashtable.get("BODY/REC/CCPAPLAMT");
        String statuses[] = (String[])hashtable.get("BODY/REC/ORDSTS");
        String routeOrgs[] = (String[])hashtable.get("BODY/REC/RUTCORG");
        // An absent or empty date array means no records on this page; the other arrays are
        // indexed in parallel with it.
        if(orderDates != null && orderDates.length != 0)
        {
            for(int k = 0; k < orderDates.length; k++)
            {
                RepayRecord record = new RepayRecord();
                record.setBankOrg(bankOrgs[k]);
                record.setCardNo(cardNos[k]);
                record.setAmount(amounts[k]);
                record.setOrderNo(orderNos[k]);
                record.setCardTail(cardTails[k]);
                record.setOrderDate(orderDates[k]);
                record.setOrderStatus(statuses[k]);
                record.setRouteOrg(routeOrgs[k]);
                RepayRecordActivity.getRecords(activity).add(record);
            }

        }
        // The no-record text shows only when the list ends
        // up empty.
        if(RepayRecordActivity.getRecords(activity).size() == 0)
            RepayRecordActivity.getNoRecordText(activity).setVisibility(View.VISIBLE);
        else
            RepayRecordActivity.getNoRecordText(activity).setVisibility(View.GONE);
        RepayRecordActivity.getJumpButton(activity).setVisibility(View.VISIBLE);
        // A fresh load attaches the adapter again; an extended list only needs a data-change
        // notice.
        if(RepayRecordActivity.isLoading(activity))
            RepayRecordActivity.getRecordListView(activity).setAdapter(RepayRecordActivity.getRecordAdapter(activity));
        else
            RepayRecordActivity.getRecordAdapter(activity).notifyDataSetChanged();
        // Cleared only after the adapter step above, which reads it.
        RepayRecordActivity.setLoading(activity, false);
        RepayRecordActivity.setSelectedFilter(activity, RepayRecordActivity.getQueryType(activity));
        // When there are no more pages, the title becomes the filter label at the stored page
        // number plus a fixed suffix. Any exception, such as an index past the label list, leaves
        // the title unchanged.
        if(!RepayRecordActivity.hasMore(activity))
            try
            {
                RepayRecordActivity.getTitleBankNameText(activity).setText((new StringBuilder(String.valueOf((String)RepayRecordActivity.getFilterLabels(activity).get(RepayRecordActivity.getPageNumber(activity))))).append("\u8fd8\u6b3e\u8bb0\u5f55 ").toString());
                return;
            }
            catch(Exception ex) { }
    }

    private final Hashtable params;
    final RepayRecordActivity activity;
}
