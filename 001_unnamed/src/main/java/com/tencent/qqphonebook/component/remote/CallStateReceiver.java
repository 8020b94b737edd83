/*
 * Reacts to outgoing-call, phone-state and show-location broadcasts to drive in-call extras:
 * number location popups, missed-call reports, hang-up vibration, a stranger-contact prompt and
 * redialing a saved number after a call. State lives in static fields because each broadcast may
 * reach a new receiver instance; mLastNumber, mMissedCallPending and mRingStartTime carry one call
 * from ringing or dialing to off-hook or idle. Location display goes through an ordered
 * SHOW_LOCATION broadcast whose branch in onReceive starts PushService and schedules a delayed
 * CallStateTask. The other work is handed to PushService as action intents.
 */
package com.tencent.qqphonebook.component.remote;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import unnamed.AppConfig;
import unnamed.AppContext;
import unnamed.IpCallSettings;
import unnamed.CallFloatWindow;
import unnamed.CallScreenSettings;
import unnamed.CallStateTask;
import unnamed.ConfigManager;
import unnamed.ConfigStore;
import unnamed.ContactEngine;
import unnamed.CustomCallManager;
import unnamed.DualSimManager;
import unnamed.HelperFactory;
import unnamed.LocationShower;
import unnamed.Logger;
import unnamed.LogcatCallWatcher;
import unnamed.IpDialManager;
import unnamed.PhoneFormatter;
import unnamed.PhoneLocationFinder;
import unnamed.PhoneType;
import unnamed.RingtonePlayer;
import unnamed.ScreenDisplayWindow;
import unnamed.StringUtils;
import unnamed.VibrateUtil;

public class CallStateReceiver extends BroadcastReceiver {

	private final String tag = "CallStateReceiver";

	/**
	 * Set when a ringing call with a known number starts; the first off-hook or idle after it
	 * reports the ring length and clears it.
	 */
	private static boolean mMissedCallPending = false;

	private static long mRingStartTime = 0;

	private static String mLastNumber = null;

	/**
	 * Delay before the location task runs after a popup is shown: 10000 ms after an outgoing call,
	 * 30000 ms after a ringing one.
	 */
	private static long mRecallDelay = 30000;

	/**
	 * True when no outgoing-call watcher thread has been started since the last idle; cleared when
	 * one is started, set again on idle or through setIdleReady.
	 */
	private static boolean mIdleReady = true;

	/**
	 * Call screening state saved before screening is switched off for a call, and restored on
	 * idle.
	 */
	private static boolean mSavedState = true;

	public static boolean isRinging = false;

	/**
	 * Set when the dialed number equals the saved SPRING_TRAVEL_CALL_NUM; on idle it makes
	 * handleSpringTravelCall dial that number again.
	 */
	public static boolean springTravelActive = false;

	public static String springTravelNum;

	private Handler mHandler = new Handler();
	/**
	 * Created once and reused, so scheduleLocationTask can cancel a pending run before posting
	 * again.
	 */
	private CallStateTask mLocationTask = null;

	private LogcatCallWatcher mOutgoingCallTask = null;
	private Vibrator mVibrator = null;

	public static Vibrator getVibrator(CallStateReceiver callStateReceiver){
		return callStateReceiver.mVibrator;
	}

	/**
	 * Only removes the location popup through removeLocationService; it starts no task.
	 */
	public static void startLocationTask(CallStateReceiver callStateReceiver, Context context){
		callStateReceiver.removeLocationService(context);
	}
	public static boolean setIdleReady(boolean idleReady){
		CallStateReceiver.mIdleReady = idleReady;
		return idleReady;
	}

	/**
	 * Sends the remove-stop-recall action to PushService; it shows nothing.
	 */
	public static void showStopRecallFromReceiver(CallStateReceiver callStateReceiver, Context context){
		callStateReceiver.removeStopRecall(context);
	}

	public static boolean isIdleReady(){
		return mIdleReady;
	}

	public static long[] getVibratePattern(CallStateReceiver callStateReceiver){
		return callStateReceiver.mVibratePattern;
	}

