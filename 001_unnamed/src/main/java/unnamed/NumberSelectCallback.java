/*
 * Receives the number chosen for a contact, together with the context.
 */
package unnamed;

import android.content.Context;

public interface NumberSelectCallback
{

   
	public abstract void onNumberSelected(Context context, ContactItem contact,
	    String number);
}
