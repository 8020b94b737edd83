/*
 * Stand-in for the security SDK's interception engine (outside code that cannot be had): a small
 * replacement written from the app's callers.
 */
package com.tencent.tmsecure.module.aresengine;

import android.content.Context;

import com.tencent.tmsecure.common.TMSApplication;

import java.util.ArrayList;

/**
 * Filter of the "incoming_sms" intercepter. Checks, in order: private list (enable: the message
 * goes to the private space), white list, black list, address book, recent calls, keywords,
 * strangers; the first accepting or rejecting check decides, else the message passes. A rejected
 * message is stored through the factor's SMS log and its broadcast stopped.
 */
final class IncomingSmsFilter extends DataFilter<SmsEntity> {
    static final int PRIVATE_CHECK = 1;
    static final int WHITE_LIST = 2;
    static final int BLACK_LIST = 4;
    static final int SYS_CONTACT = 8;
    static final int LAST_CALLLOG = 16;
    static final int KEY_WORD = 32;
    /** Content check; this stand-in has no checker, so the flag decides nothing. */
    static final int INTELLIGENT_CHECKING = 64;
    static final int STRANGER_SMS = 128;

    IncomingSmsFilter(AresEngineManager manager) {
        super(manager);
    }

    @Override
    void decide(final SmsEntity sms, FilterResult result) {
        final String number = sms.phonenum;
        if (isPrivate(number, METHOD_SMS)) {
            result.mFilterField = PRIVATE_CHECK;
            result.mState = FilterConfig.STATE_ENABLE;
        } else if (!decideByLists(number, METHOD_SMS, result, WHITE_LIST, BLACK_LIST, SYS_CONTACT, LAST_CALLLOG)
                && !decides(KEY_WORD, () -> factor().getKeyWordDao().contains(sms.getBody()), result)
                && !decides(STRANGER_SMS, () -> isStranger(number, METHOD_SMS), result)) {
            result.mFilterField = 0;
            result.mState = FilterConfig.STATE_ACCEPTABLE;
        }
    }

    /** Extra for the callbacks: {list of InComingSmsFilterResultInformation, check result, params}. */
    @Override
    Object[] act(SmsEntity sms, FilterResult result, Object[] params) {
        AresEngineFactor factor = factor();
        IPhoneDeviceController controller = factor.getPhoneDeviceController();
        boolean blocked = result.mState == FilterConfig.STATE_REJECTABLE;
        if (blocked) {
            IEntityConverter converter = factor.getEntityConverter();
            factor.getSmsDao().insert(converter != null ? converter.convert(sms) : sms, result);
            controller.blockSms(params);
        } else if (result.mFilterField == PRIVATE_CHECK) {
            // kept out of the inbox; the callbacks file it in the private space
            controller.blockSms(params);
        } else {
            controller.unBlockSms(sms, params);
        }
        InComingSmsFilterResultInformation info = new InComingSmsFilterResultInformation();
        Context context = TMSApplication.getApplicaionContext();
        info.mPkg = context != null ? context.getPackageName() : null;
        info.mField = result.mFilterField;
        info.mState = result.mState;
        info.mBlocked = blocked;
        ArrayList<InComingSmsFilterResultInformation> infos = new ArrayList<InComingSmsFilterResultInformation>();
        infos.add(info);
        return new Object[] { infos, null, params };
    }
}
