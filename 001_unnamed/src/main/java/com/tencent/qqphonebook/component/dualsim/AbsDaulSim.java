/*
 * Implements a two-slot SIM device whose concrete subclasses supply slot keys and six probe
 * strings in init(), which the constructor calls right after clearing simTag. Whether a slot is
 * active comes from the radio state of the per-slot telephony handle returned by getTelephony.
 * detectSim accepts this device only when slot 1 has both a telephony handle and an SMS manager.
 * When content checking is requested, it also probes the SMS and call log providers for the probe
 * columns. Many accessors return fixed values or hand back those probe strings.
 */
package com.tencent.qqphonebook.component.dualsim;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.RemoteException;
import android.provider.CallLog;

import com.android.internal.telephony.ITelephony;
import com.tencent.qqphonebook.R;

import java.util.ArrayList;

import unnamed.AppContext;
import unnamed.Constants;
import unnamed.DetectorConfig;
import unnamed.DualSimDevice;
import unnamed.Logger;
import unnamed.PhoneType;
import unnamed.SearchException;
import unnamed.SimCardUtils;

/**
 * Subclasses must set smsAddress/smsBody/smsDate and the three callLog fields in init() for
 * content probing to run, because a null in any of a group skips that group's probe.
 */
public abstract class AbsDaulSim implements DualSimDevice {
    protected String simKey;
    protected String simSlotKey;
    protected String simTag;

    protected String smsAddress;
    protected String smsBody;
    protected String smsDate;
    protected String callLogAddress;
    protected String callLogBody;
    protected String callLogDate;

    public AbsDaulSim() {
        this.simTag = "";
        // init() runs before the subclass's own field initializers, so a subclass field with an
        // initializer will replace whatever init() assigned to it.
        this.init();
    }

    protected abstract void init();

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public int getSimCount() {
        return 2;
    }

    @Override
    public int processRecord(PhoneType phoneType) {
        // Any phone type other than CDMA or GSM keeps -1.
        int index = -1;

        switch (phoneType) {
            case CDMA: {
                index = 0;
                break;
            }
            case GSM: {
                index = 1;
                break;
            }
        }

        return index;
    }

    @Override
    public boolean isSimActive(int simId) {
        boolean isSimActive = false;

        // A missing handle or a RemoteException both report the slot as inactive.
        ITelephony telephony = getTelephony(AppContext.context, simId);
        if (telephony != null) {
            try {
                isSimActive = telephony.isRadioOn(AppContext.context.getPackageName());
            } catch (RemoteException e) {
                Logger.error("gyz", e);
            }
        }

        return isSimActive;
    }

    @Override
    public ArrayList getSimList() {
        int simCount = getSimCount();
        ArrayList arrayList = new ArrayList();
        // Slots with no telephony handle, a radio that is off, or a failing radio query are left
        // out. For example, with slot 0 on and slot 1 off, the list is [0].
        for (int simId = 0; simId < simCount; simId++) {
            boolean active;
            ITelephony telephony = getTelephony(AppContext.context, simId);
            if (telephony != null) {
                try {
                    active = telephony.isRadioOn(AppContext.context.getPackageName());
                } catch (Exception ex) {
                    active = false;
                }

                if (!active) {
                    continue;
                }

                arrayList.add(simId);
            }
        }

        return arrayList;
    }

    @Override
    public DetectorConfig[] getDetectorConfigs() {
        return null;
    }

    @Override
    public String resolveName(String name) {
        String result = name;
        // Only the text before the first colon is kept, so "SIM1:abc:d" becomes "SIM1", and a name
        // with no colon is returned unchanged. A null name throws NullPointerException.
        int indexOf = result.indexOf(":");
        if (indexOf != -1) {
            result = result.substring(0, indexOf);
        }

        return result;
    }

    @Override
    public String[] getSimNumbers(int slot) {
        return new String[]{"enableMMS"};
    }

    @Override
    public String getDeviceId() {
        return "from";
    }

    @Override
    public String getLine1Number() {
        return this.callLogAddress;
    }

    @Override
    public String getNetworkOperator() {
        return this.smsAddress;
    }

