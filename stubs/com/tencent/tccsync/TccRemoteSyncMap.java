package com.tencent.tccsync;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the tccsync library's sync map: the anchor of the last completed run per sync key
 * (RemoteSync records it at the end of a run), kept for the process.
 */
public class TccRemoteSyncMap {
    private static final Map<String, Long> anchors = new HashMap<String, Long>();

    /** Fills info with the key's last anchor (0 when it never synced); true when one exists. */
    public static synchronized boolean getLastMapInfo(String syncKey, TccSyncMapInfo info) {
        Long anchor = anchors.get(syncKey);
        info.setLastAnchor(anchor == null ? 0L : anchor.longValue());
        return anchor != null;
    }

    static synchronized void setLastAnchor(String syncKey, long anchor) {
        anchors.put(syncKey, Long.valueOf(anchor));
    }
}
