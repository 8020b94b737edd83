/*
 * Gives HelpBaseActivity six title ids, six description ids and a title string through
 * setResourceIds, which assigns the arrays to its inherited fields by reference.
 */
package com.tencent.qqphonebook.ui.setting;

import com.tencent.qqphonebook.R;

/**
 * QMessage帮助说明界面
 *
 */
public class QMessageHelpActivity extends HelpBaseActivity {
    // 标题文字
    private int[] firstIconIds = {
            2131165370, 2131165371, 2131165372,
            2131165373, 2131165374, 2131165375};
    // 内容文字
    private int[] secondIconIds = {
            2131165376, 2131165377, 2131165378,
            2131165379, 2131165380, 2131165381};

    @Override
    public void setResourceIds() {
        titleIds = firstIconIds;
        descriptionIds = secondIconIds;
        titleResId = R.string.qmessage_help_detail_title_text;
    }
}
