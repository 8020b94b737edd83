package unnamed;

/**
 * The IM account as the settings and logout code reach it: MicroMsgEngine under another name.
 */
public class AccountManager2 {
    public static MicroMsgEngine getInstance() {
        return MicroMsgEngine.getInstance();
    }
}
