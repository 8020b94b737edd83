package unnamed;

/**
 * Device switches read across the app. Each is a per-model workaround or capability and stays false
 * unless the device setup turns it on.
 */
public final class AppConfig {

    public static final boolean DISABLE_SCREEN_DISPLAY_DEFAULT = false;

    public static boolean autoHide;

    public static boolean autoReplySupported;

    public static boolean blockRepeatedClicks;

    public static boolean callScreenHookEnabled;

    public static boolean cameraReturnsData;

    public static boolean checkRapidClick;

    public static boolean cleanEmptySms;

    public static boolean compactLockLayout;

    public static boolean compareLastMessageDate;

    public static boolean convertSubIdToSlot;

    public static boolean customCallSuspended;

    public static boolean dateInMillis;

    public static boolean debugEnabled;

    public static boolean debugMode;

    public static boolean decodeSnippetCharset;

    public static boolean delayedSend;

    public static boolean desktopCallEnabled;

    public static boolean dualIconDisabled;

    public static boolean dualSimMode;

    public static boolean encodeSubjects;

    public static boolean eventDateAsTimestamp;

    public static boolean hideBlankSimNumbers;

    public static boolean highlightEnabled;

    public static boolean hintNeedsExtraPadding;

    public static boolean ipDialEnabled;

    public static boolean isSimPhonebookFirst;

    public static boolean isTitleSuffixEnabled;

    public static boolean lightTheme;

    public static boolean longVibration;

    public static boolean markReadDisabled;

    public static boolean mirrorDeleteToLegacyUri;

    public static boolean mmsEnabled;

    public static boolean mmsReceiverDisabled;

    public static boolean modernLogFormat;

    public static boolean msgSystemCheck;

    public static boolean mtkDualSim;

    public static boolean narrowTitle;

    public static boolean needSdcard;

    public static boolean notificationDisabled;

    public static boolean notificationEnabled;

    public static boolean offsetSimIndex;

    public static boolean photoEditUnsupported;

    public static boolean pressFeedbackEnabled;

    public static boolean protectHidden;

    public static float proximityRangeLimit = 5.0f;

    public static boolean queryByUri;

    public static boolean queryMessageCount;

    public static boolean readSimFromMessage;

    public static boolean readSimFromMessageCompat;

    public static boolean reloadOnResume;

    public static boolean resetInputOnResume;

    public static boolean restoreAudioAfterCall;

    public static boolean ringtoneLocked;

    public static boolean rotateInPlace;

    public static boolean routeAudioOnAnswer;

    public static boolean screenDisplayUnsupported;

    public static boolean shortVibration;

    public static boolean showMissCallBadge;

    public static boolean showSimNames;

    /** Not a device switch: a SIM is taken as usable until CustomCallManager finds it is not. */
    public static boolean simAvailable = true;

    public static boolean simDeleteDisabled;

    public static boolean simSlotFromName;

    public static boolean simTagsOneBased;

    public static boolean singleLineInputBar;

    public static boolean skipAbortBroadcast;

    public static boolean skipBlankImportNumbers;

    public static boolean skipMmsLoad;

    public static boolean smsSupported;

    public static boolean snippetCsMarksAttachment;

    public static boolean splitCallEnabled;

    public static boolean stopToneImmediately;

    public static boolean suppressAccountDialog;

    public static boolean trimIncomingNumber;

    public static boolean updateSimColumns;

    public static boolean useAltNumberColor;

    public static boolean useAospMms;

    public static boolean useBasicProjection;

    public static boolean useBlackButtonText;

    public static boolean useCustomColor;

    public static boolean useDoubleVibrate;

    public static boolean useExtraGroup;

    public static boolean useExtraTitleFile;

    public static boolean useFixedButtonBarHeight;

    public static boolean useFixedToneVolume;

    public static boolean useLastGradientColor;

    public static boolean useLegacyAnswer;

    public static boolean useRingtoneTitle;

    public static boolean useSimpleVibrate;

    public static boolean useSmallSubtitleFont;

    public static boolean useSmallText;

    public static boolean useSmallTipFont;

    public static boolean useSmallTitleFont;

    public static boolean useSnippetCs;

    public static boolean useSystemAmrEncoder;

    public static boolean useTempActivityWorkaround;

    public static boolean useTempCameraFile;

    public static boolean validateNumbers;

    public static boolean vibrateEnabled;

    public static boolean zeroForever;

    /** Whether the app may offer a home-screen shortcut on this device. */
    static boolean shortcutEnabled = true;

    /** Whether this device supports the app's themes. */
    static boolean themeEnabled = true;

    /** Account names the phone's own (local) contacts are stored under on the devices the DAOs know. */
    public static boolean isLocalAccountName(String name) {
        String n = name.toLowerCase();
        return n.equals("phone") || n.equals("phone contacts") || n.equals("vnd.sec.contact.phone");
    }

    public static boolean isShortcutEnabled() {
        return shortcutEnabled;
    }

    public static boolean isThemeEnabled() {
        return themeEnabled;
    }

    /** Contact accounts left out of the per-account counts (the SIM card's); takes a lower-case name. */
    public static boolean isIgnoredAccount(String name) {
        return "sim".equals(name);
    }
}
