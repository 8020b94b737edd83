/*
 * Carries the reply to a sent message in JCE form: a long message id under required tag 0 and a
 * short-link string under optional tag 1. writeTo leaves tag 1 out when shortUrl is null, and
 * readFrom accepts its absence. equals, clone and display cover both fields.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCSendMsgRet extends JceStruct implements Cloneable {

    public String className() {
        return "QXIN.SCSendMsgRet";
    }

    public String fullClassName() {
        return "QXIN.SCSendMsgRet";
    }

    /**
     * Setters get the initializer values, so msgId is 0 and shortUrl is the empty string.
     */
    public SCSendMsgRet() {
        this.setMsgId(msgId);
        this.setShortUrl(shortUrl);
    }

    public SCSendMsgRet(long msgId, String shortUrl) {
        this.setMsgId(msgId);
        this.setShortUrl(shortUrl);
    }


    /**
     * 消息ID
     */
    public long msgId = 0L;

    public long getMsgId() {
        return msgId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;

    }

    /**
     * 短连接
     */
    public String shortUrl = "";

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;

    }

    /**
     * Compares msgId and shortUrl through JceUtil; a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SCSendMsgRet t = (SCSendMsgRet) o;
        return (JceUtil.equals(this.msgId, t.msgId))
                && (JceUtil.equals(this.shortUrl, t.shortUrl));
    }

    /**
     * Prints a stack trace from a locally thrown exception and returns 0 for every instance.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Object.clone copies the long and shares the String reference.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.msgId, 0);
        // Skipping null keeps tag 1 absent, which readFrom treats as optional.
        if (null != this.shortUrl) {
            _os.write(this.shortUrl, 1);
        }
    }


    public void readFrom(JceInputStream _is) {

        // The current msgId is passed so that the stream uses its long read for tag 0.
        this.setMsgId(_is.read(this.msgId, 0, true));

        // The read is optional, so a reply without tag 1 still decodes.
        this.setShortUrl(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.msgId, "msgId");
        _ds.display(this.shortUrl, "shortUrl");
    }

}
