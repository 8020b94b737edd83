/*
 * Executor task that runs CallLogEngine.loadCallState on a worker thread.
 */
package unnamed;

class CallStateLoadTask implements Runnable{
	final CallLogEngine engine;

	CallStateLoadTask(CallLogEngine engine)
    {
      this.engine = engine;
    }
  
	@Override
	public void run() {
		engine.loadCallState();
	}

}
