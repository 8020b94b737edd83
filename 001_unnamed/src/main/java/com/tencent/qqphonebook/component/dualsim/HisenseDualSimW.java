/*
 * Adapts dual-SIM operations for one handset family as a subclass of AbsDaulSim. init fills
 * inherited column-name fields, and the mapping methods translate between slot indexes, stored
 * column values, card labels and phone types. Per-slot SIM state, subscriber id and call state
 * come from slot-taking TelephonyManager methods reached by reflection, and SMS goes through a
 * reflective SmsManager overload that takes the slot as its last argument. getSimList ties these
 * together: it keeps a slot only when a subscriber id, a telephony binder, the radio and a ready
 * SIM are all present.
 */
package com.tencent.qqphonebook.component.dualsim;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.android.internal.telephony.ISms;
import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.AppContext;
import unnamed.ConvertUtil;
import unnamed.Logger;
import unnamed.SimCardUtils;
import unnamed.SimInfo;
import unnamed.PhoneType;
import unnamed.ServiceHelper;

public class HisenseDualSimW extends AbsDaulSim{

	/**
	 * simTag ends up equal to smsAddress ("sub_id"). smsDate and smsBody hold the slot values "0"
	 * and "1" that getSimSlotName returns, not date or body columns.
	 */
	@Override
	protected void init() {
		callLogAddress = "subtype"; //此为查询分类为HisenseDualSimW的手机的query到的数据的卡名的地址
		smsAddress = "sub_id";
		smsDate = "0";
		smsBody = "1";
		simTag = smsAddress;
	}

