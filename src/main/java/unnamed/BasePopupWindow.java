package unnamed;

import android.widget.PopupWindow;

/**
 * 弹出窗口的基类。
 */
public abstract class BasePopupWindow extends PopupWindow {
}
