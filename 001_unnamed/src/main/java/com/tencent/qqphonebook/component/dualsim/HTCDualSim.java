/*
 * Implements the dual-SIM adapter for a phone with a CDMA slot (0) and a GSM slot (1). It maps
 * slot indices to the string codes, intent extras, radio ids and phonebook URIs that the
 * platform's hidden telephony interfaces use. Slot readiness comes from calling getIccState on the
 * telephony service by reflection, and detectSim accepts the device only when both slots report
 * SIM_STATE_READY. Dialing tags the CALL intent with a phone_type extra, while SMS sending
 * reflectively calls extended methods on the hidden isms binder with a trailing radio id. The
 * codes set in the constructor are protected fields, so a subclass that reassigns them changes
 * every method here that reads them.
 */
package com.tencent.qqphonebook.component.dualsim;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.internal.telephony.ISms;
import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppContext;
import unnamed.DetectorConfig;
import unnamed.DualSimDevice;
import unnamed.HtcSimDetector;
import unnamed.Logger;
import unnamed.PhoneType;
import unnamed.SimInfo;
import unnamed.StringUtils;

public class HTCDualSim extends AbsDaulSim {

	/**
	 * Code scheme: for intent decoding, CDMA is "1" and GSM is "0". As slot names, CDMA is "2" and
	 * GSM is "1". slot0Value "2" and slot1Value "1" are what getSimSerial and getSlotForOperator
	 * compare against.
	 */
	public HTCDualSim() {
		            phoneTypeExtraName = "phone_type";
		            phoneTypeKey = "phone_type";
		            cdmaFormatKey = "is_cdma_format";
		            cdmaValue = "1";
		            gsmValue = "0";
		            cdmaSlotValue = "2";
		            gsmSlotValue = "1";
		            slot1Value = "1";
		            slot0Value = "2";
		            getReadySimCount();
	}
	
	@Override
	protected void init(){
					
	}

	@Override
	public void dial(Context context, String number, int simSlotPos) {
		Logger.d("htc_tag", "HTC dialing! simSlotPos : " + simSlotPos);
		Intent in = new Intent("android.intent.action.CALL");
		Uri uri = Uri.fromParts("tel", number, null);
		in.setData(uri);

		
		// Slot 0 (CDMA) is sent as phone_type 2 and slot 1 (GSM) as 1. -1 or any other slot leaves
		// the extra unset.
		if (simSlotPos != -1)
		{
			if (simSlotPos == 0){
				in.putExtra("phone_type", 2);
			} else if(simSlotPos == 1){
				in.putExtra("phone_type", 1);
			}
		
		}
		// NEW_TASK is required when startActivity is called from a Context that is not an
		// Activity.
		in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// A failure to start the call is only logged, and the caller gets no signal of it.
		try {
			context.startActivity(in);
		} catch (Throwable ex) {
			Logger.error("gyz", new Object[] { ex });
		}
	}

