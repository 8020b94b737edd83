/*
 * Empty click listener for the cancel button of the keyword remove dialog.
 */
package unnamed;

import android.content.DialogInterface;

class KeywordRemoveNoopListener implements DialogInterface.OnClickListener {

	final KeywordItemClickListener listener;

	KeywordRemoveNoopListener(KeywordItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

	}

}
