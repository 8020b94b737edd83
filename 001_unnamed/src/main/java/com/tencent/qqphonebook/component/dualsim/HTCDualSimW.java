/*
 * Adapts the HTC dual-SIM handling to a variant with different codes. CDMA is "1" and GSM is "5",
 * both as slot codes and as the radio id passed to the hidden SMS methods. On a T528D model, GSM's
 * intent code is "0" instead. Readiness is probed with getIccState indices 1 and 3, which
 * getSimList reports as slots 0 and 1. The phonebook URI for each slot depends on
 * AppConfig.isSimPhonebookFirst. Inherited methods such as getPhoneType and toPhoneType still run
 * from the parent but read the codes reassigned here.
 */
package com.tencent.qqphonebook.component.dualsim;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.internal.telephony.ISms;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.AppContext;
import unnamed.Logger;
import unnamed.PhoneType;

public class HTCDualSimW extends HTCDualSim {

	/**
	 * Set once in the constructor when the model name contains "t528d" in any letter case. It
	 * selects which decoding getExtraFromIntent uses.
	 */
	private boolean isT528d = false;
	private final boolean multiSimSupported = true;

	/**
	 * These assignments run after the parent constructor, so they replace the parent's codes. Slot
	 * names, serials and intent codes all use "1" for CDMA and "5" for GSM.
	 */
	public HTCDualSimW() {
		cdmaSlotValue = "1";
		gsmSlotValue = "5";
		slot0Value = "1";
		slot1Value = "5";
		cdmaValue = "1";
		gsmValue = "5";
		String vendName = AppContext.getModel();
		if (vendName != null && vendName.toLowerCase().indexOf("t528d") > -1) {
			isT528d = true;
			cdmaValue = "1";
			gsmValue = "0";
		}
		getReadySimCount();
	}

	/**
	 * There is no separate phone-type check here. A slot that is neither CDMA nor GSM is logged
	 * and rejected inside each branch, after the reflective method lookup. The radio id is 1 for
	 * CDMA (slot 0) and 5 for GSM (slot 1). The result is 0 on success and -4 on any failure.
	 */
	@Override
	public int sendMessageParts(int simSlotPos, String destinationAddress,
			String scAddress, ArrayList messages, ArrayList sentIntents,
			ArrayList deliveryIntents) {
		Logger.d("htc_tag", "sendMultipartTextMessage");
		ISms iccISms = getSmsManager(simSlotPos);
		if (iccISms == null) {
			return -4;
		}
		
		try {
			if (TextUtils.isEmpty(destinationAddress)) {
				throw new IllegalArgumentException(
						"Invalid destinationAddress");
			}

			if (messages == null || messages.size() < 1) {
				throw new IllegalArgumentException("Invalid message body");
			}

			if (messages.size() > 1) {

				Class iccISmsClass = iccISms.getClass();
				Method sendMultipartTextMethod = iccISmsClass
						.getDeclaredMethod("sendMultipartTextExt", String.class, String.class, List.class,
								List.class, List.class, Bundle.class, int.class);
				sendMultipartTextMethod.setAccessible(true);
				if (getPhoneType(simSlotPos) == PhoneType.CDMA) {
					sendMultipartTextMethod.invoke(iccISms, destinationAddress,
							scAddress, messages, sentIntents, deliveryIntents,
							null, 1);
				} else if (getPhoneType(simSlotPos) == PhoneType.GSM) {
					sendMultipartTextMethod.invoke(iccISms, destinationAddress,
							scAddress, messages, sentIntents, deliveryIntents,
							null, 5);
				} else {
					Logger.error(
							"htc_tag",
							new Object[] { "sendMultipartTextMessage messages.size()>1 simSlotPos : "
									+ simSlotPos });
					throw new IllegalArgumentException("Invalid simSlotPos");
				}
			} else {				
				Class iccISmsClass = iccISms.getClass();
				Method sendTextMethod = iccISmsClass.getDeclaredMethod(
						"sendTextExt", String.class, String.class,
						String.class, PendingIntent.class,
						PendingIntent.class, Bundle.class, int.class);
				sendTextMethod.setAccessible(true);
				PendingIntent sentIntent = null, deliveryIntent = null;
				if (sentIntents != null && sentIntents.size() > 0) {
					sentIntent = (PendingIntent) sentIntents.get(0);
				}
				if (deliveryIntents != null && deliveryIntents.size() > 0) {
					deliveryIntent = (PendingIntent) deliveryIntents.get(0);
				}
				if (getPhoneType(simSlotPos) == PhoneType.CDMA) {
					sendTextMethod.invoke(iccISms, destinationAddress,
							scAddress, messages.get(0), sentIntent,
							deliveryIntent, null, 1);
				} else if (getPhoneType(simSlotPos) == PhoneType.GSM) {
					sendTextMethod.invoke(iccISms, destinationAddress,
							scAddress, messages.get(0), sentIntent,
							deliveryIntent, null, 5);
				} else {
					Logger.error(
							"htc_tag",
							new Object[] { "sendMultipartTextMessage messages.size()<=1 simSlotPos : "
									+ simSlotPos });
					throw new IllegalArgumentException("Invalid simSlotPos");
				}
			}
		} catch (Exception e) {
			Logger.error("htc_tag", new Object[] { e });
			return -4;
		}
		return 0;
	}

