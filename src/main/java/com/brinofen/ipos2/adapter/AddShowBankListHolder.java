/*
 * Holds the views of one bank-list row, shows the bank name and card type, and on a tap opens
 * KJAddBankCardActivity. The constructor looks up the views and attaches the click listener once.
 * setHolderView then stores the entry and order request each time the row is bound. A tap must
 * come after at least one bind, because the listener reads those stored fields. Since rows are
 * recycled, a tap always sends whichever entry was bound last.
 */
package com.brinofen.ipos2.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.activity.KJAddBankCardActivity;
import com.brinofen.ipos2.activity.KJShowAddBankListActivity;
import com.brinofen.ipos2.adapter.vo.AddShowBankListItemVo;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.CalneNixUtil;

public class AddShowBankListHolder {

	private TextView textViewshowbanknamme;// 银行名称

	private TextView showbankType;// 银行卡类型

	private LinearLayout showbanknamme_ll;// 点击框

	/**
	 * Last bound entry, read by the click listener at the moment of the tap rather than when the
	 * listener was made.
	 */
	AddShowBankListItemVo payTypeVo;

	private View.OnClickListener layoutClickListener;

	private KJShowAddBankListActivity showAddBankListActivity;

	private PayOrderReqBean payOrderReqBean;

	public AddShowBankListHolder(
			KJShowAddBankListActivity showAddBankListActivity, View convertView) {
		// Made once per holder; it does not capture an entry, so rebinding the holder is enough to
		// change what a tap sends.
		layoutClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gobackToMiniPaymentActivity(payTypeVo);
			}
		};
		this.showAddBankListActivity = showAddBankListActivity;

		showbanknamme_ll = (LinearLayout) convertView
				.findViewById(Resource.getIdByName(
						showAddBankListActivity.getApplicationContext(),
						"showbanknamme_ll"));

		textViewshowbanknamme = (TextView) convertView
				.findViewById(Resource.getIdByName(
						showAddBankListActivity.getApplicationContext(),
						"textViewshowbanknamme"));

		showbankType = (TextView) convertView.findViewById(Resource
				.getIdByName(
						showAddBankListActivity.getApplicationContext(),
						"showbanklistType"));
		showbanknamme_ll.setOnClickListener(layoutClickListener);
	}

	/**
	 * Writes pay type "2" into the shared order bean before the screen opens, so the next screen
	 * sees the new-card choice already set. The entry and the order request travel to the next
	 * screen as intent extras.
	 */
	final void gobackToMiniPaymentActivity(AddShowBankListItemVo vo) {
		// 键值0:余额支付 1:卡支付 2 :新卡支付 3.和聚宝
		IPOSApplication.STORE_BEAN.orderBean.setPayType("2");
		CalneNixUtil.dcTrack("ipos_p2_selectBC_card1", "200003", "卡1");
		Intent intent = new Intent(showAddBankListActivity,
				KJAddBankCardActivity.class);
		intent.putExtra("payOrderReqBean", payOrderReqBean);
		intent.putExtra("AddShowBankListItemVo", vo);
		showAddBankListActivity.startActivity(intent);
	}

	/**
	 * 设置Holder界面.
	 * 
	 * @param payTypeVo
	 *            支付VO
	 * @param payOrderReqBean
	 *            订单请求Bean
	 */
	public void setHolderView(AddShowBankListItemVo payTypeVo,
			PayOrderReqBean payOrderReqBean) {
		this.payOrderReqBean = payOrderReqBean;
		this.payTypeVo = payTypeVo;
		textViewshowbanknamme.setText(payTypeVo.getPayBankName());
		String cardtype = payTypeVo.getPayCardType();
		String bankType = "储蓄卡";
		// Only the card type "1" shows 信用卡. Any other value shows the default 储蓄卡, including null,
		// because "1".equals(null) is false.
		if ("1".equals(cardtype)) {
			bankType = "信用卡";
		}
		showbankType.setText(bankType);
	}

}
