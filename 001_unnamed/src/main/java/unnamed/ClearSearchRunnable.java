/*
 * Runnable that clears the dial activity's number input by passing null as its new text when it
 * runs.
 */
package unnamed;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;

public class ClearSearchRunnable implements Runnable {

    final TabDialActivity activity;

    public ClearSearchRunnable(final TabDialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dialInput.setInputText((CharSequence) null);
    }
}
