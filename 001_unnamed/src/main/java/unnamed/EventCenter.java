package unnamed;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Topic-based publish and subscribe; start must be called before post or dispatchNow, since both
 * use the loop and pool it creates.
 */
public class EventCenter
{
  private EventLoop loop;
  private MessagePool pool;
  // topic -> a single EventListener or a LinkedList of them
  private HashMap listeners = new HashMap();
  private Object lock = new Object();

  public void start()
  {
    this.loop = new EventLoop("EventCenter", this);
    this.pool = new MessagePool(20);
  }

  public void clearListeners()
  {
    synchronized (this.lock)
    {
      this.listeners.clear();
      return;
    }
  }

  /**
   * A topic holds a bare listener until a second distinct one arrives, then it is promoted to a
   * LinkedList; registering the same listener twice is ignored.
   */
  public void addListener(EventListener paramEventListener, String[] paramArrayOfString)
  {
    if ((paramEventListener == null) || (paramArrayOfString == null))
      return;
    synchronized (this.lock)
    {
      for (String str : paramArrayOfString)
      {
        if (str == null)
          continue;
        Object localObject2 = this.listeners.get(str);
        if (localObject2 == null)
        {
          this.listeners.put(str, paramEventListener);
        }
        else if ((localObject2 instanceof EventListener))
        {
          EventListener localEventListener = (EventListener)localObject2;
          if (localEventListener == paramEventListener)
            continue;
          LinkedList localLinkedList1 = new LinkedList();
          localLinkedList1.add(localEventListener);
          localLinkedList1.add(paramEventListener);
          this.listeners.put(str, localLinkedList1);
        }
        else if ((localObject2 instanceof List))
        {
          // Casts to LinkedList, so only lists created by this class may be stored in the map.
          LinkedList localLinkedList2 = (LinkedList)localObject2;
          if (localLinkedList2.indexOf(paramEventListener) >= 0)
            continue;
          localLinkedList2.add(paramEventListener);
        }
      }
    }
  }

  public void register(EventListener listener, String[] topics)
  {
    addListener(listener, topics);
  }

  public void unregister(String[] topics, EventListener listener)
  {
    removeListener(topics, listener);
  }

  public void subscribe(EventListener listener, String[] topics)
  {
    addListener(listener, topics);
  }

  public void unsubscribe(String[] topics, EventListener listener)
  {
    removeListener(topics, listener);
  }

  public void removeListener(String[] paramArrayOfString, EventListener paramEventListener)
  {
    if ((paramEventListener == null) || (paramArrayOfString == null))
      return;
    synchronized (this.lock)
    {
      for (String str : paramArrayOfString)
      {
        if (str == null)
          continue;
        Object localObject = this.listeners.get(str);
        if (localObject == null)
          continue;
        if ((localObject instanceof EventListener))
        {
          // Match is by identity; a list left empty after removals stays in the map.
          if (localObject == paramEventListener)
            this.listeners.remove(str);
        }
        else if ((localObject instanceof List))
        {
          ((LinkedList)localObject).remove(paramEventListener);
        }
      }
    }
  }

  public void post(String paramString, int paramInt1, int paramInt2, int paramInt3, Object paramObject)
  {
    if (paramString == null)
      return;
    EventMessage localEventMessage = (EventMessage)this.pool.acquire();
    localEventMessage.topic = paramString;
    localEventMessage.arg1 = paramInt1;
    localEventMessage.arg2 = paramInt2;
    localEventMessage.arg3 = paramInt3;
    localEventMessage.obj = paramObject;
    this.loop.post(localEventMessage);
  }

  /**
   * A type of 1 sends the message to the loop's high-priority queue.
   */
  public void postEvent(String topic, int arg1, int arg2, int arg3, Object obj)
  {
    post(topic, arg1, arg2, arg3, obj);
  }

  public void sendEvent(String topic, int arg1, int arg2, int arg3, Object obj)
  {
    post(topic, arg1, arg2, arg3, obj);
  }

  public void postWithType(String paramString, int paramInt1, int paramInt2, int paramInt3, Object paramObject, int paramInt4)
  {
    if (paramString == null)
      return;
    EventMessage localEventMessage = (EventMessage)this.pool.acquire();
    localEventMessage.topic = paramString;
    localEventMessage.arg1 = paramInt1;
    localEventMessage.arg2 = paramInt2;
    localEventMessage.arg3 = paramInt3;
    localEventMessage.obj = paramObject;
    localEventMessage.setType(paramInt4);
    this.loop.post(localEventMessage);
  }

  /**
   * Runs listeners on the calling thread instead of the loop thread.
   */
  public void dispatchNow(String paramString, int paramInt1, int paramInt2, int paramInt3, Object paramObject)
  {
    if (paramString == null)
      return;
    EventMessage localEventMessage = (EventMessage)this.pool.acquire();
    localEventMessage.topic = paramString;
    localEventMessage.arg1 = paramInt1;
    localEventMessage.arg2 = paramInt2;
    localEventMessage.arg3 = paramInt3;
    localEventMessage.obj = paramObject;
    dispatch(localEventMessage);
  }

  public void dispatch(String topic, int arg1, int arg2, int arg3, Object obj)
  {
    dispatchNow(topic, arg1, arg2, arg3, obj);
  }

  public void dispatch(EventMessage paramEventMessage)
  {
    if ((paramEventMessage == null) || (paramEventMessage.topic == null))
      return;
    long l1 = System.currentTimeMillis();
    String str = paramEventMessage.topic;
    EventListener localEventListener1 = null;
    LinkedList localLinkedList1 = null;
    // Listeners are copied out under the lock and invoked after it is released, so a listener may
    // add or remove listeners without deadlock or concurrent modification.
    synchronized (this.lock)
    {
      Logger.debug("EventCenter", "DispatchThread", "|topic=", str);
      Object localObject1 = this.listeners.get(str);
      if ((localObject1 instanceof EventListener))
        localEventListener1 = (EventListener)localObject1;
      else if ((localObject1 instanceof List))
        localLinkedList1 = (LinkedList)((LinkedList)localObject1).clone();
    }
    if (localEventListener1 != null)
      localEventListener1.onEvent(str, paramEventMessage.arg1, paramEventMessage.arg2, paramEventMessage.arg3, paramEventMessage.obj);
    if (localLinkedList1 != null)
    {
      for (Object localObject2 : localLinkedList1)
        ((EventListener)localObject2).onEvent(str, paramEventMessage.arg1, paramEventMessage.arg2, paramEventMessage.arg3, paramEventMessage.obj);
    }
    ServiceHolder.getInstance().onDownloadResult(l1, System.currentTimeMillis(), str, paramEventMessage.arg1);
    // The message goes back to the pool after dispatch; listeners must not keep the message object
    // itself.
    this.pool.release(paramEventMessage);
  }
}
