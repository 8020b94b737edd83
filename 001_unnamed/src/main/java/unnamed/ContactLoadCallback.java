/*
 * PengyouImportThread passes this callback to MicroMsgEngine.loadWith. It stores downloaded avatar
 * bytes as the photo of the activity's currently matched contact and syncs that change through the
 * contact manager.
 */
package unnamed;

import com.tencent.qqphonebook.ui.pengyou.ShowPengyouContactListActivity;

class ContactLoadCallback implements AvatarDownloadCallback {
    final PengyouImportThread loader;

    ContactLoadCallback(PengyouImportThread loader) {
        super();
        this.loader = loader;
    }

    @Override
    public void onAvatarDownloaded(long id, byte[] data) {
        // Nothing happens unless a matched contact and data are both present. The pending contact
        // is a copy of the matched one that carries the new photo, and syncRecords receives both.
        // Both fields are then cleared, so a later callback finds no matched contact and does
        // nothing.
        if (ShowPengyouContactListActivity.getMatchedContact(this.loader.activity) != null && data != null) {
            ShowPengyouContactListActivity.setPendingContact(this.loader.activity, ShowPengyouContactListActivity.getMatchedContact(this.loader.activity).copy());
            ContactValueItem valueItem = new ContactValueItem();
            valueItem.setData(data);
            ShowPengyouContactListActivity.getPendingContact(this.loader.activity).setPhoto(valueItem);
            ShowPengyouContactListActivity.getContactManager(this.loader.activity).syncRecords(
                    ShowPengyouContactListActivity.getMatchedContact(this.loader.activity), ShowPengyouContactListActivity.getPendingContact(this.loader.activity), null);
            ShowPengyouContactListActivity.setMatchedContact(this.loader.activity, null);
            ShowPengyouContactListActivity.setPendingContact(this.loader.activity, null);
        }
    }
}
