package com.tencent.qqphonebook.component.dualsim;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ISms;
import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;

import unnamed.MsgUtil;
import unnamed.AppContext;
import unnamed.SimInfo;
import unnamed.StringUtils;
import unnamed.Logger;
import unnamed.ContentHelper;
import unnamed.SafeCursor;
import unnamed.ServiceManagerProxy;
import unnamed.PhoneType;

public class ZTEDualSimW extends AbsDaulSim
{
    /**
     * Maps a slot position to its row _id in the siminfo table, the reverse of
     * getSlotNumBySimIdInDB2. It returns -1 when the provider gives no cursor or no row matches.
     * The finally block closes the cursor even on the early returns.
     */
    private static final int getIdBySlotPos(int pos)
    {
        Logger.d("MultiSimManager", "get_idInDBBySimSlotPos()");
        Uri simInfoUri = Uri.parse("content://telephony/siminfo");
        ContentHelper contentHelper = new ContentHelper(AppContext.appContext);
        SafeCursor cursor = null;
        try
        {
            cursor = contentHelper.query(simInfoUri, new String[] { "_id", "slot" }, "slot = ?", new String[] { String.valueOf(pos) }, null);
            if (cursor == null)
                return -1;
            boolean hasRow = cursor.moveToFirst();
            if (hasRow)
                return cursor.getInt(0);
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }
        return -1;
    }

    /**
     * Looks up the slot column for a siminfo row _id. For example, if row _id 3 has slot 1 the
     * result is 1, and an id with no row, such as -1, gives -1.
     */
    private static final int getSlotNumBySimIdInDB2(int simId)
    {
        Logger.d("MultiSimManager", "getSlotNumBySimIdInDB()");
        Uri simInfoUri = Uri.parse("content://telephony/siminfo");
        ContentHelper contentHelper = new ContentHelper(AppContext.appContext);
        SafeCursor cursor = null;
        try
        {
            cursor = contentHelper.query(simInfoUri, new String[] { "_id", "slot" }, "_id = ?", new String[] { String.valueOf(simId) }, null);
            if (cursor == null)
                return -1;
            boolean hasRow = cursor.moveToFirst();
            if (hasRow)
                return cursor.getInt(1);
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }
        return -1;
    }

    @Override
    public PhoneType findRecord(String name)
    {
        return null;
    }

    @Override
    public String getCarrierName()
    {
        return null;
    }

    @Override
    public String getCountryIso()
    {
        return "";
    }

    @Override
    public String getExtraFromIntent(Intent intent)
    {
        String result = null;
        if (intent != null)
        {
            // A missing extra gives -1, so only an explicit simId of 0 maps to "0"; every other
            // value, including an absent one, becomes "1".
            int simId = intent.getIntExtra("simId", -1);
            result = simId == 0 ? "0" : "1";
        }
        return result;
    }

    @Override
    public int getIndexByName(String name)
    {
        // Resolves a name to a slot. A numeric name is taken as a siminfo _id and converted
        // through the table; otherwise the first letter picks the slot.
        int simId = -1;
        try
        {
            simId = Integer.valueOf(name);
        }
        catch (NumberFormatException e)
        {
            // A null or empty name returns -1 without any lookup.
            if (StringUtils.isEmpty(name))
                return simId;
            // Not a numeric id: the first letter tells the network type
            char first = name.charAt(0);
            if (first == 'C')
                return 0;
            if (first == 'G')
                return 1;
            // 'U' has no fixed slot: slot 0 is chosen if its SIM is ready, otherwise slot 1.
            if (first == 'U')
            {
                if (isSimReady(0))
                    return 0;
                return 1;
            }
        }
        // Reached for numeric names and for names starting with any other letter; the latter leave
        // simId at -1 and so look up _id -1.
        return getSlotNumBySimIdInDB2(simId);
    }

    @Override
    public String getNameFromIntent(Intent intent)
    {
        return getExtraFromIntent(intent);
    }

