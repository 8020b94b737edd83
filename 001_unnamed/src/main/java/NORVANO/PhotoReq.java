/*
 * Builds a JCE struct from account info, device info, a photo spec, a list of photos and an int
 * syncType, under tags 0 to 4 in that order. writeTo and readFrom walk the tags in the same
 * sequence. readFrom fills each object field by decoding into a lazily made static default of the
 * matching type, and all five tags are read as required. equals compares the five fields pairwise
 * through JceUtil.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PhotoReq extends JceStruct implements Cloneable {
    /**
     * These four statics are created on the first decode and then shared by all PhotoReq
     * instances; readFrom uses them only as read templates.
     */
    static AccInfo defaultAccInfo;
    static DevInf defaultDevInf;
    static PhotoSpec defaultPhotoSpec;
    static ArrayList defaultPhotoList;
    public AccInfo userInfo = null;
    public DevInf devInfo = null;
    public PhotoSpec photoSpec = null;
    /**
     * Declared as a raw ArrayList, so the element type is not checked at compile time; readFrom
     * fills it with whatever the stream decodes against a PhotoItem template.
     */
    public ArrayList photoList = null;
    public int syncType = 0;

    public void setUserInfo(AccInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setDevInfo(DevInf devInfo) {
        this.devInfo = devInfo;
    }

    public void setPhotoSpec(PhotoSpec photoSpec) {
        this.photoSpec = photoSpec;
    }

    public void setPhotoList(ArrayList photoList) {
        this.photoList = photoList;
    }

    public void setSyncType(int syncType) {
        this.syncType = syncType;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        PhotoReq other = (PhotoReq) obj;
        if (!JceUtil.equals(this.userInfo, other.userInfo) || !JceUtil.equals(this.devInfo, other.devInfo) || !JceUtil.equals(this.photoSpec, other.photoSpec) || !JceUtil.equals(this.photoList, other.photoList) || !JceUtil.equals(this.syncType, other.syncType)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.userInfo, 0);
        _os.write(this.devInfo, 1);
        _os.write(this.photoSpec, 2);
        _os.write(this.photoList, 3);
        _os.write(this.syncType, 4);
    }

    public void readFrom(JceInputStream _is) {
        if (defaultAccInfo == null) {
            defaultAccInfo = new AccInfo();
        }
        setUserInfo((AccInfo) _is.read(defaultAccInfo, 0, true));
        if (defaultDevInf == null) {
            defaultDevInf = new DevInf();
        }
        setDevInfo((DevInf) _is.read(defaultDevInf, 1, true));
        if (defaultPhotoSpec == null) {
            defaultPhotoSpec = new PhotoSpec();
        }
        setPhotoSpec((PhotoSpec) _is.read(defaultPhotoSpec, 2, true));
        // The list is seeded with one PhotoItem so the stream has a sample element to decode the
        // tag 3 entries by; the seed is added only on the first call.
        if (defaultPhotoList == null) {
            defaultPhotoList = new ArrayList();
            defaultPhotoList.add(new PhotoItem());
        }
        setPhotoList((ArrayList) _is.read(defaultPhotoList, 3, true));
        setSyncType(_is.read(this.syncType, 4, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userInfo, "userInfo");
        _ds.display(this.devInfo, "devInfo");
        _ds.display(this.photoSpec, "photoSpec");
        _ds.display(this.photoList, "photoList");
        _ds.display(this.syncType, "syncType");
    }

    public PhotoReq() {
        setUserInfo(this.userInfo);
        setDevInfo(this.devInfo);
        setPhotoSpec(this.photoSpec);
        setPhotoList(this.photoList);
        setSyncType(this.syncType);
    }
}
