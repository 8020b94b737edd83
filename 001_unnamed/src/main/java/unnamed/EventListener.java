/*
 * Callback that EventCenter invokes with a topic, three ints and an object.
 */
package unnamed;

public abstract interface EventListener
{
  public abstract void onEvent(String topic, int arg1, int arg2, int arg3, Object obj);
}
