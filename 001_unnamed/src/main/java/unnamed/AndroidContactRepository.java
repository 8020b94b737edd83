/*
 * Maps contacts between the app's ContactData and ContactValueItem model and the Android contacts
 * provider, one raw contact at a time. Reading fetches the raw contact row for starred flag,
 * account and ringtone, then every data row of that raw contact, sorting each row into a per-kind
 * list by its MIME type and keeping the row's id as the item's dataId. Writing builds
 * ContentProviderOperation lists and applies them through ContentHelper's resolver under
 * ContactsContract.AUTHORITY. Inserts attach data rows to a raw-contact insert placed first in the
 * batch, while updates diff an original snapshot against a modified copy: dataId 0 means new, a
 * matching id means update, and an id missing from the copy means delete. Bulk syncs and bulk
 * deletes are split into chunks of 200, and many failures are logged and turned into 0, false,
 * null or partial results instead of being thrown.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.net.Uri;
import android.os.RemoteException;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.Relation;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Provider-backed implementation of the CallRecordDao operations; apart from the Context it keeps
 * no state between calls, so each method opens its own ContentHelper and cursors.
 */
public class AndroidContactRepository extends CallRecordDao {
    /**
     * Source of every ContentHelper built in this class; it is only read after construction.
     */
    private Context context;

    public AndroidContactRepository(Context context) {
        this.context = context;
    }

