/*
 * Adds nothing to PreferenceView; it passes the context and text straight to its constructor.
 */
package com.tencent.qqphonebook.component.qqpimsecure.view;

import android.content.Context;

public class DialogPreferenceView extends PreferenceView
{
  public DialogPreferenceView(Context context, CharSequence text)
  {
    super(context, text);
  }
}
