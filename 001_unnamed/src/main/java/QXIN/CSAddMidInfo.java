/*
 * JCE-serialisable message carrying an IdInfo, a map from integer keys to strings and a password
 * string. writeTo puts them under tags 0 to 2, skipping the password when it is null, and readFrom
 * reads tags 0 and 1 as required and tag 2 as optional, matching that rule.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class CSAddMidInfo extends JceStruct {
    /**
     * Lazily built prototypes shared by all instances; readFrom passes them so the reader knows
     * which types to decode.
     */
    static Map<Integer, String> cache_infos;
    static IdInfo cache_myId;
    public IdInfo myId = null;
    public Map<Integer, String> infos = null;
    public String password = "";

    public String className() {
        return "QXIN.CSAddMidInfo";
    }

    /**
     * The setters store the values the field initialisers have already set, leaving both
     * references null.
     */
    public CSAddMidInfo() {
        setMyId(this.myId);
        setInfos(this.infos);
        setPassword(this.password);
    }

    public CSAddMidInfo(IdInfo myId, Map<Integer, String> infos, String password) {
        setMyId(myId);
        setInfos(infos);
        setPassword(password);
    }

    public IdInfo getMyId() {
        return this.myId;
    }

    public void setMyId(IdInfo myId) {
        this.myId = myId;
    }

    public Map<Integer, String> getInfos() {
        return this.infos;
    }

    public void setInfos(Map<Integer, String> infos) {
        this.infos = infos;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean equals(Object o) {
        CSAddMidInfo t = (CSAddMidInfo) o;
        return JceUtil.equals(this.myId, t.myId) && JceUtil.equals(this.infos, t.infos) && JceUtil.equals(this.password, t.password);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.myId, 0);
        _os.write(this.infos, 1);
        // A null password omits tag 2 entirely, which is why readFrom reads that tag with required
        // set to false.
        if (this.password != null) {
            _os.write(this.password, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_myId == null) {
            cache_myId = new IdInfo();
        }
        setMyId((IdInfo) _is.read(cache_myId, 0, true));
        if (cache_infos == null) {
            // The single sample entry gives the reader the key type Integer and value type String
            // for the map under tag 1.
            cache_infos = new HashMap<>();
            cache_infos.put(0, "");
        }
        setInfos((Map) _is.read(cache_infos, 1, true));
        setPassword(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.myId, "myId");
        _ds.display(this.infos, "infos");
        _ds.display(this.password, "password");
    }
}
