/*
 * Requests a batch of network SMS messages, encoded as a JCE struct of five ints. writeTo always
 * writes all five, cmd through neednum, at tags 0 to 4. readFrom reads the same tags, where cmd
 * and classid must be present and the other three are optional. A request and its decoded copy
 * compare equal through equals, which checks every field.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SMSRequest extends JceStruct {
    // 协议号
    public int cmd = 0;
    // 分类ID
    public int classid = 0;
    // 当前读取短信指针
    public int beginid = 0;
    // 网络短信数据版本
    public int vertime = 0;
    // 需要读取的短信数量
    public int neednum = 0;

    public String className() {
        return "BELNONOR.SMSRequest";
    }

    /**
     * Each setter receives the field's own initial 0, so every field of a new request is zero.
     */
    public SMSRequest() {
        this.setCmd(cmd);
        this.setClassid(classid);
        this.setBeginid(beginid);
        this.setVertime(vertime);
        this.setNeednum(neednum);
    }

    public SMSRequest(int cmd, int classid, int beginid, int vertime, int neednum) {
        this.setCmd(cmd);
        this.setClassid(classid);
        this.setBeginid(beginid);
        this.setVertime(vertime);
        this.setNeednum(neednum);
    }

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public int getBeginid() {
        return beginid;
    }

    public void setBeginid(int beginid) {
        this.beginid = beginid;
    }

    public int getVertime() {
        return vertime;
    }

    public void setVertime(int vertime) {
        this.vertime = vertime;
    }

    public int getNeednum() {
        return neednum;
    }

    public void setNeednum(int neednum) {
        this.neednum = neednum;
    }

    /**
     * Equal only when all five ints match; two requests that differ only in neednum, 10 versus 20,
     * are unequal.
     */
    public boolean equals(Object o) {
        SMSRequest t = (SMSRequest) o;
        return (JceUtil.equals(cmd, t.cmd)) && (JceUtil.equals(classid, t.classid))
                && (JceUtil.equals(beginid, t.beginid)) && (JceUtil.equals(vertime, t.vertime))
                && (JceUtil.equals(neednum, t.neednum));
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * The tag order here must stay aligned with readFrom, since renumbering one side breaks
     * decoding of data written by the other.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(cmd, 0);
        _os.write(classid, 1);
        _os.write(beginid, 2);
        _os.write(vertime, 3);
        _os.write(neednum, 4);
    }

    /**
     * Each current field value is passed as the default, so a missing optional tag leaves that
     * field as it was. For example, if only tags 0 and 1 were sent, beginid keeps its value.
     */
    public void readFrom(JceInputStream _is) {
        this.setCmd(_is.read(cmd, 0, true));
        this.setClassid(_is.read(classid, 1, true));
        this.setBeginid(_is.read(beginid, 2, false));
        this.setVertime(_is.read(vertime, 3, false));
        this.setNeednum(_is.read(neednum, 4, false));
    }

    /**
     * Appends the five ints under their names to the builder at indent level _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(cmd, "cmd");
        _ds.display(classid, "classid");
        _ds.display(beginid, "beginid");
        _ds.display(vertime, "vertime");
        _ds.display(neednum, "neednum");
    }

}
