/*
 * Lists contacts waiting for duplicate merging. They are taken from ContactMergeManager once, at
 * creation, and the manager's pending list is then cleared. startMerge, reached through the static
 * runMerge, either runs the merge for checked rows on a new HandlerThread behind a progress
 * dialog, or opens the merge result page when results exist and closes this screen. MergeHandler
 * is created on the main thread with this activity. On destroy the adapter is detached and the
 * manager is released.
 */
package com.tencent.qqphonebook.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.KeyEvent;
import android.widget.Button;

import java.util.ArrayList;

import unnamed.ContactMergeManager;
import unnamed.DialogBuilder;
import unnamed.DialogUtil;
import unnamed.Logger;
import unnamed.MergeBackListener;
import unnamed.MergeCancelListener;
import unnamed.MergeHandler;
import unnamed.MergeListAdapter;
import unnamed.MergeWorkerHandler;
import com.tencent.qqphonebook.R;

public class AutoMergeContactActivity extends BaseListActivity {
    public MergeListAdapter mergeAdapter = null;
    public ArrayList pendingContacts = null; // 被要求检查去重的联系人列表

    private Button mergeButton = null;
    public Handler handler = new MergeHandler(this);

    /**
     * Static entry point so helper classes can start the private merge step.
     */
    public static void runMerge(AutoMergeContactActivity activity) {
        activity.startMerge();
    }

    public AutoMergeContactActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Any failure during setup is only logged, so mergeAdapter may stay null and later
            // lifecycle calls check it first.
            super.onCreate(savedInstanceState);
            DialogBuilder b = new DialogBuilder(this);
            b.setLayout(R.layout.auto_merge_contact_list);
            b.setTitle(R.string.title_merge_activity);
            b.setButton(true, getText(R.string.btn_cancel), new MergeBackListener(this));
            setContentView(b.build());
            mergeButton = b.getButton();
            pendingContacts = ContactMergeManager.takePendingContacts();
            // Appends the pending count to the button label: a label "X" with 3 pending contacts
            // becomes "X(3)".
            mergeButton.setText(mergeButton.getText() + "(" + pendingContacts.size() + ")");
            mergeAdapter = new MergeListAdapter(this, pendingContacts, mergeButton);
            // The adapter also listens to scrolling, and its controller is paused and resumed with
            // the activity.
            getListView().setOnScrollListener(mergeAdapter);
            getListView().setAdapter(mergeAdapter);
            // Clears the manager's list after taking it, so the pending contacts are consumed
            // once; this activity keeps its own reference.
            ContactMergeManager.setPendingContacts((ArrayList) null);
        } catch (Exception e) {
            Logger.error(ContactMergeManager.TAG, e);
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
            // If setup failed and mergeAdapter is null, the resulting exception is caught here and
            // only logged as a warning.
            mergeAdapter.getController().resume();
        } catch (Exception e) {
            Logger.warn("merge", e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mergeAdapter != null) {
            mergeAdapter.getController().pause();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 有勾选的联系人时在后台线程合并,否则有合并结果就跳到合并结果页,再结束本页
     */
    private void startMerge() {
        try {
            if (pendingContacts != null) {
                boolean checked = false;
                // Stops at the first checked row; one checked entry is enough to run the merge.
                for (boolean b : mergeAdapter.checked) {
                    if (b) {
                        checked = true;
                        break;
                    }
                }
                if (!checked) {
                    // With nothing checked, the pending list is dropped, the result page opens
                    // only for a non-empty result list, and this screen finishes either way.
                    pendingContacts = null;
                    Intent i = null;
                    if (ContactMergeManager.getMergeResults() != null && ContactMergeManager.getMergeResults().size() > 0) {
                        i = new Intent(this, MergeContactActivity.class);
                        this.startActivity(i);
                    }
                    this.finish();
                } else {
                    DialogUtil.showProgressDialog(this, R.string.title_merge_activity, -1,
                            R.string.cancel, new MergeCancelListener(this));

                    // Redirect the merge work to a background thread
                    HandlerThread handlerThread = new HandlerThread(ContactMergeManager.TAG);
                    // The thread must be started before getLooper can return its looper; message 0
                    // starts the merge work on that thread.
                    handlerThread.start();
                    Handler removalHandler = new MergeWorkerHandler(this, handlerThread.getLooper());
                    removalHandler.sendEmptyMessage(0);
                }
            } else {
                // With no pending list, for instance after a failed setup, the screen just closes.
                this.finish();
            }
        } catch (Exception e) {
            Logger.error(ContactMergeManager.TAG, e);
            this.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back clears any merge results in the manager before default key handling, so the
            // result page is not opened from stale data.
            ContactMergeManager.setMergeResults(null);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mergeAdapter != null) {
            // Detaching the activity keeps the adapter from calling back into a destroyed screen;
            // release(true) then frees the manager's merge state.
            mergeAdapter.setActivity(null);
        }
        ContactMergeManager.release(true);
    }
}
