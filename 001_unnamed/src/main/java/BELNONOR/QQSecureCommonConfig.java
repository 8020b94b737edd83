package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class QQSecureCommonConfig extends JceStruct implements Cloneable {

  public QQSecureCommonConfig() {
  			setConfigid(this.configid);
  			setParam(this.param);
  }

  /**
   * The array is stored by reference, not copied, so later changes by the caller show through.
   */
  public QQSecureCommonConfig(int configid, byte[] param)
  {
  			setConfigid(configid);
  			setParam(param);
  }

  public String className() {
     return "BELNONOR.QQSecureCommonConfig";
  }
  public String fullClassName() {
     return "BELNONOR.QQSecureCommonConfig";
  }
  public int getConfigid(){
        return configid;
    }

    public void setConfigid(int configid){
        this.configid = configid;
    }

    public byte[] getParam(){
        return param;
    }

    public void setParam(byte[] param){
        this.param = param;
    }

 public boolean equals(Object o) {
     boolean ret = false;
     if(o!=null) {
         // Compares id and array pairwise through JceUtil; a null argument gives false.
         QQSecureCommonConfig t = (QQSecureCommonConfig) o;
         ret = (JceUtil.equals(this.configid,t.configid))&&(JceUtil.equals(this.param,t.param));
     }
     return ret;
  }
  public int hashCode() {
     try {
         throw new Exception("Need define key first!");
     } catch(Exception ex) {
         ex.printStackTrace();
     }
     return 0;
  }
  public Object clone() {
     Object o = null;
     try {
         o = super.clone();
     } catch(CloneNotSupportedException ex) {
         assert false; // impossible
     }
     return o;
  }

  public void writeTo(JceOutputStream _os) {
     _os.write(this.configid, 0);
   // A null param leaves tag 1 out, which readFrom accepts because it reads that tag as optional.
   if (null != this.param) {
     _os.write(this.param, 1);
   }
  }
  static int cache_configid = 0;
  static byte[]  cache_param;

  public void readFrom(JceInputStream _is) {
        this.setConfigid(_is.read(this.configid, 0, true));
        // cache_param is a static one-byte array, created on the first decode and shared by all
        // instances; passing it to read selects the byte-array overload.
        if (cache_param == null) {
           cache_param = new byte[1];
           cache_param[0] = 0;
        }
        this.setParam(_is.read(cache_param, 1, false));		
  }
  public void display(StringBuilder _os, int _level) {
     JceDisplayer _ds = new JceDisplayer(_os, _level);
     _ds.display(this.configid, "configid");
     _ds.display(this.param, "param");
  }
  public int configid = 0;
  public byte[] param = null;

}
