/*
 * Serializes a reply holding a return code and an optional IdInfo over the JCE tagged stream.
 * writeTo emits retcode at tag 0, and emits myId at tag 1 only when it is non-null. readFrom
 * matches this by treating tag 1 as optional while tag 0 stays required. A static IdInfo created
 * on the first read serves as the decoder's type sample for tag 1.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SCAddMidInfoRet extends JceStruct {

    public int retcode = 0;
    public IdInfo myId = null;

    public SCAddMidInfoRet() {
        this.setRetcode(retcode);
        this.setMyId(myId);
    }

    public SCAddMidInfoRet(int retcode, IdInfo myId) {
        this.setRetcode(retcode);
        this.setMyId(myId);
    }

    public String className() {
        return "QXIN.SCAddMidInfoRet";
    }

    public int getRetcode() {
        return retcode;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public IdInfo getMyId() {
        return this.myId;
    }

    public void setMyId(IdInfo myId) {
        this.myId = myId;
    }

    @Override
    public boolean equals(Object o) {
        SCAddMidInfoRet t = (SCAddMidInfoRet) o;
        return (JceUtil.equals(this.retcode, t.retcode))
                && (JceUtil.equals(this.myId, t.myId));
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.retcode, 0);
        // A null myId leaves tag 1 out of the stream, which the optional read in readFrom accepts.
        if (null != this.myId) {
            _os.write(this.myId, 1);
        }
    }

    static IdInfo cache_myId;

    @Override
    public void readFrom(JceInputStream _is) {
        this.setRetcode(_is.read(this.retcode, 0, true));
        if (cache_myId == null) {
            cache_myId = new IdInfo();
        }
        // The false flag lets a stream that lacks tag 1 decode without being rejected.
        this.setMyId((IdInfo) _is.read(SCAddMidInfoRet.cache_myId, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.retcode, "retcode");
        _ds.display(this.myId, "myId");
    }
}
