/*
 * Bare LinearLayout subclass built from a context and a CharSequence, adding no layout or behavior
 * of its own.
 */
package com.tencent.qqphonebook.component.qqpimsecure.view;

import android.content.Context;
import android.widget.LinearLayout;

public class BasePreferenceView extends LinearLayout
{

    public BasePreferenceView(Context context, CharSequence charsequence)
    {
        super(context);
    }
}
