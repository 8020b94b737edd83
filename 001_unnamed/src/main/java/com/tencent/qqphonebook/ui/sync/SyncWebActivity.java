/*
 * Shows a full-screen dialog-style screen built by FullScreenDialogBuilder from the web_view
 * layout, titled with the synset string and with its bottom panel turned off. The activity adds
 * nothing beyond this onCreate setup.
 */
package com.tencent.qqphonebook.ui.sync;

import android.os.Bundle;
import android.view.View;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import unnamed.FullScreenDialogBuilder;

public class SyncWebActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
        builder.setContentLayout(R.layout.web_view);
        builder.setTitleRes(R.string.synset);
        builder.setBottomPanelEnabled(false);

        View contentView = builder.build();
        setContentView(contentView);
    }
}
