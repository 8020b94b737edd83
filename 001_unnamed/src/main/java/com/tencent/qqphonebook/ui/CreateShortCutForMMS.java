/*
 * Builds the message shortcut: on ACTION_CREATE_SHORTCUT it returns a name, an icon and an
 * ACTION_MAIN launch intent for MsgEntryActivity, otherwise RESULT_CANCELED, then finishes
 * immediately.
 */
package com.tencent.qqphonebook.ui;

import android.content.Intent;
import android.os.Bundle;

public class CreateShortCutForMMS extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Unlike the other shortcut activities, super.onCreate runs once before the action check,
        // so both branches get the base theme and leak registration.
        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();
        if (Intent.ACTION_CREATE_SHORTCUT.equals(action)) {

            Intent returnedIntent = new Intent();
            returnedIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(2131167057));
            returnedIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, 2130837824));

            Intent launchIntent = new Intent();
            launchIntent.setClassName(this, "com.tencent.qqphonebook.MsgEntryActivity");
            launchIntent.setAction(Intent.ACTION_MAIN);

            returnedIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);

            setResult(RESULT_OK, returnedIntent);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

}
