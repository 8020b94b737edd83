/*
 * Runnable that hands the engine's current contacts map to a new ContactCachePersister for saving.
 */
package unnamed;

class CachePersistTask implements Runnable {
    final ContactEngine engine;

    CachePersistTask(ContactEngine engine) {
        this.engine = engine;
    }

    public void run() {
        ContactCachePersister persister = new ContactCachePersister(AppContext.context);
        persister.save(this.engine.contacts);
    }
}
