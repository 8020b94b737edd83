package com.tencent.tccsync;

/**
 * Stand-in for the tccsync library's map record: the anchor (time, ms) of the last sync run of a
 * sync key.
 */
public class TccSyncMapInfo {
    private long lastAnchor;

    public long getLastAnchor() {
        return lastAnchor;
    }

    void setLastAnchor(long lastAnchor) {
        this.lastAnchor = lastAnchor;
    }
}
