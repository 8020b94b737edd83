/*
 * Implements the LocalHandlerStub callbacks mostly by posting EventCenter events, answering
 * contact queries from ContactEngine and handing a few calls to screen, refresh and remote-proxy
 * helpers. Each post looks the EventCenter up again through ServiceLocator. The privatemsgevent
 * topics posted here are handled by PrivateMsgEventListener once TmsBackStageModel has registered
 * it.
 */
package unnamed;

import com.tencent.qqphonebook.component.qqpimsecure.model.Contact;
import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

class PrivateMsgBridge extends LocalHandlerStub
{
    final PushServiceManager model;

    PrivateMsgBridge(PushServiceManager pushServiceManager)
    {
        super();
        model = pushServiceManager;
    }

    @Override
    public void reset()
    {
        ScreenDisplayManager.getInstance().dismissScreenWindow();
    }

    @Override
    public void setMuted(boolean muted)
    {
        ((EventCenter)ServiceLocator.getService("EventCenter")).post("globalevent_tms", 17, muted ? 1 : 0, 0, null);
    }

    @Override
    public void setVibrateEnabled(boolean vibrateEnabled)
    {
        ((EventCenter)ServiceLocator.getService("EventCenter")).post("globalevent_tms", 18, vibrateEnabled ? 1 : 0, 0, null);
    }

    @Override
    public List getContactsByGroup(int contactId)
    {
        // Before the contact cache has loaded, the caller gets a one-element list holding a blank
        // contact with id 0; once the cache is loaded, an unknown id gives null rather than an
        // empty list.
        List list;
        if(!ContactEngine.getInstance().isCacheLoaded())
        {
            // Contacts not loaded yet: answer with a single placeholder contact
            Contact contact = new Contact();
            contact.id = 0;
            list = new LinkedList();
            list.add(contact);
        } else
        {
            ContactItem contactitem = ContactEngine.getInstance().getContact(contactId);
            if(contactitem == null)
                list = null;
            else
                list = ContactConverter.toContactList(contactitem);
        }
        return list;
    }

    @Override
    public List findContacts(String keyword)
    {
        // Returns null when the search itself returns null. Otherwise every match is converted and
        // flattened into one list, skipping matches whose conversion gives null, so the result can
        // be empty.
        List list = ContactEngine.getInstance().search(keyword);
        List contacts = null;
        if(list != null)
        {
            contacts = new LinkedList();
            Iterator iterator = list.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                ContactItem contactitem = (ContactItem)iterator.next();
                List converted = ContactConverter.toContactList(contactitem);
                if(converted != null)
                    contacts.addAll(converted);
            } while(true);
        }
        return contacts;
    }

    /**
     * Wraps the id with Id.forChannel and posts it on the new-incoming topic, where
     * PrivateMsgEventListener removes that contact from the message hub.
     */
    @Override
    public void setCallStartTime(long id)
    {
        ((EventCenter)ServiceLocator.getService("EventCenter")).post("privatemsgevent_new_incoming", 0, 0, 0, Id.forChannel(id));
    }

    /**
     * PrivateMsgEventListener answers this change topic by resuming the message hub service.
     */
    @Override
    public void clearCache()
    {
        ((EventCenter)ServiceLocator.getService("EventCenter")).post("privatemsgevent_change", 0, 0, 0, null);
    }

    @Override
    public void stopMonitor()
    {
        ((EventCenter)ServiceLocator.getService("EventCenter")).post("globalevent_tms", 21, 0, 0, null);
    }

    @Override
    public void release()
    {
        ((EventCenter)ServiceLocator.getService("EventCenter")).post("globalevent_tms", 22, 0, 0, null);
    }

    @Override
    public boolean isActive()
    {
        // Returns the observer's stopped state, or false when AppBootstrap has no data observer
        // yet.
        AppDataObserver messagefinder = AppBootstrap.getDataObserver();
        boolean stopped;
        if(messagefinder != null)
            stopped = messagefinder.isMsgObserverStopped();
        else
            stopped = false;
        return stopped;
    }

    /**
     * The list travels as the event payload and i as the first integer argument.
     */
    @Override
    public void saveMessages(List list, int i)
    {
        ((EventCenter)ServiceLocator.getService("EventCenter")).post("msg_conv_evt_topic_caller", 105, i, 0, list);
    }

    @Override
    public void recordCallStats(long msgId, int type, int status, int idKind)
    {
        // Packs the status change into one object so it travels as the event payload; the arguments
        // are (message id, new type, new status, id kind), 1 for an SMS of the system store, which
        // applyMsgUpdate finds by its item id.
        ConvMatcher convitem = new ConvMatcher();
        convitem.msgType = idKind;
        convitem.type = type;
        convitem.status = status;
        convitem.itemId = msgId;
        ((EventCenter)ServiceLocator.getService("EventCenter")).post("msg_conv_evt_topic_caller", 106, 0, 0, convitem);
        Logger.d("Status", new Object[] {
            "onStatusChange msgId:", Long.valueOf(msgId), " msgtype:", Integer.valueOf(type), " status:", Integer.valueOf(status)
        });
    }

    @Override
    public void unregister()
    {
        AppRefresher.refreshMessages();
    }

    /**
     * The long id is cast to int to fill the first integer argument of the event.
     */
    @Override
    public void recordCallEnd(long l, int i)
    {
        ((EventCenter)ServiceLocator.getService("EventCenter")).post("globalevent_msg_data_change", 28, (int)l, i, null);
    }

    @Override
    public void setQuietHours(int i, int j, int k)
    {
        // The values are dropped when the remote proxy is not set.
        RemoteServiceProxy remoteserviceproxy = AppBootstrap.remoteProxy;
        if(remoteserviceproxy != null)
            remoteserviceproxy.onLocalEvent(i, j, k);
    }
}
