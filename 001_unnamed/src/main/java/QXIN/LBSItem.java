/*
 * Holds one record of a user IdInfo, two pairs of long coordinates, a visibility flag, an int
 * lasttime and six address strings, serialised as a JCE struct under tags 0 to 12 in declaration
 * order. writeTo and readFrom must keep the same tag for each field. On read only tag 0, the user,
 * is required, and on write the six strings are left out of the stream when null. Equality
 * compares all thirteen fields, while hashCode looks at none of them.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LBSItem extends JceStruct implements Cloneable {

    /**
     * Template IdInfo that readFrom creates on its first call and then reuses for every later read
     * of tag 0. The field is static, so all LBSItem instances share it.
     */
    static IdInfo cache_userId;
    public IdInfo userId = null;
    public long marsPosX = 0L;
    public long marsPosY = 0L;
    public boolean isvisible = true;
    public long posX = 0L;
    public long posY = 0L;
    public int lasttime = 0;
    public String strProvince = "";
    public String strCity = "";
    public String strDistrict = "";
    public String strTown = "";
    public String strRoad = "";
    public String strPremises = "";

    /**
     * Routes the declared defaults through the setters, so a new instance holds a null user, zero
     * coordinates, isvisible set to true, a lasttime of 0 and empty strings.
     */
    public LBSItem() {
        setUserId(userId);
        setMarsPosX(marsPosX);
        setMarsPosY(marsPosY);
        setIsvisible(isvisible);
        setPosX(posX);
        setPosY(posY);
        setLasttime(lasttime);
        setStrProvince(strProvince);
        setStrCity(strCity);
        setStrDistrict(strDistrict);
        setStrTown(strTown);
        setStrRoad(strRoad);
        setStrPremises(strPremises);
    }

    public LBSItem(IdInfo userId, long marsPosX, long marsPosY, boolean isvisible, long posX, long posY, int lasttime, String strProvince, String strCity, String strDistrict, String strTown, String strRoad, String strPremises) {
        setUserId(userId);
        setMarsPosX(marsPosX);
        setMarsPosY(marsPosY);
        setIsvisible(isvisible);
        setPosX(posX);
        setPosY(posY);
        setLasttime(lasttime);
        setStrProvince(strProvince);
        setStrCity(strCity);
        setStrDistrict(strDistrict);
        setStrTown(strTown);
        setStrRoad(strRoad);
        setStrPremises(strPremises);
    }

    public String className() {
        return "QXIN.LBSItem";
    }

    public String fullClassName() {
        return "QXIN.LBSItem";
    }

    public IdInfo getUserId() {
        return userId;
    }

    public void setUserId(IdInfo userId_) {
        userId = userId_;
    }

    public long getMarsPosX() {
        return marsPosX;
    }

    public void setMarsPosX(long marsPosX_) {
        marsPosX = marsPosX_;
    }

    public long getMarsPosY() {
        return marsPosY;
    }

    public void setMarsPosY(long marsPosY_) {
        marsPosY = marsPosY_;
    }

    public boolean getIsvisible() {
        return isvisible;
    }

    public void setIsvisible(boolean isvisible_) {
        isvisible = isvisible_;
    }

    public long getPosX() {
        return posX;
    }

    public void setPosX(long posX_) {
        posX = posX_;
    }

    public long getPosY() {
        return posY;
    }

    public void setPosY(long posY_) {
        posY = posY_;
    }

    public int getLasttime() {
        return lasttime;
    }

    public void setLasttime(int lasttime_) {
        lasttime = lasttime_;
    }

    public String getStrProvince() {
        return strProvince;
    }

    public void setStrProvince(String strProvince_) {
        strProvince = strProvince_;
    }

    public String getStrCity() {
        return strCity;
    }

    public void setStrCity(String strCity_) {
        strCity = strCity_;
    }

    public String getStrDistrict() {
        return strDistrict;
    }

    public void setStrDistrict(String strDistrict_) {
        strDistrict = strDistrict_;
    }

    public String getStrTown() {
        return strTown;
    }

    public void setStrTown(String strTown_) {
        strTown = strTown_;
    }

    public String getStrRoad() {
        return strRoad;
    }

    public void setStrRoad(String strRoad_) {
        strRoad = strRoad_;
    }

    public String getStrPremises() {
        return strPremises;
    }

    public void setStrPremises(String strPremises_) {
        strPremises = strPremises_;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        LBSItem t = (LBSItem) o;
        // Short-circuits on the first field that differs, starting with userId; unlike IdInfo,
        // every field takes part here.
        return JceUtil.equals(userId, t.userId) && JceUtil.equals(marsPosX, t.marsPosX) && JceUtil.equals(marsPosY, t.marsPosY) && JceUtil.equals(isvisible, t.isvisible) && JceUtil.equals(posX, t.posX) && JceUtil.equals(posY, t.posY) && JceUtil.equals(lasttime, t.lasttime) && JceUtil.equals(strProvince, t.strProvince) && JceUtil.equals(strCity, t.strCity) && JceUtil.equals(strDistrict, t.strDistrict) && JceUtil.equals(strTown, t.strTown) && JceUtil.equals(strRoad, t.strRoad) && JceUtil.equals(strPremises, t.strPremises);
    }

    public int hashCode() {
        // Throws and immediately catches its own exception only to print a stack trace, then
        // returns 0 for every instance, so equal items always share a hash code.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        // Delegates to super.clone(); if that throws, the assertion flags it when assertions are
        // enabled, and the method returns null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(userId, 0);
        _os.write(marsPosX, 1);
        _os.write(marsPosY, 2);
        _os.write(isvisible, 3);
        _os.write(posX, 4);
        _os.write(posY, 5);
        _os.write(lasttime, 6);
        // Each string field is written only when non-null, so a null value leaves its tag absent
        // from the stream. readFrom accepts the missing tag because it reads tags 7 to 12 as
        // optional.
        if (strProvince != null) {
            _os.write(strProvince, 7);
        }
        if (strCity != null) {
            _os.write(strCity, 8);
        }
        if (strDistrict != null) {
            _os.write(strDistrict, 9);
        }
        if (strTown != null) {
            _os.write(strTown, 10);
        }
        if (strRoad != null) {
            _os.write(strRoad, 11);
        }
        if (strPremises != null) {
            _os.write(strPremises, 12);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Creates the shared template on the first call only; later calls go straight to the read.
        if (cache_userId == null) {
            cache_userId = new IdInfo();
        }
        setUserId((IdInfo) _is.read(cache_userId, 0, true));

        // Tags 1 to 6 are optional, and each read receives the field's current value as its
        // fallback. For example, a stream carrying only tags 0 and 4 updates userId and posX and
        // hands back the existing values for marsPosX, marsPosY, isvisible, posY and lasttime.
        setMarsPosX(_is.read(marsPosX, 1, false));

        setMarsPosY(_is.read(marsPosY, 2, false));

        setIsvisible(_is.read(isvisible, 3, false));

        setPosX(_is.read(posX, 4, false));

        setPosY(_is.read(posY, 5, false));

        setLasttime(_is.read(lasttime, 6, false));

        // readString takes no fallback argument, so an absent string tag does not reuse the string
        // the field held before.
        setStrProvince(_is.readString(7, false));

        setStrCity(_is.readString(8, false));

        setStrDistrict(_is.readString(9, false));

        setStrTown(_is.readString(10, false));

        setStrRoad(_is.readString(11, false));

        setStrPremises(_is.readString(12, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name at the given indent level, in the same order as the
        // tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(userId, "userId");
        _ds.display(marsPosX, "marsPosX");
        _ds.display(marsPosY, "marsPosY");
        _ds.display(isvisible, "isvisible");
        _ds.display(posX, "posX");
        _ds.display(posY, "posY");
        _ds.display(lasttime, "lasttime");
        _ds.display(strProvince, "strProvince");
        _ds.display(strCity, "strCity");
        _ds.display(strDistrict, "strDistrict");
        _ds.display(strTown, "strTown");
        _ds.display(strRoad, "strRoad");
        _ds.display(strPremises, "strPremises");
    }
}
