/*
 * Carries one person's profile tag for upload (the user's id, a list of further ids and a name)
 * and maps these fields to JCE tags 0–2. Every field is optional on the wire: writeTo skips nulls,
 * and readFrom marks all three tags as not required. Two static prototypes tell the reader which
 * struct types to build for tags 0 and 1.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 个人资料tag
 * 
 */
public final class UploadPersonItem extends JceStruct implements Cloneable {

    public UploadPersonItem() {
        this.setUserid(userid);
        this.setIdlist(idlist);
        this.setName(name);
    }

    public String className() {
        return "QXIN.UploadPersonItem";
    }

    public String fullClassName() {
        return "QXIN.UploadPersonItem";
    }

    /**
     * Stores the references as given; idlist is not copied, so later changes to the caller's list
     * show up here.
     */
    public UploadPersonItem(IdInfo userid, ArrayList<IdInfo> idlist, String name) {
        this.setUserid(userid);
        this.setIdlist(idlist);
        this.setName(name);
    }

    /**
     * @return IdInfo userid
     */
    public IdInfo getUserid() {
        return userid;
    }

    /**
     * @param userid
     *            用户id
     */
    public void setUserid(IdInfo userid) {
        this.userid = userid;
    }

    /**
     * @return ArrayList<IdInfo> idlist
     */
    public ArrayList<IdInfo> getIdlist() {
        return idlist;
    }

    /**
     * @param idlist
     *            id列表
     */
    public void setIdlist(ArrayList<IdInfo> idlist) {
        this.idlist = idlist;
    }

    /**
     * @return String name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            名称
     */
    public void setName(String name) {
        this.name = name;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;
        UploadPersonItem t = (UploadPersonItem) o;
        return (JceUtil.equals(this.userid, t.userid)
                && JceUtil.equals(this.idlist, t.idlist) && JceUtil.equals(
                    this.name, t.name));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * Each tag is written only when its field is non-null, so a default-constructed item writes
     * only tag 2, because name starts as an empty string.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.userid) {
            _os.write(this.userid, 0);
        }
        if (null != this.idlist) {
            _os.write(this.idlist, 1);
        }
        if (null != this.name) {
            _os.write(this.name, 2);
        }
    }

    /**
     * Reads tags 0–2 in the order writeTo emits them, all as optional.
     */
    public void readFrom(JceInputStream _is) {
        // The prototype IdInfo is created once, shared by all instances, and passed to the reader
        // as the expected type for tag 0.
        if (null == cache_userid) {
            cache_userid = new IdInfo();
        }
        this.setUserid((IdInfo) _is.read(this.cache_userid, 0, false));
        // A one-element list whose IdInfo entry gives the element type for tag 1; like
        // cache_userid, it is built lazily and kept for every later read.
        if (null == cache_idlist) {
            cache_idlist = new ArrayList<IdInfo>();
            cache_idlist.add(new IdInfo());
        }
        this.setIdlist((ArrayList<IdInfo>) _is.read(this.cache_idlist, 1,
                false));

        this.setName(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userid, "userid");
        _ds.display(this.idlist, "idlist");
        _ds.display(this.name, "name");
    }

    public IdInfo userid = null;
    public ArrayList<IdInfo> idlist = null;
    public String name = "";

    static IdInfo cache_userid;
    static ArrayList<IdInfo> cache_idlist;
}