	/**
	 * Returns 0 once the reflective send has been invoked, and -4 when the binder is missing, the
	 * input is invalid or reflection throws. Validation errors are thrown as
	 * IllegalArgumentException only so that they reach the same catch and become -4.
	 */
	@Override
	public int sendMessageParts(int simSlotPos, String destinationAddress, String scAddress,
			ArrayList messages, ArrayList sentIntents, ArrayList deliveryIntents) {
		Logger.d("htc_tag", "sendMultipartTextMessage");
		ISms iccISms = getSmsManager(simSlotPos);
		if (iccISms == null) {
			return -4;
		}


		try {
			
			if (TextUtils.isEmpty(destinationAddress)) {
				throw new IllegalArgumentException("Invalid destinationAddress");
			}
			
			if (messages == null || messages.size() < 1) {
				throw new IllegalArgumentException("Invalid message body");
			}
			
			// Only slots 0 and 1 map to CDMA or GSM, so for example slot 2 (UNKNOWN) is rejected
			// here.
			if (getPhoneType(simSlotPos) != PhoneType.CDMA && getPhoneType(simSlotPos) != PhoneType.GSM) {
				throw new IllegalArgumentException("Invalid simSlotPos");
			}
			
			// Several parts go through sendMultipartTextExt with the whole lists. A single part
			// goes through sendTextExt with only the first element of each list.
			if (messages.size() > 1) {
				
				Class iccISmsClass = iccISms.getClass();
				Method sendMultipartTextMethod = iccISmsClass.getDeclaredMethod("sendMultipartTextExt", String.class, 
						String.class, List.class, List.class, List.class, Bundle.class, int.class);
				
				// getDeclaredMethod finds only methods declared on the binder's concrete class,
				// and setAccessible allows invoking them even if they are not public.
				sendMultipartTextMethod.setAccessible(true);
				// The trailing int selects the radio: 2 for CDMA, 1 for GSM. Any other slot is
				// rejected above and ends as -4.
				if (getPhoneType(simSlotPos) == PhoneType.CDMA) {
					sendMultipartTextMethod.invoke(iccISms, destinationAddress,scAddress, messages,
							sentIntents, deliveryIntents, null, 2);
				} else if(getPhoneType(simSlotPos) == PhoneType.GSM){
					sendMultipartTextMethod.invoke(iccISms, destinationAddress,
							scAddress, messages, sentIntents, deliveryIntents, null, 1);
				}
			} else {
					Class iccISmsClass = iccISms.getClass();
					
					Method sendTextMethod = iccISmsClass.getDeclaredMethod("sendTextExt", String.class, String.class, String.class,
							PendingIntent.class, PendingIntent.class, Bundle.class, int.class);
					sendTextMethod.setAccessible(true);
					
					PendingIntent sentIntent = null, deliveryIntent = null;
					
					// A null or empty intent list becomes a null PendingIntent rather than an
					// index error.
					if (sentIntents != null && sentIntents.size() > 0) {
						sentIntent = (PendingIntent) sentIntents.get(0);
					}
					
					if (deliveryIntents != null && deliveryIntents.size() > 0) {
						deliveryIntent = (PendingIntent) deliveryIntents.get(0);
					}
					
					if (getPhoneType(simSlotPos) == PhoneType.CDMA) {
						sendTextMethod.invoke(iccISms, destinationAddress,scAddress, messages.get(0),
								sentIntent, deliveryIntent, null, 2);
					} else if(getPhoneType(simSlotPos) == PhoneType.GSM){
						sendTextMethod.invoke(iccISms, destinationAddress,
								scAddress, messages.get(0), sentIntent, deliveryIntent, null, 1);
					}
			}
			
		} catch (Exception e) {
			Logger.error("gyz", new Object[] { e });
			return -4;
		}
		return 0;
	}


	/**
	 * Translates the raw phone_type int into this class's codes: 1 becomes gsmValue "0", 2 becomes
	 * cdmaValue "1", and any other value is returned as its own digits. A missing extra defaults
	 * to 0, giving "0", which toPhoneType reads as GSM.
	 */
	@Override
	public String getExtraFromIntent(Intent intent) {
		if (intent != null) {
			String extra;
			int a = intent.getIntExtra("phone_type", 0);		
			extra = String.valueOf(a);
			if(extra != null){
				if(extra.equals("1")){
					extra = gsmValue;
				} else if (extra.equals("2")){
					extra = cdmaValue;
				}
			}			
			return extra;	
		}
		return null;
	}

	/**
	 * Returns the raw phone_type digits without translation, or "0" when the extra is absent.
	 */
	@Override
	public String getNameFromIntent(Intent intent) {
		if (intent != null) {			
			int a = intent.getIntExtra("phone_type", 0);		
			return String.valueOf(a);		
		}
		return null;
	}

	@Override
	public String getPhoneTypeKey() {
		return "phone_type";
	}

	/**
	 * Reverses the intent codes. Unknown or null input gives null, not UNKNOWN.
	 */
	@Override
	public PhoneType toPhoneType(String extra) {
		if(extra != null){
			if (gsmValue.equals(extra))
				return PhoneType.GSM;
			else if (cdmaValue.equals(extra))
				return PhoneType.CDMA;
		}
		return null;
	}

	/**
	 * Only the first character is compared. With these codes, "1…" gives slot 0 and "0…" gives
	 * slot 1, blank input gives -2 and any other text gives -1.
	 */
	@Override
	public int getIndexByName(String simName) {
		if(StringUtils.isBlank(simName)){
			return -2;
		}
		char firstChar = simName.charAt(0);
		if (firstChar == cdmaValue.charAt(0))
			return 0;
		if (firstChar == gsmValue.charAt(0))
			return 1;
		return -1;
	}
	
