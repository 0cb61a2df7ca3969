/*
 * Turns task result codes into card list updates: 1280 posts the stored default app AID and a
 * refresh event, and 1431 shows a success toast. Each handled code then redraws the adapter.
 */
package unnamed;

import android.content.Context;

import de.greenrobot.event.EventBus;

final class CardMessageHandler extends ShowToastTaskHandler {
	
	final CardListAdapter3 adapter;

	CardMessageHandler(CardListAdapter3 adapter, Context context) {
		super(context);
		this.adapter = adapter;
	}

	@Override
	public final void handleTaskMessage(int messageType, int arg, Object data) {
		switch (messageType) {
		case 1280:
			EventBus.getDefault().post(new StringHolder(MocamSettings.getInstance(this.context).getCardTabNewDefaultAppAid()));
			EventBus.getDefault().post(new CardRefreshEvent());
			break;
		case 1283:
		case 1284:
		case 4864:
		case 25347:
			break;
		case 1431:
			ToastUtils.showToastRes(this.context, R.string.delete_single_aid_success);
			break;
		default:
			// Unlisted codes return early, so the list is not redrawn for them.
			return;
		}
		this.adapter.notifyDataSetChanged();
	}
}
