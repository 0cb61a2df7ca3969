/*
 * Adapter that feeds a list of BankCard rows to a list view. setCardList supplies the data, and a
 * null list counts as empty. getView reuses or inflates a row, formats the bank name and card
 * number into its name text, and shows the tip text unless the card's default flag equals "0".
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.pelvotix.BankCardsManageActivity;

import java.util.List;

public final class BankCardListAdapter2 extends BaseAdapter
{
	final BankCardsManageActivity activity;
	
	public BankCardListAdapter2(BankCardsManageActivity activity, Context context){
		this.activity = activity;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
	
    /**
     * Only swaps the reference; nothing here calls notifyDataSetChanged, so the list view redraws
     * only when that is triggered separately.
     */
    public final void setCardList(List<BankCard> list)
    {
        cardList = list;
    }

    @Override
    public final int getCount()
    {
        if(cardList != null)
        {
            return cardList.size();
        } else
        {
            return 0;
        }
    }

    @Override
    public final Object getItem(int i)
    {
        if(cardList != null)
        {
            return cardList.get(i);
        } else
        {
            return null;
        }
    }

    @Override
    public final long getItemId(int i)
    {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        if(view == null){
        	view = inflater.inflate(R.layout.bank_card_list2, null);
        }
        TextView nameView = (TextView)view.findViewById(R.id.tv_name);
        TextView tipView = (TextView)view.findViewById(R.id.tv_tips);
        // Assumes cardList is non-null; getCount returns 0 for a null list, so no rows are
        // requested then.
        BankCard bankCard = cardList.get(i);
        // Reset to visible on every call because a recycled row may still be GONE from a previous
        // card.
        tipView.setVisibility(View.VISIBLE);
        String currentString = context.getString(R.string.bank_card_detail_str1);
        String cardNo = bankCard.getCardNo();
        // A null card number becomes an empty string before formatting.
        String strName = cardNo == null ? "" : cardNo;
        String showName = String.format(currentString, new Object[] { bankCard.getBankName(), 
        		strName
        });
        nameView.setText(showName);
        if("0".equals(bankCard.getDefaultCard())) {
        	tipView.setVisibility(View.GONE);
        }
        return view;
    }

    List<BankCard> cardList;
    LayoutInflater inflater;
    Context context;
    
}
