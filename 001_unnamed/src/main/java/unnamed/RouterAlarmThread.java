/*
 * Runs MsgRouterEngine.handleSmartRouterAlarm on its own thread, started from refresh.
 */
package unnamed;

class RouterAlarmThread extends Thread {

    final MsgRouterEngine router;

    RouterAlarmThread(MsgRouterEngine router, String name) {
        super(name);
        this.router = router;
    }

    @Override
    public void run() {
        router.handleSmartRouterAlarm();
    }

}
