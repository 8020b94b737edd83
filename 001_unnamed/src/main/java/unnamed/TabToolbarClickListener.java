/*
 * Toolbar click handler that hides the contact list's input and passes the clicked view to the
 * list helper. It then flips the filter panel between expanded and collapsed, so repeated clicks
 * alternate.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.contact.TabContactActivity;

public class TabToolbarClickListener implements View.OnClickListener {

    TabContactActivity activity;

    public TabToolbarClickListener(TabContactActivity tabContactActivity) {
        this.activity = tabContactActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.contactListView.getInputHelper().hideInput();
        this.activity.listHelper.onToolbarClick(view);
        this.activity.filterPanel.setExpanded(!this.activity.filterPanel.isExpanded());
    }
}
