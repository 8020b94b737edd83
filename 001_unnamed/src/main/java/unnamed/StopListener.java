package unnamed;

/**
 * Hears that a recorder stopped by itself (AmrRecorder's recording thread failed).
 */
public interface StopListener {

    void onStop();
}
