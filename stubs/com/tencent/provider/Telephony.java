// Stand-in for the app's private copy of the platform's Telephony provider contract
// (com.tencent.provider.Telephony): the SMS, MMS and thread content URIs its callers use.
package com.tencent.provider;

import android.net.Uri;

public final class Telephony {
    private Telephony() {
    }

    public static final class Sms {
        public static final Uri CONTENT_URI = Uri.parse("content://sms");
    }

    public static final class Mms {
        public static final Uri CONTENT_URI = Uri.parse("content://mms");

        public static final class Inbox {
            public static final Uri CONTENT_URI = Uri.parse("content://mms/inbox");
        }
    }

    public static final class Threads {
        public static final Uri CONTENT_URI = Uri.parse("content://mms-sms/conversations");
    }
}
