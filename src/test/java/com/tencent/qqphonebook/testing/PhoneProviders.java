package com.tencent.qqphonebook.testing;

import android.content.ContentProvider;

import org.robolectric.Robolectric;

import phoneproviders.CallLogProvider;
import phoneproviders.ContactsProvider;
import phoneproviders.IccProvider;
import phoneproviders.MmsProvider;
import phoneproviders.MmsSmsProvider;
import phoneproviders.SmsProvider;

/**
 * Registers the stand-ins for the phone's own content providers (stubs/phoneproviders) under the
 * authorities a device has them, as the system would before the app runs.
 */
public final class PhoneProviders
{
    private PhoneProviders()
    {
    }

    public static void install()
    {
        register(ContactsProvider.class, "com.android.contacts");
        register(SmsProvider.class, "sms");
        register(MmsProvider.class, "mms");
        register(MmsSmsProvider.class, "mms-sms");
        register(CallLogProvider.class, "call_log");
        register(IccProvider.class, "icc");
    }

    private static <T extends ContentProvider> void register(Class<T> provider, String authority)
    {
        Robolectric.setupContentProvider(provider, authority);
    }
}
