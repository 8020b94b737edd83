/*
 * Stores IM protocol 8 in contact-method values and names field types: types 7 and below come from
 * the types table, and larger ones become "FETION".
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import android.content.ContentValues;
import android.provider.Contacts;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV1;

import unnamed.ContactFields;

/**
 * 联想O1
 * 
 */
public class Lenovo_O1_ContactV1 extends SYSContactDaoV1 {
	protected Lenovo_O1_ContactV1() {
		super(null);
	}
	
	@Override
	protected void fillValues(ContentValues values) {
		values.put(Contacts.ContactMethods.AUX_DATA, Contacts.ContactMethods.encodePredefinedImProtocol(8));
	}

	@Override
	protected void fillFieldType(int type, ContactFields fields) { 
		// For example type 3 uses types[3], while type 8 gives "FETION".
		if(type <= 7){
			fields.set(1,
					types[type]);
		}else{
			fields.set(1,
					"FETION");
		}
	}
}
