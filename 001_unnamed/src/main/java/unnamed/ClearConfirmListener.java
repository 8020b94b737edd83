/*
 * Lets a TipsPresenter confirm dialog show StartupRouter's activation prompt, using the
 * presenter's context.
 */
package unnamed;

import android.content.DialogInterface;

public class ClearConfirmListener implements DialogInterface.OnClickListener {
    final TipsPresenter owner;

    public ClearConfirmListener(TipsPresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Only the confirm button shows the activation prompt.
        if(which == DialogInterface.BUTTON_POSITIVE)
            StartupRouter.showActivatePrompt(owner.context);
    }
}
