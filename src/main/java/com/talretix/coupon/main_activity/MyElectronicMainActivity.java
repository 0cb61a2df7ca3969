/*
 * Shows the signed-in user's electronic coupons as a paged list that grows as the user scrolls.
 * initComplete and the reload paths request page 1. refreshUI turns each "initMobilePay" response
 * into UserProfile rows, appends them to items and refreshes the adapter. Reaching the idle bottom
 * of the list while pageIndex is below pageCount shows a progress dialog and starts a
 * CountdownThread2 bound to this activity. The static accessors and requestPage let the helper
 * classes that receive this activity read its state and ask for further pages. Loaded items,
 * pageIndex and pageCount are reset together before each fresh load.
 */
package com.talretix.coupon.main_activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nornetro.androidapp.action.CyberActionResponse;
import com.talretix.coupon.config.ApplicationConfig;
import com.talretix.coupon.db.GeneralReqParamDbHelper;
import com.talretix.coupon.util.Pair;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import unnamed.CountdownThread2;
import unnamed.DateFormatUtil;
import unnamed.ElectronicListAdapter;
import unnamed.ElectronicMainItemClickListener;
import unnamed.ElectronicUseDetailsClickListener;
import unnamed.MainCountdownHandler;
import unnamed.ResourceUtil2;
import unnamed.UserProfile;

/**
 * 我的电子券主画面
 */
public class MyElectronicMainActivity extends MobilePayBaseActivity implements View.OnClickListener,AbsListView.OnScrollListener {

    /**
     * Static reference to the most recently created activity, set in onCreate. It is used as the
     * Context for requests, dialogs, toasts and network checks, so onCreate must run before
     * initComplete or any click handler.
     */
    public static MyElectronicMainActivity instance = null;

    private ListView listView;
    private ProgressDialog progressDialog;
    private ElectronicListAdapter adapter;
    /**
     * Adapter position of the last visible row. onScroll writes it and onScrollStateChanged reads
     * it to detect that the user has reached the bottom of the list.
     */
    private int lastVisibleItem;
    private Bundle extras;
    private LinearLayout reloadLayout;
    private LinearLayout emptyLayout;
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so replacing the reference would leave the adapter showing the old
     * list.
     */
    private ArrayList items = new ArrayList();

    /**
     * Number of pages loaded successfully since the last reset, not the page number being
     * requested. refreshUI increments it after each parsed page, and the reload paths set it back
     * to 0.
     */
    private int pageIndex = 0;
    /**
     * Total page count from BODY/PAGCNT. Paging stops once pageIndex equals it; for example, with
     * PAGCNT "3", two more pages can load after the first.
     */
    private int pageCount = 0;

    private UserProfile selectedItem;

    Hashtable responseMap;
    private String transRule;
    private String giftRule;
    private Thread loadThread;
    private Handler handler = new MainCountdownHandler(this);
    /**
     * True for full loads started by initComplete, reload or onResume, and false for loads started
     * through requestPage. refreshUI uses it to choose between the reload layout or toast and an
     * error dialog.
     */
    private boolean showProgress = false;

    public static int getPageIndex(MyElectronicMainActivity activity) {
        return activity.pageIndex;
    }

    public static void setSelectedItem(MyElectronicMainActivity activity, UserProfile selectedItem) {
        activity.selectedItem = selectedItem;
    }

    /**
     * Fetches a page with the progress flag off, so no waiting message is passed and failures are
     * reported in an error dialog rather than the reload layout.
     */
    public static void requestPage(MyElectronicMainActivity activity,String pageIndex) {
        activity.sendPageRequest(pageIndex, false);
    }