	/**
	 * The phone_type extra is added only when more than one SIM is ready: slot 0 sends 1 and slot
	 * 1 sends 2. In that case, any other slot except -1 returns without dialing, since the assert
	 * fires only when assertions are enabled.
	 */
	@Override
	public void dial(Context context, String number, int simSlotPos) {
		Logger.d("htc_tag", (new StringBuilder()).append(
				"HTC dialing! simSlotPos : ").append(simSlotPos).toString());
		Intent in = new Intent("android.intent.action.CALL");
		Uri uri = Uri.fromParts("tel", number, null);
		in.setData(uri);
		if (simSlotPos != -1 && getReadySimCount() > 1) {
			if (simSlotPos == 0) {
				in.putExtra("phone_type", 1);
			} else if (1 == simSlotPos) {
				in.putExtra("phone_type", 2);
			} else {
				assert false : "HTCDualSimW directCall";
				return;
			}
		}
		// 0x10000000 is the value of Intent.FLAG_ACTIVITY_NEW_TASK, the same flag the parent sets
		// by name.
		in.setFlags(0x10000000);
		try {
			context.startActivity(in);
		} catch (Throwable ex) {
			Logger.error("gyz", new Object[] { ex });
		}
		return;
	}

	/**
	 * One MMS key for every slot, replacing the parent's per-slot keys.
	 */
	@Override
	public String getMmsSettingKey(int simSlotPos) {
		return "enableMMS";
	}

	/**
	 * Returns fixed codes rather than a queried state: 0 for slot 0 and 30 for slot 1. Any other
	 * slot gives -1.
	 */
	@Override
	public int getSimState(int simSlotPos) {
		if (simSlotPos == 0) {
			return 0;
		}
		if (simSlotPos == 1) {
			return 30;
		} else {
			return -1;
		}
	}

	/**
	 * Probes getIccState indices 1 and 3, so the count ranges from 0 to 2.
	 */
	@Override
	public int getReadySimCount() {
		int count = 0;
		if (isSimReady(1)) {
			count++;
		}
		if (isSimReady(3)) {
			count++;
		}
		return count;
	}

	/**
	 * Translates ready indices into slots: index 1 adds slot 0 and index 3 adds slot 1. With both
	 * ready the list is [0, 1], the reverse of the parent's order.
	 */
	@Override
	public ArrayList getSimList() {
		ArrayList arraylist = new ArrayList();
		if (isSimReady(1)) {
			arraylist.add(Integer.valueOf(0));
		}
		if (isSimReady(3)) {
			arraylist.add(Integer.valueOf(1));
		}
		return arraylist;
	}

