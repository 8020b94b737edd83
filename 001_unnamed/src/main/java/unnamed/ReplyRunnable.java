/*
 * While holding the popup's shared lock, finds the message's conversation by thread id and updates
 * the message in it using the message's discriminator. Any exception, including one from a null
 * conversation manager, stops the screen window and is logged.
 */
package unnamed;

class ReplyRunnable implements Runnable {
    final ScreenDisplayWindow popup;
    final MessageItem thread;

    ReplyRunnable(ScreenDisplayWindow popup, MessageItem thread) {
        this.popup = popup;
        this.thread = thread;
    }

    public void run() {
        synchronized (ScreenDisplayWindow.lock) {
            try {
                BackgroundQuery query = MatchStrategy.getInstance().getConvManager().getConversationById(this.thread.getThreadId(), true);
                if (query != null) {
                    query.updateMessage(this.thread, this.thread.getDiscriminator());
                }

            } catch (Exception e) {
                ScreenDisplayManager.getInstance().stopScreenWindow();
                Logger.e("screen", e);
            }
        }
    }
}
