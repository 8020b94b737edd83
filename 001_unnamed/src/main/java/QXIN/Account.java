/*
 * Account record in Jce wire form: writeTo emits id under tag 0 and isMain under tag 1, readFrom
 * reads both tags as required, and display prints them with their labels. The fields start as an
 * empty id and true.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
*帐号信息
*/
public final class Account extends JceStruct {

    public String className() {
        return "QXIN.Account";
    }

    /**
     * The field initializers have already run before this body, so the setters only store the
     * empty id and true again.
     */
    public Account() {
        this.setId(this.id);
        this.setIsMain(this.isMain);
    }

    public Account(String id, boolean isMain) {
        this.setId(id);
        this.setIsMain(isMain);
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getIsMain() {
        return this.isMain;
    }

    public void setIsMain(boolean isMain) {
        this.isMain = isMain;
    }

    /**
     * The argument must be a non-null Account; any other type fails the cast, and null fails on
     * t.id.
     */
    public boolean equals(Object o) {
        Account t = (Account) o;
        return (JceUtil.equals(this.id, t.id) && JceUtil.equals(this.isMain, t.isMain));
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
        _os.write(this.id, 0);                    
        _os.write(this.isMain, 1);       
    }

    public void readFrom(JceInputStream _is) { 
        
        this.setId(_is.readString(0, true));
        // The current isMain is passed as the read's default argument, but the tag is still marked
        // required.
        this.setIsMain(_is.read(this.isMain, 1, true)); 
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.isMain, "isMain");
    }

        /**
        *帐号，可以是手机号，也可以是字符串形式的uuid
        */
    public String id = "";
        /**
        *是否为主帐号
        */
    public boolean isMain = true;
}
