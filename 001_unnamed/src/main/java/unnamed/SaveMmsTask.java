/*
 * Saves the controller's MMS draft for the recipients. The first run saves the draft and stores
 * the result in savedMms, and later runs update that saved message. The conversation id resolved
 * from the recipients is then passed to notifyIdChanged.
 */
package unnamed;

import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.pdu.SendReq;
import com.tencent.qqphonebook.ui.msg.IdModel;

import java.util.List;

class SaveMmsTask implements Runnable {

    final MessageSendController controller;

    final List recipients;

    final PduPersister persister;

    final SendReq request;

    SaveMmsTask(MessageSendController messagesendcontroller, List list, PduPersister pduperstister, SendReq sendreq) {
        controller = messagesendcontroller;
        recipients = list;
        persister = pduperstister;
        request = sendreq;
    }

    public void run() {
        // The id is looked up before saving, and it is what notifyIdChanged receives at the end.
        IdModel.Id id = controller.conversation.findConvByNames(recipients);
        if (controller.savedMms == null) {
            controller.savedMms = MessageSendController.saveMms(controller.context, -1, persister, request, controller.mmsModel);
        } else {
            MessageSendController.updateMms(controller.context, -1, controller.savedMms, persister, controller.mmsModel, request);
        }
        controller.notifyIdChanged(id);
    }
}
