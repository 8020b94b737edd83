package unnamed;

/**
 * Switch that CustomAlertDialog.show() consults: while blocked, dialogs are not shown.
 */
public final class DialogGuard {

    static volatile boolean showBlocked;

    public static boolean isShowBlocked() {
        return showBlocked;
    }
}
