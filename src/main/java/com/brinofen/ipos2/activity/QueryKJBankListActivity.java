/*
 * Shows the current order, requests the banks that support quick payment, and sorts each entry
 * into a credit list, a debit list or both, by whether it is already signed and which card types
 * it supports. The radio group swaps the adapter between the two lists and records the tab in
 * isChooseCreditCard. A tap stores the entry in recItem and routes it. Signed cards open
 * KJInputMsgCodeActivity. Unsigned credit choices first fetch a CVV2 key into Global.CVV2_PK and
 * then open KJCreditCardInfoFillActivity, and other unsigned choices open
 * KJDebitCardInfoFillActivity. Each target receives recItem, payOrderReqBean and moneyNeedtoAdd.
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
import com.brinofen.ipos2.adapter.KJBankListAdapter;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.req.QueryCVV2KeyReq;
import com.brinofen.ipos2.beans.req.QueryKJBankListReq;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.QueryCVV2KeyResp;
import com.brinofen.ipos2.beans.resp.QueryKJBankListResp;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.sys.StreamsUtils;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.Resource;
import com.brinofen.ipos2.util.ValidateUtil;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 
 * @ClassName: QueryKJBankListActivity
 * @Description: 发送请求，获取可支持支付的银行卡列表
 */
public class QueryKJBankListActivity extends BaseActivity {
	/**
	 * Read from this screen's intent in initData and passed on unchanged to whichever screen opens
	 * next.
	 */
	private PayOrderReqBean payOrderReqBean;
	RadioButton radioButtonDebit;
	RadioButton radioButtonCredit;
	/**
	 * Starts true and changes only in the radio listener. The click handler uses it to pick the
	 * path for unsigned banks with SUPCRDTYP "3".
	 */
	boolean isChooseCreditCard = true;// 当前选中的是否为信用卡
	private RadioGroup bankType;
	private TextView textMerName;
	private TextView textAmout;
	private TextView textOrderNo;
	ListView kjBankList;
	KJBankListAdapter kjBankListAdapter;
	ArrayList creditKJBankInfos = null;
	ArrayList debitKJBankInfos = null;
	/**
	 * Holds the last tapped entry. All three goto methods read it, so a click must set it first.
	 */
	KJRecItem recItem;
	private String moneyNeedtoAdd;

	/**
	 * 打开信用卡填写页面
	 */
	private void gotoCreditCardFillActivity() {
		IPOSApplication.STORE_BEAN.smsType = recItem.SMSTYP;// 暂存该张卡支持的短信验证码类型
		Intent intent = new Intent(QueryKJBankListActivity.this, KJCreditCardInfoFillActivity.class);
		intent.putExtra("recItem", recItem);
		intent.putExtra("payOrderReqBean", payOrderReqBean);
		intent.putExtra("moneyNeedtoAdd", moneyNeedtoAdd);
		startActivity(intent);
	}

	/**
	 * 打开储蓄卡填写页面
	 */
	final void gotoDebitCardFillActivity() {
		IPOSApplication.STORE_BEAN.smsType = recItem.SMSTYP;// 暂存该张卡支持的短信验证码类型
		Intent intent = new Intent(QueryKJBankListActivity.this, KJDebitCardInfoFillActivity.class);
		intent.putExtra("recItem", recItem);
		intent.putExtra("payOrderReqBean", payOrderReqBean);
		intent.putExtra("moneyNeedtoAdd", moneyNeedtoAdd);
		startActivity(intent);
	}

	/**
	 * 打开已签约银行卡支付页面
	 */
	final void gotoSignedCardActivity() {
		// Unlike the two fill screens, this path does not update smsType in STORE_BEAN, so that
		// field keeps whatever value it already had.
		Intent intent = new Intent(QueryKJBankListActivity.this, KJInputMsgCodeActivity.class);
		intent.putExtra("recItem", recItem);
		intent.putExtra("payOrderReqBean", payOrderReqBean);
		intent.putExtra("moneyNeedtoAdd", moneyNeedtoAdd);
		startActivity(intent);
	}

	/**
	 * 查询可以支付的银行卡列表
	 */
	private void sendGetBankListRequest() {
		showProgressDialog("正在获取银行列表...");
		addProcess(new QueryKJBankListReq());
	}

