/*
 * Save button listener for batch group editing: it reads the checked results from the activity's
 * current search list and either shows a toast that nothing is checked or submits the batch.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.contact.GroupEditBatchActivity;

import java.util.List;
import com.tencent.qqphonebook.R;

//批量设置
public class GroupEditBatchSaveListener implements View.OnClickListener {
    final GroupEditBatchActivity activity;
    
    public GroupEditBatchSaveListener(GroupEditBatchActivity groupEditBatchActivity) {
        activity = groupEditBatchActivity;
    }

    public void onClick(View v) {
        // Only the results are null-checked; eventBus.getList() itself must return a list when the
        // button is clicked.
        List selectedItem = activity.eventBus.getList().getResults();
        if (selectedItem == null || selectedItem.size() <= 0) {
            // 显示提示
            GroupEditBatchActivity.showToast(activity,
                    R.string.batch_group_check_no_contact, Toast.LENGTH_SHORT);           
        } else {
            GroupEditBatchActivity.submit(activity);           
        }
    }

}
