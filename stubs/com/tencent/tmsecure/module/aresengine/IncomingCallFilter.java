/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

/**
 * Filter of the "incoming_call" intercepter, for a ringing call. Checks, in order: private list
 * (enable: reported only), white list, black list, address book, recent calls, strangers; the
 * first accepting or rejecting check decides, else the call passes. A rejected call is hung up;
 * its log entry is then moved by the "system_call" intercepter.
 */
final class IncomingCallFilter extends DataFilter<CallLogEntity> {
    static final int PRIVATE_CHECK = 1;
    static final int WHITE_LIST = 2;
    static final int BLACK_LIST = 4;
    static final int SYS_CONTACT = 8;
    static final int LAST_CALLLOG = 16;
    static final int STRANGER_CALL = 32;

    IncomingCallFilter(AresEngineManager manager) {
        super(manager);
    }

    @Override
    void decide(CallLogEntity call, FilterResult result) {
        final String number = call.phonenum;
        if (isPrivate(number, METHOD_CALL)) {
            result.mFilterField = PRIVATE_CHECK;
            result.mState = FilterConfig.STATE_ENABLE;
        } else if (!decideByLists(number, METHOD_CALL, result, WHITE_LIST, BLACK_LIST, SYS_CONTACT, LAST_CALLLOG)
                && !decides(STRANGER_CALL, () -> isStranger(number, METHOD_CALL), result)) {
            result.mFilterField = 0;
            result.mState = FilterConfig.STATE_ACCEPTABLE;
        }
    }

    @Override
    Object[] act(CallLogEntity call, FilterResult result, Object[] params) {
        if (result.mState == FilterConfig.STATE_REJECTABLE) {
            factor().getPhoneDeviceController().hangup();
        }
        return params;
    }
}
