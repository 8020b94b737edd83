package unnamed;

import android.content.DialogInterface;

import java.util.List;

import com.tencent.qqphonebook.ui.contact.ContactEditActivity;

/**
 * Ringtone dialog cancelled: the preview stops and the ringtone stays as it was.
 */
public class SelectionCancelListener implements DialogInterface.OnCancelListener {

	final ContactEditActivity activity;
	final List choices;

	public SelectionCancelListener(ContactEditActivity activity, List choices) {
		this.activity = activity;
		this.choices = choices;
	}

	public void onCancel(DialogInterface dialog) {
		RingtonePlayer.getInstance().stopSound();
	}
}
