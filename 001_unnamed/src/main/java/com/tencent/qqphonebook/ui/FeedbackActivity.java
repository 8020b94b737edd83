/*
 * Screen for sending user feedback. It collects content, phone and QQ number fields, and on
 * confirm starts a background send with a progress dialog and a 15-second timeout timer. The send
 * task, timeout task and handler are given the activity itself and use the static getters to read
 * its input fields, helper, handler and progress dialog.
 */
package com.tencent.qqphonebook.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.tencent.qqphonebook.R;

import java.util.Timer;

import unnamed.FeedbackHandler;
import unnamed.FeedbackHelper;
import unnamed.SendFeedbackTask;
import unnamed.TimeoutTask;
import unnamed.ToastUtils;

public class FeedbackActivity extends Activity implements View.OnClickListener {
    private EditText phoneEdit;
    private EditText qqEdit;
    private EditText contentEdit;
    private Button okButton;
    private Button cancelButton;
    private ProgressDialog progressDialog;
    private Timer timer;
    private FeedbackHelper helper;
    private Handler handler = new FeedbackHandler(this);

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Button_ok:
                // Empty content stops here with a toast, so no dialog, task or timer is created.
                if (TextUtils.isEmpty(contentEdit.getText())) {
                    ToastUtils.show("内容不能为空！", Toast.LENGTH_SHORT, Gravity.CENTER);
                    break;
                }
                // The dialog is indeterminate and cancelable. It is stored so the other classes
                // can reach it through getProgressDialog, which returns null before the first
                // send.
                progressDialog = ProgressDialog.show(this, null, getString(R.string.str_feedback_send_progress), true, true);
                try {
                    new SendFeedbackTask(this, null).execute(new Object());
                    timer = new Timer();
                    // A new Timer is created on each send, and the timeout task runs once, 15,000
                    // ms after the send task starts.
                    timer.schedule(new TimeoutTask(this), 15 * 1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.Button_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.layout_feedback);
        okButton = (Button) findViewById(R.id.Button_ok);
        cancelButton = (Button) findViewById(R.id.Button_cancel);
        contentEdit = (EditText) findViewById(R.id.Edit_Content);
        phoneEdit = (EditText) findViewById(R.id.Edit_Phone);
        qqEdit = (EditText) findViewById(R.id.Edit_QQ);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        helper = new FeedbackHelper(this);
        super.onCreate(savedInstanceState);
    }

    public static EditText getQqEdit(FeedbackActivity activity) {
        return activity.qqEdit;
    }

    public static EditText getPhoneEdit(FeedbackActivity activity) {
        return activity.phoneEdit;
    }

    public static EditText getContentEdit(FeedbackActivity activity) {
        return activity.contentEdit;
    }

    public static FeedbackHelper getHelper(FeedbackActivity activity) {
        return activity.helper;
    }

    public static Handler getHandler(FeedbackActivity activity) {
        return activity.handler;
    }

    public static ProgressDialog getProgressDialog(FeedbackActivity activity) {
        return activity.progressDialog;
    }
}