    @Override
    protected void initComplete() {
        super.initComplete();
        // getAPNType returning -1 is treated as no network; in that case only the reload layout is
        // shown.
        if (Pair.getAPNType(instance, ApplicationConfig.cmwapFlag) != -1) {
            // The intent must carry "electronicMoney" as a numeric string, because
            // Double.parseDouble throws on null or non-numeric text. A balance of zero or less
            // skips the request and shows the empty layout.
            double balance = Double.parseDouble(getIntent().getStringExtra("electronicMoney"));
            if(balance > 0){
                sendPageRequest("1", true);
            }else{
                this.emptyLayout.setVisibility(View.VISIBLE);
                this.reloadLayout.setVisibility(View.GONE);
            }
        } else {
            baseCheckNetWork(instance);
            this.emptyLayout.setVisibility(View.GONE);
            this.reloadLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the request with the caller's page number, a fixed page size of 10 and an empty
     * status filter. It is sent under the action name "initMobilePay", which refreshUI matches on.
     */
    private void sendPageRequest(String pageIndex,boolean flag) {
        showProgress = flag;
        Hashtable params = new Hashtable();
        params.put("HEAD/TXNCD","2202560");
        params.put("url","/CCLIMCA4/2202560.dor");
        params.put("BODY/PAGNO",pageIndex);
        params.put("BODY/PAGNUM","10");
        params.put("BODY/BONSTS","");
        String message = null;
        // Only full loads pass a waiting message; paging requests leave it null.
        if(showProgress){
            message = "正在获取我的电子券，请稍候...";
        }
        mobilePaySendAction(params, "initMobilePay", instance,message);
    }

    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // instance must be set before the ResourceUtil2 lookups below, because each of them passes
        // it as the context.
        instance = this;
        setContentView(ResourceUtil2.getResourceId(instance,"layout", "cyber_electronic_my_electronic_mian"));
        
        ((TextView) findViewById(ResourceUtil2.getResourceId(instance,"id", "cyber_electronic_titlename"))).setText("我的电子券");
        this.reloadLayout = (LinearLayout)findViewById(ResourceUtil2.getResourceId(instance,"id", "cyber_electronic_myEelctronicLoadAgainLayout"));
        this.emptyLayout = (LinearLayout)findViewById(ResourceUtil2.getResourceId(instance,"id", "cyber_electronic_myEelctronicIsNullLayout"));
        Button reloadBtn = (Button)findViewById(ResourceUtil2.getResourceId(instance,"id", "cyber_electronic_myEelctronicLoadAgainButton"));
        Button integrationExchangeBtn = (Button)findViewById(ResourceUtil2.getResourceId(instance,"id", "cyber_electronic_integrationExchangeElectronicButton"));
        Button getMethodBtn = (Button)findViewById(ResourceUtil2.getResourceId(instance,"id", "cyber_electronic_getEelctronicButton"));
        reloadBtn.setOnClickListener(this);
        integrationExchangeBtn.setOnClickListener(this);
        getMethodBtn.setOnClickListener(this);
        ApplicationConfig.activityList.add(this);
        // Falls back to an empty Bundle so that getExtras never returns null.
        extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        ApplicationConfig.issubmited = false;
        this.listView = (ListView) findViewById(ResourceUtil2.getResourceId(instance,"id", "cyber_electronic_myElectronicMainListView"));
        
        adapter = new ElectronicListAdapter(MyElectronicMainActivity.this,
                MyElectronicMainActivity.this, this.items);
        this.listView.setOnScrollListener(this);
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(new ElectronicMainItemClickListener(this));
        Button changeDetailsBtn = (Button)findViewById(ResourceUtil2.getResourceId(instance, "id","cyber_electronic_myElectronicChangeDetailsButton"));
        changeDetailsBtn.setOnClickListener(new ElectronicUseDetailsClickListener(this));
    }

    /**
     * Runs for every action response. The paging progress dialog is dismissed first, so it closes
     * whether the page loads or fails.
     */
    public void refreshUI(CyberActionResponse cyberActionResponse) {
        super.refreshUI(cyberActionResponse);
        responseMap = (Hashtable) cyberActionResponse.getResponseData();
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        if(cyberActionResponse.getActionName().equals("initMobilePay")) {
            if(responseMap != null) {
                String errormessage = (String) responseMap.get("BODY/ERRORINFO");
                if(errormessage != null && !"".equals(errormessage)){
                    // An error containing "重新登" only triggers getNewSession. Any other error goes
                    // to the reload layout and a toast on full loads, or to an error dialog on
                    // paging loads.
                    if (errormessage.indexOf("重新登") >= 0) {
                        getNewSession();
                    }else if(showProgress){
                        reloadLayout.setVisibility(View.VISIBLE);
                        Toast.makeText(instance, errormessage, Toast.LENGTH_LONG).show();
                        return;
                    }else{
                        showErrorDialog(instance, errormessage, false);
                        return;
                    }
                } else {
                    // A TOTRECNUM of "0" clears every item, including those from earlier pages,
                    // and returns without changing pageIndex or pageCount. Integer.valueOf throws
                    // if the value is not numeric.
                    if (responseMap.get("BODY/TOTRECNUM")!= null && Integer.valueOf((String)responseMap.get("BODY/TOTRECNUM")) == 0) {
                        items.clear();
                        adapter.notifyDataSetChanged();
                        Toast.makeText(instance, "当前没有记录", Toast.LENGTH_SHORT).show();
                        return;
                    }else{
                        String []recpos = {"BODY/REC/BONID","BODY/REC/BONNM","BODY/REC/BONAMT","BODY/REC/EXPDT","BODY/REC/BONSTS","BODY/REC/CURACBAL","BODY/REC/EFFDT","BODY/REC/BONRAT"};
                        // After conversion every BODY/REC field is a String array. The loop
                        // indexes them all by j, so each must be at least as long as couponIds.
                        responseMap = Pair.Map2Array(responseMap, recpos);
                        String []couponIds = (String[]) responseMap.get("BODY/REC/BONID");
                        String []couponNames = (String[]) responseMap.get("BODY/REC/BONNM");
                        String []amounts = (String[]) responseMap.get("BODY/REC/BONAMT");
                        String []balances = (String[]) responseMap.get("BODY/REC/CURACBAL");
                        String []expiryDates= (String[]) responseMap.get("BODY/REC/EXPDT");//失效时间
                        String []statuses= (String[]) responseMap.get("BODY/REC/BONSTS");//电子券状态
                        String []effectiveDates = (String[]) responseMap.get("BODY/REC/EFFDT");//生效时间
                        String []rates = (String[]) responseMap.get("BODY/REC/BONRAT");//换券积分
                        ArrayList list = new ArrayList();

                        int rateIndex = 0;
                        // Builds one row per record. Amounts and balances are formatted to two
                        // decimals, so "5" becomes "5.00" and "1234.567" becomes "1234.57". Expiry
                        // and effective dates go through DateFormatUtil; the effective date is
                        // stored with setName.
                        for(int j=0;j<couponIds.length;j++){
                            UserProfile userProfile = new UserProfile(couponIds[j], couponNames[j],new DecimalFormat(
                                    "##0.00").format(Double.parseDouble(amounts[j])), new DecimalFormat(
                                    "##0.00").format(Double.parseDouble(balances[j])), statuses[j],DateFormatUtil.format(expiryDates[j]));
                            userProfile.setName(DateFormatUtil.format(effectiveDates[j]));
                            String statusStr = statuses[j];
                            String effectiveTime = effectiveDates[j];

                            //电子券是否未到生效时间
                            if(statusStr.equals("A")){
                                if(ApplicationConfig.appGeneralReqParam.getSystemTime() == null){
                                    ApplicationConfig.appGeneralReqParam =
                                    		new GeneralReqParamDbHelper(instance).getSessionGeneralReqParam();
                                }
                                String systemTime =ApplicationConfig.appGeneralReqParam.getSystemTime();
                                // Both values are parsed as int, so both must be digit strings in
                                // the same format that fit in an int. Otherwise Integer.parseInt
                                // throws NumberFormatException and the whole page is lost.
                                int curTime =  Integer.parseInt(systemTime);
                                int serverTime = Integer.parseInt(effectiveTime);
                                if(curTime < serverTime){
                                    // Remark "N" marks a coupon whose effective time is still in
                                    // the future.
                                    userProfile.setRemark("N");
                                }
                            }else if(statusStr.equals("W")){
                                // BONRAT values are read in order and only by status "W" records,
                                // so rates[k] belongs to the k-th "W" record, not to record j. If
                                // there are fewer rates than "W" records, this throws
                                // ArrayIndexOutOfBoundsException.
                                userProfile.setStatus(rates[rateIndex]);
                                rateIndex++;
                            }
                            
                            list.add(userProfile);
                        }
                        // Incremented only here, after a non-empty page has been parsed without an
                        // exception.
                        pageIndex ++;
                        if(responseMap.get("BODY/PAGCNT")!= null){
                            pageCount = Integer.valueOf((String)responseMap.get("BODY/PAGCNT"));
                        }
                        // Both rules are overwritten by each page and become null if the latest
                        // response omits them.
                        transRule = (String) responseMap.get("BODY/TRANSRULE");
                        giftRule = (String) responseMap.get("BODY/GIFTRULE");
                        // New rows are appended rather than swapped in, so pages accumulate in
                        // load order.
                        items.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // A null response body is treated as a network failure and handled the same way as
                // the error branch, split by showProgress.
                if(showProgress){
                    reloadLayout.setVisibility(View.VISIBLE);
                    return;
                }else{
                    showErrorDialog(instance, "网络忙，请稍后再试...", false);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press (repeat count 0) is consumed and closes the screen. Every
        // other key returns false without calling super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK &&  event.getRepeatCount() == 0) {
            
            instance.finish();
            return true;
        }
        return false;
    }

    public void onClick(View v) {

        // Resource ids are looked up by name on each click and compared with the clicked view's
        // id.
        if (v.getId() == ResourceUtil2.getResourceId(instance,"id", "cyber_electronic_myEelctronicLoadAgainButton")) {
            if (Pair.getAPNType(instance, ApplicationConfig.cmwapFlag) != -1) {
                // Clears the list and both counters before requesting page 1, so the next response
                // rebuilds the list from scratch.
                this.items.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 0;
                pageCount = 0;
                sendPageRequest("1", true);
                this.reloadLayout.setVisibility(View.GONE);
            } else {
                baseCheckNetWork(instance);
                this.reloadLayout.setVisibility(View.VISIBLE);
            }
        } else if(v.getId() == ResourceUtil2.getResourceId(instance,"id", "cyber_electronic_integrationExchangeElectronicButton")){
            //点击积分换电子券按钮显示积分换电子券界面
            Intent integrationExchangeIntent = new Intent();
            integrationExchangeIntent.setClass(instance, IntegrationExchangeElectronicActivity.class);
            startActivity(integrationExchangeIntent);
        } else if(v.getId() == ResourceUtil2.getResourceId(instance,"id", "cyber_electronic_getEelctronicButton")){

            //点击获得电子券按钮 关闭我的电子券画面
            instance.finish();
        }
    }

    protected void onResume() {
        super.onResume();
        // fristLoginFlag is cleared only when a network is available, so a resume without a
        // network retries on the next resume.
        if (ApplicationConfig.fristLoginFlag) {
            if (Pair.getAPNType(instance, ApplicationConfig.cmwapFlag) != -1) {
                ApplicationConfig.fristLoginFlag = false;
                this.items.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 0;
                pageCount = 0;
                sendPageRequest("1", true);
            } else {
                baseCheckNetWork(instance);
                this.reloadLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Example: with firstVisibleItem 3 and 8 visible rows, lastVisibleItem is 10.
        this.lastVisibleItem = (firstVisibleItem + visibleItemCount) - 1;
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (Pair.getAPNType(instance, ApplicationConfig.cmwapFlag) != -1) {
            // Continues only when scrolling has stopped and lastVisibleItem equals the item count
            // or the count minus one. With 20 items, 19 continues, while 15 returns.
            if (((this.lastVisibleItem != adapter.getCount()) && ((this.lastVisibleItem + 1) != adapter.getCount()))|| scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                return;
            }
            // Once pageIndex reaches pageCount, for example 2 of 2, no dialog or thread is
            // started.
            if (pageIndex != pageCount) {
                if (this.progressDialog == null) {
                    this.progressDialog = new ProgressDialog(instance);
                }
                this.progressDialog.setCanceledOnTouchOutside(false);
                String progressMsg = "正在加载下一页数据，请稍候...";
                
                this.progressDialog.setMessage(progressMsg);
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                // After show, the dialog's content is replaced with a custom layout whose title
                // text carries the same loading message.
                View pdView = LayoutInflater.from(instance).inflate(ResourceUtil2.getResourceId(instance, "layout", "cyber_electronic_load_progress_dialog"), null);
                this.progressDialog.setMessage(progressMsg);
                TextView dMessage = (TextView) pdView.findViewById(ResourceUtil2.getResourceId(instance, "id", "cyber_electronic_loadProgressTitle"));
                dMessage.setText(progressMsg);
                this.progressDialog.setContentView(pdView);
                // Only one loader thread runs at a time. A scroll that ends while it is alive
                // still shows the dialog but starts no second thread.
                if(loadThread == null || !loadThread.isAlive()){
                    loadThread =new CountdownThread2(this);
                    
                    loadThread.start();
                }
                
            }
        } else {
            baseCheckNetWork(instance);
            
        }
    }
    /**
     * These static accessors expose the activity's private state to the helper classes that are
     * constructed with it.
     */
    public static Handler getHandler(MyElectronicMainActivity activity) {
        return activity.handler;
    }

    public static Bundle getExtras(MyElectronicMainActivity activity) {
        return activity.extras;
    }
    
    public static ProgressDialog getProgressDialog(MyElectronicMainActivity activity) {
        return activity.progressDialog;
    }
    
    public static ArrayList getItems(MyElectronicMainActivity activity) {
        return activity.items;
    }

    public static int getPageCount(MyElectronicMainActivity activity) {
        return activity.pageCount;
    }

    public static UserProfile getSelectedItem(MyElectronicMainActivity activity) {
        return activity.selectedItem;
    }

    public static String getTransRule(MyElectronicMainActivity activity){
        return activity.transRule;
    }

    public static String getGiftRule(MyElectronicMainActivity activity){
        return activity.giftRule;
    }

}
