/*
 * Base for the app's activities. It keeps a static list of live activities, forwards each
 * lifecycle step to the shared store's payCall hook, and restores the shared store from the
 * saved-state bundle. UI work goes through one Handler keyed by message ids. Subclasses supply
 * findViews, addAction and initData, which onCreate calls in that order, and may override call,
 * which runs on the handler's thread when a CALL_FUNCTION message arrives. onDone gives default
 * handling for network, parse and timeout failures.
 */
package com.brinofen.ipos2.sys;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.brinofen.ipos2.IPOSApplication;
import com.brinofen.ipos2.IPOSApplication.Store;
import com.brinofen.ipos2.beans.OrderBean;
import com.brinofen.ipos2.dialog.BaseProgressDialog;
import com.brinofen.ipos2.dialog.OrderInfoDialog;

import java.util.LinkedList;

public abstract class BaseActivity extends Activity implements ProcessListener{

	public static final String CREDIT_CARD = "1";
    public static final String DEBIT_CARD = "0";
    public static final String ACCOUNT = "999";
    public static final String GATEWAY = "888";
    
    public static final String RESULT_FAILD = "0";
    public static final String RESULT_OK = "1";
    
	/**
	 * Raw list of created activities, shared by all subclasses. Each activity is added in onCreate
	 * and removed in onDestroy, and the list is created lazily by addActivity and getActivityList.
	 */
	public static LinkedList activityList = null; 
	
	protected OrderBean orderBean;
	
	/**
	 * Counter used during class initialisation: each id below takes its current value and then
	 * increments it. So CALL_FUNCTION is 10000, SHOW_PROGRESS_DIALOG 10001 and
	 * CANCEL_PROGRESS_DIALOG 10002, and inserting a line shifts every id after it.
	 */
	public static int FIRST_VALUE = 10000;
	
	public static final int CALL_FUNCTION = FIRST_VALUE++;
	
	
	public static final int SHOW_PROGRESS_DIALOG = FIRST_VALUE++;
	
	public static final int CANCEL_PROGRESS_DIALOG = FIRST_VALUE++;
	
	public static final int SHOW_ERROR_DIALOG = FIRST_VALUE++;
	
	public static final int SHOW_MESSAGE_DIALOG = FIRST_VALUE++;
	
	public static final int SHOW_TOAST_TEXT = FIRST_VALUE++;
	
	public static final int SHOW_CONFIRM_DIALOG = FIRST_VALUE++;
	
	public static final int CLOSE_ACTIVITY = FIRST_VALUE++;
	
	public static final int CALL_FUNCTION_CANCEL = FIRST_VALUE++;
	
	public static final int ACTIVITYFORRESULT_RESULT_SUCCESS = FIRST_VALUE++;
	
	public static final int CHOOSECITYSUCCESS = FIRST_VALUE++;
	
	public static final int RESULT_KYPAY_SUCCESS = FIRST_VALUE++;
	public static final int RESULT_KYPAY_FAILD = FIRST_VALUE++;
	public static final int REQ_ADD_BY_VOICE = FIRST_VALUE++;
	public static final int RESULT_ADD_BYWAPBANK_SUCCESS = FIRST_VALUE++;
	public static final int UPDATE_BANK_LIST = FIRST_VALUE++;
	
	public static final int RESULT_TIME_OUT = FIRST_VALUE++;
	public static final int RESULT_GIVEUP_VOICE = FIRST_VALUE++;
	public static final int RESULT_GIVEUP_VOICE_SIGNED = FIRST_VALUE++;
	public static final int RESULT_SUCCESS_VOICE = FIRST_VALUE++;
	public static final int RESULT_GW_KJ_FAILD = FIRST_VALUE++;
	public static final int RESULT_GW_KJ_SUCCESS = FIRST_VALUE++;
	public static final int RESET_SUCCESS = FIRST_VALUE++;
	
	public static final int MSG_SEND_SUCCESS = FIRST_VALUE++;
	public static final int CALLID_PAY_SUCCESS = FIRST_VALUE++;
	public static final int CALLID_PAY_FAILD = FIRST_VALUE++;
	
	public static final int UPDATE_COUNT = FIRST_VALUE++;
	public static final int COUNT_OVER = FIRST_VALUE++;
	
	//显示订单信息
	public static final int SHOW_ORDER_INFO_DIALOG = FIRST_VALUE++;
	
	public static final int RESET_REQUEST = FIRST_VALUE++;
	
	public static final int CALL_ID_TIME_OUT = FIRST_VALUE++;
	public static final int CALL_ID_ON_DONE = FIRST_VALUE++;
	
