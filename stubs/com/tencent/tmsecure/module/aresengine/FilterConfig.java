/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

import java.util.HashMap;

/**
 * Per-flag policy of one filter. A flag is one check (private list, white list, black list,
 * contacts, recent calls, keywords, ...); its state says what a match means: accept, reject, run
 * the check (for checks that only report), or skip it. Flags never set are skipped.
 */
public final class FilterConfig {
    public static final int STATE_ACCEPTABLE = 0;
    public static final int STATE_REJECTABLE = 1;
    public static final int STATE_ENABLE = 2;
    public static final int STATE_DISABLE = 3;

    private final HashMap<Integer, Integer> states = new HashMap<Integer, Integer>();

    public void set(int flag, int state) {
        states.put(flag, state);
    }

    public int get(int flag) {
        Integer state = states.get(flag);
        return state == null ? STATE_DISABLE : state;
    }
}
