/*
 * Binds a MinimumPayTypeVo into a payment-method row without attaching any click handling. The
 * constructor looks up the views once, and setHolderView fills them on each bind. It shows the
 * card number as given and the remaining-limit text unformatted. The limit appears only for
 * certain order types, read from the shared IPOSApplication.STORE_BEAN. Text width and icon depend
 * on whether the entry is the add-card item.
 */
package com.brinofen.ipos2.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.adapter.vo.MinimumPayTypeVo;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.StringUtil;

public class PaymentDialogBankListHolder {

	private TextView textViewPaymentType;// 支付方式类型

	private TextView showbankType;// 卡的类型

	private TextView showbankNoLast;// 卡号

	private TextView canuseStr;// 可用额度

	private ImageView showbankImg;// 显示图片

	private MinimumPayTypeVo payTypeVo;

	public PaymentDialogBankListHolder(Context context, View convertView) {

		textViewPaymentType = (TextView) convertView.findViewById(Resource
				.getIdByName(context, "textViewPaymentType"));

		canuseStr = (TextView) convertView.findViewById(Resource.getIdByName(
				context, "canuseStr"));

		showbankType = (TextView) convertView.findViewById(Resource
				.getIdByName(context, "showbankType"));

		showbankNoLast = (TextView) convertView.findViewById(Resource
				.getIdByName(context, "showbankNoLast"));

		showbankImg = (ImageView) convertView.findViewById(Resource
				.getIdByName(context, "showbankImg"));
	}

	/**
	 * 设置Holder界面.
	 * 
	 * @param context
	 *            上下文环境.
	 * @param payTypeVo
	 *            支付VO
	 */
	public void setHolderView(Context context, MinimumPayTypeVo payTypeVo) {

		this.payTypeVo = payTypeVo;
		textViewPaymentType.setText(payTypeVo.getPayTypeText());

		showbankType.setText(payTypeVo.getPayBankType());

		// The card number is shown in full as supplied, with no trimming or bracket, unlike the
		// list holder.
		showbankNoLast.setText(payTypeVo.getPayBankNoLast());

		LinearLayout.LayoutParams params;
		// The limit is shown only when it is non-null, non-empty and not "0", and the shared order
		// type is pay, hejubao or paybank. For example, a limit of "0" hides the view. The text is
		// set raw, without money formatting.
		if (payTypeVo.getPayCanUseStr() != null
				&& !"".equals(payTypeVo.getPayCanUseStr())
				&& !"0".equals(payTypeVo.getPayCanUseStr())
				&& (Global.CONSTANTS_ORDERTYPE_PAY.equals(IPOSApplication.STORE_BEAN.orderBean
						.getOrderType())
						|| Global.CONSTANTS_ORDERTYPE_HEJUBAO
								.equals(IPOSApplication.STORE_BEAN.orderBean.getOrderType()) || Global.CONSTANTS_ORDERTYPE_PAYBANK
						.equals(IPOSApplication.STORE_BEAN.orderBean
								.getOrderType()))) {

			canuseStr.setVisibility(View.VISIBLE);

			canuseStr.setText(payTypeVo.getPayCanUseStr());

		} else {
			canuseStr.setVisibility(View.GONE);
		}
		// The add-card row sizes its text to the content, and every other row gets 110 dp. The
		// width is set on both branches so a recycled row never keeps its previous width.
		if (Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD.equals(payTypeVo.getPayType())) {
			params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			textViewPaymentType.setLayoutParams(params);
		} else {
			params = new LinearLayout.LayoutParams(
					StringUtil.dip2px(context, 110.0F),
					LinearLayout.LayoutParams.WRAP_CONTENT);
			textViewPaymentType.setLayoutParams(params);
		}
		// The add-card row shows an arrow, and a row that can pay shows a tick. Otherwise the icon
		// is GONE, which removes its space, unlike INVISIBLE.
		if (Global.CONSTANTS_MINIMUM_PAYTYPE_ADDBANKCARD.equals(payTypeVo.getPayType())) {
			showbankImg.setVisibility(View.VISIBLE);
			showbankImg.setImageResource(Resource.getDrawableByName(context,
					"right_arrow"));
		} else if (payTypeVo.isCanPayFlag()) {
			showbankImg.setVisibility(View.VISIBLE);
			showbankImg.setImageResource(Resource.getDrawableByName(context,
					"gou_ico"));
		} else {
			showbankImg.setVisibility(View.GONE);
		}
	}
}
