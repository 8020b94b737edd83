/*
 * Request to remove a user's binding: the caller's IdInfo under tag 0 and an account password
 * under tag 1. The password is optional on the wire. writeTo leaves tag 1 out when the field is
 * null, and readFrom reads tag 1 without the required flag, so both sides handle its absence.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Delete user binding information request
 */
public final class CSDelMidInfo extends JceStruct
{

    /**
     * Shared template, built on the first readFrom, that tells the stream to decode tag 0 as an
     * IdInfo.
     */
    static IdInfo myIdCache;

    public String className()
    {
        return "QXIN.CSDelMidInfo";
    }

    // Own ID information
    public IdInfo myId = null;

    // Account password
    public String password = "";

    /**
     * Leaves myId null and password empty after running both through the setters.
     */
    public CSDelMidInfo()
    {
        setMyId(myId);
        setPassword(password);
    }

    public CSDelMidInfo(IdInfo myId, String password)
    {
        setMyId(myId);
        setPassword(password);
    }

    public IdInfo getMyId()
    {
        return myId;
    }

    public void setMyId(IdInfo myId)
    {
        this.myId = myId;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public boolean equals(Object o)
    {
        CSDelMidInfo t = (CSDelMidInfo) o;
        return (JceUtil.equals(this.myId, t.myId) && JceUtil.equals(
                this.password, t.password));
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
        _os.write(myId, 0);
        // A null password produces no tag 1 at all, and the optional read in readFrom accepts
        // that.
        if (password != null)
        {
            _os.write(password, 1);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        if (myIdCache == null)
        {
            myIdCache = new IdInfo();
        }
        // Tag 0 is required, so decoding fails without an id.
        setMyId((IdInfo) _is.read(myIdCache, 0, true));

        setPassword(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(myId, "myId");
        _ds.display(password, "password");
    }

}
