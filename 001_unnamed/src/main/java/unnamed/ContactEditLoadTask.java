/*
 * Loads the contact that ContactEditActivity will edit on a background thread, writing straight
 * into the activity's fields. loadContactFromIntent works out a raw contact id from the launching
 * intent's data URI or its extra_contact_id extra. It looks that id up in contactConfig to set
 * originalEntity and its working copy entity, then merges in a friend profile or serialized bean
 * from the intent. finishLoading then binds the views and runs the extra actions.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

public class ContactEditLoadTask extends ActivityBackgroundTask {

    final ContactEditActivity activity;

    public ContactEditLoadTask(ContactEditActivity context) {
        super();
        this.activity = context;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Only the first intent passed to execute is read.
        return loadContactFromIntent((Intent[]) params);
    }

    @Override
    protected void onPostExecute(Activity context, Object obj) {
        // The Integer is not used by finishLoading; loadContactFromIntent only ever returns 1.
        finishLoading(context, (Integer) obj);
    }

    @Override
    protected void onPreExecute(Activity context) {
    }

    protected Integer loadContactFromIntent(Intent... params) {
        Intent intent = params[0];

        long contactId;
        ContentHelper resolver = new ContentHelper(this.activity);
        Uri uri = intent.getData();
        if (uri == null) {
            contactId = intent.getLongExtra("extra_contact_id", -1);
        } else {
            String authority = uri.getAuthority();
            String mime = intent.resolveType(resolver.getResolver());
            if ("com.android.contacts".equals(authority)) {
                if ("vnd.android.cursor.item/contact".equals(mime)) {
                    // The URI's id here is an aggregate contact id, so the _id of the first raw
                    // contact row under it is used instead; no row or a query failure gives -1.
                    long id = ContentUris.parseId(uri);
                    SafeCursor cursor = null;
                    try {
                        cursor = resolver.query(ContactsContract.RawContacts.CONTENT_URI,
                                new String[] { "_id" }, (new StringBuilder()).append("contact_id").append("=")
                                        .append(id).toString(), null, null);
                        contactId = (cursor == null || !cursor.moveToFirst()) ? -1 : cursor.getLong(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        contactId = -1;
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                } else if ("vnd.android.cursor.item/raw_contact".equals(mime)) {
                    contactId = ContentUris.parseId(uri);
                } else {
                    contactId = -1;
                }
            } else if ("contacts".equals(authority)) {
                contactId = ContentUris.parseId(uri);
            } else {
                contactId = -1;
            }
        }

        if (contactId != -1) {
            // contactConfig is keyed by the id as text, so id 42 looks up "42"; an unknown id
            // starts from an empty ContactData.
            ContactData contact = activity.contactConfig.findByName("" + contactId);
            if (contact != null) {
                activity.originalEntity = contact;
                activity.originalEntity.setContactId((int) contactId);
            } else {
                activity.originalEntity = new ContactData();
            }
        } else {
            activity.originalEntity = new ContactData();
        }

        // Edits go to this copy, so originalEntity keeps the loaded state for comparison.
        activity.entity = activity.originalEntity.copy();

        ContactEditActivity.setFriendId(activity, activity.getIntent().getLongExtra("friend_id", -1L));
        ContactData entity = null;

        // A positive friend id takes precedence over an editcontact_bean extra; the
        // rtx_editcontact_bean extra is merged in either case.
        if (ContactEditActivity.getFriendId(activity) > 0) {
            entity = new UserInfoStore().getProfile(ContactEditActivity.getFriendId(activity));
            if (entity != null) {
                ContactEditActivity.callMergeEntityData(activity, entity);
            }
        } else if (activity.getIntent().getSerializableExtra("editcontact_bean") != null) {
            entity = (ContactData) activity.getIntent().getSerializableExtra(
                    "editcontact_bean");
            ContactEditActivity.callMergeEntityData(activity, entity);
        }
        if (activity.getIntent().getSerializableExtra("rtx_editcontact_bean") != null) {
            entity = (ContactData) activity.getIntent().getSerializableExtra(
                    "rtx_editcontact_bean");
            activity.entity.mergeFrom(entity);
        } else if (entity == null) {
            activity.loadContactAvatar(activity.entity);
        }
        return 1;
    }

    /**
     * Runs after loading finishes, so the views are bound from the final entity.
     */
    protected void finishLoading(Activity context, Integer ret) {
        ContactEditActivity.callBindViews(activity);
        ContactEditActivity.callProcessExtraActions(activity);
    }

}
