/*
 * Select-all button handler that flips between selecting every item and clearing the selection. It
 * then rebinds the adapter to the model and refreshes the button texts.
 */
package unnamed;

import android.view.View;

import com.tencent.qqphonebook.ui.msg.ConversationBatchActivity;

public class ConversationSelectToggleListener implements View.OnClickListener{

	final ConversationBatchActivity activity;
	
	public ConversationSelectToggleListener(ConversationBatchActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		if(ConversationBatchActivity.getSelectionModel(activity) != null)
        {
            // A model that is already fully selected gets cleared; otherwise every item is
            // selected. Without a selection model the click does nothing at all.
            if(!ConversationBatchActivity.getSelectionModel(activity).isAllSelected())
            {
                ConversationBatchActivity.getSelectionModel(activity).selectAll();
                ConversationBatchActivity.getAdapter(activity).setItems(ConversationBatchActivity.getSelectionModel(activity));
            } else
            {
                ConversationBatchActivity.getSelectionModel(activity).clearSelection();
                ConversationBatchActivity.getAdapter(activity).setItems(ConversationBatchActivity.getSelectionModel(activity));
            }
            ConversationBatchActivity.accessUpdateButtonTexts(activity);
        }

	}

}
