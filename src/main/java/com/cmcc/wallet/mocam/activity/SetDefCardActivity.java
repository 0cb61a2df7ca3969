/*
 * Shows the activated wallet apps as a list in which the user picks the default card and, outside
 * reset mode, a list of expandable help rows below it. onCreate reads the reset_default_card extra
 * and builds the app list through refreshAppList. It then either inflates the help rows from two
 * string arrays or, in reset mode, calls clearNeedShowReset on MocamSettings. refreshAppList runs
 * again on every onResume and from onChanged. It removes the rows added last time before adding
 * new ones, so appList must still hold the previous list when it runs. The static accessors expose
 * private fields to code that holds an instance.
 */
package com.cmcc.wallet.mocam.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wallet.mocam.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInfo;
import unnamed.CardListener;
import unnamed.DisplayUtil;
import unnamed.ItemHolder;
import unnamed.Logger2;
import unnamed.MocamDao;
import unnamed.MocamSettings;
import unnamed.SetDefCardClickListener;
import unnamed.SetDefCardClickListener2;
import unnamed.SetDefaultCardClickListener;
import unnamed.SkinManager;
import unnamed.ThemeBackgroundHelper;

/**
 * Handles clicks on the help title rows, and is passed as the listener to each
 * SetDefaultCardClickListener it creates.
 */
public class SetDefCardActivity extends BaseActivity implements View.OnClickListener, CardListener {

	private LinearLayout appListLayout;
	private TextView moreText;
	private ImageView moreArrowDown;
	private ImageView moreArrowUp;
	private LinearLayout moreContainer;
	/**
	 * Apps shown by the last refresh; its size tells the next refresh how many old rows to remove
	 * under the title.
	 */
	private List appList;
	private Context context;
	private LayoutInflater inflater;
	private SetDefaultCardClickListener appClickListener;
	private SetDefCardClickListener resetClickListener;
	private SetDefaultCardClickListener confirmClickListener;
	/**
	 * Taken from the length of the helpTitle_2meiju array; stays 0 in reset mode, so onClick then
	 * matches no row.
	 */
	private int cardCount;  // 张数
	private LinearLayout cardListLayout; // 布局

	/**
	 * Set from the reset_default_card extra; in reset mode the help rows, top tip, default labels
	 * and collapse control are hidden and rows get SetDefCardClickListener.
	 */
	private boolean resetDefault;
	
	/**
	 * Reset to false on every refresh; read and written only through the static accessors in this
	 * class.
	 */
	private boolean selectionMade = false;
	
	/**
	 * Becomes true once a row matching the stored default has been checked in the current refresh,
	 * so later matches are left unchecked.
	 */
	private boolean defaultFound = false;

	/**
	 * The lists below are index-aligned: element n of each belongs to help row n, filled in row
	 * order in onCreate.
	 */
	private List rowViews;
	private ArrayList checkIcons;
	private ArrayList selectedIcons;
	private ArrayList detailViews;
	private ArrayList detailTitles;
	private ArrayList arrowIcons;
	private ArrayList iconImages;
	/**
	 * Row views of the current app list, in appList order.
	 */
	private ArrayList appViews;
	
	/**
	 * Carries no extras, so reset_default_card reads as false and the normal mode is shown.
	 */
	public static Intent createIntent(Context context) {
		Intent intent = new Intent(context, SetDefCardActivity.class);

		return intent;
	}

	public static LinearLayout getAppListLayout(SetDefCardActivity activity) {
		return activity.appListLayout;
	}

	/**
	 * Stores the flag and returns the same value, so a caller can assign and test in one
	 * expression.
	 */
	public static boolean setSelectionMade(SetDefCardActivity activity, boolean selectionMade) {
		activity.selectionMade = selectionMade;
		return selectionMade;
	}

	public static boolean isSelectionMade(SetDefCardActivity activity) {
		return activity.selectionMade;
	}

	public static TextView getMoreText(SetDefCardActivity activity) {
		return activity.moreText;
	}

