/*
 * Carries one user profile: a numeric account id, a name, a remark, three location strings, a
 * birth value, a face URL and face id, and a one-byte flag. All ten fields are converted to and
 * from the JCE tagged format under tags 0 to 9. The first three tags are required on read and the
 * rest are optional. The optional strings are left out of the output when they are null. Both
 * constructors reset every field to a zero or empty default before applying the setters.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class QQProfile extends JceStruct
    implements Cloneable
{

    public QQProfile()
    {
        qq = 0L;
        name = "";
        remark = "";
        country = "";
        province = "";
        city = "";
        birth = 0L;
        faceUrl = "";
        faceId = 0L;
        weibo = 0;
        setQq(qq);
        setName(name);
        setRemark(remark);
        setCountry(country);
        setProvince(province);
        setCity(city);
        setBirth(birth);
        setFaceUrl(faceUrl);
        setFaceId(faceId);
        setWeibo(weibo);
    }

    public String className()
    {
        return "QXIN.QQProfile";
    }

    public String fullClassName()
    {
        return "QXIN.QQProfile";
    }

    /**
     * The ten parameters map to tags 0 to 9 in declaration order. weibo is a byte, so an int value
     * must be cast, for example (byte)1.
     */
    public QQProfile(long qq, String name, String remark, String country, String province, String city, long birth, String faceUrl, 
            long faceId, byte weibo)
    {
        this.qq = 0L;
        this.name = "";
        this.remark = "";
        this.country = "";
        this.province = "";
        this.city = "";
        this.birth = 0L;
        this.faceUrl = "";
        this.faceId = 0L;
        this.weibo = 0;
        setQq(qq);
        setName(name);
        setRemark(remark);
        setCountry(country);
        setProvince(province);
        setCity(city);
        setBirth(birth);
        setFaceUrl(faceUrl);
        setFaceId(faceId);
        setWeibo(weibo);
    }

    public long getQq()
    {
        return qq;
    }

    public void setQq(long qq)
    {
        this.qq = qq;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getRemark()
    {
        return remark;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public String getCountry()
    {
        return country;
    }

    public void setCountry(String country)
    {
        this.country = country;
    }

    public String getProvince()
    {
        return province;
    }

    public void setProvince(String province)
    {
        this.province = province;
    }

    public String getCity()
    {
        return city;
    }

    public void setCity(String city)
    {
        this.city = city;
    }

    public long getBirth()
    {
        return birth;
    }

    public void setBirth(long birth)
    {
        this.birth = birth;
    }

    public String getFaceUrl()
    {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl)
    {
        this.faceUrl = faceUrl;
    }

    public long getFaceId()
    {
        return faceId;
    }

    public void setFaceId(long faceId)
    {
        this.faceId = faceId;
    }

    public byte getWeibo()
    {
        return weibo;
    }

    public void setWeibo(byte weibo)
    {
        this.weibo = weibo;
    }

    public boolean equals(Object obj)
    {
        // Compares all ten fields through JceUtil.equals in tag order, and stops at the first
        // difference.
        if(obj == null)
            return false;
        else
            return JceUtil.equals(qq, ((QQProfile)obj).qq) && JceUtil.equals(name, ((QQProfile)obj).name) && JceUtil.equals(remark, ((QQProfile)obj).remark) && JceUtil.equals(country, ((QQProfile)obj).country) && JceUtil.equals(province, ((QQProfile)obj).province) && JceUtil.equals(city, ((QQProfile)obj).city) && JceUtil.equals(birth, ((QQProfile)obj).birth) && JceUtil.equals(faceUrl, ((QQProfile)obj).faceUrl) && JceUtil.equals(faceId, ((QQProfile)obj).faceId) && JceUtil.equals(weibo, ((QQProfile)obj).weibo);
    }

    public int hashCode()
    {
        byte hash;
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        hash = 0;
        return hash;
    }

    /**
     * With Cloneable implemented, super.clone() is expected to succeed. The catch branch asserts
     * when assertions are on and otherwise returns null.
     */
    public Object clone()
    {
        Object obj;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            assert false;
            obj = null;
        }
        return obj;
    }

    /**
     * name and remark are written unconditionally, matching their required reads at tags 1 and 2.
     * country, province, city and faceUrl are written only when non-null, so a reader may find
     * those tags missing.
     */
    public void writeTo(JceOutputStream os)
    {
        os.write(qq, 0);
        os.write(name, 1);
        os.write(remark, 2);
        if(country != null)
            os.write(country, 3);
        if(province != null)
            os.write(province, 4);
        if(city != null)
            os.write(city, 5);
        // The numeric fields are written every time, zero included.
        os.write(birth, 6);
        if(faceUrl != null)
            os.write(faceUrl, 7);
        os.write(faceId, 8);
        os.write(weibo, 9);
    }

    public void readFrom(JceInputStream is)
    {
        // A stream that lacks qq, name or remark fails to decode.
        setQq(is.read(qq, 0, true));
        setName(is.readString(1, true));
        setRemark(is.readString(2, true));
        // The optional numeric reads use the current field value as their default. A profile with
        // birth 0 that receives no tag 6 therefore keeps 0.
        setCountry(is.readString(3, false));
        setProvince(is.readString(4, false));
        setCity(is.readString(5, false));
        setBirth(is.read(birth, 6, false));
        setFaceUrl(is.readString(7, false));
        setFaceId(is.read(faceId, 8, false));
        // weibo is read with the byte overload, matching the single byte written at tag 9.
        setWeibo(is.read(weibo, 9, false));
    }

    /**
     * Appends each field under its own name to sb at the given indent level, in tag order.
     */
    public void display(StringBuilder sb, int level)
    {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(qq, "qq");
        displayer.display(name, "name");
        displayer.display(remark, "remark");
        displayer.display(country, "country");
        displayer.display(province, "province");
        displayer.display(city, "city");
        displayer.display(birth, "birth");
        displayer.display(faceUrl, "faceUrl");
        displayer.display(faceId, "faceId");
        displayer.display(weibo, "weibo");
    }

    /**
     * The public fields are the same state that the getters, setters and writeTo use, so a direct
     * assignment here is serialised exactly like a setter call.
     */
    public long qq;
    public String name;
    public String remark;
    public String country;
    public String province;
    public String city;
    public long birth;
    public String faceUrl;
    public long faceId;
    public byte weibo;
}
