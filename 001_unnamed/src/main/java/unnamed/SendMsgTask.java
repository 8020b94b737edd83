/*
 * Worker from MmsComposer.addMessage that hands one message to the composer's conversation store.
 */
package unnamed;

class SendMsgTask implements Runnable {

	SendMsgTask(MmsComposer composer, MessageItem msg) {
		this.composer = composer;
		this.msg = msg;
	}
	final MmsComposer composer;
	final MessageItem msg;

	@Override
	public void run() {
		composer.conversation.sendMessage(msg);
	}
}
