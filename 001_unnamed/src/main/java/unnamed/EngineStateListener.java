package unnamed;

/**
 * Logs the contact engine's state events.
 */
public class EngineStateListener implements EventListener {
    @Override
    public void onEvent(String source, int type, int arg1, int arg2, Object obj) {
        Logger.info("contactEngine", "state " + type + " " + arg1);
    }
}