	/**
	 * R inner classes looked up by name; they are shared by all activities and reloaded on every
	 * onCreate.
	 */
	public static Class mLayoutClass = null; 
	public static Class mIdClass = null; 
	public static Class mColorClass = null;
	public static Class mDimensClass = null;
	public static Class mStringClass = null;
	public static Class mDrawableClass = null;
	
	public static void addActivity(Activity activity){
		if(activityList == null){
			activityList = new LinkedList();
		}
		activityList.add(activity);
	}
	
	public static LinkedList getActivityList() {
		if(activityList == null){
			activityList = new LinkedList();
		}
		return activityList;
	}

	protected boolean isComeFromBrowser = false;
	
	// message ids are not compile-time constants, so they are compared with if/else
	protected Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			if(what == CALL_FUNCTION){
				// runCallFunctionInHandler puts the method type in arg1 and the arguments in obj,
				// and they are unpacked here.
				call(msg.arg1, (Object[])msg.obj);
			}else if(what == SHOW_PROGRESS_DIALOG){
				// Any progress dialog still showing is dismissed first, so only one is open at a
				// time.
				if(progressDialog != null && progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				progressDialog = new BaseProgressDialog(BaseActivity.this, (String)msg.obj);
				progressDialog.show();
			}else if(what == CANCEL_PROGRESS_DIALOG){
				if(progressDialog != null && progressDialog.isShowing()){
					progressDialog.dismiss();
				}
				// The field is cleared even when the dialog was not showing, so the next show
				// builds a fresh dialog.
				progressDialog = null;
			}else if(what == SHOW_ERROR_DIALOG){
				DialogUtil.createMessageDialog(BaseActivity.this, (String)msg.obj).show();
			}else if(what == SHOW_MESSAGE_DIALOG){
				String message = (String)msg.obj;
				DialogUtil.createMessageDialog(BaseActivity.this, message).show();
			}else if(what == SHOW_TOAST_TEXT){
				String message = (String)msg.obj;
				int length = Toast.LENGTH_SHORT;
				// Texts longer than ten characters stay on screen longer: 11 characters give
				// LENGTH_LONG and 10 give LENGTH_SHORT.
				if(message != null && message.length() > 10){
					length = Toast.LENGTH_LONG;
				}
				Toast.makeText(BaseActivity.this, message, length).show();
			}else if(what == CLOSE_ACTIVITY){
				finish();
			}else if(what == SHOW_ORDER_INFO_DIALOG){
				showOrderInfoDialog();
			}
		}
	};
	
	public void addProcess(RequestBean requestBean){
		// Hands the request to the shared ProcessManager together with this activity.
		ProcessManager.getInstance().addProcess(this, requestBean, this );
	}
	
	public void showProgressDialog(String message){
		sendMessageToHanler(SHOW_PROGRESS_DIALOG, message);
	}
	
	public void cancelProgressDialog(){
		sendMessageToHanler(CANCEL_PROGRESS_DIALOG);
	}
	
	public void showErrorDialog(String errorMsg){
		sendMessageToHanler(SHOW_ERROR_DIALOG, errorMsg);
	}
	
	public void showToastText(String text){
		sendMessageToHanler(SHOW_TOAST_TEXT, text);
	}
	
	public void showMessageDialog(String message){
		sendMessageToHanler(SHOW_MESSAGE_DIALOG, message);
	}
	
	public void showOrderInfoDialog() {
		new OrderInfoDialog(BaseActivity.this).show();
	}

	
	public void sendMessageToHanler(int what){
		// These overloads only post to the handler, so they can be called from any thread; the
		// work runs later on the thread that owns the handler.
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.sendToTarget();
	}
	
	public void sendMessageToHanler(int what, Object obj){
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.obj = obj;
		msg.sendToTarget();
	}
	
	public void sendMessageToHanler(int what, int arg1){
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.arg1 = arg1;
		msg.sendToTarget();
	}
	
	public void sendMessageToHanler(int what, Object obj, int arg1){
		Message msg = handler.obtainMessage();
		msg.what = what;
		msg.obj = obj;
		msg.arg1 = arg1;
		msg.sendToTarget();
	}
	
	public void runCallFunctionInHandler(int methodType, Object[] objs){
		sendMessageToHanler(CALL_FUNCTION, objs, methodType);
	}
	
	/**
	 * Does nothing by default; subclasses override it to act on CALL_FUNCTION messages.
	 */
	public void call(int methodType, Object[] objs){
		
	}
	
	protected abstract void findViews();
	protected abstract void addAction();
	protected abstract void initData();
	
	protected void setTextToEditText(EditText editText,String text){
		if(editText != null && text != null)
			editText.setText(text);
	}
	
	public String getTextFromEditText(EditText editText){
		// Never returns null: a missing EditText or Editable gives the empty string.
		String result = "";
		if(editText == null)
			result = "";
		else{
			Editable edit = editText.getText();
			if(edit == null){
				result = "";
			}else{
				result = edit.toString();
			}
		}
		return result;
	}
	
	BaseProgressDialog progressDialog = null;
	
	public void close(){
		sendMessageToHanler(CLOSE_ACTIVITY);
	}
		
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// onRestoreInstanceState runs only after onStart, too late for this call, so a null
		// STORE_BEAN is refilled here from the saved bundle.
		if(IPOSApplication.STORE_BEAN == null && savedInstanceState != null){
			IPOSApplication.STORE_BEAN = (Store) savedInstanceState.getSerializable("store");
		}
		// payCall hears of each lifecycle step before the framework's own handling. onCreate reads
		// STORE_BEAN right away, so the store must already be set by then, either beforehand or
		// from the bundle above.
		if(IPOSApplication.STORE_BEAN.payCall != null){
			IPOSApplication.STORE_BEAN.payCall.onCreate(this);
		}
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Registers this activity in the shared list; onDestroy removes it.
		BaseActivity.getActivityList().add(this);
		
		isComeFromBrowser = getIntent().getBooleanExtra("isComeFromBrowser", false);
		
		try {
			// The lookups run in order, so a missing class skips those after it and leaves them as
			// an earlier onCreate set them.
			mLayoutClass = Class.forName(getPackageName() + ".R$layout");
			mIdClass = Class.forName(getPackageName() + ".R$id");
			mColorClass = Class.forName(getPackageName() + ".R$color");
			mDimensClass = Class.forName(getPackageName() + ".R$dimen");
			mDrawableClass = Class.forName(getPackageName() + ".R$drawable");
			mStringClass = Class.forName(getPackageName() + ".R$string");
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		// Subclass hooks run only after the window feature and the R classes are set up.
		findViews();
		addAction();
		initData();
	}
	
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if(IPOSApplication.STORE_BEAN != null){
			// The whole store is saved so onCreate or onRestoreInstanceState can refill STORE_BEAN
			// when the activity is recreated with it null.
			outState.putSerializable("store", IPOSApplication.STORE_BEAN);
		}
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if(savedInstanceState != null){
			// An existing STORE_BEAN is kept; the saved copy only fills a null one.
			if(IPOSApplication.STORE_BEAN == null){
				IPOSApplication.STORE_BEAN = (Store) savedInstanceState.getSerializable("store");
			}
		}
	}
	
	@Override
	protected void onResume() {
		if(IPOSApplication.STORE_BEAN.payCall != null){
			IPOSApplication.STORE_BEAN.payCall.onResume(this);
		}
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		if(IPOSApplication.STORE_BEAN.payCall != null){
			IPOSApplication.STORE_BEAN.payCall.onPause();
		}
		super.onPause();
	}
	
	@Override
	protected void onStart() {
		if(IPOSApplication.STORE_BEAN.payCall != null){
			IPOSApplication.STORE_BEAN.payCall.onStart();
		}
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		if(IPOSApplication.STORE_BEAN.payCall != null){
			IPOSApplication.STORE_BEAN.payCall.onStop(this);
		}
		super.onStop();
	}
	
	@Override
	public void onDestroy() {
		if(IPOSApplication.STORE_BEAN.payCall != null){
			IPOSApplication.STORE_BEAN.payCall.onDestroy(this);
		}
		super.onDestroy();
		try{
			// Removes this activity from the shared list after the framework's own destroy
			// handling.
			BaseActivity.getActivityList().remove(this);
		}catch(Exception e){
			e.getStackTrace();
		}
	}
	
	@Override
	public boolean onDone(ResponseBean responseBean) {
		// Returns true when the failure was handled here, and false when the response has none of
		// these errors so the subclass must deal with it.
		boolean isProcess = true;
		if(responseBean.isNetError()){
			// Network errors and parse errors each get a fixed message dialog. The checks run in
			// this order, so a response flagged with several errors gets only the first.
			showMessageDialog("\u60a8\u7684\u7f51\u7edc\u8fde\u63a5\u53ef\u80fd\u5b58\u5728\u95ee\u9898,\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e");
		}else if(responseBean.isParserError()){
			showMessageDialog("\u89e3\u6790\u5f02\u5e38");
		}else if(responseBean.isTimeOut()){
			// A timeout shows nothing here and instead posts CALL_ID_TIME_OUT to the handler.
			sendMessageToHanler(CALL_ID_TIME_OUT);
		}else{
			isProcess = false;
		}
		
		return isProcess;
	}
}
