/*
 * Lazily creates one shared MessageLoop named db_thread on the first getDbThread call and returns
 * that same instance afterwards.
 */
package unnamed;

public class DbThreadHolder
{

	public DbThreadHolder()
    {
    }

    public static ChangeListener getDbThread()
    {
    	if(dbThread == null)
    	{
	    	synchronized(DbThreadHolder.class)
	    	{
		    	// Checked again under the class lock so two threads racing past the first check
		    	// build only one loop.
		    	if(dbThread == null)
		    	{
			    	dbThread = new MessageLoop("db_thread", new WorkerLoop());
		    	}
	    	}
    	}
        return dbThread;
    }

    private static ChangeListener dbThread;
}
