/*
 * Worker thread that runs the loop's idler, then marks the loop stopped.
 */
package unnamed;

class LoopThread extends Thread
{
  final EventLoop owner;

  LoopThread(EventLoop owner, String name)
  {
    super(name);
    this.owner = owner;
  }

  @Override
  public void run()
  {
    this.owner.idler.runLoop(this.owner);
    this.owner.running = false;
  }
}
