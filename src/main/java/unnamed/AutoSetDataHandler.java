package unnamed;

import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.main_activity.ElectronicTransferAutoSetActivity;

/**
 * 查询自动转帐的状态的回调接口.
 * 
 */
public final class AutoSetDataHandler implements ResultCallback5 {
    final ElectronicTransferAutoSetActivity activity;

    public AutoSetDataHandler(ElectronicTransferAutoSetActivity electronicTransferAutoSetActivity)
    {
        this.activity = electronicTransferAutoSetActivity;
    }

    /**
     * 判断当前自动转让的状态.
     * 
     */
    public final void onComplete()
    {
        // Set on every result, whatever the transfer type.
        ApplicationConfig.fristLoginFlag = true;
        String s = (String)activity.responseData.get("BODY/TRANSTYP");
        String s1 = (String)activity.responseData.get("BODY/TRANSBONRAT");
        String s2 = (String)activity.responseData.get("BODY/TRANSDAY");
        // An empty day or rate is stored as the "1" or "9.5" that the text shows, so a later
        // toggle sends those values.
        if(s2 == null || s2.length() == 0)
            s2 = "1";
        if(s1 == null || s1.length() == 0)
            s1 = "9.5";
        ElectronicTransferAutoSetActivity.setDiscountRate(activity, s1);
        ElectronicTransferAutoSetActivity.setTransDay(activity, s2);
        ElectronicTransferAutoSetActivity.setTransType(activity, s);
        // Only "2" counts as auto transfer being on.
        if("2".equals(s))
        {
            ElectronicTransferAutoSetActivity.getSwitchButton(activity).setChecked(true);
            ElectronicTransferAutoSetActivity.getMissWorkText(activity).setText((new StringBuilder("\u7535\u5B50\u5238\u8FC7\u671F\u524D")).append(s2).append("\u5929\uFF0C\u81EA\u52A8\u8FDB\u5165\u8F6C\u8BA9\u72B6\u6001").toString());
            ElectronicTransferAutoSetActivity.getZkWorkText(activity).setText((new StringBuilder("\u7535\u5B50\u5238\u9ED8\u8BA4\u8F6C\u8BA9\u6298\u6263\u4E3A")).append(s1).append("\u6298").toString());
        } else
        {
            // Any other type shows fixed texts for day 1 and rate 9, whatever the server returned.
            ElectronicTransferAutoSetActivity.getSwitchButton(activity).setChecked(false);
            ElectronicTransferAutoSetActivity.getEffectiveLayout(activity).setEnabled(false);
            ElectronicTransferAutoSetActivity.getZkLayout(activity).setEnabled(false);
            ElectronicTransferAutoSetActivity.getMissWorkText(activity).setText("\u7535\u5B50\u5238\u8FC7\u671F\u524D1\u5929\uFF0C\u81EA\u52A8\u8FDB\u5165\u8F6C\u8BA9\u72B6\u6001");
            ElectronicTransferAutoSetActivity.getZkWorkText(activity).setText("\u7535\u5B50\u5238\u9ED8\u8BA4\u8F6C\u8BA9\u6298\u6263\u4E3A9\u6298");
        }
    }
}
