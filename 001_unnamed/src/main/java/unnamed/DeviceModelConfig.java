/*
 * Turns a device model string into compatibility switches stored in the static fields of
 * DeviceCompat, with one method per brand. Each apply method passes the model through toEnumName,
 * resolves the result against that brand's enum with valueOf, and switches on the constant to
 * assign a fixed set of DeviceCompat fields. A model that does not resolve leaves every field
 * untouched. Because the fields are shared statics and the cases only write to them, calling
 * several brand methods for one model adds up their assignments, and where two calls write the
 * same field the later call wins. The single instance is obtained through getInstance.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.tencent.qqphonebook.component.config.IphoneModelConfig;

/**
 * Holds no instance fields; every method acts on DeviceCompat's static fields, so the result does
 * not depend on which instance is used.
 */
public class DeviceModelConfig implements IphoneModelConfig {

	/**
	 * Created on the first getInstance call and then reused.
	 */
	private static DeviceModelConfig config;

	/**
	 * Private so that getInstance is the only way to obtain an instance.
	 */
	private DeviceModelConfig() {
	}

	/**
	 * The outer null check skips locking once the instance exists. The inner check runs under the
	 * class lock, so two threads that both saw null do not each create an instance.
	 */
	public static DeviceModelConfig getInstance() {
		if (config == null) {
			synchronized (DeviceModelConfig.class) {
				if (config == null) {
					config = new DeviceModelConfig();
				}
			}
		}
		return config;
	}

	/**
	 * 三星手机特殊配置
	 */
	public void applySamsung(String phoneModel) {
		SAMSUNG enumPhoneModel;
		// toEnumName throws NullPointerException for a null model, and valueOf throws
		// IllegalArgumentException when no constant has the converted name. Both are caught, so
		// the method returns having set nothing. For example, "GT-S5830" becomes "_GT_S5830" and
		// matches its case.
		try {
			enumPhoneModel = SAMSUNG.valueOf(toEnumName(phoneModel));
		} catch (Exception e) {
			return;
		}
		// Each case writes only the fields it names; every other DeviceCompat field keeps the
		// value it had before this call.
		switch (enumPhoneModel) {
		case _GT_S5830:
			DeviceCompat.menuLayoutFix = true;
			break;
		// Gets the same menuLayoutFix as the S5830 plus two further flags.
		case _GT_S5570:
			DeviceCompat.menuLayoutFix = true;
			DeviceCompat.s5570Fix = true;
			DeviceCompat.bottomNavSizeFix = true;
			break;
		case _SAMSUNG_SGH_I997:
			DeviceCompat.collectNewModel = true;
			break;
		case _GT_T959:
			DeviceCompat.galaxySFix = true;
			DeviceCompat.collectNewModel = true;
			break;
		case _GT_I5700:
			DeviceCompat.menuLayoutFix = true;
			DeviceCompat.disableSlideGuide = true;
			break;
		case _GT_N7000:
			DeviceCompat.searchCloseFix = true;
			break;
		case _SCH_I559:
			DeviceCompat.bottomNavSizeFix = true;
			DeviceCompat.networkSettingsFix = true;
			DeviceCompat.networkSettingsLayoutFix = true;
			break;
		case _SCH_I579:
			DeviceCompat.accountSwitchFix = true; 
			DeviceCompat.accountSwitchLayoutFix = true;
			DeviceCompat.menuLayoutFix = true;
			DeviceCompat.networkSettingsFix = true;
			DeviceCompat.networkSettingsLayoutFix = true;
			DeviceCompat.dialpadZeroOffset = true;
			break;
		case _SCH_I569:
			DeviceCompat.menuLayoutFix = true;
			break;
		case _SCH_I909:
			DeviceCompat.i909ScreenFix = true;
			DeviceCompat.i909InputFix = true;
			DeviceCompat.menuLayoutFix = true;
			break;
		case _SCH_I809:
			DeviceCompat.collectNewModel = true;
			break;
		case _GT_I9100:
			DeviceCompat.gameCutoutFix = true;
			break;
		case _GT_I9100G:
			// Chooses by SDK level: below 11 sets titleDisplayFix, exactly 15 sets i9100gIcsFix,
			// and 11 to 14 or 16 and above set nothing. For example, SDK 10 takes the first branch
			// and SDK 16 falls through both.
			if (AppContext.getSdkVersion() < 11) {
				DeviceCompat.titleDisplayFix = true;
			} else if (AppContext.getSdkVersion() == 15){
				DeviceCompat.i9100gIcsFix = true;
			}
			break;
		case _SHW_M110S:
			DeviceCompat.pullToRefreshEnabled = false;
			DeviceCompat.collectNewModel = true;
			break;
		// "Nexus S" converts to "_NEXUS_S". This case also writes false to tabSelectionOnTop,
		// which overrides a true left by an earlier call.
		case _NEXUS_S:
			DeviceCompat.nexusSFix = true;
			DeviceCompat.fullscreenCalculation = true;
			DeviceCompat.largeScreenFix = true;
			DeviceCompat.statusBarDisplayFix = true;
			DeviceCompat.tabSelectionOnTop = false;
			
			break;
		case _GT_I6500U:
			DeviceCompat.menuLayoutFix = true;
			break;
		case _GT_I9008L:
			DeviceCompat.menuLayoutFix= true;
			break;
		case _GT_N7108:
			DeviceCompat.useButtonBarStyle = false;
			break;
		case _GT_I9268:
			DeviceCompat.useButtonBarStyle = false;
			break;
		// Writes false to useButtonBarStyle and speakerOptimization, so these two end up off even
		// if another call had turned them on.
		case _GT_I9300:
			DeviceCompat.useButtonBarStyle = false;
			DeviceCompat.bottomNavHeightFix = true;
			DeviceCompat.speakerOptimization = false;
			break;
		case _GT_I9308:
			DeviceCompat.useButtonBarStyle = false; 
			break;
		case _GT_S7568 : 
			DeviceCompat.useButtonBarStyle = false;
			break;
		// Samsung constants without their own case reach here and change nothing.
		default:
			break;
		}
	}

