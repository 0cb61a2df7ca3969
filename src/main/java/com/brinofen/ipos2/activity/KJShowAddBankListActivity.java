/*
 * Lists the banks a user can bind for quick payment and hands the chosen order to the list
 * adapter. initData reads the "payOrderReqBean" extra and starts the bank query. onDone receives
 * the reply and, on success, getCardList builds payBankList. getCardList then posts SHOWBANKLIST,
 * and call() turns payBankList and the order bean into the list adapter. The return button and the
 * back key share one rule: when "fromPage" equals Global.INTENT_GOTOLOGIN_FROMFLASH, backExit asks
 * before giving up the payment, and otherwise the screen just closes.
 */
package com.brinofen.ipos2.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.adapter.AddShowBankListAdapter;
import com.brinofen.ipos2.adapter.vo.AddShowBankListItemVo;
import com.brinofen.ipos2.beans.req.PayOrderReqBean;
import com.brinofen.ipos2.beans.req.QueryKJBankListReq;
import com.brinofen.ipos2.beans.resp.KJRecItem;
import com.brinofen.ipos2.beans.resp.QueryKJBankListResp;
import com.brinofen.ipos2.dialog.ConfirmDialog;
import com.brinofen.ipos2.sys.BaseActivity;
import com.brinofen.ipos2.sys.ResponseBean;
import com.brinofen.ipos2.util.Global;
import com.brinofen.ipos2.util.ResultBean;
import com.brinofen.ipos2.util.ResultManager;
import com.brinofen.ipos2.util.Resource;

import java.util.ArrayList;

public class KJShowAddBankListActivity extends BaseActivity {
    /**
     * Takes the current FIRST_VALUE and advances that counter when the class is initialised,
     * giving the message code that getCardList posts and call() matches.
     */
    private static final int SHOWBANKLIST = FIRST_VALUE++;
    private AddShowBankListAdapter addShowBankListAdapter;

    private PayOrderReqBean payOrderReqBean;

    /**
     * Raw list of AddShowBankListItemVo rows, replaced by a new list on each getCardList call and
     * read by call() when the adapter is built.
     */
    private ArrayList payBankList;
    private Button change_payment_return;

    private TextView change_payment_tips;
    private ListView listViewPayType;

    private TextView change_payment_title;

