package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Contacts;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组操作（SDK 5 以下的 android.provider.Contacts 接口）：Groups 表和 GroupMembership 表。
 * 与 ContactGroupDao 相同的成员，ContactGroupAccessor.create() 按 SDK 选用。
 */
public class ContactAccessorV2 extends ContactGroupAccessor {
	private ContentResolver mContentResolver;

	public ContactAccessorV2() {
		this.mContentResolver = AppContext.context.getContentResolver();
	}

	// 添加新分组
	@Override
	public long lookupId(String groupName) {
		ContentValues values = new ContentValues();
		values.put(Contacts.Groups.NAME, groupName);
		Uri uri = mContentResolver.insert(Contacts.Groups.CONTENT_URI, values);
		return uri == null ? -1 : ContentUris.parseId(uri);
	}

	// 根据ID号删除分组
	@Override
	public boolean removeContact(int id) {
		return mContentResolver.delete(ContentUris.withAppendedId(Contacts.Groups.CONTENT_URI, id), null, null) > 0;
	}

	// 联系人添加到分组中
	@Override
	public boolean linkContactToGroup(int contactId, int groupId) {
		ContentValues values = new ContentValues();
		values.put(Contacts.GroupMembership.PERSON_ID, contactId);
		values.put(Contacts.GroupMembership.GROUP_ID, groupId);
		return mContentResolver.insert(Contacts.GroupMembership.CONTENT_URI, values) != null;
	}

	// 修改分组名称
	@Override
	public boolean updateDisplayName(int groupId, String groupName) {
		ContentValues values = new ContentValues();
		values.put(Contacts.Groups.NAME, groupName);
		return mContentResolver.update(ContentUris.withAppendedId(Contacts.Groups.CONTENT_URI, groupId), values, null, null) > 0;
	}

	// 取得所有分组，字段与 ContactGroupDao.listAll 相同（账户名和类型在 2.0 以前没有）
	@Override
	public List listAll() {
		List<ContactGroupRecord> groups = new ArrayList<ContactGroupRecord>();
		Cursor cursor = mContentResolver.query(Contacts.Groups.CONTENT_URI,
				new String[] { Contacts.Groups._ID, Contacts.Groups.NAME }, null, null, null);
		if (cursor == null) {
			return groups;
		}
		try {
			while (cursor.moveToNext()) {
				if (cursor.getString(1) != null) {
					ContactGroupRecord temp = new ContactGroupRecord();
					temp.setId(cursor.getInt(0));
					temp.setName(cursor.getString(1));
					groups.add(temp);
				}
			}
		} finally {
			cursor.close();
		}
		return groups;
	}

	// 从分组中移除联系人
	@Override
	public boolean unlinkContactFromGroup(int contactId, int groupId) {
		return mContentResolver.delete(Contacts.GroupMembership.CONTENT_URI,
				Contacts.GroupMembership.PERSON_ID + "=? AND " + Contacts.GroupMembership.GROUP_ID + "=?",
				new String[] { String.valueOf(contactId), String.valueOf(groupId) }) > 0;
	}
}