	/**
	 * HTC手机特殊配置
	 */
	public void applyHtc(String phoneModel) {
		HTC enumPhoneModel;
		try {
			// Same resolution as applySamsung: "HTC Desire S" becomes "_HTC_DESIRE_S". A null or
			// unmatched model returns with no flags set.
			enumPhoneModel = HTC.valueOf(toEnumName(phoneModel));
		} catch (Exception e) {
			return;
		}
		// There is no default, so a constant without a case leaves the switch without writing
		// anything.
		switch (enumPhoneModel) {
		case _HTC_Z510D:
			DeviceCompat.noUiAliphone = true;
			DeviceCompat.blackBar = true;
			// Writes false, unlike most assignments here, so a true set earlier for needBackButton
			// is cleared.
			DeviceCompat.needBackButton = false;
			break;
		case _PC36100:
			DeviceCompat.adjustTextSize = true;
			DeviceCompat.smallStatusBar = true;
			DeviceCompat.menuOnTop = true;
			DeviceCompat.textButtonClick = true;
			break;
		case _HTC_T328D:
			DeviceCompat.noUiAliphone = true;
			DeviceCompat.smallStatusBar = true;
			DeviceCompat.htcT328Fix = true;
			break;
		case _HTC_A320E:
			DeviceCompat.smallStatusBar = true;
			break;

		case _HTC_T328W:
			DeviceCompat.smallStatusBar = true;
			DeviceCompat.noUiAliphone = true;
			DeviceCompat.htcT328Fix = true;
			break;

		case _HTC_T528W:
			DeviceCompat.smallStatusBar = true;
			DeviceCompat.noUiAliphone = true;
			DeviceCompat.htcFullscreenCalculation = true;
			break;

		case _HTC_T528T:
			DeviceCompat.noUiAliphone = true;
			break;

		case _HTC_T528D:
			DeviceCompat.noUiAliphone = true;
			break;

		case _HTC_DESIRE_S:
			DeviceCompat.menuHomeSelectionFix = true;
			DeviceCompat.noFullscreen = true;
			DeviceCompat.compactStatusBar = true;
			DeviceCompat.smallStatusBar = true;
			break;

		case _HTC_EVO_3D_X515M:
			DeviceCompat.smallStatusBar = true;
			break;

		case _HTC_ARIA_A6380:
			DeviceCompat.goToTabOnRestore = false;
			DeviceCompat.noFullscreen = true;
			DeviceCompat.menuOnTop = true;
			break;

		case _HTC_GLACIER:
			DeviceCompat.menuOnTop = true;
			break;

		case _HTC_HOLIDAY:
			DeviceCompat.menuOnTop = true;
			DeviceCompat.smallStatusBar = true;
			break;

		case _HTC_TATTOO:
			DeviceCompat.weatherCacheFix = true;
			DeviceCompat.drawerCollapseFix = true;
			DeviceCompat.accountIndicatorFix = true;
			DeviceCompat.landscapeTextFix = true;
			DeviceCompat.searchBoxFlickerFix = true;
			DeviceCompat.skinSupported = false;
			DeviceCompat.tattooFix = true;
			DeviceCompat.adjustTextSize = true;
			DeviceCompat.rightButtonPositionFix = true;
			break;

		case _HTC_A6388:
			DeviceCompat.rightButtonPositionFix = true;
			break;

		case _HTC_LEGEND:
			DeviceCompat.legendLayoutFix = true;
			break;

		case _ADR6425LVW:
			DeviceCompat.smallStatusBar = true;
			DeviceCompat.needBackButton = false;
			break;
		
		case _T_MOBILE_MYTOUCH_3G_SLIDE:
			DeviceCompat.tabSelectionBottom = true; 
			DeviceCompat.tabIndicatorBottom = true; 
			break;
		case _HTC_WILDFIRE_S_A510E:
			DeviceCompat.menuHomeSelectionFix = true;
			DeviceCompat.accountSwitchFix = true;
			DeviceCompat.adjustTextSize = true;
			DeviceCompat.noFullscreen = true;
			break;
		case _HTC_A6390:
			DeviceCompat.adjustTextSize = true;
			break;
		case _HTC_WILDFIRE:
			DeviceCompat.adjustTextSize = true;
			break;
		// Matches only when the converted string is exactly "_DESIRE_HD". A model reported as "HTC
		// Desire HD" becomes "_HTC_DESIRE_HD", which is a different constant name.
		case _DESIRE_HD:
			DeviceCompat.noFullscreen = true;
			break;
		case _HTC_SENSATION_Z710E:
			DeviceCompat.noFullscreen = true;
			DeviceCompat.adjustTextSize = true;
			break;
		case _HTC_ONE_X:
			DeviceCompat.smallStatusBar = true;
			break;
		case _HTC_INCREDIBLE_S:
			DeviceCompat.adjustTextSize = true;
			break;
		case _HTC_SENSATION_XE_WITH_BEATS_AUDIO_Z715E:
			// Turns speakerOptimization off, as the Samsung GT-I9300 case does.
			DeviceCompat.speakerOptimization = false; 
		    break;
		}
	}