    /**
     * 系统退出的提示
     */
    final void backExit() {
        // The dialog passes null as its last listener, so only the confirming button runs the
        // give-up handling below.
        ConfirmDialog cfDialog = new ConfirmDialog(KJShowAddBankListActivity.this, "提示", getResources().getString(Resource.getResourceByName(mStringClass,"authenticationactivity_giveup")), new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Result code "2001" goes to payResultCall when one is registered; otherwise it is
                // stored before Global.exit() and finish() so it is already set when the exit runs.
                if (IPOSApplication.STORE_BEAN.payResultCall != null) {
                    ResultManager resultManager = new ResultManager();
                    resultManager.setResult(new ResultBean("2001"));
                    IPOSApplication.STORE_BEAN.payResultCall.payResult(resultManager.getResult());
                } else {
                    ResultManager.getInstance().setResult(new ResultBean("2001"));
                }
                Global.exit();
                finish();
            }
        }, null);
        cfDialog.show();
    }

    /**
     * Keeps only records whose BINDFLAG is "2", copying each one's bank name, BNKNO and CRDTYPE
     * into a row. For example, three records flagged "1", "2", "2" yield two rows.
     */
    private void getCardList(ArrayList list) {
        payBankList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            Global.debug("list.get(i).getCRDTYPE() = "+((KJRecItem)list.get(i)).getCRDTYPE());
            if(((KJRecItem)list.get(i)).getBINDFLAG().equals("2")){
                AddShowBankListItemVo vo = new AddShowBankListItemVo();
                vo.setPayBankName(((KJRecItem)list.get(i)).getBANKNAME());
                vo.setPayBankNo(((KJRecItem)list.get(i)).getBNKNO());
                vo.setPayCardType(((KJRecItem)list.get(i)).getCRDTYPE());
                payBankList.add(vo);
            }

        }
        // Passes no arguments, because call() reads payBankList directly.
        runCallFunctionInHandler(SHOWBANKLIST, null);

    }

    @Override
    protected void addAction() {
       change_payment_return.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // If the "fromPage" key is missing, or holds any value other than the flash
               // constant, the screen simply finishes without a prompt.
               if(getIntent().getExtras().containsKey("fromPage")){
                   if (getIntent().getExtras().getString("fromPage").equals(Global.INTENT_GOTOLOGIN_FROMFLASH)) {
                       Global.debug("位于栈顶");
                       backExit();
                   }
                   else{
                       finish();
                   }
               }
               else{
                   finish();
               }

           }
       });
    }

    @Override
    public void call(int what, Object[] args) {
        // Any other message code is ignored here.
        if (what == SHOWBANKLIST) {
            addShowBankListAdapter = new AddShowBankListAdapter(this,payBankList,
                    payOrderReqBean);
            listViewPayType.setAdapter(addShowBankListAdapter);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void findViews() {
        setContentView(Resource.getResourceByName(mLayoutClass,"activity_change_choosepayment"));
        change_payment_return = (Button)findViewById(Resource.getResourceByName(mIdClass,"change_payment_return"));
        listViewPayType = (ListView) findViewById(Resource.getResourceByName(mIdClass,"listViewPayType"));
        change_payment_tips = (TextView)findViewById(Resource.getResourceByName(mIdClass,"change_payment_tips"));
        change_payment_title = (TextView)findViewById(Resource.getResourceByName(mIdClass,"change_payment_title"));
    }

    /**
     * The query goes out as type "2", and its reply comes back to onDone under request key
     * "801210".
     */
    public void getBankListReq() {
        showProgressDialog("获取可绑银行列表中...");
        QueryKJBankListReq queryKJBankListReq = new QueryKJBankListReq();
        queryKJBankListReq.setQueryType("2");
        addProcess(queryKJBankListReq);
    }

    @Override
    protected void initData() {
        change_payment_return.setVisibility(View.VISIBLE);
        change_payment_tips.setVisibility(View.VISIBLE);
        change_payment_title.setText("选择银行卡");
        // The order bean is not read here; the same reference is handed to the adapter in call().
        payOrderReqBean = (PayOrderReqBean) getIntent().getSerializableExtra("payOrderReqBean");
        getBankListReq();
    }
    @Override
    public boolean onDone(ResponseBean responseBean) {
        // The progress dialog is dismissed before anything else, so it also closes for responses
        // that the base class consumes.
        cancelProgressDialog();

        // When the base class handles the response, this method returns false; every other path
        // returns true.
        if (super.onDone(responseBean)) {
            return false;
        }
        else {
            if (responseBean.getRequestKey().equals("801210")) {
                
                if (responseBean.isOk()) {
                    getCardList(((QueryKJBankListResp)responseBean).getKtRecItems());
                } else {
                    // The server's message is shown when one is present, and the fixed text is the
                    // fallback.
                    if (responseBean.getResponseMsg() != null) {
                        showMessageDialog(responseBean.getResponseMsg());
                    } else {
                        showMessageDialog("查询银行卡列表失败");
                    }
                }
            }
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the return button's rule only for the flash-origin case. In that
        // case the event is consumed by returning true, and in every other case handling is left
        // to the superclass.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(getIntent().getExtras().containsKey("fromPage")){
                if (getIntent().getExtras().getString("fromPage").equals(Global.INTENT_GOTOLOGIN_FROMFLASH)) {
                    Global.debug("位于栈顶");
                    backExit();
                    return true;
                }
            }

        }
        return super.onKeyDown(keyCode, event);
    }
}
