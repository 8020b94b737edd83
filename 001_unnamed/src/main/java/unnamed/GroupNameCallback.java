/*
 * Rename dialog callback. Any non-positive button or null text closes the dialog; on confirm, the
 * dialog closes only when the rename succeeds.
 */
package unnamed;

class GroupNameCallback implements TextCallback {
    final GroupActions actions;
    final int groupId;

    GroupNameCallback(GroupActions actions, int groupId) {
        this.actions = actions;
        this.groupId = groupId;
    }

    @Override
    public void onText(int which, String text) {
        if(which != -1 || text == null) {
            DialogUtil.dismissDialog();
        } else if(this.actions.createGroup(this.groupId, text)) {
            DialogUtil.dismissDialog();
        }
    }
}
