/*
 * Six-digit password field built on the clearable field. Each digit sits in its own string slot,
 * and getPassword joins the non-empty slots in order. Setting text fills the slots from the start
 * and empties every slot past its length. Deleting removes a run of digits and closes the gap. A
 * text watcher is attached in every constructor. Static helpers let other classes set or delete
 * digits and reach the hide handler and the dot toggle. showPassword cancels pending hide messages
 * and writes the joined digits back as visible text.
 */
package com.cmcc.wallet.mocam.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import unnamed.Logger2;
import unnamed.PasswordReplaceHandler;
import unnamed.PasswordTextWatcher;
import unnamed.ProgressToggle;

/*
 *  六位密码输入框
 *  
 */
public class PasswordEditText extends ClearableEditText {

	//分别对应输入的六个数字
	private String digit1 = "";
	private String digit2 = "";
	private String digit3 = "";
	private String digit4 = "";
	private String digit5 = "";
	private String digit6 = "";
	
	//做小点点
	private ProgressToggle listener;
	
	/**
	 * Created with this view; showPassword removes its pending messages whose what value is 99.
	 */
	private Handler hideHandler = new PasswordReplaceHandler(this);

	public PasswordEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		addWatcher();
	}

	public PasswordEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		addWatcher();
	}

	public PasswordEditText(Context context) {
		super(context);
		addWatcher();
	}
	
	/**
	 * 返回隐藏密码的处理对象
	 */
	public static Handler getHideHandler(PasswordEditText view) {
		return view.hideHandler;
	}


	/**
	 * 返回该字符串指定位置的字符. <br>
	 * @param text 待操作的字符串
	 * @param position 该字符串的位置
	 * @return 在这个位置的字符
	 */
	private static String digitAt(int position,String text){
		// One-character substring; throws if position is not less than the text length.
		return text.substring(position, position + 1);
	}
	
	/**
	 * 根据前面还有length为位数字,将后面的字符串全部清空,用作退格后需要执行的操作. <br>
	 * @param startIndex 从第几位开始全部清空
	 */
	private void clearDigitsFrom(int startIndex){
		// Keeps the first startIndex slots and empties the rest, so 0 clears all of them; values
		// above 5 or below 0 change nothing.
		if(startIndex==0){
			digit1 = "";
			digit2 = "";
			digit3 = "";
			digit4 = "";
			digit5 = "";
			digit6 = "";
		}else if(startIndex==1){
			digit2 = "";
			digit3 = "";
			digit4 = "";
			digit5 = "";
			digit6 = "";
		}else if(startIndex==2){
			digit3 = "";
			digit4 = "";
			digit5 = "";
			digit6 = "";
		}else if(startIndex==3){
			digit4 = "";
			digit5 = "";
			digit6 = "";
		}else if(startIndex==4){
			digit5 = "";
			digit6 = "";
		}else if(startIndex==5){
			digit6 = "";
		}
	}
	
	/**
	 * 根据退格的位置,遍历该位置字符串中的字符,重新赋值,同时清除退格后不要的字符.<br>
	 * @param view 目标对象
	 * @param delBegin 删除的起始位置
	 * @param length 删除多少位
	 */
	public static void deleteChars(PasswordEditText view,int delBegin,int length){
		
		StringBuilder sb = new StringBuilder();
		String digits = view.getPassword();
		// Removes the length characters that end at delBegin. For "123456" with delBegin 4 and
		// length 2 this keeps "12" and "56", giving "1256" and empty slots 5 and 6. When the
		// difference is 0 no prefix is kept.
		if(delBegin - length > 0)
			sb.append(digits.substring(0, delBegin - length));
		if(delBegin < digits.length()){
			sb.append(digits.substring(delBegin, digits.length()));
		}
		view.setDigits(sb.toString());
		view.clearDigitsFrom(sb.length());
	}
	
	/**
	 * 设置输入框的值,调用私有方法
	 * <br><br>
	 * @param view 对象
	 * @param text 要设置的值
	 */
	public static void setDigitsText(PasswordEditText view,String text){
		view.setDigits(text);
	}
	
	/**
	 * 给每一个密码位赋值
	 * <br><br>
	 * @param text 密码
	 */
	private void setDigits(String text){
		int len = text.length();
		// Only the first six characters reach a slot; any further characters are ignored.
		// clearDigitsFrom then empties the slots past the text, so "12" leaves slots 3 to 6 empty.
		for(int i=0;i<len;i++){
			if(i == 0){
				digit1 = digitAt(0, text);
			}
			if(i == 1){
				digit2 = digitAt(1, text);
			}
			if(i == 2){
				digit3 = digitAt(2, text);
			}
			if(i == 3){
				digit4 = digitAt(3, text);
			}
			if(i == 4){
				digit5 = digitAt(4, text);
			}
			if(i == 5){
				digit6 = digitAt(5, text);
			}
		}
		clearDigitsFrom(len);
	}

	/**
	 * 返回小点的监听器
	 */
	public static ProgressToggle getListener(PasswordEditText view){
		return view.listener;
	}
	
	/**
	 * 添加删除和输入的监听
	 */
	private void addWatcher(){
		addTextChangedListener(new PasswordTextWatcher(this));	
	}

	/**
	 * 密码输入框内容的拼装
	 */
	public final String getPassword() {
		StringBuilder sb = new StringBuilder();
		// Empty slots are skipped, so any gap between filled slots closes up in the result.
		if(!"".equals(digit1))
			sb.append(digit1);
		if(!"".equals(digit2))
			sb.append(digit2);
		if(!"".equals(digit3))
			sb.append(digit3);
		if(!"".equals(digit4))
			sb.append(digit4);
		if(!"".equals(digit5))
			sb.append(digit5);
		if(!"".equals(digit6))
			sb.append(digit6);
		return sb.toString();
	}
	
	/**
	 * 监听小点的开关.<br>
	 * 进行密码的发送和失去焦点等操作时,需要显示密码.<br>
	 * 所以需要执行当前的方法,隐藏小点,显示密码.<br>
	 * @param listener
	 */
	public final void setListener(ProgressToggle listener){
		this.listener = listener;
	}
	
	/**
	 * 显示密码
	 */
	public final void showPassword() {
		Logger2.debug("showPassword",  "true");
		
		// 清除待处理的替换消息
		hideHandler.removeMessages(99);
		// Both the password and the cursor position are read first, because the slots are emptied
		// and the text is replaced below.
		String pwd = getPassword();
		int cursorPostion = getSelectionEnd();
		clearDigitsFrom(0);
		
		if (listener != null) {
			// The dot toggle is disabled only when one has been set through setListener.
			listener.disable();
		}
		
		setText(pwd);
		
		//恢复光标位置
		setSelection(cursorPostion);
	}
}
