package unnamed;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Fills an EditText with the number from the chosen row and toasts the name.
 */
class ContactNameQueryHandler extends AsyncQueryHandler
{

    @SuppressWarnings("ConstantConditions")
	protected void onQueryComplete(int i, Object obj, Cursor cursor)
    {
        ContactQueryCancelListener contactquerycancellistener = (ContactQueryCancelListener)obj;
        // Dismissed before anything else, so the dialog closes even when the cursor is null.
        contactquerycancellistener.progressDialog.dismiss();
        if(cursor != null)
        {
            // Null once the user cancelled, which skips the update.
            EditText edittext = contactquerycancellistener.getTargetText();
            if(edittext != null && cursor.moveToPosition(contactquerycancellistener.position))
            {
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                String number = cursor.getString(cursor.getColumnIndexOrThrow("number"));
                // Replaces the whole text rather than inserting at the cursor.
                edittext.getText().replace(0, edittext.getText().length(), number);
                Context context = contactquerycancellistener.progressDialog.getContext();
                Toast.makeText(context, context.getString(0x7f070597, new Object[] {
                        name
                }), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public ContactNameQueryHandler(ContentResolver contentresolver)
    {
        super(contentresolver);
    }
}
