package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the screens that draw the messages' background that it changed (the background of all
 * messages, the local picture, or the one in use); each listener hears which screen changed it.
 */
public class MessageObserver {

    public interface BackgroundListener {
        void onBackgroundChanged(Class source);
    }

    private static final List listeners = new ArrayList();

    public static synchronized void addListener(BackgroundListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static synchronized void removeListener(BackgroundListener listener) {
        listeners.remove(listener);
    }

    public static void notifyMessageBackgroundChanged(Class source) {
        notifyListeners(source);
    }

    public static void notifyMessageLocalBackgroundChanged(Class source) {
        notifyListeners(source);
    }

    public static void notifyCurrentMessageBackgroundChanged(Class source) {
        notifyListeners(source);
    }

    private static void notifyListeners(Class source) {
        Object[] copy;
        synchronized (MessageObserver.class) {
            copy = listeners.toArray();
        }
        for (int i = 0; i < copy.length; i++) {
            ((BackgroundListener) copy[i]).onBackgroundChanged(source);
        }
    }
}
