package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Which card apps have an install, remove or update operation under way, by AID: CardInstallManager
 * marks an AID when it starts an operation for it and clears it when the operation ends or is dropped.
 */
public final class OperateTracker {
    private final ConcurrentHashMap<String, Integer> states = new ConcurrentHashMap<String, Integer>();

    public final void mark(String aid, int state) {
        if (aid != null) {
            states.put(aid, Integer.valueOf(state));
        }
    }

    public final void clear(String aid) {
        if (aid != null) {
            states.remove(aid);
        }
    }
}
