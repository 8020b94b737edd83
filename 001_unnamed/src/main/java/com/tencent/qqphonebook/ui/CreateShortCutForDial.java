/*
 * Same shortcut flow as the contacts variant, but the launch intent targets DialEntryActivity and
 * uses its own name and icon resources. Non-shortcut actions get RESULT_CANCELED.
 */
package com.tencent.qqphonebook.ui;

import android.content.Intent;
import android.os.Bundle;

public class CreateShortCutForDial extends BaseActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		String action = this.getIntent().getAction();
		if (Intent.ACTION_CREATE_SHORTCUT.equals(action))
		{
			super.onCreate(savedInstanceState);
			Intent returnedIntent = new Intent();
			returnedIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, this.getString(2131167055));
			returnedIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, 2130837823));

			Intent launchIntent = new Intent();
			launchIntent.setClassName(this, "com.tencent.qqphonebook.DialEntryActivity");
			launchIntent.setAction(Intent.ACTION_MAIN);

			returnedIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);

			setResult(RESULT_OK, returnedIntent);
		}
		else
		{
			super.onCreate(savedInstanceState);
			setResult(RESULT_CANCELED);
		}
		// Called on both branches so the activity never stays on screen.
		finish();
	}

}