	/**
	 * simSlotPos is ignored: both slots share one isms binder, and the radio is chosen by the
	 * trailing int in sendMessageParts. Any reflection failure yields null, which sendMessageParts
	 * turns into -4.
	 */
	@Override
	public ISms getSmsManager(int simSlotPos) {
		ISms iccISms = null;
		try {
			// The hidden "isms" service is looked up through ServiceManager by reflection
			Class serviceManagerClass = Class.forName("android.os.ServiceManager");
			Method getServiceMethod = serviceManagerClass.getMethod("getService", String.class);
			IBinder b = (IBinder) getServiceMethod.invoke(null, "isms");
			iccISms = ISms.Stub.asInterface(b);
		} catch (Throwable e) {	
			Logger.error("MicroMsg", new Object[] { e });
			e.printStackTrace();
		}
			
		return iccISms;
	}
	
	/**
	 * The slot layout is fixed: slot 0 is CDMA and slot 1 is GSM.
	 */
	@Override
	public PhoneType getPhoneType(int simSlotPos){
		if(simSlotPos == 1){
			return PhoneType.GSM;
		} else if (simSlotPos == 0) {
			return PhoneType.CDMA;
		} else {
			return PhoneType.UNKNOWN;
		}
	}

	@Override
	public String getValueForSlot(int simSlotPos) {
		switch (simSlotPos) {
		case 0:
			return cdmaValue;
		case 1:
			return gsmValue;
		default:
			return null;
		}
	}

	/**
	 * Returns the slot's code rather than a card serial: "2" for slot 0 and "1" for slot 1.
	 */
	@Override
	public String getSimSerial(int simSlotPos) {
		switch (simSlotPos) {
		case 0:
			return slot0Value;
		case 1:
			return slot1Value;
		default:
			return null;
		}
	}
	
	/**
	 * The result ranges from 0 to 2. Each call queries the telephony service twice, so detectSim
	 * sees the current state.
	 */
	@Override
	public int getReadySimCount() {
		int count = 0;
		if (isSimReady(1)) {
			count++;
		}

		if (isSimReady(0)) {
			count++;
		}
		return count;
	}
	
