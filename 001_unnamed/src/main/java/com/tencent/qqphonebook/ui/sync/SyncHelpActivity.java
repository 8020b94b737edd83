/*
 * Fills the HelpBaseActivity fields titleIds, descriptionIds and titleResId with two five-entry
 * int arrays and one int whenever setResourceIds is called.
 */
package com.tencent.qqphonebook.ui.sync;

import com.tencent.qqphonebook.ui.setting.HelpBaseActivity;

public class SyncHelpActivity extends HelpBaseActivity {

    private int[] firstIcons = {2131165348,
            2131165349,
            2131165350,
            2131165351,
            2131165352};

    private int[] secondIcons = {2131165353, 2131165354,
            2131165355, 2131165356,
            2131165357};

    @Override
    public void setResourceIds() {
        titleIds = firstIcons;
        descriptionIds = secondIcons;
        titleResId = 2131166561;
    }
}
