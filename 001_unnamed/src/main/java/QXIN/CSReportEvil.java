/*
 * Carries a report of an unwanted phone number and serializes it to the JCE tagged form. The
 * report holds a platform, the number, a report type, and an optional qq value and product
 * version. Fields go to tags 0 through 4 in declaration order. Tags 0 to 2 are always written and
 * are read as required. Tags 3 and 4 are skipped on write when null and are read as optional, so a
 * null qq or version is left out of the encoding.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 上报恶意电话  *
 */
public final class CSReportEvil extends JceStruct implements Cloneable {

    /**
     * Reassigns the values the initializers already gave: 0 for plat and type, and empty strings
     * for the three text fields.
     */
    public CSReportEvil() {
        setPlat(this.plat);
        setEvilPhone(this.evilPhone);
        setType(this.type);
        setQq(this.qq);
        setVersion(this.version);
    }

    public CSReportEvil(int plat, String evilPhone, int type, String qq, String version) {
        setPlat(plat);
        setEvilPhone(evilPhone);
        setType(type);
        setQq(qq);
        setVersion(version);
    }

    // 必须。 平台
    public int plat = 0;

    public int getPlat() {
        return plat;
    }

    public void setPlat(int plat) {
        this.plat = plat;
    }

    // 必须。 恶意电话
    public String evilPhone = "";

    public String getEvilPhone() {
        return evilPhone;
    }

    public void setEvilPhone(String evilPhone) {
        this.evilPhone = evilPhone;
    }

    // 必须。 恶意电话类型
    public int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    // 非必须。 用户QQ号
    public String qq = "";

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    // 非必须。 产品版本号
    public String version = "";

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public boolean equals(Object o) {
        if (o == null)
            return false;

        CSReportEvil t = (CSReportEvil) o;
        return (JceUtil.equals(this.plat, t.plat) && JceUtil.equals(this.evilPhone, t.evilPhone) && JceUtil.equals(this.type, t.type)
                && JceUtil.equals(this.qq, t.qq) && JceUtil.equals(this.version, t.version));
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
        _os.write(this.plat, 0);
        _os.write(this.evilPhone, 1);
        _os.write(this.type, 2);
        // A null optional tag is omitted entirely, so the reader relies on its not-required flag
        // for tags 3 and 4.
        if (null != this.qq) {
            _os.write(this.qq, 3);
        }
        if (null != this.version) {
            _os.write(this.version, 4);
        }
    }

    static int cache_plat;

    static int cache_type;

	/**
	 * Returns the same literal as fullClassName. Both must be kept in step with the package and
	 * class name by hand.
	 */
	public String className() {
        return "QXIN.CSReportEvil";
    }

    public String fullClassName() {
        return "QXIN.CSReportEvil";
    }

    public void readFrom(JceInputStream _is) {
        // Each int read passes the current field value as the default. Because the required flag
        // is true, the stream treats a missing tag 0 or tag 2 as an error rather than a silent
        // default.
        this.setPlat(_is.read(this.plat, 0, true));
        this.setEvilPhone(_is.readString(1, true));
        this.setType(_is.read(this.type, 2, true));
        this.setQq(_is.readString(3, false));
        this.setVersion(_is.readString(4, false));
    }

    /**
     * Lists the fields in tag order under their own names, at the given indent level, for
     * debugging output.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.plat, "plat");
        _ds.display(this.evilPhone, "evilPhone");
        _ds.display(this.type, "type");
        _ds.display(this.qq, "qq");
        _ds.display(this.version, "version");
    }

}
