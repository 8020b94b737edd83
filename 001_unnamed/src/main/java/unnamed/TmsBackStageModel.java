/*
 * Starts and stops two optional plugins found through ServiceLocator: the TMS plugin and the
 * private-message plugin, whose events go to a PrivateMsgEventListener. Their running state lives
 * in static flags shared by all instances, while the listener belongs to the instance that
 * registered it. Every method is synchronized and returns early when its flag already shows the
 * wanted state.
 */
package unnamed;

public class TmsBackStageModel
{

    public TmsBackStageModel()
    {
        tag = "TmsBackStageModel";
        eventNames = (new String[] {
            "privatemsgevent_new_incoming", "privatemsgevent_change"
        });
    }

    public synchronized void start()
    {
        Logger.i("TmsBackStageModel", new Object[] {
            "try start tms ..."
        });
        // started becomes true only when both the plugin entry and the TMS manager service exist
        // and start has been called on the manager; otherwise a later call tries again.
        if(!started)
        {
            PluginRegistry plugmanager = (PluginRegistry)ServiceLocator.getService("PluginManager");
            if(plugmanager != null && plugmanager.getPlugin("com.tencent.qqphonebook.plugin.tms") != null)
            {
                TmsManager tmsmanager = (TmsManager)ServiceLocator.getService("com.tencent.qqphonebook.plugin.tms");
                if(tmsmanager != null)
                {
                    tmsmanager.start();
                    started = true;
                    Logger.i("TmsBackStageModel", new Object[] {
                        "TMS started !!"
                    });
                }
            }
        }
    }

    public synchronized void stop()
    {
        Logger.i("TmsBackStageModel", new Object[] {
            "try stop tms ..."
        });
        // The plugin is unloaded and started is cleared even when the manager service is missing.
        if(started)
        {
            TmsManager tmsmanager = (TmsManager)ServiceLocator.getService("com.tencent.qqphonebook.plugin.tms");
            if(tmsmanager != null)
            {
                tmsmanager.stop();
                Logger.i("TmsBackStageModel", new Object[] {
                    "TMS stopped !!"
                });
            }
            PluginRegistry plugmanager = (PluginRegistry)ServiceLocator.getService("PluginManager");
            if(plugmanager != null)
                plugmanager.unloadPlugin("com.tencent.qqphonebook.plugin.tms");
            started = false;
        }
    }

    public synchronized void startPrivateMsg()
    {
        if(!privateMsgStarted)
        {
            // When the PluginManager service is missing, nothing changes; when the plugin is
            // missing, the flag stays false. On success the listener is subscribed to both event
            // names, and the manager, if found, is refreshed.
            PluginRegistry plugmanager = (PluginRegistry)ServiceLocator.getService("PluginManager");
            if(plugmanager != null)
                if(plugmanager.getPlugin("com.tencent.qqphonebook.plugin.privatemsg") != null)
                {
                    privateMsgStarted = true;
                    listener = new PrivateMsgEventListener(this);
                    ((EventCenter)ServiceLocator.getService("EventCenter")).addListener(listener, eventNames);
                    PrivateMsgManager privatemsgmanager = (PrivateMsgManager)ServiceLocator.getService("com.tencent.qqphonebook.plugin.privatemsg");
                    if(privatemsgmanager != null)
                        privatemsgmanager.refresh();
                } else
                {
                    privateMsgStarted = false;
                }
        }
    }

    public synchronized void stopPrivateMsg()
    {
        if(privateMsgStarted)
        {
            PluginRegistry plugmanager = (PluginRegistry)ServiceLocator.getService("PluginManager");
            // Without a PluginManager service the flag stays true and the listener remains
            // subscribed.
            if(plugmanager != null)
            {
                plugmanager.unloadPlugin("com.tencent.qqphonebook.plugin.privatemsg");
                privateMsgStarted = false;
                ((EventCenter)ServiceLocator.getService("EventCenter")).removeListener(eventNames, listener);
                listener = null;
            }
        }
    }

    private final String tag;
    /**
     * These are the topics the listener subscribes to; they match the topics posted by
     * PrivateMsgBridge's setCallStartTime and clearCache.
     */
    private final String eventNames[];
    private PrivateMsgEventListener listener;
    public static boolean started = false;
    public static boolean privateMsgStarted = false;

}
