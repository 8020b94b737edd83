/*
 * Supplies default ThreadListener behaviour: the title is the runtime class name, the message
 * count is zero, and dirty state mirrors a selected flag that markSelected sets and nothing in
 * this class clears.
 */
package unnamed;

public abstract class BaseItem implements ThreadListener {
  private long id;
  private boolean selected;
  private WeakCallbackHolder helper;

  @Override
  public String getTitle() {
    return this.getClass().getName();
  }

  @Override
  public int getMsgCount() {
    return 0;
  }

  @Override
  public final long getThreadId() {
    return id;
  }

  @Override
  public final void setThreadId(long id) {
    this.id = id;
  }

  public void markSelected() {
    this.selected = true;
  }

  @Override
  public boolean isDirty() {
    return this.selected;
  }

  public final WeakCallbackHolder getHelper() {
    // Created on first use and reused on every later call.
    if (this.helper == null) {
      this.helper = new WeakCallbackHolder(this);
    }
    return this.helper;
  }
}
