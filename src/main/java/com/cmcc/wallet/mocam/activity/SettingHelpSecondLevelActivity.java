/*
 * Shows one second-level help page: a title and an expandable list of subtitle and detail pairs,
 * all received as intent extras from createIntent. The list height is recomputed to cover every
 * header plus each open group's child whenever a group opens or closes and on window focus
 * changes.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.R;

import java.util.ArrayList;

import unnamed.GroupedListAdapter;
import unnamed.ThemeBackgroundHelper;

public class SettingHelpSecondLevelActivity extends BaseActivity implements
		ExpandableListView.OnGroupCollapseListener, ExpandableListView.OnGroupExpandListener {
	private ExpandableListView expandableList;
	private GroupedListAdapter expandableAdapter;

	public static Intent createIntent(Context context, String tv,
			ArrayList subtitles, ArrayList details) {
		Intent intent = new Intent(context, SettingHelpSecondLevelActivity.class);

		Bundle bundle = new Bundle();
		// These keys must match the ones read in onCreate; subtitles and details are paired by
		// index.
		bundle.putString("titleparam", tv);
		bundle.putStringArrayList("subtitleparam", subtitles);
		bundle.putStringArrayList("detailparam", details);

		intent.putExtras(bundle);

		return intent;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.setting_help_list);
		expandableList = (ExpandableListView)this.findViewById(R.id.list);
		
		Intent intent = this.getIntent();  
		String title = intent.getStringExtra("titleparam");
		ArrayList subtitle = intent.getStringArrayListExtra("subtitleparam");
		ArrayList detail = intent.getStringArrayListExtra("detailparam");
		// The adapter gets the lists as received, with subtitle n paired with detail n as built by
		// the caller.
		expandableAdapter = new GroupedListAdapter(this, subtitle, detail);
		expandableList.setAdapter(expandableAdapter);
		expandableList.setOnGroupExpandListener(this);
		expandableList.setOnGroupCollapseListener(this);
		TextView titleTextView = (TextView)this.findViewById(R.id.top_text);
		titleTextView.setText(title);
		titleTextView.getPaint().setFakeBoldText(true);
		ThemeBackgroundHelper.setThemeBackground(mContext, this.findViewById(R.id.mainLayout));
	}

	/**
	 * 收缩时重新计算高度
	 */
	@Override
	public void onGroupCollapse(int groupPosition) {
		fitExpandableListHeight(expandableList);
	}

	/**
	 * 展开时重新计算高度
	 */
	@Override
	public void onGroupExpand(int groupPosition) {
		// Opening the last group also selects its child 0, which moves the list to show it.
		if (groupPosition == expandableAdapter.getGroupCount() - 1) {
			expandableList.setSelectedChild(groupPosition, 0, true);
		}
		fitExpandableListHeight(expandableList);
	}

	
	/**
	 * 设置ExpandableList的高度
	 * @param listView
	 */
	private static void fitExpandableListHeight(ExpandableListView listView) {
		GroupedListAdapter listAdapter = (GroupedListAdapter) listView
				.getExpandableListAdapter();
		if (listAdapter == null) {
			return;
		}

		int totalHeight = 0;

		// Adds every header's measured height and, for open groups, child 0's layout height, then
		// sets that sum as the list's fixed height.
		for (int i = 0; i < listAdapter.getGroupCount(); i++) {
			View groupItem = listAdapter.getGroupView(i, true, null, listView);
			groupItem.measure(0, 0);
			totalHeight += groupItem.getMeasuredHeight(); // 统计所有子项的总高度
			if (listView.isGroupExpanded(i)) {
				View listItem = listAdapter
						.getChildView(i, 0, false, null, listView);
				listItem.measure(0, 0); //计算子项View 的宽高
				totalHeight = totalHeight + listItem.getLayoutParams().height;
			}
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight;
		listView.setLayoutParams(params);

		listView.requestLayout();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Recomputes the height each time window focus changes, whether gained or lost.
		fitExpandableListHeight(expandableList);
	}


}