	/**
	 * A null or empty number does nothing. A simPosition of -1 dials with no slot extra. Any other
	 * value is stored under both "Subscription" and "subscription", so a receiver reading either
	 * spelling finds it. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the call. Start
	 * failures are caught and never rethrown.
	 */
	@Override
	public void dial(Context context, String number, int simPosition) {
		Intent intent = new Intent("android.intent.action.CALL");  
        if (!TextUtils.isEmpty(number)) {
            if (simPosition == -1) {
                intent.setData(Uri.fromParts("tel", number, null));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                  context.startActivity(intent);  
                } catch (Throwable localException) {
                  Logger.exception("tom", new Object[] { localException });
                }
            } else {
                intent.setData(Uri.fromParts("tel", number, null));
                intent.putExtra("Subscription", simPosition);
                intent.putExtra("subscription", simPosition);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try
                {
                    context.startActivity(intent);
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                }
            }
        }
	}

	/**
	 * Returns the usable slot indexes as boxed Integers in ascending order. For example, with
	 * getSimCount() of 2, slot 0 having no subscriber id and slot 1 ready with its radio on, the
	 * result is [1].
	 */
	@Override
	public ArrayList getSimList() {
		 int simCount = getSimCount();
         int availableSim = 0;
         ArrayList simList = new ArrayList();
         for (int i = 0; i < simCount; i++) {
        	 if ( getSubscriberIdForSlot(i, AppContext.appContext) != null) {

             ITelephony telephony = getTelephony(AppContext.appContext, i);
	             if (telephony != null) {
	                 try {
	                     // The check short-circuits, so checkSimState runs only when the radio is
	                     // on. An exception here skips the slot instead of failing the whole list.
	                     if (!telephony.isRadioOn(AppContext.context.getPackageName()) ||
	                    		 !checkSimState(i)) {
	                         continue;
	                     }
	                 } catch (Exception e) {
	                     continue;
	                 }
	                 simList.add(i);
	                 availableSim++;
	             }
        	}
         }
         return simList;
	}
	
	/**
	 * Builds a TelephonyManager through its Context constructor and invokes the int-taking
	 * getSimState on it. The result is true only for SIM_STATE_READY. A missing constructor or
	 * method, or any thrown exception, leaves it false.
	 */
	public boolean checkSimState(int i) {
		Class<?> localClass = null;
		boolean f =false;
        try {
        	Context context = AppContext.appContext;
            localClass = Class.forName("android.telephony.TelephonyManager");
            if(localClass == null){
            	return  f;
            }else{
	            // get constructor
	            Constructor<?> constructor = localClass.getConstructor(new Class[] { Context.class });
	            // create a instance
	            Object obj = constructor.newInstance(new Object[] { context });
	            
	            Method method = localClass.getDeclaredMethod("getSimState", int.class);
	            if(method != null){//GET SIM STATE
	            	method.setAccessible(true);
	            	Integer simState = (Integer) method.invoke(obj, i);
	            	// If the reflective call returns null, unboxing throws and the catch turns
	            	// that into false.
	            	if (TelephonyManager.SIM_STATE_READY == simState.intValue()) {
						f = true;
					}
	            }
            }
		} catch (Exception e) {
            // any reflection failure counts as not ready
        }
        return f;
	}

	/**
	 * Both arguments are ignored, so every slot gets the same "phone" binder. The AIDL asInterface
	 * returns null for a null binder, and getSimList then skips the slot.
	 */
	@Override
	public ITelephony getTelephony(Context context, int simPosition) {
		IBinder iBinder = ServiceHelper.getService("phone");
		return ITelephony.Stub.asInterface(iBinder); 
	}

	/**
	 * simPosition is ignored. The single "isms" binder is fetched through reflection on
	 * ServiceManager, and any failure is logged and yields null.
	 */
	@Override
	public ISms getSms(int simPosition) {
		ISms iSms = null;
		try {
            Class<?> clazz = Class.forName("android.os.ServiceManager");
            Method getService = clazz.getMethod("getService", String.class);
            IBinder binder = (IBinder) getService.invoke(null, "isms");
            iSms = ISms.Stub.asInterface(binder);
        } catch (Throwable t) {
        	Logger.exception("MicroMsg", new Object[] { t });
        }
		return iSms;
	}

	/**
	 * The slot comes from the "SUBSCRIPTION" extra, defaulting to 0. The result stays 0, which
	 * equals CALL_STATE_IDLE, when the intent or its extras are null or when reflection throws.
	 */
	@Override
	public int getCallState(Context context, Intent intent) {
		int state = 0;
        if (intent != null && intent.getExtras() != null) {
            int subscription = intent.getIntExtra("SUBSCRIPTION", 0);

            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                // getDeclaredMethod searches only the runtime class of the service object, not its
                // superclasses.
                Method telephonyClass = telephonyManager.getClass().getDeclaredMethod("getCallState", int.class);
                if (telephonyClass != null) {
                    telephonyClass.setAccessible(true);
                    state = (Integer) telephonyClass.invoke(telephonyManager, subscription);
                    Logger.d("dual_sim", "phoneState=", state);
                } else {
                    state = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return state;
	}

	@Override
	public Uri getCallLogUri() {
		return null;
	}

	@Override
	public String getSimKeyName() {
		return null;
	}

	/**
	 * Slot 0 returns smsDate ("0") and slot 1 returns smsBody ("1"). Any other position gives
	 * "UNKNOWN".
	 */
	@Override
	public String getSimSlotName(int simPosition) {
		String slotName = "UNKNOWN";
        switch (simPosition) {
            case 0:
                slotName = smsDate;
                break;
            case 1:
                slotName = smsBody;
                break;
            default:
                break;
        }
        return slotName;
	}

	@Override
	public int parseSimIndex(String raw) {
		return ConvertUtil.parseInt(raw);
	}

	/**
	 * Shares the same ConvertUtil parsing as parseSimIndex.
	 */
	@Override
	public int toSimIndex(String msg) {
		return parseSimIndex(msg);
	}

	@Override
	public boolean isMultiSim() {
		return false;
	}

	/**
	 * Compares against callLogDate (key 1) and callLogBody (key 0), inherited fields that this
	 * init leaves unchanged. Any other value gives -1. A null simName throws on equals.
	 */
	@Override
	public int mapSimKey(String simName) {
		int simKey = -1;
        if (simName.equals(callLogDate)) {
            simKey = 1;
        } else if (simName.equals(callLogBody)) {
            simKey = 0;
        }
        return simKey;
	}

	/**
	 * Fixed mapping: slot 0 is CDMA, slot 1 is GSM, and every other id is UNKNOWN.
	 */
	@Override
	public PhoneType getPhoneType(int slotId) {
		PhoneType phoneType = PhoneType.UNKNOWN;
        if (slotId == 1) {
        	phoneType = PhoneType.GSM;
        } else if (slotId == 0) {
        	phoneType = PhoneType.CDMA;
        }
        return phoneType;
	}

	@Override
	public String getMmsSetting(int slotId) {
		return "enableMMS";
	}

	/**
	 * Lines up with mapSimKey. The callLogBody value (key 0) is labelled "卡1" and the callLogDate
	 * value (key 1) is "卡2". Anything else gives "卡", and a null val throws.
	 */
	@Override
    public String getSimName(String val) {	
		String name = "卡";
        if(val.equals(callLogBody))
        	name = "卡1";
        else if(val.equals(callLogDate))
        	name = "卡2";
       return name;
    }

	/**
	 * Index -1 and index 0 both read the default subscriber through SimInfo. Index 1 calls the
	 * int-taking getSubscriberId with a literal 1. Other indexes, and any reflection failure,
	 * return null.
	 */
	@Override
	public String getSubscriberIdForSlot(int idx, Context context) {
		String subscriberId = null;
        if (idx == -1 || idx == 0) {
            subscriberId = SimInfo.getSubscriberId(context);
        } else if (idx == 1) {
        	 TelephonyManager steTelManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        	 try
        	 {
	        	 Method getDeviceId;
	        	 getDeviceId = steTelManager.getClass().getDeclaredMethod("getSubscriberId", int.class);
	        	 if(getDeviceId!=null){
	        		 getDeviceId.setAccessible(true);
	        		 subscriberId = (String) getDeviceId.invoke(steTelManager, 1);
	        	 }
        	 }catch (Exception e){
        		 e.printStackTrace();
        	 }
        	
        }
       return subscriberId;
	}

	/**
	 * Counts ready SIMs in slots 0 and 1 only, so the result is 0, 1 or 2. Unlike getSimList, it
	 * ignores radio state and subscriber id.
	 */
	@Override
	public int getActiveSimCount() {
		int activeSimCount = 0;
        for (int simPosition = 0; simPosition < 2; simPosition++) {
            if ( checkSimState(simPosition)) {
            	activeSimCount++;
            }
        }
        return activeSimCount;
	}

	@Override
	public String getSubIdValue(Intent intent) {
		String subId = parseSubId(intent);
       return subId;
	}

	/**
	 * markDualSim runs first, even for a null intent. A missing "sub_id" extra or a null intent
	 * gives 0, and the int is returned as text; for example, 1 becomes "1".
	 */
	@Override
	public String parseSubId(Intent intent) {
		SimCardUtils.markDualSim(intent);
		int simSlte=0;
		simSlte=(null != intent) ? intent.getIntExtra("sub_id", 0)
				: 0;
		String subId = String.valueOf(simSlte);
       return subId;
	}

	@Override
	public String getSubIdKey() {
		return null;
	}

	@Override
	public PhoneType parsePhoneType(String phoneType) {
		return null;
	}

	/**
	 * Slot 0 maps to the adn_uim URI, and every other index, including -1, maps to adn.
	 */
	@Override
	public Uri getAdnUri(int idx) {
		return idx == 0 ? Uri.parse("content://icc/adn_uim") : Uri.parse("content://icc/adn");
	}

	/**
	 * Returns 0 when the reflective send returns normally. Returns -4 when getDefault yields null
	 * or any lookup or invoke throws. scAddr is passed through unchanged, and there is no second
	 * attempt.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public int sendMultipart(int slotPosition, String destAddr,
			String scAddr, ArrayList parts,
			ArrayList sentIntents,
			ArrayList deliveryIntents) {
		
		int ret = 0;
        try {
            Class<?> clazz = Class.forName("android.telephony.SmsManager");
        	if(clazz != null)
        	{
	            Method getDefault = clazz.getDeclaredMethod("getDefault", new Class[0]) ;
	            if(getDefault!=null){
	            getDefault.setAccessible(true);
	            Object manager = getDefault.invoke(null, new Object[0]);    
	            if(manager!=null){
		            Method sendMultiMessage = clazz.getDeclaredMethod("sendMultipartTextMessage", new Class[] { String.class, String.class, ArrayList.class, ArrayList.class, ArrayList.class, int.class });
		            
		            if(sendMultiMessage!=null){

		            sendMultiMessage.setAccessible(true);
		            sendMultiMessage.invoke(manager, new Object[] {destAddr, scAddr, parts, sentIntents, deliveryIntents,slotPosition});
            }else{
            	ret = -4;
            	}
	           }else{
	        	   ret = -4;
           }
            }else{
            	ret = -4;
            }
           }else{
        	   ret = -4;
       }
        } catch (Exception e) {
           ret = -4;
           Logger.exception("dual_sim", new Object[] { e });
       }
       return ret;
	}

	/**
	 * Returns a card label rather than an operator: 0 gives "卡1", 1 gives "卡2", and any other
	 * index gives "卡".
	 */
	@Override
	public String getSimOperator(int simIndex) {
		String simOperator = "卡";
        switch (simIndex) {
            case 0:
                simOperator = "卡1";
                break;
            case 1:
                simOperator = "卡2";
                break;
            default:
                break;
        }
        return simOperator;
	}

	/**
	 * Logs the type, then returns one fixed int for CDMA, another for GSM, and a third for every
	 * other value, including null.
	 */
	@Override
	public int saveRecord(PhoneType phoneType)
	  {
	    Logger.d("kim", "---PHONE_TYPE-->" + phoneType);
	    int resId = 0;
	    if (phoneType == PhoneType.CDMA)
	    {
	      resId = 2130838321;
	    }
	    else if (phoneType == PhoneType.GSM)
	    {
	      resId = 2130838324;
	    }
	    else
	    {
	      resId = 17170445;
	    }
	    return resId;
	  }

	/**
	 * Reads "subtype", the same key init stores in callLogAddress, defaulting to 0. A null intent
	 * throws.
	 */
	@Override
	public int getSimIndexFromIntent(Intent intent) {
		return intent.getIntExtra("subtype", 0);
	}

}