	/**
	 * 摩托罗拉手机特殊配置
	 */
	public void applyMotorola(String phoneModel) {
		MOTOROLA enumPhoneModel;
		try {
			// "MB525" becomes "_MB525". A model containing characters other than letters, digits,
			// hyphens or whitespace keeps those characters and usually fails valueOf.
			enumPhoneModel = MOTOROLA.valueOf(toEnumName(phoneModel));
		} catch (Exception e) {
			return;
		}
		switch (enumPhoneModel) {
		// Two model names share one block, so both get exactly the same four flags.
		case _MB502:
		case _ME502:
			DeviceCompat.mb502Fix = true;
			DeviceCompat.mb502LayoutFix = true;
			DeviceCompat.motoMeFix = true;
			DeviceCompat.downloadNewMailOnly = true;
			break;
		case _ME511:
			DeviceCompat.motoMeFix = true;
			DeviceCompat.downloadNewMailOnly = true;
			break;

		case _ME501:
			DeviceCompat.disableSlideGuide = true;
			DeviceCompat.weatherCacheFix = true;
			DeviceCompat.downloadNewMailOnly = true;
			break;

		// ME525 and MB525 share the same six flags.
		case _ME525:
		case _MB525:
			DeviceCompat.legendLayoutFix = true;
			DeviceCompat.defyFix = true;
			DeviceCompat.downloadNewMailOnly = true;
			DeviceCompat.noLandscapeAbout = true;
			DeviceCompat.mirrorCameraPreview = true;
			DeviceCompat.taskManagerDisplayFix = true;
			break;
		case _XT800W:
			DeviceCompat.mvPlaybackFix = true;
			break;
		case _XT800:
			DeviceCompat.xt800Fix = true;
			DeviceCompat.smallScreenMotoFix = true;
			break;

		case _XT701:
			DeviceCompat.hideSkinBackground = true;
			break;
		case _XT928:
			DeviceCompat.smallPixelLayout = true;
			break;
		case _XT702:
			DeviceCompat.titleDisplayFix = true;
			break;
		case _DROIDX:
			DeviceCompat.largeScreenFix = true;
			break;
		case _XT301:	
			DeviceCompat.greenScreenFix = true;
			DeviceCompat.smallScreenMotoFix = true;
			break;
		case _XT806:
			DeviceCompat.xt806Fix = true;
			DeviceCompat.accountSwitchLayoutFix = true;
			DeviceCompat.bottomNavSizeFix = true;
			break;
		case _ME860:
			DeviceCompat.largeScreenFix = true;
			DeviceCompat.titleDisplayFix = true;
			break;
		case _XT320:
			DeviceCompat.adjustTextSize = true;
			break;
		// The OTHERPHONE enum also has _MOTOROLA_XT502. If both applyMotorola and applyOtherPhone
		// are called for "Motorola XT502", both sets of flags apply.
		case _MOTOROLA_XT502:
			DeviceCompat.xt502Fix = true;
			DeviceCompat.landscapeTextFix = true;
			DeviceCompat.adjustTextSize = true;
			break;
		case _XT882:
			DeviceCompat.taskManagerDisplayFix = true;
			break;
		}
	}


