package com.tencent.qqphonebook.component.dualsim;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.ServiceManager;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ISms;
import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.AppContext;
import unnamed.ConvertUtil;
import unnamed.Logger;
import unnamed.MsgUtil;
import unnamed.PhoneType;

/**
 * MediaTek (Gemini) two-card phones: the second card has its own "phone2" and "isms2" services,
 * TelephonyManager answers per card through its *Gemini(int) methods, SMS rows name the card in
 * sim_id and call-log rows in simid, broadcasts carry it as simId, and a call picks its card with
 * the com.android.phone.extra.slot extra. PhoneType.CDMA stands for card 1 and GSM for card 2, as
 * in AbsDaulSim.processRecord.
 */
public class MTKDualSim extends AbsDaulSim {

    @Override
    protected void init() {
        this.smsAddress = "sim_id";
        this.smsBody = "0";
        this.smsDate = "1";
        this.callLogAddress = "simid";
        this.callLogBody = "0";
        this.callLogDate = "1";
        this.simTag = this.smsAddress;
    }

    @Override
    public void dial(Context context, String number, int slot) {
        dialNumber(context, number, slot);
    }

    /** The call screen with the card's slot; -1 leaves the choice to the phone. */
    public void dialNumber(Context context, String number, int slot) {
        Intent intent = new Intent("android.intent.action.CALL", Uri.fromParts("tel", number, null));
        if (slot != -1) {
            intent.putExtra("com.android.phone.extra.slot", slot);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Throwable t) {
            Logger.error("dual_sim", new Object[] { t });
        }
        afterDial(context, "1");
    }

    /** Notes which way the call was placed: "1" the call screen, "2" the phone's outgoing-call receiver. */
    protected void afterDial(Context context, String route) {
        Logger.d("dual_sim", "MTK dial|route=" + route);
    }

    /** Calls TelephonyManager's per-card method name+"Gemini"; null when the phone lacks it. */
    private Object callGemini(String name, int slot) {
        try {
            TelephonyManager tm = (TelephonyManager) AppContext.context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            Method m = TelephonyManager.class.getMethod(name + "Gemini", int.class);
            return m.invoke(tm, slot);
        } catch (Throwable t) {
            return null;
        }
    }

    @Override
    public ITelephony getTelephony(Context context, int slot) {
        return ITelephony.Stub.asInterface(ServiceManager.getService(slot == 1 ? "phone2" : "phone"));
    }

    @Override
    public ISms getSmsManager(int slot) {
        return ISms.Stub.asInterface(ServiceManager.getService(slot == 1 ? "isms2" : "isms"));
    }

    @Override
    public int sendMessageParts(int slot, String destinationAddress, String scAddress,
            ArrayList parts, ArrayList sentIntents, ArrayList deliveryIntents) {
        try {
            Class<?> gemini = Class.forName("android.telephony.gemini.GeminiSmsManager");
            Method m = gemini.getMethod("sendMultipartTextMessageGemini", String.class, String.class,
                    ArrayList.class, int.class, ArrayList.class, ArrayList.class);
            m.invoke(null, destinationAddress, scAddress != null ? scAddress : MsgUtil.getServiceCenter(true),
                    parts, slot, sentIntents, deliveryIntents);
            return 0;
        } catch (Throwable t) {
            Logger.error("dual_sim", new Object[] { t });
            return -4;
        }
    }

    @Override
    public int getSlotFromIntent(Intent intent) {
        return intent == null ? 0 : intent.getIntExtra("simId", 0);
    }

    @Override
    public int sendIntent(Context context, Intent intent) {
        Object state = callGemini("getCallState", getSlotFromIntent(intent));
        return state instanceof Integer ? (Integer) state : 0;
    }

    @Override
    public String getExtraFromIntent(Intent intent) {
        return getNameFromIntent(intent);
    }

    @Override
    public String getNameFromIntent(Intent intent) {
        return String.valueOf(getSlotFromIntent(intent));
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
    public Uri getDefaultUri() {
        return getUriForSlot(0);
    }

    @Override
    public Uri getUriForSlot(int slot) {
        return Uri.parse(slot == 1 ? "content://icc2/adn" : "content://icc/adn");
    }

    @Override
    public String getSubscriberId(int slot) {
        return (String) callGemini("getSubscriberId", slot);
    }

    @Override
    public String getSimOperatorName(int slot) {
        return (String) callGemini("getSimOperatorName", slot);
    }

    @Override
    public String getSimName(int slot, Context context) {
        return getSubscriberId(slot == -1 ? 0 : slot);
    }

    /** Cards whose state is READY (5). */
    @Override
    public int getSimSlotCount() {
        return getSimList().size();
    }

    @Override
    public ArrayList getSimList() {
        ArrayList list = new ArrayList();
        for (int slot = 0; slot < 2; slot++) {
            Object state = callGemini("getSimState", slot);
            if (state instanceof Integer && (Integer) state == TelephonyManager.SIM_STATE_READY) {
                list.add(slot);
            }
        }
        return list;
    }

    @Override
    public PhoneType getRecord(int slot) {
        return slot == 1 ? PhoneType.GSM : slot == 0 ? PhoneType.CDMA : PhoneType.UNKNOWN;
    }

    /** A row's card value: callLogDate ("1") is card 2, anything else card 1. */
    @Override
    public PhoneType findRecord(String value) {
        return callLogDate.equals(value) ? PhoneType.GSM : PhoneType.CDMA;
    }

    @Override
    public int getSlotForName(String name) {
        return callLogBody.equals(name) ? 0 : callLogDate.equals(name) ? 1 : -1;
    }

    @Override
    public int getSlotForOperator(String name) {
        return getIndexByName(name);
    }

    @Override
    public int getIndexByName(String name) {
        return ConvertUtil.parseInt(name);
    }
}
