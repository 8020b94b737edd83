/*
 * Turns off two hooks of SYSContactDaoV1. SIM contact lookup does nothing, so al is left as passed
 * in, and nothing runs after a contact is inserted.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.net.Uri;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV1;

import java.util.ArrayList;

import unnamed.ContactFields;

public class SumSung_I7500_ContactDaoV1 extends SYSContactDaoV1 {
    @Override
    protected void querySimContacts(ArrayList al, String sim_full_name) {
        // 暂时无用
    }

    @Override
    protected void onContactInserted(Uri insertUri, ContactFields contactFields) {
    }

    protected SumSung_I7500_ContactDaoV1() {
        super(null);
    }
}
