/*
 * When the general parameter query returns, it stores the returned primary key value in the shared
 * request parameters and then loads the coupon data.
 */
package unnamed;

import com.talretix.coupon.main_activity.ElectronicMainActivity;

/**
 * 总体参数回调接口
 *
 */
public final class GeneralParamCallback implements ResultCallback5 {

	final ElectronicMainActivity activity;
	
	public GeneralParamCallback (ElectronicMainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onComplete() {
		// 获取公用上送字段
		activity.generalReqParam.setPkValue((String) activity.table.get("BODY/PKVALUE"));
		// This runs after the key is set, so the data request can carry it.
		activity.initElectronicDate();
	}
}
