/*
 * Builds an EmptyStatsReporter as the StatsStore on the first getInstance call and returns the
 * stored instance on later calls.
 */
package unnamed;

public class MessageServiceProvider
{
  private static StatsStore instance;
  
  private MessageServiceProvider() {}
  
  public static StatsStore getInstance()
  {
    if (instance == null)
    {
      synchronized (MessageServiceProvider.class)
      {
        instance = new EmptyStatsReporter();
      }
    }
    return instance;
  }
}
