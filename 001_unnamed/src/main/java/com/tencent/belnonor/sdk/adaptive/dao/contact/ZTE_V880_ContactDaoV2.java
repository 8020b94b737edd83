/*
 * Only redirects deleteAllContacts to contactDeleter.deleteAll(). All other behaviour stays with
 * SYSContactDaoV2.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

public class ZTE_V880_ContactDaoV2 extends SYSContactDaoV2{

	
    @Override
    protected void deleteAllContacts() {
    	contactDeleter.deleteAll();
    }

    protected ZTE_V880_ContactDaoV2() {
        super(null);
    }
}
