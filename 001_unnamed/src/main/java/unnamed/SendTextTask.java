/*
 * Worker from MmsComposer.setSubject that calls doSend with the captured text and subject.
 */
package unnamed;

import android.text.SpannableString;

class SendTextTask implements Runnable {

	final MmsComposer composer;

	final SpannableString text;
	final String subject;
	SendTextTask(MmsComposer composer, SpannableString sbuilder, String subject) {
		this.composer = composer;
		this.text = sbuilder;
		this.subject = subject;
	}

	@Override
	public void run() {
		// Passes contentType as the group id and state as the attachment type.
		composer.doSend(text, composer.attachmentMode, composer.contentType, composer.state, subject);
	}
}
