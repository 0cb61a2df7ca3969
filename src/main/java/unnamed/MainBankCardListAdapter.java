/*
 * Adapter that lists bank cards as radio-style choices for the main-card setting screen.
 * setCardList supplies the data, and a null list counts as empty. getView reuses or inflates the
 * same row layout as BankCardListAdapter2 and hides the tip. It formats the bank name and card
 * number into the name text and shows the selected icon for cards whose checked flag is set.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.pelvotix.MainBankCardSettingActivity;

import java.util.List;

public final class MainBankCardListAdapter extends BaseAdapter
{
	final MainBankCardSettingActivity activity;
	
	public MainBankCardListAdapter(MainBankCardSettingActivity activity, Context context){
		this.activity = activity;
		this.context = context;
		inflater = LayoutInflater.from(context);
	}
	
    /**
     * Only swaps the reference; the list view redraws after notifyDataSetChanged is called
     * separately.
     */
    public final void setCardList(List<BankCard> list)
    {
        cardList = list;
    }

    @Override
    public final int getCount(){
        if(cardList != null){
            return cardList.size();
        } else{
            return 0;
        }
    }

    @Override
    public final Object getItem(int i)
    {
        if(cardList != null){
            return cardList.get(i);
        } else{
            return null;
        }
    }

    @Override
    public final long getItemId(int i)
    {
        return (long)i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        if(view == null){
            view = inflater.inflate(R.layout.bank_card_list2, null);
        }
        TextView nameView = (TextView)view.findViewById(R.id.tv_name);
        TextView tipView = (TextView)view.findViewById(R.id.tv_tips);
        BankCard bankCard = cardList.get(i);
        // The tip is hidden unconditionally; this adapter marks selection with the check icon
        // instead.
        tipView.setVisibility(View.GONE);
        ImageView checkView = (ImageView)view.findViewById(R.id.set_mian_checkbox);
        // Reset to unselected first, so a recycled row never keeps a previous card's selected
        // icon.
        checkView.setImageResource(R.drawable.defcard_radio_unsel);
        String currentString = context.getString(R.string.bank_card_detail_str1);
        String cardNo = bankCard.getCardNo();
        // A null card number becomes an empty string.
        String strShow = cardNo == null ? "" : cardNo;
        String showName = String.format(currentString, new Object[] {
                bankCard.getBankName(), strShow
        });
        nameView.setText(showName);
        if(bankCard.checked) {
        	checkView.setImageResource(R.drawable.defcard_radio_seled);
        }
        return view;
    }

    List<BankCard> cardList;
    Context context;
    LayoutInflater inflater;
}
