/*
 * Adapts dual-SIM operations for one handset family as a subclass of AbsDaulSim. init sets the
 * column names and the slot and call-log values, and the mapping methods convert between slots,
 * keys, labels and phone types. SIM state, subscriber ids and call state are read through
 * slot-taking TelephonyManager methods found by reflection. SMS sending first tries MSimSmsManager
 * and, if that throws, falls back to a slot-taking SmsManager overload. getSimList combines
 * getSubscriberIdForSlot, getTelephony and checkSimState, and HuaWeiDualSimV2 builds on this class
 * by overriding some of these steps.
 */
package com.tencent.qqphonebook.component.dualsim;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.telephony.SmsManager;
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
import unnamed.MsgUtil;
import unnamed.SimCardUtils;
import unnamed.SimInfo;
import unnamed.PhoneType;
import unnamed.ServiceHelper;

public class HuaWeiDualSim extends AbsDaulSim {
    /**
     * callLogBody "1" and callLogDate "4" are the call-log values that mapSimKey turns into keys 0
     * and 1. smsDate and smsBody hold the slot values "0" and "1" returned by getSimSlotName.
     */
    @Override
    protected void init() {
        callLogAddress = "subscription"; // 此为查询分类为HuaWeiDualSim的手机的query到的数据的卡名的地址
        smsAddress = "sub_id";
        callLogBody = "1";
        callLogDate = "4";
        smsDate = "0";
        smsBody = "1";
        simTag = smsAddress;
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
     * Slot 0 gives "0", slot 1 gives "1", and any other position gives "UNKNOWN". getSimSerial
     * returns this same value.
     */
    @Override
    public String getSimSlotName(int simPosition) {
        String simSlotName = "UNKNOWN";
        switch (simPosition) {
            case 0:
                simSlotName = smsDate;
                break;
            case 1:
                simSlotName = smsBody;
                break;
            default:
                break;
        }
        return simSlotName;
    }

    @Override
    public int parseSimIndex(String raw) {
        return ConvertUtil.parseInt(raw);
    }

    /**
     * Example: a call-log value of "4" matches callLogDate and gives key 1, "1" matches
     * callLogBody and gives 0, and anything else gives -1. A null simName throws.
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
     * Index -1 and index 0 both use SimInfo's default subscriber. Index 1 invokes the int-taking
     * getSubscriberId with a literal 1. Other indexes, and any reflection failure, return null.
     */
    @Override
    public String getSubscriberIdForSlot(int idx, Context context) {
        String subscriberId = null;
        if (idx == -1 || idx == 0) {
            subscriberId = SimInfo.getSubscriberId(context);
        } else if (idx == 1) {
            TelephonyManager steTelManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            try {
                Method getSubscriberId;
                getSubscriberId = steTelManager.getClass().getDeclaredMethod(
                        "getSubscriberId", int.class);
                if (getSubscriberId != null) {
                    getSubscriberId.setAccessible(true);
                    subscriberId = (String) getSubscriberId.invoke(
                            steTelManager, 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return subscriberId;
    }

    /**
     * Counts slots 0 and 1 whose checkSimState is true, giving 0 to 2. Radio state and subscriber
     * id are not consulted.
     */
    @Override
    public int getActiveSimCount() {
        int activeSimCount = 0;
        for (int simPosition = 0; simPosition < 2; simPosition++) {
            if (checkSimState(simPosition)) {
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
     * markDualSim runs before the null check. A missing "sub_id" extra or a null intent yields
     * "0", and slot 1 yields "1".
     */
    @Override
    public String parseSubId(Intent intent) {
        SimCardUtils.markDualSim(intent);
        int simSlte = 0;
        simSlte = (null != intent) ? intent.getIntExtra(
                "sub_id", 0) : 0;
        String subId = String.valueOf(simSlte);
        return subId;
    }

    /**
     * Names the same "sub_id" column that init stores in smsAddress.
     */
    @Override
    public String getSubIdColumn() {
        return "sub_id";
    }

    /**
     * Index 1 maps to adn_sub2, and every other index, including 0 and -1, maps to adn_sub1.
     */
    @Override
    public Uri getAdnUri(int idx) {
        return idx == 1 ? Uri.parse("content://icc/adn_sub2") : Uri
                .parse("content://icc/adn_sub1");
    }

    @Override
    public String getSubIdKey() {
        return null;
    }

    @Override
    public PhoneType parsePhoneType(String phoneType) {
        // if phone_type==1:GSM
        // else
        // CDMA
        PhoneType ret = PhoneType.CDMA;
        // The null check makes a null input fall to CDMA as well. For example, "2" and null both
        // give CDMA, and only "1" gives GSM.
        if (phoneType != null && "1".equals(phoneType)) {
            ret = PhoneType.GSM;
        }
        return ret;
    }

    /**
     * scAddr is not used on either path; the service center always comes from
     * MsgUtil.getServiceCenter(true). Returns 0 on a normal invoke and -4 otherwise.
     */
    @SuppressWarnings("unchecked")
    @Override
    public int sendMultipart(int slotPosition, String destAddr,
            String scAddr, ArrayList parts,
            ArrayList sentIntents,
            ArrayList deliveryIntents) {
        Logger.d("dual_sim",
                "sendMultipartTextMessage|simSlotPos=", slotPosition);
        int ret = 0;
        // Set only inside the catch. A null manager therefore returns -4 without the fallback,
        // while a thrown exception, such as the class or method being absent, triggers it.
        boolean needFallback = false;
        try {
            Class<?> clazz = Class.forName("android.telephony.MSimSmsManager");
            if (clazz != null) {
                Method getDefault = clazz.getDeclaredMethod("getDefault",
                        new Class[0]);
                if (getDefault != null) {
                    getDefault.setAccessible(true);
                    Object manager = getDefault.invoke(null, new Object[0]);
                    if (manager != null) {
                        Method sendMultiMessage = clazz.getDeclaredMethod(
                                "sendMultipartTextMessageExtra", new Class[] {
                                        String.class, String.class,
                                        ArrayList.class, ArrayList.class,
                                        ArrayList.class, int.class,
                                        Bundle.class });
                        if (sendMultiMessage != null) {
                            sendMultiMessage.setAccessible(true);
                            // The options Bundle is passed as the last argument of the Extra
                            // overload, with its values used as they stand.
                            Bundle option = new Bundle();
                            option.putInt("vp", 193);
                            option.putInt("priority", 0);
                            sendMultiMessage.invoke(manager, new Object[] {
                                    destAddr, MsgUtil.getServiceCenter(true),
                                    parts, sentIntents, deliveryIntents,
                                    slotPosition, option });
                        } else {
                            ret = -4;
                        }
                    } else {
                        ret = -4;
                    }
                } else {
                    ret = -4;
                }
            } else {
                ret = -4;
            }
        } catch (Exception e) {
            ret = -4;
            needFallback = true;
            Logger.exception("dual_sim", new Object[] { e });
        }

        // on failure, retry through the slot-aware SmsManager method
        if (needFallback) {
            SmsManager smsManager = SmsManager.getDefault();
            SimCardUtils.preload(smsManager.getClass());
            try {
                // The lookup is on SmsManager.class, while the invoke targets the getDefault()
                // instance. ret returns to 0 only if this invoke returns normally.
                Method sendMultipart = SmsManager.class.getDeclaredMethod(
                        "sendMultipartTextMessage", new Class[] { String.class,
                                String.class, ArrayList.class, ArrayList.class,
                                ArrayList.class, int.class });
                if (sendMultipart != null) {
                    sendMultipart.setAccessible(true);
                    sendMultipart.invoke(
                            smsManager,
                            new Object[] { destAddr,
                                    MsgUtil.getServiceCenter(true), parts,
                                    sentIntents, deliveryIntents, slotPosition });
                    ret = 0;
                } else {
                    ret = -4;
                }
            } catch (Exception e) {
                ret = -4;
                Logger.exception("dual_sim", new Object[] { e });
            }
        }
        return ret;
    }

    /**
     * Reads "SUBSCRIPTION", defaulting to 0. A null intent throws.
     */
    @Override
    public int getSimIndexFromIntent(Intent intent) {
        return intent.getIntExtra("SUBSCRIPTION", 0);
    }

    @Override
    public int toSimIndex(String msg) {
        return parseSimIndex(msg);
    }

    /**
     * Returns the slot name, so the result is "0", "1" or "UNKNOWN", not a value read from the
     * card.
     */
    @Override
    public String getSimSerial(int mSimCardIndex) {
        return getSimSlotName(mSimCardIndex);
    }

    /**
     * CDMA and GSM each map to a fixed int. Any other value, including null, returns -1.
     */
    @Override
    public int saveRecord(PhoneType phoneType) {
        int resId = -1;
        if (phoneType == PhoneType.CDMA) {
            resId = 2130838327;
        } else if (phoneType == PhoneType.GSM) {
            resId = 2130838330;
        }
        return resId;
    }

    /**
     * A null or empty number does nothing. With -1 no slot extra is added. Otherwise the slot goes
     * under both "Subscription" and "subscription". FLAG_ACTIVITY_NEW_TASK allows a non-Activity
     * context, and start failures are only logged.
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
                    Logger.exception("tom", new Object[] {
                            localException });
                }
            } else {
                intent.setData(Uri.fromParts("tel", number, null));
                intent.putExtra("Subscription", simPosition);
                intent.putExtra("subscription", simPosition);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Keeps slot i only if it has a subscriber id, a non-null binder, the radio on and a ready
     * SIM. For example, with two slots and only slot 0 passing, the result is [0].
     */
    @Override
    public ArrayList getSimList() {
        int simCount = getSimCount();
        int availableSim = 0;
        ArrayList simList = new ArrayList();
        for (int i = 0; i < simCount; i++) {

            if (getSubscriberIdForSlot(i, AppContext.appContext) != null) {

                ITelephony telephony = getTelephony(AppContext.appContext,
                        i);
                if (telephony != null) {
                    try {
                        // Short-circuits, so checkSimState runs only when the radio is on. A
                        // thrown exception skips just this slot.
                        if (!telephony.isRadioOn(AppContext.context.getPackageName())
                                || !checkSimState(i)) {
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
     * Constructs a TelephonyManager from the application context and calls the int-taking
     * getSimState reflectively. Only SIM_STATE_READY returns true. A null result fails unboxing,
     * and any exception, leaves false.
     */
    public boolean checkSimState(int i) {
        Class<?> localClass = null;
        boolean f = false;
        try {
            Context context = AppContext.appContext;
            localClass = Class.forName("android.telephony.TelephonyManager");
            if (localClass == null) {
                return f;
            } else {
                // get constructor
                Constructor<?> constructor = localClass
                        .getConstructor(new Class[] {
                                Context.class });
                // create a instance
                Object obj = constructor.newInstance(new Object[] {
                        context });

                Method method = localClass.getDeclaredMethod("getSimState",
                        int.class);
                if (method != null) {// GET SIM STATE
                    method.setAccessible(true);
                    Integer simState = (Integer) method.invoke(obj, i);
                    Logger.e("alex", "simState:" + simState);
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
     * The context and slot are ignored, so each slot shares the "phone" binder. A null binder
     * becomes a null interface.
     */
    @Override
    public ITelephony getTelephony(Context context, int simPosition) {
        Logger.e("alex",
                "------------------test success getITelephony--------------");
        IBinder iBinder = ServiceHelper.getService("phone");
        return ITelephony.Stub.asInterface(iBinder);
    }

    /**
     * simPosition is ignored, and the "isms" binder is looked up through reflective ServiceManager
     * access. Failures are logged and return null.
     */
    @Override
    public ISms getSms(int simPosition) {
        ISms iSms = null;
        Logger.e("alex",
                "------------------test success getISmsBySimSlot--------------");
        try {
            Class<?> clazz = Class.forName("android.os.ServiceManager");
            Method getService = clazz.getMethod("getService", String.class);
            IBinder binder = (IBinder) getService.invoke(null, "isms");
            iSms = ISms.Stub.asInterface(binder);
        } catch (Throwable t) {
            Logger.exception("MicroMsg", new Object[] {
                    t });
        }
        return iSms;
    }

    /**
     * The slot comes from the "SUBSCRIPTION" extra. When the intent or its extras are null, or
     * when reflection throws, the result stays 0, which is CALL_STATE_IDLE.
     */
    @Override
    public int getCallState(Context context, Intent intent) {
        int state = 0;
        if (intent != null && intent.getExtras() != null) {
            int subscription = intent.getIntExtra(
                    "SUBSCRIPTION", 0);

            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            try {
                Method telephonyClass = telephonyManager.getClass()
                        .getDeclaredMethod("getCallState", int.class);
                if (telephonyClass != null) {
                    telephonyClass.setAccessible(true);
                    state = (Integer) telephonyClass.invoke(telephonyManager,
                            subscription);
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
}
