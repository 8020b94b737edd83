package unnamed;

/**
 * One row of the systemmsg table: _id, address, msg_type, status, data (the time, in seconds) and
 * msg_content (SystemMsgDao).
 */
public class ConversationInfo {
    protected int id;
    protected String address;
    protected int msgType;
    protected int status;
    protected long data;
    protected String msgContent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getData() {
        return data;
    }

    public void setData(long data) {
        this.data = data;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
