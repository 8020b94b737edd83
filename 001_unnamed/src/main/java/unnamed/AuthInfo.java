/*
 * Holds seven authentication fields (product, account and auth types, a user name, an opaque byte
 * token, a device id and a string lc) and converts them to and from the JCE tagged binary format.
 * writeTo emits each field under a fixed tag from 0 to 6, and readFrom reads the same tags back in
 * the same order through the setters. display and equals walk the same seven fields, so all four
 * methods must change together when a field is added.
 */
package unnamed;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AuthInfo extends JceStruct implements Cloneable {
    /**
     * Lazily created one-byte array shared by all instances; only its type matters to the stream
     * reader, and its content is never kept.
     */
    static byte[] defaultAuthStr;
    public int accType = 0;
    public String imei = "";
    public byte[] authstr = null;
    public String lc = "";
    public int productType = 0;
    public int authType = 0;
    public String username = "";

    /**
     * Each setter receives the field's current default, so construction leaves every field at its
     * initializer value.
     */
    public AuthInfo() {
        setProductType(this.productType);
        setLc(this.lc);
        setAccType(this.accType);
        setUsername(this.username);
        setAuthType(this.authType);
        setAuthstr(this.authstr);
        setImei(this.imei);
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setLc(String lc) {
        this.lc = lc;
    }

    public void setAccType(int accType) {
        this.accType = accType;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAuthType(int authType) {
        this.authType = authType;
    }

    public void setAuthstr(byte[] authstr) {
        this.authstr = authstr;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        AuthInfo authInfo = (AuthInfo) obj;
        // The comparison covers the same seven fields, in tag order, that writeTo serialises.
        if (JceUtil.equals(this.productType, authInfo.productType) && JceUtil.equals(this.lc, authInfo.lc) && JceUtil.equals(this.accType, authInfo.accType) && JceUtil.equals(this.username, authInfo.username) && JceUtil.equals(this.authType, authInfo.authType) && JceUtil.equals(this.authstr, authInfo.authstr) && JceUtil.equals(this.imei, authInfo.imei)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Always returns 0 after printing a stack trace, so every instance gets the same hash
        // value.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object clone = null;
        try {
            // Because the class implements Cloneable, the catch exists only for the checked
            // signature.
            clone = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return clone;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 to 6 define the wire layout; reordering or renumbering them changes how existing
        // encoded data is read back by readFrom.
        jceOutputStream.write(this.productType, 0);
        jceOutputStream.write(this.lc, 1);
        jceOutputStream.write(this.accType, 2);
        jceOutputStream.write(this.username, 3);
        jceOutputStream.write(this.authType, 4);
        jceOutputStream.write(this.authstr, 5);
        jceOutputStream.write(this.imei, 6);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every tag is read with the required flag set to true.
        setProductType(jceInputStream.read(this.productType, 0, true));
        setLc(jceInputStream.readString(1, true));
        setAccType(jceInputStream.read(this.accType, 2, true));
        setUsername(jceInputStream.readString(3, true));
        setAuthType(jceInputStream.read(this.authType, 4, true));
        // type template for reading the byte array field
        if (defaultAuthStr == null) {
            defaultAuthStr = new byte[1];
            defaultAuthStr[0] = 0;
        }
        setAuthstr(jceInputStream.read(defaultAuthStr, 5, true));
        setImei(jceInputStream.readString(6, true));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Labels the fields for a debug dump; the lc field appears as LC.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.productType, "productType");
        jceDisplayer.display(this.lc, "LC");
        jceDisplayer.display(this.accType, "accType");
        jceDisplayer.display(this.username, "username");
        jceDisplayer.display(this.authType, "authType");
        jceDisplayer.display(this.authstr, "authstr");
        jceDisplayer.display(this.imei, "imei");
    }
}
