/*
 * Serializable holder for a single untyped HashMap of contacts, read and replaced whole through
 * its getter and setter.
 */
package com.tencent.qqphonebook.component.qxin.model;

import java.io.Serializable;
import java.util.HashMap;

public class ContactSable implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private HashMap mContacts;
	
	public HashMap getContacts() {
		return mContacts;
	}

	public void setContacts(HashMap contacts) {
		this.mContacts = contacts;
	}
	
}
