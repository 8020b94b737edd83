/*
 * Empty click listener for the cancel button of the keyword delete dialog.
 */
package unnamed;

import android.content.DialogInterface;

class KeywordDeleteNoopListener implements DialogInterface.OnClickListener {

	final KeywordListHandler handler;
	
	KeywordDeleteNoopListener(KeywordListHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
