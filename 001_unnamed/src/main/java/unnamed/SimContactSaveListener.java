/*
 * Save-button handler for the SIM contact editor. It reads the name and number fields, then
 * inserts or updates the SIM entry depending on the edit mode. On success it updates the in-memory
 * contact and schedules a contact cache reload.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.contact.SimContactEditActivity;

public class SimContactSaveListener implements View.OnClickListener {

    final SimContactEditActivity activity;

    public SimContactSaveListener(SimContactEditActivity simContactEditActivity) {
        this.activity = simContactEditActivity;
    }

    @Override
    public void onClick(View view) {
        boolean saved = false;
        String name = SimContactEditActivity.getNameEdit(this.activity).getEditableText().toString();
        String number = SimContactEditActivity.getPhoneEdit(this.activity).getEditableText().toString();
        // Both fields must be non-empty; otherwise the click is ignored and the editor stays open.
        if (name != null && name.length() > 0 && number != null && number.length() > 0) {
            // Mode 0 inserts a new entry, and mode 1 updates the entry that matches the original
            // name and phone. Any other mode saves nothing but still closes the editor.
            if (this.activity.editMode == 0) {
                saved = this.activity.insertSimContact(name, number);
            } else if (this.activity.editMode == 1) {
                saved = this.activity.updateSimContact(SimContactEditActivity.getContactName(this.activity), SimContactEditActivity.getContactPhone(this.activity), name, number);
                RecordEntry recordEntry = (RecordEntry) ContactEngine.getInstance().getContact(SimContactEditActivity.getContactId(this.activity));
                // After a successful update, the cached record takes the new name and a single
                // number tag holding the new number.
                if (saved) {
                    recordEntry.setName(name);
                    recordEntry.getNumbers().clear();
                    TagItem tagItem = new TagItem();
                    tagItem.text = number;
                    recordEntry.getNumbers().clear();
                    recordEntry.getNumbers().add(tagItem);
                }
            }
            if (saved) {
                ContactEngine.getInstance().scheduleCacheReload();
            }
            this.activity.finish();
        }
    }
}
