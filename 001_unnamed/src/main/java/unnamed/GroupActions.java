/*
 * Contact group actions bound to one context: create, rename, open batch editing, message every
 * member and pick a ringtone. Most actions filter the general search list to a group and then read
 * members by index. Dialogs go through the shared dialog helper, with callback objects that call
 * back into this class. A name typed in an input dialog goes to a callback that checks it and then
 * calls the add or rename step, which shows one toast per result code.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import com.tencent.qqphonebook.ui.contact.GroupEditBatchActivity;

import java.util.ArrayList;

public final class GroupActions {
    private Context context;

    /**
     * Static entry point that lets the add callback reach the private add step.
     */
    static void requestAddGroup(GroupActions actions, String name) {
        actions.addGroup(name);
    }

    public GroupActions(Context context) {
        this.context = context;
    }

    /**
     * Filters the search list to the group. An empty group gets a toast. Otherwise a progress
     * dialog shows while a background task walks the members with the given value and then closes
     * the dialog.
     */
    final void applyRingtone(int groupId, String ringtone) {
        SearchList searchList = ContactEngine.getInstance().getGeneralSearchList();
        if(searchList != null) {
            searchList.setFilter(groupId, true);
            // A zero count stops here, before any dialog or task is started.
            if(searchList.getCount() == 0) {
                ToastUtils.showToastWithDuration("暂无联系人", Toast.LENGTH_SHORT);
            } else {
                DialogUtil.showProgressDialog(this.context, 2131166198, 2131166317);
                AppRuntime.getCoreConfig().execute(new GroupMemberRemoveTask(this, searchList, ringtone));
            }
        }
    }

    /**
     * Renames an existing group through the engine and returns true only on success, so the name
     * callback keeps the dialog open on failure. A null or empty name fails with a toast before
     * the engine is asked. A duplicate name and any other failure each get their own toast.
     */
    final boolean createGroup(int groupId, String name) {
        boolean success = true;
        if(name != null && !"".equals(name)) {
            ResultCode code = ContactEngine.getInstance().renameGroup(groupId, name);
            if(code.equals(ResultCode.SUCCESS)) {
                ToastUtils.showToastResWithDuration(2131166983, Toast.LENGTH_SHORT);
            } else if(code.equals(ResultCode.NAMEDUPLICATE)) {
                ToastUtils.showToastResWithDuration(2131166984, Toast.LENGTH_SHORT);
                success = false;
            } else {
                ToastUtils.showToastResWithDuration(2131166985, Toast.LENGTH_SHORT);
                success = false;
            }
        } else {
            ToastUtils.showToastResWithDuration(2131166965, Toast.LENGTH_SHORT);
            success = false;
        }

        return success;
    }

    /**
     * Opens batch editing for the group with positive selection off; openGroupEditorSelected does
     * the same with it on.
     */
    public void openGroupEditor(int groupId) {
        Intent intent = new Intent();
        intent.setClass(this.context, GroupEditBatchActivity.class);
        intent.putExtra("EXTRA_GROUPID", groupId);
        intent.putExtra("EXTRA_POSITIVESELECTION", false);
        this.context.startActivity(intent);
    }

    public void openGroupEditorSelected(int groupId) {
        Intent intent = new Intent();
        intent.setClass(this.context, GroupEditBatchActivity.class);
        intent.putExtra("EXTRA_GROUPID", groupId);
        intent.putExtra("EXTRA_POSITIVESELECTION", true);
        this.context.startActivity(intent);
    }

    /** Opens the message composer addressed to every member of the group; an empty group gets a toast. */
    public void sendGroupMessage(int groupId) {
        SearchList members = ContactEngine.getInstance().getGeneralSearchList();
        if (members == null) {
            return;
        }
        members.setFilter(groupId, true);
        if (members.getCount() == 0) {
            ToastUtils.showToastWithDuration("暂无联系人", Toast.LENGTH_SHORT);
            return;
        }
        // Ids are boxed Integers collected in list order and sent as one serializable extra.
        ArrayList ids = new ArrayList();
        for (int i = 0; i < members.getCount(); i++) {
            ids.add(Integer.valueOf(members.getContactId(i)));
        }
        Intent intent = new Intent(this.context, CombineComposeMsgActivity.class);
        intent.putExtra("extra_contact_ids", ids);
        this.context.startActivity(intent);
    }

    public void renameGroup(int groupId, String name) {
        // The rename dialog starts with the current name filled in, and GroupNameCallback decides
        // on confirm whether it closes.
        DialogUtil.showInputDialog(this.context, 2131166982, 2131166963, name, 2131166247, 2131166259, true, new GroupNameCallback(this, groupId));
        DialogUtil.showDialog();
    }

    public void showAddGroupDialog() {
        // The add dialog starts empty; GroupAddCallback trims the text and calls the add step.
        DialogUtil.showInputDialog(this.context, 2131166964, 2131166963, null, 2131167155, 2131166259, false, new GroupAddCallback(this));
        DialogUtil.showDialog();
    }

    /**
     * Builds a choice list of a default entry followed by system ringtones and media audio. It
     * preselects the entry whose summary matches the group's stored ring and shows the list with
     * select, preview and cancel listeners that share it.
     */
    public void showRingtonePicker(int groupId) {
        ArrayList entries = new ArrayList();
        ArrayList ringtones = RingtoneList.getRingtoneSounds(this.context);
        ArrayList mediaAudio = RingtoneList.getMediaAudioList(this.context);
        SettingEntry defaultEntry = new SettingEntry();
        defaultEntry.title = this.context.getString(2131165916);
        // The default entry is keyed by this summary text, and an empty stored ring is matched
        // against the same key.
        defaultEntry.summary = "DefalutRing";
        entries.add(defaultEntry);
        if(ringtones != null) {
            entries.addAll(ringtones);
        }

        if(mediaAudio != null) {
            entries.addAll(mediaAudio);
        }

        if(entries.size() > 0) {
            String ring = GroupRingPrefs.getInstance().getRing(Integer.valueOf(groupId));
            String current;
            // An empty stored ring selects the default entry.
            if(ring.equals("")) {
                current = "DefalutRing";
            } else {
                current = ring;
            }

            int size = entries.size();
            int selected = 0;

            // find the entry of the current ringtone, the first one if none matches
            while(true) {
                // Example: with entries default, A and B and stored ring B, the loop stops at 2;
                // with no match it runs up to size and resets to 0, the default entry.
                if(selected < size) {
                    SettingEntry entry = (SettingEntry)entries.get(selected);
                    if(entry == null || entry.summary == null || entry.summary.compareTo(current) != 0) {
                        ++selected;
                        continue;
                    }
                } else {
                    selected = 0;
                }

                DialogUtil.showChoiceListDialog(this.context, 2131166865, entries, null, 2131166247, 2131166259, new RingtoneSelectListener(this, entries, groupId), new GroupRingtoneItemClickListener(this, entries), new RingtoneCancelListener(this, entries), true);
                // The select and preview listeners later read this same checked position to choose
                // an entry.
                DialogUtil.setCheckedPosition(selected);
                return;
            }
        } else {
            ToastUtils.showToastResWithDuration(2131165915, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Creates a group from a non-empty name and shows a toast for each result code. On success it
     * opens batch editing for the new group's last id. A null or empty name does nothing here, and
     * a code outside the four checked ones shows nothing.
     */
    private void addGroup(String name) {
        if(name != null && !"".equals(name)) {
            ContactHolder result = ContactEngine.getInstance().createGroup(name);
            ResultCode code = result.status;
            if(code.equals(ResultCode.FAIL)) {
                ToastUtils.showToastResWithDuration(2131166969, Toast.LENGTH_SHORT);
            } else if(code.equals(ResultCode.SUCCESS)) {
                ToastUtils.showToastResWithDuration(2131166968, Toast.LENGTH_SHORT);
                GroupInfo group = result.group;
                if(group != null) {
                    // A success result may carry no group, and then no editor opens.
                    openGroupEditor(group.getLastId().intValue());
                }
            } else if(code.equals(ResultCode.GREATERTHAN128)) {
                ToastUtils.showToastResWithDuration(2131166967, Toast.LENGTH_SHORT);
            } else if(code.equals(ResultCode.NAMEDUPLICATE)) {
                ToastUtils.showToastResWithDuration(2131166966, Toast.LENGTH_SHORT);
            }
        }
    }
}
