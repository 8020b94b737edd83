/*
 * Adds a placeholder name to contacts that have none, and records when any of three built-in group
 * names appears.
 */
package com.tencent.belnonor.sdk.adaptive.dao.contact;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDaoV2;

import unnamed.ContactCursorReader;
import unnamed.ContactFields;

/**
 * 无名字联系人补“未命名”，并识别默认分组.
 * 
 */
public class Sharp_SH7228U_ContactDaoV2 extends SYSContactDaoV2 {
	@Override
	protected ContactFields getDefaultNameField(ContactCursorReader cursor, ContactFields nameFields,
			ContactFields tmpNameFields) {
		// If any row has "N" in field 0, a name already exists and null is returned. Otherwise,
		// including for a null or empty cursor, a new "N" field with "未命名" at index 2 is returned.
		if (cursor != null && cursor.moveToFirst()) {
			while (!cursor.isAfterLast()) {
				if (cursor.getCurrent().get(0).equals("N")) {
					return null;
				}
				cursor.moveToNext();
			}
		}
		ContactFields nameField = new ContactFields();
		nameField.set(0, "N");
		nameField.set(2, "未命名");
		return nameField;
	}

	@Override
	protected void checkGroupName(String groupName) {
		// Only the exact names "家人", "同事" or "朋友" set hasDefaultGroup, and nothing here clears it
		// again.
		if ("家人".equals(groupName) || "同事".equals(groupName) || "朋友".equals(groupName)) {
			hasDefaultGroup = true;
		}

	}

	protected Sharp_SH7228U_ContactDaoV2() {
		super(null);
	}
	
}
