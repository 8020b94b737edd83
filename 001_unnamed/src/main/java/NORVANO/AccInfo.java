/*
 * Serializable record of four account fields, a type number and three strings, for the JCE wire
 * format: writeTo emits them under tags 0 to 3 and readFrom reads the same tags back in the same
 * order, each one required. equals compares field by field, clone makes a shallow copy and display
 * prints labelled values.
 */
package NORVANO;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AccInfo extends JceStruct implements Cloneable {

    public int accType = 0;
    public String acc = "";
    public String loginKey = "";
    public String lc = "";

    /**
     * The setters here just reassign the defaults, 0 and empty strings, that the field
     * initializers already set.
     */
    public AccInfo() {
        setAccType(this.accType);
        setAcc(this.acc);
        setLoginKey(this.loginKey);
        setLc(this.lc);
    }

    public AccInfo(int accType, String acc, String loginKey, String lc) {
        setAccType(accType);
        setAcc(acc);
        setLoginKey(loginKey);
        setLc(lc);
    }

    public void setAccType(int accType) {
        this.accType = accType;
    }

    public void setAcc(String acc) {
        this.acc = acc;
    }

    public void setLoginKey(String loginKey) {
        this.loginKey = loginKey;
    }

    public void setLc(String lc) {
        this.lc = lc;
    }

    /**
     * Expects an AccInfo; any other non-null type fails at the cast.
     */
    public boolean equals(Object o) {
        if (o == null)
            return false;
        AccInfo other = (AccInfo) o;
        return (JceUtil.equals(this.accType, other.accType)) && (JceUtil.equals(this.acc, other.acc)) && (JceUtil.equals(this.loginKey, other.loginKey)) && (JceUtil.equals(this.lc, other.lc));
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances hash alike.
     */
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

    public void writeTo(JceOutputStream _os) {
        _os.write(this.accType, 0);
        _os.write(this.acc, 1);
        _os.write(this.loginKey, 2);
        _os.write(this.lc, 3);
    }

    /**
     * Tags and their order must match writeTo; the true flag marks each field required.
     */
    public void readFrom(JceInputStream _is) {
        setAccType(_is.read(this.accType, 0, true));
        setAcc(_is.readString(1, true));
        setLoginKey(_is.readString(2, true));
        setLc(_is.readString(3, true));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.accType, "accType");
        _ds.display(this.acc, "acc");
        _ds.display(this.loginKey, "loginKey");
        // The label is LC in upper case, unlike the field name.
        _ds.display(this.lc, "LC");
    }
}
