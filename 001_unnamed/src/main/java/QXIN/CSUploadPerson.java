/*
 * Uploads a contact list together with a cover flag in the JCE tagged form. The list of UserItem
 * entries sits under tag 0; it is skipped on write when null and is optional on read. The flag
 * sits under tag 1 and is always written. When tag 1 is absent on read, the flag keeps its current
 * value, which starts as the NOT_COVER value. A static one-element list holding an empty UserItem
 * serves as the element-type template for decoding tag 0.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 上传联系人  *
 */
public final class CSUploadPerson extends JceStruct implements Cloneable {

    /**
     * personlist stays null and isCover keeps the NOT_COVER value.
     */
    public CSUploadPerson() {
        setPersonlist(this.personlist);
        setIsCover(this.isCover);
    }

    public CSUploadPerson(ArrayList<UserItem> personlist, int isCover) {
        setPersonlist(personlist);
        setIsCover(isCover);
    }

    // 非必须。 联系人列表
    public ArrayList<UserItem> personlist = null;

    public ArrayList<UserItem> getPersonlist() {
        return personlist;
    }

    public void setPersonlist(ArrayList<UserItem> personlist) {
        this.personlist = personlist;
    }

    // 非必须。 取值请参见 COVER_FLAG , 默认是 NOT_COVER
    public int isCover = COVER_FLAG.NOT_COVER.value();

    public int getIsCover() {
        return isCover;
    }

    public void setIsCover(int isCover) {
        this.isCover = isCover;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;

        CSUploadPerson t = (CSUploadPerson) o;
        return (JceUtil.equals(this.personlist, t.personlist) && JceUtil.equals(this.isCover, t.isCover));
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
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Leaving out a null list keeps tag 0 absent, which matches the optional read in readFrom.
        if (null != this.personlist) {
            _os.write(this.personlist, 0);
        }
        _os.write(this.isCover, 1);
    }

    static int cache_isCover;

    static ArrayList<UserItem> cache_personlist;

	public String className() {
        return "QXIN.CSUploadPerson";
    }

    public String fullClassName() {
        return "QXIN.CSUploadPerson";
    }

    public void readFrom(JceInputStream _is) {
        // type template for reading the list field
        if (cache_personlist == null) {
            cache_personlist = new ArrayList<UserItem>();
            // The single empty UserItem only tells the stream the list's element type. It is
            // created once and shared by all instances.
            UserItem defaultItem = new UserItem();
            cache_personlist.add(defaultItem);
        }
        this.setPersonlist((ArrayList<UserItem>) _is.read(cache_personlist, 0, false));
        this.setIsCover(_is.read(this.isCover, 1, false));
    }

    /**
     * Shows the list first, then the flag, at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.personlist, "personlist");
        _ds.display(this.isCover, "isCover");
    }

}
