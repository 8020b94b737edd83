/*
 * Holds four lists of IPInfo entries and moves them to and from the Jce tagged binary form.
 * writeTo emits the lists under tags 0 to 3 in field order. readFrom reads the same tags back,
 * each with the required flag set. readFrom relies on static one-element template lists, built on
 * the first read and shared by every instance, which tell the stream what element type to decode.
 * display prints the fields in the same order as the tags.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ConfigServerList extends JceStruct implements Cloneable {

    /**
     * Template list for reading tag 0, holding one default IPInfo. It is static and created
     * lazily, so all instances share it; the other three cache fields follow the same pattern.
     */
    static ArrayList<IPInfo> cacheWifi;
    public ArrayList<IPInfo> wifi = null;

    static ArrayList<IPInfo> cacheUnicom;
    public ArrayList<IPInfo> unicom = null;

    static ArrayList<IPInfo> cacheGmcc;
    public ArrayList<IPInfo> gmcc = null;

    static ArrayList<IPInfo> cacheCtc;
    public ArrayList<IPInfo> ctc = null;

    /**
     * Leaves all four lists null; the setter calls only store the field defaults back into the
     * same fields.
     */
    public ConfigServerList() {
        setWifi(this.wifi);
        setUnicom(this.unicom);
        setGmcc(this.gmcc);
        setCtc(this.ctc);
    }

    public ConfigServerList(ArrayList<IPInfo> wifi, ArrayList<IPInfo> unicom, ArrayList<IPInfo> gmcc,
            ArrayList<IPInfo> ctc) {
        setWifi(wifi);
        setUnicom(unicom);
        setGmcc(gmcc);
        setCtc(ctc);
    }

    public String className() {
        return "QXIN.ConfigServerList";
    }

    public String fullClassName() {
        return "QXIN.ConfigServerList";
    }

    public ArrayList<IPInfo> getWifi() {
        return wifi;
    }

    public void setWifi(ArrayList<IPInfo> wifi) {
        this.wifi = wifi;
    }

    public ArrayList<IPInfo> getUnicom() {
        return unicom;
    }

    public void setUnicom(ArrayList<IPInfo> unicom) {
        this.unicom = unicom;
    }

    public ArrayList<IPInfo> getGmcc() {
        return gmcc;
    }

    public void setGmcc(ArrayList<IPInfo> gmcc) {
        this.gmcc = gmcc;
    }

    public ArrayList<IPInfo> getCtc() {
        return ctc;
    }

    public void setCtc(ArrayList<IPInfo> ctc) {
        this.ctc = ctc;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ConfigServerList t = (ConfigServerList) o;
        return (JceUtil.equals(wifi, t.wifi)) && (JceUtil.equals(unicom, t.unicom))
                && (JceUtil.equals(gmcc, t.gmcc))
                 && (JceUtil.equals(ctc, t.ctc));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // The tags written here must match the tags readFrom reads. Renumbering one side alone
        // makes data written before the change decode into the wrong field.
        os.write(wifi, 0);
        os.write(unicom, 1);
        os.write(gmcc, 2);
        os.write(ctc, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {

        // The IPInfo added here serves only as a type sample for the stream. It is built once, on
        // the first readFrom call from any instance.
        if (null == cacheWifi) {
            cacheWifi = new ArrayList<IPInfo>();
            IPInfo tmpWifi = new IPInfo();
            cacheWifi.add(tmpWifi);
        }
        // The cast is unchecked and relies on the stream returning a list shaped like the
        // template; the result replaces the current field through its setter.
        setWifi((ArrayList<IPInfo>) is.read(cacheWifi, 0, true));

        if (null == cacheUnicom) {
            cacheUnicom = new ArrayList<IPInfo>();
            IPInfo tmpUnicom = new IPInfo();
            cacheUnicom.add(tmpUnicom);
        }
        setUnicom((ArrayList<IPInfo>) is.read(cacheUnicom, 1, true));

        if (null == cacheGmcc) {
            cacheGmcc = new ArrayList<IPInfo>();
            IPInfo tmpGmcc = new IPInfo();
            cacheGmcc.add(tmpGmcc);
        }
        setGmcc((ArrayList<IPInfo>) is.read(cacheGmcc, 2, true));

        if (null == cacheCtc) {
            cacheCtc = new ArrayList<IPInfo>();
            IPInfo tmpCtc = new IPInfo();
            cacheCtc.add(tmpCtc);
        }
        setCtc((ArrayList<IPInfo>) is.read(cacheCtc, 3, true));
    }

    @Override
    public void display(StringBuilder os, int level) {
        // Field names are passed as labels, so the output order follows the calls below, which
        // mirror tags 0 to 3.
        JceDisplayer ds = new JceDisplayer(os, level);
        ds.display(wifi, "wifi");
        ds.display(unicom, "unicom");
        ds.display(gmcc, "gmcc");
        ds.display(ctc, "ctc");
    }
}
