// Stand-in for the Baidu map SDK's PopupClickListener: a click on a popup's image.
package com.baidu.mapapi.map;

public interface PopupClickListener {
	void onClickedPopup(int index);
}
