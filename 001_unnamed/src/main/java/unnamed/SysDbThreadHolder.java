package unnamed;

public class SysDbThreadHolder{

	/**
	 * Shared by every MessageStorageFacade of type 0, so all "sys" tasks run one after another on one
	 * loop.
	 */
	private static ChangeListener dbThread;

	/**
	 * Lazy double-checked creation of the single "sys_db_thread" loop.
	 */
	public static ChangeListener getDbThread(){
		if (dbThread == null) {
			synchronized (SysDbThreadHolder.class) {
				if (dbThread == null) {
					dbThread = new MessageLoop("sys_db_thread", new WorkerLoop());
				}
			}
		}
		return dbThread;
	}

}
