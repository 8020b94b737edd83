package unnamed;

/**
 * Receives a topic, three int arguments and an object for each dispatched message.
 */
public abstract interface EventListener
{
  public abstract void onEvent(String paramString, int paramInt1, int paramInt2, int paramInt3, Object paramObject);
}
