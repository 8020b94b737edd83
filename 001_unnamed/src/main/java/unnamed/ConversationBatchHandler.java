/*
 * Handler on the conversation batch activity that reacts to two message codes. Message 9 ends a
 * batch run: it clears the keep-screen-on flag and the selection, dismisses the progress dialog,
 * shows a toast and closes the activity. Message 1 builds the selection model from the activity's
 * loader the first time only, binds it to the adapter and enables the delete button.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.msg.ConversationBatchActivity;

public class ConversationBatchHandler extends Handler{

	final ConversationBatchActivity activity;
	/**
	 * Set after the first message 1 is handled, so later list-change messages do not rebuild the
	 * selection model.
	 */
	boolean hasLoadedData;
	
	public ConversationBatchHandler(ConversationBatchActivity activity) {
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 9:
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			if(ConversationBatchActivity.getSelectionModel(activity) != null){
				ConversationBatchActivity.getSelectionModel(activity).clearSelection();
			}
			ConversationBatchActivity.getProgressDialog(activity).dismiss();
			
			int count = msg.arg1;
			String content ;
			// arg1 carries a count. A positive count yields a toast text that includes the number;
			// zero or a negative count yields a fixed text.
			if(count > 0){
				content = "\u6210\u529F\u5220\u9664" + count + "\u6761\u8BB0\u5F55";
			}else {
				content = "\u5220\u9664\u5B8C\u6210";
			}
			ToastUtils.showToastWithDuration(content, Toast.LENGTH_SHORT);
			ConversationBatchActivity.accessDismissLoadingAndFinish(activity);
			break;

		case 1:
			Logger.d("ConversationBatchActivity", "MSG_SEARCH_LIST_CHANGED mHasLoadData=", hasLoadedData);
			// Only the first message 1 does this work. A null or empty selection model makes the
			// activity finish.
			if(!hasLoadedData)
			{
				ConversationBatchActivity.getEmptyText(activity).setText(2131166311);
				ConversationBatchActivity.setSelectionModel(activity, ConversationBatchActivity.getLoader(activity).createSelectionModel());
				if(ConversationBatchActivity.getSelectionModel(activity) == null || ConversationBatchActivity.getSelectionModel(activity).getCount() < 1)
				{
					Logger.d("ConversationBatchActivity", "MSG_SEARCH_LIST_CHANGED finish");
					activity.finish();
				}
				ConversationBatchActivity.getAdapter(activity).setItems(ConversationBatchActivity.getSelectionModel(activity));
				ConversationBatchActivity.accessUpdateButtonTexts(activity);
				ConversationBatchActivity.getDeleteButton(activity).setEnabled(true);
				hasLoadedData = true;
			}
		}
		
	}

}