    @Override
    public String getSimName(int slot, Context context)
    {
        // Slot -1 is handled like slot 0 and uses the default subscriber id; only slot 1 needs the
        // hidden per-slot method, and any other slot returns null.
        if ((slot == -1) || (slot == 0))
            return SimInfo.getSubscriberId(context);
        if (slot == 1)
        {
            try
            {
                Class telephonyClass = Class.forName("android.telephony.TelephonyManager");
                if (telephonyClass != null)
                {
                    Constructor constructor = telephonyClass.getConstructor(new Class[] { Context.class });
                    // A new TelephonyManager is built through its Context constructor so the
                    // hidden Gemini method can be invoked on it; any reflection failure is printed
                    // and ends in null.
                    Object telephonyManager = constructor.newInstance(new Object[] { context });
                    Method method = telephonyClass.getDeclaredMethod("getSubscriberIdGemini", new Class[] { Integer.TYPE });
                    if (method != null)
                    {
                        method.setAccessible(true);
                        return (String)method.invoke(telephonyManager, new Object[] { Integer.valueOf(slot) });
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public String getSimOperator(int slot)
    {
        String result = null;
        Logger.d("MultiSimManager", "getDisplayNameBySimSlotPos()");
        Uri simInfoUri = Uri.parse("content://telephony/siminfo");
        ContentHelper contentHelper = new ContentHelper(AppContext.appContext);
        SafeCursor cursor = null;
        try
        {
            // Reads display_name for the row whose slot matches, or null when there is no cursor
            // or no row.
            cursor = contentHelper.query(simInfoUri, new String[] { "display_name", "slot" }, "slot = ?", new String[] { String.valueOf(slot) }, null);
            if (cursor == null)
                return result;
            boolean hasRow = cursor.moveToFirst();
            if (hasRow)
                return cursor.getString(0);
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }
        return result;
    }

    @Override
    public String getSimId(int slot)
    {
        // An unmatched slot yields the string "-1", not null.
        return String.valueOf(getIdBySlotPos(slot));
    }

    @Override
    public String getSimOperatorName(int slot)
    {
        // Returns "enableMMS" only when the slot's data state is 2,
        // TelephonyManager.DATA_CONNECTED. Slots other than 0 and 1 skip the check and always get
        // "enableMMS".
        if (slot == 0)
        {
            if (((TelephonyManager)AppContext.appContext.getSystemService("phone")).getDataState() != 2)
                return "";
        }
        else if (slot == 1)
        {
            int dataState;
            try
            {
                Class telephonyClass = Class.forName("android.telephony.TelephonyManager");
                if (telephonyClass != null)
                {
                    Constructor constructor = telephonyClass.getConstructor(new Class[] { Context.class });
                    Object telephonyManager = constructor.newInstance(new Object[] { AppContext.appContext });
                    Method method = telephonyClass.getDeclaredMethod("getDataStateGemini", new Class[] { Integer.TYPE });
                    if (method != null)
                    {
                        method.setAccessible(true);
                        dataState = ((Integer)method.invoke(telephonyManager, new Object[] { Integer.valueOf(slot) })).intValue();
                    }
                    else
                    {
                        dataState = -1;
                    }
                }
                else
                {
                    dataState = -1;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
                // Any reflection failure sets -1, which is not 2, so the method returns the empty
                // string.
                dataState = -1;
            }
            if (dataState != 2)
                return "";
        }
        return "enableMMS";
    }

    @Override
    public ArrayList getSimList()
    {
        ArrayList simList = new ArrayList();
        int simCount = getSimCount();
        // A slot is listed only if it has a non-null subscriber id and a ready SIM; for example,
        // with two slots and only slot 1 ready, the list is [1].
        for (int slot = 0; slot < simCount; slot++)
        {
            if ((getSimName(slot, AppContext.appContext) != null) && isSimReady(slot))
                simList.add(Integer.valueOf(slot));
        }
        return simList;
    }

    @Override
    public ISms getSmsManager(int slot)
    {
        ISms sms;
        try
        {
            // The service is fetched by name through reflection on the hidden ServiceManager; any
            // Throwable is logged and null is returned.
            Class serviceManagerClass = Class.forName("android.os.ServiceManager");
            Method method = serviceManagerClass.getMethod("getService", new Class[] { String.class });
            sms = ISms.Stub.asInterface((IBinder)method.invoke(null, new Object[] { "isms" }));
        }
        catch (Throwable e)
        {
            Logger.log("MicroMsg", new Object[] { e });
            sms = null;
        }
        return sms;
    }

    @Override
    public int getSimSlotCount()
    {
        int readyCount = 0;
        // Counts ready SIMs over the fixed slots 0 and 1, so the result is 0, 1 or 2 whatever
        // getSimCount reports.
        for (int slot = 0; slot < 2; slot++)
        {
            if (isSimReady(slot))
                readyCount++;
        }
        return readyCount;
    }

    @Override
    public int getSlotForName(String name)
    {
        return getIndexByName(name);
    }

    @Override
    public int getSlotForOperator(String simId)
    {
        // parseInt throws NumberFormatException on a non-numeric id, and it is not caught here.
        return getSlotNumBySimIdInDB2(Integer.parseInt(simId));
    }

    @Override
    public int getSlotFromIntent(Intent intent)
    {
        // Defaults to slot 0 when the extra is absent, unlike getExtraFromIntent, which treats
        // absence as "1".
        return intent.getIntExtra("simId", 0);
    }

    @Override
    public PhoneType getRecord(int slot)
    {
        if (slot == 0)
            return PhoneType.CDMA;
        if (slot == 1)
            return PhoneType.GSM;
        return PhoneType.UNKNOWN;
    }

    @Override
    public Uri getDefaultUri()
    {
        return null;
    }

    @Override
    public Uri getUriForSlot(int slot)
    {
        // Each slot has its own ICC ADN (SIM phone book) URI; any other slot gives null.
        Uri uri = null;
        if (slot == 0)
            uri = Uri.parse("content://icc/adn1");
        else if (slot == 1)
            uri = Uri.parse("content://icc/adn2");
        return uri;
    }

    @Override
    public ITelephony getTelephony(Context context, int slot)
    {
        return ITelephony.Stub.asInterface(ServiceManagerProxy.getService("phone"));
    }

    @Override
    protected void init()
    {
        // Column names used as the SIM tag in call-log and SMS rows. simTag copies smsAddress, so
        // it must be assigned after it.
        this.callLogAddress = "simid";
        this.smsAddress = "sim_id";
        this.simTag = this.smsAddress;
    }

    public boolean isSimReady(int slot)
    {
        Context context = AppContext.appContext;
        try
        {
            Class telephonyClass = Class.forName("android.telephony.TelephonyManager");
            if (telephonyClass != null)
            {
                // Reflection runs again on every call with no caching; a missing method or any
                // exception counts as not ready.
                Constructor constructor = telephonyClass.getConstructor(new Class[] { Context.class });
                Object telephonyManager = constructor.newInstance(new Object[] { context });
                Method method = telephonyClass.getDeclaredMethod("getSimStateGemini", new Class[] { Integer.TYPE });
                if (method != null)
                {
                    method.setAccessible(true);
                    // 5 is SIM_STATE_READY
                    if (5 == ((Integer)method.invoke(telephonyManager, new Object[] { Integer.valueOf(slot) })).intValue())
                        return true;
                }
            }
            return false;
        }
        catch (Exception e)
        {
        }
        return false;
    }

    @Override
    public int saveRecord(PhoneType phoneType)
    {
        // Returns a resource id per phone type; any type other than CDMA or GSM gets the
        // transparent colour.
        if (phoneType == PhoneType.CDMA)
            return 2130838321;
        if (phoneType == PhoneType.GSM)
            return 2130838324;
        return android.R.color.transparent;
    }

    @Override
    public int sendIntent(Context context, Intent intent)
    {
        // Maps the phone-state strings to 0, 1 and 2, the same values as TelephonyManager's
        // CALL_STATE_IDLE, CALL_STATE_RINGING and CALL_STATE_OFFHOOK; an unknown state gives -1.
        String state = intent.getStringExtra("state");
        if (state.equals("IDLE"))
            return 0;
        if (state.equals("RINGING"))
            return 1;
        if (state.equals("OFFHOOK"))
            return 2;
        return -1;
    }

    @Override
    public int sendMessageParts(int slot, String destination, String serviceCenter, ArrayList parts, ArrayList sentIntents, ArrayList deliveryIntents)
    {
        int result = 0;
        try
        {
            // Returns 0 once the static Gemini send is invoked without error, and -4 if the class
            // or method cannot be found or the call throws.
            Class smsManagerClass = Class.forName("android.telephony.gemini.GeminiSmsManager");
            if (smsManagerClass != null)
            {
                Method method = smsManagerClass.getMethod("sendMultipartTextMessageWithExtraParamsGemini", new Class[] { String.class, String.class, ArrayList.class, Bundle.class, Integer.TYPE, ArrayList.class, ArrayList.class });
                if (method != null)
                {
                    Object[] args = new Object[7];
                    args[0] = destination;
                    args[1] = MsgUtil.getServiceCenter(true);
                    args[2] = parts;
                    // Extra send settings travel in a Bundle under the "vp" and "priority" keys.
                    Bundle extraParams = new Bundle();
                    extraParams.putInt("vp", 193);
                    extraParams.putInt("priority", 0);
                    args[3] = extraParams;
                    args[4] = Integer.valueOf(slot);
                    args[5] = sentIntents;
                    args[6] = deliveryIntents;
                    method.invoke(null, args);
                    return result;
                }
            }
            result = -4;
        }
        catch (Exception e)
        {
            Logger.log("dual_sim", new Object[] { e });
            result = -4;
        }
        return result;
    }

    @Override
    public void showMessage(Context context, String number, int slot)
    {
        // Sends an explicit broadcast to the phone app's OutgoingCallReceiver, with the number as
        // a tel: URI and the slot as an extra.
        Intent callIntent = new Intent("com.android.phone.OutgoingCallReceiver");
        callIntent.putExtra("com.android.phone.extra.slot", slot);
        callIntent.setClassName("com.android.phone", "com.android.phone.OutgoingCallReceiver");
        callIntent.setData(Uri.fromParts("tel", number, null));
        context.sendBroadcast(callIntent);
    }
}
