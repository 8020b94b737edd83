package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import com.android.internal.telephony.ISms;
import com.android.internal.telephony.ITelephony;

import java.util.ArrayList;

/**
 * One vendor's way of reaching the SIM slots of a device (AbsDaulSim and the vendor classes in
 * component.dualsim); DualSimManager hands its calls to the one the detectors picked.
 */
public interface DualSimDevice extends SimDetector
{
  public abstract boolean isReady();

  public abstract int getSimCount();

  public abstract int getSimSlotCount();

  public abstract boolean isSimActive(int slot);

  public abstract boolean isMultiSim();

  public abstract ArrayList getSimList();

  public abstract void dial(Context context, String number, int slot);

  public abstract int sendMessageParts(int slot, String destinationAddress, String scAddress, ArrayList parts, ArrayList sentIntents, ArrayList deliveryIntents);

  public abstract ITelephony getTelephony(Context context, int slot);

  public abstract ISms getSmsManager(int slot);

  public abstract int getSlotFromIntent(Intent intent);

  public abstract int sendIntent(Context context, Intent intent);

  public abstract String getExtraFromIntent(Intent intent);

  public abstract String getNameFromIntent(Intent intent);

  public abstract String getDeviceId();

  public abstract String getLine1Number();

  public abstract String getNetworkOperator();

  public abstract String getCountryIso();

  public abstract String getCarrierName();

  public abstract String getVersionName();

  public abstract Uri getDefaultUri();

  public abstract Uri getUriForSlot(int slot);

  public abstract int getSimState(int slot);

  public abstract String getSimSerial(int slot);

  public abstract String getSubscriberId(int slot);

  public abstract String getSimOperator(int slot);

  public abstract String getSimOperatorName(int slot);

  public abstract String getSimName(int slot, Context context);

  public abstract String[] getSimNumbers(int slot);

  public abstract String resolveName(String name);

  public abstract String normalizeNumber(String number);

  public abstract int getSlotForOperator(String operatorName);

  public abstract int getSlotForName(String name);

  public abstract int getIndexByName(String name);

  public abstract PhoneType findRecord(String name);

  public abstract PhoneType getRecord(int slot);

  public abstract int processRecord(PhoneType phoneType);

  public abstract int saveRecord(PhoneType phoneType);

  public abstract boolean isDataEnabled(ConnectivityManager connectivityManager, int slot);
}
