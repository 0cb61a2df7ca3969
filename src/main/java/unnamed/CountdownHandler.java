/*
 * Handles each message on the handler's thread by taking one step of page-by-page loading. When
 * the current page equals the loaded page count, it dismisses the progress dialog if one exists;
 * otherwise it requests the next page.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.talretix.coupon.main_activity.ElectronicofMerchantActivity;

public final class CountdownHandler extends Handler{
    final ElectronicofMerchantActivity activity;


    public CountdownHandler(ElectronicofMerchantActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        if(ElectronicofMerchantActivity.getCurrentPage(activity)==ElectronicofMerchantActivity.getLoadedPage(activity)){
            if(ElectronicofMerchantActivity.getProgressDialog(activity) != null){
                ElectronicofMerchantActivity.getProgressDialog(activity).dismiss();
            }
        } else{
            // The page number is passed as a string, e.g. current page 2 requests "3".
            ElectronicofMerchantActivity.requestPageOf(activity, new StringBuilder(String.valueOf(ElectronicofMerchantActivity.getCurrentPage(activity)+1)).toString());
        }
        super.handleMessage(message);
    }
}
