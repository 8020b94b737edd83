/*
 * Reacts to the two private-message topics that TmsBackStageModel registers it for, passing each
 * on to PushService.messageHub. A new-incoming event removes the contact named by the payload, and
 * a change event resumes the service. All events are ignored while messageHub is null.
 */
package unnamed;

import com.tencent.qqphonebook.component.remote.PushService;
import com.tencent.qqphonebook.ui.msg.IdModel.Id;

class PrivateMsgEventListener
    implements EventListener
{

    final TmsBackStageModel model;

    PrivateMsgEventListener(TmsBackStageModel backStageModel)
    {
        model = backStageModel;
    }

    @Override
    public void onEvent(String topic, int i, int j, int k, Object payload)
    {
        if(PushService.messageHub != null)
            if("privatemsgevent_new_incoming".equals(topic))
            {
                // The payload must be an Id, as posted by setCallStartTime.
                Id messageId = (Id)payload;
                PushService.messageHub.removeContact(messageId);
            } else
            if("privatemsgevent_change".equals(topic))
                PushService.messageHub.resumeService();
    }
}
