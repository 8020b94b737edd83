/*
 * Keeps pressed and selected state from reaching child views until setDispatch(true) is called, so
 * the layout can change state without its children following.
 */
package com.tencent.qqphonebook.component.qqpimsecure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LinearLayoutView extends LinearLayout {
    /**
     * False by default, so children ignore press and selection until dispatch is enabled.
     */
    private boolean dispatchEnabled = false;

    public LinearLayoutView(Context context) {
        super(context);
    }

    public LinearLayoutView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        if (dispatchEnabled) {
            super.dispatchSetPressed(pressed);
        }
    }

    @Override
    public void dispatchSetSelected(boolean selected) {
        if (dispatchEnabled) {
            super.dispatchSetSelected(selected);
        }
    }

    public void setDispatch(boolean enabled) {
        dispatchEnabled = enabled;
    }
}
