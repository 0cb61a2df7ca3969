/*
 * Shows the current order's merchant, amount and number, requests the banks available for payment,
 * and splits the reply into credit and debit lists that the radio group switches the adapter
 * between. onDone and call both use kjBankListAdapter, which initData creates, so it must exist
 * before a reply arrives. A tap stores the bank in gateKJBankInfo. A credit bank then waits for a
 * CVV2 key reply, stored in Global.CVV2_PK, before gotoFillActivity passes its fields to
 * GWCardNoFillActivity; any other card type goes there directly.
 */
package com.brinofen.ipos2.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.adapter.GWKJBankListAdapter;
import com.brinofen.ipos2.beans.GateKJBankInfo;
import com.brinofen.ipos2.beans.req.QueryCVV2KeyReq;
import com.brinofen.ipos2.beans.req.QueryGWKJBankReqBean;
import com.brinofen.ipos2.beans.resp.QueryCVV2KeyResp;
import com.brinofen.ipos2.beans.resp.QueryGWKJBankRespbean;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ValidateUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 
 * @ClassName: QueryGateKJBankActivity
 * @Description: 发送请求，获取可支持支付的银行卡列表
 */
public class QueryGateKJBankActivity extends BaseActivity {

	RadioButton radioButtonDebit;
	RadioButton radioButtonCredit;
	private RadioGroup bankType;
	private TextView textMerName;
	private TextView textAmout;
	private TextView textOrderNo;
	ListView kjBankList;
	GWKJBankListAdapter kjBankListAdapter;
	/**
	 * Both lists stay null until a successful 801220 reply, and each such reply replaces them with
	 * new lists.
	 */
	ArrayList creditKJBankInfos = null;
	ArrayList debitKJBankInfos = null;
	/**
	 * Set by the item click before gotoFillActivity runs, because that method reads it directly,
	 * both on the debit path and after the CVV2 reply.
	 */
	GateKJBankInfo gateKJBankInfo;

