/*
 * Keeps the selection in step with a list checkbox. The view's tag must hold its Integer position,
 * which is selected or deselected to match the new state before the toggle text is refreshed.
 */
package unnamed;

import android.widget.CompoundButton;

import com.tencent.qqphonebook.ui.sync.SyncSmsBatchActivity;

public class SyncSmsCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final SyncSmsBatchActivity activity;

    public SyncSmsCheckListener(SyncSmsBatchActivity activity)
    {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton button, boolean checked) {
        int position = ((Integer) button.getTag()).intValue();
        if (checked) {
        	SyncSmsBatchActivity.getSelectionManager(this.activity).select(position);
        } else {
        	SyncSmsBatchActivity.getSelectionManager(this.activity).deselect(position);
        }
        SyncSmsBatchActivity.accessUpdateToggleText(this.activity);
    }
}
