/*
 * Holds one shared ConversationMsgStore, created as a MatchStrategy when the class loads.
 */
package unnamed;

class MatcherHolder
{

    public static ConversationMsgStore matcher;

    static 
    {
        matcher = new MatchStrategy(new MessageStorageFacade(0));
    }
}