	/**
	 * Pattern {0, 150}: no delay, then 150 ms on; the simple modes of vibrateWithPattern use
	 * element 1 alone.
	 */
	private long[] mVibratePattern = { 0, 150 };

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.warn(tag, "onReceive() ...");
		String action = intent.getAction();
		if (action != null) {
			// Outgoing calls are handled alone and return early, before any phone-state logic.
			if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
				Logger.debug("callState", "OUTGOING_CALL");
				handleOutgoingCall(context, intent);
				return;
			}
			else if (DualSimManager.isPhoneStateAction(intent.getAction())) {
				// DualSimManager maps the phone-state broadcast, which may come from either SIM,
				// to a TelephonyManager call state.
				int callState = DualSimManager.getInstance().getCallState(context, intent);			
				switch (callState) {
				case TelephonyManager.CALL_STATE_IDLE:
					// Idle ends any ringing and frees the outgoing watcher flag before the idle
					// work and the add-contact prompt.
					isRinging = false;
					mIdleReady = true;
					Logger.debug("callState", "TelephonyManager.CALL_STATE_IDLE");
					handleCallIdle(context, intent);
					showAddContactDialogIfNeeded(context, intent);
					break;
				case TelephonyManager.CALL_STATE_OFFHOOK:
					Logger.debug("callState", "TelephonyManager.CALL_STATE_OFFHOOK");
					handleCallOffHook(context, intent);
					break;
				case TelephonyManager.CALL_STATE_RINGING:
					isRinging = true;
					ScreenDisplayWindow.removeScreenMsg(context);
					Logger.debug("callState", "TelephonyManager.CALL_STATE_RINGING");
					// The number is stored, and screening saved and switched off, before
					// handleCallRinging reads mLastNumber.
					mLastNumber = getIncomingNumber(intent);
					mSavedState = CallScreenSettings.isEnabled();
					CallScreenSettings.setEnabled(false);
					handleCallRinging(context, intent);
					break;
				}

			} 
			else if (action.equals("com.tencent.action.SHOW_LOCATION")) {
				Logger.debug("showLocation", "receive ShowLocationBroadcast");
				// When location display is off nothing is done and the broadcast is not aborted,
				// so later receivers still get it.
				if (isShowLocationEnabled()) {

					String number = intent.getStringExtra("extra_number");
					boolean isIP = intent.getBooleanExtra("extra_isip", false);

					if (number != null) {
						String result = PhoneLocationFinder.getInstance().getFullLocation(number);
						// A number counts as located when the finder returns non-blank text, or
						// failing that when the group table holds a value for it.
						boolean hasLocation = (!StringUtils.isBlank(result));

						if (!hasLocation) {
							if (!StringUtils.isBlank(ContactEngine.getInstance().getGroupTable().findValueByKey(
									number))) {
								hasLocation = true;
							}
						}

						if (hasLocation) {
							Logger.debug("showLocation", "location" + result);
							Intent removeIntent = new Intent();
							removeIntent.setClass(context, PushService.class);
							removeIntent.putExtra("extra_number", number);
							removeIntent.putExtra("extra_isip", isIP);
							removeIntent.setAction("com.tencent.qqphonebook.action_show_location");
							context.startService(removeIntent);
							// Uses the delay set by the sender path: 10000 ms after an outgoing
							// call, 30000 ms after a ringing call.
							scheduleLocationTask(context, mRecallDelay);
						}
					}

					// Aborting stops the ordered broadcast from reaching lower-priority receivers
					// whenever location display is on, even if no location was found or the number
					// was null.
					abortBroadcast();

				}
			}
		}
	}

	/**
	 * Cancels any pending run first, so at most one run is pending, timed from the latest show.
	 */
	private void scheduleLocationTask(Context context, long delayTime) {
		if (mLocationTask == null)
			mLocationTask = new CallStateTask(this, context);
		mHandler.removeCallbacks(mLocationTask);
		mHandler.postDelayed(mLocationTask, delayTime);
	}

	private boolean isShowLocationEnabled() {
		boolean isShowLocation = false;
		// While AppContext reports the phone book installed, location display is always off here;
		// otherwise the stored SHOW_LOCATION preference decides, defaulting to the helper's value.
		if (AppContext.isPhoneBookInstalled()) {
			return false;
		}

		isShowLocation = ConfigManager.getInstance().getPreferences().getBoolean("SHOW_LOCATION",
				HelperFactory.getHelper().getShowLocationDefault());

		return isShowLocation;
	}

	private String getIncomingNumber(Intent intent) {
		return intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
	}

	void handleOutgoingCall(Context context, Intent intent) {
		Logger.debug("CallStateReceiver", "onOutGoingCall");
		boolean isShowLocation = isShowLocationEnabled();

		// In the ordered outgoing-call broadcast the result data holds the number being dialed.
		String tel = getResultData();
		springTravelNum = ConfigManager.getInstance().getPreferences().getString("SPRING_TRAVEL_CALL_NUM");
		// A match with the saved number turns redial mode on and asks PushService to show its stop
		// control.
		if (!TextUtils.isEmpty(springTravelNum) && springTravelNum.equals(tel)) {
			springTravelActive = true;
			showStopRecall(context);
		}

		mLastNumber = tel;

		boolean isIP = false;
		// Unless the IP call mode is 2, the number is converted for IP dialing; a non-null result
		// marks the call as IP, and the converter is given this receiver as callback.
		if (IpCallSettings.getInstance().getMode() != 2) {

			String convertNum = null;
			IpDialManager converter = IpDialManager.getInstance();
			Logger.debug("CallStateReceiver", "onOutGoingCall", "tel", tel);
			convertNum = converter.toIpNumber(tel);
			Logger.debug("CallStateReceiver", "onOutGoingCall", "convertNum", convertNum);

			converter.attachCallback(convertNum, this);
			isIP = convertNum != null;
		}

		// isRinging is set for every outgoing call except an IP call while split calls are
		// enabled.
		if (!AppConfig.splitCallEnabled
				|| !isIP ) {
			isRinging = true;
		}

		if (mVibrator == null) {
			mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		}

		if (mOutgoingCallTask == null) {
			mOutgoingCallTask = new LogcatCallWatcher(this, context);
		}
		// At most one watcher thread is started until idle resets mIdleReady; calls dialed before
		// then start none.
		if (mIdleReady) {
			new Thread(mOutgoingCallTask).start();
			mIdleReady = false;
		}

		// Numbers ending in * or starting with *67* or #67# get no location popup; e.g. *67*123 is
		// skipped, while 123 is shown with a 10000 ms delay.
		if (isShowLocation && tel != null && !tel.endsWith("*") && !tel.startsWith("*67*") && !tel.startsWith("#67#")) {
			mRecallDelay = 10000;
			sendShowLocationBroadcast(tel, isIP);
		}

	}

	private void handleCallRinging(Context context, Intent intent) {
		// Any sound playing through RingtonePlayer is stopped, whether or not the number is known.
		RingtonePlayer.getInstance().stopSound();
		if (mLastNumber == null) {
			Logger.warn(tag, "onRinging|mLastNumber == null !!!!");
		} else {
			PushService.getRegistry().onCallRing(mLastNumber);

			// Ring timing starts only for a known number, so missed-call reports need mLastNumber.
			mMissedCallPending = true;
			mRingStartTime = System.currentTimeMillis();
			// No incoming location popup is sent while custom calls are enabled.
			if (!CustomCallManager.getInstance().isCustomCallEnabled() && isShowLocationEnabled()) {
				mRecallDelay = 30000;
				sendShowLocationBroadcast(mLastNumber, false);
			}
		}
	}

	private void handleCallIdle(Context context, Intent intent) {
		// Restores the screening state saved at ringing or off-hook.
		CallScreenSettings.setEnabled(mSavedState);
		handleSpringTravelCall(intent, context);
		removeLocationService(context);
		boolean vibtate = !ConfigManager.getInstance().getConfig().getBoolean("disable_handup_vibrate");
		if (vibtate) {
			if (mVibrator == null) {
				mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
			}
			vibrateWithPattern(mVibrator, mVibratePattern, -1);
		}
		if (mLastNumber == null) {
			Logger.warn(tag, "onIdle|mLastNumber == null !!!!");
		} else {
			if (mMissedCallPending) {
				mMissedCallPending = false;
				// Seconds from ring start to idle, rounded down and at least 1; e.g. 1500 ms gives
				// 1, and 400 ms gives 0, which is raised to 1.
				int missIncomingTime = (int) ((System.currentTimeMillis() - mRingStartTime) / 1000);
				if (missIncomingTime == 0) {
					missIncomingTime = 1;
				}
				Logger.debug(tag, "onIdle|missIncomingTime = ", missIncomingTime);
				PushService.getRegistry().onCallOff(mLastNumber, missIncomingTime);
				mRingStartTime = 0;
			}
		}
	}

	private void handleCallOffHook(Context context, Intent intent) {
		// Screening is saved and switched off here only for calls that did not ring first, since
		// ringing already did it.
		if (!mMissedCallPending) {
			mSavedState = CallScreenSettings.isEnabled();
			CallScreenSettings.setEnabled(false);
		}

		if (mLastNumber == null) {
			Logger.warn(tag, "onOffHook|mLastNumber == null !!!!");
		} else {
			// Answering a ringing call also ends the missed-call timing: the popup is removed and
			// the ring length is reported as on idle.
			if (mMissedCallPending) {
				mMissedCallPending = false;
				removeLocationService(context);
				int missIncomingTime = (int) ((System.currentTimeMillis() - mRingStartTime) / 1000);
				if (missIncomingTime == 0) {
					missIncomingTime = 1;
				}
				Logger.debug(tag, "onOffHook|missIncomingTime = ", missIncomingTime);
				PushService.getRegistry().onCallOff(mLastNumber, missIncomingTime);
				mRingStartTime = 0;
			}
		}
	}

	private void showAddContactDialogIfNeeded(Context context, Intent intent) {
		Logger.debug("callState", "showAddContactDialogIfNeed mLastNumber", mLastNumber);
		// The disable_tip_add_contact config turns the prompt off; otherwise any known last number
		// is passed to the stranger-save service.
		if (ConfigManager.getInstance().getConfig().getBoolean("disable_tip_add_contact")) {
			return;
		}

		if (
mLastNumber != null) {
			Logger.debug("callState", "SaveStrangerCallService Intent");
			CallFloatWindow.startSaveStrangerService(context, mLastNumber);
		}

	}

	public static final void sendShowLocationBroadcast(String number, boolean isIP) {
		Intent showLocationIntent = new Intent("com.tencent.action.SHOW_LOCATION");

		showLocationIntent.putExtra("extra_number", number);
		showLocationIntent.putExtra("extra_isip", isIP);
		Logger.debug("showLocation", "sendShowLocationBroadcast start");
		// Ordered and restricted to holders of the SHOW_LOCATION permission, so a receiver can
		// abort it, as onReceive does.
		AppContext.context.sendOrderedBroadcast(showLocationIntent,
				"com.tencent.permission.SHOW_LOCATION");
		Logger.debug("showLocation", "sendShowLocationBroadcast end");
	}

	private void removeLocationService(Context context) {

		// A removal intent is sent only while LocationShower reports a popup on screen.
		if (LocationShower.isShown()) {
			Intent removeIntent = new Intent();
			removeIntent.setClass(context, PushService.class);
			removeIntent.setAction("com.tencent.qqphonebook.action_remove_location");

			context.startService(removeIntent);
		}
	}

	public static void vibrateWithPattern(Vibrator vibrator, long[] pattern, int repeat) {
		if (vibrator != null) {
			// Simple mode vibrates once for pattern[1] ms and double mode once for twice that;
			// otherwise the full pattern and repeat go to VibrateUtil. Both simple modes need a
			// pattern of at least two elements.
			if (AppConfig.useSimpleVibrate) {
				vibrator.vibrate(pattern[1]);
			} else if (AppConfig.useDoubleVibrate) {
				vibrator.vibrate(pattern[1] * 2);
			} else {
				VibrateUtil.vibratePattern(vibrator, pattern, repeat);
			}
		}
	}

	public void handleSpringTravelCall(Intent intent, Context context) {
		// Acts only when the idle intent carries no incoming number.
		if (TextUtils.isEmpty(getIncomingNumber(intent))) {
			if (springTravelActive) {
				if (!TextUtils.isEmpty(springTravelNum)) {
					// With two SIMs, stored position 0 dials on the GSM slot and any other value,
					// default 1, on the CDMA slot; with one SIM the number is dialed normally.
					boolean isDoubleSim = DualSimManager.getInstance().getSimCount() > 1 && DualSimManager.getInstance().hasMultipleSims();
					if (isDoubleSim) {
						int pos = ConfigManager.getInstance().getPreferences().getInt(
								"SPRING_TRAVEL_CALL_MULTISIMPOS", 1);
						if (pos == 0) {
							PhoneFormatter.callWithSim(context, false, springTravelNum, DualSimManager.getInstance().getSimSlotForType(PhoneType.GSM));
						} else {
							PhoneFormatter.callWithSim(context, false, springTravelNum, DualSimManager.getInstance().getSimSlotForType(PhoneType.CDMA));
						}
					}
					else {
						PhoneFormatter.callNumber(context, false,
								springTravelNum, false);
					}


				} else {
					// With no saved number, or with redial mode off, only the stop control is
					// removed.
					removeStopRecall(context);
				}
			} else {
				removeStopRecall(context);
			}
		}
	}

	/**
	 * Clears redial mode both in memory and in preferences, restoring position 1 and an empty
	 * number, which the TextUtils.isEmpty check in handleOutgoingCall never matches.
	 */
	public static void resetSpringTravel() {
		springTravelActive = false;
		springTravelNum = null;
		ConfigStore cs = ConfigManager.getInstance().getPreferences();
		cs.putInt("SPRING_TRAVEL_CALL_MULTISIMPOS", 1);
		cs.putString("SPRING_TRAVEL_CALL_NUM", "");
	}

	private void showStopRecall(Context context) {

		Intent intent = new Intent();

		intent.setAction("com.tencent.qqphonebook.action_show_stop_recall");
		intent.setClass(context, PushService.class);
		context.startService(intent);
	}

	private void removeStopRecall(Context context) {

		Intent intent = new Intent();
		intent.setAction("com.tencent.qqphonebook.action_remove_stop_recall");
		intent.setClass(context, PushService.class);
		context.startService(intent);
	}
}
