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

/**
 * Help screen. An expandable list holds general topics, and a grid of further topics each opens a
 * second-level page.
 */
public class SettingHelpActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, ExpandableListView.OnGroupCollapseListener,
		ExpandableListView.OnGroupExpandListener {

	private ExpandableListView expandableList;
	private GroupedListAdapter expandableAdapter;
	private GridView gridView;
	private TextListAdapter3 gridAdapter;
	
	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, SettingHelpActivity.class);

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


		// group and detail are paired by index, and detail[i] is read for every group entry, so
		// both arrays must match in length.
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

		// The order must match the rows of secondarySubtitles and secondaryDetails in onItemClick,
		// because the grid position indexes those arrays. A fourteenth entry would index past
		// their 13 rows.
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
		// Expanding the last group selects its first child, which brings the newly shown detail
		// into view.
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
		// The tapped grid label becomes the title of the second-level page.
		String title = (String) parent.getAdapter().getItem(position);
		// Each secondarySubtitleN is paired by index with secondaryDetailN, so the two must have
		// equal length. Row N - 1 belongs to grid item N - 1.
		int[] secondarySubtitle1 = new int[] { 2131100421, 2131100423, 2131100425, 2131100427 };
		int[] secondaryDetail1 = new int[] { 2131100422, 2131100424, 2131100426, 2131100428 };
		int[] secondarySubtitle2 = new int[] { 2131100429, 2131100431, 2131100433 };
		int[] secondaryDetail2 = new int[] { 2131100430, 2131100432, 2131100434 };
		int[] secondarySubtitle3 = new int[] { 2131100435, 2131100437 };
		int[] secondaryDetail3 = new int[] { 2131100436, 2131100438 };
		int[] secondarySubtitle4 = new int[] { 2131100439, 2131100441 };
		int[] secondaryDetail4 = new int[] { 2131100440, 2131100442 };
		int[] secondarySubtitle5 = new int[] { 2131100443, 2131100445, 2131100447,
		                                    2131100449, 2131100451, 2131100453 };
		int[] secondaryDetail5 = new int[] { 2131100444, 2131100446, 2131100448,
		                                    2131100450, 2131100452, 2131100454 };
		int[] secondarySubtitle6 = new int[] { 2131100455, 2131100457 };
		int[] secondaryDetail6 = new int[] { 2131100456, 2131100458 };
		int[] secondarySubtitle7 = new int[] { 2131100459, 2131100461, 2131100463 };
		int[] secondaryDetail7 = new int[] { 2131100460, 2131100462, 2131100464 };
		int[] secondarySubtitle8 = new int[] { 2131100465, 2131100467, 2131100469 };
		int[] secondaryDetail8 = new int[] { 2131100466, 2131100468, 2131100470 };
		int[] secondarySubtitle9 = new int[] { 2131100471, 2131100473, 2131100475, 2131100477 };
		int[] secondaryDetail9 = new int[] { 2131100472, 2131100474, 2131100476, 2131100478 };
		int[] secondarySubtitle10 = new int[] { 2131100479, 2131100481, 2131100483, 2131100485,
		                                    2131100487, 2131100489, 2131100491 };
		int[] secondaryDetail10 = new int[] { 2131100480, 2131100482, 2131100484, 2131100486,
		                                    2131100488, 2131100490, 2131100492 };
		int[] secondarySubtitle11 = new int[] { 2131100493, 2131100495, 2131100497, 2131100499 };
		int[] secondaryDetail11 = new int[] { 2131100494, 2131100496, 2131100498, 2131100500 };
		int[] secondarySubtitle12 = new int[] { 2131100501, 2131100503 };
		int[] secondaryDetail12 = new int[] { 2131100502, 2131100504 };
		int[] secondarySubtitle13 = new int[] { 2131100505, 2131100507, 2131100509, 2131100511,
		                                    2131100513, 2131100515, 2131100517 };
		int[] secondaryDetail13 = new int[] { 2131100506, 2131100508, 2131100510, 2131100512,
		                                    2131100514, 2131100516, 2131100518 };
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
		
		// details[i] is read for every subtitle.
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
			// Without an adapter the height is left unchanged.
			return;
		}

		int totalHeight = 0;

		for (int i = 0; i < listAdapter.getGroupCount(); i++) {
			View groupItem = listAdapter.getGroupView(i, true, null, listView);
			// measure(0, 0) is unspecified in both dimensions, so this yields the wrap-content
			// height.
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
		// Recomputed once the window has focus and the views exist.
		fitExpandableListHeight(expandableList);
		// 设置Gridview的高度
		GridView listView = gridView;
		TextListAdapter3 listAdapter = (TextListAdapter3) listView.getAdapter();   
	   
		if (listAdapter != null) {   
			int totalHeight = 0;   
		   
			for (int i = 0; i < listAdapter.getCount(); i++) {   
				// Only even indexes are counted, one item per row of a two-column grid with rows
				// of equal height. Example: 13 items give indexes 0, 2, … 12, which is 7 rows.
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
