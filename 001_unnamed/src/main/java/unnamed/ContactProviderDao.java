/*
 * Reads, writes and reconciles contact records in the legacy Android Contacts content provider,
 * and represents them as ContactData objects holding lists of ContactValueItem entries. findByName
 * loads a person row, then that person's photo, phones, organizations, contact methods and group
 * memberships, and each item keeps its provider row id as its data id. insertRecord writes the
 * person row first and uses the returned id to add the child rows. syncRecords applies the
 * differences between a stored record and a desired one: items with data id 0 are inserted,
 * matched items that differ are updated, and stored items with no match are deleted. Other methods
 * adjust group memberships, primary phone flags and batch deletes, all through the shared
 * ContentHelper held in resolver.
 */
package unnamed;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Contacts;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements the CallRecordDao operations against the people, phones, organizations,
 * contact_methods, photos and group membership tables. One instance caches the default group id
 * across calls.
 */
public class ContactProviderDao extends CallRecordDao {

    /**
     * Cached id of the group whose system_id is 'Contacts'. While it stays 0, addToDefaultGroup
     * repeats the lookup on each call.
     */
    private long defaultGroupId = 0;

    private Context context;
    
    /**
     * Targets for inserts and bulk inserts of organization, contact method and phone rows. Updates
     * and deletes of existing rows append the row id to the provider's CONTENT_URI constants, or
     * to organizationsUri for organizations.
     */
    private final Uri organizationsUri = Uri.parse("content://contacts/organizations");
    
    private final Uri contactMethodsUri = Uri.parse("content://contacts/contact_methods");
    
    private final Uri phonesUri = Uri.parse("content://contacts/phones");

    /**
     * Helper through which this class runs its queries, inserts, updates, deletes and bulk
     * inserts, except updateRecord's writes, which use fresh ContentHelper instances. getResolver
     * exposes the underlying resolver for setPhotoData.
     */
    ContentHelper resolver = null;

    /**
     * Keeps the context so updateRecord can build extra helpers, and builds the shared helper
     * once.
     */
    public ContactProviderDao(Context context) {
        this.context = context;
        this.resolver = new ContentHelper(context);
    }

