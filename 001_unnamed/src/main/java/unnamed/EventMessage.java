/*
 * Carries one event's topic, three int arguments, an object and a priority type, and can be reset
 * for reuse from a pool.
 */
package unnamed;

public class EventMessage
  implements Poolable
{
  public String topic;
  public int arg1;
  public int arg2;
  public int arg3;
  public Object obj;
  private int type;

  public EventMessage()
  {
  }

  public EventMessage(String topic, int arg1, int arg2, int arg3, Object obj)
  {
    this.topic = topic;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
    this.obj = obj;
  }

  /**
   * Clearing type as well means a reused message goes to the normal queue unless postWithType sets
   * it again.
   */
  @Override
  public void reset()
  {
    this.topic = null;
    this.arg1 = 0;
    this.arg2 = 0;
    this.arg3 = 0;
    this.obj = null;
    this.type = 0;
  }

  public void setType(int type)
  {
    this.type = type;
  }

  public int getType()
  {
    return this.type;
  }
}
