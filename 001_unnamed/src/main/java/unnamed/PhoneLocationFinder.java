/*
 * Looks up the location and carrier of a phone number through a TelNumberLocator fed with two
 * database blobs, nldb.sdb and yd.sdb. A singleton built on first use creates the locator and
 * loads both blobs. For each blob it uses the app-file path FileUtil reports, or else the bundled
 * asset. Each lookup strips separators from the number, lets the locator fill three buffers
 * (sbLoc, sbMobile, sbSp), then returns or splits a different mix of them. Lookup errors are
 * logged and give empty text instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.telephony.PhoneNumberUtils;

import com.tencent.tccdb.TelNumberLocator;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class PhoneLocationFinder {

    private static PhoneLocationFinder instance = null;
    private TelNumberLocator locator = null;

    /**
     * The locator is built with AppContext.context, while the given context is used only to find
     * and read the database blobs.
     */
    private PhoneLocationFinder(Context context) {
        locator = new TelNumberLocator(AppContext.context);
        loadDatabases(context);
    }

    /**
     * Each blob is read whole into a byte array. When one read fails, its array stays null and the
     * other is still loaded.
     */
    public void loadDatabases(Context context) {
        byte[] nlData = null;
        byte[] ydData = null;

        try {
            InputStream is = null;
            String nlDbName = FileUtil.getFilePath(context, "nldb.sdb", false);
            if (nlDbName != null) {
                is = context.openFileInput(nlDbName);
                // The buffer is sized from available() and filled with a single read call.
                nlData = new byte[is.available()];
                is.read(nlData, 0, is.available());
                is.close();
            } else {
                is = context.getResources().getAssets()
                        .open("nldb.sdb", AssetManager.ACCESS_RANDOM);
                nlData = new byte[is.available()];
                is.read(nlData, 0, is.available());
                is.close();
            }
        } catch (Throwable e) {
            // On any failure, including one while reading the asset, the app-private file with
            // this name is deleted.
            context.deleteFile("nldb.sdb");
            Logger.e("TelLocationFinder", e);
        }

        try {
            InputStream is = null;
            String ydDbName = FileUtil.getFilePath(context, "yd.sdb", false);
            if (ydDbName != null) {
                is = context.openFileInput(ydDbName);
                ydData = new byte[is.available()];
                is.read(ydData, 0, is.available());
                is.close();
            } else {
                is = context.getResources().getAssets()
                        .open("yd.sdb", AssetManager.ACCESS_RANDOM);
                ydData = new byte[is.available()];
                is.read(ydData, 0, is.available());
                is.close();
            }
        } catch (Throwable e) {
            context.deleteFile("yd.sdb");
            Logger.e("TelLocationFinder", e);
        }

        try {
            // loadData runs even when one or both arrays are null; its errors are only logged.
            locator.loadData(nlData, ydData);
        } catch (Throwable e) {
            Logger.e("TelLocationFinder", e);
        }
    }

    /**
     * Only the non-null references are written, and a reference is left untouched while its buffer
     * stays empty; a null number changes nothing.
     */
    public void getLocationInfo(String phoneNumber, AtomicReference<String> province,
            AtomicReference<String> city, AtomicReference<String> serviceProvider) {
        if (phoneNumber == null) {
            return;
        }
        // stripSeparators drops formatting characters such as spaces and dashes, so "138-0000
        // 0000" and "13800000000" look up alike.
        phoneNumber = PhoneNumberUtils.stripSeparators(phoneNumber);
        StringBuffer sbLoc = new StringBuffer();
        StringBuffer sbMobile = new StringBuffer();
        StringBuffer sbSp = new StringBuffer();
        try {
            if (locator != null) {
                locator.getLocation(sbLoc, sbMobile, sbSp, phoneNumber, false);
            }
        } catch (Exception e) {
            Logger.e("TelLocationFinder", e);
        }

        if (province != null && sbLoc.length() > 0) {
            province.set(sbLoc.toString());
        }

        // Example: sbMobile "A B" splits into city "A" and provider "B". Any other count of
        // space-separated parts, such as "A" or "A B C", goes whole to serviceProvider, and city
        // is not set.
        if (sbMobile.length() > 0) {
            String mobile = sbMobile.toString();
            String[] ret = mobile.split(" ");
            if (ret.length == 2) {
                if (city != null) {
                    city.set(ret[0]);
                }
                if (serviceProvider != null) {
                    serviceProvider.set(ret[1]);
                }
            } else {
                if (serviceProvider != null) {
                    serviceProvider.set(mobile);
                }
            }
        }
    }

    /**
     * Returns sbLoc, sbMobile, a space and sbSp joined. When the lookup fails the result is a
     * single space, though a null number returns "".
     */
    public String getFullLocation(String phoneNumber) {
        if (phoneNumber == null) {
            return "";
        }
        phoneNumber = PhoneNumberUtils.stripSeparators(phoneNumber);

        StringBuffer sbLoc = new StringBuffer();
        StringBuffer sbMobile = new StringBuffer();
        StringBuffer sbSp = new StringBuffer();
        try {
            if (locator != null) {
                locator.getLocation(sbLoc, sbMobile, sbSp, phoneNumber, false);
            }
        } catch (Exception e) {
            Logger.e("TelLocationFinder", "getLocation error" + e.getMessage());
        }

        return sbLoc.append(sbMobile).append(" ").append(sbSp).toString();
    }

    /**
     * Returns only the sbSp buffer, or "" when the number is null or the lookup finds nothing.
     */
    public String getCarrier(String phoneNumber) {
        if (phoneNumber == null) {
            return "";
        }
        phoneNumber = PhoneNumberUtils.stripSeparators(phoneNumber);

        StringBuffer sbLoc = new StringBuffer();
        StringBuffer sbMobile = new StringBuffer();
        StringBuffer sbSp = new StringBuffer();
        try {
            if (locator != null) {
                locator.getLocation(sbLoc, sbMobile, sbSp, phoneNumber, false);
            }
        } catch (Exception e) {
            Logger.e("TelLocationFinder", "getLocation error" + e.getMessage());
        }

        return sbSp.toString();
    }

    /**
     * Returns sbLoc followed directly by sbMobile, with no separator between them.
     */
    public String getAreaLocation(String phoneNumber) {
        if (phoneNumber == null) {
            return "";
        }
        phoneNumber = PhoneNumberUtils.stripSeparators(phoneNumber);

        StringBuffer sbLoc = new StringBuffer();
        StringBuffer sbMobile = new StringBuffer();
        StringBuffer sbSp = new StringBuffer();
        try {
            if (locator != null) {
                locator.getLocation(sbLoc, sbMobile, sbSp, phoneNumber, false);
            }
        } catch (Exception e) {
            Logger.e("TelLocationFinder", "getLocation error" + e.getMessage());
        }

        return sbLoc.append(sbMobile).toString();
    }

    /**
     * The locator fills the four caller lists. Any exception is swallowed and false is returned,
     * as it is when there is no locator.
     */
    public boolean getYellowPages(ArrayList<Integer> types, ArrayList<String> names,
            ArrayList<String> numbers, ArrayList<String> areas) {
        boolean ret = false;
        if (locator != null) {
            try {
                ret = locator.getDetailYellowPages(types, names, numbers, areas);
            } catch (Exception e) {
            }
        }
        return ret;
    }

    public TelNumberLocator getLocator() {
        return locator;
    }

    /**
     * Created on first call with AppContext.context, which must be set by then. The second check
     * inside the lock stops two racing threads from each building an instance.
     */
    public static PhoneLocationFinder getInstance() {
        if (instance == null) {
            synchronized (PhoneLocationFinder.class) {
                if (instance == null) {
                    instance = new PhoneLocationFinder(AppContext.context);
                }
            }
        }
        return instance;
    }
}
