/*
 * Progress dialog built on CustomAlertDialog by supplying a custom view. onCreate inflates a
 * layout holding a progress view, a value label and a message line, hands it to setCustomView, and
 * only then calls super.onCreate, which places it. The progress and text setters update those
 * views once they exist. setMessageResId and setPendingMessage keep the message in pendingMessage
 * for the message line, not in the parent's message view.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.qqphonebook.views.qhprogress.SyncProgressDialogView;

public class SyncProgressDialog extends CustomAlertDialog {

    private SyncProgressDialogView progressView;

    private TextView valueText;

    private TextView messageLine;

    private String pendingMessage;

    private Context context;

    public SyncProgressDialog(Context context) {
        // The dialog can't be cancelled, and it gets no cancel listener.
        super(context, false, null);

        this.context = context;
    }

    public void setTitleText(String text) {
        // getTitleView is null before creation. The text is visible only if a title was set before
        // creation, because updateViews hides the title container otherwise.
        getTitleView().setText(text);
    }

    /**
     * 在进度数值处显示文字
     */
    public void setMessageText(String text) {
        // Before onCreate the label is null and the call is dropped, not stored.
        if (valueText != null) {
            valueText.setTextSize(18);
            valueText.setText(text);
        }
    }

    /**
     * 设置进度值。
     */
    public void setProgressValue(int value) {
        if (this.progressView != null) {
            this.progressView.setProgress(value);
        }
        if (this.valueText != null) {
            // Example: 42 shows "42%" at text size 45, larger than the 18 used by setMessageText.
            this.valueText.setTextSize(45);
            this.valueText.setText(value + "%");
        }
    }

    @Override
    public void setMessageResId(int messageId) {
        String msg;
        try {
            // Unlike the parent's version, a missing resource or any other failure gives null,
            // which the message line treats as blank and hides.
            msg = this.context.getResources().getString(messageId);
        } catch (Exception ex) {
            msg = null;
        }
        this.pendingMessage = msg;
    }

    public void setPendingMessage(String msg) {
        this.pendingMessage = msg;
        if (messageLine != null) {
            messageLine.setVisibility(StringUtils.isBlank(msg) ? View.GONE : View.VISIBLE);
            messageLine.setText(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View progressLayout = inflater.inflate(2130903392, null);
        // Must come before super.onCreate: updateViews reads customView only there, and once it is
        // set the adapter and message branches are skipped.
        this.setCustomView(progressLayout);
        this.progressView = (SyncProgressDialogView) progressLayout.findViewById(2131428885);
        this.progressView.setProgress(0);
        this.valueText = (TextView) progressLayout.findViewById(2131428883);
        messageLine = (TextView) progressLayout.findViewById(2131428884);
        if (StringUtils.isBlank(pendingMessage)) {
            messageLine.setVisibility(View.GONE);
        } else {
            messageLine.setVisibility(View.VISIBLE);
            messageLine.setText(pendingMessage);
        }

        super.onCreate(savedInstanceState);
    }
}
