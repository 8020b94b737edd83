/*
 * Holds the single FeedbackPlayer, which class initialization builds on first access.
 */
package unnamed;

class FeedbackPlayerHolder
{

    static final FeedbackPlayer instance = new FeedbackPlayer();

    FeedbackPlayerHolder()
    {
    }
}