    /**
     * Creates a new raw contact with all its data rows in one batch and returns the new raw
     * contact row id, or 0 when the batch fails or returns no results. The raw-contact insert is
     * placed at index 0 after the data inserts are built, so its result is the first entry of the
     * returned array.
     */
    @Override
    public long insertRecord(ContactData contact) {
        long contactId = 0;

        ArrayList<ContentProviderOperation> list = new ArrayList<ContentProviderOperation>();

        // The data inserts are built before the raw-contact insert exists; list.add(0, ...) below
        // then shifts them one place right. Their RAW_CONTACT_ID back reference points at batch
        // position contact.getContactId(), so they attach to the new raw contact only when that id
        // is 0.
        buildInsertOps(list, contact);

        ContactAccount account = contact.getAccount();

        try {
            // An account is written only when both its type and name are non-null and non-empty;
            // otherwise the raw contact is created without ACCOUNT_NAME and ACCOUNT_TYPE values.
            // STARRED is sent as the text "1" or "0".
            if (account == null || account.type == null || account.type.length() == 0 || account.name == null
                    || account.name.length() == 0) {
                list.add(0, ContentProviderOperation.newInsert(RawContacts.CONTENT_URI).withValue(RawContacts.DIRTY, "1")
                        .withValue(RawContacts.STARRED, contact.isStarred() ? "1" : "0")
                        .withValue(RawContacts.CUSTOM_RINGTONE, contact.getRingtone()).build());
            } else {
                list.add(0, ContentProviderOperation.newInsert(RawContacts.CONTENT_URI).withValue(RawContacts.DIRTY, "1")
                        .withValue(RawContacts.STARRED, contact.isStarred() ? "1" : "0")
                        .withValue(RawContacts.ACCOUNT_NAME, account.name)
                        .withValue(RawContacts.ACCOUNT_TYPE, account.type)
                        .withValue(RawContacts.CUSTOM_RINGTONE, contact.getRingtone()).build());
            }
            ContentHelper contentHelper = new ContentHelper(context);
            // All operations are applied as one batch; any exception here, including a failing
            // data insert, is caught below and leaves contactId at 0.
            final ContentProviderResult[] contentProviderResult = contentHelper.getResolver()
                    .applyBatch(ContactsContract.AUTHORITY, list);
            if (contentProviderResult != null && contentProviderResult.length > 0) {
                // Index 0 is the raw-contact insert, so the id parsed from its URI is the raw
                // contact row id that this method returns.
                contactId = ContentUris.parseId(contentProviderResult[0].uri);
                // The ringtone is also pushed to the aggregate contact row through updateName,
                // which needs the raw contact to exist first; a null ringtone skips that extra
                // update.
                if (contact.getRingtone() != null) {
                    updateName(contactId, contact.getRingtone());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contactId;
    }

    /**
     * Loads one contact by raw contact id: first the raw contact row, then all its data rows.
     * Returns null when the raw contact row is missing. The id string is used both in the URI and,
     * after Integer.parseInt, as the contact id.
     */
    @Override
    public ContactData findByName(String rawContactId) {

        ContentHelper helper = new ContentHelper(context);
        // Appending the id to RawContacts.CONTENT_URI addresses a single raw contact row, so at
        // most one row is expected.
        Uri rowContactsUri = Uri.withAppendedPath(RawContacts.CONTENT_URI, rawContactId);
        SafeCursor rawCursor = null;
        try {
            rawCursor = helper.query(rowContactsUri, new String[] {RawContacts._ID, RawContacts.STARRED,
                    RawContacts.ACCOUNT_TYPE, RawContacts.ACCOUNT_NAME, RawContacts.CUSTOM_RINGTONE}, null, null, null);

            // An empty or null cursor is closed here and the method returns null before any
            // ContactData is built.
            if (rawCursor == null || rawCursor.getCount() == 0) {
                if (rawCursor != null) {
                    rawCursor.close();
                    rawCursor = null;
                }
                return null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        final ContactData contact = new ContactData();
        // Integer.parseInt runs outside any try block, so a non-numeric id throws
        // NumberFormatException to the caller.
        contact.setContactId(Integer.parseInt(rawContactId));
        // readRawContactRow takes ownership of the cursor and closes it in its finally block;
        // rawCursor must not be used after this call.
        readRawContactRow(rawCursor, contact);

        // Data rows are queried separately by RAW_CONTACT_ID and fill the lists of the same
        // ContactData instance.
        readDataRows(rawContactId, contact);
        return contact;
    }

    /**
     * Applies a list of edits: each modified contact is diffed against the original at the same
     * index, and the combined operations are applied in chunks of 200. Returns true only if every
     * chunk applied without an exception.
     */
    @Override
    public boolean syncLists(List originalContacts, List modifyContacts, AtomicBoolean changed) {

        ContentHelper contentHelper = new ContentHelper(context);

        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        int count = modifyContacts.size();
        ContactData originalContact, modifyContact;
        for (int i = 0; i < count; i++) {
            modifyContact = (ContactData) modifyContacts.get(i);
            // The two lists are paired purely by position, so originalContacts must hold at least
            // as many entries as modifyContacts and in the same order, or get(i) throws or pairs
            // the wrong contacts.
            originalContact = (ContactData) originalContacts.get(i);
            // All data-row operations for every contact accumulate in one ops list; changed is set
            // by buildUpdateOps when phone rows differ.
            buildUpdateOps(ops, originalContact, modifyContact, changed);

            Logger.log("update", new Object[] {"ops.size()" + ops.size()});

            String accountName = null, accountType = null;
            ContactAccount account = modifyContact.getAccount();
            if (account != null) {
                accountName = account.getName();
                accountType = account.getType();
            }
            // Each contact's raw-contact update follows its own data operations and is selected by
            // the original contact's id, writing starred and ringtone.
            ContentProviderOperation.Builder builder = ContentProviderOperation
                    .newUpdate(ContactsContract.RawContacts.CONTENT_URI)
                    .withSelection(RawContacts._ID + "=" + originalContact.getContactId(), null)
                    .withValue(ContactsContract.RawContacts.STARRED, modifyContact.isStarred() ? "1" : "0")
                    .withValue(RawContacts.CUSTOM_RINGTONE, modifyContact.getRingtone());
            // Account columns are only overwritten when both name and type are non-empty, so a
            // blank account in the edit keeps the stored account.
            if (accountName != null && accountName.length() > 0 && accountType != null && accountType.length() > 0) {
                builder.withValue(RawContacts.ACCOUNT_NAME, accountName).withValue(RawContacts.ACCOUNT_TYPE, accountType);
            }

            ops.add(builder.build());
        }

        boolean result;
        try {
            final int limit = 200;
            int opsSize = ops.size();
            // Number of chunks, rounding up. Example: 450 operations give 450 / 200 = 2 plus 1 for
            // the remainder 50, so 3 chunks.
            int page = opsSize / limit + (opsSize % limit == 0 ? 0 : 1);
            int number = 0;
            List subCallLogs = null;
            for (int i = 1; i <= page; i++) {
                // Every chunk but the last is 200 long; the last holds the remainder, or 200 when
                // the count divides evenly. With 450 operations the sizes are 200, 200 and 50.
                number = i != page ? limit : opsSize % limit == 0 ? limit : opsSize % limit;
                int from = (i - 1) * limit;
                if (from < 0 || from + number > opsSize) {
                    return false;
                }
                // subList returns a view, and applyBatch needs an ArrayList, so each slice is
                // copied into a new ArrayList.
                subCallLogs = new ArrayList<ContentProviderOperation>(ops.subList(from, from + number));
                if (subCallLogs == null || subCallLogs.size() == 0) {
                    return false;
                }
                // Chunks are applied one after another, so when a later chunk throws, earlier
                // chunks stay applied and the method still returns false.
                contentHelper.getResolver().applyBatch(ContactsContract.AUTHORITY, (ArrayList<ContentProviderOperation>) subCallLogs);
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Applies one contact edit as a single batch: data-row diffs from buildUpdateOps followed by
     * the raw-contact update. Returns false when modify is null or the batch throws. origial is
     * dereferenced without a check and must not be null.
     */
    @Override
    public boolean syncRecords(ContactData origial, ContactData modify, AtomicBoolean changed) {

        if (modify == null) {
            return false;
        }

        ContentHelper contentHelper = new ContentHelper(context);

        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();

        // Data-row operations come first and the raw-contact update is appended last, all in the
        // same batch.
        buildUpdateOps(ops, origial, modify, changed);

        Logger.log("update", new Object[] {"ops.size()" + ops.size()});

        String accountName = null, accountType = null;
        ContactAccount account = modify.getAccount();
        if (account != null) {
            accountName = account.getName();
            accountType = account.getType();
        }
        // The raw contact row is selected by the original contact's id and receives starred and
        // ringtone from the modified contact.
        ContentProviderOperation.Builder builder = ContentProviderOperation
                .newUpdate(ContactsContract.RawContacts.CONTENT_URI)
                .withSelection(RawContacts._ID + "=" + origial.getContactId(), null)
                .withValue(ContactsContract.RawContacts.STARRED, modify.isStarred() ? "1" : "0")
                .withValue(RawContacts.CUSTOM_RINGTONE, modify.getRingtone());
        // Same rule as in syncLists: account columns change only when both the new name and type
        // are non-empty.
        if (accountName != null && accountName.length() > 0 && accountType != null && accountType.length() > 0) {
            builder.withValue(RawContacts.ACCOUNT_NAME, accountName).withValue(RawContacts.ACCOUNT_TYPE, accountType);
        }

        ops.add(builder.build());

        boolean result;
        try {
            // After the batch succeeds, a non-null ringtone is also written to the aggregate
            // contact through updateName; an exception from either call makes the result false.
            contentHelper.getResolver().applyBatch(ContactsContract.AUTHORITY, ops);
            if (modify.getRingtone() != null) {
                updateName(origial.getContactId(), modify.getRingtone());
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Copies ringtone, starred flag and account from the first row of a cursor built with the
     * projection in findByName. Columns are read by position: 1 STARRED, 2 ACCOUNT_TYPE, 3
     * ACCOUNT_NAME, 4 CUSTOM_RINGTONE, so that projection order must not change.
     */
    private void readRawContactRow(SafeCursor rawCursor, ContactData contact) {
        try {
            if (rawCursor != null) {
                if (rawCursor.moveToFirst()) {
                    contact.setRingtone(rawCursor.getString(4));
                    // STARRED is read as an integer; only 1 counts as starred, so any other value,
                    // such as 0, gives false.
                    contact.setStarred(rawCursor.getInt(1) == 1);

                    String accountType = rawCursor.getString(2);
                    String accountName = rawCursor.getString(3);

                    // A ContactAccount is always attached when the first row exists, even when
                    // both account columns are null.
                    ContactAccount account = new ContactAccount();
                    account.setName(accountName);
                    account.setType(accountType);
                    contact.setAccount(account);

                    rawCursor.moveToNext();
                }
            }
        } catch (Throwable e) {
            Logger.log("gyz", new Object[] {e});
        } finally {
            if (rawCursor != null) {
                rawCursor.close();
                rawCursor = null;
            }
        }
    }

    /**
     * Reads every data row of a raw contact and hands each one to the reader for its MIME type;
     * rows of other MIME types are skipped. Each reader catches its own exceptions, so one bad row
     * does not stop the others.
     */
    private void readDataRows(String rawContactId, ContactData contact) {

        // Wide projection of all generic data columns; the readers look columns up by name through
        // getColumnIndex, so the order here is not relied on.
        String[] projection = new String[] {Data._ID, Data.MIMETYPE, Data.RAW_CONTACT_ID, Data.IS_PRIMARY, Data.IS_SUPER_PRIMARY,
                Data.DATA_VERSION, Data.DATA1, Data.DATA2, Data.DATA3, Data.DATA4, Data.DATA5, Data.DATA6, Data.DATA7,
                Data.DATA8, Data.DATA9, Data.DATA10, Data.DATA11, Data.DATA12, Data.DATA13, Data.DATA14, Data.DATA15,
                Data.SYNC1, Data.SYNC2, Data.SYNC3, Data.SYNC4};
        ContentHelper contentHelper = new ContentHelper(context);
        // The raw contact id is passed as a selection argument rather than concatenated into the
        // SQL text.
        SafeCursor cursor = contentHelper.query(ContactsContract.Data.CONTENT_URI, projection, Data.RAW_CONTACT_ID + "=?",
                new String[] {rawContactId}, null);
        if (cursor != null) {
            SafeCursor c = cursor;
            try {

                String mimeType;
                // With no rows the method returns at once; the finally block still closes the
                // cursor.
                if (!cursor.moveToNext()) {
                    return;
                }
                // The cursor already sits on a row when the loop starts. After each row,
                // moveToNext either lands on the next row, and continue re-checks isAfterLast,
                // which is false, or fails and leaves the cursor after the last row, which ends
                // the loop.
                do {
                    // Phone.MIMETYPE is the generic mimetype column shared by all data kinds. A
                    // null MIME type would throw on equals, and the catch below would end reading
                    // for the remaining rows.
                    mimeType = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.MIMETYPE));
                    if (mimeType.equals(ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)) {
                        readEmail(cursor, contact);
                    } else if (mimeType.equals(ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE)) {
                        readEvent(cursor, contact);
                    } else if (mimeType.equals(ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)) {
                        readGroupMembership(cursor, contact);
                    } else if (mimeType.equals(ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE)) {
                        readIm(cursor, contact);
                    } else if (mimeType.equals(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)) {
                        readPostalAddress(cursor, contact);
                    } else if (mimeType.equals(ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)) {
                        readNote(cursor, contact);
                    } else if (mimeType.equals(ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE)) {
                        readNickname(cursor, contact);
                    } else if (mimeType.equals(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)) {
                        readOrganization(cursor, contact);
                    } else if (mimeType.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)) {
                        readPhone(cursor, contact);
                    } else if (mimeType.equals(ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)) {
                        readPhoto(cursor, contact);
                    } else if (mimeType.equals(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)) {
                        readName(cursor, contact);
                    }

                    if (cursor.moveToNext()) {
                        continue;
                    }
                } while (!cursor.isAfterLast());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (c != null) {
                    c.close();
                    c = null;
                }
            }
        }
    }

    /**
     * Builds an email item from data1 (address), data2 (type) and data3 (custom label) and tags it
     * with extraFlags 2. Phones use 1, IMs 3, organizations 4, events 5, notes 6, postal rows 7
     * and nicknames 8; groups, photo and name get none.
     */
    private void readEmail(SafeCursor cursor, ContactData contact) {

        try {
            int dataId = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
            String email = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA1));
            int type = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA2));
            String emailLabel = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA3));

            ContactValueItem item = new ContactValueItem();
            item.dataId = dataId;
            item.type = type;
            item.value = email;
            item.customLabel = emailLabel;
            item.extraFlags = 2;
            contact.getEmails().add(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an event item: value is the date text from data1, value2 the data5 flag as text,
     * customLabel data3. Only birthday events end up in the contact's event list.
     */
    private void readEvent(SafeCursor cursor, ContactData contact) {

        try {
            // 3 is both the default and the fallback, so a missing or unreadable data5 still
            // yields a flag of 3.
            int calendarFlag = 3;
            int dataId = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
            String date = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.DATA1));
            int type = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.DATA2));
            String label = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.DATA3));
            try {
                // Only 2 and 3 are kept; any other stored number is replaced by 3 before being
                // saved into value2.
                calendarFlag = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Event.DATA5));
                if (calendarFlag != 2 && calendarFlag != 3) {
                    calendarFlag = 3;
                }
            } catch (Exception e) {
                Logger.warn("EditContactDaoV2", "getEvent() 标识农历生日的data5字段出错");
            }
            ContactValueItem item = new ContactValueItem();
            item.dataId = dataId;
            item.type = type;
            item.value = date;
            item.value2 = String.valueOf(calendarFlag);
            item.customLabel = label;
            item.extraFlags = 5;
            // 3 is Event.TYPE_BIRTHDAY, the type that buildInsertOps and buildUpdateOps always
            // write. Events of any other type are read but never added to the list.
            if (type == 3) {// 删除非生日日期
                if (AppConfig.eventDateAsTimestamp && date != null) {
                    try {
                        // stored as epoch milliseconds shifted by the raw time zone offset
                        if (date.indexOf("-") == -1) {
                            // Undoes the shift applied on write. Example with a +8h raw offset:
                            // the stored 946684800000 minus 28800000 gives 946656000000, which is
                            // local midnight of 2000-01-01 and formats as "2000-01-01". Text that
                            // already contains a dash is left untouched.
                            long rawTime = Long.parseLong(date) - TimeZone.getDefault().getRawOffset();
                            Date tmpDate = new Date(rawTime);

                            // SimpleDateFormat formats in the default time zone, matching the zone
                            // whose raw offset was subtracted above.
                            item.value = new SimpleDateFormat("yyyy-MM-dd").format(tmpDate);
                        }

                    } catch (Exception e) {
                        // A non-numeric stored value fails Long.parseLong here, and the item keeps
                        // the raw text as its value.
                        e.printStackTrace();
                    }

                }
                contact.getEvents().add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an IM item: value is data1, type the protocol from data5, and customLabel the custom
     * protocol name from data6, the same columns buildInsertOps writes as Im.PROTOCOL and
     * Im.CUSTOM_PROTOCOL.
     */
    private void readIm(SafeCursor cursor, ContactData contact) {

        try {
            int dataId = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
            String imNickName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Im.DATA1));
            int imId = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Im.DATA5));
            String imArgs = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Im.DATA6));

            ContactValueItem item = new ContactValueItem();
            item.dataId = dataId;
            item.type = imId;
            item.value = imNickName;
            item.customLabel = imArgs;
            item.extraFlags = 3;
            contact.getIms().add(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 结构化的地址信息，国家 省份 市区 街道 邮编
    private void readPostalAddress(SafeCursor cursor, ContactData contact) {

        // Collapses a structured postal row into one text value and adds it to the contact's
        // websites list, which buildInsertOps and buildUpdateOps treat as postal rows. The type
        // comes from data2 and the custom label from data3.
        try {
            int dataId = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
            String neighborhood = cursor.getString(cursor.getColumnIndex(StructuredPostal.DATA6));
            String city = cursor.getString(cursor.getColumnIndex(StructuredPostal.DATA7));
            String region = cursor.getString(cursor.getColumnIndex(StructuredPostal.DATA8));
            String postCode = cursor.getString(cursor.getColumnIndex(StructuredPostal.DATA9));
            String country = cursor.getString(cursor.getColumnIndex(StructuredPostal.DATA10));

            String streetAddres = cursor.getString(cursor.getColumnIndex(StructuredPostal.DATA4));
            String pobox = cursor.getString(cursor.getColumnIndex(StructuredPostal.DATA5));

            // The parts are joined with no separator in the order country, region, city,
            // neighborhood, street, PO box, post code, and null parts become empty. For example,
            // country "A", city "B" and the rest null give "AB".
            String value = StringUtils.nullToEmpty(country) + StringUtils.nullToEmpty(region) + StringUtils.nullToEmpty(city)
                    + StringUtils.nullToEmpty(neighborhood) + StringUtils.nullToEmpty(streetAddres) + StringUtils.nullToEmpty(pobox)
                    + StringUtils.nullToEmpty(postCode);

            int type = cursor.getInt(cursor.getColumnIndex(StructuredPostal.DATA2));
            String arg = cursor.getString(cursor.getColumnIndex(StructuredPostal.DATA3));
            ContactValueItem item = new ContactValueItem();
            item.dataId = dataId;
            item.type = type;
            item.value = value;
            item.customLabel = arg;
            item.extraFlags = 7;

            // On write this combined text goes back into data4 alone, and an update clears data5
            // to data10, so after a round trip the whole address lives in the street column.
            contact.getWebsites().add(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a group membership row; value holds the group row id from data1 as text, which
     * buildInsertOps writes back as GROUP_ROW_ID and buildUpdateOps compares with indexOfByName.
     */
    private void readGroupMembership(SafeCursor cursor, ContactData contact) {

        try {
            int dataId = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
            String groupId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.GroupMembership.DATA1));

            ContactValueItem item = new ContactValueItem();
            item.dataId = dataId;
            item.value = groupId;
            contact.getGroups().add(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a note row's data1 text into the contact's notes list.
     */
    private void readNote(SafeCursor cursor, ContactData contact) {

        try {
            int dataId = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
            String note = cursor.getString(cursor.getColumnIndex(Note.DATA1));

            ContactValueItem item = new ContactValueItem();
            item.dataId = dataId;
            item.value = note;
            contact.getNotes().add(item);
            // Setting the flag after add still takes effect because the list holds a reference to
            // the same item object.
            item.extraFlags = 6;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a nickname row's data1 into the contact's relations list; on write, Relation.NAME
     * names the same data1 column under the nickname MIME type.
     */
    private void readNickname(SafeCursor cursor, ContactData contact) {

        try {
            int dataId = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
            String nickName = cursor.getString(cursor.getColumnIndex(Nickname.DATA1));
            ContactValueItem item = new ContactValueItem();
            item.dataId = dataId;
            item.value = nickName;
            contact.getRelations().add(item);
            item.extraFlags = 8;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 会将jobtitle填充到Data4里面
    private void readOrganization(SafeCursor cursor, ContactData contact) {

        // Builds an organization item: value is the company from data1, value2 the title from
        // data4, type from data2 and custom label from data3.
        try {
            int dataId = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
            String org = cursor.getString(cursor.getColumnIndex(Organization.DATA1));
            String job = cursor.getString(cursor.getColumnIndex(Organization.DATA4));
            int type = cursor.getInt(cursor.getColumnIndex(Organization.DATA2));
            String label = cursor.getString(cursor.getColumnIndex(Organization.DATA3));

            ContactValueItem item = new ContactValueItem();
            item.dataId = dataId;
            item.value = org;
            item.value2 = job;
            item.type = type;
            item.customLabel = label;
            item.extraFlags = 4;
            contact.getOrgs().add(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a phone item from NUMBER, TYPE and LABEL; the number is stored exactly as read.
     */
    private void readPhone(SafeCursor cursor, ContactData contact) {

        try {
            int dataId = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
            String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            int type = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
            String label = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL));

            ContactValueItem phone = new ContactValueItem();
            phone.dataId = dataId;

            String formatNumber = phoneNumber;

            phone.type = type;
            phone.value = formatNumber;
            phone.customLabel = label;
            phone.extraFlags = 1;

            contact.getPhones().add(phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the photo row id and the raw data15 blob; a contact holds one photo, so a later photo
     * row replaces an earlier one.
     */
    private void readPhoto(SafeCursor cursor, ContactData contact) {

        try {
            int dataId = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
            byte[] photo = cursor.getBlob(cursor.getColumnIndex(Photo.DATA15));

            ContactValueItem item = new ContactValueItem();
            item.dataId = dataId;
            item.data = photo;
            contact.setPhoto(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the structured name row id and data1, the display-name column; a later name row
     * replaces an earlier one.
     */
    private void readName(SafeCursor cursor, ContactData container) {

        try {
            int dataId = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
            String name = cursor.getString(cursor.getColumnIndex(StructuredName.DATA1));

            ContactValueItem item = new ContactValueItem();
            item.dataId = dataId;
            item.value = name;
            container.setName(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one insert per non-empty item of every kind, each linked to the raw contact through
     * a back reference to batch position contact.getContactId(). Items whose value is null or
     * empty, and a photo without bytes, produce no operation.
     */
    private void buildInsertOps(ArrayList<ContentProviderOperation> ops, ContactData contact) {

        int contactId = contact.getContactId();

        ContactValueItem contactName = contact.getName();
        // The name text goes into StructuredName.DATA2, the given-name column; readName reads
        // data1.
        if (contactName != null && contactName.value != null && contactName.value.length() > 0) {
            // withValueBackReference fills RAW_CONTACT_ID from the result of the operation at the
            // given batch index at apply time, which lets the data rows point at a raw contact
            // that does not exist yet.
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contactId)
                    .withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(StructuredName.DATA2, contactName.value).build());
        }

        ContactValueItem photo = contact.getPhoto();
        if (photo != null && photo.data != null && photo.data.length > 0) {
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contactId)
                    .withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                    .withValue(Photo.DATA15, photo.data).build());

        }

        List<ContactValueItem> phones = contact.getPhones();
        for (ContactValueItem phone : phones) {
            if (phone.value != null && phone.value.length() > 0) {
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contactId)
                        .withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(Phone.NUMBER, phone.value).withValue(Phone.TYPE, phone.type);
                // Type 0 is the custom type in the provider's common types, so only then is the
                // custom label written.
                if (phone.type == 0) {
                    builder = builder.withValue(Phone.LABEL, phone.customLabel);
                }
                ops.add(builder.build());
            }
        }

        List<ContactValueItem> ims = contact.getIms();
        for (ContactValueItem im : ims) {
            // The IM kind type is always Im.TYPE_OTHER; the item's type is stored as the protocol
            // instead.
            if (im.value != null && im.value.length() > 0) {
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contactId)
                        .withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE)
                        .withValue(Im.TYPE, Im.TYPE_OTHER).withValue(Im.PROTOCOL, im.type)
                        .withValue(Im.DATA, im.value);
                // -1 is Im.PROTOCOL_CUSTOM, the only case where the custom protocol name from
                // customLabel is sent.
                if (im.type == -1) {
                    builder = builder.withValue(Im.CUSTOM_PROTOCOL, im.customLabel);
                }
                ops.add(builder.build());
            }
        }

        List<ContactValueItem> emails = contact.getEmails();
        for (ContactValueItem email : emails) {
            if (email.value != null && email.value.length() > 0) {
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contactId)
                        .withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                        .withValue(Email.DATA, email.value).withValue(Email.TYPE, email.type);
                if (email.type == 0) {
                    builder = builder.withValue(Email.LABEL, email.customLabel);
                }

                ops.add(builder.build());
            }
        }

        // Postal rows come from the websites list. The whole text goes into data4, the street
        // column, and data2 takes the type; Email.LABEL names the same data3 column as the postal
        // label.
        List<ContactValueItem> structuredPostalAddresses = contact.getWebsites();
        for (ContactValueItem item : structuredPostalAddresses) {
            if (item.value != null && item.value.length() > 0) {
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contactId)
                        .withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                        .withValue(StructuredPostal.DATA4, item.value).withValue(StructuredPostal.DATA2, item.type);
                if (item.type == 0) {
                    builder = builder.withValue(Email.LABEL, item.customLabel);
                }

                ops.add(builder.build());
            }
        }

        List<ContactValueItem> companies = contact.getOrgs();
        for (ContactValueItem item : companies) {
            if (item.value != null && item.value.length() > 0) {
                // 当ContactsContract.CommonDataKinds.Organization.TYPE_CUSTOM时，必须填充ContactsContract.CommonDataKinds.Organization.LABEL
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contactId)
                        .withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Organization.DATA1, item.value)
                        .withValue(ContactsContract.CommonDataKinds.Organization.DATA4, item.value2).withValue(Data.DATA2, item.type);

                if (item.type == 0) {
                    builder = builder.withValue(Organization.LABEL, item.customLabel);
                }
                ops.add(builder.build());
            }
        }

        List<ContactValueItem> events = contact.getEvents();
        for (ContactValueItem event : events) {
            if (event.value != null && event.value.length() > 0) {
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contactId)
                        .withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE);

                // When the flag is on, dates are stored as milliseconds. Example with a +8h raw
                // offset: "2000-01-01" parses to 946656000000 (local midnight) and adding 28800000
                // gives 946684800000, which readEvent turns back into the same date.
                if (AppConfig.eventDateAsTimestamp) {
                    String date = event.value;
                    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");

                    try {
                        // If the text does not parse as yyyy-MM-dd, date keeps the original text
                        // and that text is stored.
                        date = "" + (originalFormat.parse(date).getTime() + TimeZone.getDefault().getRawOffset());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Every event is written as a birthday whatever its item type, and value2 goes
                    // to data5, the flag readEvent limits to 2 or 3.
                    ops.add(builder.withValue(ContactsContract.CommonDataKinds.Event.DATA1, date).withValue(Data.DATA2, Event.TYPE_BIRTHDAY)
                            .withValue(Data.DATA5, event.value2).build());
                } else {
                    ops.add(builder.withValue(ContactsContract.CommonDataKinds.Event.DATA1, event.value)
                            .withValue(Data.DATA2, Event.TYPE_BIRTHDAY).withValue(Data.DATA5, event.value2).build());
                }
            }
        }

        List<ContactValueItem> notes = contact.getNotes();
        for (ContactValueItem item : notes) {
            if (item.value != null && item.value.length() > 0) {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contactId)
                        .withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Note.DATA1, item.value).build());
            }
        }

        // Items of the relations list are written as nickname rows through Relation.NAME, which is
        // the data1 column readNickname reads.
        List<ContactValueItem> relations = contact.getRelations();
        for (ContactValueItem item : relations) {
            if (item.value != null && item.value.length() > 0) {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contactId)
                        .withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE)
                        .withValue(Relation.NAME, item.value).build());
            }
        }

        List<ContactValueItem> groups = contact.getGroups();
        for (ContactValueItem group : groups) {
            // The group id text is written as GROUP_ROW_ID, the data1 column readGroupMembership
            // reads.
            if (group.value != null && group.value.length() > 0) {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contactId)
                        .withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.GroupMembership.GROUP_ROW_ID, group.value).build());
            }
        }
    }

    /**
     * Appends operations that turn the original contact's data rows into the modified ones. Unlike
     * buildInsertOps, RAW_CONTACT_ID is set to the original contact id directly, since the raw
     * contact already exists. Each list kind follows the same pattern: items with dataId 0 and a
     * non-empty value are inserted, original items found in the modified list are updated when not
     * equal, and original items not found are deleted. Only phone changes set the changed flag.
     */
    private void buildUpdateOps(ArrayList ops, ContactData originalContact, ContactData modifyContact, AtomicBoolean changed) {

        int contactId = originalContact.getContactId();

        ContactValueItem oriName = originalContact.getName();
        ContactValueItem modifyName = modifyContact.getName();

        // When the modified name is null no operation is added, so an existing name row is left as
        // it is.
        if (oriName == null || oriName.getDataId() <= 0) {// 原来没有记录
            if (modifyName != null && modifyName.getValue() != null) {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contactId)
                        .withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                        .withValue(StructuredName.DATA2, modifyName.getValue()).withValue(StructuredName.DATA5, "")
                        .withValue(StructuredName.DATA3, "").build());
            }
        } else {

            // An update rewrites data1 and data2 with the new text and blanks data3 and data5, so
            // only the single name text remains on the row.
            if (modifyName != null && modifyName.getValue() != null && !modifyName.getValue().equals(oriName.getValue())) {
                ops.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI).withSelection(Data._ID + "=?", new String[] {
                        String.valueOf(oriName.getDataId())}).withValue(StructuredName.DATA1, modifyName.value)
                        .withValue(StructuredName.DATA2, modifyName.getValue()).withValue(StructuredName.DATA5, "")
                        .withValue(StructuredName.DATA3, "").build());
            }
        }

        ContactValueItem oriPhoto = originalContact.getPhoto();
        ContactValueItem modifyPhoto = modifyContact.getPhoto();

        // Three cases: no original photo row means insert when new bytes exist; an empty new photo
        // means delete the old row; otherwise the blob is replaced when the items are not equal.
        if (oriPhoto == null || oriPhoto.getDataId() <= 0) {
            if (modifyPhoto != null && modifyPhoto.getData() != null && modifyPhoto.getData().length > 0) {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contactId)
                        .withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Photo.DATA15, modifyPhoto.getData()).build());
            }
        } else {
            if (modifyPhoto == null || modifyPhoto.getData() == null || modifyPhoto.getData().length == 0) {
                ops.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(Data._ID + "=?", new String[] {String.valueOf(oriPhoto.getDataId())}).build());

            } else {
                if (!oriPhoto.equals(modifyPhoto)) {
                    ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                            .withSelection(Data._ID + "=?", new String[] {String.valueOf(oriPhoto.getDataId())});

                    builder.withValue(ContactsContract.CommonDataKinds.Photo.DATA15, modifyPhoto.getData());

                    ops.add(builder.build());
                }
            }
        }

        List<ContactValueItem> oriPhones = originalContact.getPhones();
        List<ContactValueItem> modifyPhones = modifyContact.getPhones();

        // Counts inserted, updated and deleted phone rows; at the end any count above zero sets
        // the caller's flag.
        int tempChanged = 0;
        for (ContactValueItem temp : modifyPhones) {
            // A dataId of 0 marks an item the user added; items that already have a row id are
            // handled by the loop over the originals.
            if (temp.getDataId() == 0 && temp.value != null && temp.value.length() > 0) {
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contactId)
                        .withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(Phone.NUMBER, temp.value).withValue(Phone.TYPE, temp.type);
                if (temp.type == 0) {
                    builder = builder.withValue(Phone.LABEL, temp.customLabel);
                }
                ops.add(builder.build());
                tempChanged++;

            }
        }
        for (ContactValueItem temp : oriPhones) {
            // An index of -1 means the original row has no counterpart in the modified list, so
            // the row is deleted by its data id.
            int index = CallRecordDao.indexOfById(temp, modifyPhones);
            if (index != -1) {
                ContactValueItem contactModify = modifyPhones.get(index);
                // Rows are compared with equals, and only unequal pairs produce an update, so
                // unchanged phones add nothing to the batch.
                if (!temp.equals(contactModify)) {
                    ContentProviderOperation.Builder builder = ContentProviderOperation
                            .newUpdate(ContactsContract.Data.CONTENT_URI)
                            .withSelection(Data._ID + "=?", new String[] {String.valueOf(temp.getDataId())})
                            .withValue(Phone.NUMBER, contactModify.value).withValue(Phone.TYPE, contactModify.getType());
                    if (contactModify.getType() == 0) {
                        builder = builder.withValue(Phone.LABEL, contactModify.customLabel);
                    }
                    ops.add(builder.build());
                    tempChanged++;

                }
            } else {
                ops.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(Data._ID + "=?", new String[] {String.valueOf(temp.getDataId())}).build());

                tempChanged++;
            }
        }

        // The flag is only ever set to true here, never reset, and a null AtomicBoolean is
        // accepted.
        if (tempChanged > 0) {
            if (changed != null) {
                changed.set(true);
            }
        }

        List<ContactValueItem> oriEmails = originalContact.getEmails();
        List<ContactValueItem> modifyEmails = modifyContact.getEmails();

        // Emails follow the phone rules, including a label only for type 0, but do not touch the
        // changed flag.
        for (ContactValueItem item : modifyEmails) {
            if (item.getDataId() == 0 && item.value != null && item.value.length() > 0) {
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contactId)
                        .withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
                        .withValue(Email.DATA, item.value).withValue(Email.TYPE, item.type);
                if (item.type == 0) {
                    builder = builder.withValue(Email.LABEL, item.customLabel);
                }

                ops.add(builder.build());
            }
        }
        for (ContactValueItem item : oriEmails) {
            int index = CallRecordDao.indexOfById(item, modifyEmails);
            if (index != -1) {
                ContactValueItem contactModify = modifyEmails.get(index);
                if (!item.equals(contactModify)) {
                    ContentProviderOperation.Builder builder = ContentProviderOperation
                            .newUpdate(ContactsContract.Data.CONTENT_URI)
                            .withSelection(Data._ID + "=?", new String[] {String.valueOf(item.getDataId())})
                            .withValue(Email.DATA, contactModify.value).withValue(Email.TYPE, contactModify.getType());
                    if (contactModify.getType() == 0) {
                        builder = builder.withValue(Email.LABEL, contactModify.customLabel);
                    }
                    ops.add(builder.build());
                }
            } else {
                ops.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(Data._ID + "=?", new String[] {String.valueOf(item.getDataId())}).build());
            }
        }

        List<ContactValueItem> oriIms = originalContact.getIms();
        List<ContactValueItem> modifyIms = modifyContact.getIms();
        // IMs keep TYPE_OTHER on insert; updates rewrite only data and protocol, plus the custom
        // protocol name when the protocol is -1.
        for (ContactValueItem item : modifyIms) {
            if (item.getDataId() == 0 && item.value != null && item.value.length() > 0) {
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contactId)
                        .withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE)
                        .withValue(Im.TYPE, Im.TYPE_OTHER).withValue(Im.DATA, item.value)
                        .withValue(Im.PROTOCOL, item.type);
                if (item.type == -1) {
                    builder = builder.withValue(Im.CUSTOM_PROTOCOL, item.customLabel);
                }
                ops.add(builder.build());
            }
        }
        for (ContactValueItem item : oriIms) {
            int index = CallRecordDao.indexOfById(item, modifyIms);
            if (index != -1) {
                ContactValueItem contactModify = modifyIms.get(index);
                if (!item.equals(contactModify)) {
                    ContentProviderOperation.Builder builder = ContentProviderOperation
                            .newUpdate(ContactsContract.Data.CONTENT_URI)
                            .withSelection(Data._ID + "=?", new String[] {String.valueOf(item.getDataId())})
                            .withValue(Im.DATA, contactModify.value).withValue(Im.PROTOCOL, contactModify.getType());
                    if (contactModify.getType() == -1) {
                        builder = builder.withValue(Im.CUSTOM_PROTOCOL, contactModify.customLabel);
                    }
                    ops.add(builder.build());
                }
            } else {
                ops.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(Data._ID + "=?", new String[] {String.valueOf(item.getDataId())}).build());
            }
        }

        // New postal rows are written the same way as in buildInsertOps: the text in data4 and the
        // type in data2.
        List<ContactValueItem> oriSWebsites = originalContact.getWebsites();
        List<ContactValueItem> modifySWebsites = modifyContact.getWebsites();
        for (ContactValueItem item : modifySWebsites) {
            if (item.getDataId() == 0 && item.value != null && item.value.length() > 0) {
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contactId)
                        .withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)
                        .withValue(StructuredPostal.DATA4, item.value).withValue(StructuredPostal.DATA2, item.type);
                if (item.type == 0) {
                    builder = builder.withValue(Email.LABEL, item.customLabel);
                }

                ops.add(builder.build());
            }
        }
        for (ContactValueItem temp : oriSWebsites) {
            int index = CallRecordDao.indexOfById(temp, modifySWebsites);
            if (index != -1) {
                ContactValueItem contactModify = modifySWebsites.get(index);
                if (!temp.equals(contactModify)) {
                    // An update writes the text into data4 and empties data5 to data10, so the
                    // structured parts that readPostalAddress concatenates cannot repeat old
                    // values next to the new text.
                    ContentProviderOperation.Builder builder = ContentProviderOperation
                            .newUpdate(ContactsContract.Data.CONTENT_URI)
                            .withSelection(Data._ID + "=?", new String[] {String.valueOf(temp.getDataId())})
                            .withValue(StructuredPostal.DATA4, contactModify.value).withValue(StructuredPostal.DATA5, "")
                            .withValue(StructuredPostal.DATA6, "").withValue(StructuredPostal.DATA7, "")
                            .withValue(StructuredPostal.DATA8, "").withValue(StructuredPostal.DATA9, "")
                            .withValue(StructuredPostal.DATA10, "").withValue(StructuredPostal.DATA2, contactModify.getType());
                    if (contactModify.getType() == 0) {
                        builder = builder.withValue(StructuredPostal.DATA3, contactModify.customLabel);
                    }
                    ops.add(builder.build());
                }
            } else {
                ops.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(Data._ID + "=?", new String[] {String.valueOf(temp.getDataId())}).build());

            }
        }

        // Organizations carry both company (data1) and title (data4); both are rewritten on
        // update.
        List<ContactValueItem> oloComanies = originalContact.getOrgs();
        List<ContactValueItem> modifyCompanies = modifyContact.getOrgs();
        for (ContactValueItem item : modifyCompanies) {
            if (item.getDataId() == 0 && item.value != null && item.value.length() > 0) {
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contactId)
                        .withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Organization.DATA1, item.value)
                        .withValue(ContactsContract.CommonDataKinds.Organization.DATA4, item.value2)
                        .withValue(Data.DATA2, item.type);

                if (item.type == 0) {
                    builder = builder.withValue(Organization.LABEL, item.customLabel);
                }
                ops.add(builder.build());
            }
        }

        for (ContactValueItem item : oloComanies) {
            int index = CallRecordDao.indexOfById(item, modifyCompanies);
            if (index != -1) {
                ContactValueItem contactModify = modifyCompanies.get(index);
                if (!item.equals(contactModify)) {
                    ContentProviderOperation.Builder builder = ContentProviderOperation
                            .newUpdate(ContactsContract.Data.CONTENT_URI)
                            .withSelection(Data._ID + "=?", new String[] {String.valueOf(item.getDataId())})
                            .withValue(ContactsContract.CommonDataKinds.Organization.DATA1, contactModify.value)
                            .withValue(ContactsContract.CommonDataKinds.Organization.DATA4, contactModify.value2)
                            .withValue(Data.DATA2, contactModify.getType());
                    if (contactModify.getType() == 0) {
                        builder = builder.withValue(Organization.LABEL, contactModify.customLabel);
                    }
                    ops.add(builder.build());
                }
            } else {
                ops.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(Data._ID + "=?", new String[] {String.valueOf(item.getDataId())}).build());
            }
        }

        List<ContactValueItem> oriBirthdays = originalContact.getEvents();
        List<ContactValueItem> modifyBirthdays = modifyContact.getEvents();
        // New events use the same timestamp conversion as buildInsertOps when the flag is on, and
        // are always written as birthdays with value2 in data5.
        for (ContactValueItem item : modifyBirthdays) {
            if (item.getDataId() == 0 && item.value != null && item.value.length() > 0) {
                ContentProviderOperation.Builder builder = ContentProviderOperation
                        .newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contactId)
                        .withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE);

                if (AppConfig.eventDateAsTimestamp) {
                    String date = item.value;
                    DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");

                    long time = 0;
                    try {
                        java.util.Date parsedDate = originalFormat.parse(date);
                        time = parsedDate.getTime();

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    time += TimeZone.getDefault().getRawOffset();
                    ops.add(builder.withValue(ContactsContract.CommonDataKinds.Event.DATA1, time + "")
                            .withValue(Data.DATA5, item.value2)
                            .withValue(Data.DATA2, ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY).build());

                } else {
                    ops.add(builder.withValue(ContactsContract.CommonDataKinds.Event.DATA1, item.value)
                            .withValue(Data.DATA5, item.value2)
                            .withValue(Data.DATA2, ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY).build());
                }
            }
        }

        for (ContactValueItem item : oriBirthdays) {
            int index = CallRecordDao.indexOfById(item, modifyBirthdays);
            if (index != -1) {
                ContactValueItem contactModify = modifyBirthdays.get(index);
                if (!item.equals(contactModify)) {
                    ContentProviderOperation.Builder builder = ContentProviderOperation
                            .newUpdate(ContactsContract.Data.CONTENT_URI)
                            .withSelection(Data._ID + "=?", new String[] {String.valueOf(item.getDataId())});

                    // On update, a date that fails to parse is written as its original text
                    // instead of a timestamp.
                    if (AppConfig.eventDateAsTimestamp) {
                        String date = contactModify.value;
                        DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");

                        Date dateTime = null;
                        try {
                            dateTime = originalFormat.parse(date);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (dateTime != null) {
                            long time = dateTime.getTime();
                            time += TimeZone.getDefault().getRawOffset();
                            builder = builder.withValue(ContactsContract.CommonDataKinds.Event.DATA1, time + "");
                        } else {
                            builder = builder.withValue(ContactsContract.CommonDataKinds.Event.DATA1, contactModify.value);
                        }
                    } else {
                        builder = builder.withValue(ContactsContract.CommonDataKinds.Event.DATA1, contactModify.value);
                    }
                    // The type is forced to birthday on every update, so it stays consistent with
                    // what readEvent keeps.
                    builder.withValue(Data.DATA5, contactModify.value2).withValue(Data.DATA2,
                            Event.TYPE_BIRTHDAY);
                    ops.add(builder.build());
                }
            } else {
                ops.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(Data._ID + "=?", new String[] {String.valueOf(item.getDataId())}).build());
            }
        }

        List<ContactValueItem> originalNotes = originalContact.getNotes();
        List<ContactValueItem> modifyNotes = modifyContact.getNotes();
        // Notes carry only data1 text; no type or label is written.
        for (ContactValueItem item : modifyNotes) {
            if (item.getDataId() == 0 && item.value != null && item.value.length() > 0) {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contactId)
                        .withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Note.DATA1, item.value).build());
            }
        }

        for (ContactValueItem item : originalNotes) {
            int index = CallRecordDao.indexOfById(item, modifyNotes);
            if (index != -1) {
                ContactValueItem contactModify = modifyNotes.get(index);
                if (!item.equals(contactModify)) {

                    ops.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                            .withSelection(Data._ID + "=?", new String[] {String.valueOf(item.getDataId())})
                            .withValue(ContactsContract.CommonDataKinds.Note.DATA1, contactModify.value).build());
                }
            } else {
                ops.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(Data._ID + "=?", new String[] {String.valueOf(item.getDataId())}).build());
            }
        }

        // Nicknames are diffed like notes and written through Relation.NAME into data1.
        List<ContactValueItem> originalNickNames = originalContact.getRelations();
        List<ContactValueItem> modifyNickNames = modifyContact.getRelations();
        for (ContactValueItem item : modifyNickNames) {
            if (item.getDataId() == 0 && item.value != null && item.value.length() > 0) {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contactId)
                        .withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.Nickname.CONTENT_ITEM_TYPE)
                        .withValue(Relation.NAME, item.value).build());
            }
        }

        for (ContactValueItem item : originalNickNames) {
            int index = CallRecordDao.indexOfById(item, modifyNickNames);
            if (index != -1) {
                ContactValueItem contactModify = modifyNickNames.get(index);
                if (!item.equals(contactModify)) {
                    ops.add(ContentProviderOperation.newUpdate(ContactsContract.Data.CONTENT_URI)
                            .withSelection(Data._ID + "=?", new String[] {String.valueOf(item.getDataId())})
                            .withValue(Relation.NAME, contactModify.value).build());
                }
            } else {
                ops.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(Data._ID + "=?", new String[] {String.valueOf(item.getDataId())}).build());
            }
        }

        // Groups are matched with indexOfByName rather than by id and are never updated:
        // memberships missing from the modified list are deleted by data id, and new ones are
        // inserted below.
        List<ContactValueItem> oriGroups = originalContact.getGroups();
        List<ContactValueItem> modifyGroups = modifyContact.getGroups();
        for (ContactValueItem item : oriGroups) {
            int index = CallRecordDao.indexOfByName(item, modifyGroups);
            if (index == -1) {
                ops.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                        .withSelection(Data._ID + "=?", new String[] {String.valueOf(item.getDataId())}).build());

            }
        }

        // Any modified group not found among the originals gets a new membership row with its
        // value as data1.
        for (ContactValueItem item : modifyGroups) {
            int index = CallRecordDao.indexOfByName(item, oriGroups);
            if (index == -1) {
                try {
                    ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValue(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contactId)
                            .withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.GroupMembership.DATA1, item.value).build());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes the given text into CUSTOM_RINGTONE of one aggregate Contacts row; callers in this
     * class pass the contact's ringtone. The row is chosen by the value ContactEngine returns for
     * contactId.
     */
    @Override
    public void updateName(long contactId, String newName) {
        ContentValues values = new ContentValues();

        values.clear();
        values.put(Contacts.CUSTOM_RINGTONE, newName);

        ContentHelper mContentHelper = new ContentHelper(context);
        // The id is concatenated into the where clause instead of passed as a selection argument.
        String where = Contacts._ID + "=" + ContactEngine.getInstance().toRawContactId(contactId);
        mContentHelper.update(Contacts.CONTENT_URI, values, where, null);

    }

    /**
     * Replaces all group memberships of a raw contact: inserts are built first, then every
     * existing membership row is deleted, then the inserts are applied. An empty list leaves the
     * contact in no group.
     */
    @Override
    public void updateMembers(long contactId, List mGroupIds) {

        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        for (Integer group : (List<Integer>) mGroupIds) {
            try {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValue(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, contactId)
                        .withValue(Data.MIMETYPE, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.GroupMembership.DATA1, group).build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            ContentHelper mContentHelper = new ContentHelper(context);
            // The delete must run before applyBatch, because the same filter would also match the
            // rows the batch inserts.
            mContentHelper.delete(
                    ContactsContract.Data.CONTENT_URI,
                    ContactsContract.Data.MIMETYPE + "=" + "'"
                            + ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE + "'" + " and "
                            + Data.RAW_CONTACT_ID + "=" + contactId, null);

            mContentHelper.getResolver().applyBatch(ContactsContract.AUTHORITY, ops);
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the group ids of one raw contact as Integers. A null cursor or no membership rows
     * gives null rather than an empty list.
     */
    @Override
    public List queryByName(String contactId) {

        ArrayList groups = new ArrayList();
        SafeCursor dataCursor = null;
        String[] projection = new String[] {Data._ID, Data.MIMETYPE, Data.RAW_CONTACT_ID, Data.IS_PRIMARY,
                Data.IS_SUPER_PRIMARY, Data.DATA_VERSION, Data.DATA1, Data.DATA2, Data.DATA3, Data.DATA4, Data.DATA5,
                Data.DATA6, Data.DATA7, Data.DATA8, Data.DATA9, Data.DATA10, Data.DATA11, Data.DATA12, Data.DATA13,
                Data.DATA14, Data.DATA15, Data.SYNC1, Data.SYNC2, Data.SYNC3, Data.SYNC4};
        try {
            ContentHelper contentHelper = new ContentHelper(context);
            // Filters on both raw contact id and the group membership MIME type, passed as
            // selection arguments.
            dataCursor = contentHelper.query(ContactsContract.Data.CONTENT_URI, projection, Data.RAW_CONTACT_ID + "=? and " + Data.MIMETYPE
                    + "=?", new String[] {contactId, ContactsContract.CommonDataKinds.GroupMembership.CONTENT_ITEM_TYPE}, null);
            if (dataCursor == null) {
                groups = null;
            } else {
                SafeCursor dc = dataCursor;
                try {
                    if (!dataCursor.moveToNext()) {
                        return null;
                    }
                    do {
                        readGroupId(dataCursor, groups);
                        if (dataCursor.moveToNext()) {
                            continue;
                        }
                    } while (!dataCursor.isAfterLast());
                    // Returning inside the try still runs the finally block, which closes the
                    // cursor.
                    return groups;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (dc != null) {
                        dc.close();
                        dc = null;
                    }
                }
            }
        } catch (Exception e) {

        }
        // Reached after an exception in the loop, returning the ids collected so far, or when the
        // cursor was null, returning null.
        return groups;
    }

    /**
     * Reads data1 as an int and adds it as an Integer; a failing row is logged and skipped.
     */
    private void readGroupId(SafeCursor dataCursor, List arrayList) {

        try {
            int groupId = dataCursor.getInt(dataCursor.getColumnIndex(ContactsContract.CommonDataKinds.GroupMembership.DATA1));
            arrayList.add(groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks a phone number of a raw contact as primary or clears that mark, returning true when at
     * least one row changed. repeatIndex at or above 0 targets an existing row; a negative value
     * inserts the number as a new mobile row first.
     */
    @Override
    public boolean updateRecord(long contactId, String mobile, boolean isSecondary, int repeatIndex) {
        boolean result = false;
        // For repeatIndex 0 or more, the phone rows are walked to that position, and dataId is
        // kept only if the number there equals mobile.
        if (repeatIndex >= 0) {
            int dataId = 0;
            String[] dataProjection = {Phone._ID, Phone.NUMBER};
            SafeCursor dataCursor = null;
            ContentHelper contentHelper = new ContentHelper(context);
            dataCursor = contentHelper.query(ContactsContract.Data.CONTENT_URI, dataProjection,
                    Data.RAW_CONTACT_ID + "=? and " + Data.MIMETYPE + "=?",
                    new String[] {contactId + "", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}, null);
            if (dataCursor == null || !dataCursor.moveToNext()) {
                if (dataCursor != null) {
                    dataCursor.close();
                    dataCursor = null;
                }
            } else {
                try {
                    int index = 0;
                    String number;
                    // Example: repeatIndex 1 skips the first phone row and checks the second; with
                    // fewer rows than repeatIndex + 1 the loop runs out and dataId stays 0.
                    do {
                        if (index == repeatIndex) {
                            number = dataCursor.getString(1);
                            if (mobile != null && mobile.equals(number)) {
                                dataId = dataCursor.getInt(0);
                            }
                            break;
                        } else {
                            index++;
                        }

                    } while (dataCursor.moveToNext() && !dataCursor.isAfterLast());
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (dataCursor != null) {
                        dataCursor.close();
                        dataCursor = null;
                    }
                }
            }

            // With a matching row only IS_SUPER_PRIMARY is written, set to 1 or 0 from
            // isSecondary.
            if (dataId > 0) {// 修改主属性
                int number;
                ContentValues values = new ContentValues();
                values.put(ContactsContract.CommonDataKinds.Phone.IS_SUPER_PRIMARY, isSecondary ? 1 : 0);
                try {
                    ContentHelper mContentHelper = new ContentHelper(context);
                    number = mContentHelper.update(ContactsContract.Data.CONTENT_URI, values, Data._ID + "=?",
                            new String[] {dataId + ""});
                } catch (Exception e) {
                    e.printStackTrace();
                    number = 0;
                }
                if (number > 0) {
                    result = true;
                }
            } else {
                // Without a positional match, every phone row of the raw contact whose number
                // equals mobile gets both IS_PRIMARY and IS_SUPER_PRIMARY.
                int number;
                ContentValues values = new ContentValues();
                values.put(ContactsContract.CommonDataKinds.Phone.IS_PRIMARY, isSecondary ? 1 : 0);
                values.put(ContactsContract.CommonDataKinds.Phone.IS_SUPER_PRIMARY, isSecondary ? 1 : 0);
                try {
                    ContentHelper mContentHelper = new ContentHelper(context);
                    number = mContentHelper
                            .update(ContactsContract.Data.CONTENT_URI,
                                    values,
                                    Data.RAW_CONTACT_ID + "=? and " + Data.MIMETYPE + "=?" + " and "
                                            + ContactsContract.CommonDataKinds.Phone.NUMBER + "=?", new String[] {contactId + "",
                                            ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, mobile});
                } catch (Exception e) {
                    e.printStackTrace();
                    number = 0;
                }

                if (number > 0) {
                    result = true;
                }
            }

        } else {
            // A negative repeatIndex inserts mobile as a TYPE_MOBILE phone row, then updates that
            // new row by its id.
            int number;
            ContentValues values = new ContentValues();
            values.put(Phone.RAW_CONTACT_ID, contactId);
            values.put(Phone.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            values.put(Phone.NUMBER, mobile);
            values.put(Phone.TYPE, Phone.TYPE_MOBILE);

            try {
                ContentHelper mContentHelper = new ContentHelper(context);
                Uri uri = mContentHelper.insert(ContactsContract.Data.CONTENT_URI, values);
                if (uri != null) {
                    long insertId = ContentUris.parseId(uri);

                    ContentValues primaryValues = new ContentValues();
                    primaryValues.put(ContactsContract.CommonDataKinds.Phone.IS_SUPER_PRIMARY, isSecondary ? 1 : 0);
                    // The result depends on this second update; a null insert URI or any exception
                    // gives false.
                    number = mContentHelper.update(ContactsContract.Data.CONTENT_URI, primaryValues, Data._ID + "=?", new String[] {insertId + ""});
                } else {
                    number = 0;
                }

            } catch (Exception e) {

                e.printStackTrace();
                number = 0;
            }

            if (number > 0) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Copies number entries starting at from; returns null for an empty input or a range that runs
     * past the end.
     */
    private String[] subArray(String[] ids, int from, int number) {
        if (ids == null || ids.length == 0) {
            return null;
        }
        if (from < 0 || from + number > ids.length) {
            return null;
        }

        String[] range = new String[number];
        System.arraycopy(ids, from, range, 0, number);
        return range;
    }

    /**
     * Deletes raw contacts by id in chunks of 200 and returns the total count the provider
     * reports, or -1 for a null or empty array.
     */
    @Override
    public int deleteByIds(String[] ids) {

        if (ids == null || ids.length == 0) {
            return -1;
        }

        int total = 0;
        final int limit = 200;
        int opsSize = ids.length;
        // Same chunk math as syncLists: 450 ids give 3 chunks of 200, 200 and 50.
        int page = opsSize / limit + (opsSize % limit == 0 ? 0 : 1);
        int number = 0;
        for (int i = 1; i <= page; i++) {
            number = i != page ? limit : opsSize % limit == 0 ? limit : opsSize % limit;
            String[] subCallLogs = subArray(ids, (i - 1) * limit, number);
            if (subCallLogs == null) {
                continue;
            }
            StringBuilder where = new StringBuilder();
            String where2 = null;
            // Builds one placeholder per id. For 3 ids the result is "_id IN(?,?,?)", and where2
            // is set only after the last id.
            for (int j = 0, n = subCallLogs.length; j < n; j++) {
                if (j != 0) {
                    where.append(',');
                } else {
                    where.append(Contacts._ID + " IN(");
                }
                where.append('?');
                if (j == n - 1) {
                    where.append(')');
                    where2 = where.toString();
                }
            }
            ContentHelper contentHelper = new ContentHelper(context);
            // Contacts._ID is the same "_id" column name, applied here to RawContacts.CONTENT_URI
            // with the chunk's ids as selection arguments.
            total += contentHelper.delete(RawContacts.CONTENT_URI, where2, subCallLogs);
        }

        return total;
    }
}
