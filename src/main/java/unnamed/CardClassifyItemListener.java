/*
 * Reacts to a pick in the card market's category popup. It closes the popup, logs a tracking
 * event, shows the chosen name in the hint text and keeps the category id in MocamSettings as the
 * card type. Position 0 is the all-categories row and clears the stored type. The flag passed to
 * invokeRefresh is true only when the stored type actually changed.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.cmcc.wallet.mocam.activity.CardMarketActivity;

public final class CardClassifyItemListener implements AdapterView.OnItemClickListener
{
    final CardMarketActivity activity;

    public CardClassifyItemListener(CardMarketActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        CardMarketActivity.getAreaSelector(activity).dismiss();
        if(position == 0)
        {
            CalnenixTracker.trackEvent("classify_all", "card", "classify_all", "\u5207\u6362\u7C7B\u578B\u5168\u90E8");
            CardMarketActivity.getHintText(activity).setText(activity.getString(R.string.card_classify_item_listener_string_1));
            if(MocamSettings.getInstance(CardMarketActivity.getContextOf(activity)).getCardType() != null)
            {
                MocamSettings.getInstance(CardMarketActivity.getContextOf(activity)).setCardType(null);
                CardMarketActivity.invokeRefresh(activity, true);
            } else
            {
                CardMarketActivity.invokeRefresh(activity, false);
            }
            return;
        }
        // The list behind the popup has no all row, so items are offset by one: position 3 reads
        // item 2.
        AppCategory category = (AppCategory)CardMarketActivity.getCityList(activity).getItem(position - 1);
        if(category != null)
        {
            String s = "classify_" + category.getId();
            CalnenixTracker.trackEvent(s, "card", s, category.getName().toString());
            CardMarketActivity.getHintText(activity).setText(category.getName());
            String categoryId = String.valueOf(category.getId());
            String currentType = MocamSettings.getInstance(CardMarketActivity.getContextOf(activity)).getCardType();
            // A stored id equal to the picked one means nothing changed, so refresh with false. A
            // null or different id is saved first and then refreshed with true.
            if(currentType != null && currentType.equals(categoryId))
            {
                CardMarketActivity.invokeRefresh(activity, false);
            } else
            {
                MocamSettings.getInstance(CardMarketActivity.getContextOf(activity)).setCardType(categoryId);
                CardMarketActivity.invokeRefresh(activity, true);
            }
        }
    }
}
