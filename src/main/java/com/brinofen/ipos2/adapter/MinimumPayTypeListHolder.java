/*
 * Binds one payment method into a row and returns it to the calling screen when tapped.
 * setHolderView fills the type text, bank type, card-number tail, remaining limit, text width,
 * enabled state and icon. It reads the order type and moneyNeedToAdd from the shared
 * IPOSApplication.STORE_BEAN. A tap maps the method to a pay-type code in that same shared order
 * bean, sends a tracking event, sets the activity result carrying the entry, and finishes the
 * activity. Because the listener is attached once and reads the last bound entry, setHolderView
 * must run before any tap.
 */
package com.brinofen.ipos2.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.activity.MinimumChangePaymentActivity;
import com.brinofen.ipos2.adapter.vo.MinimumPayTypeVo;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.StringUtil;
import com.brinofen.ipos2.util.TextUtils;
import com.brinofen.ipos2.util.CalneNixUtil;

/**
 * 新的支付方式Holder
 * 
 * 
 */
public class MinimumPayTypeListHolder {

	private TextView textViewPaymentType;// 支付方式类型

	private TextView showbankType;// 卡的类型

	private TextView showbankNoLast;// 卡号

	private TextView canuseStr;// 可用额度

	private ImageView showbankImg;// 显示图片

	private TextView showbankleft;// 可用余额
	
	private RelativeLayout relativieLayoutPaymentItem;// 点击框

	/**
	 * Last bound entry; the click listener reads it when the tap happens.
	 */
	MinimumPayTypeVo payTypeVo;

	MinimumChangePaymentActivity minimumChangePayment;

	private View.OnClickListener layoutClickListener;

