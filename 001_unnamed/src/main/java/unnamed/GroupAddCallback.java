/*
 * Input dialog callback that acts only on the positive button, code -1. It trims the text, then
 * either shows an empty-name toast or asks the actions to add the group.
 */
package unnamed;

import android.widget.Toast;

class GroupAddCallback implements TextCallback {
    final GroupActions actions;

    GroupAddCallback(GroupActions actions) {
        this.actions = actions;
    }

    @Override
    public void onText(int which, String text) {
        if(which == -1) {
            String name = text.trim();
            // A name made only of spaces trims to length zero and is rejected here.
            if(name.length() == 0) {
                ToastUtils.showToastResWithDuration(2131166965, Toast.LENGTH_SHORT);
            } else {
                GroupActions.requestAddGroup(this.actions, name);
            }
        }

    }
}
