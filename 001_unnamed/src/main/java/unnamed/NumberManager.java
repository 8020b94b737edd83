/*
 * The contract for a store of phone numbers drawn from NumberSource origins. It covers per-source
 * counts and availability, text lookup, adding numbers, indexed CallLogSource access, listener and
 * callback registration with an optional enabled flag, and the calls reset, refresh, clear and
 * release.
 */
package unnamed;

import java.util.List;

public abstract interface NumberManager {
  public abstract int getNumberCount(NumberSource numberSource);

  public abstract List findNumbers(String text, boolean enabled);

  public abstract CallLogSource getSource(int index);

  public abstract void addNumber(String number, int type, NumberSource numberSource);

  public abstract void addListener(ContactListener contactListener);

  public abstract void addListener(ContactListener contactListener, boolean enabled);

  public abstract void addCallback(CallStateCallback callStateCallback);

  public abstract void addCallback(CallStateCallback callStateCallback, boolean enabled);

  public abstract boolean isAvailable(int index, NumberSource numberSource);

  public abstract boolean contains(String number);

  public abstract void reset();

  public abstract CallLogSource getCurrent();

  public abstract void refresh();

  public abstract int getTotal();

  public abstract void release();

  public abstract void clear();
}
