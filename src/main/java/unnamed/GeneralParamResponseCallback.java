/*
 * Copies PKVALUE from a response into the shared ApplicationConfig.appGeneralReqParam object,
 * persists it, and then triggers a new barcode request on the activity. Because generalReqParam is
 * that same shared object, setPkValue already updates the shared value before the reassignment.
 */
package unnamed;

import com.pelvotix.gtf.activity.TopSpeedPaymentActivity;
import com.pelvotix.gtf.config.ApplicationConfig;
import com.pelvotix.gtf.db.GeneralReqParamDbHelper;
import com.pelvotix.gtf.pojo.GeneralReqParam;

import java.util.Hashtable;

/**
 * Stores the returned PK value, then requests the barcode again.
 */
public final class GeneralParamResponseCallback implements ActionCallback2 {

    final TopSpeedPaymentActivity activity;

    public GeneralParamResponseCallback(TopSpeedPaymentActivity instance,
            Hashtable response) {
        this.activity = instance;
        this.response = response;
    }

    @Override
    public final void onCallback() {
        GeneralReqParam generalReqParam = ApplicationConfig.appGeneralReqParam;
        generalReqParam.setPkValue((String) response
                .get("BODY/PKVALUE"));
        ApplicationConfig.appGeneralReqParam = generalReqParam;
        GeneralReqParamDbHelper generalReqParamDbHelper = new GeneralReqParamDbHelper(
                TopSpeedPaymentActivity.instance);
        // The stored parameters are cleared before the updated object is inserted. The barcode
        // request is triggered only after both database calls return.
        generalReqParamDbHelper.deleteGeneralReqParam();
        generalReqParamDbHelper.insertGeneralReqParam(generalReqParam);
        TopSpeedPaymentActivity.triggerBarcodeRequest(activity);
    }

    private final Hashtable response;
}
