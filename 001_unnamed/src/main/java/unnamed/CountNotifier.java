package unnamed;

import java.util.HashMap;

/**
 * Keeps the counts shown for each kind (2: messages) and refreshes the message notification when
 * one is shown and the message count changed.
 */
public class CountNotifier {
    private static CountNotifier instance;
    private final HashMap<Integer, Integer> counts = new HashMap<Integer, Integer>();

    public static synchronized CountNotifier getInstance() {
        if (instance == null) {
            instance = new CountNotifier();
        }
        return instance;
    }

    public synchronized void update(int kind, int sim, int count, HashMap map) {
        Integer old = counts.put(Integer.valueOf(kind), Integer.valueOf(count));
        if (kind == 2 && (old == null || old.intValue() != count) && MessageNotifier.isNotificationShown()) {
            MessageNotifier.notifyMessage(AppContext.context, false, false, null);
        }
    }
}
