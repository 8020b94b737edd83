/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

import android.provider.CallLog.Calls;

/**
 * Filter of the "system_call" intercepter, for a new entry of the phone's call log. An outgoing
 * call updates the recent-calls list. A call with a private number moves to the private call log
 * (REMOVE_PRIVATE_CALL); an incoming one is checked like a ringing call (white, black, address
 * book, recent calls, strangers) and, when rejected, moves to the intercepted call log. Left
 * over, a stranger's missed call that rang at most 8 s (duration, in ms, as the app's call
 * monitor writes it for missed calls) is a short call (NOTIFY_SHORT_CALL, also moved), and a
 * stranger's call the user declined is offered for the black list (NOTIFY_ADDING_BLACK_LIST).
 */
final class SystemCalllogFilter extends DataFilter<CallLogEntity> {
    static final int REMOVE_PRIVATE_CALL = 1;
    static final int WHITE_LIST = 2;
    static final int BLACK_LIST = 4;
    static final int SYS_CONTACT = 8;
    static final int LAST_CALLLOG = 16;
    static final int STRANGER_CALL = 32;
    static final int NOTIFY_ADDING_BLACK_LIST = 64;
    static final int NOTIFY_SHORT_CALL = 128;
    private static final long SHORT_CALL_MS = 8000;

    SystemCalllogFilter(AresEngineManager manager) {
        super(manager);
    }

    @Override
    void decide(CallLogEntity log, FilterResult result) {
        final String number = log.phonenum;
        result.mFilterField = 0;
        result.mState = FilterConfig.STATE_ACCEPTABLE;
        if (isPrivate(number, METHOD_CALL)) {
            result.mFilterField = REMOVE_PRIVATE_CALL;
            result.mState = FilterConfig.STATE_ENABLE;
        } else if (log.type == Calls.OUTGOING_TYPE
                || decideByLists(number, METHOD_CALL, result, WHITE_LIST, BLACK_LIST, SYS_CONTACT, LAST_CALLLOG)
                || decides(STRANGER_CALL, () -> isStranger(number, METHOD_CALL), result)
                || !isStranger(number, METHOD_CALL)) {
            // own calls, decided calls and known numbers get no notice
        } else if (log.type == Calls.MISSED_TYPE && log.duration <= SHORT_CALL_MS
                && state(NOTIFY_SHORT_CALL) == FilterConfig.STATE_ENABLE) {
            result.mFilterField = NOTIFY_SHORT_CALL;
            result.mState = FilterConfig.STATE_ENABLE;
        } else if (log.type == Calls.REJECTED_TYPE
                && state(NOTIFY_ADDING_BLACK_LIST) == FilterConfig.STATE_ENABLE) {
            result.mFilterField = NOTIFY_ADDING_BLACK_LIST;
            result.mState = FilterConfig.STATE_ENABLE;
        }
    }

    @Override
    Object[] act(CallLogEntity log, FilterResult result, Object[] params) {
        AresEngineFactor factor = factor();
        ICallLogDao target = null;
        if (log.type == Calls.OUTGOING_TYPE && result.mFilterField != REMOVE_PRIVATE_CALL) {
            factor.getLastCallLogDao().update(log);
        } else if (result.mFilterField == REMOVE_PRIVATE_CALL) {
            target = factor.getPrivateCallLogDao();
        } else if (result.mState == FilterConfig.STATE_REJECTABLE || result.mFilterField == NOTIFY_SHORT_CALL) {
            target = factor.getCallLogDao();
        }
        if (target != null) {
            IEntityConverter converter = factor.getEntityConverter();
            target.insert(converter != null ? converter.convert(log) : log, result);
            factor.getSysDao().remove(log);
        }
        return params;
    }
}
