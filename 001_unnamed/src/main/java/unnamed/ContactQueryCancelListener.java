/*
 * Ties one contact query to its progress dialog. On cancel it dismisses the dialog, clears the
 * target field and cancels the query by its token.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.EditText;

class ContactQueryCancelListener
    implements android.content.DialogInterface.OnCancelListener
{
    private EditText targetText;
    public ProgressDialog progressDialog;
    private ContactNameQueryHandler handler;
    private int token;
    public int position;

    /**
     * The first argument is the cursor position and the last is the token later passed to
     * cancelOperation.
     */
    public ContactQueryCancelListener(int i, ContactNameQueryHandler queryHandler, int j)
    {
        position = i;
        handler = queryHandler;
        token = j;
    }

    public synchronized EditText getTargetText()
    {
        return targetText;
    }

    public synchronized void setTargetText(EditText editText)
    {
        targetText = editText;
    }

    public synchronized void onCancel(DialogInterface dialog)
    {
        if(progressDialog != null)
            progressDialog.dismiss();
        // Clearing the field under the lock makes ContactNameQueryHandler drop any result that
        // arrives after cancelling.
        targetText = null;
        handler.cancelOperation(token);
    }
}
