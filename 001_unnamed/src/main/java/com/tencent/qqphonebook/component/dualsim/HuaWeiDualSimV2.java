/*
 * Specializes HuaWeiDualSim in three ways. SIM state is read through MSimTelephonyManager instead
 * of TelephonyManager. Call state is decoded from the broadcast's EXTRA_STATE string instead of a
 * reflective query, and mapSimKey parses the value as a number. sendMultipart keeps the parent's
 * order of MSimSmsManager first, then SmsManager after an exception, but calls the six-argument
 * sendMultipartTextMessage without an options Bundle. The inherited getSimList and
 * getActiveSimCount call this class's checkSimState, so they follow the MSimTelephonyManager
 * result.
 */
package com.tencent.qqphonebook.component.dualsim;

import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.AppContext;
import unnamed.Logger;
import unnamed.MsgUtil;
import unnamed.SimCardUtils;

public class HuaWeiDualSimV2 extends HuaWeiDualSim {

    /**
     * Maps EXTRA_STATE to the well-known constants: IDLE gives 0, RINGING gives 1 and OFFHOOK
     * gives 2. Any other string gives -1. context is unused, and an intent without the extra makes
     * extraState null, so the first equals throws.
     */
    @Override
    public int getCallState(Context context, Intent intent) {
        String extraState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        int tTeleState = -1;
        if (extraState.equals(TelephonyManager.EXTRA_STATE_IDLE))
            tTeleState = TelephonyManager.CALL_STATE_IDLE;
        else if (extraState.equals(TelephonyManager.EXTRA_STATE_RINGING))
            tTeleState = TelephonyManager.CALL_STATE_RINGING;
        else if (extraState.equals(TelephonyManager.EXTRA_STATE_OFFHOOK))
            tTeleState = TelephonyManager.CALL_STATE_OFFHOOK;
        return tTeleState;
    }

    /**
     * Follows the parent's steps on MSimTelephonyManager. If that class is absent, Class.forName
     * throws and the result is false, so the inherited getSimList and getActiveSimCount report no
     * slots.
     */
    @Override
    public boolean checkSimState(int i) {

        Class<?> localClass = null;
        boolean f = false;
        try {
            Context context = AppContext.appContext;
            localClass = Class.forName("android.telephony.MSimTelephonyManager");
            if (localClass == null) {
                return f;
            } else {
                // get constructor
                Constructor<?> constructor = localClass.getConstructor(new Class[] { Context.class });
                // create a instance
                Object obj = constructor.newInstance(new Object[] { context });

                Method method = localClass.getDeclaredMethod("getSimState", int.class);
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
     * Unlike the parent, the first attempt calls the plain six-argument method on MSimSmsManager.
     * scAddr is still replaced by MsgUtil.getServiceCenter(true) on both attempts.
     */
    @SuppressWarnings("unchecked")
    @Override
    public int sendMultipart(int slotPosition, String destAddr, String scAddr, ArrayList parts, ArrayList sentIntents, ArrayList deliveryIntents) {
        Logger.d("dual_sim", "sendMultipartTextMessage|simSlotPos=", slotPosition);
        int ret = 0;
        // Becomes true only when the first attempt throws. A null manager returns -4 with no
        // retry.
        boolean needFallback = false;
        try {

            Class<?> clazz = Class.forName("android.telephony.MSimSmsManager");
            if (clazz != null) {
                Method getDefault = clazz.getDeclaredMethod("getDefault", new Class[0]);
                if (getDefault != null) {
                    getDefault.setAccessible(true);
                    Object manager = getDefault.invoke(null, new Object[0]);
                    if (manager != null) {
                        Method sendMultiMessage = clazz.getDeclaredMethod("sendMultipartTextMessage", new Class[] { String.class, String.class, ArrayList.class, ArrayList.class, ArrayList.class, int.class });
                        if (sendMultiMessage != null) {
                            sendMultiMessage.setAccessible(true);
                            sendMultiMessage.invoke(manager, new Object[] { destAddr, MsgUtil.getServiceCenter(true), parts, sentIntents, deliveryIntents, slotPosition });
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
                // The method is looked up on SmsManager.class and invoked on the getDefault()
                // instance. ret resets to 0 only when this invoke returns normally.
                Method sendMultipart = SmsManager.class.getDeclaredMethod("sendMultipartTextMessage", new Class[] { String.class, String.class, ArrayList.class, ArrayList.class, ArrayList.class, int.class });
                if (sendMultipart != null) {
                    sendMultipart.setAccessible(true);
                    sendMultipart.invoke(smsManager, new Object[] { destAddr, MsgUtil.getServiceCenter(true), parts, sentIntents, deliveryIntents, slotPosition });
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
     * Parses simName as a decimal int, so "4" gives 4 where the parent gives 1. A non-numeric or
     * null value throws NumberFormatException.
     */
    @Override
    public int mapSimKey(String simName) {
        return Integer.parseInt(simName);
    }

}
