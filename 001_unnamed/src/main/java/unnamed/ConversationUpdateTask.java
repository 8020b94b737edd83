/*
 * Updates or reloads the activity's conversation through the shared MsgConvManager, first putting
 * the input bar into its loading state. In replace mode it writes the current recipients into the
 * thread and refreshes the list. Otherwise it reloads the thread and either refreshes the list or
 * closes the activity. Both paths end by choosing the panel to show.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class ConversationUpdateTask
implements Runnable {
    final CombineComposeMsgActivity activity;
    final boolean replaceMode;
    final boolean keepInList;

    public ConversationUpdateTask(CombineComposeMsgActivity activity, boolean replaceMode, boolean keepInList) {
        this.activity = activity;
        this.replaceMode = replaceMode;
        this.keepInList = keepInList;
    }

    @Override
    public void run() {
        if (CombineComposeMsgActivity.getInputBar(this.activity) != null) {
            CombineComposeMsgActivity.getInputBar(this.activity).setLoading(true);
        }
        // getInstance returns Object, so this cast throws ClassCastException if the object
        // registered under that name is of another type.
        MsgConvManagerAsync msgConvManagerAsync = (MsgConvManagerAsync)Singleton.getInstance("MsgConvManager");
        if (this.replaceMode) {
            msgConvManagerAsync.updateConversation(this.activity.threadId, CombineComposeMsgActivity.getRecipientSource(this.activity), this.keepInList);
            this.activity.listPresenter.refresh();
            this.activity.listPresenter.notifyDataSetChanged();
            CombineComposeMsgActivity.showPanel(this.activity, -1);
        } else {
            AtomicReference atomicReference = new AtomicReference();
            // The reference is filled by loadConversation; when that call returns false the
            // activity is neither refreshed nor finished, and only the panel below changes.
            if (msgConvManagerAsync.loadConversation(this.activity.threadId, this.keepInList, atomicReference)) {
                List threadInfos;
                boolean bl = false;
                // With keepInList true the list is never checked and bl stays false, so the
                // activity finishes whenever loading succeeds; with it false, the activity stays
                // open only if the returned list still contains this thread.
                if (!this.keepInList && (threadInfos = (List) atomicReference.get()) != null) {
                    bl = threadInfos.contains(this.activity.threadId);
                }
                if (!bl) {
                    this.activity.finish();
                } else {
                    this.activity.listPresenter.refresh();
                    this.activity.listPresenter.notifyDataSetChanged();
                }
            }
            CombineComposeMsgActivity.showPanel(this.activity, 2131166280);
        }
    }
}
