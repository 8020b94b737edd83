package unnamed;

/**
 * Shows ShortcutConfirmFloatingWindow on the main thread.
 */
final class TipsDialogTask
    implements Runnable
{

    public void run()
    {
        (new ShortcutConfirmFloatingWindow(AppContext.context)).show();
    }

    TipsDialogTask()
    {
    }
}
