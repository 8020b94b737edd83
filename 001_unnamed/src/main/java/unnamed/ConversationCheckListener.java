/*
 * Keeps the selection model in step with row checkboxes. Each checkbox's tag holds its row index
 * as an Integer, which is selected or deselected to match the checked state. The activity's button
 * texts are then refreshed.
 */
package unnamed;

import android.widget.CompoundButton;

import com.tencent.qqphonebook.ui.msg.ConversationBatchActivity;

public class ConversationCheckListener implements CompoundButton.OnCheckedChangeListener{

	final ConversationBatchActivity activity;
	
	public ConversationCheckListener(ConversationBatchActivity activity) {
		this.activity=activity;
	}
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int index = ((Integer)buttonView.getTag()).intValue();
        if(isChecked)
        {
            ConversationBatchActivity.getSelectionModel(activity).select(index);
        } else
        {
            ConversationBatchActivity.getSelectionModel(activity).deselect(index);
        }
        ConversationBatchActivity.accessUpdateButtonTexts(activity);
	}

}
