/*
 * Contract for reacting to a thread change, either at once or after a delay in long units.
 */
package unnamed;

public interface ChangeListener {
  public abstract void onChanged(ThreadListener mThreadCountListener);

  public abstract void onChangedDelayed(ThreadListener mThreadCountListener, long l);
}
