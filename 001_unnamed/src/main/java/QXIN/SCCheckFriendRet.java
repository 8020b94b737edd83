/*
 * Encodes and decodes a reply that pairs a return code and the caller's IdInfo with a map from
 * Long keys to Integer values, at JCE tags 0, 1 and 2. All three fields are written without checks
 * and are required on read. readFrom lazily builds two static samples, an IdInfo and a one-entry
 * map, that are shared by every instance. The samples tell the decoder what types to produce.
 * display prints the three fields for debugging.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class SCCheckFriendRet extends JceStruct {

    public int retcode = 0;
    public IdInfo myId = null;
    /**
     * The field is declared as the Map interface, so readFrom can store whatever Map
     * implementation the decoder returns for tag 2.
     */
    public Map<Long, Integer> friResult = null;

    public SCCheckFriendRet() {
        this.setRetcode(retcode);
        this.setMyId(myId);
        this.setFriResult(friResult);
    }

    public SCCheckFriendRet(int retcode, IdInfo myId,
            Map<Long, Integer> friResult) {
        this.setRetcode(retcode);
        this.setMyId(myId);
        this.setFriResult(friResult);
    }

    public String className() {
        return "QXIN.SCCheckFriendRet";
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

    public Map<Long, Integer> getFriResult() {
        return this.friResult;
    }

    public void setFriResult(Map<Long, Integer> friResult) {
        this.friResult = friResult;
    }

    @Override
    public boolean equals(Object o) {
        SCCheckFriendRet t = (SCCheckFriendRet) o;
        return (JceUtil.equals(this.retcode, t.retcode))
                && (JceUtil.equals(this.myId, t.myId))
                && (JceUtil.equals(this.friResult, t.friResult));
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
        _os.write(this.myId, 1);
        _os.write(this.friResult, 2);
    }

    static IdInfo cache_myId;
    static Map<Long, Integer> cache_friResult;

    @Override
    public void readFrom(JceInputStream _is) {
        this.setRetcode(_is.read(this.retcode, 0, true));
        if (cache_myId == null) {
            cache_myId = new IdInfo();
        }
        this.setMyId((IdInfo) _is.read(SCCheckFriendRet.cache_myId, 1, true));
        if (cache_friResult == null) {
            // the sample entry tells the reader the map's key and value types
            cache_friResult = new HashMap<Long, Integer>();
            // The (long) cast is needed because an int literal cannot box straight to Long, and
            // the sample key must be a Long for the Map<Long, Integer> type. The sample entry maps
            // key 0 to value 0.
            Long defaultKey = (long) 0;
            Integer defaultValue = 0;
            cache_friResult.put(defaultKey, defaultValue);
        }
        // The cast restores the generic map type, because read returns the general type of the
        // sample it was given.
        this.setFriResult((Map<Long, Integer>) _is.read(
                SCCheckFriendRet.cache_friResult, 2, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.retcode, "retcode");
        _ds.display(this.myId, "myId");
        _ds.display(this.friResult, "friResult");
    }
}
