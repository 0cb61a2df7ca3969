/*
 * Binds market card rows from the installed-card cursor into list item views. newView inflates
 * card_item, collects its views into a CardViewHolder, stores that holder as the tag of the row
 * and both panels, and attaches a CardClickListener to the right panel. bindView decodes the
 * current row as an AppInfo and fills the name, counts, provider, date, size, price and icon. It
 * then chooses the status text, the action image and an action id, stored as the action button's
 * view id, from the latest card state. Both methods share itemHelper: newView writes its density
 * field and bindView reads it.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.windo.common.widget.progressbar.BitmapProgressBar;

final class CardListAdapter2 extends CursorAdapter {
    /**
     * The inflater is built once from the constructor context and is reused by every newView call.
     */
    public CardListAdapter2(CardListController controller, Context context, Cursor cursor) {
        super(context, cursor);
        this.owner = controller;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final void bindView(View view, Context context, Cursor cursor) {
        // CursorAdapter has already moved the cursor to this row, so readAppInfo reads the right
        // record without a moveTo here.
        final AppInfo cardInfo = MocamDao.readAppInfo(cursor);
        final CardItemHelper itemHelper = owner.itemHelper;
        final String keyword = owner.searchKey;
        final CardViewHolder holder = (CardViewHolder) view.getTag();
        // Rows are recycled, so each bind sets the recommend icon's visibility both ways instead
        // of only showing it.
        if (cardInfo.isRecommandFlag()) {
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.GONE);
        }
        final ImageCache bitmapLoader = itemHelper.app.getImageCache();
        final String iconUrl = cardInfo.getLogoUrl();
        // A null or empty logo url skips the cache and shows the built-in app_icon.
        if (iconUrl != null && iconUrl.length() != 0) {
            Bitmap bitmap = bitmapLoader.loadCache(iconUrl, DisplayUtil.getIconSize(itemHelper.context));
            // On a cache miss the row shows app_icon at once and starts an async load whose
            // callback gets this row's progress bar and the url. On a hit the bitmap is drawn
            // directly.
            if (bitmap == null) {
                holder.progressBar.setBackgroundResource(R.drawable.app_icon);
                bitmapLoader.loadCacheAsync(iconUrl, DisplayUtil.getIconSize(itemHelper.context),
                        new IconLoadCallback(holder.progressBar, iconUrl));
            } else {
                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                holder.progressBar.setBackgroundDrawable(drawable);
                holder.progressBar.setTag(null);
            }
        } else {
            holder.progressBar.setBackgroundResource(R.drawable.app_icon);
        }
        // The name is highlighted with the controller's searchKey, which the constructor sets to
        // null.
        holder.subtitleView.setText(CardItemHelper.highlightText(cardInfo.getAppName(), keyword));
        int downloadCount = cardInfo.getDownloadCount();
        String countText = String.valueOf(downloadCount);
        // Counts of ten thousand and more are shown in units of ten thousand with one decimal.
        if (downloadCount >= 10000) {
            // Worked: 123456 gives tenThousands 12 and (123456 - 120000) / 1000 = 3, so "12.3"
            // followed by the unit. Integer division truncates, so 129999 shows 12.9.
            int tenThousands = downloadCount / 10000;
            countText = tenThousands + "." + (downloadCount - tenThousands * 10000) / 1000 + "\u4e07";
        }
        holder.detailView.setText(itemHelper.context.getString(R.string.card_list_adapter2_string_5) + countText);
        holder.sizeView.setText(cardInfo.getAppProvider());
        holder.statusView.setText(String.format(itemHelper.context.getString(R.string.card_list_adapter2_string_4), cardInfo.getIssuingDate()));
        holder.dateView.setText(cardInfo.getDisplaySize(itemHelper.context));
        // A charge of 0, or no charge at all, leaves the price blank.
        String charge = cardInfo.getCharge();
        // Only text made up of digits and dots reaches parseFloat, so a non-numeric charge also
        // leaves the price blank.
        if (charge != null && charge.matches("[0-9.]+") && Float.parseFloat(charge) != 0) {
            holder.priceView.setText(charge);
        } else {
            holder.priceView.setText(null);
        }
        holder.leftPanel.setOnClickListener(itemHelper.itemClickHandler);
        holder.leftPanel.setTag(holder);
        // The button tag carries the latest card, which CardClickListener reads to open the
        // details page.
        holder.actionButton.setTag(itemHelper.resolveLatestCard(cardInfo));
        final AppInfo latestInfo = itemHelper.resolveLatestCard(cardInfo);
        // These defaults run on every bind because views are recycled. The title shows the
        // progress percent, the panel gets the list background and is clickable, and the text size
        // goes back to density. The status branches below override only what they need.
        holder.titleView.setVisibility(View.VISIBLE);
        holder.titleView.setText(String.format(itemHelper.context.getString(R.string.card_details_string_16),
                Integer.valueOf(latestInfo.getProgressPercent())));
        holder.progressBar.setProgress(latestInfo.getProgressPercent());
        holder.progressBar.setSecondaryProgress(100);
        holder.leftPanel.setBackgroundResource(R.drawable.market_list_item);
        holder.leftPanel.setClickable(true);
        // density is the button title's original size, captured in newView; restoring it here
        // undoes the two-thirds size that the -2 branch applies.
        holder.statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemHelper.density);
        // Status -2 fills the progress, hides the title, shrinks the status text, sets id
        // R.id.button_img and turns the panel white and non-clickable.
        if (latestInfo.getStatus() == -2) {
            holder.titleView.setVisibility(View.GONE);
            holder.progressBar.setProgress(100);
            CardItemHelper.showDetailViews(holder);
            holder.statusText.setText(R.string.card_details_string_27);
            holder.actionButton.setId(R.id.button_img);
            holder.statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemHelper.density * 2.0F / 3.0F);
            holder.actionButton.setImageResource(R.drawable.market_applying);
            holder.leftPanel.setBackgroundColor(itemHelper.context.getResources().getColor(R.color.white));
            holder.leftPanel.setClickable(false);
        } else if (latestInfo.getStatus() == -1) {
            CardItemHelper.showDetailViews(holder);
            // Operation 32 picks the apply action (id 5); any other operation picks download (id
            // 0).
            if (latestInfo.getOperation() == 32) {
                holder.actionButton.setImageResource(R.drawable.market_apply);
                holder.statusText.setText(R.string.card_details_string_26);
                holder.actionButton.setId(5);
            } else {
                holder.actionButton.setImageResource(R.drawable.market_download);
                holder.statusText.setText(R.string.card_details_string_14);
                holder.actionButton.setId(0);
            }
            holder.progressBar.setProgress(100);
            holder.titleView.setVisibility(View.GONE);
        } else if (latestInfo.getStatus() == AppInfo.STATUS_NORMAL) {
            holder.titleView.setVisibility(View.GONE);
            holder.progressBar.setProgress(100);
            // A card that isReadyToUse gets the update action (id 2); otherwise it gets the open
            // action (id 7).
            if (latestInfo.isReadyToUse()) {
                CardItemHelper.showDetailViews(holder);
                holder.actionButton.setId(2);
                holder.actionButton.setImageResource(R.drawable.market_update);
                holder.statusText.setText(R.string.common_util2_button1);
            } else {
                holder.statusText.setText(R.string.card_details_string_6);
                holder.actionButton.setId(7);
                holder.actionButton.setImageResource(R.drawable.market_open);
                CardItemHelper.showDetailViews(holder);
            }
        } else if (latestInfo.getStatusLowByte() == 1) {
            holder.statusText.setText(R.string.card_list_adapter2_string_7);
            CardItemHelper.showDetailViews(holder);
            holder.actionButton.setId(3);
            holder.actionButton.setImageResource(R.drawable.market_process);
        } else if (latestInfo.getStatusLowByte() == 2) {
            holder.statusText.setText(R.string.card_list_adapter2_string_2);
            CardItemHelper.showDetailViews(holder);
            holder.actionButton.setId(4);
            holder.actionButton.setImageResource(R.drawable.market_play);
        } else if (latestInfo.getStatusLowByte() == 3) {
            holder.statusText.setText(R.string.card_list_adapter2_string_2);
            holder.actionButton.setImageResource(R.drawable.market_play);
            CardItemHelper.showDetailViews(holder);
            holder.actionButton.setId(4);
        } else if (latestInfo.getStatusLowByte() == 4) {
            holder.statusText.setText(R.string.card_list_adapter2_string_1);
            holder.actionButton.setImageResource(R.drawable.market_process);
            CardItemHelper.showDetailViews(holder);
            holder.actionButton.setId(3);
        } else if (latestInfo.getStatusLowByte() == 5) {
            // Low byte 5 is a locked card: id 9 and a white panel that takes no clicks.
            holder.progressBar.setProgress(100);
            holder.titleView.setVisibility(View.GONE);
            CardItemHelper.showDetailViews(holder);
            holder.statusText.setText(R.string.card_list_adapter2_string_6);
            holder.actionButton.setImageResource(R.drawable.market_lock);
            holder.actionButton.setId(9);
            holder.leftPanel.setBackgroundColor(itemHelper.context.getResources().getColor(R.color.white));
            holder.leftPanel.setClickable(false);
        } else if (latestInfo.getStatusLowByte() == 6) {
            holder.progressBar.setProgress(100);
            holder.titleView.setVisibility(View.GONE);
            // A loaded card offers action id 1 only when its client apk is cached; otherwise
            // it gets id 6.
            if (latestInfo.getStatus() == AppInfo.STATUS_INSTALLING) {
                if (latestInfo.getClientInfo() != null && latestInfo.getClientInfo().isApkCached()) {
                    holder.statusText.setText(R.string.card_details_string_13);
                    holder.actionButton.setId(1);
                    holder.actionButton.setImageResource(R.drawable.market_install);
                    CardItemHelper.showDetailViews(holder);
                } else {
                    holder.statusText.setText(R.string.card_details_string_33);
                    holder.actionButton.setId(6);
                    holder.actionButton.setImageResource(R.drawable.market_repair);
                    CardItemHelper.showDetailViews(holder);
                }
            } else {
                // Any other status with low byte 6 gets id 8. The name is logged, and the panel
                // turns white and stops taking clicks.
                holder.actionButton.setId(8);
                holder.actionButton.setImageResource(R.drawable.market_abnormal);
                holder.statusText.setText(R.string.card_list_adapter2_string_3);
                Logger2.error("CreatListItem", "\u540d\u5b57\uff1a" + latestInfo.getAppName());
                holder.leftPanel.setBackgroundColor(itemHelper.context.getResources().getColor(R.color.white));
                holder.leftPanel.setClickable(false);
                CardItemHelper.showDetailViews(holder);
            }
        }
    }

    @Override
    public final View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false because the ListView adds the row itself.
        final View view = inflater.inflate(R.layout.card_item, parent, false);
        final CardItemHelper itemHelper = owner.itemHelper;
        final CardViewHolder holder = new CardViewHolder(itemHelper);
        holder.progressBar = (BitmapProgressBar) view.findViewById(R.id.cmcc_logo);
        holder.titleView = (TextView) view.findViewById(R.id.card_status);
        holder.subtitleView = (TextView) view.findViewById(R.id.card_name);
        holder.sizeView = (TextView) view.findViewById(R.id.card_publisher);
        holder.priceView = (TextView) view.findViewById(R.id.card_price);
        holder.statusView = (TextView) view.findViewById(R.id.card_issue_bank);
        holder.dateView = (TextView) view.findViewById(R.id.card_version);
        holder.statusText = (TextView) view.findViewById(R.id.button_title);
        // Every new row overwrites the shared density with the button title's layout text size;
        // bindView uses it to reset and to shrink that text.
        itemHelper.density = holder.statusText.getTextSize();
        holder.detailView = (TextView) view.findViewById(R.id.card_count_info);

        holder.actionButton = (ImageView) view.findViewById(R.id.button_img);
        holder.leftPanel = (LinearLayout) view.findViewById(R.id.market_layout);
        holder.rightPanel = (LinearLayout) view.findViewById(R.id.market_layout_title);
        holder.iconView = (ImageView) view.findViewById(R.id.card_icon);

        final Context helperContext = itemHelper.context;
        final BitmapProgressBar progressBar = holder.progressBar;
        // The default icon is decoded once into a static field and shared by all rows.
        if (DisplayUtil.defaultIcon == null) {
            DisplayUtil.defaultIcon = BitmapFactory.decodeResource(helperContext.getResources(), R.drawable.app_icon);
        }
        DisplayUtil.setProgressBitmap(progressBar, DisplayUtil.defaultIcon);

        // The holder is the tag of the row and of both panels, so a click handler can cast
        // v.getTag() on whichever of these views it gets. CardClickListener depends on this.
        view.setTag(holder);
        holder.rightPanel.setTag(holder);
        holder.leftPanel.setTag(holder);
        // This is the same view as rightPanel. Only it gets CardClickListener, while bindView
        // gives leftPanel the helper's click handler.
        view.findViewById(R.id.market_layout_title).setOnClickListener(new CardClickListener(this));
        return view;
    }

    /**
     * Supplies itemHelper and searchKey, and lets CardClickListener reach the controller's state.
     */
    final CardListController owner;
    LayoutInflater inflater;
}
