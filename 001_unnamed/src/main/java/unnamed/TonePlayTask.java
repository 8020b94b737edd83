/*
 * Carries one tone code to the worker pool and plays it through FeedbackPlayer.playToneNow.
 */
package unnamed;

class TonePlayTask
    implements Runnable
{
    final FeedbackPlayer owner;
    final int digit;

    TonePlayTask(FeedbackPlayer feedbackplayer, int i)
    {
        owner = feedbackplayer;
        digit = i;
    }

    public void run()
    {
        owner.playToneNow(digit);
    }
}