	/**
	 * When isSimPhonebookFirst is set, slot 0 uses the sim phonebook and slot 1 the subsim
	 * phonebook; otherwise the two swap. Any other slot gives null.
	 */
	@Override
	public Uri getUriForSlot(int simSlotPos) {
		if (AppConfig.isSimPhonebookFirst) {
			if (simSlotPos == 0) {
				return Uri.parse("content://icc/sim/phonebook");
			}
			if (simSlotPos == 1) {
				return Uri.parse("content://icc/subsim/phonebook");
			}
		} else {	
			if (simSlotPos == 0) {
				return Uri.parse("content://icc/subsim/phonebook");
			}
			if (simSlotPos == 1) {
				return Uri.parse("content://icc/sim/phonebook");
			}
		}
		return null;
	}

	/**
	 * Unlike the parent, there is no range check here. A failed or absent getIccState call leaves
	 * the result false.
	 */
	@Override
	protected boolean isSimReady(int simSlotPos) {
		boolean simReady = false;
		Object tm = AppContext.appContext
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			Method mGetSimState = tm.getClass().getMethod("getIccState",
					new Class[] { Integer.TYPE });
			if (mGetSimState != null) {
				// The index is passed to getIccState unchanged
				Object simState = mGetSimState.invoke(tm, simSlotPos);
				if (simState != null
						&& (Integer) simState == TelephonyManager.SIM_STATE_READY) {
					simReady = true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return simReady;
	}

	/**
	 * On other models, raw 5 maps to gsmValue and raw 1 to cdmaValue, which with codes "5" and "1"
	 * leaves them unchanged. On T528D, raw 1 becomes gsmValue "0" and raw 2 becomes cdmaValue "1".
	 * Any other value, including the default 0, comes back as its own digits.
	 */
	@Override
	public String getExtraFromIntent(Intent intent) {
		if (intent != null) {
			if (!isT528d) {
				int a = intent.getIntExtra("phone_type", 0);
				String extra = String.valueOf(a);
				if (extra != null) {
					if (extra.equals("5")) {
						extra = gsmValue;
					} else if (extra.equals("1")) {
						extra = cdmaValue;
					}
				}
				return extra;
			} else {
				int extra = intent.getIntExtra("phone_type", 0);
				String simName = String.valueOf(extra);
				if (simName != null) {
					if (simName.equals("1")) {
						simName = gsmValue;
					} else if (simName.equals("2")) {
						simName = cdmaValue;
					}
				}
				return simName;
			}
		} else {
			return null;
		}
	}

	/**
	 * Same mapping as the parent, but it reads this class's codes; for example, slot 1 gives "5",
	 * or "0" on T528D.
	 */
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
	 * Picks one of three fixed labels by comparing against the slot codes "1" and "5". A null
	 * argument throws.
	 */
	@Override
	public String getSimDisplayName(String serialValue) {
		if (serialValue.equals(cdmaSlotValue)) {
			return "\u53611";
		} else if (serialValue.equals(gsmSlotValue)) {
			return "\u53612";
		} else {
			return "\u5361";
		}
	}

	/**
	 * Returns the same three labels, chosen by slot index instead of by code.
	 */
	@Override
	public String getSimOperator(int simSlotPos) {
		if (simSlotPos == 0) {
			return "\u53611";
		} else if (simSlotPos == 1) {
			return "\u53612";
		} else {
			return "\u5361";
		}
	}
	
	/**
	 * Returns one fixed constant for CDMA, another for GSM, and a third for any other type,
	 * including null.
	 */
	@Override
	public int saveRecord(PhoneType phoneType) {
		if(phoneType == PhoneType.CDMA)
			return 0x7f020331;
		if(phoneType == PhoneType.GSM)
			return 0x7f020334;
		return 0x106000d;
	}



}
