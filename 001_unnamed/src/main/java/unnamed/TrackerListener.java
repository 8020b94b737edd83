/*
 * Callbacks told when a component context is attached and detached.
 */
package unnamed;

public abstract interface TrackerListener
{
  public abstract void onAttached(ComponentContext componentContext);
  
  public abstract void onDetached(ComponentContext componentContext);
}
