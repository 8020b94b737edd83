/*
 * Implements the dual-SIM contract of AbsDaulSim for one device family by mapping slot indexes 0
 * and 1 to fixed column values, phone types, ICC contact URIs and labels. It reaches hidden
 * telephony and SMS services through reflection and ServiceManager. detectSim checks that both
 * binders resolve, optionally probes SMS support, and rejects one model. Per-slot SIM state,
 * subscriber id, call state and multipart sending use hidden int-taking overloads, and their
 * failures turn into null, 0, false or -4. The values init stores are what getSlotForName compares
 * against and getSubscriberId returns.
 */
package com.tencent.qqphonebook.component.dualsim;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ISms;
import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.AppContext;
import unnamed.ConvertUtil;
import unnamed.DualSimDevice;
import unnamed.Logger;
import unnamed.MsgUtil;
import unnamed.PhoneType;
import unnamed.SearchException;
import android.os.ServiceManager;
import unnamed.SimCardUtils;
import unnamed.PhoneFormatter;

public class KTouchDualSim extends AbsDaulSim {
	
	@Override
	protected void init() {
		// smsAddress and simTag both become "sub_id", the same extra key getNameFromIntent reads.
		this.smsAddress = "sub_id";
		// getSlotForName matches callLogBody "0" to slot 0 and callLogDate "2" to slot 1, so a
		// call-log value of "2" means the second slot.
		this.callLogBody = "0";
		this.callLogDate = "2";
		// getSubscriberId returns smsDate "0" for slot 0 and smsBody "1" for slot 1.
		this.smsBody = "1";
		this.smsDate = "0";
		this.simTag = this.smsAddress;
	}

	@Override
	public String normalizeNumber(String s) {
		// Only "1" maps to the second label; null or any other string yields the first.
		if ((s != null) && ("1".equals(s))) {
			return "\u53612";
		} else {
			return "\u53611";
		}
	}

	@Override
	public String getSimOperator(int i) {
		// Any value other than 1, including -1, yields the first label.
		if (-1 == i || 1 != i) {
			return "\u53611";
		}
		return "\u53612";
	}

	@Override
	public int saveRecord(PhoneType phoneType) {
		// Any type other than CDMA or GSM falls back to the platform transparent color id.
		if (phoneType == PhoneType.CDMA)
			return 2130838321;
		if (phoneType == PhoneType.GSM)
			return 2130838324;
		return android.R.color.transparent;
	}

	@Override
	public DualSimDevice detectSim(Context context, boolean checkContent) throws SearchException {
		// Neither lookup uses the slot argument here, so this only checks that the telephony and
		// "isms" binders resolve.
		boolean supported = (getTelephony(context, 1) != null) && (getSmsManager(1) != null);
		if ((supported) && (checkContent)) {
			supported = detectSmsSupport(context);
			if (supported) {
				supported = detectCallLog(context);
			}
		}
		String model = AppContext.getModel();
		// This is a case-insensitive substring test, so a model such as "X-W806+" disables support
		// even when every probe passed.
		if ((model != null) && (model.toLowerCase().indexOf("w806+") > -1)) {
			supported = false;
		}
		if (supported) {
			return this;
		}
		return null;
	}

	@Override
	protected boolean detectCallLog(Context context) {
		// Call-log probing always passes on this device.
		return true;
	}

