/*
 * Turns the card-detail reply into the detail screen's state: it formats the BONAMT amount and the
 * balance, then picks one of three branches from the card's remark ("N", "W" or anything else) to
 * set the state text, button availability and layouts. In the last branch the present and transfer
 * rules and the split fields decide each button. Every branch ends with the same merchant request
 * that ShowDetailTabListener makes.
 */
package unnamed;

import android.view.View;

import com.talretix.coupon.main_activity.MyElectronicDetailActivity;

import java.text.DecimalFormat;

/**
 * 查询余额等信息
 */
public final class DetailUpdateCallback implements ResultCallback5
{
	final MyElectronicDetailActivity activity;

	public DetailUpdateCallback(MyElectronicDetailActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * 设置电子卡状态为正常/折转让 设置使用方式可用
	 */
	@Override
	public final void onComplete() {
		String bonAmt = (String)this.activity.responseData.get("BODY/BONAMT");
		DecimalFormat df = new DecimalFormat("##0.00");
		double buamount = Double.parseDouble(bonAmt);

		// Both values go through "##0.00", e.g. 100 becomes "100.00" and 0.5 becomes "0.50"; the
		// later string comparisons of bonAmt and ramount rely on this shared format.
		bonAmt = df.format(buamount);
		String ramount = (String)this.activity.responseData.get("BODY/CURACBAL");
		DecimalFormat df1 = new DecimalFormat("##0.00");
		double rmAmount = Double.parseDouble(ramount);
		ramount = df1.format(rmAmount);
		// 显示金额
		MyElectronicDetailActivity.getPriceText(this.activity).setText(new StringBuilder(String.valueOf(bonAmt)).append("元").toString());

		// 余额
		MyElectronicDetailActivity.getBalanceText(this.activity).setText(new StringBuilder(String.valueOf(ramount)).append("元").toString());

		MyElectronicDetailActivity.getElectronicInfo(this.activity).setSubtitle(ramount);
    
    // Remark "N": the card is not yet in effect, so all three action buttons are disabled and the
    // balance row is hidden.
    if (MyElectronicDetailActivity.getElectronicInfo(this.activity).getRemark().equals("N")) {
      MyElectronicDetailActivity.getStateText(this.activity).setText("未生效");
      MyElectronicDetailActivity.getPresentButton(this.activity).setEnabled(false);
      MyElectronicDetailActivity.getTransferButton(this.activity).setEnabled(false);
      MyElectronicDetailActivity.getSplitButton(this.activity).setEnabled(false);
      MyElectronicDetailActivity.getBalanceLayout(this.activity).setVisibility(View.GONE);
    }
    else if (MyElectronicDetailActivity.getElectronicInfo(this.activity).getRemark().equals("W")) {
      // Remark "W": BODY/BONRAT is stored as the card's status and shown with a suffix, e.g. "8.5"
      // gives "8.5折转让中"; the second button layout replaces the first.
      String deductionRate = (String)this.activity.responseData.get("BODY/BONRAT");
      MyElectronicDetailActivity.getElectronicInfo(this.activity).setStatus(deductionRate);
      MyElectronicDetailActivity.getStateText(this.activity).setText(new StringBuilder(String.valueOf(deductionRate)).append("折转让中").toString());

      MyElectronicDetailActivity.getUseMerchantLayout(this.activity).setVisibility(View.VISIBLE);
      MyElectronicDetailActivity.getButtonLayout1(this.activity).setVisibility(View.GONE);
      MyElectronicDetailActivity.getButtonLayout2(this.activity).setVisibility(View.VISIBLE);
      MyElectronicDetailActivity.getBalanceLayout(this.activity).setVisibility(View.GONE);
    }
    else
    {
      StringBuffer state = new StringBuffer();
      // A rule of "-1" allows presenting only when the formatted amount equals the formatted
      // balance, so "100.00" against "80.00" disables it. Any other rule is a minimum balance:
      // rule "50" with balance "80.00" enables it, rule "90" disables it.
      if (MyElectronicDetailActivity.getPresentRule(this.activity).equals("-1")) {
        if (!bonAmt.equals(ramount)) {
          state.append("不可赠送/");

          MyElectronicDetailActivity.getPresentButton(this.activity).setEnabled(false);
        } else {
          MyElectronicDetailActivity.getPresentButton(this.activity).setEnabled(true);
          state.append("可赠送/");
        }
      }
      else if (Double.parseDouble(MyElectronicDetailActivity.getPresentRule(this.activity)) > Double.parseDouble(ramount)) {
        state.append("不可赠送/");
        MyElectronicDetailActivity.getPresentButton(this.activity).setEnabled(false);
      }
      else {
        MyElectronicDetailActivity.getPresentButton(this.activity).setEnabled(true);
        state.append("可赠送/");
      }
      // The transfer rule follows the same two cases as the present rule above.
      if (MyElectronicDetailActivity.getTransferRule(this.activity).equals("-1")) {
        if (!bonAmt.equals(ramount)) {
          state.append("不可转让");
          MyElectronicDetailActivity.getTransferButton(this.activity).setEnabled(false);
        }
        else {
          MyElectronicDetailActivity.getTransferButton(this.activity).setEnabled(true);
          state.append("可转让");
        }
      }
      else if (Double.parseDouble(MyElectronicDetailActivity.getTransferRule(this.activity)) > Double.parseDouble(ramount)) {
        state.append("不可转让");
        MyElectronicDetailActivity.getTransferButton(this.activity).setEnabled(false);
      }
      else {
        MyElectronicDetailActivity.getTransferButton(this.activity).setEnabled(true);
        state.append("可转让");

      }

      // BODY/RESTSPLITCNT is kept through setMerchantId and read back below; splitting is offered
      // only when SPLITFLG is "Y" and that count is above zero.
      MyElectronicDetailActivity.setMerchantId(this.activity, (String)this.activity.responseData.get("BODY/RESTSPLITCNT"));
      if (!((String)this.activity.responseData.get("BODY/SPLITFLG")).equals("Y"))
      {
        MyElectronicDetailActivity.getSplitButton(this.activity).setEnabled(false);
        // Appending after state gives texts such as "可赠送/可转让/不可拆分".
        MyElectronicDetailActivity.getStateText(this.activity).setText(new StringBuilder(state).append("/不可拆分").toString());
      }
      else {
        if (Integer.parseInt(MyElectronicDetailActivity.getMerchantId(this.activity)) > 0) {
          MyElectronicDetailActivity.getSplitButton(this.activity).setEnabled(true);
          MyElectronicDetailActivity.getStateText(this.activity).setText(new StringBuilder(state).append("/可拆分").toString());
        }
        else {
          MyElectronicDetailActivity.getSplitButton(this.activity).setEnabled(false);
          MyElectronicDetailActivity.getStateText(this.activity).setText(new StringBuilder(state).append("/不可拆分").toString());
        }

      }

      String usedCnt = (String)this.activity.responseData.get("BODY/BONSPLITCNT");
      String restCnt = (String)this.activity.responseData.get("BODY/RESTSPLITCNT");

      // The split index is the sum of both counts, e.g. BONSPLITCNT "2" and RESTSPLITCNT "3" give
      // 5; the summary row is shown only once at least one split was used, reading "已拆分2次，还可拆分3次".
      MyElectronicDetailActivity.setSplitIndex(this.activity, Integer.parseInt(usedCnt) + Integer.parseInt(restCnt));
      if (Integer.parseInt(usedCnt) > 0) {
        MyElectronicDetailActivity.getSplitInfoLayout(this.activity).setVisibility(View.VISIBLE);
        MyElectronicDetailActivity.getSplitInfoText(this.activity).setText(new StringBuilder("已拆分").append(usedCnt).append("次，还可拆分").append(restCnt).append("次").toString());
      }
    }

		// Runs after every branch, issuing the same request that ShowDetailTabListener makes when
		// its cached text is empty.
		MyElectronicDetailActivity.requestMerchants(this.activity, "requestInteface5",
		MyElectronicDetailActivity.getElectronicInfo(this.activity).getToken(), "1", "1");
	}
}
