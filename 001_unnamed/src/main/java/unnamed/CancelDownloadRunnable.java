/*
 * Cancels the secure-notify download off the UI thread: it raises the shared NetConfig.stopped
 * flag, then tells the manager singleton to stop.
 */
package unnamed;

class CancelDownloadRunnable implements Runnable
{
    final SecureNotifyDialogListener owner;

    CancelDownloadRunnable(SecureNotifyDialogListener owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public void run()
    {
        NetConfig.stopped = true;
        SecureNotifyManager.getInstance().stop(true);
    }
}