	@Override
	protected void addAction() {
		getBankList();
		kjBankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes the adapter's current list, so the same position maps to
				// different banks depending on which tab last set that list.
				gateKJBankInfo = (GateKJBankInfo) kjBankListAdapter.getGateKJBankInfos().get(position);
				// Only card type "1" counts as credit here; "0" or any other value skips the key
				// request, matching the split in onDone.
				if (gateKJBankInfo.getCardType().equals("1")) {// 信用卡
					showProgressDialog("正在获取银行安全信息");
					// The reply comes back in onDone under request key 801590 and is forwarded to
					// call.
					addProcess(new QueryCVV2KeyReq(gateKJBankInfo.getBankNo(), gateKJBankInfo.getCardType()));
				} else {// 储蓄卡
					gotoFillActivity();
				}
			}
		});
		bankType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == radioButtonDebit.getId()) {// 储蓄卡
					showToastText("储蓄卡");
					if (kjBankList != null) {
						kjBankListAdapter.setGateKJBankInfos(debitKJBankInfos);
						kjBankListAdapter.notifyDataSetChanged();
					}
				} else if (checkedId == radioButtonCredit.getId()) {// 信用卡
					showToastText("信用卡");
					kjBankListAdapter.setGateKJBankInfos(creditKJBankInfos);
					kjBankListAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	public void call(int functionId, Object[] angs) {
		// After a successful bank list reply, onDone passes the credit list here.
		if (functionId == this.UPDATE_BANK_LIST) {
			kjBankListAdapter.setGateKJBankInfos((ArrayList) angs[0]);
			kjBankListAdapter.notifyDataSetChanged();
		} else if (functionId == QUERY_CVV2_KEY_SUCCESS) {// CVV2密钥查询成功
			QueryCVV2KeyResp resp = (QueryCVV2KeyResp) angs[0];
			// A reply that is not ok, or that has no key, leaves Global.CVV2_PK unchanged and
			// keeps the user on this screen.
			if (resp.isOk() && resp.getQuickPubKey() != null) {
				Global.CVV2_PK = resp.getQuickPubKey();
				gotoFillActivity();
			} else {
				showToastText("获取银行安全信息失败，请重试");
			}
		}
	}

	@Override
	protected void findViews() {
		setContentView(Resource.getResourceByName(mLayoutClass, "activity_bank_list"));
		this.kjBankList = (ListView) findViewById(Resource.getResourceByName(mIdClass, "kjbank_list_listview"));
		this.bankType = (RadioGroup) findViewById(Resource.getResourceByName(mIdClass, "bank_list_banktype"));
		this.radioButtonDebit = (RadioButton) findViewById(Resource.getResourceByName(mIdClass,
				"bank_list_debit_confrim"));
		this.radioButtonCredit = (RadioButton) findViewById(Resource.getResourceByName(mIdClass,
				"bank_list_credit_confrim"));
		this.textMerName = (TextView) findViewById(Resource.getResourceByName(mIdClass, "bank_list_shopName"));
		this.textAmout = (TextView) findViewById(Resource.getResourceByName(mIdClass, "bank_list_payAmout"));
		this.textOrderNo = (TextView) findViewById(Resource.getResourceByName(mIdClass, "bank_list_orderNo"));
	}

	/**
	 * 从服务器端获取银行卡列表
	 */
	public void getBankList() {
		showProgressDialog("正在获取银行列表...");
		addProcess(new QueryGWKJBankReqBean());
	}

	public void gotoFillActivity() {
		String bankName = gateKJBankInfo.getBankName();
		String bankNo = gateKJBankInfo.getBankNo();
		String cardType = gateKJBankInfo.getCardType();
		String signFlag = gateKJBankInfo.getSignFlag();

		String signCVV = gateKJBankInfo.getSignCVV();
		String signExpdt = gateKJBankInfo.getSignExpdt();
		// smsType travels through the shared STORE_BEAN rather than the intent, while the other
		// six fields go as string extras.
		IPOSApplication.STORE_BEAN.smsType = gateKJBankInfo.getSmsType();
		Intent intent = new Intent(QueryGateKJBankActivity.this, GWCardNoFillActivity.class);

		intent.putExtra("signCVV", signCVV);
		intent.putExtra("signExpdt", signExpdt);

		intent.putExtra("bankName", bankName);
		intent.putExtra("bankNo", bankNo);
		intent.putExtra("cardType", cardType);
		intent.putExtra("signFlag", signFlag);
		startActivity(intent);
	}

	@Override
	protected void initData() {
		this.textMerName.setText(IPOSApplication.STORE_BEAN.orderBean.getMerName());
		// parseLong throws NumberFormatException if the stored amount is not a plain integer, for
		// example "12.50".
		this.textAmout.setText("订单金额："
				+ ValidateUtil.getMoneyAsYuan(Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt())) + "元");
		this.textOrderNo.setText("订单编号：" + IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId());
		this.kjBankListAdapter = new GWKJBankListAdapter(this);
		kjBankList.setAdapter(kjBankListAdapter);
	}

	@Override
	public boolean onDone(ResponseBean rb) {
		cancelProgressDialog();
		// 801220 is the bank list request sent by getBankList. Both its success and its failure
		// return true here without reaching super.onDone.
		if (rb.getRequestKey().equals("801220")) {
			if (rb.isOk()) {
				ArrayList gateKJBankInfos = ((QueryGWKJBankRespbean) rb).getGateKJBankInfos();
				creditKJBankInfos = new ArrayList();
				debitKJBankInfos = new ArrayList();
				Iterator iterator = gateKJBankInfos.iterator();
				while (iterator.hasNext()) {
					// Example: items with card types "1", "0", "1" give a credit list of two and a
					// debit list of one.
					GateKJBankInfo gateKJBankInfo = (GateKJBankInfo) iterator.next();
					String cardType = gateKJBankInfo.getCardType();
					if (cardType.equals("1")) {// 信用卡
						creditKJBankInfos.add(gateKJBankInfo);
					} else {// 储蓄卡
						debitKJBankInfos.add(gateKJBankInfo);
					}
				}
				// An empty credit list skips the update, so the adapter keeps its previous list
				// even when debit banks exist.
				if (creditKJBankInfos != null && creditKJBankInfos.size() > 0) {
					runCallFunctionInHandler(UPDATE_BANK_LIST, new Object[] { creditKJBankInfos });
				}
				return true;
			} else {
				showMessageDialog("获取银行列表失败！");
				return true;
			}
		} else if (rb.getRequestKey().equals("801590")) {// CVV2密钥查询
			// The reply is forwarded to call whatever its isOk result, and call makes that check.
			// Unlike the 801220 branch, this one still continues to super.onDone.
			runCallFunctionInHandler(QUERY_CVV2_KEY_SUCCESS, new Object[] { rb });
		}
		return super.onDone(rb);
	}

	/**
	 * Set once at class load from the shared counter FIRST_VALUE, and the increment moves the
	 * counter on so that the next constant drawn from it gets the following value.
	 */
	public static final int QUERY_CVV2_KEY_SUCCESS = FIRST_VALUE++;// 查询CVV2密钥成功

}
