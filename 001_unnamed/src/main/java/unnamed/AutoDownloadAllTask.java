/*
 * Gathers all pending attachments from the AttachmentManager singleton and looks up their messages
 * in the owner's message store. It then submits one batch download covering every message with a
 * positive attachment id. Six lists are built in step, one entry per accepted message at the same
 * index, and are handed to batchDownload together with a PicReceiver bound to the owner.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class AutoDownloadAllTask implements Runnable {
    final MicroMsgEngine owner;

    AutoDownloadAllTask(MicroMsgEngine owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void run() {
        //自动批量下载实现
        ArrayList<Long> attaIDList = new ArrayList<>();
        // The lists stay index-aligned because every accepted message appends exactly one element
        // to each, so index i in all six describes the same attachment.
        ArrayList<Integer> attaTypeList = new ArrayList<>();
        ArrayList<Long> phoneIDList = new ArrayList<>();
        ArrayList<Long> msgIDList = new ArrayList<>();
        ArrayList<Short> quiteList = new ArrayList<>();
        ArrayList<Long> groupIDList = new ArrayList<>();

        PicReceiver picReceiver = new PicReceiver(owner);

        //根据msgID获取消息对象
        ArrayList attachmentList = AttachmentManager.getInstance().getAllAttachments();
        if (attachmentList != null) {
            List<MessageItem> messageList = owner.msgStore.queryMessages(attachmentList);
            if (messageList != null) {
                for (MessageItem message : messageList) {
                    if (message != null) {
                        long attaID = ConvertUtil.parseLong(message.getAttachmentId());
                        long phoneID = PhoneFormatter.parseContactId(message.getAddress());

                        // A parsed attachment id of zero or less is skipped, so such a message
                        // gets no entry in any list.
                        if (attaID > 0) {
                            attaIDList.add(attaID);
                            attaTypeList.add(960);
                            phoneIDList.add(phoneID);
                            msgIDList.add(message.getUniqueId().getIdAsLong());
                            groupIDList.add(((QxinMessage) message).getGrpId());
                            quiteList.add(((short) 3));

                            Logger.d("handleAttachmentAutoDownloadAll", "ATTID: ", attaID);
                        }
                    }
                }

                // Still called when no message qualified, in which case all six lists are empty.
                AttachmentManager.getInstance().batchDownload(attaIDList, attaTypeList, phoneIDList, msgIDList, quiteList, groupIDList, picReceiver, 1);
            }
        }
    }
}
