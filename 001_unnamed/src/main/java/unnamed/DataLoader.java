package unnamed;

/**
 * Lifecycle of a part of the compose screen (message list, attachment menu, quick reply): the
 * screen passes its own pause, resume and stop on; the other steps are taken only by parts that
 * need them.
 */
public interface DataLoader {

    default void onInit() {
    }

    default void onCreate() {
    }

    default void onStart() {
    }

    void onResume();

    void onPause();

    void onStop();

    default void onDestroy() {
    }

    default void refresh() {
    }

    default void release() {
    }
}
