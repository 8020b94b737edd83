package unnamed;

/**
 * Stops any running vibration on the worker thread.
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
        if (owner.vibrator != null)
            owner.vibrator.cancel();
    }
}