	public MinimumPayTypeListHolder(
			MinimumChangePaymentActivity minimumChangePayment, View convertView) {
		layoutClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gobackToMiniPaymentActivity(payTypeVo);
			}
		};
		this.minimumChangePayment = minimumChangePayment;

		relativieLayoutPaymentItem = (RelativeLayout) convertView
				.findViewById(Resource.getIdByName(minimumChangePayment,
						"relativieLayoutPaymentItem"));

		textViewPaymentType = (TextView) convertView.findViewById(Resource
				.getIdByName(minimumChangePayment, "textViewPaymentType"));

		canuseStr = (TextView) convertView.findViewById(Resource.getIdByName(
				minimumChangePayment, "canuseStr"));

		showbankType = (TextView) convertView.findViewById(Resource
				.getIdByName(minimumChangePayment, "showbankType"));

		showbankNoLast = (TextView) convertView.findViewById(Resource
				.getIdByName(minimumChangePayment, "showbankNoLast"));

		showbankImg = (ImageView) convertView.findViewById(Resource
				.getIdByName(minimumChangePayment, "showbankImg"));
		
		showbankleft = (TextView) convertView.findViewById(Resource
				.getIdByName(minimumChangePayment, "showbankleft"));
		// Once setHolderView disables this layout, a disabled row does not fire this listener.
		relativieLayoutPaymentItem.setOnClickListener(layoutClickListener);
	}

	/**
	 * vo and its pay type must be non-null, because equals is called on the pay type.
	 */
	final void gobackToMiniPaymentActivity(MinimumPayTypeVo vo) {
		// 键值0:余额支付 1:卡支付 2 :新卡支付 3.和聚宝
		String payTypeCode = null;
		String payType = vo.getPayType();
		// Account maps to "0", hejubao to "3" and bank card to "1". Any other type, such as the
		// add-card entry, leaves the code null, and that null is what gets stored.
		if (payType.equals(Global.CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT)) {
			payTypeCode = "0";
		} else if (payType.equals(Global.CONSTANTS_MINIMUM_PAYTYPE_HEJUBAO)) {
			payTypeCode = "3";
		} else if (payType.equals(Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD)) {
			payTypeCode = "1";
		}
		IPOSApplication.STORE_BEAN.orderBean.setPayType(payTypeCode);
		// 选择的不同支付方式，上报不同webtrends.
		if (Global.CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT.equals(vo.getPayType())) {
			CalneNixUtil.dcTrack("ipos_p2_selectPay_HBBalance", "200024", "和包余额");
		} else if (Global.CONSTANTS_MINIMUM_PAYTYPE_BANKCARD.equals(vo.getPayType())) {
			CalneNixUtil.dcTrack("ipos_p2_selectPay_card1", "200025", "卡1");
		} else if (Global.CONSTANTS_MINIMUM_PAYTYPE_HEJUBAO.equals(vo.getPayType())) {
			CalneNixUtil
					.dcTrack("ipos_p2_selectPay_HJB", "200028", "和聚宝余额");
		} else if(Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD.equals(vo.getPayType())){
			CalneNixUtil.dcTrack("ipos_p2_selectPay_addBC", "200029","添加银行卡");
		}

		// The intent has no target; it only carries the chosen entry back to the screen that
		// started this activity for a result.
		Intent intent = new Intent();
		// 存入支付vo
		intent.putExtra(Global.INTENT_GOTOBACKMINIPAYMENT_PAYVO, vo);
		// The result is set before finish so that the caller receives it when this screen closes.
		minimumChangePayment.setResult(BaseActivity.ACTIVITYFORRESULT_RESULT_SUCCESS,
				intent);
		minimumChangePayment.finish();
	}

	/**
	 * 设置Holder界面.
	 * 
	 * @param context
	 *            上下文环境.
	 * 
	 * @param payTypeVo
	 *            支付VO
	 */
	public void setHolderView(Context context, MinimumPayTypeVo payTypeVo) {

		this.payTypeVo = payTypeVo;
		textViewPaymentType.setText(payTypeVo.getPayTypeText());

		showbankType.setText(payTypeVo.getPayBankType());

		String payBankNoLast = payTypeVo.getPayBankNoLast();

		// A non-empty value must have at least five characters, or subSequence throws. For
		// example, "62220001234" (11 characters) takes characters 6 to 10 and shows "(01234".
		if (payBankNoLast != null && payBankNoLast.length() > 0) {

			showbankNoLast.setText("("
					+ payBankNoLast.subSequence(payBankNoLast.length() - 5,
							payBankNoLast.length()));

		} else {
			// A null or empty value is passed to the view unchanged.
			showbankNoLast.setText(payBankNoLast);

		}

		// The limit is shown only when it is non-empty and the shared order type is pay, hejubao
		// or paybank. The value is then formatted by TextUtils.getMoneyAsStr and followed by 元.
		if (payTypeVo.getPayCanUseStr() != null
				&& !"".equals(payTypeVo.getPayCanUseStr())

				&& (Global.CONSTANTS_ORDERTYPE_PAY.equals(IPOSApplication.STORE_BEAN.orderBean
						.getOrderType())
						|| Global.CONSTANTS_ORDERTYPE_HEJUBAO
								.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType()) || Global.CONSTANTS_ORDERTYPE_PAYBANK
						.equals(IPOSApplication.STORE_BEAN.orderBean
								.getOrderType()))) {

			canuseStr.setVisibility(View.VISIBLE);

			canuseStr.setText("剩余可用额度："
					+ TextUtils.getMoneyAsStr(payTypeVo.getPayCanUseStr())
					+ "元");

		} else {
			canuseStr.setVisibility(View.GONE);
		}

		LinearLayout.LayoutParams params;
		// Ticket, account, hejubao and add-card rows size the type text to its content. Every
		// other row gets a fixed width of 110 dp, converted to pixels by StringUtil.dip2px.
		if (Global.CONSTANTS_MINIMUM_PAYTYPE_TICKET.equals(payTypeVo.getPayType())
				|| Global.CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT.equals(payTypeVo
						.getPayType())
				|| Global.CONSTANTS_MINIMUM_PAYTYPE_HEJUBAO.equals(payTypeVo
						.getPayType())
				|| Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD.equals(payTypeVo
						.getPayType())) {
			params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		} else {
			params = new LinearLayout.LayoutParams(
					StringUtil.dip2px(minimumChangePayment, 110.0F),
					LinearLayout.LayoutParams.WRAP_CONTENT);
		}
		textViewPaymentType.setLayoutParams(params);

		// 查询余额或和聚宝时，点击前判断
		long moneyNeedToAdd = IPOSApplication.STORE_BEAN.moneyNeedToAdd;

		// Only ticket, account and hejubao rows are checked against the amount still needed. An
		// amount of 500 against a moneyNeedToAdd of 1000 greys the row out and disables it. An
		// equal amount leaves it enabled, because the test is strictly less.
		if (payTypeVo.getAmount() < moneyNeedToAdd
				&& (Global.CONSTANTS_MINIMUM_PAYTYPE_TICKET.equals(payTypeVo
						.getPayType())
						|| Global.CONSTANTS_MINIMUM_PAYTYPE_ACCOUNT.equals(payTypeVo
								.getPayType()) || Global.CONSTANTS_MINIMUM_PAYTYPE_HEJUBAO
							.equals(payTypeVo.getPayType()))) {
			textViewPaymentType.setTextColor(context.getResources().getColor(
					Resource.getColorByName(context, "gray")));
			canuseStr.setTextColor(context.getResources().getColor(
					Resource.getColorByName(context, "gray")));
			// 余额不足时不可点击。
			relativieLayoutPaymentItem.setClickable(false);
			relativieLayoutPaymentItem.setEnabled(false);
		} else {
			// This branch restores colours and clickability, because a recycled row may have been
			// disabled by its previous item.
			textViewPaymentType.setTextColor(context.getResources().getColor(
					Resource.getColorByName(context, "mid_grey")));
			canuseStr.setTextColor(context.getResources().getColor(
					Resource.getColorByName(context, "content_grey")));
			// 可点击。
			relativieLayoutPaymentItem.setClickable(true);
			relativieLayoutPaymentItem.setEnabled(true);
		}
		// The add-card row always shows an arrow, whatever its pay flag. Other rows show a tick
		// only when they can pay. Otherwise the tick is INVISIBLE, so it keeps its space and the
		// rows stay aligned.
		if (Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD.equals(payTypeVo.getPayType())) {
			showbankImg.setVisibility(View.VISIBLE);
			showbankImg.setImageResource(Resource.getDrawableByName(context,
					"right_arrow"));
		} else if (payTypeVo.isCanPayFlag()) {
			showbankImg.setVisibility(View.VISIBLE);
			showbankImg.setImageResource(Resource.getDrawableByName(context,
					"gou_ico"));
		} else {
			showbankImg.setImageResource(Resource.getDrawableByName(context,
					"gou_ico"));
			showbankImg.setVisibility(View.INVISIBLE);

		}
	}
}
