/*
 * Extends TitledRunnable with a settable thread id, a dirty flag and a message count.
 */
package unnamed;

public interface ThreadListener extends TitledRunnable {
   long getThreadId();
   boolean isDirty();
   void setThreadId(long threadId);
   int getMsgCount();
}
