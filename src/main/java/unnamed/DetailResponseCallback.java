/*
 * Routes the detail response back to the fragment. Message type 61490 is parsed as XML and its
 * BODY node shown, while any failure dismisses loading, shows the message as a toast and
 * refreshes.
 */
package unnamed;

import android.content.Context;

final class DetailResponseCallback extends ShowToastTaskHandler {
	final BaseOrderFragment host;

	DetailResponseCallback(BaseOrderFragment fragment, final Context context) {
		super(context);
		host = fragment;
	}

	@Override
	public final void onSuccess(int msgType, int status, Object obj) {
		if (msgType == 61490) {
			Logger2.debug(BaseOrderFragment.TAG,
					"handleMessage : get detail data succeed!");
			XmlNode xmlBody = XmlParser.parse(String.valueOf(obj))
					.getChildByName("BODY");
			host.showDetail(xmlBody);
			host.refreshView();
			host.dismissLoading();
		}
	}

	@Override
	public final void onFailure(int msgType, int status, Object obj) {
		host.dismissLoading();
		ToastUtils.showToast(host.getActivity(), obj.toString());
		host.refreshView();
		// The parent's failure handling runs after the fragment's own.
		super.onFailure(msgType, status, obj);
	}
}
