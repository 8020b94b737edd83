package unnamed;

/**
 * Lifecycle of a part of the compose screen (message list, attachment menu, quick reply): the
 * screen passes its steps on, and each part takes only the steps it needs.
 */
public interface DataLoader {

    default void onInit() {
    }

    default void onCreate() {
    }

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onStop() {
    }

    default void onDestroy() {
    }

    default void refresh() {
    }

    default void release() {
    }
}
