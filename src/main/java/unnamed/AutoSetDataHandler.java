/*
 * Applies the auto-transfer status from a query reply to the activity, and runs once the reply has
 * been placed in the activity's responseData. It reads the type, rate and day under "BODY/..."
 * keys and fills in defaults when the day or rate is missing. It stores all three values through
 * the activity's static setters, then sets the switch, the two layouts and the two description
 * texts to match.
 */
package unnamed;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.ElectronicTransferAutoSetActivity;

/**
 * 查询自动转帐的状态的回调接口.
 * 
 */
public final class AutoSetDataHandler implements ResultCallback5 {
    /**
     * The activity that holds responseData and the views updated here.
     */
    final ElectronicTransferAutoSetActivity activity;

    public AutoSetDataHandler(ElectronicTransferAutoSetActivity activity)
    {
        this.activity = activity;
    }

    /**
     * 判断当前自动转让的状态.
     * 
     */
    public final void onComplete()
    {
        // This global flag is set on every completion, whatever type the reply carries.
        ApplicationConfig.fristLoginFlag = true;
        String transType = (String)activity.responseData.get("BODY/TRANSTYP");
        String discountRate = (String)activity.responseData.get("BODY/TRANSBONRAT");
        String transDay = (String)activity.responseData.get("BODY/TRANSDAY");
        // An empty day or rate is stored as the "1" or "9.5" that the text shows, so a later
        // toggle sends those values.
        if(transDay == null || transDay.length() == 0)
            transDay = "1";
        if(discountRate == null || discountRate.length() == 0)
            discountRate = "9.5";
        ElectronicTransferAutoSetActivity.setDiscountRate(activity, discountRate);
        ElectronicTransferAutoSetActivity.setTransDay(activity, transDay);
        // transType is stored even when it is null, since only the day and rate get defaults.
        ElectronicTransferAutoSetActivity.setTransType(activity, transType);
        // Only "2" counts as auto transfer being on.
        if("2".equals(transType))
        {
            ElectronicTransferAutoSetActivity.getSwitchButton(activity).setChecked(true);
            // The returned day and rate are appended as is between fixed strings, so a day of "3"
            // and a rate of "8" show up exactly as "3" and "8".
            ElectronicTransferAutoSetActivity.getMissWorkText(activity).setText((new StringBuilder("\u7535\u5B50\u5238\u8FC7\u671F\u524D")).append(transDay).append("\u5929\uFF0C\u81EA\u52A8\u8FDB\u5165\u8F6C\u8BA9\u72B6\u6001").toString());
            ElectronicTransferAutoSetActivity.getZkWorkText(activity).setText((new StringBuilder("\u7535\u5B50\u5238\u9ED8\u8BA4\u8F6C\u8BA9\u6298\u6263\u4E3A")).append(discountRate).append("\u6298").toString());
        } else
        {
            ElectronicTransferAutoSetActivity.getSwitchButton(activity).setChecked(false);
            // When auto transfer is off, the texts are reset to fixed strings that use none of the
            // stored values, while the stored day and rate keep the returned or default values.
            ElectronicTransferAutoSetActivity.getEffectiveLayout(activity).setEnabled(false);
            ElectronicTransferAutoSetActivity.getZkLayout(activity).setEnabled(false);
            ElectronicTransferAutoSetActivity.getMissWorkText(activity).setText("\u7535\u5B50\u5238\u8FC7\u671F\u524D1\u5929\uFF0C\u81EA\u52A8\u8FDB\u5165\u8F6C\u8BA9\u72B6\u6001");
            ElectronicTransferAutoSetActivity.getZkWorkText(activity).setText("\u7535\u5B50\u5238\u9ED8\u8BA4\u8F6C\u8BA9\u6298\u6263\u4E3A9\u6298");
        }
    }
}