	/**
	 * 华为手机特殊配置
	 */
	public void applyHuawei(String phoneModel) {
		HUAWEI enumPhoneModel;
		try {
			// "U8500 HiQQ" converts to "_U8500_HIQQ" and "HUAWEI C8825D" to "_HUAWEI_C8825D". Case
			// differences in the input do not matter because the name is uppercased.
			enumPhoneModel = HUAWEI.valueOf(toEnumName(phoneModel));
		} catch (Exception e) {
			return;
		}

		switch (enumPhoneModel) {
		case _U9500:
			DeviceCompat.bottomToolbarFix = true; 
			break;
		case _U8500_HIQQ:
			DeviceCompat.flashPlayerExitFix = true;
			DeviceCompat.fullToHalfWidth = true;
			DeviceCompat.noFullscreenLayout = true;
			DeviceCompat.adjustTextSize  = true;
			DeviceCompat.accountSwitchFix = true;
			DeviceCompat.accountSwitchLayoutFix = true;
			DeviceCompat.toggleButtonNoShadow = true;
			DeviceCompat.appWidgetConfigFix = true;
			break;
		case _C8500S:
			DeviceCompat.fullToHalfWidth = true;
			DeviceCompat.toggleButtonNoShadow = true;
			DeviceCompat.adjustTextSize  = true;
			DeviceCompat.contactSearchFix = true;
			DeviceCompat.bottomNavSizeFix = true;
			break;			
			
		case _PULSE:
			DeviceCompat.disableSlideGuide = true;
			DeviceCompat.adjustTextSize = true;
			break;
		case _PULSE_MINI:
			DeviceCompat.flashPlayerExitFix = true;
			DeviceCompat.appWidgetConfigFix = true;
			break;			
		case _C8500:
			DeviceCompat.playerFontFix = true;
			DeviceCompat.flashPlayerExitFix = true;
			DeviceCompat.fullToHalfWidth = true;
			DeviceCompat.cdmaLayoutFix = true;
			DeviceCompat.accountSwitchFix = true;
			DeviceCompat.accountSwitchLayoutFix = true;
			DeviceCompat.toggleButtonNoShadow = true;
			DeviceCompat.appWidgetConfigFix = true;
			break;
		case _C8600:
			DeviceCompat.flashPlayerExitFix = true;
			DeviceCompat.adjustTextSize = true;
			DeviceCompat.toggleButtonNoShadow = true;
			DeviceCompat.fullToHalfWidth = true;
			DeviceCompat.accountToggleFix = true;
			DeviceCompat.bottomNavPaddingFix = true;
			DeviceCompat.stopPlayerMusic = true;
			DeviceCompat.appWidgetConfigFix = true;
			DeviceCompat.playerTextTooLarge = true;
			break;
		case _C8650:
			DeviceCompat.adjustTextSize = true;
			DeviceCompat.fullToHalfWidth = true;
			DeviceCompat.statusBarDisplayFix = true;
		    break;
		case _U8510:
			DeviceCompat.fullToHalfWidth = true;
			DeviceCompat.bottomNavHeightFix = true;
			break;
		case _U8860:
			// Writes false, so this model clears flashPlayerExitFix if an earlier call had set it.
			DeviceCompat.flashPlayerExitFix = false;
			DeviceCompat.taskManagerDisplayFix = true;
			break;
		case _S8600:
			DeviceCompat.mvPlaybackFix = true;
			DeviceCompat.toggleButtonNoShadow = true;
			DeviceCompat.floatingBallFix = true;
			break;
		case _HUAWEI_C8825D: 
			DeviceCompat.mvPlaybackFix = true;
			DeviceCompat.bottomToolbarFix = true;
			DeviceCompat.appWidgetConfigFix = true;
			DeviceCompat.toggleButtonNoShadow = true;
			DeviceCompat.floatingBallFix = true;
		    break;
		case _HUAWEI_U8800:
			DeviceCompat.playerFontFix = true;
			DeviceCompat.accountSwitchFix = true;
			DeviceCompat.accountSwitchLayoutFix = true;
			DeviceCompat.u8800Fix = true;
			DeviceCompat.adjustTextSize = true;
			DeviceCompat.toggleButtonNoShadow = true;
			break;
		}
	}

