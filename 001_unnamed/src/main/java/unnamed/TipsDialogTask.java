package unnamed;

/**
 * Shows FloatingWindow2 on the main thread.
 */
final class TipsDialogTask
    implements Runnable
{

    public void run()
    {
        (new FloatingWindow2(AppContext.context)).show();
    }

    TipsDialogTask()
    {
    }
}
