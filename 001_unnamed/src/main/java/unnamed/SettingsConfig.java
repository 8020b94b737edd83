package unnamed;

/**
 * Device switches for the contact and settings screens; false unless the device setup sets them.
 */
public final class SettingsConfig {

    public static boolean avatarEditDisabled;

    public static boolean cameraPathInTitle;

    public static boolean cropReturnsData;

    public static boolean fullRefresh;

    public static boolean idleCheckEnabled;

    public static boolean isLargeScreen;

    public static boolean largeTextTitle;

    public static boolean noUseScreenMsgInThread;

    public static boolean rotateInPlace;

    public static boolean screenDisplayUnsupported;

    public static boolean smallTextWarning;

    public static boolean sourceDialogDisabled;

    public static boolean throttleRotateClick;

    public static boolean tintButtons;

    public static boolean useContactsListUri;

    public static boolean useContactsUriForView;

    public static boolean useCropExtras;

    public static boolean usePeopleListUri;

    public static boolean usePersonContactType;

    public static boolean useSecondContactForEdit;

    public static boolean useViewActionForSms;

    public static boolean windowTrackingEnabled;
}