	// 海信手机处理
	public void applyHisense(String phoneModel) {
		HISENSE enumPhoneModel;
		try {
			// "HS-E90" becomes "_HS_E90" and "E90" becomes "_E90"; both reach the same case.
			enumPhoneModel = HISENSE.valueOf(toEnumName(phoneModel));
		} catch (Exception e) {
			return;
		}

		switch (enumPhoneModel) {
		case _HS_E90:
		case _E90:
			DeviceCompat.weatherBackgroundFix = true;
			 break;
		case _EG968B:
			DeviceCompat.settingsSerializationFix = true;
			break;
		case _HS_E910:
			DeviceCompat.needBackButton = false;
			break;			
		case _HS_U8:
			DeviceCompat.needBackButton = false;
			DeviceCompat.floatingBallFix = true;
			DeviceCompat.toggleButtonNoShadow = true;
			
			break;
		}
	}

	/* 小米手机处理 */
	public void applyXiaomi(String phoneModel) {
		XIAOMI enumPhoneModel;
		try {
			// "MI-ONE C1" becomes "_MI_ONE_C1", the only constant this method handles.
			enumPhoneModel = XIAOMI.valueOf(toEnumName(phoneModel));
		} catch (Exception e) {
			return;
		}

		switch (enumPhoneModel) {
		case _MI_ONE_C1:
			// The telephony lookup happens only for this model. A null TelephonyManager yields a
			// null operator, and "46003".equals(null) is false, so no flag is set.
			TelephonyManager teleManager = (TelephonyManager) AppContext.getContext().getSystemService(Context.TELEPHONY_SERVICE);
	        String IMSI = teleManager == null ? null:teleManager.getNetworkOperator();
	        
			// Requires the operator string to match and then either release "2.3.5" or SDK 9 or
			// lower. For example, a matching operator with release "2.3.5" on SDK 10 sets
			// restrictUpgrade, while release "2.3.7" on SDK 10 does not.
			if(("46003".equals(IMSI) ) && ( "2.3.5".equals(Build.VERSION.RELEASE) || AppContext.getSdkVersion() <= 9 ))
			{
				DeviceCompat.restrictUpgrade=true;
			}
			
			 break;
		}
	}
	
