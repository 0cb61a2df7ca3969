/*
 * Builds the card market's list controller for the activity, then registers card listeners, loads
 * city codes and shows the name of the saved province. It then reads the saved card type as the
 * selected area. When one is saved, the task finds that area's position in the city list and shows
 * the matching category name as the hint. Otherwise the hint shows the convert-city text.
 */
package unnamed;

import android.widget.TextView;

import com.cmcc.wallet.mocam.activity.CardMarketActivity;

public final class CardMarketInitTask implements Runnable {
    public CardMarketInitTask(CardMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        CardMarketActivity.setCardAdapter(activity, new CardListController(activity,
                CardMarketActivity.getCardList(activity), CardMarketActivity.getEmptyPanel(activity),
                CardMarketActivity.getListPanel(activity),
                activity.cardChangeListener));
        CardMarketActivity.invokeRegisterCardListeners(activity);
        CardMarketActivity.getMarketHelper(activity).loadCityCodes();
        int province = MocamSettings.getInstance(CardMarketActivity.getContextOf(activity)).getProvince();
        CardMarketActivity.getMarketHelper(activity);
        String provinceName = CityCodeLoader.getProvinceName(province);
        TextView cityTextView = CardMarketActivity.getCityText(activity);
        cityTextView.setText(provinceName);
        CardMarketActivity.setSelectedArea(activity,
                MocamSettings.getInstance(CardMarketActivity.getContextOf(activity)).getCardType());
        if (CardMarketActivity.getSelectedArea(activity) != null) {
            // The saved card type must be numeric text, because it goes straight to
            // Integer.parseInt.
            int position = CardMarketActivity.getCityList(activity)
                    .positionOf(Integer.parseInt(CardMarketActivity.getSelectedArea(activity)));
            AppCategory selectedCategory = (AppCategory) CardMarketActivity.getCityList(activity)
                    .getItem(position);
            // getItem may return null, for example when the area is not in the list, and then the
            // hint is left unchanged.
            if (selectedCategory != null) {
                CardMarketActivity.getHintText(activity).setText(selectedCategory.getName());
            }
        } else {
            CardMarketActivity.getHintText(activity).setText(activity.getString(R.string.convert_city));
        }
    }

    final CardMarketActivity activity;
}
