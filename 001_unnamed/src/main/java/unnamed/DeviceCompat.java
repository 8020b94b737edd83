package unnamed;

/**
 * Per-model layout and behaviour fixes; DeviceModelConfig sets them for the running model.
 */
public final class DeviceCompat {

    public static boolean accountIndicatorFix;

    public static boolean accountSwitchFix;

    public static boolean accountSwitchLayoutFix;

    public static boolean accountToggleFix;

    public static boolean adjustTextSize;

    public static boolean alcatelFix;

    public static boolean appWidgetConfigFix;

    public static boolean audioEffectFix;

    public static boolean barTextTooLong;

    public static boolean blackBar;

    public static boolean bluetoothWifiFix;

    public static boolean bottomNavHeightFix;

    public static boolean bottomNavOverlapFix;

    public static boolean bottomNavPaddingFix;

    public static boolean bottomNavSizeFix;

    public static boolean bottomToolbarFix;

    public static boolean cdmaLayoutFix;

    public static boolean collectNewModel;

    public static boolean compactStatusBar;

    public static boolean contactImportStyleFix;

    public static boolean contactSearchFix;

    public static boolean coolpad5860Fix;

    public static boolean coolpad7260Fix;

    public static boolean coolpadFix;

    public static boolean coolpadLayoutFix;

    public static boolean d530Fix;

    public static boolean defyFix;

    public static boolean dellFix;

    public static float densityScale = 1.0f;

    public static boolean dialpadZeroOffset;

    public static boolean disableSlideGuide;

    public static boolean downloadNewMailOnly;

    public static boolean drawerCollapseFix;

    public static boolean dropdownTextFix;

    public static boolean editTextSizeFix;

    public static boolean flashPlayerExitFix;

    public static boolean floatingBallFix;

    public static boolean fontClippedFix;

    public static boolean fullToHalfWidth;

    public static boolean fullscreenActivityFix;

    public static boolean fullscreenCalculation;

    public static boolean galaxySFix;

    public static boolean gameCutoutFix;

    public static boolean goToTabOnRestore;

    public static boolean greenScreenFix;

    public static boolean halfToFullWidth;

    public static boolean hasHardwareMenu = true;

    public static boolean hideSkinBackground;

    public static boolean hotspotFix;

    public static boolean htcFullscreenCalculation;

    public static boolean htcT328Fix;

    public static boolean i909InputFix;

    public static boolean i909ScreenFix;

    public static boolean i9100gIcsFix;

    public static boolean inputBoxFix;

    public static boolean inputNotSavedFix;

    public static boolean kTouchFix;

    public static boolean landscapeTextFix;

    public static boolean largeScreenFix;

    public static boolean legendLayoutFix;

    public static boolean lenovoA500Fix;

    public static boolean lenovoA60Fix;

    public static boolean likeCountClipFix;

    public static boolean limitedActivityCount;

    public static boolean mainTabBottomBar;

    public static boolean mb502Fix;

    public static boolean mb502LayoutFix;

    public static int menuButtonVisibility = 0;

    public static boolean menuHomeSelectionFix;

    public static boolean menuLayoutFix;

    public static boolean menuOnTop;

    public static boolean mirrorCameraPreview;

    public static boolean motoMeFix;

    public static boolean mvPlaybackFix;

    public static boolean needBackButton;

    public static boolean networkErrorHintFix;

    public static boolean networkSettingsFix;

    public static boolean networkSettingsLayoutFix;

    public static boolean nexusSFix;

    public static boolean noFullscreen;

    public static boolean noFullscreenLayout;

    public static boolean noLandscapeAbout;

    public static boolean noLoadingMenu;

    public static boolean noUiAliphone;

    public static boolean phoneLoginButtonFix;

    public static boolean playerFontFix;

    public static boolean playerNotFullscreen;

    public static boolean playerSearchExitFix;

    public static boolean playerTextTooLarge;

    public static boolean popupOverlapFix;

    public static boolean pullToRefreshEnabled;

    public static boolean restrictUpgrade;

    public static boolean rightButtonPositionFix;

    public static boolean s5570Fix;

    public static boolean searchBoxFlickerFix;

    public static boolean searchCloseButtonFix;

    public static boolean searchCloseFix;

    public static boolean searchInputOverlapFix;

    public static boolean searchResultCrashFix;

    public static boolean settingItemClipFix;

    public static boolean settingsSerializationFix;

    public static boolean simplifiedAccountSettings;

    public static boolean skinSupported;

    public static boolean smallPixelLayout;

    public static boolean smallScreenMotoFix;

    public static boolean smallStatusBar;

    public static boolean speakerOptimization;

    public static boolean statusBarDisplayFix;

    public static boolean stopPlayerMusic;

    public static boolean switchGapFix;

    public static boolean tabIndicatorBottom;

    public static boolean tabSelectionBottom;

    public static boolean tabSelectionOnTop;

    public static boolean taskManagerDisplayFix;

    public static boolean tattooFix;

    public static boolean textButtonClick;

    public static boolean tintedStatusBarFix;

    public static boolean titleDisplayFix;

    public static boolean toggleButtonNoShadow;

    public static boolean transitionEnabled;

    public static boolean u8800Fix;

    public static boolean useButtonBarStyle;

    public static boolean usePhoneWindowType;

    public static boolean weatherBackgroundFix;

    public static boolean weatherCacheFix;

    public static boolean xperiaX8Fix;

    public static boolean xt502Fix;

    public static boolean xt502TabFix;

    public static boolean xt800Fix;

    public static boolean xt806Fix;

    public static boolean zteDisplayFix;

    public static boolean zteKeyboardFix;

    public static boolean zteMenuFix;

    public static boolean zteN880eFix;

    public static boolean zteTabFix;

    public static boolean zteV889dFix;

    public static boolean zteV970Fix;
}
