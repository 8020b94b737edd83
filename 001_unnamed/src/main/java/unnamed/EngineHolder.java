/*
 * Holds a MicroMsgEngine, built with a minimum-priority MessageStorage when this class loads.
 */
package unnamed;

class EngineHolder
{
   public static MessageService engine = new MicroMsgEngine(new MessageStorage(Thread.MIN_PRIORITY));
}
