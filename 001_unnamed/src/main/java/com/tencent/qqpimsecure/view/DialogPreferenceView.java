/*
 * A PreferenceView with no behavior of its own; the constructor passes its context and text
 * straight to the parent.
 */
package com.tencent.qqpimsecure.view;

import android.content.Context;

public class DialogPreferenceView extends PreferenceView {

	public DialogPreferenceView(Context context, CharSequence view) {
		super(context, view);
	}

}
