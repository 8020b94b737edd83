/*
 * Fills an EditText with a phone number from an asynchronous contact query and shows the contact's
 * name in a toast. The query's cookie is a ContactQueryCancelListener that carries the progress
 * dialog, the row position and the target field.
 */
package unnamed;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.Toast;

class ContactNameQueryHandler extends AsyncQueryHandler
{

    @SuppressWarnings("ConstantConditions")
	protected void onQueryComplete(int i, Object obj, Cursor cursor)
    {
        // The cookie must be a ContactQueryCancelListener whose progressDialog is already set, or
        // these lines fail.
        ContactQueryCancelListener query = (ContactQueryCancelListener)obj;
        query.progressDialog.dismiss();
        if(cursor != null)
        {
            EditText targetText = query.getTargetText();
            // A null target means the user cancelled, and a position past the end makes
            // moveToPosition return false; either way the field stays unchanged.
            if(targetText != null && cursor.moveToPosition(query.position))
            {
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                String number = cursor.getString(cursor.getColumnIndexOrThrow("number"));
                targetText.getText().replace(0, targetText.getText().length(), number);
                Context context = query.progressDialog.getContext();
                Toast.makeText(context, context.getString(0x7f070597, new Object[] {
                        name
                }), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public ContactNameQueryHandler(ContentResolver resolver)
    {
        super(resolver);
    }
}
