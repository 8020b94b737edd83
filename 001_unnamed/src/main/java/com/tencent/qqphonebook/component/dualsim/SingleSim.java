package com.tencent.qqphonebook.component.dualsim;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.ServiceManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ISms;
import com.android.internal.telephony.ITelephony;

import java.util.ArrayList;

import unnamed.AppGlobals;
import unnamed.DetectorConfig;
import unnamed.DualSimDevice;
import unnamed.PhoneType;

/**
 * The device with one SIM, used when no vendor dual-SIM class is detected: everything goes to
 * slot 0 through the platform's own telephony services, and calls through ACTION_CALL.
 */
public class SingleSim implements DualSimDevice {

	private TelephonyManager telephonyManager() {
		return (TelephonyManager) AppGlobals.context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	@Override
	public DualSimDevice detectSim(Context context, boolean checkContent) {
		return this;
	}

	@Override
	public DetectorConfig[] getDetectorConfigs() {
		return new DetectorConfig[] { new DetectorConfig(this, "SingleSim") };
	}

	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public int getSimCount() {
		return 1;
	}

	@Override
	public int getSimSlotCount() {
		return 1;
	}

	@Override
	public boolean isSimActive(int slot) {
		return slot == 0 && telephonyManager().getSimState() == TelephonyManager.SIM_STATE_READY;
	}

	@Override
	public boolean isMultiSim() {
		return false;
	}

	@Override
	public ArrayList getSimList() {
		ArrayList list = new ArrayList();
		if (isSimActive(0)) {
			list.add(Integer.valueOf(0));
		}
		return list;
	}

	@Override
	public void dial(Context context, String number, int slot) {
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null));
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	@Override
	public int sendMessageParts(int slot, String destinationAddress, String scAddress, ArrayList parts,
			ArrayList sentIntents, ArrayList deliveryIntents) {
		SmsManager.getDefault().sendMultipartTextMessage(destinationAddress, scAddress, parts, sentIntents,
				deliveryIntents);
		return 0;
	}

	@Override
	public ITelephony getTelephony(Context context, int slot) {
		return ITelephony.Stub.asInterface(ServiceManager.getService(Context.TELEPHONY_SERVICE));
	}

	@Override
	public ISms getSmsManager(int slot) {
		return ISms.Stub.asInterface(ServiceManager.getService("isms"));
	}

	@Override
	public int getSlotFromIntent(Intent intent) {
		return 0;
	}

	/** The call state the phone-state broadcast carries, else the telephony's current one. */
	@Override
	public int sendIntent(Context context, Intent intent) {
		String state = intent == null ? null : intent.getStringExtra(TelephonyManager.EXTRA_STATE);
		if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
			return TelephonyManager.CALL_STATE_RINGING;
		}
		if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
			return TelephonyManager.CALL_STATE_OFFHOOK;
		}
		return state != null ? TelephonyManager.CALL_STATE_IDLE : telephonyManager().getCallState();
	}

	@Override
	public String getExtraFromIntent(Intent intent) {
		return null;
	}

	@Override
	public String getNameFromIntent(Intent intent) {
		return null;
	}

	/** The per-SIM column and key names of the vendor providers; one SIM has none. */
	@Override
	public String getDeviceId() {
		return null;
	}

	@Override
	public String getLine1Number() {
		return null;
	}

	@Override
	public String getNetworkOperator() {
		return null;
	}

	@Override
	public String getCountryIso() {
		return null;
	}

	@Override
	public String getCarrierName() {
		return null;
	}

	@Override
	public String getVersionName() {
		return null;
	}

	@Override
	public Uri getDefaultUri() {
		return null;
	}

	@Override
	public Uri getUriForSlot(int slot) {
		return Uri.parse("content://icc/adn");
	}

	@Override
	public int getSimState(int slot) {
		return telephonyManager().getSimState();
	}

	@Override
	public String getSimSerial(int slot) {
		return getSubscriberId(slot);
	}

	@Override
	public String getSubscriberId(int slot) {
		try {
			return telephonyManager().getSubscriberId();
		} catch (SecurityException e) {
			return null;
		}
	}

	@Override
	public String getSimOperator(int slot) {
		return telephonyManager().getSimOperatorName();
	}

	@Override
	public String getSimOperatorName(int slot) {
		return telephonyManager().getSimOperatorName();
	}

	@Override
	public String getSimName(int slot, Context context) {
		return telephonyManager().getSimOperatorName();
	}

	@Override
	public String[] getSimNumbers(int slot) {
		return new String[0];
	}

	@Override
	public String resolveName(String name) {
		return name;
	}

	@Override
	public String normalizeNumber(String number) {
		return number;
	}

	@Override
	public int getSlotForOperator(String operatorName) {
		return 0;
	}

	@Override
	public int getSlotForName(String name) {
		return 0;
	}

	@Override
	public int getIndexByName(String name) {
		return 0;
	}

	@Override
	public PhoneType findRecord(String name) {
		return getRecord(0);
	}

	@Override
	public PhoneType getRecord(int slot) {
		switch (telephonyManager().getPhoneType()) {
		case TelephonyManager.PHONE_TYPE_CDMA:
			return PhoneType.CDMA;
		case TelephonyManager.PHONE_TYPE_GSM:
			return PhoneType.GSM;
		default:
			return PhoneType.UNKNOWN;
		}
	}

	@Override
	public int processRecord(PhoneType phoneType) {
		return 0;
	}

	@Override
	public int saveRecord(PhoneType phoneType) {
		return android.R.color.transparent;
	}

	@Override
	public boolean isDataEnabled(ConnectivityManager connectivityManager, int slot) {
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		return info != null && info.getType() == ConnectivityManager.TYPE_MOBILE && info.isConnected();
	}
}
