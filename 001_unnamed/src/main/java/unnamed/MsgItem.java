/*
 * Message data used by callers, built from a protocol MsgInfo by fromMsgInfo. The factory copies
 * group id, message id, send time and expiry length, and builds the sender through
 * QxinId.fromMsgInfo. It does not set body; that comes only through setBody. A color is attached
 * only when the attribute map holds bytes under key 1 and ProtocolMessages.parseColorAttr decodes
 * them.
 */
package unnamed;

import QXIN.ColorAttr;
import QXIN.MsgInfo;

import java.util.HashMap;

public class MsgItem {
    private QxinId sender;
    private long msgId;
    private long groupId;
    private String body;
    private long sendTime;
    private int expireTimeLen;
    private ColorInfo color;

    /**
     * nullToEmpty keeps a missing body from printing as the word null.
     */
    public String toString() {
        return "msgId: " + msgId + ", body: " + StringUtils.nullToEmpty(body);
    }

    public QxinId getSender() {
        return sender;
    }

    public void setSender(QxinId sender) {
        this.sender = sender;
    }

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public MsgItem() {
        super();
    }

    public static MsgItem fromMsgInfo(MsgInfo data) {
        MsgItem ret = new MsgItem();
        ret.groupId = data.groupId;
        ret.msgId = data.msgId;
        ret.sendTime = data.sendTime;
        ret.sender = QxinId.fromMsgInfo(data);
        ret.expireTimeLen = data.expireTimeLen;
        // The map is cast to HashMap and read with the Integer key 1. A missing entry or a failed
        // parse leaves color null.
        if (data.attrs != null) {
            byte[] colorData = (byte[]) ((HashMap) data.attrs).get(1);
            if (colorData != null) {
                ColorAttr colorAttr = ProtocolMessages.parseColorAttr(colorData);
                if(colorAttr != null){
                    ret.setColor(new ColorInfo(colorAttr.rgb));
                }
            }
        }

        return ret;

    }

    public int getExpireTimeLen() {
        return expireTimeLen;
    }

    public void setExpireTimeLen(int expireTimeLen) {
        this.expireTimeLen = expireTimeLen;
    }

    public ColorInfo getColor() {
        return color;
    }

    public void setColor(ColorInfo color) {
        this.color = color;
    }
}
