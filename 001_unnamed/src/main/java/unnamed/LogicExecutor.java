/*
 * Lazily creates one shared MessageLoop named "logic_thread" under a class lock and returns it as
 * a ChangeListener.
 */
package unnamed;

public class LogicExecutor {
	private static ChangeListener executor;

	public static ChangeListener getExecutor() {
		if (executor == null) {
			synchronized (LogicExecutor.class) {
				if (executor == null) {
					executor = new MessageLoop("logic_thread", new WorkerLoop());
				}
			}
		}
		return executor;
	}
}
