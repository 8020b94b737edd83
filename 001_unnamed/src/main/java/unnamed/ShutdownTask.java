/*
 * Runnable that reloads the engine's contact cache, then posts event 10 through the shared
 * EventPoster.
 */
package unnamed;

class ShutdownTask implements Runnable {
    final ContactEngine engine;

    ShutdownTask(ContactEngine engine) {
        this.engine = engine;
    }

    public void run() {
        this.engine.reloadContactCache();
        EventPoster poster = EventPoster.getInstance();
        poster.post(10, 0, null);
    }
}
