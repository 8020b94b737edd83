/*
 * Holds a reply made of a return code, the caller's IdInfo and a list of IdInfo entries, and
 * converts it to and from a JCE tagged stream. writeTo puts the three fields at tags 0, 1 and 2,
 * and readFrom reads them back from the same tags. readFrom marks all three as required, so the
 * sender must include every one. The static cache objects are built lazily on the first read and
 * shared by every instance as type samples for the decoder; display prints the fields for
 * debugging.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCAddFriendsRet extends JceStruct {

    public int retcode = 0;
    public IdInfo myId = null;
    public ArrayList<IdInfo> failedIdList = null;

    /**
     * Passes the field defaults (0 and two nulls) through the setters, so myId and failedIdList
     * stay null until they are set.
     */
    public SCAddFriendsRet() {
        this.setRetcode(retcode);
        this.setMyId(myId);
        this.setFailedIdList(failedIdList);
    }

    public SCAddFriendsRet(int retcode, IdInfo myId,
            ArrayList<IdInfo> failedIdList) {
        this.setRetcode(retcode);
        this.setMyId(myId);
        this.setFailedIdList(failedIdList);
    }

    public String className() {
        return "QXIN.SCAddFriendsRet";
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

    public ArrayList<IdInfo> getFailedIdList() {
        return this.failedIdList;
    }

    public void setFailedIdList(ArrayList<IdInfo> failedIdList) {
        this.failedIdList = failedIdList;
    }

    @Override
    public boolean equals(Object o) {
        SCAddFriendsRet t = (SCAddFriendsRet) o;
        return (JceUtil.equals(this.retcode, t.retcode))
                && (JceUtil.equals(this.myId, t.myId))
                && (JceUtil.equals(this.failedIdList, t.failedIdList));
    }

    /**
     * super.clone makes a shallow field copy, so the clone shares the same IdInfo and list objects
     * with the original.
     */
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
        // These tag numbers must match the ones readFrom uses, or data written here cannot be
        // decoded.
        _os.write(this.retcode, 0);
        _os.write(this.myId, 1);
        _os.write(this.failedIdList, 2);
    }

    static IdInfo cache_myId;
    static ArrayList<IdInfo> cache_failedIdList;

    @Override
    public void readFrom(JceInputStream _is) {
        // The current retcode is passed as the reader's fallback value, and the true flag makes
        // tag 0 required.
        this.setRetcode(_is.read(this.retcode, 0, true));
        if (cache_myId == null) {
            cache_myId = new IdInfo();
        }
        this.setMyId((IdInfo) _is.read(SCAddFriendsRet.cache_myId, 1, true));
        if (cache_failedIdList == null) {
            // the sample element tells the reader the list's element type
            cache_failedIdList = new ArrayList<IdInfo>();
            IdInfo defaultItem = new IdInfo();
            cache_failedIdList.add(defaultItem);
        }
        this.setFailedIdList((ArrayList<IdInfo>) _is.read(
                SCAddFriendsRet.cache_failedIdList, 2, true));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.retcode, "retcode");
        _ds.display(this.myId, "myId");
        _ds.display(this.failedIdList, "failedIdList");
    }
}
