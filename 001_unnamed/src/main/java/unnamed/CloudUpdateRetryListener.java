package unnamed;

/** Told when the update dialog is left so that the download can be watched again. */
public interface CloudUpdateRetryListener {
    void onRetry();
}
