package com.tencent.qqphonebook.testing;

import android.telephony.SmsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

/**
 * Robolectric's SmsManager (it records what is sent) on a phone whose SMS service answers: the
 * default SMS subscription is 1, so dividing a message into parts needs no radio service.
 */
@Implements(SmsManager.class)
public class SmsServiceShadow extends ShadowSmsManager
{
    @Implementation
    protected int getSubscriptionId()
    {
        return 1;
    }
}
