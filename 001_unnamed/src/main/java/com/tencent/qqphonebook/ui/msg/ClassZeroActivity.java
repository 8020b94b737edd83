/*
 * Shows an incoming message PDU from the intent in a button dialog and runs a timer whose expiry
 * is handled by timerHandler as message 1. onCreate picks a parser by SDK level and feeds it the
 * PDU bytes. If the parser yields no display text, the activity finishes at once. The timer's
 * absolute uptime is kept in timerFireTime, saved across recreation, queued in onStart and
 * cancelled in onStop, so it only counts down while the activity is started. openUriIfNeeded,
 * reached through its static accessor, runs ClassZeroExitTask when no dialog is flagged as shown
 * and the parser gives a URI.
 */
package com.tencent.qqphonebook.ui.msg;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.qqphonebook.ui.BaseActivity;

import unnamed.AppContext;
import unnamed.AppRuntime;
import unnamed.ClassZeroDialogClickListener;
import unnamed.ClassZeroExitTask;
import unnamed.ClassZeroHandler;
import unnamed.ContactQueryBase;
import unnamed.DialogUtil;
import unnamed.GsmSmsParser;
import unnamed.SmsParser;
import unnamed.ThemeManager;

public class ClassZeroActivity extends BaseActivity {
    /**
     * Nine spaces doubled gives 18. A text shorter than 18 characters gets nine spaces added on
     * each side.
     */
    private static final int padWidth = "         ".length() * 2;
    private boolean dialogShown = false;
    private ContactQueryBase pduHandler;
    private long timerFireTime = 0L;

    private Handler timerHandler = new ClassZeroHandler(this);

    private final DialogInterface.OnClickListener dialogClickListener = new ClassZeroDialogClickListener(
            this);

    // Accessors used by the helper classes in the unnamed package
    public static void accessOpenUriIfNeeded(ClassZeroActivity activity) {
        activity.openUriIfNeeded();
    }

    /**
     * Returns the value it stored so callers can use the call as an expression.
     */
    public static boolean setDialogShown(ClassZeroActivity activity, boolean dialogShown) {
        activity.dialogShown = dialogShown;
        return dialogShown;
    }

    private void openUriIfNeeded() {
        Uri uri = null;
        // A hidden parser result supplies the content URI; otherwise the data URI is used.
        if (this.pduHandler.isHidden()) {
            uri = this.pduHandler.getContentUri();
        } else {
            uri = this.pduHandler.getDataUri();
        }

        if ((!this.dialogShown) && (uri != null)) {
            AppRuntime.getCoreConfig().execute(
                    new ClassZeroExitTask(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(ThemeManager.getInstance().getTextColorStyle());
        super.onCreate(savedInstanceState);
        String network = "";
        // Above SDK level 3 the parser also receives the "network" extra as its sub id. Older
        // levels use the GSM parser without it.
        if (AppContext.getSdkVersion() > 3) {
            network = getIntent().getStringExtra("network");
            this.pduHandler = new SmsParser(this);
            ((SmsParser) this.pduHandler).setSubId(network);
        } else {
            this.pduHandler = new GsmSmsParser(this);
        }

        byte[] pdu = getIntent().getByteArrayExtra("pdu");
        this.pduHandler.setPhoto(pdu);

        CharSequence title = this.pduHandler.getDisplayName();

        String titleStr = title == null ? null : title.toString();

        // An empty or null display text leaves nothing to show, so the activity ends without a
        // dialog or timer.
        if (TextUtils.isEmpty(titleStr)) {
            finish();
        } else {
            // Short texts are padded so the dialog does not get too narrow
            CharSequence titleNew = titleStr.length() < padWidth ? "         "
                    + titleStr + "         " : title;

            long startTime = SystemClock.uptimeMillis();

            DialogUtil.showButtonDialog(this,
                    getString(2131166159),
                    titleNew.toString(), getString(2131166245),
                    getString(2131166259),
                    this.dialogClickListener);
            // The timer fires five minutes after the dialog is shown
            this.timerFireTime = (startTime + 300000L);
            // A restored instance keeps its earlier deadline instead of restarting the countdown
            // from now.
            if (savedInstanceState != null)
                this.timerFireTime = savedInstanceState.getLong("timer_fire",
                        this.timerFireTime);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        long uptime = SystemClock.uptimeMillis();
        // A deadline that already passed, for example while the activity was stopped, fires
        // message 1 at once. Otherwise the message is queued for that absolute uptime.
        if (this.timerFireTime <= uptime)
            this.timerHandler.sendEmptyMessage(1);
        else
            this.timerHandler.sendEmptyMessageAtTime(1, this.timerFireTime);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("timer_fire", this.timerFireTime);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending timer messages are dropped while the activity is stopped, and onStart queues
        // them again from the stored deadline.
        this.timerHandler.removeMessages(1);
    }
}
