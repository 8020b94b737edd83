/*
 * Reacts to dormancy ending or a failed hello by logging out, turning off light login and then
 * starting a new login check.
 */
package unnamed;

class DormancyEndHandler implements DormancyListener {
    final ConnectionManager manager;

    DormancyEndHandler(ConnectionManager manager) {
        this.manager = manager;
    }

    //休眠结束或hello失败后登出，并重新连接tcp
    @Override
    public void onDormancyEnd(final boolean dormancyEnd) {
        Logger.e(ConnectionManager.TAG, "handleCheck()", "dormancyEnd", dormancyEnd);
        // Uses 10 and 11, the codes that ReconnectReason labels as dormancy end and hello failure.
        int loginType = dormancyEnd ? 10 : 11;
        manager.logout();
        manager.setUseLightLogin(false);
        manager.checkLoginThread(loginType, false);
    }
}
