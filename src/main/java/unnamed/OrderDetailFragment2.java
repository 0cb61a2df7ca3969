/*
 * Order detail screen for a TradeRecord whose sub-type picks one of two server queries and
 * layouts. Sub-type P or R uses the pay-order query and PayOrderDetail; any other sub-type uses
 * the transfer-order query and TransOrderDetail. getActionCode starts the query with the inherited
 * callback and session, showDetail copies fields from the reply XML, and refreshView rebuilds the
 * rows. showDetail fills only the field for the current branch, so refreshView must run after it
 * with the same sub-type or it reads a null detail. refreshView also saves the new status name
 * locally through OrderDao2.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class OrderDetailFragment2 extends BaseOrderFragment {
    
    /**
     * Set by showDetail only for sub-types P and R, and read by refreshView in that branch.
     */
    private PayOrderDetail orderDetail;

    /**
     * Set by showDetail for every other sub-type, including a null one.
     */
    private TransOrderDetail transDetail;
    
    /**
     * Returns true only for "P" or "R", so a null sub-type takes the transfer-order path.
     * orderInfo itself must not be null.
     */
    private static boolean isPendingOrRefund(TradeRecord orderInfo) {
    	return "P".equals(orderInfo.getSubType()) || "R".equals(orderInfo.getSubType());
    }
    
	@Override
	protected final int getActionCode() {
		// Returns whatever code the wallet manager gives for the query it started.
		MocamServiceConnection manager = this.getWalletManager();
		if(isPendingOrRefund(orderInfo)) {
			return manager.queryPayOrder(callback, sessionId, orderInfo.getOrderNo());
		}
		else 
			return manager.queryTransOrder(callback, sessionId, orderInfo.getOrderNo());
	}

	@Override
	protected final void showDetail(XmlNode rootEle) {		
		if(isPendingOrRefund(this.orderInfo)) {
			this.orderDetail = new PayOrderDetail();
			// Tag names must match exactly. Pay orders read TRNDT/TRNTM and RCVDT/RCVTM, while
			// transfer orders read RCV_DT/RCV_TM with underscores.
			this.orderDetail.ordNo = XmlUtils.getText(rootEle, "ORDNO");
			this.orderDetail.ordSts = XmlUtils.getText(rootEle, "ORDSTS");
			this.orderDetail.trcTyp = XmlUtils.getText(rootEle, "TRCTYP");
			this.orderDetail.ordStsNm = XmlUtils.getText(rootEle, "ORDSTSNM");
			this.orderDetail.trnMblNo = XmlUtils.getText(rootEle, "TRNMBLNO");
			this.orderDetail.oppMblNo = XmlUtils.getText(rootEle, "OPPMBLNO");
			this.orderDetail.txnAmt = XmlUtils.getText(rootEle, "TXNAMT");
			this.orderDetail.trnDt = XmlUtils.getText(rootEle, "TRNDT");
			this.orderDetail.trnTm = XmlUtils.getText(rootEle, "TRNTM");
			this.orderDetail.ordExpDt = XmlUtils.getText(rootEle, "ORDEXPDT");
			this.orderDetail.ordExpTm = XmlUtils.getText(rootEle, "ORDEXPTM");
			this.orderDetail.payCnl = XmlUtils.getText(rootEle, "PAYCNL");
			this.orderDetail.payCnlNm = XmlUtils.getText(rootEle, "PAYCNLNM");
			this.orderDetail.rcvDt = XmlUtils.getText(rootEle, "RCVDT");
			this.orderDetail.rcvTm = XmlUtils.getText(rootEle, "RCVTM");
			this.orderDetail.rcvCnl = XmlUtils.getText(rootEle, "RCVCNL");
			this.orderDetail.rcvCnlNm = XmlUtils.getText(rootEle, "RCVCNLNM");
			this.orderDetail.rmk = XmlUtils.getText(rootEle, "RMK");
			this.orderDetail.pswCnt = XmlUtils.getText(rootEle, "PSWCNT");
		} else {
			this.transDetail = new TransOrderDetail();
			this.transDetail.ordNo = XmlUtils.getText(rootEle, "ORDNO");
			this.transDetail.ordSts = XmlUtils.getText(rootEle, "ORDSTS");
			this.transDetail.ordStsNm = XmlUtils.getText(rootEle, "ORDSTSNM");
			this.transDetail.trnUsrId = XmlUtils.getText(rootEle, "TRN_USR_ID");
			this.transDetail.trnNm = XmlUtils.getText(rootEle, "TRN_NM");
			this.transDetail.trnAmt = XmlUtils.getText(rootEle, "TRNAMT");
			this.transDetail.trcFee = XmlUtils.getText(rootEle, "TRCFEE");
			this.transDetail.rcvAmt = XmlUtils.getText(rootEle, "RCVAMT");
			this.transDetail.trnDt = XmlUtils.getText(rootEle, "TRNDT");
			this.transDetail.trnTm = XmlUtils.getText(rootEle, "TRNTM");
			this.transDetail.rcvDt = XmlUtils.getText(rootEle, "RCV_DT");
			this.transDetail.rcvTm = XmlUtils.getText(rootEle, "RCV_TM");
			this.transDetail.capCrdNo = XmlUtils.getText(rootEle, "CAP_CRD_NO");
			this.transDetail.capCrdNm = XmlUtils.getText(rootEle, "CAPCRDNM");
			this.transDetail.capCorg = XmlUtils.getText(rootEle, "CAP_CORG");
			this.transDetail.ordDt = XmlUtils.getText(rootEle, "ORDDT");
			this.transDetail.ordTm = XmlUtils.getText(rootEle, "ORDTM");
			this.transDetail.trcRmk = XmlUtils.getText(rootEle, "TRCRMK");
		}
	}

	@Override
	protected final void refreshView() {
		// Every add call appends to contentLayout, so clearing first keeps a second refresh from
		// duplicating every row.
		contentLayout.removeAllViews();		
		
		if(isPendingOrRefund(orderInfo)) {
			// The server's status name replaces the cached one, and the record is saved under its
			// order number before any row is drawn.
			orderInfo.setStatusName(orderDetail.ordStsNm);
			OrderDao2.update(getActivity(), orderInfo.getOrderNo(), orderInfo);			

			titleView.setText(orderInfo.getTitle());
			
			addInfoRow(getActivity(), R.string.order_detail_trans, R.string.order_detail_status_str);			

			// P shows the pay time from TRNDT and TRNTM. R, below, shows RCVDT and RCVTM under a
			// different label.
			if("P".equals(orderInfo.getSubType())) {
				addInfoRow(getActivity(), R.string.order_detail_payment, R.string.order_detail_payment_str1);
				addInfoRowText(getActivity(), R.string.prop_payer_mobile, orderDetail.trnMblNo);			
				addInfoRowText(getActivity(), R.string.prop_payee_mobile, orderDetail.oppMblNo);	
				String time = formatDateTime(orderDetail.trnDt, orderDetail.trnTm);
				addInfoRowText(getActivity(), R.string.order_detail_pay_time, time);
				
				addInfoRowText(getActivity(), R.string.order_detail_remark, orderDetail.rmk);			
				addInfoRowText(getActivity(), R.string.order_detail_order_num, orderDetail.ordNo);		
				addInfoRowText(getActivity(), R.string.prop_receive_cnl, orderDetail.rcvCnlNm);			
					// Status P0 or W6 shows extraLayout. Every other pay-order status, and every R
					// order, hides it, and the status row is the same either way.
					boolean isHangInAir = "P0".equals(orderDetail.ordSts) || "W6".equals(orderDetail.ordSts);
					
					if(isHangInAir) {
						addInfoRowText(getActivity(), R.string.order_detail_status, orderDetail.ordStsNm);
						extraLayout.setVisibility(View.VISIBLE);
					}
					else {
						addInfoRowText(getActivity(), R.string.order_detail_status, orderDetail.ordStsNm);
						"S1".equals(orderDetail.ordSts);
						extraLayout.setVisibility(View.GONE);
					}		
			}
			else if("R".equals(orderInfo.getSubType())) {
				addInfoRow(getActivity(), R.string.order_detail_payment, R.string.order_detail_payment_str2);
				addInfoRowText(getActivity(), R.string.prop_payer_mobile, orderDetail.trnMblNo);			
				addInfoRowText(getActivity(), R.string.prop_payee_mobile, orderDetail.oppMblNo);	
				String time = formatDateTime(orderDetail.rcvDt, orderDetail.rcvTm);
				addInfoRowText(getActivity(), R.string.order_detail_time2, time);
				
				addInfoRowText(getActivity(), R.string.order_detail_remark, orderDetail.rmk);			
				addInfoRowText(getActivity(), R.string.order_detail_order_num, orderDetail.ordNo);		
				addInfoRowText(getActivity(), R.string.prop_receive_cnl, orderDetail.rcvCnlNm);			
				addInfoRowText(getActivity(), R.string.order_detail_status, orderDetail.ordStsNm);
				extraLayout.setVisibility(View.GONE);
			}
		}
		else {
			orderInfo.setStatusName(transDetail.ordStsNm);
			OrderDao2.update(getActivity(), orderInfo.getOrderNo(), orderInfo);			

			// Transfer orders use getDisplayTitle rather than getTitle.
			titleView.setText(orderInfo.getDisplayTitle());
			
			addInfoRow(getActivity(), R.string.order_detail_trans, R.string.order_detail_status_str);					
			addInfoRow(getActivity(), R.string.order_detail_payment, R.string.order_detail_payment_str3);	
			addInfoRowText(getActivity(), R.string.prop_payer_mobile, transDetail.trnUsrId);			
			// The amount row shows trnAmt formatted. If the formatter returns null, the raw text
			// is shown instead.
			String amt = transDetail.trnAmt;
			amt = AmountFormatter.formatAmount(amt);
			if(amt == null)
				amt = transDetail.trnAmt;
			// Three lines joined by newlines: capCrdNm, amount and capCrdNo. A null name or number
			// appears as the text null through string concatenation.
			addInfoRowText(getActivity(), R.string.order_detail_amount, transDetail.capCrdNm + "\n" + amt + "\n" + transDetail.capCrdNo);
			String time = formatDateTime(transDetail.trnDt, transDetail.trnTm);
			addInfoRowText(getActivity(), R.string.order_detail_pay_time, time);

			addInfoRow(getActivity(), R.string.prop_payee, R.string.prop_payee_mobile_str);
			// The remark row is left out when trcRmk is null or empty, whereas the pay-order
			// branch always adds it.
			if(!TextUtils.isEmpty(transDetail.trcRmk))
				addInfoRowText(getActivity(), R.string.order_detail_remark, transDetail.trcRmk);			
			addInfoRowText(getActivity(), R.string.order_detail_order_num, transDetail.ordNo);		
			// For a transfer order, only status U shows extraLayout.
			if("U".equals(transDetail.ordSts)) {
				addInfoRowText(getActivity(), R.string.order_detail_status, transDetail.ordStsNm);

				extraLayout.setVisibility(View.VISIBLE);
			}
			else {
				addInfoRowText(getActivity(), R.string.order_detail_status, transDetail.ordStsNm);
				extraLayout.setVisibility(View.GONE);
			}
		}	
	}

	@Override
	protected final void onPayComplete() {
		// Runs the same query again after a payment; the code it returns is discarded.
		this.getActionCode();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
