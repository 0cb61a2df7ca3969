/*
 * Callback stub that relays service events to the state held in its MocamServiceConnection. Each
 * success or error first goes to every message filter, then to the watcher registered under the
 * event's first argument. Status events go only to that watcher, which is removed after one call.
 * Each collection stays locked while its listeners run.
 */
package unnamed;

final class ServiceCallbackRelay extends ServiceCallbackStub {

	final MocamServiceConnection owner;

	ServiceCallbackRelay(MocamServiceConnection owner) {
		this.owner = owner;
	}

	private boolean dispatchToListeners(int i, int j, int k, String str) {
		MessageListener amessagelistener[];
		int l;
		int i1;
		synchronized (owner.messageFilters) {
			if (owner.messageFilters.size() > 0) {
				l = owner.messageFilters.size();
				// Copies the filters into the cached filterSlots array, or into a new one when it
				// is too small, and keeps the result for reuse; null slots are skipped, and the
				// method always returns false.
				amessagelistener = (MessageListener[]) owner.messageFilters.toArray(owner.filterSlots);
				for (i1 = 0; i1 < l && i1 < amessagelistener.length; i1++) {
					if (amessagelistener[i1] != null) {
						amessagelistener[i1].onEvent(i, j, k, str);
					}
				}
				owner.filterSlots = amessagelistener;
			}
		}
		return false;
	}
	
	@Override
	public final void onStatus(int i) {
		synchronized (owner.watchers) {
			if (owner.watchers.containsKey(i)) {
				((TaskEventListener) owner.watchers.get(i)).onStatus(i);
				owner.watchers.remove(i);
			}
		}
	}
	
	@Override
	public final void onSuccess(int i, int j, int k, String str) {
		dispatchToListeners(i, j, k, str);
		synchronized (owner.watchers) {
			if (owner.watchers.containsKey(i)) {
				((TaskEventListener) owner.watchers.get(i)).onSuccess(i, j, k, str);
			}
		}
	}

	@Override
	public final void onError(int i, int j, int k, String str) {
		dispatchToListeners(i, j, k, str);
		synchronized (owner.watchers) {
			if (owner.watchers.containsKey(i)) {
				((TaskEventListener) owner.watchers.get(i)).onError(i, j, k, str);
			}
		}
	}
}
