package unnamed;

import android.os.AsyncTask;

import com.tencent.qqphonebook.ui.FeedbackActivity;

/**
 * Sends the feedback screen's content, phone and QQ number off the main thread, then tells the
 * screen's handler: FeedbackHandler.MSG_SENT or MSG_FAILED.
 */
public class SendFeedbackTask extends AsyncTask<Object, Void, Boolean> {
    private final FeedbackActivity activity;
    private final String content;
    private final String phone;
    private final String qq;

    /** The second argument is unused (callers pass null). */
    public SendFeedbackTask(FeedbackActivity activity, Object unused) {
        this.activity = activity;
        content = FeedbackActivity.getContentEdit(activity).getText().toString();
        phone = FeedbackActivity.getPhoneEdit(activity).getText().toString();
        qq = FeedbackActivity.getQqEdit(activity).getText().toString();
    }

    @Override
    protected Boolean doInBackground(Object... params) {
        return Boolean.valueOf(FeedbackActivity.getHelper(activity).send(content, phone, qq));
    }

    @Override
    protected void onPostExecute(Boolean sent) {
        FeedbackActivity.getHandler(activity).sendEmptyMessage(sent.booleanValue()
                ? FeedbackHandler.MSG_SENT : FeedbackHandler.MSG_FAILED);
    }
}
