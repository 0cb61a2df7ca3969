/*
 * Shows a pull-to-refresh list of account records filtered by a date scope, with a title popup for
 * switching list types. onCreate builds the views and posts AccountDetailRefreshRunnable 10 ms
 * later; recordAdapter stays null until setRecordAdapter supplies it. Picking a date range opens
 * SelectTradeDateScopeActivity, and applyDateScopeResult applies the result. It stores the new
 * scope in MocamSettings and, when the scope changed, clears messages and resets the list. Static
 * accessors expose the private views and state to the listener and runnable classes.
 */
package com.cmcc.wallet.mocam.activity.pelvotix;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wallet.mocam.R;
import com.cmcc.wallet.mocam.activity.BaseActivity;
import com.windo.common.widget.PullToRefreshListView;

import unnamed.AccountDetailListController;
import unnamed.AccountDetailRefreshRunnable;
import unnamed.AccountTabClickListener;
import unnamed.ActivityResultRunnable;
import unnamed.AppUtils2;
import unnamed.AreaSelector;
import unnamed.Logger2;
import unnamed.MessageDbHelper;
import unnamed.MocamSettings;
import unnamed.StringListAdapter2;
import unnamed.ThemeBackgroundHelper;

public class AccountDetailActivity extends BaseActivity implements
        View.OnClickListener {

    private Button recordsButton;
    private PullToRefreshListView refreshListView;
    private LinearLayout emptyLayout;
    private TextView emptyTextView;
    private TextView titleText;
    private TextView dateScopeText;
    private AccountDetailListController recordAdapter;
    private AreaSelector filterPopup;
    /**
     * Date scope code 0, 1 or 2, each with its own label in applyDateScopeResult; set to 1 in
     * onCreate and sent to the picker.
     */
    private int dateScope;
    private int dateScopeIndex = 0;
    private String[] scopeNames = null;
    
    private AdapterView.OnItemClickListener itemClickListener = new AccountTabClickListener(this);
    /**
     * Static, so all instances share it; onCreate resets it to 0 together with the title.
     */
    public static int currentIndex = 0;
   
    /**
     * Returns the index it stores, so a caller can assign it and use it in one expression.
     */
    public static int setDateScopeIndex(AccountDetailActivity activity, int index) {
        activity.dateScopeIndex = index;
        return index;
    }

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, AccountDetailActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        return intent;
    }
    
    public static PullToRefreshListView getRefreshListView(AccountDetailActivity activity){
    	return activity.refreshListView;
    }
    
    public static AccountDetailListController setRecordAdapter(AccountDetailActivity activity, AccountDetailListController adapter ){
    	activity.recordAdapter = adapter;
    	return activity.recordAdapter;
    }
    
    /**
     * Requeries the cursor behind the controller's adapter; while the controller is null, before
     * setRecordAdapter runs, this does nothing.
     */
    private void refreshCursor() {
        if (recordAdapter != null) {
            recordAdapter.getAdapter().getCursor().requery();
        }
    }
   
    /**
     * Acts only on RESULT_CANCELED with data present, which is how the picker's choice is read
     * here; other results are ignored. A code outside 0 to 2 leaves the label unchanged but is
     * still saved and passed to the controller.
     */
    private void applyDateScopeResult(int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED && data != null) {
            dateScope = data.getExtras().getInt("dateScope");
            if (dateScope == 0) {
                dateScopeText.setText(R.string.record_three);
            } else if (dateScope == 1) {
                dateScopeText.setText(R.string.record_scope);
            } else if (dateScope == 2) {
                dateScopeText.setText(R.string.record_year);
            }

            int oldDateScope ;
            oldDateScope = MocamSettings.getInstance(mContext).getTransDateScope();

            // Compared with the stored value before setTransDateScope overwrites it; reading it
            // afterwards would always give false.
            boolean isChanged = (dateScope != oldDateScope);

         // 保存变更后的选项值
            MocamSettings.getInstance(mContext).setTransDateScope(dateScope);

            recordAdapter.updateQueryDate(dateScope);

            // On a change, the list is shown, the empty view hidden, messages cleared through
            // MessageDbHelper and the cursor requeried; then the footer is hidden and the list
            // reset. An unchanged scope only requeries.
            if (isChanged) {
                Logger2.error("AccountDetailActivity", "刷新");
                refreshListView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                MessageDbHelper.clearMessages(mContext);
                refreshCursor();
                if (refreshListView.getFooterViewsCount() > 0) {
                    refreshListView.setFooterVisible(false);
                } 
                recordAdapter.resetList();
            } else {
                refreshCursor();
            }
        }
    }

    public static void dispatchDateScopeResult(AccountDetailActivity activity, int resultCode, Intent data) {
        activity.applyDateScopeResult(resultCode, data);
    }

    public static LinearLayout getEmptyLayout(AccountDetailActivity activity) {
        return activity.emptyLayout;
    }

    public static AreaSelector getFilterPopup(AccountDetailActivity activity) {
        return activity.filterPopup;
    }

    public static int getDateScopeIndex(AccountDetailActivity activity) {
        return activity.dateScopeIndex;
    }

    public static String[] getScopeNames(AccountDetailActivity activity) {
        return activity.scopeNames;
    }

    public static TextView getTitleText(AccountDetailActivity activity) {
        return activity.titleText;
    }

    public static AccountDetailListController getRecordAdapter(AccountDetailActivity activity) {
        return activity.recordAdapter;
    }

    public static Context getActivityContext(AccountDetailActivity activity) {
        return activity.mContext;
    }

    public static void requeryCursor(AccountDetailActivity activity) {
        activity.refreshCursor();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result can arrive before recordAdapter exists, because it is supplied after onCreate;
        // it is then handed to ActivityResultRunnable, posted 100 ms later, instead of being
        // applied to a null controller.
        if (recordAdapter == null) {
            new Handler().postDelayed(new ActivityResultRunnable(this, requestCode, resultCode, data), 100);
        } else {
            applyDateScopeResult(resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.trade_date_range) {
            //查询日期范围
            Intent intent = new Intent();
            intent.putExtra("dateScope", dateScope);
            intent.setClass(mContext, SelectTradeDateScopeActivity.class);
            // Request code 101 marks the scope picker, but onActivityResult passes on results
            // without checking requestCode.
            startActivityForResult(intent, 101);
        } else if (v.getId() == R.id.myrecord_tv) {
            Intent intent = new Intent();
            intent.setClass(mContext, TradingRecordActivity.class);
            startActivity(intent);
            // Stores scope 1 for the records screen before this activity finishes.
            MocamSettings.getInstance(mContext).setTransDateScope(1);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_trade_layout);
        // Initial scope sent to the picker before any result arrives; the stored setting is not
        // read here.
        dateScope = 1;
        
        
        recordsButton = (Button) findViewById(R.id.myrecord_tv);
        recordsButton.setOnClickListener(this);

        scopeNames = getResources().getStringArray(R.array.show_types_half);
        titleText = (TextView) findViewById(R.id.trade_title_text);
        // The title starts on the first entry of show_types_half, matching currentIndex 0.
        titleText.setText(scopeNames[0]);
        currentIndex = 0;

        View parentLayout = findViewById(R.id.t_d_title);
        StringListAdapter2 adapter = new StringListAdapter2(this, scopeNames);
        
        // The blocksilent resource picks the popup form: a circle style anchored to the t_d_title
        // view, or a popup sized by the longest scope name from AppUtils2.
        boolean blockSlient = getResources().getBoolean(R.bool.blocksilent) ;
        if( blockSlient ) {
            adapter.setCircleStyle();
            filterPopup = new AreaSelector(this, titleText, adapter,parentLayout);
            
            
            filterPopup.setOnItemClickListener(itemClickListener);
        }else {
            String width = AppUtils2.longestString(scopeNames);
            filterPopup = new AreaSelector(this, titleText, adapter,width);
            
            
            filterPopup.setOnItemClickListener(itemClickListener);
        }


        dateScopeText = (TextView) findViewById(R.id.trade_date_range);
        dateScopeText.setOnClickListener(this);
        refreshListView = (PullToRefreshListView) findViewById(R.id.record_pulltorefresh);
        refreshListView.init(mContext);

        emptyLayout = (LinearLayout) findViewById(R.id.empty_records_layout);
        emptyTextView = (TextView) findViewById(R.id.mocam_empty_tv);

        
        // The list starts with no adapter; the Handler, created on this thread in onCreate, runs
        // AccountDetailRefreshRunnable 10 ms later.
        refreshListView.setAdapter(null);
        refreshListView.setSelection(0);
        new Handler().postDelayed(new AccountDetailRefreshRunnable(this), 10);
        ((TextView) findViewById(R.id.trading_record)).getPaint()
                .setFakeBoldText(true);
        
        setSkin();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void setSkin() {
        ThemeBackgroundHelper.setThemeBackground(mContext, findViewById(R.id.times_parent));
    }

}
