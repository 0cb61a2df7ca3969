/*
 * Supplies image views for a list of image URLs in a layout chosen by mode. Mode 1 is a
 * three-column grid cell, mode 3 a fixed 440 px wide cell, and mode 2 a full-screen gallery page.
 * Each new view starts with a placeholder. A cached bitmap is shown at once; otherwise an async
 * load starts, and its callback fills the view only if the view is still tagged with the same URL.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.cmcc.wallet.mocam.MocamApp;

import java.util.ArrayList;
import java.util.List;

public final class CardImageAdapter extends BaseAdapter {

	private Context context;
	private ArrayList urls;

	private int itemWidth;
	private int itemHeight;
	private Bitmap placeholder;
	private ImageCache imageLoader;
	byte mode = 0;

	public CardImageAdapter(Context context, byte mode, Object data) {
		this.context = context;
		this.mode = mode;
		this.urls = (ArrayList) data;

		// Only modes 1 to 3 set up the loader and sizes; in any other mode getView returns
		// convertView unchanged, which may be null.
		if (mode == 1 || mode == 2 || mode == 3) {
			WindowManager wmManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			this.imageLoader = ((MocamApp) this.context.getApplicationContext()).getImageCache();
			this.placeholder = BitmapFactory.decodeResource(context.getResources(), R.drawable.wp_pinglun_default);
			if (mode == 1) {
				// Mode 1 uses a third of the screen width minus 5 dp, with height 1.717 times
				// that; for example, 720 px with 5 dp as 10 px gives 230 by 394.
				this.itemWidth = wmManager.getDefaultDisplay().getWidth() / 3 - AppUtils2.dpToPx(this.context, 5);
				this.itemHeight = (int) (this.itemWidth * 1.717);
			} else if (mode == 3) {
				this.itemWidth = 440;
				// Mode 3 gets a height of 440 * 0.66, which is 290 px after truncation.
				this.itemHeight = (int) (this.itemWidth * 0.66);
			} else {
				this.itemWidth = wmManager.getDefaultDisplay().getWidth();
				this.itemHeight = wmManager.getDefaultDisplay().getHeight();
			}
		}
	}

	public int getItemWidth() {
		return this.itemWidth;
	}

	public List getUrls() {
		return this.urls;
	}

	@Override
	public int getCount() {
		return this.urls == null ? 0 : this.urls.size();
	}

	@Override
	public Object getItem(int position) {
		return this.urls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			switch (this.mode) { // 按不同的布局创建视图
				case 2:
					ImageView imageGallery = new ImageView(this.context);
					imageGallery.setLayoutParams(new Gallery.LayoutParams(
							Gallery.LayoutParams.FILL_PARENT, Gallery.LayoutParams.FILL_PARENT));
					imageGallery.setImageBitmap(this.placeholder);
					v = imageGallery;
					break;
				case 1:
				case 3:
					ImageView imageGrid = new ImageView(this.context);
					imageGrid.setLayoutParams(new AbsListView.LayoutParams(this.itemWidth, this.itemHeight));
					imageGrid.setImageBitmap(this.placeholder);
					v = imageGrid;
					break;
				default:
					break;
			}
		}
		ImageView iview = null;
		switch (this.mode) { // 根据不同的数据源设置相应的视图数据
			case 2:
				iview = (ImageView) v;
				String reqUrl1 = (String) this.urls.get(position);
				// Gallery pages query the cache without a size while grid cells pass the cell
				// size; a miss in either case starts an async load keyed by the URL.
				Bitmap b1 = this.imageLoader.loadCacheFallback(reqUrl1, null);
				if (b1 == null) {
					this.imageLoader.loadCacheAsync(reqUrl1, null, new ImageViewCallback(iview, reqUrl1));
				} else {
					iview.setImageBitmap(b1);
				}
				break;
			case 1:
			case 3:
				iview = (ImageView) v;
				Size size = new Size(this.itemWidth, this.itemHeight);
				String reqUrl2 = (String) this.urls.get(position);
				Bitmap b2 = this.imageLoader.loadCache(reqUrl2, size);
				if (b2 == null) {
					this.imageLoader.loadCacheAsync(reqUrl2, size, new ImageViewCallback(iview, reqUrl2));
				} else {
					iview.setImageBitmap(b2);
				}
				break;
			default:
				break;
		}

		return v;
	}
}
