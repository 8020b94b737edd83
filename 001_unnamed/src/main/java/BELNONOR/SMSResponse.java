/*
 * Holds the reply to an SMS request: a category ID, a data version and an optional list of SmsInfo
 * records, as a JCE struct. writeTo writes classid at tag 0 and vertime at tag 1, and adds the
 * list at tag 2 only when it is not null. readFrom reads the same tags and requires only classid.
 * The static list prototype is built on the first read and shared by all instances.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SMSResponse extends JceStruct {

    // 短信分类ID
    public int classid = 0;
    // 网络短信数据版本
    public int vertime = 0;
    // 网络短信
    public ArrayList<SmsInfo> smsvec = null;

    public String className() {
        return "BELNONOR.SMSResponse";
    }

    /**
     * Starts with both ints at 0 and no list, assigned through the setters.
     */
    public SMSResponse() {
        this.setClassid(classid);
        this.setVertime(vertime);
        this.setSmsvec(smsvec);
    }

    public SMSResponse(int classid, int vertime, ArrayList<SmsInfo> smsvec) {
        this.setClassid(classid);
        this.setVertime(vertime);
        this.setSmsvec(smsvec);
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public int getVertime() {
        return vertime;
    }

    public void setVertime(int vertime) {
        this.vertime = vertime;
    }

    public ArrayList<SmsInfo> getSmsvec() {
        return smsvec;
    }

    public void setSmsvec(ArrayList<SmsInfo> smsvec) {
        this.smsvec = smsvec;
    }

    /**
     * Compares classid and vertime by value and the lists through JceUtil.
     */
    public boolean equals(Object o) {
        SMSResponse t = (SMSResponse) o;
        return (JceUtil.equals(classid, t.classid)) && (JceUtil.equals(vertime, t.vertime))
                && (JceUtil.equals(smsvec, t.smsvec));
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(classid, 0);
        _os.write(vertime, 1);
        if (null != smsvec) {
            _os.write(smsvec, 2);
        }
    }

    static ArrayList<SmsInfo> cache_smsvec = null;

    public void readFrom(JceInputStream _is) {
        // classid is required, while vertime takes its current value as the default, so it stays
        // unchanged when tag 1 is missing.
        this.setClassid(_is.read(classid, 0, true));
        this.setVertime(_is.read(vertime, 1, false));
        // The prototype list holds one empty SmsInfo so the stream knows the element type to
        // decode at tag 2.
        if (cache_smsvec == null) {
            cache_smsvec = new ArrayList<SmsInfo>();
            SmsInfo var_smsvec = new SmsInfo();
            cache_smsvec.add(var_smsvec);
        }
        this.setSmsvec((ArrayList<SmsInfo>) _is.read(cache_smsvec, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(classid, "classid");
        _ds.display(vertime, "vertime");
        _ds.display(smsvec, "smsvec");
    }

}
