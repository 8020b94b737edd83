/*
 * Fills the inherited page fields with two eight-image pages and a header image, given as raw
 * resource ids, when HelpBaseActivity calls initPages.
 */
package com.tencent.qqphonebook.ui;

public class QMessageHelpActivity extends HelpBaseActivity {
    private int[] pageOneImages = {2131165244, 2131165245, 2131165246, 2131165247, 2131165248,
            2131165249, 2131165250, 2131165251};

    private int[] pageTwoImages = {2131165252, 2131165253, 2131165254, 2131165255, 2131165256,
            2131165257, 2131165258, 2131165259};

    @Override
    public void initPages() {
        firstPageResIds = pageOneImages;
        secondPageResIds = pageTwoImages;
        headResId = 2131165243;
    }
}
