/*
 * Routes topic-based events to registered listeners, either through a background EventLoop or
 * directly on the calling thread. Listeners sit in a map guarded by a private lock. post fills a
 * pooled EventMessage and queues it on the loop, whose thread later calls dispatch; dispatchNow
 * calls dispatch at once. dispatch takes a snapshot of the listeners under the lock, calls them
 * outside it, reports timing and returns the message to the pool, so start must run before any
 * posting.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class EventCenter
{
  private EventLoop loop;
  private MessagePool pool;
  // topic -> a single EventListener or a LinkedList of them
  private HashMap listeners = new HashMap();
  private Object lock = new Object();

  /**
   * Must run before post, postWithType or dispatchNow, since loop and pool are only assigned here;
   * the pool is built with a count of 20.
   */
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
   * The first listener of a topic is stored directly, and the map entry becomes a LinkedList when
   * a second one arrives. Null topics are skipped. A listener already present for a topic is not
   * added again: a single entry is compared by identity, a list through indexOf and equals.
   */
  public void addListener(EventListener listener, String[] topics)
  {
    if ((listener == null) || (topics == null))
      return;
    synchronized (this.lock)
    {
      for (String topic : topics)
      {
        if (topic == null)
          continue;
        Object registered = this.listeners.get(topic);
        if (registered == null)
        {
          this.listeners.put(topic, listener);
        }
        else if ((registered instanceof EventListener))
        {
          EventListener registeredListener = (EventListener)registered;
          if (registeredListener == listener)
            continue;
          LinkedList newList = new LinkedList();
          newList.add(registeredListener);
          newList.add(listener);
          this.listeners.put(topic, newList);
        }
        else if ((registered instanceof List))
        {
          // Only LinkedLists are ever stored, so this cast holds for every List found.
          LinkedList registeredList = (LinkedList)registered;
          if (registeredList.indexOf(listener) >= 0)
            continue;
          registeredList.add(listener);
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

  /**
   * Removing from a list never collapses it back to one listener or deletes the key, so a topic
   * can be left with an empty list, which dispatch just iterates over.
   */
  public void removeListener(String[] topics, EventListener listener)
  {
    if ((listener == null) || (topics == null))
      return;
    synchronized (this.lock)
    {
      for (String topic : topics)
      {
        if (topic == null)
          continue;
        Object registered = this.listeners.get(topic);
        if (registered == null)
          continue;
        if ((registered instanceof EventListener))
        {
          if (registered == listener)
            this.listeners.remove(topic);
        }
        else if ((registered instanceof List))
        {
          ((LinkedList)registered).remove(listener);
        }
      }
    }
  }

  /**
   * The message type is not set here; postWithType sets it, and EventLoop sends type 1 to its
   * high-priority queue.
   */
  public void post(String topic, int arg1, int arg2, int arg3, Object obj)
  {
    if (topic == null)
      return;
    EventMessage message = (EventMessage)this.pool.acquire();
    message.topic = topic;
    message.arg1 = arg1;
    message.arg2 = arg2;
    message.arg3 = arg3;
    message.obj = obj;
    this.loop.post(message);
  }

  public void postEvent(String topic, int arg1, int arg2, int arg3, Object obj)
  {
    post(topic, arg1, arg2, arg3, obj);
  }

  public void sendEvent(String topic, int arg1, int arg2, int arg3, Object obj)
  {
    post(topic, arg1, arg2, arg3, obj);
  }

  public void postWithType(String topic, int arg1, int arg2, int arg3, Object obj, int type)
  {
    if (topic == null)
      return;
    EventMessage message = (EventMessage)this.pool.acquire();
    message.topic = topic;
    message.arg1 = arg1;
    message.arg2 = arg2;
    message.arg3 = arg3;
    message.obj = obj;
    message.setType(type);
    this.loop.post(message);
  }

  /**
   * Runs the listeners synchronously on the caller's thread instead of through the loop.
   */
  public void dispatchNow(String topic, int arg1, int arg2, int arg3, Object obj)
  {
    if (topic == null)
      return;
    EventMessage message = (EventMessage)this.pool.acquire();
    message.topic = topic;
    message.arg1 = arg1;
    message.arg2 = arg2;
    message.arg3 = arg3;
    message.obj = obj;
    dispatch(message);
  }

  public void dispatch(String topic, int arg1, int arg2, int arg3, Object obj)
  {
    dispatchNow(topic, arg1, arg2, arg3, obj);
  }

  public void dispatch(EventMessage message)
  {
    if ((message == null) || (message.topic == null))
      return;
    long startTime = System.currentTimeMillis();
    String topic = message.topic;
    EventListener singleListener = null;
    LinkedList listenersCopy = null;
    synchronized (this.lock)
    {
      Logger.debug("EventCenter", "DispatchThread", "|topic=", topic);
      Object registered = this.listeners.get(topic);
      // Copying the list under the lock and calling listeners after leaving it lets onEvent add or
      // remove listeners without changing the list being iterated or holding the lock.
      if ((registered instanceof EventListener))
        singleListener = (EventListener)registered;
      else if ((registered instanceof List))
        listenersCopy = (LinkedList)((LinkedList)registered).clone();
    }
    if (singleListener != null)
      singleListener.onEvent(topic, message.arg1, message.arg2, message.arg3, message.obj);
    if (listenersCopy != null)
    {
      for (Object listener : listenersCopy)
        ((EventListener)listener).onEvent(topic, message.arg1, message.arg2, message.arg3, message.obj);
    }
    ServiceHolder.getInstance().onDownloadResult(startTime, System.currentTimeMillis(), topic, message.arg1);
    // The message returns to the pool here, so callers must not touch it after dispatch returns.
    this.pool.release(message);
  }
}
