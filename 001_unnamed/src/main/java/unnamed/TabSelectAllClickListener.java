/*
 * Click handler that selects group 0 in the tab's group selector and then hides the contact list's
 * input, so the input closes whenever the group changes this way.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.contact.TabContactActivity;

public class TabSelectAllClickListener implements View.OnClickListener {

    final TabContactActivity activity;

    public TabSelectAllClickListener(TabContactActivity tabContactActivity) {
        this.activity = tabContactActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.groupSelector.selectGroup(0);
        this.activity.contactListView.getInputHelper().hideInput();
    }
}
