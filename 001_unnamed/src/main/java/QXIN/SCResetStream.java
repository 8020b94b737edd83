/*
 * Carries a list of ResetInfo entries as the single required JCE tag 0. readFrom decodes the list
 * against a static one-element template that tells the stream the element type. equals, clone and
 * display operate on that one list.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SCResetStream extends JceStruct implements Cloneable {

    public String className() {
        return "QXIN.SCResetStream";
    }

    public String fullClassName() {
        return "QXIN.SCResetStream";
    }

    /**
     * setInfos receives the initializer value, so infos stays null until set or read.
     */
    public SCResetStream() {
        this.setInfos(infos);
    }

    public SCResetStream(ArrayList<ResetInfo> infos) {
        this.setInfos(infos);
    }


    public ArrayList<ResetInfo> infos = null;

    public ArrayList<ResetInfo> getInfos() {
        return infos;
    }

    public void setInfos(ArrayList<ResetInfo> infos) {
        this.infos = infos;

    }

    /**
     * Compares the infos lists through JceUtil; a null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SCResetStream t = (SCResetStream) o;
        return (JceUtil.equals(this.infos, t.infos));
    }

    /**
     * Prints a stack trace from a locally thrown exception and returns 0 for every instance.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy: the clone refers to the same infos list.
     */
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
        _os.write(this.infos, 0);
    }

    /**
     * Built lazily on the first read and reused by all instances; its lone ResetInfo only marks
     * the element type.
     */
    static ArrayList<ResetInfo> cacheInfos;

    public void readFrom(JceInputStream _is) {
        if (null == cacheInfos) {
            cacheInfos = new ArrayList<ResetInfo>();
            ResetInfo _tmp_cacheInfos = new ResetInfo();
            cacheInfos.add(_tmp_cacheInfos);
        }

        // Tag 0 is required, so input lacking the list fails to decode.
        this.setInfos((ArrayList<ResetInfo>) _is.read(cacheInfos, 0, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.infos, "infos");
    }

}
