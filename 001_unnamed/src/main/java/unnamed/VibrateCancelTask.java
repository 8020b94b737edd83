package unnamed;

/**
 * Passes a null pattern to VibrateUtil.vibrateWithMode on the worker thread.
 */
class VibrateCancelTask
    implements Runnable
{
    final FeedbackPlayer owner;

    VibrateCancelTask(FeedbackPlayer feedbackplayer)
    {
        owner = feedbackplayer;
    }

    public void run()
    {
        VibrateUtil.vibrateWithMode(owner.vibrator, null, -1);
    }
}
