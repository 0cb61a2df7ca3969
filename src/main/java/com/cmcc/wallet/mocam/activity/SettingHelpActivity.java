/*
 * Shows the top-level help screen: an expandable list of six titles with their tips, and a grid of
 * thirteen topic titles. Tapping a grid cell picks the second-level string table at the same
 * position, loads its strings and opens SettingHelpSecondLevelActivity with them. Both views get
 * explicit heights. The list is resized whenever a group opens or closes and on window focus
 * changes; the grid only on window focus changes.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.cmcc.wallet.mocam.R;

import java.util.ArrayList;

import unnamed.GroupedListAdapter;
import unnamed.TextListAdapter3;
import unnamed.ThemeBackgroundHelper;

public class SettingHelpActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, ExpandableListView.OnGroupCollapseListener,
		ExpandableListView.OnGroupExpandListener {

	private ExpandableListView expandableList;
	private GroupedListAdapter expandableAdapter;
	private GridView gridView;
	private TextListAdapter3 gridAdapter;
	
	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, SettingHelpActivity.class);

		// An empty Bundle is added, so the intent carries no extras.
		Bundle bundle = new Bundle();
		
		intent.putExtras(bundle);

		return intent;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_help_grid);
		expandableList = (ExpandableListView) this.findViewById(R.id.list);
		gridView = (GridView)this.findViewById(R.id.aid_detail_grid);
		gridView.setOnItemClickListener(this);


		// group and detail are paired by index, and the loop below reads detail[i] for each group
		// entry, so both arrays must keep the same length.
		int[] group = new int[] {R.string.add_wallet_subtitle , 
				R.string.add_simcard_subtitle, 
				R.string.third_payment_subtitle , 
				R.string.vicede_scan_subtitle,
				R.string.make_default_card_subtitle,
				R.string.set_top_title };
		int[] detail = new int[] {R.string.add_wallet_tip , 
				R.string.add_simcard_tip,
				R.string.third_payment_tip,
				R.string.vicede_scan_tip,
				R.string.make_default_card_tip, 
				R.string.set_top_tip};

		// Order matters: onItemClick maps grid position n to the n-th second-level table, so
		// inserting a title here shifts every topic after it.
		int[] grid = new int[] {	
				R.string.set_payment_pwd_subtitle, 
				R.string.reset_payment_pwd_subtitle,
				R.string.activate_other_bank_card_subtitle, 
				R.string.unbundle_bank_card_subtitle, 
				R.string.add_deliver_sub_title, 
				R.string.add_card_sub_title, 
				R.string.scan_sub_title, 
				R.string.set_default_sub_title, 
				R.string.slide_sub_title, 
				R.string.fast_pay_sub_title, 
				R.string.third_pay_sub_title,
				R.string.pay_prompt_title, 
				R.string.pay_failed_title 
				};

		ArrayList subtitles = new ArrayList();
		ArrayList details = new ArrayList();
		ArrayList listData2 = new ArrayList();
		
		// subtitles and details stay index-aligned, which the adapter receives as its groups and
		// their texts.
		for (int i = 0; i < group.length; i ++) {
			String subtitleItem = this.getString(group[i]);
			String detailItem = this.getString(detail[i]);
			subtitles.add(subtitleItem);
			details.add(detailItem);
		}
		
		for (int i = 0; i < grid.length; i ++) {
			String item = this.getString(grid[i]);
			listData2.add(item);
		}
	
		expandableAdapter = new GroupedListAdapter(this, subtitles, details);
		expandableList.setAdapter(expandableAdapter);
		expandableList.setOnGroupExpandListener(this);
		expandableList.setOnGroupCollapseListener(this);
		TextView titleTextView = (TextView)this.findViewById(R.id.top_text);
		titleTextView.getPaint().setFakeBoldText(true);
		// Applies the theme background to the root layout once the views exist.
		ThemeBackgroundHelper.setThemeBackground(mContext,
				this.findViewById(R.id.mainLayout));
		gridAdapter = new TextListAdapter3(this, listData2);
		gridView.setAdapter(gridAdapter);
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
	 * 通过item的position加载对应的二级帮助内容
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The grid text at this position becomes the heading of the second-level screen.
		String title = (String) parent.getAdapter().getItem(position);
		// Each subtitle and detail table is index-aligned, with odd-numbered strings as subtitles
		// and the next even one as their text; e.g. table 3 pairs string 15 with 16 and 17 with
		// 18.
		int[] secondarySubtitle1 = new int[] { R.string.setting_help_string_1, R.string.setting_help_string_3, R.string.setting_help_string_5, R.string.setting_help_string_7 };
		int[] secondaryDetail1 = new int[] { R.string.setting_help_string_2, R.string.setting_help_string_4, R.string.setting_help_string_6, R.string.setting_help_string_8 };
		int[] secondarySubtitle2 = new int[] { R.string.setting_help_string_9, R.string.setting_help_string_11, R.string.setting_help_string_13 };
		int[] secondaryDetail2 = new int[] { R.string.setting_help_string_10, R.string.setting_help_string_12, R.string.setting_help_string_14 };
		int[] secondarySubtitle3 = new int[] { R.string.setting_help_string_15, R.string.setting_help_string_17 };
		int[] secondaryDetail3 = new int[] { R.string.setting_help_string_16, R.string.setting_help_string_18 };
		int[] secondarySubtitle4 = new int[] { R.string.setting_help_string_19, R.string.setting_help_string_21 };
		int[] secondaryDetail4 = new int[] { R.string.setting_help_string_20, R.string.setting_help_string_22 };
		int[] secondarySubtitle5 = new int[] { R.string.setting_help_string_23, R.string.setting_help_string_25, R.string.setting_help_string_27,
		                                    R.string.setting_help_string_29, R.string.setting_help_string_31, R.string.setting_help_string_33 };
		int[] secondaryDetail5 = new int[] { R.string.setting_help_string_24, R.string.setting_help_string_26, R.string.setting_help_string_28,
		                                    R.string.setting_help_string_30, R.string.setting_help_string_32, R.string.setting_help_string_34 };
		int[] secondarySubtitle6 = new int[] { R.string.setting_help_string_35, R.string.setting_help_string_37 };
		int[] secondaryDetail6 = new int[] { R.string.setting_help_string_36, R.string.setting_help_string_38 };
		int[] secondarySubtitle7 = new int[] { R.string.setting_help_string_39, R.string.setting_help_string_41, R.string.setting_help_string_43 };
		int[] secondaryDetail7 = new int[] { R.string.setting_help_string_40, R.string.setting_help_string_42, R.string.setting_help_string_44 };
		int[] secondarySubtitle8 = new int[] { R.string.setting_help_string_45, R.string.setting_help_string_47, R.string.setting_help_string_49 };
		int[] secondaryDetail8 = new int[] { R.string.setting_help_string_46, R.string.setting_help_string_48, R.string.setting_help_string_50 };
		int[] secondarySubtitle9 = new int[] { R.string.setting_help_string_51, R.string.setting_help_string_53, R.string.setting_help_string_55, R.string.setting_help_string_57 };
		int[] secondaryDetail9 = new int[] { R.string.setting_help_string_52, R.string.setting_help_string_54, R.string.setting_help_string_56, R.string.setting_help_string_58 };
		int[] secondarySubtitle10 = new int[] { R.string.setting_help_string_59, R.string.setting_help_string_61, R.string.setting_help_string_63, R.string.setting_help_string_65,
		                                    R.string.setting_help_string_67, R.string.setting_help_string_69, R.string.setting_help_string_71 };
		int[] secondaryDetail10 = new int[] { R.string.setting_help_string_60, R.string.setting_help_string_62, R.string.setting_help_string_64, R.string.setting_help_string_66,
		                                    R.string.setting_help_string_68, R.string.setting_help_string_70, R.string.setting_help_string_72 };
		int[] secondarySubtitle11 = new int[] { R.string.setting_help_string_73, R.string.setting_help_string_75, R.string.setting_help_string_77, R.string.setting_help_string_79 };
		int[] secondaryDetail11 = new int[] { R.string.setting_help_string_74, R.string.setting_help_string_76, R.string.setting_help_string_78, R.string.setting_help_string_80 };
		int[] secondarySubtitle12 = new int[] { R.string.setting_help_string_81, R.string.setting_help_string_83 };
		int[] secondaryDetail12 = new int[] { R.string.setting_help_string_82, R.string.setting_help_string_84 };
		int[] secondarySubtitle13 = new int[] { R.string.setting_help_string_85, R.string.setting_help_string_87, R.string.setting_help_string_89, R.string.setting_help_string_91,
		                                    R.string.setting_help_string_93, R.string.setting_help_string_95, R.string.setting_help_string_97 };
		int[] secondaryDetail13 = new int[] { R.string.setting_help_string_86, R.string.setting_help_string_88, R.string.setting_help_string_90, R.string.setting_help_string_92,
		                                    R.string.setting_help_string_94, R.string.setting_help_string_96, R.string.setting_help_string_98 };
		// Table n serves grid position n, one per grid entry, so a position of 13 or more has no
		// table.
		int[][] secondarySubtitles = new int[][] { secondarySubtitle1, 
				secondarySubtitle2, 
				secondarySubtitle3, 
				secondarySubtitle4, 
				secondarySubtitle5,
				secondarySubtitle6,
				secondarySubtitle7, 
				secondarySubtitle8,
				secondarySubtitle9,
				secondarySubtitle10,
				secondarySubtitle11,
				secondarySubtitle12,
				secondarySubtitle13};
		
		int[][] secondaryDetails = new int[][] { secondaryDetail1, 
				secondaryDetail2, 
				secondaryDetail3, 
				secondaryDetail4, 
				secondaryDetail5,
				secondaryDetail6,
				secondaryDetail7, 
				secondaryDetail8,
				secondaryDetail9,
				secondaryDetail10,
				secondaryDetail11,
				secondaryDetail12,
				secondaryDetail13
				};
		
		int[] subtitles = secondarySubtitles[position];
		int[] details = secondaryDetails[position];
		
		ArrayList subtitleContents = new ArrayList();
		ArrayList detailContents = new ArrayList();
		
		// The loop length comes from the subtitle table, so each detail table must be at least as
		// long as its subtitle table.
		for (int i = 0; i < subtitles.length; i ++) {
			subtitleContents.add(this.getString(subtitles[i]));
			detailContents.add(this.getString(details[i]));
		}
		
		Intent intent = SettingHelpSecondLevelActivity.createIntent(mContext, title, subtitleContents, detailContents);
		startActivity(intent);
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

		// Sums each group header's measured height plus, for open groups, child 0's layout height;
		// e.g. six 50 px headers with one open group whose child is 120 px give 420 px.
		int totalHeight = 0;

		for (int i = 0; i < listAdapter.getGroupCount(); i++) {
			View groupItem = listAdapter.getGroupView(i, true, null, listView);
			// measure(0, 0) passes unspecified specs of size 0, so each header is sized to its own
			// content.
			groupItem.measure(0, 0);
			totalHeight += groupItem.getMeasuredHeight(); // 统计所有子项的总高度
			if (listView.isGroupExpanded(i)) {
				View listItem = listAdapter
						.getChildView(i, 0, false, null, listView);
				listItem.measure(0, 0); //计算子项View 的宽高
				// The child counts its declared layout height, not its measured height.
				totalHeight = totalHeight + listItem.getLayoutParams().height;
			}
		}

		// A fixed height equal to the sum makes the list show all its rows at once instead of
		// scrolling inside itself.
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		params.height = totalHeight;
		listView.setLayoutParams(params);

		listView.requestLayout();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Both views are resized every time window focus changes, whether gained or lost.
		fitExpandableListHeight(expandableList);
		// 设置Gridview的高度
		GridView listView = gridView;
		TextListAdapter3 listAdapter = (TextListAdapter3) listView.getAdapter();   
	   
		if (listAdapter != null) {   
			int totalHeight = 0;   
		   
			for (int i = 0; i < listAdapter.getCount(); i++) {   
				// Only every second cell is measured, one per pair, matching a two-column grid;
				// with 13 items cells 0, 2, ..., 12 are added, seven heights.
				if (0 == i % 2) {
					View listItem = listAdapter.getView(i, null, listView);   
					listItem.measure(0, 0);   // 计算子项View 的宽高   
					totalHeight += listItem.getMeasuredHeight();  // 统计所有子项的总高度   
				}
			}  
			
		   	ViewGroup.LayoutParams params = listView.getLayoutParams();   
		   
		    params.height = totalHeight;   
		   
		    listView.setLayoutParams(params);
		 
			listView.requestLayout();   
		}
	}
}