	@Override
	protected void addAction() {
		kjBankList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes whichever list the most recently chosen tab, or the first bank
				// list reply, put into the adapter.
				recItem = (KJRecItem) kjBankListAdapter.getRecItems().get(position);
				// As in onDone, only "0" is treated as signed; any other BINDFLAG is opened as
				// an unsigned card by its SUPCRDTYP.
				if (!recItem.BINDFLAG.equals("0")) {// 未签约银行卡
					// Example: an unsigned bank with SUPCRDTYP "3" tapped on the credit tab
					// requests a key, while the same bank on the debit tab, or one with "1", opens
					// the debit fill screen.
					if (recItem.SUPCRDTYP.equals("2")) {// 只支持信用卡
						showProgressDialog("正在获取银行安全信息");
						// Both credit paths send card type "1", and the reply returns in onDone
						// under key 801590.
						addProcess(new QueryCVV2KeyReq(recItem.BNKNO, "1"));
					} else if (recItem.SUPCRDTYP.equals("3") && isChooseCreditCard) {// 支持信用卡和储蓄卡，当前点击信用卡
						showProgressDialog("正在获取银行安全信息");
						addProcess(new QueryCVV2KeyReq(recItem.BNKNO, "1"));
					} else {
						gotoDebitCardFillActivity();
					}
				} else {// 已签约银行卡
					gotoSignedCardActivity();
				}
			}
		});
		bankType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == radioButtonDebit.getId()) {// 储蓄卡
					showToastText("储蓄卡");
					// Only these two branches change the flag, so it tracks the button that was
					// checked last.
					isChooseCreditCard = false;
					if (kjBankList != null) {
						kjBankListAdapter.setRecItems(debitKJBankInfos);
						kjBankListAdapter.notifyDataSetChanged();
					}
				} else if (checkedId == radioButtonCredit.getId()) {// 信用卡
					showToastText("信用卡");
					isChooseCreditCard = true;
					kjBankListAdapter.setRecItems(creditKJBankInfos);
					kjBankListAdapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	public void call(int functionId, Object[] angs) {
		// After a successful bank list reply, onDone passes the credit list here.
		if (functionId == this.UPDATE_BANK_LIST) {
			kjBankListAdapter.setRecItems((ArrayList) angs[0]);
			kjBankListAdapter.notifyDataSetChanged();
		} else if (functionId == QUERY_CVV2_KEY_SUCCESS) {// CVV2密钥查询成功
			QueryCVV2KeyResp resp = (QueryCVV2KeyResp) angs[0];
			// A failed reply or a missing key leaves Global.CVV2_PK as it was and shows a toast
			// asking the user to retry.
			if (resp.isOk() && resp.getQuickPubKey() != null) {
				Global.CVV2_PK = resp.getQuickPubKey();
				gotoCreditCardFillActivity();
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

	@Override
	protected void initData() {
		this.textMerName.setText(IPOSApplication.STORE_BEAN.orderBean.getMerName());
		// parseLong throws NumberFormatException if the stored amount is not a plain integer.
		this.textAmout.setText("订单金额："
				+ ValidateUtil.getMoneyAsYuan(Long.parseLong(IPOSApplication.STORE_BEAN.orderBean.getTxnAmt())) + "元");
		this.textOrderNo.setText("订单编号：" + IPOSApplication.STORE_BEAN.orderBean.getPelvotixOrderId());
		// getStringExtra and getSerializableExtra return null for an absent extra, and that null
		// is then passed on to the next screen.
		moneyNeedtoAdd = getIntent().getStringExtra("moneyNeedtoAdd");
		payOrderReqBean = (PayOrderReqBean) this.getIntent().getSerializableExtra("payOrderReqBean");
		this.kjBankListAdapter = new KJBankListAdapter(this);
		kjBankList.setAdapter(kjBankListAdapter);
		// Sent only after the adapter is attached, so onDone and call have an adapter to update
		// when the reply arrives.
		sendGetBankListRequest();
	}

	@Override
	public boolean onDone(ResponseBean rb) {
		cancelProgressDialog();
		if (rb.getRequestKey().equals("801210")) {
			if (rb.isOk()) {
				ArrayList ktRecItems = ((QueryKJBankListResp) rb).getKtRecItems();
				creditKJBankInfos = new ArrayList();
				debitKJBankInfos = new ArrayList();
				Iterator iterator = ktRecItems.iterator();
				while (iterator.hasNext()) {
					KJRecItem kjRecItem = (KJRecItem) iterator.next();
					// Signed cards are filed by their actual card type: CRDTYPE "1" goes to
					// credit, "0" goes to debit, and any other value goes to neither list.
					if (kjRecItem.BINDFLAG.equals("0")) {// 该张卡为已签约卡
						if (kjRecItem.CRDTYPE.equals("1")) {// 信用卡
							creditKJBankInfos.add(kjRecItem);
						} else if (kjRecItem.CRDTYPE.equals("0")) {// 储蓄卡
							debitKJBankInfos.add(kjRecItem);
						}
					} else {
						// Unsigned entries that fail isStrNotBlank are left out of both lists and
						// never appear on either tab.
						if (StreamsUtils.isStrNotBlank(kjRecItem.SUPCRDTYP)) {
							if (kjRecItem.SUPCRDTYP.equals("2")) {// 只支持信用卡
								creditKJBankInfos.add(kjRecItem);
							} else if (kjRecItem.SUPCRDTYP.equals("1")) {// 只支持储蓄卡
								debitKJBankInfos.add(kjRecItem);
							} else {// 既支持信用卡也支持储蓄卡
								creditKJBankInfos.add(kjRecItem);
								debitKJBankInfos.add(kjRecItem);
							}
						}
					}
				}
				// Example: if every entry is debit-only, the credit list is empty and no update is
				// posted, so the debit entries appear only after the debit tab is checked.
				if (creditKJBankInfos != null && creditKJBankInfos.size() > 0) {
					runCallFunctionInHandler(UPDATE_BANK_LIST, new Object[] { creditKJBankInfos });
				}
				return true;
			} else {
				showMessageDialog("获取银行列表失败！");
				return true;
			}
		} else if (rb.getRequestKey().equals("801590")) {// CVV2密钥查询
			// Passed on whether ok or not, because call checks the result. This branch then
			// continues to super.onDone.
			runCallFunctionInHandler(QUERY_CVV2_KEY_SUCCESS, new Object[] { rb });
		}
		return super.onDone(rb);
	}

	/**
	 * Set once at class load from the shared counter FIRST_VALUE, which the increment moves on for
	 * the next constant drawn from it.
	 */
	public static final int QUERY_CVV2_KEY_SUCCESS = FIRST_VALUE++;// 查询CVV2密钥成功
}
