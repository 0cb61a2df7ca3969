/*
 * Backs a ListView of cards kept in four groups and shows one group at a time, using mode as the
 * index into cardGroups. refresh rebuilds all four groups from the local app manager and notifies
 * the list. The listeners created in getView reach back through the package fields (context, mode,
 * cardService, dialog, pendingAction, listView) and through refresh, resetUi and
 * setSelectedPosition. Finished actions return through onActionDone, and task results through one
 * lazily created message listener, which rebuilds or redraws depending on the code. Only the row
 * at selectedPosition shows its pop-up menu; while it is open, a touch listener on the list closes
 * it.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcc.wallet.mocam.MocamApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 管理卡列表
 */
public final class CardManageListAdapter extends BaseAdapter implements
		unnamed.CardActionListener {

	private static final String TAG = "CardManageListAdapter";
	Context context;
	/**
	 * Index of the group shown, 0 to 3, in the order refresh adds them: getRunningApps,
	 * getAvailableApps, the ready list with its two storage rows, then getCompletedApps. Any other
	 * value makes getCount and getItem fail on the list lookup.
	 */
	int mode;
	private unnamed.TaskHandler messageListener;
	unnamed.LocalAppMgr cardService;
	/**
	 * Row whose pop-up menu is open, or -1 for none; getView compares every position against it.
	 */
	public int selectedPosition = -1;
	ListView listView;
	/**
	 * Holds the four card lists and is replaced as a whole on each refresh. Because the
	 * constructor calls refresh, it is set before the adapter is used.
	 */
	private List cardGroups;
	/**
	 * Last dialog opened from a row's more button. The message listener dismisses it, if it is
	 * showing, on certain result codes.
	 */
	AppDialog dialog;
	/**
	 * Installed on the list while a row menu is open, and removed again by resetUi.
	 */
	View.OnTouchListener touchListener = new TouchDismissListener(this);
	/**
	 * Listener behind the confirmation dialog currently offered; cancelPendingAction cancels it
	 * and forgets it.
	 */
	UninstallClickListener pendingAction;
	/**
	 * Notified after each rebuild and each resetUi. refresh checks it for null first.
	 */
	private unnamed.CardManageCallback callback;

	/**
	 * The application context is cast to the app class to get the card service, so the context
	 * must belong to that application. The first refresh runs here, so the data is loaded before
	 * the list draws.
	 */
	public CardManageListAdapter(Context context, ListView listView) {
		this.context = context;
		this.cardService = ((MocamApp) this.context.getApplicationContext())
				.getLocalAppMgr();
		this.listView = listView;
		// The field is still null at this point, so this creates the shared listener.
		this.messageListener = getMessageListener();
		this.mode = 0;
		refresh();
	}

	final String getString(int resid) {
		return this.context.getString(resid);
	}

	/**
	 * Redraws the list so the chosen row shows its menu and all others hide theirs; -1 closes
	 * every menu.
	 */
	final void setSelectedPosition(int position) {
		this.selectedPosition = position;
		notifyDataSetChanged();
	}

	/**
	 * Each call builds a new action and passes this adapter as its listener argument.
	 */
	public final UninstallClickListener createAction(
			unnamed.AppInfo card) {
		return new unnamed.CardManageDialogAction(this, this.context, card,
				this);
	}

	@Override
	public final void reloadApps() {
		refresh();
	}

	/**
	 * Rebuilds the groups in a fixed order whose positions are the mode values. mode is left
	 * unchanged, so the same group is shown again with fresh contents.
	 */
	public final void refresh() {
		Logger2.debug(TAG, "update");

		List groups = new ArrayList();
		groups.add(this.cardService.getRunningApps());
		groups.add(this.cardService.getAvailableApps());

		// two placeholder entries for the storage rows
		List readyCards = new ArrayList();
		readyCards.add(new AppInfo());
		readyCards.add(new AppInfo());
		// Real ready cards therefore start at position 2 of this group, after the two rows that
		// getView draws as memory and memory-card usage.
		readyCards.addAll(cardService.getReadyApps());
		groups.add(readyCards);

		groups.add(cardService.getCompletedApps());
		this.cardGroups = groups;
		if (this.callback != null) {
			this.callback.onListChanged();
		}
		notifyDataSetChanged();
	}

	@Override
	public final void onActionDone(int result) {
		refresh();
	}

	public final void setCallback(unnamed.CardManageCallback callback) {
		Logger2.error(TAG, "setManageCallback");
		this.callback = callback;
	}

	/**
	 * Empties the group list without notifying the list. Until the next refresh, getCount returns
	 * 0 and getItem returns null.
	 */
	public final void clearCards() {
		this.cardGroups.clear();
	}

	/**
	 * Switching groups also closes any open row menu and redraws the list.
	 */
	public final void setMode(int mode) {
		this.mode = mode;
		setSelectedPosition(-1);
	}

	/**
	 * Clears the selection and removes the touch listener but does not call notifyDataSetChanged.
	 * Callers such as MoreButtonClickListener and TouchDismissListener call refresh around it.
	 */
	public final void resetUi() {
		this.selectedPosition = -1;
		this.listView.setOnTouchListener(null);
		Logger2.error(TAG, "changUI");
		this.callback.onListChanged();
	}

	/**
	 * Does nothing when no action is pending; otherwise it cancels the action and clears the
	 * field, so each action is cancelled once.
	 */
	public final void cancelPendingAction() {
		if (this.pendingAction != null) {
			this.pendingAction.cancel();
			this.pendingAction = null;
		}
	}

	/**
	 * Creates the listener on first use and returns the same instance afterwards, so every task
	 * started from this adapter reports to it.
	 */
	public final unnamed.TaskHandler getMessageListener() {
		if (messageListener == null) {
			messageListener = new unnamed.CardManageMessageListener(this,
					this.context);
		}
		return messageListener;
	}

	/**
	 * Counts only the group selected by mode. Returns 0 when the group list is null or empty, or
	 * when that group is null or empty. Example: in mode 2 with three ready cards the count is 5,
	 * two storage rows plus three cards.
	 */
	@Override
	public final int getCount() {
		int count = 0;
		if (cardGroups != null && cardGroups.size() > 0) {
			List cards = (List) this.cardGroups.get(this.mode);
			if (cards != null && cards.size() > 0) {
				count = cards.size();
			}
		}
		return count;
	}

	/**
	 * Returns null in the same empty cases as getCount; otherwise position must be below the
	 * group's size. In mode 2, positions 0 and 1 return the placeholder AppInfo objects.
	 */
	@Override
	public final Object getItem(int position) {
		Object card = null;
		if (this.cardGroups != null && this.cardGroups.size() > 0) {
			List cards = (List) this.cardGroups.get(this.mode);
			if (cards != null && cards.size() > 0) {
				card = cards.get(position);
			}
		}
		return card;
	}

	@Override
	public final long getItemId(int position) {
		// Ids are positions, so they change whenever a refresh reorders the cards.
		return position;
	}

	/**
	 * In mode 2, positions 0 and 1 become freshly inflated storage rows that are never recycled.
	 * Every other row uses the card layout, and its click targets, texts and icons come from the
	 * card's status bytes and the current mode.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View groupLayout = null;
		if ((this.mode == 2) && ((position == 0) || (position == 1))) {
			groupLayout = LayoutInflater.from(this.context).inflate(
					R.layout.wallet_manage_storage_item, null);
			TextView title = (TextView) groupLayout
					.findViewById(R.id.item_title);
			TextView totalCapacity = (TextView) groupLayout
					.findViewById(R.id.item_total_capacity);
			TextView surplusCapacity = (TextView) groupLayout
					.findViewById(R.id.item_surplus_capacity);
			ProgressBar progress = (ProgressBar) groupLayout
					.findViewById(R.id.remain_progress);
			// getStorageInfo fills the map. The keys read below must hold Long values, or the cast
			// and unboxing fail.
			HashMap details = new HashMap();
			MocamDao.getStorageInfo(this.context, details);

			long total;
			long remain;
			if (position == 0) {
				total = ((Long) details.get("totalRam")).longValue();
				remain = ((Long) details.get("freeRam")).longValue();
				title.setText(R.string.wallet_memory);
				totalCapacity.setText(String.format(
						this.context.getString(R.string.wallet_total_capacity),
						new Object[] { AppUtils2.formatSize(total) }));
				surplusCapacity.setText(String
						.format(this.context
								.getString(R.string.wallet_remain_capacity),
								new Object[] { AppUtils2.formatSize(remain) }));
				// The used share is rounded down: total 200 and remain 50 give (150 * 100) / 200 =
				// 75. A zero total shows 0 rather than dividing by zero.
				if (total == 0) {
					progress.setProgress(0);
				} else {
					progress.setProgress((int) ((total - remain) * 100 / total));
				}
			} else if (position == 1) {
				// Same steps as the memory row, using the nvm keys and the memory-card title.
				total = ((Long) details.get("totalNvm")).longValue();
				remain = ((Long) details.get("freeNvm")).longValue();
				title.setText(R.string.wallet_memory_card);
				totalCapacity.setText(String.format(
						this.context.getString(R.string.wallet_total_capacity),
						new Object[] { AppUtils2.formatSize(total) }));
				surplusCapacity.setText(String
						.format(this.context
								.getString(R.string.wallet_remain_capacity),
								new Object[] { AppUtils2.formatSize(remain) }));
				if (total == 0) {
					progress.setProgress(0);
				} else {
					progress.setProgress((int) ((total - remain) * 100 / total));
				}
			}
		}
		if (groupLayout != null) {
			convertView = groupLayout;
		} else {
			CardViewHolder3 holder;
			// A recycled view is reused only if it carries a holder tag. Storage rows have no tag,
			// so a recycled storage view is replaced by a newly inflated card row.
			if ((convertView != null) && (convertView.getTag() != null)) {
				holder = (CardViewHolder3) convertView.getTag();
			} else {
				convertView = LayoutInflater.from(this.context)
						.inflate(R.layout.wallet_manage_child, null);

				holder = new CardViewHolder3(this);
				holder.cardRoot = ((LinearLayout) convertView
						.findViewById(R.id.wallet_item_main_layout));
				holder.popMenuLayout = ((RelativeLayout) convertView
						.findViewById(R.id.pop_menu_layout));
				holder.statusIcon = ((ImageView) convertView
						.findViewById(R.id.more_status));
				holder.titleView = ((TextView) convertView
						.findViewById(R.id.card_manage_list_title_view));
				holder.moreButton = ((TextView) convertView
						.findViewById(R.id.more_text));
				holder.actionLayout = ((RelativeLayout) convertView
						.findViewById(R.id.main_action));
				holder.cardImage = ((ImageView) convertView
						.findViewById(R.id.header_image));
				holder.arrowImage = ((ImageView) convertView
						.findViewById(R.id.header_arrow));
				holder.progressBar = ((ProgressBar) convertView
						.findViewById(R.id.wallet_install_progress));
				holder.nameView = ((TextView) convertView
						.findViewById(R.id.wallet_title));
				holder.amountView = ((TextView) convertView
						.findViewById(R.id.wallet_money));
				holder.detailView = ((TextView) convertView
						.findViewById(R.id.wallet_content_title));
				holder.subDetailView = ((TextView) convertView
						.findViewById(R.id.wallet_content_bottom_text));
				holder.statusText = ((TextView) convertView
						.findViewById(R.id.title_pop_status));
				holder.moreIcon = ((ImageView) convertView
						.findViewById(R.id.card_manage_list_more_icon));
				// The holder is tagged on cardRoot as well as on the row, because
				// ExpandCardClickListener reads it from the clicked cardRoot.
				holder.cardRoot.setTag(holder);
				convertView.setTag(holder);
			}
			// The menu is hidden explicitly on unselected rows, because recycled views keep their
			// old visibility.
			if (this.selectedPosition == position) {
				holder.popMenuLayout.setVisibility(View.VISIBLE);
			} else {
				Logger2.error(
						TAG,
						new StringBuilder().append("convertView")
								.append(convertView == null).toString());
				Logger2.error(
						TAG,
						new StringBuilder().append("childHolder")
								.append(holder == null).toString());
				Logger2.error(
						TAG,
						new StringBuilder().append("childHolder.popMenuLayout")
								.append(holder.popMenuLayout == null)
								.toString());
				holder.popMenuLayout.setVisibility(View.GONE);
			}
			unnamed.AppInfo card = (AppInfo) getItem(position);
			// When card is null, the listeners and texts below are skipped, so a recycled view
			// keeps what it showed before.
			if (card != null) {
				// A new listener is created on each bind with this position, so a recycled view
				// always expands the row it now shows.
				holder.cardRoot
						.setOnClickListener(new ExpandCardClickListener(this,
								position));

				String statusStr = null;

				// The low byte picks the label, the progress bar and the action listener: 1 to 4
				// get CardActionClickListener, while 0, 5 and 6 get CardOperationClickListener.
				// Other values leave statusStr null and keep the previous listener.
				switch (card.getStatusLowByte()) {
				case 0:
					statusStr = getString(R.string.wallet_ready);
					holder.progressBar.setVisibility(View.GONE);
					holder.progressBar.setProgress(0);
					holder.progressBar.setSecondaryProgress(0);
					holder.statusIcon.setBackgroundResource(R.drawable.bg_start);
					holder.actionLayout
							.setOnClickListener(new CardOperationClickListener(
									this, card, this.mode));
					break;
				case 1:
					statusStr = getString(R.string.install_status_queue);
					int progress = card.getProgressPercent();
					holder.progressBar.setVisibility(View.VISIBLE);
					holder.progressBar.setProgress(progress);
					holder.progressBar.setSecondaryProgress(progress);
					holder.statusIcon.setBackgroundResource(R.drawable.bg_pause);
					holder.actionLayout
							.setOnClickListener(new CardActionClickListener(
									this, card));
					break;
				case 2:
				case 3:
					statusStr = getString(R.string.install_status_paused);
					progress = card.getProgressPercent();
					holder.progressBar.setVisibility(View.VISIBLE);
					holder.progressBar.setProgress(progress);
					holder.progressBar.setSecondaryProgress(progress);
					holder.statusIcon.setBackgroundResource(R.drawable.market_play);
					holder.actionLayout
							.setOnClickListener(new CardActionClickListener(
									this, card));
					break;
				case 4:
					statusStr = getString(R.string.card_manage_list_status_str);
					progress = card.getProgressPercent();
					holder.progressBar.setVisibility(View.VISIBLE);
					holder.progressBar.setProgress(progress);
					holder.progressBar.setSecondaryProgress(progress);
					holder.statusIcon.setBackgroundResource(R.drawable.bg_pause);
					holder.actionLayout
							.setOnClickListener(new CardActionClickListener(
									this, card));
					break;
				case 5:
				case 6:
					// For 5 and 6 the label is set only for the four listed full status codes; any
					// other code leaves statusStr null.
					int status = card.getStatus();
					if ((status == AppInfo.STATUS_UPDATE_AVAILABLE)
							|| (status == AppInfo.STATUS_DOWNLOADED)
							|| (status == AppInfo.STATUS_WAITING_DOWNLOAD)) {
						statusStr = getString(R.string.wallet_ready);
					} else if (status == AppInfo.STATUS_INSTALLING) {
						statusStr = getString(R.string.wallet_ready);
					}
					holder.progressBar.setVisibility(View.GONE);
					holder.progressBar.setProgress(0);
					holder.progressBar.setSecondaryProgress(0);
					holder.statusIcon.setBackgroundResource(R.drawable.bg_start);
					holder.actionLayout
							.setOnClickListener(new CardOperationClickListener(
									this, card, this.mode));
					break;
				}

				// A full status of -1 overrides the low-byte result with the download label and
				// icon. CardOperationClickListener takes its download path for that status.
				if (card.getStatus() == -1) {
					statusStr = getString(R.string.wallet_download);
					holder.progressBar.setVisibility(View.GONE);
					holder.progressBar.setProgress(0);
					holder.progressBar.setSecondaryProgress(0);
					holder.statusIcon
							.setBackgroundResource(R.drawable.bg_download);
					holder.actionLayout
							.setOnClickListener(new CardOperationClickListener(
									this, card, this.mode));
				}

				// Mode 1 replaces only the label and icon; the progress bar and listener set above
				// stay as they are.
				if (this.mode == 1) {
					statusStr = getString(R.string.wallet_has_used);
					holder.statusIcon
							.setBackgroundResource(R.drawable.bg_completed);
				}
				holder.statusText.setText(statusStr);
				holder.statusText.setVisibility(View.VISIBLE);
				AvatarLoader.loadAvatar(this.context, card.getLogoUrl(),
						holder.cardImage);

				// The arrow shows only for low bytes 5 and 6.
				int actionStatus = card.getStatusLowByte();
				if ((actionStatus == 6) || (actionStatus == 5)) {
					holder.arrowImage.setVisibility(View.VISIBLE);
				} else {
					holder.arrowImage.setVisibility(View.GONE);
				}

				byte processState = card.getStatusLowByte();
				int statusCode = card.getStatus();

				// names longer than 8 characters are shortened
				String cardName = card.getAppName();
				StringBuilder nameBuilder = new StringBuilder();
				if (cardName != null) {
					// Example: a 10-character name keeps its first 8 characters plus "...", so 11
					// characters show. Names of 8 or fewer are unchanged, and a null name gives
					// empty text.
					if (cardName.length() > 8) {
						nameBuilder.append(cardName.substring(0, 8)).append(
								"...");
					} else {
						nameBuilder.append(cardName);
					}
				}
				holder.nameView.setText(nameBuilder.toString());

				// The second line comes from the full status code and is empty for codes not
				// listed. For the installing code it depends on whether client info reports that
				// an update is needed.
				String amountStr = "";
				if (statusCode == AppInfo.STATUS_DOWNLOADED) {
					amountStr = context.getString(R.string.wallet_status_pendding);
				} else if (statusCode == AppInfo.STATUS_INSTALLING) {
					if ((card.getClientInfo() != null)
							&& (card.getClientInfo().needsUpdate())) {
						amountStr = context
								.getString(R.string.wallet_status_updateing_update);
					} else {
						amountStr = context
								.getString(R.string.wallet_status_updateing);
					}
				} else if (statusCode == AppInfo.STATUS_UPDATE_AVAILABLE) {
					amountStr = context.getString(R.string.wallet_can_update);
				} else if (statusCode == AppInfo.STATUS_WAITING_DOWNLOAD) {
					amountStr = context.getString(R.string.wallet_waiting_download);
				}
				holder.amountView.setText(amountStr);
				holder.amountView.setTextColor(this.context.getResources()
						.getColor(R.color.wallet_update_title));

				// The start and resume templates are not formatted themselves; they are passed as
				// arguments into card_manage_list_string.
				String startTitleTemplate = getString(R.string.wallet_download_start_progress);
				String resumeTitleTemplate = getString(R.string.wallet_download_resume_progress);
				String startingTitle = getString(R.string.wallet_download);
				int percent = card.getProgressPercent();
				byte statusHigh = card.getStatusHighByte();

				String detailText = "";
				String subDetailText = "";
				// Case 1 uses the register template only when the high byte is 0, the mid byte is
				// 1 and client info needs an update; otherwise it uses the personalize template.
				// Cases 2 to 4 fill the detail only for high bytes 0 and 1.
				switch (processState) {
				case 1:
					if ((statusHigh == 0)
							&& (card.getStatusMidByte() == 1)
							&& (card.getClientInfo() != null)
							&& (card.getClientInfo().needsUpdate())) {
						detailText = String.format(
								getString(R.string.wallet_register_progress),
								new Object[] { Integer.valueOf(percent) });
					} else {
						detailText = String
								.format(getString(R.string.wallet_personalize_progress),
										new Object[] { Integer.valueOf(percent) });
					}

					break;

				case 2:
					// High bytes other than 0 and 1 leave detailText empty.
					if (statusHigh == 0) {
						detailText = String
								.format(getString(R.string.card_manage_list_string),
										new Object[] {
												startingTitle,
												resumeTitleTemplate,
												Integer.valueOf(percent) });
					} else if (statusHigh == 1) {
						detailText = String
								.format(getString(R.string.card_manage_list_string),
										new Object[] {
												startingTitle,
												resumeTitleTemplate,
												Integer.valueOf(percent) });
					}
					break;

				case 3:
					if (statusHigh == 0) {
						detailText = String
								.format(getString(R.string.card_manage_list_string),
										new Object[] {
												startingTitle,
												startTitleTemplate,
												Integer.valueOf(percent) });
					} else if (statusHigh == 1) {
						detailText = String
								.format(getString(R.string.card_manage_list_string),
										new Object[] {
												startingTitle,
												startTitleTemplate,
												Integer.valueOf(percent) });
					}

					break;

				case 4:
					String rawProgressMsg;
					// Middle status byte 0 uses the card's own progress message when it is non-empty, and 1
					// uses the personalize text. Any other stage passes null into the format.
					if (card.getStatusMidByte() == 0) {
						if ((card.getProgressMsg() != null)
								&& (card.getProgressMsg().length() > 0)) {
							rawProgressMsg = card.getProgressMsg();
						} else {
							rawProgressMsg = getString(R.string.wallet_status_installing_update);
						}
					} else if (card.getStatusMidByte() == 1) {
						rawProgressMsg = getString(R.string.wallet_status_personalizing);
					} else {
						rawProgressMsg = null;
					}
					if (statusHigh == 0) {
						detailText = String.format(
								getString(R.string.wallet_install_progress),
								new Object[] { rawProgressMsg,
										Integer.valueOf(percent) });
					} else if (statusHigh == 1) {
						detailText = String.format(
								getString(R.string.wallet_install_progress),
								new Object[] { rawProgressMsg,
										Integer.valueOf(percent) });
					}

					break;
				// Covers low bytes 0, 5, 6 and any other value. The first line shows the nvm size
				// and the second the ram size, and each falls back to the unknown-size text when
				// the size is zero.
				default:
					String preInstallTemplate = getString(R.string.wallet_download_progress);
					if (card.getNvm() != 0) {
						detailText = String.format(
								preInstallTemplate,
								new Object[] { AppUtils2.formatSize(card
										.getNvm()) });
					} else {
						detailText = String.format(
								preInstallTemplate,
								new Object[] { getString(R.string.unknown_size) });
					}
					String postInstallTemplate = getString(R.string.wallet_install_progress_presure);
					if (card.getRam() != 0) {
						subDetailText = String
								.format(postInstallTemplate,
										new Object[] { AppUtils2
												.formatSize(card.getRam()) });
					} else {
						subDetailText = String.format(
								postInstallTemplate,
								new Object[] { getString(R.string.unknown_size) });
					}
				}

				holder.detailView.setText(detailText);
				holder.subDetailView.setText(subDetailText);
				// Bound anew each time so the button acts on the card this row now shows.
				holder.moreButton.setOnClickListener(new MoreButtonClickListener(this, card));
			}
			// The more button is usable only in modes 0 and 3. INVISIBLE keeps its space in the
			// layout.
			if ((this.mode == 0) || (this.mode == 3)) {
				holder.moreButton.setVisibility(View.VISIBLE);
			} else {
				holder.moreButton.setVisibility(View.INVISIBLE);
			}
			// This runs after setOnClickListener, which makes the root clickable again on every
			// bind.
			if ((this.mode == 1) || (this.mode == 2)) {
				holder.cardRoot.setClickable(false);
			}
		}
		return convertView;
	}
}
