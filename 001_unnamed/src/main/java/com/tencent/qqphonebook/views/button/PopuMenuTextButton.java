/*
 * A button that calls an optional OnDetachedListener with itself when it is removed from its
 * window, before the standard detach handling runs. With no listener set, it detaches as a plain
 * Button.
 */
package com.tencent.qqphonebook.views.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import unnamed.OnDetachedListener;

public class PopuMenuTextButton extends Button {

    private OnDetachedListener detachedListener;

    public PopuMenuTextButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (detachedListener != null) {
            detachedListener.onDetached(this);
        }
        super.onDetachedFromWindow();
    }

    public void setOnDetachedListener(OnDetachedListener detachedListener) {
        this.detachedListener = detachedListener;
    }

}
