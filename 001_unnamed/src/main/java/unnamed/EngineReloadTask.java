/*
 * Executor task that asks the CompositeStore instance to notifyDataChange; the stored engine is
 * not called.
 */
package unnamed;

class EngineReloadTask implements Runnable{

	final CallLogEngine engine;

	EngineReloadTask(CallLogEngine engine)
    {
      this.engine = engine;
    }
  
	@Override
	public void run() {
		CompositeStore.getInstance().notifyDataChange();
	}

}
