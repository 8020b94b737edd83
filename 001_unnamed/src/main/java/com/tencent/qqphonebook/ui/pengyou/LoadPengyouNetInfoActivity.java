/*
 * Shows a full-screen prompt whose connect button leads to the pengyou contact list, sending the
 * user through QQ login first when there is no account. Once the list activity is started this one
 * finishes, so going back skips the prompt.
 */
package com.tencent.qqphonebook.ui.pengyou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.Date;

import unnamed.AccountInfo;
import unnamed.ReportKey;
import unnamed.ActivityLauncher;
import unnamed.FullScreenDialogBuilder;
import unnamed.ReportSettings;

public class LoadPengyouNetInfoActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreenDialogBuilder builder = new FullScreenDialogBuilder(this);
        builder.setContentLayout(R.layout.dialog_load_pengyou_netinfo);
        builder.setTitleRes(R.string.app_name_tti);

        setContentView(builder.build());

        findViewById(R.id.pengyou_connect_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.pengyou_connect_btn:
            ReportSettings.getInstance().recordEvent(10083, ReportKey.START_GET_PENGYOUNET_DATA, 1,
                    new Date().getTime(), false);
            // An account id of zero or less counts as not logged in. Login is started with request
            // code 6, and its result comes back in onActivityResult.
            if (AccountInfo.getInstance().getAccountId() <= 0) {
                ActivityLauncher.startQQLoginForResult(this, 6);
            } else {
                openContactList();
            }

            break;
        default:
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code with RESULT_OK opens the list. A cancelled login leaves the prompt open
        // for another try.
        if (resultCode == Activity.RESULT_OK) {
            openContactList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void openContactList() {
        Intent listIntent = new Intent(this, ShowPengyouContactListActivity.class);
        startActivity(listIntent);
        finish();
    }

}
