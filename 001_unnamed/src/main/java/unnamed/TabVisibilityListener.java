/*
 * Boolean callback that hides the parent phone book's tab bar when the result is true and shows it
 * when the result is false. It does nothing when there is no parent.
 */
package unnamed;

import com.tencent.qqphonebook.ui.contact.TabContactActivity;

public class TabVisibilityListener implements BooleanResultCallback {

    final TabContactActivity activity;

    public TabVisibilityListener(TabContactActivity tabContactActivity) {
        this.activity = tabContactActivity;
    }

    @Override
    public void onResult(boolean shown) {
        if (this.activity.phoneBookParent != null) {
            this.activity.phoneBookParent.setTabBarVisible(!shown);
        }
    }
}
