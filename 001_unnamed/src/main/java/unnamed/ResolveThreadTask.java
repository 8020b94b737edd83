/*
 * Worker from MmsComposer.removeThread. It resolves the target conversation, deletes a valid old
 * one that differs from it, then creates the conversation with the composer's text and recipients.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel;

class ResolveThreadTask implements Runnable {

	final MmsComposer composer;
	final IdModel.Id id;

	ResolveThreadTask(MmsComposer composer, IdModel.Id id) {
		this.composer = composer;
		this.id = id;
	}

	@Override
	public void run() {

		IdModel.Id convid = null;
		// A positive duration keeps the given id; otherwise the recipients decide.
		if (composer.duration > 0) {
			convid = id;
		} else {
			convid = composer.conversation.findConvByNames(composer.items);
		}

		if (IdModel.Id.isValid(id) && !id.equals(convid)) {
			composer.removeThread2(id);
		}

		composer.conversation.createConv(convid, composer.text.toString(), composer.getItems(), false);
	}
}
