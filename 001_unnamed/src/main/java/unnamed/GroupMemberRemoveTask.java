/*
 * Runnable that walks every entry of the list, passes each contact id with the stored string to
 * the call record store, and then closes the helper's dialog.
 */
package unnamed;

class GroupMemberRemoveTask implements Runnable {
    final GroupActions actions;
    final SearchList list;
    final String name;

    GroupMemberRemoveTask(GroupActions actions, SearchList list, String name) {
        this.actions = actions;
        this.list = list;
        this.name = name;
    }

    @Override
    public void run() {
        for(int index = 0; index < this.list.getCount(); ++index) {
            int contactId = this.list.getContactId(index);
            CallRecordDao.getInstance().updateName(contactId, this.name);
        }

        // Closing at the end removes the progress dialog that was shown before this task was
        // queued.
        DialogUtil.dismissDialog();
    }
}
