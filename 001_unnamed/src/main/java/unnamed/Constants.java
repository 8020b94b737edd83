package unnamed;

import android.net.Uri;

/**
 * Content URIs of the system message store. SIM_URI and HTC_URI are the same SMS table, queried
 * for the vendor dual-SIM columns it carries on Samsung and HTC phones.
 */
public final class Constants {

    public static final Uri SMS_URI = Uri.parse("content://sms");

    public static final Uri SMS_ITEM_URI = SMS_URI;

    public static final Uri CONTENT_URI = SMS_URI;

    public static final Uri SIM_URI = SMS_URI;

    public static final Uri HTC_URI = SMS_URI;
}
