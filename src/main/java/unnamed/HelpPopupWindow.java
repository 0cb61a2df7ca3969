package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * The menu that drops from the coupon home screen: my coupons, the coupon guide and help. Each
 * entry is handed to the given click listener.
 */
public class HelpPopupWindow extends PopupWindow {

	public HelpPopupWindow(Activity context, View.OnClickListener itemsOnClick, int width, int height) {
		super(LayoutInflater.from(context).inflate(
				ResourceUtil2.getResourceId(context, "layout", "popwin"), null), width, height);
		View menu = getContentView();
		menu.findViewById(ResourceUtil2.getResourceId(context, "id", "cyber_electronic_myelectronic"))
				.setOnClickListener(itemsOnClick);
		menu.findViewById(ResourceUtil2.getResourceId(context, "id", "cyber_electronic_guide"))
				.setOnClickListener(itemsOnClick);
		menu.findViewById(ResourceUtil2.getResourceId(context, "id", "cyber_electronic_help"))
				.setOnClickListener(itemsOnClick);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(0));
	}
}