	/**
	 * A slot other than 0 or 1 is logged and returns false, because the assert fires only when
	 * assertions are enabled and neither getIccState call runs. A telephony service without
	 * getIccState makes getMethod throw; the exception is caught, so the result is false.
	 */
	protected boolean isSimReady(int simSlotPos) {
		boolean simReady = false;
		if (simSlotPos != 1 && simSlotPos != 0){
			Logger.d("htc_tag", "pos != simSlotPosGsm && pos != simSlotPosCdma");
			assert (false);
		}
		
		Object tm = AppContext.appContext.getSystemService(Context.TELEPHONY_SERVICE);

		try {
			Method mGetSimState = tm.getClass().getMethod("getIccState", int.class);
			if (mGetSimState != null)
			{
				Object simState = null;
				// Slot 0 (CDMA) is queried as 2, slot 1 (GSM) as 1
				if(simSlotPos == 0){
					simState = mGetSimState.invoke(tm, 2);
				}else if (simSlotPos == 1)
				{
					simState = mGetSimState.invoke(tm, 1);
				}
				if(simState != null && (Integer)simState == TelephonyManager.SIM_STATE_READY){
					simReady = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return simReady;
	}

	
	
	/**
	 * Lists the ready slot indices with slot 1 first, so with both SIMs ready the list is [1, 0].
	 */
	@Override
	public ArrayList getSimList() {		
		ArrayList simList = new ArrayList();		
		if (isSimReady(1)){
		              simList.add(Integer.valueOf(1));
		}
		if (isSimReady(0)){
		              simList.add(Integer.valueOf(0));
		}	
		return simList;
	}
	
	/**
	 * Matches whole names against the slot codes: "2" is slot 0, "1" is slot 1, anything else
	 * gives -1. A null name throws.
	 */
	@Override
	public int getSlotForName(String simName) {
		if(simName.equals(cdmaSlotValue)){
			return 0;
		} else if(simName.equals(gsmSlotValue)) {
			return 1;
		}
		return -1;
	}

	/**
	 * Returns this adapter only when exactly two SIMs are ready. context and isCarriers are not
	 * used.
	 */
	@Override
	public DualSimDevice detectSim(Context context, boolean isCarriers) {
		Logger.d("htc_tag", "HTCDualSim detecting");
		if (getReadySimCount() == 2) {
			Logger.d("htc_tag", "HTCDualSim detect return this");
			return this;
		} else {
			Logger.d("htc_tag", "HTCDualSim detect return null");
			return null;
		}
	}
	
	/**
	 * Supplies a single config pairing an HtcSimDetector with a label read from the app's string
	 * resources.
	 */
	@Override
	public DetectorConfig[] getDetectorConfigs()
	{
		Logger.d("htc_tag", "getAvailableModels()");
		
		
		DetectorConfig[] detectorConfig = new DetectorConfig[] {
	    			
	
	    			new DetectorConfig(new HtcSimDetector(), AppContext.appContext.getString(2131165973)),
	    			
	    	};
		return detectorConfig;
	}
	
	/**
	 * Maps CDMA to slot 0, GSM to slot 1 and any other type to -1. A null argument throws from the
	 * enum switch.
	 */
	@Override
	public int processRecord(PhoneType carrierName) {
		switch (carrierName) {
		case CDMA:
			return 0;
		case GSM:
			return 1;		
		default:
			return -1;		
		}
	}
	
	@Override
	public ITelephony getTelephony(Context context, int simSlotPos) {
		return null;
	}
	
	/**
	 * Maps the "IDLE", "RINGING" and "OFFHOOK" values of the state extra to TelephonyManager call
	 * states; unmatched text gives -1. The extra must be present, since equals is called on it.
	 */
	@Override
	public int getCallState(Context context, Intent intent) {
		String state = intent.getStringExtra("state");		
		
		if(state.equals("IDLE")){
			return TelephonyManager.CALL_STATE_IDLE;
		} else if(state.equals("RINGING")){
			return TelephonyManager.CALL_STATE_RINGING;
		} else if(state.equals("OFFHOOK")){
			return TelephonyManager.CALL_STATE_OFFHOOK;
		}
		return -1;
	}
	
	@Override
	public Uri getDefaultUri() {
		return null;
	}
	
	@Override
	public String getCarrierName() {
		return null;
	}
	
	@Override
	public String getMmsSettingKey(int simSlotPos) {
		if(simSlotPos == 0){
			return "enableCDMAMMS";
		} else if(simSlotPos == 1){
			return "enableGSMMMS";
		}
		return null;
	}
	
	/**
	 * Returns both MMS keys whatever the slot.
	 */
	@Override
	public String[] getMmsKeys(int simSlotPos) {
		return new String[] { "enableCDMAMMS", "enableGSMMMS" };
	}
	
	/**
	 * The slot is ignored, so both slots return the same subscriber id.
	 */
	@Override
	public String getSimName(int simSlotPos, Context context) {
		return SimInfo.getSubscriberId(context);
	}
	
	@Override
	public String getCountryIso() {		
		return null;
	}
	
	/**
	 * Always reports slot 0, whatever the intent holds.
	 */
	@Override
	public int getSlotFromIntent(Intent intent) {
		return 0;
	}
	
	/**
	 * Slot 0 reads the icc provider's ruim phonebook and slot 1 its sim phonebook. Any other slot
	 * gives null.
	 */
	@Override
	public Uri getUriForSlot(int simSlotPos) {
		if(simSlotPos == 0){
			return Uri.parse("content://icc/ruim/phonebook");
		} else if(simSlotPos == 1){
			return Uri.parse("content://icc/sim/phonebook");
		}		
		return null;
	}

	/**
	 * Compares against the slot codes: "1" gives slot 1, "2" gives slot 0, anything else gives -1.
	 * A null name throws.
	 */
	@Override
	public int getSlotForOperator(String CurrentOperatorName) {
		if(CurrentOperatorName.equals(slot1Value)){
			return 1;
		} else if(CurrentOperatorName.equals(slot0Value)){
			return 0;
		}
		return -1;
	}
	
	/**
	 * When the platform reports network info for the slot's own type, its availability is
	 * returned. Otherwise, and for any other slot, the parent decides.
	 */
	@Override
	public boolean isDataEnabled(ConnectivityManager cm, int simSlotPos) {
		// 27 and 29 are the device-specific network types of slot 0 and slot 1
		if (simSlotPos == 0) {
			NetworkInfo mNetworkMobileCdma = cm.getNetworkInfo(27);
			if (mNetworkMobileCdma != null) {
				return mNetworkMobileCdma.isAvailable();
			}
		} else if (simSlotPos == 1) {
			NetworkInfo mNetworkMobileCdma = cm.getNetworkInfo(29);
			if (mNetworkMobileCdma != null) {
				return mNetworkMobileCdma.isAvailable();
			}
		}

		return super.isDataEnabled(cm, simSlotPos);
	}

}