    @Override
    public DualSimDevice detectSim(Context ctx, boolean checkContent) throws SearchException {
        DualSimDevice result = null;
        DualSimDevice s = this;
        boolean detected = true;
        // Only slot 1 is checked here. Slot 0 is not tested for a handle or an SMS manager.
        if ((this.getTelephony(ctx, 1) == null)
                || (this.getSmsManager(1) == null)) {
            detected = false;
        }
        // The call log probe runs only if the SMS probe passed, so an SMS error is thrown before
        // the call log provider is queried.
        if ((detected) && (checkContent)) {
            detected = this.detectSmsSupport(ctx);
            if (detected) {
                detected = this.detectCallLog(ctx);
            }
        }
        if (detected) {
            result = s;
        }

        return result;
    }

    protected boolean detectSmsSupport(Context ctx) throws SearchException {
        boolean b = true;

        if ((this.smsAddress != null) && (this.smsBody != null)
                && (this.smsDate != null)) {
            // Any result other than 1 or -1, such as 0, leaves the device accepted.
            int result =
                    SimCardUtils.hasMatchingValue(
                            ctx,
                            Constants.SMS_URI,
                            this.smsAddress,
                            this.smsBody,
                            this.smsDate);
            Logger.debug("dual_sim", "detectSms|result=", result);

            // -1 aborts detection with an error, 1 rejects this device
            switch (result) {
                case 1:
                    b = false;
                    break;
                case -1:
                    throw new SearchException(ctx.getString(R.string
                            .miss_sms_cannot_find));
            }
        }
        return b;
    }

    protected boolean detectCallLog(Context ctx) throws SearchException {
        boolean b = true;
        if ((this.callLogAddress != null) && (this.callLogBody != null)
                && (this.callLogDate != null)) {
            // This is handled like the SMS probe, but it targets the platform call log URI and has
            // its own error message.
            int result =
                    SimCardUtils.hasMatchingValue(
                            ctx,
                            CallLog.Calls.CONTENT_URI,
                            this.callLogAddress,
                            this.callLogBody,
                            this.callLogDate);
            Logger.debug("dual_sim", "detectCallLog|result=", result);

            // -1 aborts detection with an error, 1 rejects this device
            switch (result) {
                case 1:
                    b = false;
                    break;
                case -1:
                    throw new SearchException(ctx.getString(R.string
                            .miss_call_cannot_find));
            }
        }
        return b;
    }

    @Override
    public String getSimOperator(int slot) {
        Context context = AppContext.context;
        // Slot 1 gets the second label, and every other value, including 0 and negative slots,
        // gets the first.
        if (slot == 1) {
            return context.getString(R.string.sim2_installed_text);
        } else {
            return context.getString(R.string.sim1_installed_text);
        }
    }

    @Override
    public String normalizeNumber(String number) {
        return null;
    }

    @Override
    public boolean isMultiSim() {
        return true;
    }

    @Override
    public String getVersionName() {
        return this.simTag;
    }

    @Override
    public int saveRecord(PhoneType phoneType) {
        // The CDMA and GSM cases return fixed resource identifiers. Any other type falls back to
        // the platform's transparent color.
        if (phoneType == PhoneType.CDMA) {
            return 2130838327;
        } else if (phoneType == PhoneType.GSM) {
            return 2130838330;
        } else {
            return android.R.color.transparent;
        }

    }

    @Override
    public int getSimState(int slot) {
        return 0;
    }

    @Override
    public String getSimSerial(int slot) {
        // The serial is whatever getSubscriberId returns for the same slot.
        return this.getSubscriberId(slot);
    }

    @Override
    public boolean isDataEnabled(ConnectivityManager connectivityManager, int zero) {
        int netType;
        // On SDK levels above 7 the lookup uses network type 2, and otherwise it uses type 0. The
        // result is the availability of that network's info.
        if (AppContext.getSdkVersion() > 7) {
            netType = 2;
        } else {
            netType = 0;
        }

        return connectivityManager.getNetworkInfo(netType).isAvailable();
    }
}