    /* 二线品牌手机处理 */
	public void applyOtherPhone(String phoneModel) {
		OTHERPHONE enumPhoneModel;
		try {
			// Covers many brands in one enum. Hyphens and spaces both become underscores, so
			// "ZTE-C N600" becomes "_ZTE_C_N600" and "LG-P500" becomes "_LG_P500".
			enumPhoneModel = OTHERPHONE.valueOf(toEnumName(phoneModel));
		} catch (Exception e) {
			return;
		}

		switch (enumPhoneModel) {
			case _A6388: 
				DeviceCompat.weatherBackgroundFix = true;
				DeviceCompat.adjustTextSize = true;
				DeviceCompat.landscapeTextFix = true;
				DeviceCompat.limitedActivityCount = true;
				DeviceCompat.drawerCollapseFix = true;
				DeviceCompat.audioEffectFix = true;
				DeviceCompat.tintedStatusBarFix = true;
				DeviceCompat.inputBoxFix = true;
				break;
			case _X10I: 
				DeviceCompat.searchBoxFlickerFix = true;
				DeviceCompat.landscapeTextFix = true; 
				DeviceCompat.adjustTextSize = true;
				DeviceCompat.mainTabBottomBar = true;
				break;
			case _A8188: 
				DeviceCompat.drawerCollapseFix = true;
				DeviceCompat.searchBoxFlickerFix = true;
				DeviceCompat.skinSupported = false;
				break;
			case _SH8128U: 
				DeviceCompat.collectNewModel = true;
				DeviceCompat.hotspotFix  = true;
				DeviceCompat.mirrorCameraPreview = true;
				break;
			case _MT25I: 
				DeviceCompat.collectNewModel = true;
				break;	
			case _E10I:
				DeviceCompat.accountSwitchFix = true; 
				DeviceCompat.contactSearchFix = true;
				DeviceCompat.bottomNavSizeFix = true;
				DeviceCompat.searchCloseFix = true;
				break;
			case _U20I:
				DeviceCompat.disableSlideGuide=true;
				DeviceCompat.playerNotFullscreen = true;
				DeviceCompat.halfToFullWidth = true;
				DeviceCompat.landscapeTextFix = true;
				break;
			case _E15I:
				DeviceCompat.disableSlideGuide = true;
				DeviceCompat.xperiaX8Fix = true;
				DeviceCompat.weatherCacheFix = true;
				DeviceCompat.fullscreenActivityFix = true;
				DeviceCompat.bottomNavPaddingFix = true;
				DeviceCompat.settingItemClipFix = true;
				DeviceCompat.playerTextTooLarge = true;
				DeviceCompat.stopPlayerMusic = true;
				break;
			case _ST25I:
				DeviceCompat.fullscreenActivityFix = true;
				DeviceCompat.mirrorCameraPreview = true;
				DeviceCompat.menuLayoutFix = true;
				break;
			case _MT15I:
				DeviceCompat.accountSwitchFix = true;
				DeviceCompat.accountSwitchLayoutFix = true;
				DeviceCompat.adjustTextSize = true;
				break;
			// There is no break, so the A60 sets lenovoA60Fix and then also receives every flag of
			// the P70/A750 block below.
			case _LENOVO_A60:
				DeviceCompat.lenovoA60Fix = true;
				// falls through to the A750 settings
			case _LENOVO_P70: 
			// P70 and A750 get exactly the same seven flags; only the A60 adds one more.
			case _LENOVO_A750:
				DeviceCompat.bottomNavHeightFix = true;
				DeviceCompat.greenScreenFix = true;
				DeviceCompat.editTextSizeFix = true;
				DeviceCompat.inputNotSavedFix = true;
				DeviceCompat.fullscreenActivityFix = true;
				DeviceCompat.dropdownTextFix = true;
				DeviceCompat.playerSearchExitFix = true;
				break;
			case _LENOVO_A366T:
				DeviceCompat.titleDisplayFix = true;
				break;
			case _LENOVO_A789: 
				DeviceCompat.dropdownTextFix = true;
				// Writes true to needBackButton while several other models write false, so the
				// final value depends on which call wrote it last.
				DeviceCompat.needBackButton = true;
				DeviceCompat.editTextSizeFix = true;
				DeviceCompat.phoneLoginButtonFix = true;
				break;
			case _LENOVO_A500: 
				DeviceCompat.editTextSizeFix = true;
				DeviceCompat.dropdownTextFix = true;
				DeviceCompat.inputNotSavedFix = true;
				DeviceCompat.lenovoA500Fix=true;
				DeviceCompat.popupOverlapFix=true;
				DeviceCompat.searchCloseFix=true;
				DeviceCompat.adjustTextSize = true;
				break;
			case _ZTE_C_N600:
			case _ZTE_T_U880:
				DeviceCompat.weatherBackgroundFix = true;
				DeviceCompat.menuHomeSelectionFix = true;
				DeviceCompat.zteDisplayFix = true; 
				DeviceCompat.cdmaLayoutFix = true;
				DeviceCompat.accountSwitchFix = true;
				DeviceCompat.accountSwitchLayoutFix = true;
				DeviceCompat.zteKeyboardFix = true;
				DeviceCompat.statusBarDisplayFix = true;
				DeviceCompat.adjustTextSize = true;
				DeviceCompat.zteMenuFix = true;
				DeviceCompat.menuLayoutFix = true;
				DeviceCompat.zteTabFix = true;
				break;
			case _ZTE_C_N880S:
				DeviceCompat.bottomNavHeightFix = true;
				break;
			case _ZTE_T_U960:
				DeviceCompat.legendLayoutFix = true;
				break;
			case _ZTE_T_U960S:
				DeviceCompat.accountToggleFix = true;
				break;
			case _ZTE_C_N760:
				DeviceCompat.adjustTextSize = true;
				DeviceCompat.accountSwitchFix = true;
				DeviceCompat.accountSwitchLayoutFix = true;
				break;
			case _ZTE_C_R750:
				DeviceCompat.weatherBackgroundFix = true;
				DeviceCompat.weatherCacheFix = true;
				DeviceCompat.cdmaLayoutFix = true;
				DeviceCompat.adjustTextSize = true;
				break;
			case _ZTE_U_V880:
				DeviceCompat.adjustTextSize = true;
				DeviceCompat.menuHomeSelectionFix = true;
				DeviceCompat.zteDisplayFix = true; 
				DeviceCompat.accountSwitchFix = true;
				DeviceCompat.accountSwitchLayoutFix = true;
				break;
			case _ZTE_U_X850:
				DeviceCompat.zteTabFix = true;
				DeviceCompat.adjustTextSize = true;
				DeviceCompat.menuHomeSelectionFix = true;
				DeviceCompat.zteDisplayFix = true;
				DeviceCompat.zteKeyboardFix = true;
				break;
			case _ZTE_V889D:
				DeviceCompat.zteV889dFix = true; 
				DeviceCompat.bottomNavOverlapFix = true;
				DeviceCompat.adjustTextSize = true;
				DeviceCompat.speakerOptimization = true;
				break;
			case _ZTE_N880E:
				DeviceCompat.searchInputOverlapFix = true;
				DeviceCompat.simplifiedAccountSettings = true;
				DeviceCompat.zteN880eFix = true;
				DeviceCompat.adjustTextSize = true;
				break;
			case _ZTE_V970:
				DeviceCompat.searchCloseButtonFix = true;
				DeviceCompat.zteV970Fix = true;
				break;
			case _MEIZU_M9:
				DeviceCompat.disableSlideGuide = true; 
				DeviceCompat.limitedActivityCount = true;
				DeviceCompat.skinSupported = false;
				DeviceCompat.adjustTextSize = true; 
				DeviceCompat.menuHomeSelectionFix = true;
				DeviceCompat.needBackButton = false;
				break;
			case _MEIZU_MX: 
				DeviceCompat.networkErrorHintFix = true;
				DeviceCompat.needBackButton = false;
				break;
			case _D530: 
				DeviceCompat.weatherCacheFix = true;
				DeviceCompat.d530Fix = true;
				DeviceCompat.transitionEnabled = false;
				DeviceCompat.limitedActivityCount = true; 
				break;
			case _N930: 
				DeviceCompat.needBackButton = false;
				DeviceCompat.adjustTextSize = true;
				DeviceCompat.coolpadFix = true;
				break;
			// Java identifiers cannot start with a digit, so the underscore that toEnumName
			// prepends is what lets the model "7260" match the constant _7260.
			case _7260: 
				DeviceCompat.coolpadFix = true;
				DeviceCompat.likeCountClipFix = true;
				DeviceCompat.coolpad7260Fix = true; 
				DeviceCompat.switchGapFix = true;
				break;
			case _D539: 
				DeviceCompat.needBackButton = true;
				DeviceCompat.adjustTextSize = true;
				DeviceCompat.menuOnTop = true;
				DeviceCompat.coolpadFix = true;
				break;
			case _5855: 
				DeviceCompat.coolpadFix = true;
				DeviceCompat.bottomNavHeightFix = true;
				break;
			case _DELL_V04B: 
				DeviceCompat.dellFix = true;
				DeviceCompat.bottomNavSizeFix = true;
				DeviceCompat.halfToFullWidth = true;
				DeviceCompat.greenScreenFix = true;
				break;
			case _HE_N6E: 
				DeviceCompat.bluetoothWifiFix = true;
				// Writes false, so this model turns off a disableSlideGuide set by an earlier
				// call.
				DeviceCompat.disableSlideGuide = false;
				break;
			case _GARMIN_ASUS_A10: 
				DeviceCompat.adjustTextSize = true;
				DeviceCompat.tintedStatusBarFix = true;
				DeviceCompat.menuLayoutFix = true;
				DeviceCompat.bottomNavHeightFix = true;
				DeviceCompat.bluetoothWifiFix = true;
				DeviceCompat.hideSkinBackground = true;
				break;
			case _GARMIN_ASUS_A50: 
				DeviceCompat.mainTabBottomBar = true;
				break;
			case _COOLPAD_W706: 
				DeviceCompat.stopPlayerMusic = true;
				DeviceCompat.menuOnTop = true; 
				break;
			case _5860: 
				DeviceCompat.coolpad5860Fix = true;
				DeviceCompat.taskManagerDisplayFix = true;
				DeviceCompat.menuOnTop = true;
				DeviceCompat.coolpadLayoutFix = true;
				break;
			case _W606:
				DeviceCompat.weatherCacheFix = true;
				DeviceCompat.adjustTextSize = true;
				DeviceCompat.menuLayoutFix = true;
				break;
			case _K_TOUCH_E619: 
				DeviceCompat.toggleButtonNoShadow = true;
				DeviceCompat.floatingBallFix=true;
				DeviceCompat.adjustTextSize = true;
				DeviceCompat.kTouchFix = true;
				break;
			case _ALCATEL_OT_980:
				DeviceCompat.alcatelFix = true;
                DeviceCompat.weatherCacheFix = true;
				break;
			case _LIQUID:
				DeviceCompat.accountSwitchFix = true;
				DeviceCompat.accountSwitchLayoutFix = true;
				DeviceCompat.fullToHalfWidth = true;
				DeviceCompat.noFullscreenLayout = true;
				DeviceCompat.contactImportStyleFix = true;
				break;

			case _R800I:
				DeviceCompat.adjustTextSize  = true;
				DeviceCompat.accountSwitchFix = true;
				break;	
				  
			case _E16I:
				// Writes the number 0 into an int field rather than setting a boolean.
				DeviceCompat.menuButtonVisibility = 0;
				break;
				
			case _SK17I:
				DeviceCompat.hasHardwareMenu = false ;
				break;
			case _E800:
				DeviceCompat.limitedActivityCount = true;
				DeviceCompat.searchResultCrashFix = true;
				break;
			case _MOTOROLA_XT502:
				DeviceCompat.mainTabBottomBar = true;
				DeviceCompat.xt502TabFix = true;
				break;
			case _R801:
				DeviceCompat.dropdownTextFix = true;
				DeviceCompat.bottomNavHeightFix = true;
				DeviceCompat.greenScreenFix = true; 
				break;
			case _3GW100:
				// Writes the float 2.0f, replacing any earlier densityScale, in addition to the
				// weather flag.
				DeviceCompat.densityScale = 2.0f; 
				DeviceCompat.weatherBackgroundFix = true;
				break;
			case _LG_P500:
				DeviceCompat.weatherCacheFix = true;
				DeviceCompat.fontClippedFix = true;
				break;
			case _LG_P725:
				DeviceCompat.noLoadingMenu = true;
				break;
			case _LG_P990:
				DeviceCompat.adjustTextSize = true;
				DeviceCompat.accountSwitchFix = true;
				DeviceCompat.accountSwitchLayoutFix = true;
				break;
			case _LG_P970:
				DeviceCompat.adjustTextSize = true;
				DeviceCompat.needBackButton = false;
				break;
			case _GT540:
				DeviceCompat.disableSlideGuide = true;
				DeviceCompat.barTextTooLong = true;
				break;
		}
	}

	/**
	 * Builds the enum constant name: it prefixes "_", replaces each hyphen or whitespace character
	 * with "_", and uppercases the rest. For example, "GT-I9100G" becomes "_GT_I9100G", and two
	 * adjacent spaces give two underscores. It throws NullPointerException on null, which the
	 * callers catch. toUpperCase uses the default locale.
	 */
	private String toEnumName(String name) {
		return new StringBuffer("_").append(
				name.replaceAll("[-\\s]", "_").toUpperCase()).toString();
	}

}
