/*
 * Task queued by DesktopCallService.setViewY. It stores the window's Y position, which getViewY
 * reads with a default of -1.
 */
package unnamed;

class SetViewYTask implements Runnable {

  SetViewYTask(
    final DesktopCallService service, int y) {
    this.y = y;
    this.owner = service;
  }

  final DesktopCallService owner;
  final int y;

  @Override
  public void run() {
    owner.configStore.putInt("desktop_call_view_y", y);
  }
}
