/*
 * Reacts to the private contact cache reload event by rebuilding PrivateContactCache. When no
 * reload is in progress, it also sets the remote binder's mode to 2. PrivateMsgRemoteBridge
 * registers it for two topics, but only the reload topic triggers any work.
 */
package unnamed;

import android.os.RemoteException;

class PrivateCacheReloadListener implements EventListener {

    //持有PrivateMsgRemoteBridge的引用
    final PrivateMsgRemoteBridge owner;

    PrivateCacheReloadListener(PrivateMsgRemoteBridge privatemsgremotebridge) {
        owner = privatemsgremotebridge;
    }

    /**
     * 事件触发时回调的方法
     */
    @Override
    public void onEvent(String topic, int i, int j, int k, Object obj) {
        //topic为私密号码缓存重建事件
        if ("privatemsgevent_contact_cache_reload".equals(topic)) {
            //1.重新建立缓存
            PrivateContactCache.getInstance().rebuild();
            //2.如果reloading==false，说明当前没有在导入私密号码
            if (!PrivateContactCache.reloading) {
                //获取远程代理对象
                IRemoteBinder iremotebinder = AppRuntime
                        .getRemoteManager().getService();
                //如果远程代理对象不空，设置模式为2
                if (iremotebinder != null) {
                    // The mode change is held back while PrivateContactCache.reloading is true,
                    // and happens on the event that finishReload posts. A RemoteException is only
                    // printed, after the rebuild has already happened.
                    try {
                        iremotebinder.setMode(2);
                    } catch (RemoteException remoteexception) {
                        remoteexception.printStackTrace();
                    }
                }
            }
        }
    }
}
