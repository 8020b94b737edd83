/*
 * Holds two doubles and an optional string, serialised as a JCE struct under tags 0, 1 and 2. The
 * two doubles are required when read. The string is optional on read and skipped on write when
 * null, so a null value travels as an absent tag. Equality compares all three fields.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LocalGPS extends JceStruct implements Cloneable {

    public double latitude = 0.0;
    public double longitude = 0.0;
    public String additional = "";

    public LocalGPS() {
        setLatitude(latitude);
        setLongitude(longitude);
        setAdditional(additional);
    }

    public LocalGPS(double latitude, double longitude, String additional) {
        setLatitude(latitude);
        setLongitude(longitude);
        setAdditional(additional);
    }

    public String className() {
        return "QXIN.LocalGPS";
    }

    public String fullClassName() {
        return "QXIN.LocalGPS";
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude_) {
        latitude = latitude_;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude_) {
        longitude = longitude_;
    }

    public String getAdditional() {
        return additional;
    }

    public void setAdditional(String additional_) {
        additional = additional_;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        LocalGPS t = (LocalGPS) o;
        return JceUtil.equals(latitude, t.latitude) && JceUtil.equals(longitude, t.longitude) && JceUtil.equals(additional, t.additional);
    }

    /**
     * Returns 0 for every instance after printing the trace of an exception thrown and caught
     * here.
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

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(latitude, 0);
        _os.write(longitude, 1);
        // A null additional is not written, which leaves tag 2 absent; readFrom accepts that
        // because it reads the tag as optional.
        if (additional != null) {
            _os.write(additional, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setLatitude(_is.read(latitude, 0, true));
        setLongitude(_is.read(longitude, 1, true));
        // readString takes no fallback argument, so an absent tag 2 does not keep the previous
        // additional value.
        setAdditional(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(latitude, "latitude");
        _ds.display(longitude, "longitude");
        _ds.display(additional, "additional");
    }
}
