package unnamed;

/**
 * Message carried through EventLoop; a type of 1 marks high priority.
 */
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

  public EventMessage(String paramString, int paramInt1, int paramInt2, int paramInt3, Object paramObject)
  {
    this.topic = paramString;
    this.arg1 = paramInt1;
    this.arg2 = paramInt2;
    this.arg3 = paramInt3;
    this.obj = paramObject;
  }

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

  public void setType(int paramInt)
  {
    this.type = paramInt;
  }

  public int getType()
  {
    return this.type;
  }
}
