/*
 * Waits ten seconds, then runs the owner's auto sync; an interrupt only ends the wait early, and
 * the sync still runs.
 */
package unnamed;

class AutoSyncThread extends Thread
{
    final ContactAutoSync owner;
    
    AutoSyncThread(ContactAutoSync owner, String name)
    {
        super(name);
        this.owner = owner;
    }
    
    @Override
    public void run()
    {
        try {
            Thread.sleep(10000L);
        } catch (InterruptedException e) {
            Logger.debug("gyz", e);
        }
        
        owner.runAutoSync();
    }
}
