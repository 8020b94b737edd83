/*
 * Answers an ACTION_CREATE_SHORTCUT request with a result intent holding the shortcut name, icon
 * resource and a launch intent for ContactsLaunchActivity; any other action yields
 * RESULT_CANCELED. The activity finishes inside onCreate in both cases, so it never shows a
 * screen.
 */
package com.tencent.qqphonebook.ui;

import android.content.Intent;
import android.os.Bundle;

public class CreateShortCutForContacts extends BaseActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		String action = getIntent().getAction();
		if (Intent.ACTION_CREATE_SHORTCUT.equals(action))
		{
			// super.onCreate is called on each path, so theme setup and leak watching also
			// run when the request is cancelled.
			super.onCreate(savedInstanceState);

			Intent returnedIntent = new Intent();
			returnedIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(2131167056));
			returnedIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, 2130837822));

			Intent launchIntent = new Intent();
			// The target is named by class with ACTION_MAIN, so the shortcut opens that entry
			// activity directly.
			launchIntent.setClassName(this, "com.tencent.qqphonebook.ContactsLaunchActivity");
			launchIntent.setAction(Intent.ACTION_MAIN);

			returnedIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);

			setResult(RESULT_OK, returnedIntent);
		}
		else
		{
			super.onCreate(savedInstanceState);
			setResult(RESULT_CANCELED);
		}
		finish();
	}

}
