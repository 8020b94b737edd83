/*
 * ObjectPool subclass that supplies EventMessage arrays and new EventMessage instances, so pooled
 * objects can be cast to EventMessage.
 */
package unnamed;

public class MessagePool extends ObjectPool
{
  public MessagePool(int count)
  {
    super(count);
  }

  @Override
  protected Poolable[] createArray(int size)
  {
    return newArray(size);
  }

  protected EventMessage[] newArray(int size)
  {
    return new EventMessage[size];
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
