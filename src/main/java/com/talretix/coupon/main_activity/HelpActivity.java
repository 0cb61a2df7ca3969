/*
 * Shows a help screen of four questions. onCreate finds each question row, its indicator image and
 * its answer text by resource name. Each row gets a HelpQuestionClickListener holding this
 * activity and that row's resource id. Static getters hand out the answer views and images of a
 * given instance. The static instance field holds the most recently created activity and serves as
 * the context for resource lookups.
 */
package com.talretix.coupon.main_activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talretix.coupon.config.ApplicationConfig;

import unnamed.HelpQuestionClickListener;
import unnamed.ResourceUtil2;

/**
 * 电子卡券-常用问题页面
 */
public class HelpActivity extends MobilePayBaseActivity {
	//页面对象
	public static HelpActivity instance;
	//四个问题的视图
	private RelativeLayout question1Layout;
	/**
	 * Rows, images and answers belong together by index. Their resource names end in qusN,
	 * qusNImage and ansN.
	 */
	private RelativeLayout question2Layout;
	private RelativeLayout question3Layout;
	private RelativeLayout question4Layout;
	//回答指示图标
	private ImageView question1Image;
	private ImageView question2Image;
	private ImageView question3Image;
	private ImageView question4Image;
	//问题的回答
	private TextView answer1View;
	private TextView answer2View;
	private TextView answer3View;
	private TextView answer4View;

	/**
	 * One getter pair per question index. Each returns the given activity's field, which stays
	 * null until that activity's onCreate has run.
	 */
	public static TextView getAnswer1View(HelpActivity activity) {
		return activity.answer1View;
	}

	public static ImageView getQuestion1Image(HelpActivity activity) {
		return activity.question1Image;
	}

	public static TextView getAnswer2View(HelpActivity activity) {
		return activity.answer2View;
	}

	public static ImageView getQuestion2Image(HelpActivity activity) {
		return activity.question2Image;
	}

	public static TextView getAnswer3View(HelpActivity activity) {
		return activity.answer3View;
	}

	public static ImageView getQuestion3Image(HelpActivity activity) {
		return activity.question3Image;
	}

	public static TextView getAnswer4View(HelpActivity activity) {
		return activity.answer4View;
	}

	public static ImageView getQuestion4Image(HelpActivity activity) {
		return activity.question4Image;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This call runs after super.onCreate but before setContentView. Android rejects feature
		// requests once content is set, so it must stay above the layout call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去除标题栏
		// The static reference points to the most recently created HelpActivity and is cleared
		// when that activity is destroyed.
		instance = this;
		// instance equals this at this point, and it is used as the context for every
		// ResourceUtil2 lookup below.
		setContentView(ResourceUtil2.getResourceId(instance, "layout",
				"cyber_electronic_help"));
		// 设置标题
		TextView title = (TextView) findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_titlename"));
		title.setText("电子券");

		ApplicationConfig.activityList.add(this);

		answer1View = (TextView) findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_ans1"));
		answer2View = (TextView) findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_ans2"));
		answer3View = (TextView) findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_ans3"));
		answer4View = (TextView) findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_ans4"));

		question1Layout = (RelativeLayout) findViewById(ResourceUtil2
				.getResourceId(instance, "id", "cyber_electronic_qus1"));
		question2Layout = (RelativeLayout) findViewById(ResourceUtil2
				.getResourceId(instance, "id", "cyber_electronic_qus2"));
		question3Layout = (RelativeLayout) findViewById(ResourceUtil2
				.getResourceId(instance, "id", "cyber_electronic_qus3"));
		question4Layout = (RelativeLayout) findViewById(ResourceUtil2
				.getResourceId(instance, "id", "cyber_electronic_qus4"));

		question1Image = (ImageView) findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_qus1Image"));
		question2Image = (ImageView) findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_qus2Image"));
		question3Image = (ImageView) findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_qus3Image"));
		question4Image = (ImageView) findViewById(ResourceUtil2.getResourceId(
				instance, "id", "cyber_electronic_qus4Image"));

		// Each listener receives the same resource id used to find its row. The four listeners
		// differ only by that id.
		question1Layout.setOnClickListener(new HelpQuestionClickListener(this,
				ResourceUtil2.getResourceId(instance, "id",
						"cyber_electronic_qus1")));
		question2Layout.setOnClickListener(new HelpQuestionClickListener(this,
				ResourceUtil2.getResourceId(instance, "id",
						"cyber_electronic_qus2")));
		question3Layout.setOnClickListener(new HelpQuestionClickListener(this,
				ResourceUtil2.getResourceId(instance, "id",
						"cyber_electronic_qus3")));
		question4Layout.setOnClickListener(new HelpQuestionClickListener(this,
				ResourceUtil2.getResourceId(instance, "id",
						"cyber_electronic_qus4")));
	}

	@Override
	protected void onPostResume() {
		// Only calls super; no behaviour is added on resume.
		super.onPostResume();
	}

	@Override
	public void onDestroy() {
		// The identity check clears the field only if it still points at this activity. A newer
		// HelpActivity created in the meantime keeps its reference.
		if (instance == this) {
			instance = null;
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back-key event finishes the screen. Other keys return false without
		// calling super.onKeyDown.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			finish();
			return true;
		}
		return false;
	}
}
