package unnamed;

/**
 * Runs the engine's unread count load on the executor thread.
 */
class CallStateTask2 implements Runnable{
	final CallLogEngine engine;

	CallStateTask2(CallLogEngine engine)
    {
      this.engine = engine;
    }
  
	@Override
	public void run() {
		engine.loadCallState();
	}

}
