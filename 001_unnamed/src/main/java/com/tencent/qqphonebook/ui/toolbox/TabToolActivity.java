package com.tencent.qqphonebook.ui.toolbox;

import com.tencent.qqphonebook.ui.BaseActivity;

/**
 * Tab 3 of the main screen, the tool list. The tool grid is still to be filled in from its
 * helpers; until then the tab shows nothing.
 */
public class TabToolActivity extends BaseActivity {
}