	@Override
	public void dial(Context context, String message, int index) {
		Intent intent = new Intent("android.intent.action.CALL");
		intent.setData(Uri.fromParts("tel", message, null));
	
		SimCardUtils.markDualSim(intent);
	
		// Only 0 and 1 add the "numbertype" extra; -1 and any other index send the intent without
		// a slot choice.
		if (index != -1) {
			if (index == 0) {
				intent.putExtra("numbertype", 0);
			} else if (1 == index) {
				intent.putExtra("numbertype", 1);
			}
		}
		// FLAG_ACTIVITY_NEW_TASK is needed when the context may not be an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
		} catch (Throwable t) {
			// Launch failures are logged and swallowed, so the caller gets no signal that the call
			// did not start.
			Logger.error("gyz", new Object[] { t });
		}
	}

	@Override
	public String getCountryIso() {
		return null;
	}
	
	@Override
	public String getSimName(int i, Context context) {
		// Slot 0 and -1 use the default subscriber id, and slot 1 uses the hidden
		// getSubscriberId(int) overload.
		if (-1 == i || 0 == i) {
			return PhoneFormatter.getSubscriberId(context);
		}
		if (i == 1) {
			TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			try {
	            Method getSubId = tel.getClass().getDeclaredMethod("getSubscriberId", int.class);
	            if (getSubId != null) {
	                getSubId.setAccessible(true);
	                return (String) getSubId.invoke(tel, 1);
	            }
			} catch (Exception e) {
            	// If the overload cannot be found or invoked, the result is null.
            	e.printStackTrace();
	        }
			return null;
		}
		return null;
	}

	@Override
	public ISms getSmsManager(int i) {
		// The slot argument is unused, so both slots get the same "isms" binder, or null if the
		// reflective lookup throws.
		ISms sms = null;
		{
			try {
				Class<?> sServiceManager = Class.forName("android.os.ServiceManager");
				// get service
				Method getService = sServiceManager.getMethod("getService", String.class);
				// get sms service
				IBinder binder = (IBinder) getService.invoke(null,  "isms");
				sms = ISms.Stub.asInterface(binder);
			} catch (Throwable e) {
				Logger.error("MicroMsg", new Object[] { e });
				e.printStackTrace();
			}
		}
		return sms;
	}

	@Override
	public ITelephony getTelephony(Context context, int i) {
		// Unlike getSmsManager this calls ServiceManager directly, and it also ignores the slot.
		IBinder service = ServiceManager.getService(Context.TELEPHONY_SERVICE);
		return ITelephony.Stub.asInterface(service);
	}

	@Override
	public String getSimSerial(int i) {
		String serial = null;
		// simKey and simSlotKey are inherited fields, and any index other than 0 or 1 gives null.
		switch (i) {
		case 0:
			serial = simKey;
			break;
		case 1:
			serial = simSlotKey;
			break;
		default:
			break;
		}
		return serial;
	}

	@Override
	public String getSimOperatorName(int i) {
		// Slot 0 gets the CDMA key and slot 1 the GSM key, matching the types getRecord assigns.
		if (i == 0) {
			return "enableCDMAMMS";
		}
		if (i == 1) {
			return "enableGSMMMS";
		}
		return null;
	}

	@Override
	public String getNameFromIntent(Intent intent) {
		SimCardUtils.markDualSim(intent);
	
		int sub_id = 0;
		if (intent != null) {
			// A null intent or a missing extra gives slot 0, so the result is "0" or the stored id
			// as text.
			sub_id = intent.getIntExtra("sub_id", 0);
		}
		return String.valueOf(sub_id);

	}

	@Override
	public int sendIntent(Context context, Intent intent) {
		int state = 0;
		if (intent == null || intent.getExtras() == null) {
			return 0;
		}
		// The slot comes from the upper-case "NUMBERTYPE" key, not the "numbertype" key that dial
		// writes. The result is the hidden getCallState(int) value, or 0 when extras are missing
		// or reflection fails.
		int sub_id = intent.getIntExtra("NUMBERTYPE", 0);
		TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		try {
            Method getSubId = tel.getClass().getDeclaredMethod("getCallState", int.class);
            if (getSubId != null) {
                getSubId.setAccessible(true);
                state = (Integer) getSubId.invoke(tel, sub_id);
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
		return state;
	}

	@Override
	public PhoneType getRecord(int slot) {
		if (slot == 1) {
			return PhoneType.GSM;
		} else if (slot == 0) {
			return PhoneType.CDMA;
		}
		return PhoneType.UNKNOWN;
	}

	@Override
	public PhoneType findRecord(String str) {
		PhoneType phoneType = PhoneType.CDMA;
		if ((str != null) && ("1".equals(str))) {
			phoneType = PhoneType.GSM;
		}
		return phoneType;
	}

	@Override
	public Uri getUriForSlot(int slot) {
		Uri uri = null;
		if (slot == 0) {
			// Slot 0 uses the standard ICC ADN table, and every other value, including -1, uses
			// the second-subscription table.
			uri = Uri.parse("content://icc/adn");
		} else {
			uri = Uri.parse("content://icc/adn_sub2");
		}
		return uri;
	}

	@Override
	public int getSlotForName(String name) {
		// name must not be null, because equals is called on it; for example "2" gives 1.
		if (name.equals(callLogBody)) {
			return 0;
		}
		if (name.equals(callLogDate)) {
			return 1;
		}
		return -1;
	}

	@Override
	public int getSlotFromIntent(Intent intent) {
		// Unlike sendIntent, there is no null check on the intent here, and a missing extra gives
		// 0.
		return intent.getIntExtra("NUMBERTYPE", 0);
	}

	@Override
	public int getSlotForOperator(String name) {
		return getIndexByName(name);
	}

	@Override
	public int getIndexByName(String name) {
		return ConvertUtil.parseInt(name);
	}

	@Override
	public String getSubscriberId(int i) {
		// This returns the column values set in init rather than a SIM identity, and "UNKNOWN" for
		// other slots.
		if (i == 0) {
			return smsDate;
		} else if (i == 1) {
			return smsBody;
		}
		return "UNKNOWN";
	}

	@Override
	public String getCarrierName() {
		return null;
	}

	@Override
	public Uri getDefaultUri() {
		return null;
	}

	@Override
	public String getExtraFromIntent(Intent intent) {
		return getNameFromIntent(intent);
	}

	public boolean isSimReady(int id) {
		// -1 stays if reflection fails, which counts as not ready.
		int state = -1;
		Context context = AppContext.context;
		try {
			Class<?> tel = Class.forName("android.telephony.TelephonyManager");
			if (tel != null) {
				// A fresh TelephonyManager is built through its public Context constructor, and
				// the hidden getSimState(int) is invoked on that instance.
				Constructor<?> cons = tel.getConstructor(Context.class);
				Object telephonyManager = cons.newInstance(context);
				Method getSimStateMethod = tel.getDeclaredMethod("getSimState",int.class);
				if (getSimStateMethod != null) {
					getSimStateMethod.setAccessible(true);
					state = (Integer) getSimStateMethod.invoke(telephonyManager, id);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Only a state of 5 counts as ready; -1 and every other state return false.
		if (5 == state) {
			return true;

		}
		return false;

	}
	
	@Override
	public int sendMessageParts(
			int id,
			String number,
			String content,
			ArrayList parts,
			ArrayList sentIntents,
			ArrayList deliveryIntents) {
		int ret = 0;
		SmsManager sms = SmsManager.getDefault();

		SimCardUtils.preload(sms.getClass());
		try {
			// hidden overload that takes the SIM id as last argument
			Method method = SmsManager.class.getDeclaredMethod(
					"sendMultipartTextMessage", String.class, String.class,
					ArrayList.class, ArrayList.class, ArrayList.class,
					int.class);
			// -4 is the failure code here and in the catch below; 0 means the invoke returned
			// without throwing.
			if (method == null) {
				return -4;
			}

			method.setAccessible(true);
			// The service center comes from MsgUtil and the slot id is the trailing int. content
			// is not passed on, only the already split parts.
			method.invoke(sms, number, MsgUtil.getServiceCenter(true), parts,
					sentIntents, deliveryIntents, id);
		} catch (Exception e) {
			Logger.error("dual_sim", new Object[] { e });
			ret = -4;
		}
		return ret;
	}
	
	@Override
	public int getSimSlotCount() {
		int simCardCount = 0;
		// Only slots 0 and 1 are probed; if only slot 1 is ready, the count is 1.
		for (int m = 0; m < 2; m++) {
			if (isSimReady(m)) {
				simCardCount++;
			}
		}
		return simCardCount;
	}
	
	@Override
	public ArrayList<Integer> getSimList() {
		ArrayList<Integer> simList = new ArrayList<Integer>();
		// This uses the same probe as getSimSlotCount but returns the ready indexes, e.g. [1] when
		// only the second slot is ready.
		for (int m = 0; m < 2; m++) {
			if (isSimReady(m)) {
				simList.add(m);
			}
		}
		return simList;
	}
}
