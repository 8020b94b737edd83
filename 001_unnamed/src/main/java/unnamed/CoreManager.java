package unnamed;

/**
 * Holds the VTalk call manager of the process.
 */
public class CoreManager {
    private static CoreManager instance;
    private final VTalkManager vtalkManager = new VTalkManager();

    public static synchronized CoreManager getInstance() {
        if (instance == null) {
            instance = new CoreManager();
        }
        return instance;
    }

    public VTalkManager getVTalkManager() {
        return this.vtalkManager;
    }
}
