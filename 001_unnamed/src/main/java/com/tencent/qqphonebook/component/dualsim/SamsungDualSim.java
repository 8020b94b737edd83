package com.tencent.qqphonebook.component.dualsim;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.ServiceManager;
import android.telephony.SmsManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ISms;
import com.android.internal.telephony.ITelephony;

import java.util.ArrayList;

import unnamed.AppContext;
import unnamed.ConvertUtil;
import unnamed.DualSimDevice;
import unnamed.PhoneType;

/**
 * Stands in for the Samsung two-card device class, which the tree lacks (SamsungDualSimV2 and
 * SamsungFakeDualSim build on it): it sees the cards through the platform's SubscriptionManager,
 * one active subscription a slot, and a call picks its card with the com.android.phone.extra.slot
 * extra, as MTKDualSim sets it. PhoneType.CDMA stands for card 1 and GSM for card 2, as in
 * AbsDaulSim.processRecord.
 */
public class SamsungDualSim extends AbsDaulSim {
    /** The column that names a row's card. */
    protected String phoneTypeKey;

    @Override
    protected void init() {
        initPhoneTypeKey();
        this.simTag = phoneTypeKey;
        // The platform's SMS column for the subscription.
        this.smsAddress = "sub_id";
    }

    protected void initPhoneTypeKey() {
        phoneTypeKey = "phone_type";
    }

    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean isReady() {
        return isSupported();
    }

    public String getSimKey() {
        return phoneTypeKey;
    }

    /** This device when the phone has two active subscriptions. */
    public DualSimDevice detect(Context context, boolean listenSms) {
        return subscriptions(context).getActiveSubscriptionInfoCount() > 1 ? this : null;
    }

    @Override
    public DualSimDevice detectSim(Context ctx, boolean checkContent) {
        return detect(ctx, checkContent);
    }

    private static SubscriptionManager subscriptions(Context context) {
        return (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
    }

    private static SubscriptionInfo subscription(int slot) {
        return subscriptions(AppContext.context).getActiveSubscriptionInfoForSimSlotIndex(slot);
    }

    private static TelephonyManager telephony(int slot) {
        TelephonyManager tm = (TelephonyManager) AppContext.context.getSystemService(Context.TELEPHONY_SERVICE);
        SubscriptionInfo info = subscription(slot);
        return info == null ? tm : tm.createForSubscriptionId(info.getSubscriptionId());
    }

    @Override
    public boolean isSimActive(int slot) {
        return subscription(slot) != null;
    }

    @Override
    public ArrayList getSimList() {
        ArrayList list = new ArrayList();
        for (int slot = 0; slot < getSimCount(); slot++) {
            if (isSimActive(slot)) {
                list.add(slot);
            }
        }
        return list;
    }

    @Override
    public int getSimSlotCount() {
        return getSimList().size();
    }

    /** The call screen with the card's slot; -1 leaves the choice to the phone. */
    @Override
    public void dial(Context context, String number, int slot) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", number, null));
        if (slot != -1) {
            intent.putExtra("com.android.phone.extra.slot", slot);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int sendMessageParts(int slot, String destinationAddress, String scAddress, ArrayList parts,
            ArrayList sentIntents, ArrayList deliveryIntents) {
        SubscriptionInfo info = subscription(slot);
        SmsManager sms = info == null ? SmsManager.getDefault()
                : SmsManager.getSmsManagerForSubscriptionId(info.getSubscriptionId());
        sms.sendMultipartTextMessage(destinationAddress, scAddress, parts, sentIntents, deliveryIntents);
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

    /** The card a broadcast names: "0" or "1". */
    public String getSmsSlot(Intent data) {
        return String.valueOf(data.getIntExtra(SubscriptionManager.EXTRA_SLOT_INDEX, 0));
    }

    @Override
    public int getSlotFromIntent(Intent intent) {
        return intent == null ? 0 : ConvertUtil.parseInt(getSmsSlot(intent));
    }

    @Override
    public String getNameFromIntent(Intent intent) {
        return getSmsSlot(intent);
    }

    @Override
    public String getExtraFromIntent(Intent intent) {
        return getNameFromIntent(intent);
    }

    /** The call state the phone-state broadcast carries, else the card's current one. */
    @Override
    public int sendIntent(Context context, Intent intent) {
        String state = intent == null ? null : intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) {
            return TelephonyManager.CALL_STATE_RINGING;
        }
        if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            return TelephonyManager.CALL_STATE_OFFHOOK;
        }
        return state != null ? TelephonyManager.CALL_STATE_IDLE : telephony(getSlotFromIntent(intent)).getCallState();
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
        SubscriptionInfo info = subscription(slot);
        return Uri.parse(info == null ? "content://icc/adn" : "content://icc/adn/subId/" + info.getSubscriptionId());
    }

    @Override
    public String getSubscriberId(int slot) {
        try {
            return telephony(slot).getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }

    @Override
    public String getSimOperatorName(int slot) {
        SubscriptionInfo info = subscription(slot);
        return info == null ? null : String.valueOf(info.getCarrierName());
    }

    @Override
    public String getSimName(int slot, Context context) {
        SubscriptionInfo info = subscription(slot == -1 ? 0 : slot);
        return info == null ? null : String.valueOf(info.getDisplayName());
    }

    @Override
    public PhoneType getRecord(int slot) {
        return slot == 1 ? PhoneType.GSM : slot == 0 ? PhoneType.CDMA : PhoneType.UNKNOWN;
    }

    @Override
    public PhoneType findRecord(String value) {
        return getRecord(getIndexByName(value));
    }

    @Override
    public int getSlotForName(String name) {
        return getIndexByName(name);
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
