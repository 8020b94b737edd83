/*
 * Abstract base for contact data access: getIDao returns the contact IDao held by AdaptiveCore,
 * and on a miss it builds a V1 or V2 subclass, chosen by the SyncSdkContext flag, and stores it
 * back through setContactDao. Every subclass constructor overwrites the one static
 * ContentResolver. The two helpers split comma lists and append non-empty field lines to a
 * ContactQuery.
 */
package com.tencent.belnonor.sdk.sync.contact;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;

import com.tencent.qqpim.sdk.accesslayer.interfaces.IDao;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdaptiveCore;
import unnamed.SyncSdkContext;
import unnamed.ContactAccessor;
import unnamed.ContactCursorReader;
import unnamed.ContactFields;
import unnamed.ContactQuery;
import unnamed.FileLogger;

public abstract class SYSContactDao implements IDao, ContactAccessor {

	/**
	 * Static, so all instances share it, and the most recently constructed instance decides which
	 * resolver they all use.
	 */
	protected static ContentResolver contentResolver = null;

	public static IDao getIDao(Context context) {
		IDao idao = AdaptiveCore.getInstance(context).getContactDao();
		// Only on a miss is a new subclass built, and it is registered with AdaptiveCore before
		// being returned.
		if (null == idao) {
			FileLogger.warn("IDao", " IDao contact is null model is" + Build.MODEL);
			if (SyncSdkContext.useContactDaoV1()) {
				idao = new SYSContactDaoV1(context);
			} else {
				idao = new SYSContactDaoV2(context);
			}
			AdaptiveCore.getInstance(context).setContactDao(idao);
		}
		return idao;
	}

	protected SYSContactDao(Context context) {
		super();
		contentResolver = context.getContentResolver();
	}

	// Splits a comma-separated string and appends each part to the list.
	protected void splitAndAdd(String sSrc, ArrayList uids) {
		if ((null == sSrc) || (null == uids)) {
			return;
		}
		String s = new String(sSrc);

		// An empty source adds nothing, but a non-empty one always adds at least its final
		// segment.
		if (null == s || s.length() <= 0) {
			return;
		}

		// Empty segments are kept, so "a,,b" adds "a", "" and "b", and "a," adds "a" and "".
		int pos = s.indexOf(",");

		while (-1 != pos) {
			String sId = s.substring(0, pos);
			s = s.substring(pos + 1);
			uids.add(sId);
			pos = s.indexOf(",");
		}
		uids.add(s);
	}

	public abstract ContactCursorReader[] toContactInfos(List items);

	public abstract boolean saveContact(String uuid, byte[] bytes);

	public abstract byte[] getContactData(String uuid);

	public abstract String getContactId(String uuid, byte[] bytes);

	public abstract List getAllContacts();

	/** Appends one field line (name, parameters, value); empty values are left out. */
	protected static void addField(ContactQuery contact, String key, String type, String value) {
		if (value == null || value.length() == 0) {
			return;
		}
		ContactFields field = new ContactFields();
		field.set(0, key);
		// A null type is stored as an empty string at position 1, so that position is never null.
		field.set(1, type == null ? "" : type);
		field.set(2, value);
		contact.addField(field);
	}
}
