/*
 * Carries a result code and an optional list of common configuration entries as a JCE struct.
 * writeTo puts the code at tag 0 and the list at tag 1, leaving the list out when it is null.
 * readFrom reads them back at the same tags, where tag 0 must be present and tag 1 may be absent.
 * The two static prototypes are built on the first read and then shared by every instance for
 * later reads.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ResSecureCommConfig extends JceStruct implements Cloneable{

    public ResCode rescode = null;

    public ArrayList<QQSecureCommonConfig> vecconfig = null;

    public String className() {
        return "BELNONOR.ResSecureCommConfig";
    }

    public String fullClassName() {
        return "BELNONOR.ResSecureCommConfig";
    }

    /**
     * Passes each field's initial null through its setter, so a new object starts with no code and
     * no list.
     */
    public ResSecureCommConfig()
    {
        this.setRescode(rescode);
        this.setVecconfig(vecconfig);
    }

    public ResSecureCommConfig(ResCode rescode, ArrayList<QQSecureCommonConfig> vecconfig) {
        this.setRescode(rescode);
        this.setVecconfig(vecconfig);
    }

    public ResCode getRescode() {
        return rescode;
    }

    public void setRescode(ResCode rescode) {
        this.rescode = rescode;
    }


    public ArrayList<QQSecureCommonConfig> getVecconfig() {
        return vecconfig;
    }

    public void setVecconfig(ArrayList<QQSecureCommonConfig> vecconfig) {
        this.vecconfig = vecconfig;
    }

    /**
     * Two objects are equal when both the result code and the list compare equal through JceUtil,
     * and a null argument gives false.
     */
    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        ResSecureCommConfig t = (ResSecureCommConfig) o;
        return (JceUtil.equals(rescode, t.rescode)) &&
               (JceUtil.equals(vecconfig, t.vecconfig));
    }

    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    public  Object clone()
    {
        Object o = null;
        try
        {
            o = (ResSecureCommConfig)super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(rescode, 0);
        if (null != vecconfig) {
            _os.write(vecconfig, 1);
        }
    }
    
    /**
     * These shared prototypes are handed to the input stream to tell it which types to decode at
     * tags 0 and 1.
     */
    static ResCode cache_rescode = null;
    static ArrayList<QQSecureCommonConfig> cache_vecconfig = null;

    public void readFrom(JceInputStream _is) {
        if (cache_rescode == null) {
            cache_rescode = new ResCode();
        }
        this.setRescode((ResCode) _is.read(cache_rescode, 0, true));
        // The list prototype holds one empty element, from which the stream learns the element
        // type of the list.
        if (cache_vecconfig == null) {
            cache_vecconfig = new ArrayList<QQSecureCommonConfig>();
            QQSecureCommonConfig var_vecconfig = new QQSecureCommonConfig();
            cache_vecconfig.add(var_vecconfig);
        }
        this.setVecconfig((ArrayList<QQSecureCommonConfig>) _is.read(cache_vecconfig, 1, false));
    }

    /**
     * Appends each field under its name to the builder, indented by _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(rescode, "rescode");
        _ds.display(vecconfig, "vecconfig");
    }


}
