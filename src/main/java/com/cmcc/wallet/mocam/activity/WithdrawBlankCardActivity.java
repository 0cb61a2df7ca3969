/*
 * Lists the cards that can be withdrawn to, reloading them from the Mocam service each time the
 * screen resumes. loadRecords first connects the service when it is not connected. Otherwise it
 * requests the card list with dataLoader as the response handler and shows a cancelable progress
 * dialog bound to that request id. The static helpers let the handler, callback and listener
 * classes reload the list, fill the adapter, toggle the empty and list views, size the list to its
 * rows and dismiss the progress dialog.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.R;

import java.util.List;

import unnamed.AddBankCardClickListener2;
import unnamed.DialogFactory;
import unnamed.LoadingDialog2;
import unnamed.WithdrawCallback;
import unnamed.WithdrawCancelListener;
import unnamed.WithdrawItemClickListener;
import unnamed.WithdrawListAdapter;
import unnamed.WithdrawResponseHandler2;

public class WithdrawBlankCardActivity extends BaseActivity {

	public static Intent newIntent(Context context) {
        return new Intent(context, WithdrawBlankCardActivity.class);
    }
    
    /**
     * Set to this activity in onCreate and handed out by getActivityContext.
     */
    private Context context;
    private WithdrawResponseHandler2 dataLoader;
    private LoadingDialog2 progressDialog;
    private ListView listView;    
    private TextView titleView;
    public WithdrawListAdapter adapter;

    private RelativeLayout listContainer;
    private ScrollView emptyScrollView;
    private LinearLayout footerLayout;
    private Button actionButton;
    
    /**
     * Both listeners are built with this activity when the instance is constructed; onCreate
     * attaches them to the add button and to the list.
     */
    private View.OnClickListener buttonClickListener = new AddBankCardClickListener2(this);
    private AdapterView.OnItemClickListener itemClickListener = new WithdrawItemClickListener(this);
    
    /**
     * Called from onResume and through reloadRecords. A request id of -1 means nothing was sent,
     * so no dialog appears. If a dialog is already showing, it is kept rather than a second one
     * being stacked.
     */
    private void loadRecords() {
        // 服务未就绪时先连接，就绪后再请求列表
        if( getMocamService().isConnected() ) {

            int requestId = getMocamService().requestCardList( dataLoader, "1", "10");

            if (requestId != -1) {
            	String loadingTip = context.getString(R.string.get_wait_card_list);
                if ( progressDialog == null || !progressDialog.isShowing() ) {
                    progressDialog = DialogFactory.showCancelableProgressDialog(WithdrawBlankCardActivity.this,
                            loadingTip, false, new WithdrawCancelListener(this, requestId));
                }
            }

        } else {
            getMocamService().connect( new WithdrawCallback(this) );
        }
    }
    
    public static void reloadRecords(WithdrawBlankCardActivity activity){
    	activity.loadRecords();
    }
    
    /**
     * Gives the list to the adapter and sets the views' visibility from whether the list is empty.
     * For a non-empty list it also fixes the ListView height to the total height of its rows.
     */
    public static void updateListView(WithdrawBlankCardActivity activity, List list){
		activity.adapter.setItems(list);
		
		int emptyScrollViewVisible = list.isEmpty() ? View.VISIBLE : View.GONE;
		int listContainerVisible = !list.isEmpty() ? View.VISIBLE : View.GONE ;
		activity.emptyScrollView.setVisibility(listContainerVisible);
		activity.listContainer.setVisibility(emptyScrollViewVisible);
		activity.footerLayout.setVisibility(emptyScrollViewVisible);
		if (!list.isEmpty()) {
			ListView listView = activity.listView;
			WithdrawListAdapter listAdapter = (WithdrawListAdapter)listView.getAdapter();
	        if (listAdapter == null) {
	                   // pre-condition
	            return;
	        }
	        
	        // Measures each row with measure(0, 0), an unspecified size in both dimensions, and
	        // adds up the measured heights.
	        int totalHeight = 0;
	        for (int i = 0; i < listAdapter.getCount(); i++) {
	            View listItem = listAdapter.getView(i, null, listView);
	            listItem.measure(0, 0);
	            totalHeight += listItem.getMeasuredHeight();
	        }
	        
	        ViewGroup.LayoutParams params = listView.getLayoutParams();
	        // Dividers fall only between rows, hence count - 1; for example, three rows of 60 px
	        // with 2 px dividers give 180 + 2 × 2 = 184 px.
	        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
	        // listView.getDividerHeight()获取子项间分隔符占用的高度
	        // params.height最后得到整个ListView完整显示需要的高度
	        listView.setLayoutParams(params);
	        listView.requestLayout();
		}
	}
    
    public static Context getActivityContext(WithdrawBlankCardActivity activity){
    	return activity.context;
    }
    
    public static void dismissProgress(WithdrawBlankCardActivity activity){
    	if ( activity.progressDialog != null && activity.progressDialog.isShowing() ) {
            activity.progressDialog.dismiss();
        }
    }
    
    @Override
    protected void onCreate( Bundle savedInstanceState ){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_funds_trans_withdraw_blank_card);
        
        context = WithdrawBlankCardActivity.this;
        
        titleView = (TextView)findViewById(R.id.blank_card_title_text);
        
        listContainer = (RelativeLayout)findViewById(R.id.manage_box_list_container);
        emptyScrollView = (ScrollView)findViewById(R.id.manage_box_empty_scrollview);
        footerLayout = (LinearLayout)findViewById(R.id.manage_box_footer);
        actionButton = (Button)findViewById(R.id.manage_box_add_btn);
        actionButton.setOnClickListener(buttonClickListener);
        
        listView = (ListView)findViewById(R.id.manage_box_list);
        // dataLoader must exist before onResume calls loadRecords, which passes it to
        // requestCardList.
        dataLoader = new WithdrawResponseHandler2(this, context);
        adapter = new WithdrawListAdapter(this, context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void onDestroy() {
        onDismissDialog(progressDialog);
        super.onDestroy();
    }
    
    /**
     * Reloads on every resume, so returning from another screen refreshes the list; loadRecords
     * runs before super.onResume.
     */
    @Override
    protected void onResume(){
    	loadRecords();
        super.onResume();
    }
}