	public static ImageView getMoreArrowUp(SetDefCardActivity activity) {
		return activity.moreArrowUp;
	}

	public static ImageView getMoreArrowDown(SetDefCardActivity activity) {
		return activity.moreArrowDown;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Must be read before refreshAppList, which uses it to hide the top tip, the default
		// labels and the collapse control.
		resetDefault = intent.getBooleanExtra("reset_default_card", false);

		setContentView(R.layout.set_default_card);
		// Also sets context, inflater and moreContainer, which the lines below use, so it must run
		// before them.
		refreshAppList(false, null);

		moreContainer.setOnClickListener(new SetDefCardClickListener2(SetDefCardActivity.this));
		if (!resetDefault) {
		cardListLayout = (LinearLayout)findViewById(R.id.help_list);
		// 内容
		String[] name = getResources().getStringArray(R.array.helpTitle_2meiju);	
		String[] detail = getResources().getStringArray(R.array.helpText_2meiju);	
		//设置张数
		cardCount = name.length;
		for (int i = 0; i < cardCount ; i++) {	
			 View view = inflater.inflate(R.layout.item_set_default_card, null);
			 View cardTip = view.findViewById(R.id.card_tip);
			// 名称 
			 TextView cardNameText = (TextView)view.findViewById(R.id.card_name);
			 cardNameText.setText(name[i]);
			 LinearLayout detailForm = (LinearLayout)view.findViewById(R.id.detail_form);
			 TextView detailText = (TextView)view.findViewById(R.id.detail_text);
			 cardTip.setBackgroundResource(R.drawable.list_selector_holo_bg_wallet);
			 detailForm.setBackgroundResource(R.drawable.toggle_title);
			 detailText.setText(detail[i]);
			 // Index i + 1 keeps child 0 of help_list in front, so help row i ends up at child i +
			 // 1; the next loop relies on this.
			 cardListLayout.addView(view, i + 1);
		}
		
		rowViews = new ArrayList();
		checkIcons = new ArrayList();
		selectedIcons = new ArrayList();
		detailViews = new ArrayList();
		detailTitles = new ArrayList();
		arrowIcons = new ArrayList();
		iconImages = new ArrayList();
		// Reads children 1 to cardCount by position: child 0 is the title line, 1 the icon, 2 the
		// detail panel, 3 the arrow; in the title line, child 1 is the check mark and child 2 the
		// guide arrow. Reordering item_set_default_card breaks these casts.
		for (int i = 1; i <= cardCount; i ++) {
			LinearLayout oneLine = (LinearLayout)cardListLayout.getChildAt(i);
			// 标题行
			LinearLayout first = (LinearLayout)oneLine.getChildAt(0);
			rowViews.add(first);
			// 详细
			LinearLayout detailLayout = (LinearLayout)oneLine.getChildAt(2);
			detailViews.add(detailLayout);
			TextView detailLayoutTextView = (TextView)detailLayout.getChildAt(0);
			detailTitles.add(detailLayoutTextView);
			// 对号
			ImageView checkIcon = (ImageView)first.getChildAt(1);
			checkIcons.add(checkIcon);
			// 选号提示箭头
			ImageView selectedIcon = (ImageView)first.getChildAt(2);
			selectedIcons.add(selectedIcon);
			ImageView arrowIcon = (ImageView)oneLine.getChildAt(3);
			arrowIcons.add(arrowIcon);
			ImageView iconImage = (ImageView)oneLine.getChildAt(1);
			iconImages.add(iconImage);
		}
		
		// Only title lines are clickable; onClick finds the clicked row by identity in rowViews.
		for (int p = 0; p < cardCount; p ++) {
			View child = (View)rowViews.get(p);
			child.setOnClickListener(this);
			}
	} else {
		// No help rows are built in this branch, so rowViews stays null and cardCount stays 0.
		MocamSettings.getInstance(context).clearNeedShowReset();
	}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	
	/**
	 * 刷新应用列表
	 * @param reload 是否按已选应用刷新选中状态
	 * @param selectApp 已选应用
	 */
	public final void refreshAppList(boolean reload, AppInfo selectApp) {
		// Also resets context, inflater and the collapse widgets on each call, which is why
		// onCreate can use them only after calling this.
		defaultFound = false;
		context = SetDefCardActivity.this;
		inflater = LayoutInflater.from(context);
		ThemeBackgroundHelper.setThemeBackground(context, this.findViewById(R.id.mainLayout));
				TextView top = (TextView)findViewById(R.id.default_card_top_tip);
				if (resetDefault) {
					top.setVisibility(View.GONE);
				}
				appViews = new ArrayList();
				appListLayout = (LinearLayout)findViewById(R.id.more_list);

				// Child 0 of more_list is the title; the previous refresh inserted appList.size()
				// rows after it, removed here using the old appList before it is replaced below.
				View childAt = appListLayout.findViewById(R.id.more_list_title);
				if (childAt != null) {
					if(appList != null && appList.size() > 0) {
						appListLayout.removeViews(1,appList.size());
					}
				}
				selectionMade = false;
				moreContainer = (LinearLayout)findViewById(R.id.more_text_form);
				moreText = (TextView)findViewById(R.id.more_text);
				moreArrowDown = (ImageView)findViewById(R.id.more_arrow_down);
				this.moreArrowUp = (ImageView)findViewById(R.id.more_arrow_up);
				moreArrowUp.setVisibility(View.GONE);
				
				TextView titleText = (TextView)findViewById(R.id.top_text);
				TextView prompt = (TextView)findViewById(R.id.default_prompt);	
				LinearLayout resetForm = (LinearLayout)findViewById(R.id.reset_default_confirm);
				Button resetConfirm = (Button)findViewById(R.id.view_btn);
				
				titleText.getPaint().setFakeBoldText(true);
			//	取所有手机钱包列表
				
				List defaultGroupAids = MocamDao.getAllDefaultGroupAids(context);
				String groupAidParam = null;
			// Only the first default group AID is passed on; an empty result passes null.
			if (defaultGroupAids.size() == 0) {
				groupAidParam = null;
			} else {
				groupAidParam = (String)defaultGroupAids.get(0);
			}
			appList = MocamDao.getActivatedApps(context, groupAidParam);
			
			Logger2.debug("SetDefCardActivity", "appList.size=" + appList.size());
			String defGroupAid = null;
			if (appList != null && appList.size() > 0) {
				for (int i = 0; i < appList.size(); i++) {
					RelativeLayout itemView = (RelativeLayout) inflater.inflate(
							R.layout.item_applist, null);
					// Each row gets a fixed height of 75 dp, converted to pixels for the screen
					// density.
					itemView.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT, DisplayUtil.dip2px(
									context, 75.0F)));
					itemView.setBackgroundResource(R.drawable.list_selector_holo_bg_wallet);
					ItemHolder holder = new ItemHolder(this);
					holder.subLabel = (TextView) itemView
							.findViewById(R.id.aid_sub_label);
					holder.icon = (ImageView) itemView
							.findViewById(R.id.aid_icon);
					holder.label = (TextView) itemView
							.findViewById(R.id.aid_label);
					holder.subIcon = (ImageView) itemView
							.findViewById(R.id.aid_sub_icon);
					AppInfo app = (AppInfo) appList.get(i);
					Logger2.debug("SetDefCardActivity", "appName:"
							+ app.getAppName());
					String aidName = app.getAppName();
					holder.subLabel.setText(aidName);
					String aidString = app.getAppAid();
					holder.label.setText(aidString);
					// The dot shows on every row when there is more than one app; with a single
					// app it keeps the visibility set in item_applist.
					if(appList.size() != 1) {
						holder.subIcon.setVisibility(View.VISIBLE);
					}
					// 设置最后一个应用的小圆点不显示
					if (i == appList.size()-1 ) {
						// With more than three apps the last row is folded anyway, so it keeps its
						// dot; e.g. with 5 apps rows 3 and 4 are hidden and keep theirs.
						if (appList.size() <= 3) {
							holder.subIcon.setVisibility(View.GONE);
						}
					}
					String industryId = app.getIndustryFamilyId();

					// Looked up per app by its industry family; after the loop it holds the last
					// app's value, which the reset confirm listener receives.
					defGroupAid = MocamDao.getDefaultGroupAid(context,
							industryId);
					// Without reload, the first app whose group AID equals the stored default
					// (ignoring case) is checked and becomes selectApp; later matches and all
					// others get the normal icon. With reload, every app whose group AID matches
					// selectApp's is checked.
					if (!reload) {
						if (defGroupAid == null || defGroupAid.length() <= 0) {
							holder.icon.setImageDrawable(SkinManager
									.getInstance().getDrawable(context,
											R.drawable.liebiao_icon_normal));
						} else {
							if (app.getGroupAid() != null
									&& app.getGroupAid().equalsIgnoreCase(
											defGroupAid)) {
								// 第一次确定默认卡状态
								if (!defaultFound) {
									holder.icon
											.setImageDrawable(SkinManager
													.getInstance()
													.getDrawable(
															context,
															R.drawable.liebiao_icon_checkout));

									TextView defPrompt = (TextView) itemView
											.findViewById(R.id.default_card_prompt);
									defPrompt.setVisibility(View.VISIBLE);
									// In reset mode the default label stays hidden though the icon
									// is still checked.
									if (resetDefault) {
										defPrompt.setVisibility(View.GONE);

									}
									defaultFound = true;
									// Overwrites the parameter so the reset confirm listener below
									// receives the current default app.
									selectApp = app;
								} else {
									// 将卡设置为非默认卡状态
									holder.icon.setImageDrawable(SkinManager
											.getInstance().getDrawable(context,
													R.drawable.liebiao_icon_normal));
								}
							} else {
								holder.icon.setImageDrawable(SkinManager
										.getInstance().getDrawable(context,
												R.drawable.liebiao_icon_normal));
							}
						}
					} else {
						if (app.getGroupAid() != null
								&& app.getGroupAid().equalsIgnoreCase(
									selectApp.getGroupAid())) {
							holder.icon.setImageDrawable(SkinManager
									.getInstance().getDrawable(context,
											R.drawable.liebiao_icon_checkout));						
							TextView defPrompt = (TextView)itemView.findViewById(R.id.default_card_prompt);
							defPrompt.setVisibility(View.VISIBLE);
							if (resetDefault) {
								defPrompt.setVisibility(View.GONE);

							}
						} else {
							holder.icon.setImageDrawable(SkinManager
									.getInstance().getDrawable(context,
											R.drawable.liebiao_icon_normal));
						}
					}
					appViews.add(itemView);
						// Normal mode rows call back to this activity through the listener field;
						// reset mode rows get a SetDefCardClickListener with no listener field
						// set. Each field keeps only the last row's listener.
						if (!resetDefault) {
							appClickListener = new SetDefaultCardClickListener(context, app,
									defGroupAid);
							appClickListener.listener = this;
							((RelativeLayout) appViews.get(i))
									.setOnClickListener(appClickListener);
						} else {
							resetClickListener = new SetDefCardClickListener(context, app, defGroupAid);
							((RelativeLayout) appViews.get(i))
							.setOnClickListener(resetClickListener);
						}
						if (!resetDefault) {
							// Rows from index 3 on are hidden in normal mode, so at most three
							// show until the more control is used.
							if (i > 2) {
								itemView.setVisibility(View.GONE);

							}
						}
					

					// i + 1 keeps the title at child 0, matching the removeViews(1, n) at the
					// start of the next refresh.
					appListLayout.addView(itemView, i + 1);
				}
				
				if (!resetDefault) {
					if (appList.size() > 3) { //超过三个，折叠
						
						// The more control shows with its down arrow, while the up arrow stays
						// hidden as set earlier in this method.
						moreContainer.setVisibility(View.VISIBLE);
						moreText.setText(R.string.more_text);
						moreText.setVisibility(View.VISIBLE);
						moreArrowDown.setVisibility(View.VISIBLE);
					} else {
							moreContainer.setVisibility(View.GONE);
							moreText.setVisibility(View.GONE);
					}
				} else {
					
					moreContainer.setVisibility(View.GONE);
					moreText.setVisibility(View.GONE);
				}
		}
				// Reset mode turns the screen into a confirm page whose button acts on selectApp,
				// which is either the default found above or the app passed in.
				if (resetDefault) {
					
					titleText.setText(R.string.cancel);
					prompt.setVisibility(View.GONE);
					resetForm.setVisibility(View.VISIBLE);
					confirmClickListener = new SetDefaultCardClickListener(context, selectApp,
					defGroupAid);
					confirmClickListener.listener = this;
					resetConfirm.setOnClickListener(confirmClickListener);
				}


	}

	/**
	 * When reload is true, selectApp must be non-null if any listed app has a non-null group AID,
	 * since its group AID is compared.
	 */
	public final void reloadAppList(boolean reload, AppInfo selectApp) {
		refreshAppList(reload, selectApp);
	}
	
	@Override
	protected void onResume() {
		// Runs before super.onResume, so the list is rebuilt each time the screen returns to the
		// front, including right after onCreate's own build.
		refreshAppList(false, null);
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		int n;
		// Toggles the detail panel of the help row whose title line was clicked; rowViews is null
		// in reset mode, so nothing matches there.
		for(n = 0; n < cardCount; n ++) {
			if (rowViews != null && v == rowViews.get(n)){
			// 详细未显示时展开
			if (((LinearLayout)detailViews.get(n)).getVisibility() == View.GONE) {
				// 显示详细
				((LinearLayout)detailViews.get(n)).setVisibility(View.VISIBLE);
				
				((LinearLayout)detailViews.get(n)).setFocusable(true);
				((LinearLayout)detailViews.get(n)).setFocusableInTouchMode(true);
				((LinearLayout)detailViews.get(n)).requestFocus();
				// Rows other than the last show an arrow view under the open panel; the last row
				// swaps its title background instead and restores the list selector on close.
				if (n != (cardCount - 1)) {
					((ImageView)arrowIcons.get(n)).setVisibility(View.VISIBLE);
				} else {
					((LinearLayout)rowViews.get(n)).setBackgroundResource(R.drawable.toggle_dropdown_bg);
				}
				// 隐藏对号
				((ImageView)checkIcons.get(n)).setVisibility(View.GONE);
				// 显示引导
				((ImageView)selectedIcons.get(n)).setVisibility(View.VISIBLE);
				

			} else {
				// 隐藏详细
				((LinearLayout)detailViews.get(n)).setVisibility(View.GONE);
				// 显示对号
				((ImageView)checkIcons.get(n)).setVisibility(View.VISIBLE);
				// 隐藏引导
				((ImageView)selectedIcons.get(n)).setVisibility(View.GONE);
				
				if (n != (cardCount - 1)) {
					((ImageView)arrowIcons.get(n)).setVisibility(View.GONE);
				} else {
					((LinearLayout)rowViews.get(n)).setBackgroundResource(R.drawable.list_selector_holo_bg_wallet);
				}
				
				int status = cardCount;
				((LinearLayout)detailViews.get(n)).setFocusable(false);
				((LinearLayout)detailViews.get(n)).setFocusableInTouchMode(false);
			}
			}

		}
	}

	@Override
	public final void onChanged() {		
		// In reset mode a change ends this screen and opens the wallet home; otherwise the list is
		// rebuilt to show the new default.
		if (resetDefault) {
			Intent gotoSlideActivity = WalletHomeActivity.createIntent(SetDefCardActivity.this);
			startActivity(gotoSlideActivity);		
			finish();
		} else {
			refreshAppList(false, null);
		}
	}

}
