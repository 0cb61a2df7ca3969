/*
 * Copies BODY/PKVALUE from the answer into StartActivity's request param, then starts the payment
 * flow. The copy comes first so the value is already set when the flow runs.
 */
package unnamed;

import com.pelvotix.gtf.activity.StartActivity;

import java.util.Hashtable;

public final class StartPkValueTask implements ActionCallback2 {
  final StartActivity activity;

  private final Hashtable params;

  public StartPkValueTask(StartActivity activity,
      Hashtable aParams) {
    this.activity = activity;
    this.params = aParams;
  }

  @Override
  public final void onCallback() {
    final String pkValue = (String) this.params.get("BODY/PKVALUE");
    StartActivity.getReqParam(this.activity).setPkValue(pkValue);
    
    StartActivity.callStartPaymentFlow(this.activity);
  }

}
