/*
 * Click handler that finishes the builder's activity; FullScreenDialogBuilder installs it as the
 * default listener for the title bar's start button.
 */
package unnamed;

import android.view.View;

class FinishOnClickListener implements View.OnClickListener {
    final FullScreenDialogBuilder owner;
    FinishOnClickListener(FullScreenDialogBuilder builder) {
        this.owner = builder;
    }
    @Override
    public void onClick(View view) {
        this.owner.activity.finish();
    }
}
