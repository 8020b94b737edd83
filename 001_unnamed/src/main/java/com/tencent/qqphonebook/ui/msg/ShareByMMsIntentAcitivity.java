/*
 * Receives an image shared by another app through EXTRA_STREAM and forwards it to
 * RecipientsBatchActivity, flagged as a forwarded MMS share.
 */
package com.tencent.qqphonebook.ui.msg;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.qqphonebook.ui.BaseActivity;

public class ShareByMMsIntentAcitivity extends BaseActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri imageUri = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        if (null != imageUri) {
            Intent mmsIntent = new Intent(this, RecipientsBatchActivity.class);
            mmsIntent.putExtra("forwarded_message", true);
            mmsIntent.putExtra("is_mms", true);
            mmsIntent.putExtra("is_share", true);
            mmsIntent.putExtra("image_uri", imageUri);
            startActivity(mmsIntent);
        }
        // Finishes in every case, so with no stream uri it closes without showing anything.
        finish();
    }
}
