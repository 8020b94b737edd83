/*
 * Background reload for CallLogLoader that runs while holding the loader's lock.
 */
package unnamed;

class LoaderTask implements Runnable{
    final CallLogLoader loader;
    LoaderTask(CallLogLoader loader)
    {
      this.loader = loader;
    }
  
    // Reloads until no further change was signalled while loading.
    @Override
    public void run() {
      synchronized (this.loader.lock) {
        this.loader.loading = true;
        do {
          this.loader.dirty = false;
          this.loader.callLogs = this.loader.engine.getAllCallLogs();
          // Removing pending 35 messages first keeps repeated passes from piling them up.
          this.loader.handler.removeMessages(35);
          this.loader.handler.sendEmptyMessage(35);
        }
        while (this.loader.dirty);
        this.loader.loading = false;
      }
    }
  }
