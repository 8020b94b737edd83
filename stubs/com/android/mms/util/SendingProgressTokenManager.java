// Stand-in for the Mms app's com.android.mms.util.SendingProgressTokenManager: remembers, per message
// id, the token under which the sender reports sending progress.
package com.android.mms.util;

import java.util.HashMap;

public class SendingProgressTokenManager {
    public static final long NO_TOKEN = -1L;

    private static final HashMap<Long, Long> TOKENS = new HashMap<Long, Long>();

    private SendingProgressTokenManager() {
    }

    public static synchronized void put(long messageId, long token) {
        TOKENS.put(messageId, token);
    }

    public static synchronized long get(long messageId) {
        Long token = TOKENS.get(messageId);
        return token == null ? NO_TOKEN : token;
    }

    public static synchronized void remove(long messageId) {
        TOKENS.remove(messageId);
    }
}
