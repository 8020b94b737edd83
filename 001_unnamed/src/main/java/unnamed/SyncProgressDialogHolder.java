/*
 * Wraps a CustomAlertDialog whose custom content is the sync_progress_dialog layout, exposing its
 * progress view and message text through setters. The constructor builds everything at once. If
 * building throws, the exception is logged and the dialog and view fields can stay null. show()
 * and dismiss() check the dialog for null; the remaining setters use their targets directly.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.qqphonebook.views.qhprogress.SyncProgressDialogView;
import com.tencent.qqphonebook.R;

public class SyncProgressDialogHolder
{
    public SyncProgressDialogHolder(Context context)
    {
        // The listener starts empty and is only stored by setButton.
        listener = null;
        this.context = context;
        createDialog();
    }

    /**
     * The dialog is created before the layout is inflated and attached, and both child views are
     * then looked up inside that inflated layout.
     */
    private void createDialog()
    {
        try
        {
            dialog = new CustomAlertDialog(context, false, null);
            View view = LayoutInflater.from(context).inflate(R.layout.sync_progress_dialog, null);
            dialog.setCustomView(view);
            progressView = (SyncProgressDialogView)view.findViewById(R.id.progress);
            messageView = (TextView)view.findViewById(R.id.message);
        }
        catch(Exception e)
        {
            Logger.log("dialog", new Object[] {
                e
            });
        }
    }

    public void setButton(android.content.DialogInterface.OnClickListener listener)
    {
        this.listener = listener;
        // The positive button gets a fixed label resource together with the given listener.
        dialog.setPositiveButton(2131166259, listener);
    }

    public void setTitle(CharSequence s)
    {
        dialog.setTitle(s);
    }

    public void setCancelable(boolean cancelable)
    {
        dialog.setCancelable(cancelable);
    }

    public void setMessage(CharSequence s)
    {
        messageView.setText(s);
    }

    public void dismiss()
    {
        // Dismissing only while showing makes repeated calls, or calls before show, do nothing.
        if(dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    public void setMax(int max)
    {
        progressView.setMax(max);
    }

    public void setProgress(int progress)
    {
        progressView.setProgress(progress);
    }

    public void show()
    {
        if(dialog != null)
            dialog.show();
    }

    /**
     * All three view fields are assigned only in createDialog.
     */
    private CustomAlertDialog dialog;
    private SyncProgressDialogView progressView;
    private android.content.DialogInterface.OnClickListener listener;
    private Context context;
    private TextView messageView;
}
