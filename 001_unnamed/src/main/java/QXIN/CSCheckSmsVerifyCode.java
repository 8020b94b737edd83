/*
 * Bundles an int verification type with a mobile number and an SMS code for Jce transport under
 * tags 0, 1 and 2. The int defaults to 0 and the strings to empty. readFrom then overwrites all
 * three from the stream, and each tag is required, so a partial message does not decode. Equality
 * compares all three fields, so two instances that differ only in type are unequal.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSCheckSmsVerifyCode extends JceStruct implements Cloneable
{

    public String fullClassName()
    {
        return "QXIN.CSCheckSmsVerifyCode";
    }

    public String className()
    {
        return "QXIN.CSCheckSmsVerifyCode";
    }

    // Verification type
    public int type = 0;

    // Mobile number
    public String mobileNo = "";

    // SMS Authentication Code
    public String smsCode = "";

    /**
     * Runs the defaults through the setters, leaving type 0 and both strings empty.
     */
    public CSCheckSmsVerifyCode()
    {
        setType(this.type);
        setMobileNo(this.mobileNo);
        setSmsCode(this.smsCode);
    }

    /**
     * Arguments are stored as given, with no checks on the type value or on the string contents.
     */
    public CSCheckSmsVerifyCode(int type, String mobileNo, String smsCode)
    {
        setType(type);
        setMobileNo(mobileNo);
        setSmsCode(smsCode);
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public String getMobileNo()
    {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo)
    {
        this.mobileNo = mobileNo;
    }

    public String getSmsCode()
    {
        return smsCode;
    }

    public void setSmsCode(String smsCode)
    {
        this.smsCode = smsCode;
    }

    public boolean equals(Object o)
    {
        // A null argument returns false before the cast.
        if (o == null)
        {
            return false;
        }
        CSCheckSmsVerifyCode t = (CSCheckSmsVerifyCode) o;
        return (JceUtil.equals(this.type, t.type)
                && JceUtil.equals(this.mobileNo, t.mobileNo) && JceUtil
                .equals(this.smsCode, t.smsCode));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os)
    {
        // Tag order here must match readFrom, with type at 0, the number at 1 and the code at 2.
        _os.write(type, 0);
        _os.write(mobileNo, 1);
        _os.write(smsCode, 2);
    }

    public void readFrom(JceInputStream _is)
    {
        // The current type is passed so that the stream's int overload is chosen. The required
        // flag makes a missing tag 0 an error.
        setType(_is.read(type, 0, true));
        setMobileNo(_is.readString(1, true));
        setSmsCode(_is.readString(2, true));
    }

    public void display(StringBuilder _os, int _level)
    {
        // Prints the fields in tag order, each labelled by its field name.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(type, "type");
        _ds.display(mobileNo, "mobileNo");
        _ds.display(smsCode, "smsCode");
    }
}
