/*
 * Handles a tap on a card row. It checks the card, then plays a two-stage animation in a
 * full-screen transparent popup that draws the full card image out of the list. Once the checks
 * pass, the tapped row's title layout is hidden and pendingFrame is posted to the shared handler.
 * BitmapHandler handles that handler's messages, cropping the image for each frame and reposting
 * pendingFrame. The list animation's end listener starts the image slide, and that slide's
 * listener opens the card and dismisses the popup. Each accepted click replaces popupImage,
 * popupContainer and pendingFrame, which the helper classes read through this object.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.cmcc.wallet.mocam.MocamApp;
import com.cmcc.wallet.mocam.activity.WalletHomeActivity;
import com.windo.common.widget.slideview.CardListView;

public final class CardClickListener2 implements AdapterView.OnItemClickListener {

	boolean animating = false;
	ImageView popupImage = null;
	LinearLayout popupContainer = null;
	Context context;
	BitmapFadeTask pendingFrame;
	Handler handler;
	private long lastClickTime;
	private LocalAppMgr cardManager;

	/**
	 * 点击
	 * @param adapter 设置点击事件的ListView
	 * @param view 当前View
	 * @param position The position of the view in the adapter.
	 * @param id The row id of the item that was clicked.
	 */
	@Override
	public void onItemClick(AdapterView adapter, View view, int position, long id) {

		Logger2.debug("OnCardItemClickListener", "onItemClick location:" + position);
		MocamApp app = (MocamApp) this.context.getApplicationContext();
		app.onUserAction();
		// Position 0 is the list's first row and never opens a card; later positions are shifted
		// down by one so they index the card adapter.
		if (position <= 0) {
			return;
		}

		position--;

		long currentTime = System.currentTimeMillis();
		// A click is dropped if it comes within 300 ms of lastClickTime or while animating is set.
		// lastClickTime is updated only on dropped clicks.
		if (currentTime - this.lastClickTime < 300 || this.animating) {
			this.lastClickTime = currentTime;
			return;
		}

		// 获得当前被Click的Card对象
		CardListView cardListView = (CardListView) adapter;
		ListAdapter listAdapter = cardListView.getAdapter();

		CardListAdapter3 cardListAdapter = null;
		// When the list has header or footer views, it wraps the card adapter in a
		// HeaderViewListAdapter, so the adapter must be unwrapped before the cast.
		if (cardListView.getHeaderViewsCount() == 0 && cardListView.getFooterViewsCount() == 0) {
			cardListAdapter = (CardListAdapter3) listAdapter;
		} else {
			cardListAdapter = (CardListAdapter3) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter();
		}

		Object object = cardListAdapter.getItem(position);
		if (object == null) {
			return;
		}

		// 验证该卡当前是否可用
		final AppInfo card = (AppInfo) object;
		// openCard decides whether this card may be opened, and the home activity's cardOpening
		// flag is set only after it agrees.
		boolean cardOpened = CardOpenUtils.openCard(this.context, card, this.cardManager, cardListAdapter, true);
		if (!cardOpened) {
			return;
		}
		((WalletHomeActivity)this.context).cardOpening = true;
		// The e-voucher card needs verified Pelvotix user info. Without it, a dialog offers identity
		// verification and the card does not open.
		if (!MocamSettings.getInstance(this.context).isPelvotixUserInfo1()
			&& "和包电子券卡".equals(card.getAppName())) {
			DialogFactory.showMessageDialog(this.context,
				-1,
				this.context.getString(R.string.common_dialog_title1),
				this.context.getString(R.string.integration_open_electronicvoucher_dialog_message),
				this.context.getString(R.string.mocam_str258),
				this.context.getString(R.string.common_dialog_cancel),
				new IdentityVerifyClickListener(this),
				null);
			return;
		}

		// 验证插件签名是否一致
		ClientInfo clientInfo = card.getClientInfo();
		// A mismatched plugin signature stops here with a toast, before the current applet is
		// recorded or any popup is shown.
		boolean verifyPassed = CommonUtil2.verifyPackageSignature(this.context, clientInfo);
		if (!verifyPassed) {
			ToastUtils.showToast(this.context, this.context.getString(R.string.mocam_signature_mismactches));
			return;
		}

		// 设置当前应用信息
		if (clientInfo != null) {
			app.setCurrentApplet(clientInfo.getAppAid(), clientInfo.getCertHash());
			app.setCurrentClient(clientInfo.getClientPackageName(), clientInfo.getCertHash());
		}

		// 获取各个控件以备后用
		final int[] viewLocation = new int[2];
		final int[] titleLocation = new int[2];
		view.getLocationInWindow(viewLocation);
		view.findViewById(R.id.card_title).getLocationInWindow(titleLocation);

		// The horizontal offset is half the difference between the row's left gap and its right
		// gap to the screen edges. For example, on a 720 px screen a row 680 wide at x 20 gives 0,
		// while the same row at x 40 gives (40 - 0) >> 1 = 20.
		int offsetX = (viewLocation[0] - (DisplayUtil.getWidth(this.context) - view.getMeasuredWidth() - viewLocation[0])) >> 1;

		RelativeLayout titleLayout = (RelativeLayout) view.findViewById(R.id.card_title_layout);

		// Init bitmap
		this.popupImage = new ImageView(context);
		Bitmap fullCardBitmap;
		// Without a full-card URL the bundled default image is used. With one, two cache lookups
		// are tried, and on a miss the default is shown while an async cache load starts with no
		// callback.
		if (card.getFullCardUrl() == null || card.getFullCardUrl().length() == 0) {
			fullCardBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.card_full_default);
		} else {
			ImageCache imageCache = this.getApp().getImageCache();
			Bitmap b = imageCache.load(card.getFullCardUrl(), "/cache", (Size) null);
			if (b == null) {
				b = imageCache.loadFromCache(card.getFullCardUrl(), "/cache", null);
			}
			if (b == null) {
				b = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.card_full_default);
				this.getApp().getImageCache().loadCacheAsync(card.getFullCardUrl(), DisplayUtil.getScreenSize(context), null);
			}
			fullCardBitmap = b;
		}
		this.popupImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		int width = titleLayout.getWidth();
		// The full card is scaled to the title layout's width, keeping its aspect ratio; for
		// example, a 1000 by 630 bitmap at width 500 becomes 315 high.
		int height = (int) (((float) width / fullCardBitmap.getWidth()) * fullCardBitmap.getHeight());
		Bitmap scaleBitmap = Bitmap.createScaledBitmap(fullCardBitmap, width, height, false);
		// A card taller than the row is cropped to the span from the row's top to the card title's
		// top.
		if (scaleBitmap.getHeight() > view.getHeight()) {
			Bitmap b = Bitmap.createBitmap(scaleBitmap, 0, 0, scaleBitmap.getWidth(), titleLocation[1] - viewLocation[1]);
			this.popupImage.setImageBitmap(b);
		} else {
			this.popupImage.setImageBitmap(scaleBitmap);
		}

		this.popupContainer = new LinearLayout(this.context);
		this.popupContainer.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		LinearLayout.LayoutParams linearParams
			= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		// The bottom padding is screen height minus the title's y, so the bottom-aligned image
		// ends at the title's top.
		popupContainer.setPadding(popupContainer.getPaddingLeft(), popupContainer.getPaddingTop(),
			popupContainer.getPaddingRight(), popupContainer.getPaddingBottom()
				+ DisplayUtil.getHeight(this.context) - titleLocation[1]);
		ColorDrawable backgroundDrawable = new ColorDrawable(Color.parseColor("#00000000"));
		this.popupContainer.setBackgroundDrawable(backgroundDrawable);
		this.popupContainer.addView(this.popupImage);
		this.popupContainer.setLayoutParams(linearParams);

		final PopupWindow popupWindow
			= new PopupWindow(this.popupContainer, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		popupWindow.showAtLocation(WalletHomeActivity.getContentLayout((WalletHomeActivity)this.context), Gravity.NO_GRAVITY, 0, 0);

		// 处理PopupImage的动画
		int h = -titleLayout.getMeasuredHeight();
		int list_h = titleLayout.getMeasuredHeight();
		if (position == 0) {
			h = 0;
		}
		final TranslateAnimation imgAnim = new TranslateAnimation(offsetX, offsetX,
			position == 0 ? (float) (h - list_h) : h, 0);
		imgAnim.setDuration(600);
		imgAnim.setInterpolator(new AccelerateDecelerateInterpolator());
		imgAnim.setAnimationListener(new CardAnimationListener(this, card, popupWindow, titleLayout));

		// 结束后接着播放PopupImage的动画
		TranslateAnimation listAnim = new TranslateAnimation(offsetX, offsetX, 0, h);
		listAnim.setDuration(600);
		if (position == 0) {
			listAnim.setDuration(100);
		}
		listAnim.setAnimationListener(new ScrollAnimationListener(this, scaleBitmap, titleLayout, imgAnim, list_h, position));

		titleLayout.setVisibility(View.INVISIBLE);

		TranslateAnimation listAnimStub = new TranslateAnimation(offsetX, offsetX, 0, 0);
		listAnimStub.setDuration(5000);
		this.popupImage.setAnimation(listAnimStub);
		// pendingFrame is kept on this object because BitmapHandler reposts it after every frame
		// it draws.
		this.pendingFrame = new BitmapFadeTask(this, scaleBitmap, titleLayout.getHeight(), listAnim);
		this.handler.post(this.pendingFrame);

		CalnenixTracker.trackEvent("ad", "card",
			"card_" + card.getAppAid(), card.getAppName().toString().trim());
	}

	final MocamApp getApp() {
		return (MocamApp) context.getApplicationContext();
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that builds this listener, and
	 * BitmapHandler's frames run on that thread.
	 */
	public CardClickListener2(Context context) {
		handler = new BitmapHandler(CardClickListener2.this);
		this.context = context;
		this.cardManager = this.getApp().getLocalAppMgr();
	}
}
