/*
 * A blank activity that closes itself when the intent it is started or re-delivered with has
 * INTENT_EXTRA_IS_FINISH set true.
 */
package com.tencent.qqphonebook.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class CallTempActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(new View(this));

    	Intent intent = getIntent();
    	if (intent != null) {
    		finishIfRequested(intent);
    	}
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A caller can close an already running instance by sending it a new intent with the
        // finish extra set.
        finishIfRequested(intent);
    }

    private void finishIfRequested(Intent intent) {
        if (intent.getBooleanExtra("INTENT_EXTRA_IS_FINISH", false)) {
            finish();
        }
    }

}
