package unnamed;

/**
 * Pool of reusable EventMessage objects, created fresh when none is free.
 */
public class MessagePool extends ObjectPool
{
  public MessagePool(int paramInt)
  {
    super(paramInt);
  }

  @Override
  protected Poolable[] createArray(int paramInt)
  {
    return newArray(paramInt);
  }

  protected EventMessage[] newArray(int paramInt)
  {
    return new EventMessage[paramInt];
  }

  @Override
  protected Poolable create()
  {
    return pollInstance();
  }

  protected EventMessage pollInstance()
  {
    return new EventMessage();
  }
}
