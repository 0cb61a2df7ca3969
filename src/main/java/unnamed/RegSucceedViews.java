/*
 * Holder for the registration screen's two input fields, two buttons, button container and status
 * text. The constructor stores only the activity, so each view field stays null until it is
 * assigned.
 */
package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.wallet.mocam.activity.RegSucceedActivity;

/** View集合 */
public final class RegSucceedViews {
	
	/** 账户输入 */
	public EditText inputEdit;
	/** 确认密码 */
	public EditText confirmEdit;
	/** 提交按钮 */
	public Button submitButton;
	/** cancel按钮 */
	public Button cancelButton;
	/** 按钮容器 */
	public LinearLayout buttonContainer;
	/** 状态文本显示 */
	public TextView statusText;
	final RegSucceedActivity activity;
	
	public RegSucceedViews(final RegSucceedActivity activity){
		this.activity = activity;
	}
}
