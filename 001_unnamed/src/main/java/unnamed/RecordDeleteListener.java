/*
 * Delete-button listener made for each row by GroupManageSortAdapter.getView; a click queues a
 * message with what 4 and that row's GroupInfo on the adapter's handler.
 */
package unnamed;

import android.os.Message;
import android.view.View;

class RecordDeleteListener implements View.OnClickListener {
    private GroupInfo item;
    final GroupManageSortAdapter adapter;
    
    RecordDeleteListener(GroupManageSortAdapter sortAdapter, GroupInfo groupinfo) {
        adapter = sortAdapter;
        item = groupinfo;
    }
    @Override
    public void onClick(View v) {
        final Message msg = adapter.handler.obtainMessage();
        msg.what = 4;
        msg.obj = item;
        adapter.handler.sendMessage(msg);
    }

}
