/*
 * Bundles an IdInfo, a password and an Integer-to-String map into a JCE struct with tags 0 to 2.
 * writeTo skips a null password or map, and readFrom requires only tag 0. Static templates,
 * created once and shared by all instances, tell the stream the IdInfo and map types to decode.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class CSModMidInfo extends JceStruct
{
    public IdInfo myId = null;
    public String password = "";
    public Map<Integer, String> infos = null;

    static IdInfo cachedMyId;
    static Map<Integer, String> cachedInfos;

    public String className()
    {
        return "QXIN.CSModMidInfo";
    }

    public CSModMidInfo() {
        setMyId(this.myId);
        setPassword(this.password);
        setInfos(this.infos);
    }

    public CSModMidInfo(IdInfo myId, String password, Map<Integer, String> infos) {
        setMyId(myId);
        setPassword(password);
        setInfos(infos);
    }

    public IdInfo getMyId()
    {
        return this.myId;
    }

    public void setMyId(IdInfo myId)
    {
        this.myId = myId;
    }

    public String getPassword()
    {
        return this.password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public Map<Integer, String> getInfos()
    {
        return this.infos;
    }

    public void setInfos(Map<Integer, String> infos)
    {
        this.infos = infos;
    }

    /**
     * Compares the three fields with JceUtil.equals. There is no null check, so a null argument
     * throws NullPointerException when t.myId is read, and another class throws
     * ClassCastException.
     */
    public boolean equals(Object o) {
        CSModMidInfo t = (CSModMidInfo)o;
        return (JceUtil.equals(this.myId, t.myId)) && (JceUtil.equals(this.password, t.password)) && (JceUtil.equals(this.infos, t.infos));
    }

    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * myId is written unconditionally at tag 0, which readFrom reads as required.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.myId, 0);
        if (this.password != null)
            _os.write(this.password, 1);
        if (this.infos != null)
            _os.write(this.infos, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cachedMyId) {
            cachedMyId = new IdInfo();
        }
        setMyId((IdInfo)_is.read(cachedMyId, 0, true));
        // Unlike the numeric reads in sibling structs, no fallback value is passed; password takes
        // whatever readString returns for tag 1.
        setPassword(_is.readString(1, false));
        // The single entry, 0 mapped to an empty string, gives the stream the key and value types
        // for the map at tag 2.
        if (null == cachedInfos) {
            cachedInfos = new HashMap<>();

            Integer defaultKey = Integer.valueOf(0); String defaultValue = ""; cachedInfos.put(defaultKey, defaultValue);
        }
        setInfos((Map)_is.read(cachedInfos, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.myId, "myId");
        _ds.display(this.password, "password");
        _ds.display(this.infos, "infos");
    }
}