    /**
     * Loads the full contact whose people row id is the given string. Returns null when no such
     * row exists, the id is not numeric, or any load step throws. readBasicInfo reads the four
     * projected columns by position, so their order here must stay name, notes, starred, ringtone.
     */
    @Override
    public ContactData findByName(String id) {
        Cursor c = null;
        try {
            c = this.resolver.query(Uri.withAppendedPath(Contacts.People.CONTENT_URI, id), new String[]{Contacts.PeopleColumns.NAME, Contacts.PeopleColumns.NOTES, Contacts.People.STARRED, Contacts.PeopleColumns.CUSTOM_RINGTONE}, null, null, null);
            
            if ((c == null) || (c.getCount() == 0)) {
                return null;
            }
            ContactData result = new ContactData();
            // Integer.parseInt throws for a non-numeric id, and the catch below turns that into a
            // null result.
            result.setContactId(Integer.parseInt(id));
            // readBasicInfo closes the cursor itself, which is why the finally block checks
            // isClosed before closing it.
            this.readBasicInfo(c, result);
            // Each loader queries its own table by the same person id and fills a separate part of
            // result. A loader that throws, such as loadPhones on an unparseable type, aborts the
            // whole lookup through the catch.
            this.loadPhoto(id, result);
            this.loadPhones(id, result);
            this.loadOrganizations(id, result);
            this.loadContactMethods(id, result);
            this.loadGroupMemberships(id, result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if ((c != null) && (!c.isClosed())) {
                try {
                    c.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }           
        }
    }

    /**
     * Creates a new person with its child rows and returns the new people row id. The people row
     * is inserted first because every child insert needs its id, and the photo is written through
     * the returned person Uri. Only the first note is stored, and the extra_group column is set
     * only when AppConfig.useExtraGroup is on.
     */
    @Override
    public long insertRecord(ContactData contact) {       
        ContentValues values = new ContentValues();
        if(AppConfig.useExtraGroup){
            values.put("extra_group", 2);
        }
        values.put(Contacts.People.STARRED, contact.isStarred() ? "1" : "0");
        values.put(Contacts.People.NAME, contact.getName().getValue());

        if (contact.getNotes().size() > 0) {
            values.put(Contacts.People.NOTES, ((ContactValueItem) contact.getNotes().get(0)).getValue());
        }
        if (contact.getRingtone() != null) {
            values.put(Contacts.People.CUSTOM_RINGTONE, contact.getRingtone());
        }
        // ContentUris.parseId reads the trailing numeric path segment of the returned Uri as the
        // new person id.
        Uri cntUri = this.resolver.insert(Contacts.People.CONTENT_URI, values);
        long recordId = ContentUris.parseId(cntUri);
        // A contact without groups is placed in the default group by saveGroupMemberships.
        this.saveGroupMemberships(recordId, contact);
        this.insertPhones(recordId, contact);
        this.insertOrganizations(recordId, contact);
        this.insertContactMethods(recordId, contact);
        this.savePhoto(cntUri, contact);
        return recordId;
    }

    /**
     * Writes matches over the stored contact described by record, which must carry the provider
     * ids that findByName loaded. Returns false without writing when matches is null, and true
     * otherwise. The people row is updated first, then syncContactFields diffs each child list.
     */
    @Override
    public boolean syncRecords(ContactData record, ContactData matches, AtomicBoolean changed) {
        boolean written = false;
        if (matches != null) {
            Uri uri = Uri.withAppendedPath(Contacts.People.CONTENT_URI, record.getContactId() + "");
            int count = 0;
            ContentValues values = new ContentValues();
            values.clear();
            // Starred is written on every sync and the name only when present. Notes come from the
            // first note in matches, or are explicitly nulled when matches has none but the stored
            // record had one, so removing a note clears the column.
            values.put(Contacts.People.STARRED, Integer.valueOf(matches.isStarred() ? 1 : 0));
            if ((matches.getName() != null) && (matches.getName().getValue() != null)) {
                values.put(Contacts.People.NAME, matches.getName().getValue());
            }
            if (matches.getNotes().size() > 0) {
                values.put(Contacts.People.NOTES, ((ContactValueItem) matches.getNotes().get(0)).getValue());
            } else if (record.getNotes().size() > 0) {
                values.putNull(Contacts.People.NOTES);
            }
            // A null ringtone, or one equal to the literal DefalutRing, is not written, which
            // leaves the stored ringtone unchanged.
            if ((matches.getRingtone() != null) && (!matches.getRingtone().equals("DefalutRing"))) {
                values.put(Contacts.People.CUSTOM_RINGTONE, matches.getRingtone());
            }
            values.put(Contacts.People._ID, record.getContactId());
            count += this.resolver.update(uri, values, null, null);
            this.syncContactFields(uri, record, matches, changed);
            written = true;
        }
        return written;
    }

    /**
     * Reconciles each child list of the stored record with the one in matches, using the person id
     * parsed from uri. Phones, organizations, emails, websites and IMs follow the same three
     * steps: items in matches with data id 0 and a non-empty value are inserted; stored items
     * found by id in matches are rewritten when not equal; stored items with no id match are
     * deleted. Groups are matched through indexOfByName instead.
     */
    private void syncContactFields(Uri uri, ContactData record, ContactData matches, AtomicBoolean changed) {
        long contactId = ContentUris.parseId(uri);
        
        ContactValueItem oldPhoto = record.getPhoto();
        ContactValueItem newPhoto = matches.getPhoto();
        // A contact with no stored photo gets one only when the new data is non-empty. A stored
        // photo is cleared when the new item is missing or has null data, and it is replaced when
        // the two items are not equal.
        if (oldPhoto == null) {
            if ((newPhoto != null) && (newPhoto.getData() != null) && (newPhoto.getData().length > 0)) {
                Contacts.People.setPhotoData(this.resolver.getResolver(), uri, newPhoto.getData());
            }
        } else if ((newPhoto == null) || (newPhoto.getData() == null)) {
            Contacts.People.setPhotoData(this.resolver.getResolver(), uri, null);
        } else if (!oldPhoto.equals(newPhoto)) {
            Contacts.People.setPhotoData(this.resolver.getResolver(), uri, newPhoto.getData());
        }
        
        int count = 0;
        List<ContactValueItem> oldPhones = record.getPhones();
        List<ContactValueItem> newPhones = matches.getPhones();
        
        for (ContactValueItem tmpCv : newPhones) {
            ContentValues value = null;
            // Items that already carry a data id are handled by the loop over stored phones. An
            // empty number is never inserted.
            if ((tmpCv.getDataId() == 0) && (tmpCv.value != null) && (tmpCv.value.length() > 0)) {
                value = new ContentValues();
                // Type 0 is the provider's custom type, so only then is the label column filled.
                if (tmpCv.getType() == 0) {
                    value.put(Contacts.PhonesColumns.LABEL, tmpCv.getCustomLabel());
                }
                value.put(Contacts.PhonesColumns.TYPE, Integer.valueOf(tmpCv.getType()));
                value.put(Contacts.PhonesColumns.NUMBER, tmpCv.getValue());
                value.put(Contacts.Phones.PERSON_ID, Long.valueOf(contactId));
                this.resolver.insert(this.phonesUri, value);
                count++;
            }
        }
        
        // Worked example: stored phones have ids 5 and 6, and matches holds id 5 with a changed
        // number plus a new item with id 0. The first loop inserts the new item, then id 5 is
        // updated in place and id 6, absent from matches, is deleted, leaving count at 3.
        for (ContactValueItem tmpCv : oldPhones) {
            int idx = indexOfById(tmpCv, newPhones);
            if (idx != -1) {
                ContactValueItem old = newPhones.get(idx);
                if (!tmpCv.equals(old)) {
                    ContentValues value = new ContentValues();
                    // When the type is standard, the update nulls the label so a custom label from
                    // before does not linger.
                    if (old.getType() == 0) {
                        value.put(Contacts.PhonesColumns.LABEL, old.getCustomLabel());
                    } else {
                        value.putNull(Contacts.PhonesColumns.LABEL);
                    }
                    value.put(Contacts.PhonesColumns.TYPE, Integer.valueOf(old.getType()));
                    value.put(Contacts.PhonesColumns.NUMBER, old.getValue());
                    
                    this.resolver.update(ContentUris.withAppendedId(Contacts.Phones.CONTENT_URI, tmpCv.getDataId()), value, null, null);
                    count++;
                }
            } else {
                this.resolver.delete(ContentUris.withAppendedId(Contacts.Phones.CONTENT_URI, tmpCv.getDataId()), null, null);
                count++;
            }
        }
        // Only phone inserts, updates and deletes raise count, so changed is set for phone changes
        // alone. A caller can pass null to skip this signal.
        if ((count > 0) && (changed != null)) {
            changed.set(true);
        }
        List<ContactValueItem> oldOrgs = record.getOrgs();
        List<ContactValueItem> newOrgs = matches.getOrgs();
        
        for (ContactValueItem tmpCv : newOrgs) {
            ContentValues value = null;
            // An organization is inserted when either company or title is non-empty, so an entry
            // with only a title still gets a row.
            if ((tmpCv.getDataId() == 0) && (((tmpCv.value != null) && (tmpCv.value.length() > 0)) || ((tmpCv.value2 != null) && (tmpCv.value2.length() > 0)))) {
                
                value = new ContentValues();
                if (tmpCv.getType() == 0) {
                    value.put(Contacts.OrganizationColumns.LABEL, tmpCv.getCustomLabel());
                }
                value.put(Contacts.OrganizationColumns.TYPE, Integer.valueOf(tmpCv.getType()));
                value.put(Contacts.OrganizationColumns.COMPANY, tmpCv.getValue());
                value.put(Contacts.OrganizationColumns.TITLE, tmpCv.getValue2());
                value.put("person", Long.valueOf(contactId));
                this.resolver.insert(this.organizationsUri, value);
            }
        }
        
        // A stored organization that differs from its match is rewritten with all its columns,
        // including the person link.
        for (ContactValueItem tmpCv : oldOrgs) {
            int idx = indexOfById(tmpCv, newOrgs);
            if (idx != -1) {
                ContactValueItem temp_cv = newOrgs.get(idx);
                if (!tmpCv.equals(temp_cv)) {
                    ContentValues value = new ContentValues();
                    if (temp_cv.getType() == 0) {
                        value.put(Contacts.OrganizationColumns.LABEL, temp_cv.getCustomLabel());
                    } else {
                        value.putNull(Contacts.OrganizationColumns.LABEL);
                    }
                    value.put(Contacts.OrganizationColumns.TYPE, Integer.valueOf(temp_cv.getType()));
                    value.put(Contacts.OrganizationColumns.COMPANY, temp_cv.getValue());
                    value.put(Contacts.OrganizationColumns.TITLE, temp_cv.getValue2());
                    value.put("person", Long.valueOf(contactId));
                    this.resolver.update(ContentUris.withAppendedId(this.organizationsUri, temp_cv.getDataId()), value, null, null);
                }
            } else {
                this.resolver.delete(ContentUris.withAppendedId(this.organizationsUri, tmpCv.getDataId()), null, null);
            }
        }
        
        List<ContactValueItem> oldEmails = record.getEmails();
        List<ContactValueItem> newEmails = matches.getEmails();
        
        for (ContactValueItem tmpCv : newEmails) {
            ContentValues value = null;
            if ((tmpCv.getDataId() == 0) && (tmpCv.value != null) && (tmpCv.value.length() > 0)) {
                value = new ContentValues();
                // Emails are contact methods of kind KIND_EMAIL. A type of 0 or below gets the
                // custom label.
                value.put(Contacts.ContactMethodsColumns.KIND, Integer.valueOf(Contacts.KIND_EMAIL));
                value.put(Contacts.ContactMethodsColumns.DATA, tmpCv.getValue());
                value.put(Contacts.ContactMethodsColumns.TYPE, Integer.valueOf(tmpCv.getType()));
                
                if (tmpCv.getType() <= 0) {
                    value.put(Contacts.ContactMethodsColumns.LABEL, tmpCv.getCustomLabel());
                }
                value.put("person", Long.valueOf(contactId));
                this.resolver.insert(this.contactMethodsUri, value);
            }
        }
        
        for (ContactValueItem tmpCv : oldEmails) {
            int idx = indexOfById(tmpCv, newEmails);
            if (idx != -1) {
                ContactValueItem temp_cv = newEmails.get(idx);
                if (!tmpCv.equals(temp_cv)) {
                    ContentValues value = new ContentValues();
                    value.put(Contacts.ContactMethodsColumns.KIND, Integer.valueOf(Contacts.KIND_EMAIL));
                    value.put(Contacts.ContactMethodsColumns.DATA, temp_cv.getValue());
                    value.put(Contacts.ContactMethodsColumns.TYPE, Integer.valueOf(temp_cv.getType()));
                    // A stored email that changes to a standard type has its label nulled.
                    if (temp_cv.getType() <= 0) {
                        value.put(Contacts.ContactMethodsColumns.LABEL, temp_cv.getCustomLabel());
                    } else {
                        value.putNull(Contacts.ContactMethodsColumns.LABEL);
                    }
                    value.put("person", Long.valueOf(contactId));
                    this.resolver.update(ContentUris.withAppendedId(Contacts.ContactMethods.CONTENT_URI, temp_cv.getDataId()), value, null, null);
                }
            } else {
                this.resolver.delete(ContentUris.withAppendedId(Contacts.ContactMethods.CONTENT_URI, tmpCv.getDataId()), null, null);
            }
        }
        
        List<ContactValueItem> oldWebsites = record.getWebsites();
        List<ContactValueItem> newWebsites = matches.getWebsites();
        
        for (ContactValueItem tmpCv : newWebsites) {
            ContentValues value = null;
            if ((tmpCv.getDataId() == 0) && (tmpCv.value != null) && (tmpCv.value.length() > 0)) {
                value = new ContentValues();
                // Websites share the contact_methods table and are told apart from emails and IMs
                // by kind 2, the value loadContactMethods checks when sorting rows.
                value.put(Contacts.ContactMethodsColumns.KIND, Integer.valueOf(2));
                value.put(Contacts.ContactMethodsColumns.DATA, tmpCv.getValue());
                value.put(Contacts.ContactMethodsColumns.TYPE, Integer.valueOf(tmpCv.getType()));
                if (tmpCv.getType() <= 0) {
                    value.put(Contacts.ContactMethodsColumns.LABEL, tmpCv.getCustomLabel());
                } else {
                    value.putNull(Contacts.ContactMethodsColumns.LABEL);
                }
                value.put("person", Long.valueOf(contactId));
                this.resolver.insert(this.contactMethodsUri, value);
            }
        }
        
        for (ContactValueItem tmpCv : oldWebsites) {
            int idx = indexOfById(tmpCv, newWebsites);
            if (idx != -1) {
                ContactValueItem temp_cv = newWebsites.get(idx);
                if (!tmpCv.equals(temp_cv)) {
                    ContentValues value = new ContentValues();
                    value.put(Contacts.ContactMethodsColumns.KIND, Integer.valueOf(2));
                    value.put(Contacts.ContactMethodsColumns.DATA, temp_cv.getValue());
                    value.put(Contacts.ContactMethodsColumns.TYPE, Integer.valueOf(temp_cv.getType()));
                    if (temp_cv.getType() <= 0) {
                        value.put(Contacts.ContactMethodsColumns.LABEL, temp_cv.getCustomLabel());
                    }
                    value.put("person", Long.valueOf(contactId));
                    this.resolver.update(ContentUris.withAppendedId(Contacts.ContactMethods.CONTENT_URI, temp_cv.getDataId()), value, null, null);
                }
            } else {
                this.resolver.delete(ContentUris.withAppendedId(Contacts.ContactMethods.CONTENT_URI, tmpCv.getDataId()), null, null);
            }
        }
        
        List<ContactValueItem> oldIms = record.getIms();
        List<ContactValueItem> newIms = matches.getIms();
        
        for (ContactValueItem tmpCv : newIms) {
            ContentValues value = null;
            if ((tmpCv.getDataId() == 0) && (tmpCv.value != null) && (tmpCv.value.length() > 0)) {
                value = new ContentValues();
                // For IMs the item type holds the protocol, encoded into AUX_DATA, while TYPE is
                // fixed at 3 on every IM row. loadContactMethods decodes AUX_DATA back into the
                // item type.
                value.put(Contacts.ContactMethodsColumns.AUX_DATA, Contacts.ContactMethods.encodePredefinedImProtocol(tmpCv.getType()));
                value.put(Contacts.ContactMethodsColumns.DATA, tmpCv.getValue());
                value.put("person", Long.valueOf(contactId));
                value.put(Contacts.ContactMethodsColumns.KIND, Integer.valueOf(Contacts.KIND_IM));
                value.put(Contacts.ContactMethodsColumns.TYPE, Integer.valueOf(3));
                value.put("person", Long.valueOf(contactId));
                this.resolver.insert(this.contactMethodsUri, value);
            }
        }
        for (ContactValueItem tmpCv : oldIms) {
            int idx = indexOfById(tmpCv, newIms);
            if (idx != -1) {
                ContactValueItem temp_cv = newIms.get(idx);
                if (!tmpCv.equals(temp_cv)) {
                    ContentValues value = new ContentValues();
                    value.put(Contacts.ContactMethodsColumns.AUX_DATA, Contacts.ContactMethods.encodePredefinedImProtocol(temp_cv.getType()));
                    value.put(Contacts.ContactMethodsColumns.DATA, temp_cv.getValue());
                    value.put("person", Long.valueOf(contactId));
                    value.put(Contacts.ContactMethodsColumns.KIND, Integer.valueOf(Contacts.KIND_IM));
                    value.put(Contacts.ContactMethodsColumns.TYPE, Integer.valueOf(3));
                    this.resolver.update(ContentUris.withAppendedId(Contacts.ContactMethods.CONTENT_URI, temp_cv.getDataId()), value, null, null);
                }
            } else {
                this.resolver.delete(ContentUris.withAppendedId(Contacts.ContactMethods.CONTENT_URI, tmpCv.getDataId()), null, null);
            }
        }
        
        List<ContactValueItem> oldGroups = record.getGroups();
        List<ContactValueItem> newGroups = matches.getGroups();
        
        // Group items hold the group id as their value and the membership row id as their data id.
        // A stored membership with no match in matches is deleted by its membership row id.
        for (ContactValueItem tmpCv : oldGroups) {
            int idx = indexOfByName(tmpCv, newGroups);
            if (idx == -1) {
                Uri tempUri = ContentUris.withAppendedId(Contacts.GroupMembership.CONTENT_URI, tmpCv.getDataId());
                this.resolver.delete(tempUri, null, null);
            }
        }
        // New memberships are added by parsing the item value as a group id. A value that does not
        // parse is printed and skipped without stopping the remaining groups.
        for (ContactValueItem tmpCv : newGroups) {
            int idx = indexOfByName(tmpCv, oldGroups);
            if (idx == -1) {
                try {
                    addGroupMembership(contactId, Integer.parseInt(tmpCv.getValue()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Turns each membership row of the person into an item whose data id is the membership row id
     * and whose value is the group id as a string. This is the form that syncContactFields and
     * saveGroupMemberships parse back.
     */
    private void loadGroupMemberships(String contactId, ContactData result) {
        Cursor cNew = null;
        cNew = this.resolver.query(Contacts.GroupMembership.CONTENT_URI, new String[]{"_id", "group_id"}, "person = ?", new String[]{contactId}, null);
        if (cNew != null) {
            while (cNew.moveToNext()) {
                ContactValueItem tmpCv = new ContactValueItem();
                tmpCv.setDataId(cNew.getInt(0));
                tmpCv.setValue("" + cNew.getInt(1));
                result.getGroups().add(tmpCv);
            }
            cNew.close();
        }
    }

    /**
     * Reads all contact methods of the person through the people/<id>/contact_methods path and
     * sorts each row by kind: KIND_EMAIL rows become emails, kind 2 rows become websites, and all
     * other rows are treated as IMs. Labels are kept only for type 0.
     */
    private void loadContactMethods(String contactId, ContactData result) {
        Cursor cNew = null;
        cNew = this.resolver.query(Uri.withAppendedPath(Uri.withAppendedPath(Contacts.People.CONTENT_URI, contactId), "contact_methods"), null, null, null, null);
        if (cNew != null) {
            
            int idIndex = cNew.getColumnIndex("_id");
            int kindIndex = cNew.getColumnIndex(Contacts.ContactMethodsColumns.KIND);
            int typeIndex = cNew.getColumnIndex(Contacts.ContactMethodsColumns.TYPE);
            int labelIndex = cNew.getColumnIndex(Contacts.ContactMethodsColumns.LABEL);
            int dataIndex = cNew.getColumnIndex(Contacts.ContactMethodsColumns.DATA);

            while (cNew.moveToNext()) {
                int _id = cNew.getInt(idIndex);
                int kind = cNew.getInt(kindIndex);
                int type = cNew.getInt(typeIndex);
                String label = cNew.getString(labelIndex);
                String data = cNew.getString(dataIndex);
                
                if (kind == Contacts.KIND_EMAIL) {
                    ContactValueItem oNew = new ContactValueItem();
                    oNew.setDataId(_id);
                    oNew.setValue(data);
                    oNew.setType(type);
                    // Each kind gets its own extra flag value: 1 for phones, 2 for emails, 3 for
                    // IMs, 4 for organizations, 6 for notes and 7 for websites.
                    oNew.setExtraFlags(2);
                    if (type == 0) {
                        oNew.setCustomLabel(label);
                    }
                    result.getEmails().add(oNew);
                } else {
                    if (kind == 2) {
                        ContactValueItem item = new ContactValueItem();
                        item.setDataId(_id);
                        item.setValue(data);
                        item.setType(type);
                        item.setExtraFlags(7);
                        if (type == 0) {
                            item.setCustomLabel(label);
                        }
                        result.getWebsites().add(item);
                    } else {
                        
                        ContactValueItem item = new ContactValueItem();
                        // decodeImProtocol yields an Integer for a predefined protocol and a
                        // String for a custom one. Only predefined protocols become IM items, so
                        // rows with a custom protocol are left out of the result.
                        Object im_Protocol = Contacts.ContactMethods.decodeImProtocol(cNew.getString(cNew.getColumnIndex(Contacts.ContactMethodsColumns.AUX_DATA)));
                        if ((im_Protocol instanceof Integer)) {
                            item.setType(((Integer) im_Protocol).intValue());
                            item.setDataId(_id);
                            item.setValue(data);
                            item.setExtraFlags(3);
                            result.getIms().add(item);
                        }
                    }
                }
            }
            cNew.close();
        }
    }

    /**
     * Reads the person's organization rows, storing company as value and title as value2.
     * insertOrganizations and syncContactFields write them back in the same split.
     */
    private void loadOrganizations(String contactId, ContactData result) {
        Cursor cNew = null;
        String args[] = {contactId};
        cNew = this.resolver.query(Contacts.Organizations.CONTENT_URI, null, "person = ?", args, null);
        if (cNew != null) {
            int idIndex = cNew.getColumnIndex("_id");
            int orgIndex = cNew.getColumnIndex(Contacts.OrganizationColumns.COMPANY);
            int titleIndex = cNew.getColumnIndex(Contacts.OrganizationColumns.TITLE);
            int typeIndex = cNew.getColumnIndex(Contacts.OrganizationColumns.TYPE);
            int labelIndex = cNew.getColumnIndex(Contacts.OrganizationColumns.LABEL);
            while (cNew.moveToNext()) {
                ContactValueItem cv = new ContactValueItem();
                cv.setDataId(cNew.getInt(idIndex));
                cv.setValue(cNew.getString(orgIndex));
                cv.setValue2(cNew.getString(titleIndex));
                cv.setType(cNew.getInt(typeIndex));
                if (cv.getType() == 0) {
                    cv.setCustomLabel(cNew.getString(labelIndex));
                }
                cv.setExtraFlags(4);
                result.getOrgs().add(cv);
            }
            cNew.close();
        }
    }

    /**
     * Sets the photo only when the first photo row has a non-null blob. Otherwise getPhoto stays
     * null, which syncContactFields treats as having no stored photo.
     */
    private void loadPhoto(String contactId, ContactData result) {
        Cursor cNew = null;
        Uri photoUri = Contacts.Photos.CONTENT_URI;
        
        cNew = this.resolver.query(photoUri, new String[]{"data"}, "person=?", new String[]{contactId}, null);
        if (cNew != null) {
            if (cNew.moveToFirst()) {
                ContactValueItem tmpCv = new ContactValueItem();
                tmpCv.setData(cNew.getBlob(0));
                if (tmpCv.getData() != null) {
                    result.setPhoto(tmpCv);
                }
            }
            cNew.close();
        }
    }

    /**
     * Positions 0, 1, 2 and 4 of this projection are read by index below, so the order of params
     * must stay as it is.
     */
    private void loadPhones(String contactId, ContactData result) {
        Cursor cNew = null;
        String[] params = {Contacts.PhonesColumns.NUMBER,
                Contacts.PhonesColumns.TYPE,
                Contacts.PhonesColumns.LABEL,
                Contacts.PhonesColumns.ISPRIMARY,
                Contacts.Phones._ID};

        cNew = this.resolver.query(Contacts.Phones.CONTENT_URI, params, "person = ?", new String[]{contactId}, null);

        if (cNew != null) {
            while (cNew.moveToNext()) {
                ContactValueItem tmpCv = new ContactValueItem();
                tmpCv.setValue(cNew.getString(0));
                // The type is read as a string and parsed. A null or non-numeric type throws,
                // which makes findByName return null.
                int type = Integer.parseInt(cNew.getString(1));
                tmpCv.setType(type);
                if (type == 0) {
                    tmpCv.setCustomLabel(cNew.getString(2));
                }
                tmpCv.setDataId(cNew.getInt(4));
                tmpCv.setExtraFlags(1);
                result.getPhones().add(tmpCv);
            }
            cNew.close();
        }
    }

    /**
     * Copies the first row of the people cursor into result and closes the cursor in every case.
     * The defaults apply only when the cursor has no row, and findByName calls this only after
     * seeing at least one row. A note item is added only when the notes text is non-empty.
     */
    private void readBasicInfo(Cursor curContact, ContactData result) {
        try {
            String name = new String();
            String notes = new String();
            String ringtone = new String();
            boolean starred = false;
            if (curContact.moveToFirst()) {
                name = curContact.getString(0);
                notes = curContact.getString(1);
                // Starred is true only for the integer 1; any other value counts as not starred.
                if (curContact.getInt(2) == 1) {
                    starred = true;
                }
                ringtone = curContact.getString(3);
            }
            result.setRingtone(ringtone);
            result.setStarred(starred);
            if ((notes != null) && (notes.length() > 0)) {
                ContactValueItem oNew = new ContactValueItem();
                oNew.setValue(notes);
                oNew.setExtraFlags(6);
                result.getNotes().add(oNew);
            }
            ContactValueItem oNewN = new ContactValueItem();
            oNewN.setValue(name);
            result.setName(oNewN);
        } finally {
            if (curContact != null) {
                curContact.close();
            }
        }
    }

    /**
     * Adds the person to the group whose system_id is 'Contacts', looking its id up once and
     * caching it in defaultGroupId. If the lookup finds nothing, the id stays 0 and the membership
     * insert still runs with that value.
     */
    private void addToDefaultGroup(long peopleId) {
        Cursor c = null;
        if (this.defaultGroupId == 0L) {
            c = this.resolver.query(Contacts.Groups.CONTENT_URI, null, "system_id='Contacts'", null, null);
            if (c != null) {
                try {
                    if (c.moveToFirst()) {
                        this.defaultGroupId = c.getLong(c.getColumnIndex(Contacts.Groups._ID));
                    }
                } finally {
                    c.close();
                }
            }
        }
        ContentValues values = new ContentValues();
        values.put(Contacts.GroupMembership.PERSON_ID, Long.valueOf(peopleId));
        values.put(Contacts.GroupMembership.GROUP_ID, Long.valueOf(this.defaultGroupId));
        this.resolver.insert(Contacts.GroupMembership.CONTENT_URI, values);
    }

    /**
     * Inserts one membership row and treats a non-null returned Uri as success.
     */
    public boolean addGroupMembership(long personId, int groupId) {
        ContentValues values = new ContentValues();
        values.put(Contacts.GroupMembership.GROUP_ID, Integer.valueOf(groupId));
        values.put(Contacts.GroupMembership.PERSON_ID, Long.valueOf(personId));
        Uri resultUri = this.resolver.insert(Contacts.GroupMembership.CONTENT_URI, values);
        return resultUri != null;
    }

    /**
     * A null or empty group list sends the contact to the default group. Otherwise each item value
     * is parsed as a group id, and values that do not parse are printed and skipped.
     */
    private void saveGroupMemberships(long personId, ContactData contact) {
        List<ContactValueItem> groups = contact.getGroups();
        if ((groups == null) || (groups.size() == 0)) {
            addToDefaultGroup(personId);
        }
        if (groups != null) {
            for (ContactValueItem group : groups) {
                try {
                    addGroupMembership(personId, Integer.parseInt(group.getValue()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds one ContentValues per phone in list order and sends them all in one bulkInsert. The
     * array is sized from the list so every slot is filled, and an empty list skips the provider
     * call.
     */
    private void insertPhones(long recordId, ContactData contact) {
        ContentValues[] values = new ContentValues[contact.getPhones().size()];
        int i = 0;
        for (ContactValueItem item : (List<ContactValueItem>) contact.getPhones()) {
            ContentValues tel = new ContentValues();
            if (item.getType() == 0) {
                tel.put(Contacts.PhonesColumns.LABEL, item.getCustomLabel());
            }
            tel.put(Contacts.PhonesColumns.TYPE, Integer.valueOf(item.getType()));
            tel.put(Contacts.PhonesColumns.NUMBER, item.getValue());
            tel.put(Contacts.Phones.PERSON_ID, Long.valueOf(recordId));
            values[(i++)] = tel;
        }
        if (values.length > 0) {
            this.resolver.bulkInsert(this.phonesUri, values);
        }
    }

    /**
     * Same pattern as insertPhones for organizations, with company in value and title in value2.
     */
    private void insertOrganizations(long recordId, ContactData contact) {
        ContentValues[] values = new ContentValues[contact.getOrgs().size()];
        int i = 0;
        for (ContactValueItem item : (List<ContactValueItem>) contact.getOrgs()) {
            ContentValues org = new ContentValues();
            if (item.getType() == 0) {
                org.put(Contacts.OrganizationColumns.LABEL, item.getCustomLabel());
            }
            org.put(Contacts.OrganizationColumns.TYPE, Integer.valueOf(item.getType()));
            org.put(Contacts.OrganizationColumns.COMPANY, item.getValue());
            org.put(Contacts.OrganizationColumns.TITLE, item.getValue2());
            org.put("person", Long.valueOf(recordId));
            values[(i++)] = org;
        }
        if (values.length > 0) {
            this.resolver.bulkInsert(this.organizationsUri, values);
        }
    }

    /**
     * Packs IMs, emails and websites, in that order, into one array sized as the sum of the three
     * list sizes. For example, 2 IMs, 1 email and 0 websites give 3 rows in a single bulkInsert.
     * Unlike syncContactFields, items are written here without checking for empty values.
     */
    private void insertContactMethods(long recordId, ContactData contact) {
        int size = contact.getIms().size() + contact.getEmails().size() + contact.getWebsites().size();
        ContentValues[] values = new ContentValues[size];
        int i = 0;
        for (ContactValueItem item : (List<ContactValueItem>) contact.getIms()) {
            ContentValues im = new ContentValues();
            im.put(Contacts.ContactMethodsColumns.AUX_DATA, Contacts.ContactMethods.encodePredefinedImProtocol(item.getType()));
            im.put(Contacts.ContactMethodsColumns.DATA, item.getValue());
            im.put("person", Long.valueOf(recordId));
            im.put(Contacts.ContactMethodsColumns.KIND, Integer.valueOf(Contacts.KIND_IM));
            im.put(Contacts.ContactMethodsColumns.TYPE, Integer.valueOf(3));
            values[(i++)] = im;
        }
        for (ContactValueItem item : (List<ContactValueItem>) contact.getEmails()) {
            ContentValues email = new ContentValues();
            email.put(Contacts.ContactMethodsColumns.KIND, Integer.valueOf(Contacts.KIND_EMAIL));
            email.put(Contacts.ContactMethodsColumns.DATA, item.getValue());
            email.put(Contacts.ContactMethodsColumns.TYPE, Integer.valueOf(item.getType()));
            if (item.getType() <= 0) {
                email.put(Contacts.ContactMethodsColumns.LABEL, item.getCustomLabel());
            }
            email.put("person", Long.valueOf(recordId));
            values[(i++)] = email;
        }
        for (ContactValueItem item : (List<ContactValueItem>) contact.getWebsites()) {
            ContentValues website = new ContentValues();
            website.put(Contacts.ContactMethodsColumns.KIND, Integer.valueOf(2));
            website.put(Contacts.ContactMethodsColumns.DATA, item.getValue());
            website.put(Contacts.ContactMethodsColumns.TYPE, Integer.valueOf(item.getType()));
            if (item.getType() <= 0) {
                website.put(Contacts.ContactMethodsColumns.LABEL, item.getCustomLabel());
            }
            website.put("person", Long.valueOf(recordId));
            values[(i++)] = website;
        }
        if (size > 0) {
            this.resolver.bulkInsert(this.contactMethodsUri, values);
        }
    }

    /**
     * Writes the photo bytes through the person Uri only when they are non-empty. A failure is
     * logged and swallowed, so insertRecord still returns the new id.
     */
    public void savePhoto(Uri cntUri, ContactData contact) {
        ContactValueItem cv = contact.getPhoto();
        if ((cv != null) && (cv.getData() != null) && (cv.getData().length > 0)) {
            try {
                Contacts.People.setPhotoData(this.resolver.getResolver(), cntUri, cv.getData());
            } catch (Exception e) {
                Log.i("error", "insert photo");
                e.printStackTrace();
            }
        }
    }

    @Override
    public void updateName(long contactId, String newName) {
        Uri uri = Uri.withAppendedPath(Contacts.People.CONTENT_URI, contactId + "");
        ContentValues values = new ContentValues();
        if (newName == null) {
            values.put(Contacts.People.CUSTOM_RINGTONE, "");
        } else {
            values.put(Contacts.People.CUSTOM_RINGTONE, newName);
        }
        this.resolver.update(uri, values, null, null);
    }

    /**
     * Replaces every group membership of the person with the group ids in lineptpres. Membership
     * row ids are gathered and the cursor closed before any delete runs. If the query returns
     * null, nothing is deleted or added.
     */
    @Override
    public void updateMembers(long mDataID, List lineptpres) {
        Cursor cNew = this.resolver.query(Contacts.GroupMembership.CONTENT_URI, new String[]{"_id", "group_id"}, "person = " + mDataID, null, null);
        if (cNew != null) {
            List<Integer> delidsp = new ArrayList();
            while (cNew.moveToNext()) {
                delidsp.add(Integer.valueOf(cNew.getInt(0)));
            }
            cNew.close();
            for (Integer psid : delidsp) {
                this.resolver.delete(ContentUris.withAppendedId(Contacts.GroupMembership.CONTENT_URI, psid.intValue()), null, null);
            }
            for (Integer i : (List<Integer>) lineptpres) {
                try {
                    addGroupMembership(mDataID, i.intValue());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the group ids of memberships whose person column equals the argument: an empty list
     * when there are none, and null when the query returns a null cursor. An exception is
     * swallowed, and the ids collected up to that point are returned.
     */
    @Override
    public List queryByName(String contactName) {
        List<Integer> delids = new ArrayList();
        try {
            Cursor cNew = this.resolver.query(Contacts.GroupMembership.CONTENT_URI, new String[]{"_id", "group_id"}, "person = ?", new String[]{contactName}, null);
            if (cNew == null) {
                delids = null;
            } else {
                while (cNew.moveToNext()) {
                    delids.add(Integer.valueOf(cNew.getInt(1)));
                }
                cNew.close();
            }
        } catch (Exception e) {
        }
        return delids;
    }

    /**
     * With linetype 0 or more, sets ISPRIMARY on an existing phone of the person, chosen by number
     * and position. With a negative linetype, inserts number as a new mobile phone and then sets
     * its ISPRIMARY in a second update. Returns false when no row is found or the update changes
     * nothing.
     */
    @Override
    public boolean updateRecord(long recordid, String number, boolean isprimary, int linetype) {
        boolean bresult = true;
        int result = 0;
        if (linetype >= 0) {
            String[] params = {Contacts.PhonesColumns.NUMBER, Contacts.PhonesColumns.TYPE, Contacts.PhonesColumns.LABEL,
                    Contacts.PhonesColumns.ISPRIMARY, Contacts.Phones._ID};
            Cursor cNew = this.resolver.query(Contacts.Phones.CONTENT_URI, params, "person = ?", new String[]{String.valueOf(recordid)}, null);
            int id = 0;
            int idMax = 0;
            if (cNew != null) {
                try {
                    int num = 0;
                    // idMax tracks the id of the latest row so far whose number equals number, and
                    // id takes that value once the row at position linetype is reached. Example
                    // with rows (555, id 10), (777, id 11), (555, id 12) and number 555: linetype
                    // 1 stops at row 1 with id 10, while linetype 5 scans all rows and ends with
                    // id 0 and idMax 12.
                    while (cNew.moveToNext()) {
                        if ((number != null) && (number.equals(cNew.getString(0)))) {
                            idMax = cNew.getInt(4);
                        }
                        if (num == linetype) {
                            id = idMax;
                            break;
                        }
                        num++;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cNew.close();
                }
            }
            // A match at or before position linetype wins. Otherwise any matching row found in the
            // full scan is updated instead.
            if (id > 0) {
                ContentValues value = new ContentValues();
                value.put(Contacts.PhonesColumns.ISPRIMARY, Integer.valueOf(isprimary ? 1 : 0));
                Uri phoneUri = ContentUris.withAppendedId(Contacts.Phones.CONTENT_URI, id);
                try {
                    result += new ContentHelper(this.context).update(phoneUri, value, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (result <= 0)
                    bresult = false;
            } else if (idMax > 0) {
                ContentValues value = new ContentValues();
                value.put(Contacts.PhonesColumns.ISPRIMARY, Integer.valueOf(isprimary ? 1 : 0));
                Uri phoneUri = ContentUris.withAppendedId(Contacts.Phones.CONTENT_URI, idMax);
                try {
                    result += new ContentHelper(this.context).update(phoneUri, value, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (result <= 0) {
                    bresult = false;
                }
            } else {
                bresult = false;
            }
        } else {
            // The new row is inserted without ISPRIMARY, which is then set by updating the
            // returned Uri. A null Uri or a failed update leaves result at 0, and the method
            // returns false.
            ContentValues value = new ContentValues();
            value.put(Contacts.Phones.PERSON_ID, Long.valueOf(recordid));
            value.put(Contacts.PhonesColumns.TYPE, Integer.valueOf(Contacts.PhonesColumns.TYPE_MOBILE));
            value.put(Contacts.PhonesColumns.NUMBER, number);
            Uri cntUri = null;
            try {
                cntUri = new ContentHelper(this.context).insert(Contacts.Phones.CONTENT_URI, value);
                if (cntUri != null) {
                    value = new ContentValues();
                    value.put(Contacts.PhonesColumns.ISPRIMARY, Integer.valueOf(isprimary ? 1 : 0));
                    result = new ContentHelper(this.context).update(cntUri, value, null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (result <= 0) {
                bresult = false;
            }
        }
        return bresult;
    }

    /**
     * Copies length elements starting at startIndex. Returns null for a null or empty array, a
     * negative start, or a range that runs past the end.
     */
    private String[] subArray(String[] arr, int startIndex, int length) {
        String[] newarr = null;
        if ((arr == null) || (arr.length == 0) || (startIndex < 0) || (startIndex + length > arr.length)) {
            return newarr;
        } else {
            newarr = new String[length];
            System.arraycopy(arr, startIndex, newarr, 0, length);
            return newarr;
        }
    }

    /**
     * Deletes people rows by id in batches of at most 200 ids, each batch becoming one _id
     * IN(?,...) delete with the ids as arguments. Returns the total number of rows deleted, or -1
     * when recordIds is null or empty.
     */
    @Override
    public int deleteByIds(String[] recordIds) {
        int result = -1;
        if ((recordIds != null) && (recordIds.length > 0)) {
            final int a_Max = 200;
            int length = recordIds.length;
            // Example: 450 ids give nums = 2 + 1 = 3 batches, starting at 0, 200 and 400 with
            // lengths 200, 200 and 50. 400 ids give exactly 2 full batches.
            int nums = length / a_Max + (length % a_Max == 0 ? 0 : 1);

            result = 0;
            for (int i = 1; i <= nums; i++) {
                int idx = (i - 1) * a_Max;
                // Only the last batch can be short, and when length divides evenly by 200 it is
                // full size.
                int a_len = i == nums ? length % a_Max == 0 ? a_Max : length % a_Max : a_Max;
                String[] a_arr = subArray(recordIds, idx, a_len);
                if (a_arr != null) {
                    /*资源查询条件*/
                    String clause = null;
                    StringBuilder builder = new StringBuilder();
                    // The clause is assigned only after the closing parenthesis is appended, so it
                    // is complete when passed to delete.
                    for (int j = 0, ns = a_arr.length; j < ns; j++) {
                        if (j == 0) {
                            builder.append("_id IN(");
                        } else {
                            builder.append(',');
                        }
                        builder.append('?');
                        if (j == ns - 1) {
                            builder.append(')');
                            clause = builder.toString();
                        }
                    }

                    result += this.resolver.delete(Contacts.People.CONTENT_URI, clause, a_arr);
                }
            }
        }
        return result;
    }

    /**
     * Does no work and returns false whatever the arguments.
     */
    @Override
    public boolean syncLists(List oldRecords, List changedRecords, AtomicBoolean changed) {
        //do nothing
        return false;
    }
}
