/*
 * Holds the fields of a login request and converts them to and from the tagged binary form of the
 * JCE library, with writeTo emitting each field under a fixed tag from 0 to 10 and readFrom
 * reading the same tags back through the setters. On read, tags 0 and 1 are required, while tags 2
 * to 10 are optional and fall back to the value the field already holds. Static templates are
 * created on the first readFrom and shared by every instance; they tell the stream which struct
 * and byte-array types to decode. display renders the same fields as indented text.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class CSLogin extends JceStruct implements Cloneable
{
    /**
     * Written without a null check at tag 0, and readFrom treats tag 0 as required.
     */
    public TerminalInfo termInfo = null;
    public long clientAbility = 0L;
    public long channelId = 0L;
    public String lc = "";
    public long flags = 0L;
    public int network = Network.Net_DFT.value();
    public int loginType = ELoginType.LT_DefaultForOld.value();
    public byte[] loginCookie = null;
    public byte[] stuff = null;
    public int reasonCode = 0;
    public int accPoint = EAccPoint.APN_UNKNOWN.value();

    /**
     * Static templates for readFrom; the object and array ones are built lazily on the first
     * decode and shared across every instance of the class.
     */
    static int cachedAccPoint;
    static int cachedLoginType;
    static int cachedNetwork;
    static TerminalInfo cachedTermInfo;
    static byte[] cachedLoginCookie;
    static byte[] cachedStuff;

    public String className()
    {
        return "QXIN.CSLogin";
    }
    public String fullClassName() {
        return "QXIN.CSLogin";
    }

    /**
     * Passes each field's declared initializer back through its setter, so a new instance keeps
     * those defaults: an empty lc, zero numbers and null arrays.
     */
    public CSLogin() {
        setTermInfo(termInfo);
        setClientAbility(clientAbility);
        setChannelId(channelId);
        setLc(lc);
        setFlags(flags);
        setNetwork(network);
        setLoginType(loginType);
        setLoginCookie(loginCookie);
        setStuff(stuff);
        setReasonCode(reasonCode);
        setAccPoint(accPoint);
    }

    /**
     * Stores every argument as given, with no copying or checks; a null lc, loginCookie or stuff
     * is later left out by writeTo.
     */
    public CSLogin(TerminalInfo termInfo, long clientAbility, long channelId, String lc, long flags, int network, int loginType, byte[] loginCookie, byte[] stuff, int reasonCode, int accPoint) {
        setTermInfo(termInfo);
        setClientAbility(clientAbility);
        setChannelId(channelId);
        setLc(lc);
        setFlags(flags);
        setNetwork(network);
        setLoginType(loginType);
        setLoginCookie(loginCookie);
        setStuff(stuff);
        setReasonCode(reasonCode);
        setAccPoint(accPoint);
    }

    public TerminalInfo getTermInfo()
    {
        return this.termInfo;
    }

    public void setTermInfo(TerminalInfo termInfo)
    {
        this.termInfo = termInfo;
    }

    public long getClientAbility()
    {
        return this.clientAbility;
    }

    public void setClientAbility(long clientAbility)
    {
        this.clientAbility = clientAbility;
    }

    public long getChannelId()
    {
        return this.channelId;
    }

    public void setChannelId(long channelId)
    {
        this.channelId = channelId;
    }

    public String getLc()
    {
        return this.lc;
    }

    public void setLc(String lc)
    {
        this.lc = lc;
    }

    public long getFlags()
    {
        return this.flags;
    }

    public void setFlags(long flags)
    {
        this.flags = flags;
    }

    public int getNetwork()
    {
        return this.network;
    }

    public void setNetwork(int network)
    {
        this.network = network;
    }

    public int getLoginType()
    {
        return this.loginType;
    }

    public void setLoginType(int loginType)
    {
        this.loginType = loginType;
    }

    public byte[] getLoginCookie()
    {
        return this.loginCookie;
    }

    public void setLoginCookie(byte[] loginCookie)
    {
        this.loginCookie = loginCookie;
    }

    public byte[] getStuff()
    {
        return this.stuff;
    }

    public void setStuff(byte[] stuff)
    {
        this.stuff = stuff;
    }

    public int getReasonCode()
    {
        return this.reasonCode;
    }

    public void setReasonCode(int reasonCode)
    {
        this.reasonCode = reasonCode;
    }

    public int getAccPoint()
    {
        return this.accPoint;
    }

    public void setAccPoint(int accPoint)
    {
        this.accPoint = accPoint;
    }

    /**
     * Compares all eleven fields with JceUtil.equals; null gives false, but an object of another
     * class makes the cast throw ClassCastException.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CSLogin t = (CSLogin)o;
        return (JceUtil.equals(this.termInfo, t.termInfo)) && (JceUtil.equals(this.clientAbility, t.clientAbility)) && (JceUtil.equals(this.channelId, t.channelId)) && (JceUtil.equals(this.lc, t.lc)) && (JceUtil.equals(this.flags, t.flags)) && (JceUtil.equals(this.network, t.network)) && (JceUtil.equals(this.loginType, t.loginType)) && (JceUtil.equals(this.loginCookie, t.loginCookie)) && (JceUtil.equals(this.stuff, t.stuff)) && (JceUtil.equals(this.reasonCode, t.reasonCode)) && (JceUtil.equals(this.accPoint, t.accPoint));
    }

    /**
     * Throws and catches an exception just to print its stack trace, then returns 0, so every
     * instance hashes alike.
     */
    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }return 0;
    }

    /**
     * Returns whatever super.clone gives; if CloneNotSupportedException is raised while assertions
     * are off, the result is null.
     */
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * Tags here must match those in readFrom. lc, loginCookie and stuff are skipped when null, so
     * a reader sees those tags as absent; the other fields are written unconditionally.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.termInfo, 0);
        _os.write(this.clientAbility, 1);
        _os.write(this.channelId, 2);
        if (this.lc != null)
            _os.write(this.lc, 3);
        _os.write(this.flags, 4);
        _os.write(this.network, 5);
        _os.write(this.loginType, 6);
        if (this.loginCookie != null)
            _os.write(this.loginCookie, 7);
        if (this.stuff != null)
            _os.write(this.stuff, 8);
        _os.write(this.reasonCode, 9);
        _os.write(this.accPoint, 10);
    }

    /**
     * Each optional numeric read passes the current field value as the fallback, so a missing tag
     * leaves that field as it was, for example network stays Net_DFT on a new instance. Fields are
     * set through the setters in tag order, 0 to 10.
     */
    public void readFrom(JceInputStream _is) {
        // The shared TerminalInfo serves as the type template for decoding the required struct at
        // tag 0; it is created once and reused by later calls.
        if (null == cachedTermInfo) {
            cachedTermInfo = new TerminalInfo();
        }
        setTermInfo((TerminalInfo)_is.read(cachedTermInfo, 0, true));
        setClientAbility(_is.read(this.clientAbility, 1, true));
        setChannelId(_is.read(this.channelId, 2, false));
        setLc(_is.readString(3, false));
        setFlags(_is.read(this.flags, 4, false));
        setNetwork(_is.read(this.network, 5, false));
        setLoginType(_is.read(this.loginType, 6, false));
        // A one-element zero array serves as the byte-array template for optional tag 7.
        if (null == cachedLoginCookie) {
            cachedLoginCookie = new byte[1];
            byte[] cookieSeed = cachedLoginCookie; byte zeroByte = 0; cookieSeed[0] = zeroByte;
        }
        setLoginCookie(_is.read(cachedLoginCookie, 7, false));
        // Same byte-array template scheme, for optional tag 8.
        if (null == cachedStuff) {
            cachedStuff = new byte[1];
            byte[] stuffSeed = cachedStuff; byte stuffZero = 0; stuffSeed[0] = stuffZero;
        }
        setStuff(_is.read(cachedStuff, 8, false));
        setReasonCode(_is.read(this.reasonCode, 9, false));
        setAccPoint(_is.read(this.accPoint, 10, false));
    }

    /**
     * Appends each field, labelled by its name, to _os at indent level _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.termInfo, "termInfo");
        _ds.display(this.clientAbility, "clientAbility");
        _ds.display(this.channelId, "channelId");
        _ds.display(this.lc, "lc");
        _ds.display(this.flags, "flags");
        _ds.display(this.network, "network");
        _ds.display(this.loginType, "loginType");
        _ds.display(this.loginCookie, "loginCookie");
        _ds.display(this.stuff, "stuff");
        _ds.display(this.reasonCode, "reasonCode");
        _ds.display(this.accPoint, "accPoint");
    }
}
