/*
 * JCE-serialisable message holding one IdInfo and a list of IdInfo. writeTo emits them under tags
 * 0 and 1, readFrom reads both tags back as required, and display prints them in the same order.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CSAddFriends extends JceStruct {
    /**
     * Shared prototypes for readFrom, built once and reused by every instance: the list's single
     * element tells the reader which element type to decode.
     */
    static ArrayList<IdInfo> cache_friIdList;
    static IdInfo cache_myId;
    public IdInfo myId = null;
    public ArrayList<IdInfo> friIdList = null;

    public String className() {
        return "QXIN.CSAddFriends";
    }

    /**
     * Runs after the field initialisers, so the setters only store the nulls the fields already
     * hold.
     */
    public CSAddFriends() {
        setMyId(this.myId);
        setFriIdList(this.friIdList);
    }

    public CSAddFriends(IdInfo myId, ArrayList<IdInfo> friIdList) {
        setMyId(myId);
        setFriIdList(friIdList);
    }

    public IdInfo getMyId() {
        return this.myId;
    }

    public void setMyId(IdInfo myId) {
        this.myId = myId;
    }

    public ArrayList<IdInfo> getFriIdList() {
        return this.friIdList;
    }

    public void setFriIdList(ArrayList<IdInfo> friIdList) {
        this.friIdList = friIdList;
    }

    public boolean equals(Object o) {
        CSAddFriends t = (CSAddFriends) o;
        return JceUtil.equals(this.myId, t.myId) && JceUtil.equals(this.friIdList, t.friIdList);
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares the same IdInfo and list.
     */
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
        _os.write(this.friIdList, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_myId == null) {
            cache_myId = new IdInfo();
        }
        setMyId((IdInfo) _is.read(cache_myId, 0, true));
        if (cache_friIdList == null) {
            cache_friIdList = new ArrayList<>();
            cache_friIdList.add(new IdInfo());
        }
        // The raw ArrayList cast takes whatever list the reader builds from the prototype's
        // element type.
        setFriIdList((ArrayList) _is.read(cache_friIdList, 1, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.myId, "myId");
        _ds.display(this.friIdList, "friIdList");
    }
}
