/*
 * Runs the contact sync off the UI thread and then updates the list screen from the result.
 * doInBackground calls syncContacts, which sends request 2 to MicroMsgEngine with a holder for the
 * reply and then asks the activity to request friend suggestions. onPostExecute passes the reply
 * to handleSyncResult.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.pengyou.ShowPengyouContactListActivity;

import java.util.concurrent.atomic.AtomicReference;

public class PengyouContactLoadTask extends ActivityBackgroundTask {
    final ShowPengyouContactListActivity activity;

    private PengyouContactLoadTask(ShowPengyouContactListActivity activity) {
        super();
        this.activity = activity;
    }

    public PengyouContactLoadTask(ShowPengyouContactListActivity activity, PengyouContactListHandler handler) {
        this(activity);
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return this.syncContacts(params);
    }

    @Override
    protected void onPostExecute(Activity activity, Object result) {
        this.handleSyncResult(activity, (PagingInfo) result);
    }

    protected PagingInfo syncContacts(Object... params) {
        // Whatever requestWithId leaves in this holder becomes the task's result. If the holder
        // stays empty, the result is null, which handleSyncResult treats like start 2.
        AtomicReference result = new AtomicReference();

        MicroMsgEngine.getInstance().requestWithId(2,
                ConvertUtil.parseLong(AccountInfo.getInstance().getCountryCode()),
                AccountInfo.getInstance().getPhotoUrl(), result);

        ShowPengyouContactListActivity.requestCanKnowFriendsFor(this.activity);
        return (PagingInfo) result.get();
    }

    protected void handleSyncResult(Activity activity, PagingInfo paging) {
        // While the activity is paused, nothing changes, not even the data-loaded flag.
        if (!ShowPengyouContactListActivity.isPaused(this.activity)) {
            ShowPengyouContactListActivity.setDataLoaded(this.activity, true);
            // A null result or start 2 hides the list and shows the permission prompt and its
            // settings button. start 1 clears the login state and opens the login screen with
            // request code 6. Any other value loads recommendations when a loader exists and then
            // shows the contacts.
            if (paging != null && paging.start != 2) {
                if (paging.start == 1) {
                    ToastUtils.showToastResWithDuration(R.string.login_state_expired, Toast.LENGTH_SHORT);
                    AccountInfo.getInstance().clearLoginState();
                    ActivityLauncher.startQQLoginForResult(this.activity, 6);
                } else {
                    if (ShowPengyouContactListActivity.getNetInfoLoader(this.activity) != null) {
                        ShowPengyouContactListActivity.getNetInfoLoader(this.activity).loadRecommend(paging);
                    }
                    ShowPengyouContactListActivity.showContactsFor(this.activity);
                }
            } else {
                // Hide the list and show the prompt and settings button.
                this.activity.findViewById(R.id.contact_list).setVisibility(View.GONE);
                this.activity.findViewById(R.id.permission_prompt).setVisibility(View.VISIBLE);
                this.activity.findViewById(R.id.permission_settings).setVisibility(View.VISIBLE);
                this.activity.findViewById(R.id.permission_settings).setOnClickListener(this.activity);
            }
        }
    }
}
