/*
 * Manages contact groups and group membership through the platform contacts provider, using the
 * application context's content resolver. Membership is a group-membership data row that ties a
 * raw contact id to a group row id. Linking inserts such a row and unlinking deletes the matching
 * ones. Creating, renaming and deleting groups work on group rows directly, and listing returns
 * every group not marked deleted.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

public class ContactGroupDao extends ContactGroupAccessor {
	private ContentResolver mContentResolver;

	public ContactGroupDao() {
		this.mContentResolver = AppContext.context.getContentResolver();
	}

	// 联系人添加到分组中
	@Override
	public boolean linkContactToGroup(int contactId, int groupId) {
		// Inserts one membership data row; success means the provider returned a row URI. Nothing
		// here checks for an existing row for the same pair before inserting.
		ContentValues values = new ContentValues();
		values.put(ContactsContract.CommonDataKinds.GroupMembership.MIMETYPE,
				ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE);
		values.put(
				ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, groupId);
		values.put(ContactsContract.CommonDataKinds.GroupMembership.RAW_CONTACT_ID, contactId);
		Uri result = mContentResolver.insert(ContactsContract.Data.CONTENT_URI,
				values);
		return result != null;
	}

	// 添加新分组
	@Override
	public long lookupId(String groupName) {
		// Inserts a new visible group with the given title and returns the id parsed from the
		// resulting URI. It returns -1 when the insert throws SQLException, returns null, or gives
		// a URI whose id cannot be parsed.
		long result = -1;
		ContentValues values = new ContentValues();
		values.put(ContactsContract.Groups.TITLE, groupName);
		values.put(ContactsContract.Groups.GROUP_VISIBLE, 1);
		Uri uri = null;
		try {
			uri = mContentResolver.insert(ContactsContract.Groups.CONTENT_URI,
					values);
		} catch (SQLException e) {
			FileLogger.error("ContactGroupDaoV2", "addGroup(), " + e.toString());
		}
		try {
			if (uri != null) {
				result = ContentUris.parseId(uri);
			}
		} catch (Exception e) {
			FileLogger.error("ContactGroupDaoV2", "addGroup(), " + e.toString());
		}
		return result;
	}

	// 根据ID号删除分组
	@Override
	public boolean removeContact(int id) {
		// Deletes the group row with this id and reports true only when at least one row was
		// removed.
		Uri uri = ContentUris.withAppendedId(ContactsContract.Groups.CONTENT_URI, id);
		int result = mContentResolver.delete(uri, null, null);
		return result > 0;
	}

	// 从分组中移除联系人
	@Override
	public boolean unlinkContactFromGroup(int contactId, int groupId) {
		boolean result = false;
		try {
			// The selection matches membership rows for exactly this group and raw contact. Both
			// ids are ints, so concatenating them adds no quote characters. Every matching row is
			// deleted, including duplicates.
			StringBuilder where = new StringBuilder(ContactsContract.CommonDataKinds.GroupMembership.MIMETYPE).append("='").append(ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE).append("' and ").append(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID).append("=").append(groupId).append(" and ").append(ContactsContract.CommonDataKinds.GroupMembership.RAW_CONTACT_ID).append("=").append(contactId);
			int count = mContentResolver.delete(ContactsContract.Data.CONTENT_URI,
					where.toString(), null);
			result = count > 0;
		} catch (SQLException e) {
			FileLogger.error("ContactGroupDaoV2", "removeContactFromGroup(), " + e.toString());
		}

		return result;
	}

	// 修改分组名称
	@Override
	public boolean updateDisplayName(int groupId, String groupName) {
		// Renames by updating the title of the group row; returns false when no row with that id
		// was updated.
		Uri uri = ContentUris.withAppendedId(ContactsContract.Groups.CONTENT_URI, groupId);
		ContentValues values = new ContentValues();
		values.put(ContactsContract.Groups.TITLE, groupName);
		int result = mContentResolver.update(uri, values, null, null);
		return result > 0;
	}

	// 取得所有分组
	@Override
	public List listAll() {
		List<ContactGroupRecord> groups = new ArrayList<ContactGroupRecord>();
		Cursor cursor = null;
		try {
			// Only rows with DELETED=0 are requested. Columns are read back by position, so the
			// projection must stay in the order id, title, account name, account type.
			cursor = mContentResolver.query(ContactsContract.Groups.CONTENT_URI,
					new String[] { ContactsContract.Groups._ID,
							ContactsContract.Groups.TITLE,
							ContactsContract.Groups.ACCOUNT_NAME,
							ContactsContract.Groups.ACCOUNT_TYPE },
					ContactsContract.Groups.DELETED + "=0", null, null);
			// A null cursor yields an empty list rather than null.
			if (cursor == null) {
				return groups;
			}
			if (cursor.moveToFirst()) {
				do {
					int id = cursor.getInt(0);
					String name = cursor.getString(1);
					String account = cursor.getString(2);
					String accountType = cursor.getString(3);
					// Groups without a title are left out.
					if (name != null) {
						ContactGroupRecord temp = new ContactGroupRecord();
						// The account name is stored as the number and the account type as the
						// nickname, so readers of ContactGroupRecord must map the fields back the same
						// way.
						temp.setNumber(account);
						temp.setNickname(accountType);
						temp.setName(name);
						temp.setId(id);
						groups.add(temp);
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			// A failure while iterating is logged, and the groups collected so far are still
			// returned.
			FileLogger.error("ContactGroupDaoV2", "getGroupDetails(), " + e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return groups;
	}
}
