/*
 * Binds the wallet's card list: each AppInfo becomes a row with a card image, overlay icons, a
 * progress bar and an action icon, all derived from its status bytes, version numbers and local
 * flags. setCards moves the default-group card to the top, getView fills a CardViewHolder2 per row
 * and attaches CardSelectListener2 or CardRemoveListener, and those listeners and
 * CardConfirmDialog call back into reloadApps, createDialog and the shared dialog fields. Task
 * messages reach the list only after getHandler has created the CardMessageHandler, which redraws
 * this adapter; onActionDone forwards codes to it and refreshes the host's badges.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.WalletHomeActivity;
import com.windo.common.widget.progressbar.BitmapProgressBar;

import de.greenrobot.event.EventBus;

import java.util.List;

public final class CardListAdapter3 extends BaseAdapter implements CardActionListener {

	/**
	 * Last cancel prompt, assigned by CardRemoveListener rather than by this class.
	 */
	AppDialog dialog;
	private List cards;
	Context context;
	private LayoutInflater inflater;
	private TaskHandler handler;
	/**
	 * Row whose container is drawn invisible; -1 means every row is visible.
	 */
	private int selectedPosition = -1;
	/**
	 * Set only by getHandler, so onActionDone forwards messages only after a handler was
	 * requested.
	 */
	private boolean handlerEnabled = false;
	/**
	 * Confirm handler of the last cancel prompt, assigned by CardRemoveListener through
	 * createDialog.
	 */
	UninstallClickListener cardDialog;

	public CardListAdapter3(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Used for the add-card and no-card placeholder rows: it hides every overlay and action view
	 * and fills the progress bar, so a recycled row shows none of a real card's state. hiddenIcon
	 * and extraIcon are left as they are.
	 */
	private static void resetViews(final CardViewHolder2 holder) {
		holder.subtitleText.setVisibility(View.GONE);
		holder.updateIcon.setVisibility(View.GONE);
		holder.titleText.setVisibility(View.GONE);
		holder.typeIcon.setVisibility(View.GONE);
		holder.defaultIcon.setVisibility(View.GONE);
		holder.progressBar.setProgress(100);
		holder.actionText.setVisibility(View.GONE);
		holder.actionIcon.setVisibility(View.GONE);
		holder.newBadge.setVisibility(View.GONE);
	}

	final String getString(final int resId) {
		return this.context.getString(resId);
	}

	/**
	 * Each call builds a new handler that takes this adapter both as owner and as action listener,
	 * so confirming refreshes badges through CardConfirmDialog.
	 */
	public final UninstallClickListener createDialog(final AppInfo info) {
		return new CardConfirmDialog(this, this.context, info, this);
	}

	@Override
	public final void reloadApps() {
		// Only a WalletHomeActivity host is told to refresh badges for tab 1; with any other
		// context nothing happens.
		if (context instanceof WalletHomeActivity) {
			((WalletHomeActivity) context).refreshTabBadges(1);
		}
	}

	@Override
	public final void onActionDone(final int message) {
		// Messages are dropped until getHandler has been called, but badges are refreshed either
		// way.
		if (handlerEnabled) {
			if (handler != null) {
				handler.sendEmptyMessage(message);
			}
		}
		reloadApps();
	}

	/**
	 * cards must be non-null, and it is reordered in place, so the caller's list changes too. For
	 * each card with a group AID, the first stored default group AID is fetched and compared
	 * ignoring case. The first match moves to index 0 and the loop stops, since the removal shifts
	 * later indices. Example: [A, B, C] with B matching becomes [B, A, C]. defAid is only logged.
	 */
	public final void setCards(final List cards) {
		this.cards = cards;
		int size = this.cards.size();
		for (int i = 0; i < size; i++) {
			AppInfo appInfo = (AppInfo) this.cards.get(i);
			if (appInfo.getGroupAid() != null) {
				String defAid = MocamDao.getDefaultGroupAid(context, appInfo.getIndustryFamilyId());
				Logger2.debug("CardAdapter", "info.getFamilyID()=" + appInfo.getIndustryFamilyId());
				Logger2.debug("CardAdapter", "defAid=" + defAid);
				String defaultGroupAid = null;
				List defaultGroupAids = MocamDao.getAllDefaultGroupAids(context);
				if (defaultGroupAids != null && defaultGroupAids.size() > 0) {
					defaultGroupAid = (String) defaultGroupAids.get(0);
				}
				Logger2.debug("CardAdapter", "defaultGroupAid=" + defaultGroupAid);
				boolean isDefaultCard = false;
				// A match also needs a non-empty default AID and an industry family id on the
				// card.
				if (defaultGroupAid != null && defaultGroupAid.length() > 0 && appInfo.getIndustryFamilyId() != null) {
					Logger2.debug("CardAdapter", "isDefaultCard: appInfo.getFamilyID()=" + appInfo.getIndustryFamilyId());
					if (appInfo.getGroupAid() != null && appInfo.getGroupAid().equalsIgnoreCase(defaultGroupAid)) {
						Logger2.debug("CardAdapter", "isDefaultCard: appInfo.getGroupAID()=" + appInfo.getGroupAid());
						isDefaultCard = true;
					}
				}
				// the default card is moved to the top of the list
				if (isDefaultCard) {
					Logger2.debug("CardAdapter", "isDefaultCard=true");
					cards.remove(i);
					cards.add(0, appInfo);
					break;
				}
			}
		}
		notifyDataSetChanged();
		Logger2.error("CardAdapter", "refreshData");
	}

	public final TaskHandler getHandler() {
		// Created once on first request; later calls return the same handler.
		if (handler == null) {
			handler = new CardMessageHandler(this, context);
			handlerEnabled = true;
		}
		return this.handler;
	}

	@Override
	public final int getCount() {
		int count = 0;
		if (this.cards != null) {
			count = this.cards.size();
		}
		return count;
	}

	@Override
	public final Object getItem(int position) {
		Object result = null;
		// Positions at or past the end give null instead of throwing.
		if (this.cards != null && position < this.cards.size()) {
			result = this.cards.get(position);
		}
		return result;
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	// 卡列表
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CardViewHolder2 holder = null;
		View view = null;
		// New rows are inflated and their child views looked up once, then kept in the tag.
		// Recycled rows reuse that holder, so each bind below must set every view it shows or a
		// previous card's state stays visible.
		if (convertView == null) {
			view = this.inflater.inflate(R.layout.card_item, null);
			holder = new CardViewHolder2(this);
			holder.container = (RelativeLayout) view.findViewById(R.id.card_container);
			holder.progressBar = (BitmapProgressBar) view.findViewById(R.id.card_image_progress_bar);
			Context context = this.context;
			BitmapProgressBar bar = holder.progressBar;
			// The placeholder bitmap is decoded once and shared statically by every row.
			if (DisplayUtil.defaultBitmap == null) {
				DisplayUtil.defaultBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.new_card_default_value);
			}
			DisplayUtil.setPlaceholder(bar, DisplayUtil.defaultBitmap);
			holder.updateIcon = (ImageView) view.findViewById(R.id.card_update_icon);
			holder.defaultIcon = (ImageView) view.findViewById(R.id.card_default_icon); // 默认
			holder.newBadge = (ImageView) view.findViewById(R.id.card_new_ssd_guide);
			holder.typeIcon = (ImageView) view.findViewById(R.id.card_type_icon);
			holder.titleText = (TextView) view.findViewById(R.id.card_title_text);
			holder.subtitleText = (TextView) view.findViewById(R.id.card_subtitle_text);
			holder.extraIcon = (ImageView) view.findViewById(R.id.displayIcon);
			holder.hiddenIcon = (ImageView) view.findViewById(R.id.hiddenIcon);
			holder.actionText = (TextView) view.findViewById(R.id.card_select_text);
			holder.actionIcon = (ImageView) view.findViewById(R.id.card_select_indicator);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (CardViewHolder2) view.getTag();
		}
		holder.hiddenIcon.setVisibility(View.INVISIBLE);
		// Example: with selectedPosition 2, only row 2 hides its container.
		if (selectedPosition == -1 || selectedPosition != position) {
			holder.container.setVisibility(View.VISIBLE);
		} else {
			holder.container.setVisibility(View.INVISIBLE);
		}
		AppInfo info = (AppInfo) getItem(position);
		if (info != null) {
			// 添加应用或没有卡
			if (info.isAddCard()) {
				holder.progressBar.setBackgroundResource(R.drawable.header_button_install);
				resetViews(holder);
			} else if (info.isNullCard()) {
				holder.progressBar.setBackgroundResource(R.drawable.default_no_card_no_exist);
				resetViews(holder);
			} else {
				BitmapProgressBar bar = holder.progressBar;
				ImageCache imageCache = ((MocamApp) context.getApplicationContext()).getImageCache();
				String fullCardUrl = info.getFullCardUrl();
				if (fullCardUrl != null && fullCardUrl.length() > 0) {
					// The full card image is only prefetched into the cache here, not displayed.
					if (!imageCache.hasCached(fullCardUrl)) {
						imageCache.loadCacheAsync(fullCardUrl, DisplayUtil.getIconSize(context), null);
					}
				}
				String drawUrl = info.getShowUrl();
				if (drawUrl != null && drawUrl.length() > 0) {
					Context context = this.context;
					// The card image size is measured once from the default drawable and reused
					// for every row.
					if (DisplayUtil.cardImageSize == null) {
						DisplayUtil.cardImageSize = DisplayUtil.loadImageSize(context, R.drawable.new_card_default_value);
					}
					Size imageSize = DisplayUtil.cardImageSize;
					Bitmap bitmap = null;
					if (drawUrl != null && drawUrl.length() != 0) {
						bitmap = imageCache.load(drawUrl, "/card", imageSize);
					}
					// On a cache miss the default image is shown, the cache entry for the URL is
					// removed and an async load starts whose callback is bound to this bar and
					// URL.
					if (bitmap == null) {
						bar.setBackgroundResource(R.drawable.new_card_default_value);
						imageCache.remove(drawUrl);
						imageCache.loadAsync(drawUrl, "/card", imageSize, new ImageViewCallback(bar, drawUrl));
					} else {
						bar.setBackgroundDrawable(new BitmapDrawable(bitmap));
					}
				} else {
					bar.setBackgroundResource(R.drawable.new_card_default_value);
				}
				ImageView markView = holder.defaultIcon;
				ImageView updateView = holder.updateIcon;
				ImageView newBadge = holder.newBadge;
				// ---------------检查默认卡
				int statusLowByte = info.getStatusLowByte();
				// If getLatestVersionCode throws, the latest card version counts as 0.
				int cardVersionCode = 0;
				try {
					cardVersionCode = info.getLatestVersionCode();
				} catch (Exception e) {
				}
				// Without client info the client version counts as 0.
				int cardNumber = info.getClientInfo() != null ? info.getClientInfo().getClientVersionCode() : 0;
				int installVersion = info.getAppLocalVersion();
				int numberLocal = info.getClientLocalVersion();
				// -------------判断是否可以更新-------------
				Logger2.error("CardAdapter", "info.isUpdate():" + info.isReadyToUse());
				// For a card ready to use, the update icon is hidden when the client versions
				// match and either the latest card version is negative or equals the installed
				// one. Example: latest 3, installed 3, client 2 and local 2 hides it; client 3
				// with local 2 shows it.
				if (info.isReadyToUse()) {
					updateView.setImageResource(R.drawable.icon_update);
					boolean noNewVersion = cardVersionCode < 0 && (cardNumber == numberLocal);
					boolean sameVersion = cardVersionCode == installVersion && (cardNumber == numberLocal);
					if (noNewVersion || sameVersion) {
						updateView.setVisibility(View.GONE);
					} else {
						updateView.setVisibility(View.VISIBLE);
					}
				} else if ((statusLowByte != 6 && statusLowByte != 5)
						|| ("和包电子券卡".equals(info.getAppName()) && info.getStatus() == AppInfo.STATUS_INSTALLING)) {
					updateView.setVisibility(View.GONE);
				} else {
					updateView.setVisibility(View.VISIBLE);
					updateView.setImageResource(R.drawable.common_list_new_icon);
				}

				if (info.getIndustryFamilyId() != null) {
					// -----------------------检查默认终端安全单元-----------------------
					String defaultGroupAid = null;
					List defaultGroupAids = MocamDao.getAllDefaultGroupAids(context);
					if (defaultGroupAids != null && defaultGroupAids.size() > 0) {
						defaultGroupAid = (String) defaultGroupAids.get(0);
					}
					Logger2.debug("CardAdapter", "SetDefaultCardIcon: Activate=" + info.isActivated());
					Logger2.debug("CardAdapter", "SetDefaultCardIcon: defaultGroupAid=" + defaultGroupAid);
					Logger2.debug("CardAdapter", "SetDefaultCardIcon: getGroupAid=" + info.getGroupAid());
					// The default mark needs an activated card whose group AID equals, ignoring
					// case, the first stored default group AID.
					if (!info.isActivated() || defaultGroupAid == null || defaultGroupAid.length() == 0 || info.getGroupAid() == null
							|| !info.getGroupAid().equalsIgnoreCase(defaultGroupAid)) {
						markView.setVisibility(View.GONE);
					} else {
						markView.setVisibility(View.VISIBLE);
						markView.setImageResource(R.drawable.card_default);
					}
				} else {
					Logger2.debug("CardAdapter", "no familyid...");
					markView.setVisibility(View.GONE);
				}
				// --------------------是否安装和新的提示-----------------
				boolean activated = info.isActivated();
				// An inactive card in normal state gets the new badge. While the direct-card guide
				// flag is false, every such bind sets the new-direct-card flag and posts a
				// CardRefreshEvent.
				if (!activated && statusLowByte == AppInfo.STATUS_NORMAL) {
					boolean enabled = false;
					MocamSettings settings = MocamSettings.getInstance(context);
					enabled = settings.isCardTabDirectCardGuide();
					if (!enabled) {
						settings.setCardTabNewDirectCardInstall(true);
						EventBus.getDefault().post(new CardRefreshEvent());
					}
					newBadge.setBackgroundResource(R.drawable.card_new_badge);
					newBadge.setVisibility(View.VISIBLE);
				} else {
					newBadge.setVisibility(View.GONE);
				}
				int progress = info.getStatusLowByte();
				BitmapProgressBar progressBar = holder.progressBar;
				TextView titleText = holder.titleText;
				TextView textView = holder.subtitleText;
				// Low bytes 1 to 4 are the in-progress states that show an operation label and a
				// percentage.
				if (progress == 4 || progress == 3 || progress == 1 || progress == 2) {
					titleText.setVisibility(View.VISIBLE);
					textView.setVisibility(View.VISIBLE);
					String oper = null;
					if (progress == 3) {
						oper = this.getString(R.string.sec_uninstalling);
					} else if (progress == 4) {
						if (info.getStatusMidByte() == 0) {
							oper = info.getProgressMsg();
						} else if (info.getStatusMidByte() == 1) {
							oper = this.getString(R.string.sec_updating);
						}
					} else if (progress == 2) {
						oper = this.getString(R.string.sec_downloading);
					} else if (progress == 1) {
						// For low byte 1, the high byte picks update wording (0) or install
						// failure (1). Any other high byte falls back to the default status text.
						int state = info.getStatusHighByte();
						if (state == 0) {
							if (info.getStatusMidByte() == 1 && info.getClientInfo() != null
									&& info.getClientInfo().needsUpdate()) {
								oper = this.getString(R.string.sec_updating2);
							} else {
								oper = this.getString(R.string.sec_updating1);
							}
						} else if (state == 1) {
							oper = this.getString(R.string.sec_installing_failed);
						}
					}

					// Negative percents are clamped to 0; for example, 45 is shown as "45%" and
					// moves the bar to 45.
					int operPercent = info.getProgressPercent();
					if (operPercent < 0) {
						operPercent = 0;
					}
					String percentStr = String.format("%1$d%%", operPercent);
					if (oper == null || oper.length() == 0) {
						oper = this.getString(R.string.defaultStatus);
					}
					// ------------更改进度条和标签-------------
					titleText.setText(oper);
					textView.setText(percentStr);
					progressBar.setProgress(operPercent);
					// The secondary track is filled to 100 behind unfinished progress and cleared
					// once progress reaches 100.
					if (operPercent != 100) {
						progressBar.setSecondaryProgress(100);
					} else {
						progressBar.setSecondaryProgress(0);
					}
				} else {
					// ------------不显示进度条和标签-------------
					titleText.setVisibility(View.GONE);
					textView.setVisibility(View.GONE);
					// Idle cards show a full bar, or an empty one when local flag bit 0 is set.
					if (!info.isLocalFlagBit0Set()) {
						progressBar.setProgress(100);
					} else {
						progressBar.setProgress(0);
					}
				}
				ImageView imageView = holder.typeIcon;
				int statusByte = info.getStatusLowByte();
				// Low byte 2, or 3 unless the high byte is 2, gets the warning icon, and 4 or 1
				// gets the new icon. Example: low 3 with high 2 falls through and hides the icon.
				if ((statusByte == 3 && info.getStatusHighByte() != 2) || statusByte == 2) {
					imageView.setVisibility(View.VISIBLE);
					imageView.setImageResource(R.drawable.icon_warning);
				} else {
					if (statusByte == 4 || statusByte == 1) {
						imageView.setVisibility(View.VISIBLE);
						imageView.setImageResource(R.drawable.icon_new);
					} else {
						imageView.setVisibility(View.GONE);
					}
				}
				int statusLow = info.getStatusLowByte();
				final TextView actionText = holder.actionText;
				final ImageView actionView = holder.actionIcon;
				// Local flag bit 0 takes precedence: the label and icon show, and a click runs
				// CardSelectListener2. Otherwise in-progress cards get a bare icon that opens the
				// cancel prompt, and idle cards show neither. Each bind replaces the previous
				// listener.
				if (info.isLocalFlagBit0Set()) {
					actionText.setVisibility(View.VISIBLE);
					actionView.setVisibility(View.VISIBLE);
					actionView.setOnClickListener(new CardSelectListener2(this, info));
				} else {
					if (statusLow == 4 || statusLow == 3 || statusLow == 1 || statusLow == 2) {
						actionText.setVisibility(View.GONE);
						actionView.setVisibility(View.VISIBLE);
						actionView.setOnClickListener(new CardRemoveListener(this, info));
					} else {
						actionText.setVisibility(View.GONE);
						actionView.setVisibility(View.GONE);
					}
				}
			}
		}
		return view;
	}
}
