/*
 * Task queued by DesktopCallService.setDirection. It stores the window side under
 * desktop_call_direction, which getDirection reads with a default of false.
 */
package unnamed;

class SetDirectionTask implements Runnable {

  SetDirectionTask(
    final DesktopCallService service, boolean direction) {
    this.direction = direction;
    this.owner = service;
  }

  final DesktopCallService owner;
  final boolean direction;

  @Override
  public void run() {
    owner.configStore.putBoolean("desktop_call_direction", direction);
  }
}
