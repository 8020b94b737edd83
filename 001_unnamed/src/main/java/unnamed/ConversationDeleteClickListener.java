/*
 * Delete button handler that asks for confirmation only when the selection model has selected
 * items.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.msg.ConversationBatchActivity;

import java.util.List;

public class ConversationDeleteClickListener implements View.OnClickListener{

	final ConversationBatchActivity activity;
	
	public ConversationDeleteClickListener(ConversationBatchActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		if(ConversationBatchActivity.getSelectionModel(activity) != null)
        {
            List selectedItems = ConversationBatchActivity.getSelectionModel(activity).getSelectedItems();
            // A null or empty selection list shows a short toast from a string resource instead of
            // the dialog. Without a selection model the click does nothing.
            if(selectedItems != null && selectedItems.size() > 0)
            {
            	ConversationBatchActivity.accessShowDeleteConfirmDialog(activity);
            } else
            {
                ToastUtils.showToastResWithDuration(2131166520, Toast.LENGTH_SHORT);
            }
        }
	}

}
