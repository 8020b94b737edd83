/*
 * Worker started from MmsComposer.bindThread; it has the composer's conversation store count the
 * messages for the bound conversation id.
 */
package unnamed;

import com.tencent.qqphonebook.ui.msg.IdModel;

class MarkThreadTask implements Runnable {

	final MmsComposer composer;
	final IdModel.Id id;

	MarkThreadTask(MmsComposer composer, IdModel.Id convId) {
		this.composer = composer;
		this.id = convId;
	}

	@Override
	public void run() {

		composer.conversation.countMsgs(id, false);

		int orderIndex = 0;
		if (composer.duration < 0) {
			orderIndex = composer.conversation.getCount(false);
		}
	}
}
