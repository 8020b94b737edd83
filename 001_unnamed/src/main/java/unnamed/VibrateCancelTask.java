package unnamed;

/**
 * Passes a null pattern to VibratorUtil on the worker thread.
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
        VibratorUtil.vibrate(owner.vibrator, null, -1);
    }
}
