/*
 * List dialog listener that maps the clicked position back into the numbers list, which is in the
 * same order as the dialog rows. It hands the chosen number to the callback.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

final class NumberSelectListener implements DialogInterface.OnClickListener {

	 final NumberSelectCallback callback;
	 final Context context;
	 final ContactItem contact;
		 final List numbers;
		 
		 NumberSelectListener( NumberSelectCallback callback, Context context, ContactItem contact, List numbers ) {
		  super();
		  this.callback = callback;
		  this.context = context;
		  this.contact = contact;
		  this.numbers = numbers;
		 }
		 @Override
		 public void onClick( DialogInterface dialog, int which ) {
		  // Dialog button codes are negative, so only list rows, with which 0 or more, reach the
		  // callback.
		  if(which >= 0)
			  callback.onNumberSelected(context, contact, (String)numbers.get(which));
		}
}
