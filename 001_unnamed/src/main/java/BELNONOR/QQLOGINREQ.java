package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class QQLOGINREQ extends JceStruct {

  /**
   * Re-stores the field initializer values, so a default request has empty strings and Uin 0.
   */
  public QQLOGINREQ() {
      setLc(this.lc);
      setImei(this.imei);
      setUsername(this.username);
      setMd5pwd(this.md5pwd);
      setSid(this.sid);
      setMd5pimpwd(this.md5pimpwd);
      setVerifycode(this.verifycode);
      setUin(this.Uin);
  }

  /**
   * Arguments map one to one onto tags 0 through 7, in the order given.
   */
  public QQLOGINREQ(String lc, String imei, String username, String md5pwd, String sid, String md5pimpwd, String verifycode, long Uin)
  {
    setLc(lc);
    setImei(imei);
    setUsername(username);
    setMd5pwd(md5pwd);
    setSid(sid);
    setMd5pimpwd(md5pimpwd);
    setVerifycode(verifycode);
    setUin(Uin);
  }

  public String className() {
      return "BELNONOR.QQLOGINREQ";
  }

  public String getLc(){
        return lc;
    }
    
    public void setLc(String lc){
        this.lc = lc;
    }
    
    public String getImei(){
        return imei;
    }
    
     public void setImei(String imei){
        this.imei = imei;
    }
    
     public String getUsername(){
        return username;
    }
    
    public void setUsername(String username){
        this.username = username;
    }
    
     public String getMd5pwd(){
        return md5pwd;
    }

    public void setMd5pwd(String md5pwd){
        this.md5pwd = md5pwd;
    }
    
     public String getSid(){
        return sid;
    }
    
     public void setSid(String sid){
        this.sid = sid;
    }
    
    public String getMd5pimpwd(){
        return md5pimpwd;
    }
    
    public void setMd5pimpwd(String md5pimpwd){
        this.md5pimpwd = md5pimpwd;
    }

    
    public String getVerifycode(){
        return verifycode;
    }
    
    public void setVerifycode(String verifycode){
        this.verifycode = verifycode;
    }
    
    public long getUin(){
        return Uin;
    }
    
    public void setUin(long Uin){
        this.Uin = Uin;
    }

  public boolean equals(Object o) {
     boolean ret = false;
     // Compares all eight fields pairwise through JceUtil, in tag order.
     QQLOGINREQ t = (QQLOGINREQ) o;
	 ret = (JceUtil.equals(this.lc,t.lc))&&(JceUtil.equals(this.imei,t.imei))&&(JceUtil.equals(this.username,t.username))&&(JceUtil.equals(this.md5pwd,t.md5pwd))&&(JceUtil.equals(this.sid,t.sid))&&(JceUtil.equals(this.md5pimpwd,t.md5pimpwd))&&(JceUtil.equals(this.verifycode,t.verifycode))&&(JceUtil.equals(this.Uin,t.Uin));
    return ret;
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
     _os.write(this.lc, 0);
     _os.write(this.imei, 1);
     _os.write(this.username, 2);
	 // A null string leaves its tag out of the stream entirely, and readFrom reads tags 3 to 6
	 // with the required flag false, so such a request still decodes. For example, a request with
	 // only sid null is written as tags 0, 1, 2, 3, 5, 6, 7.
	 if (this.md5pwd != null)
	 {
     _os.write(this.md5pwd, 3);
	 }
	 
	 if (this.sid != null)
	 {
     _os.write(this.sid, 4);
	 }
	 
	 if (this.md5pimpwd != null)
	 {
     _os.write(this.md5pimpwd, 5);
	 }
	 
	 if (this.verifycode != null)
	 {
     _os.write(this.verifycode, 6);
	 }
     // Uin is a primitive, so tag 7 is always present in the output.
     _os.write(this.Uin, 7);	 
	 
  }

  /**
   * Tags are read in ascending order, matching writeTo.
   */
  public void readFrom(JceInputStream _is) {
        this.setLc(_is.readString(0, true));
        this.setImei(_is.readString(1, true));
        this.setUsername(_is.readString(2, true));
        this.setMd5pwd(_is.readString(3, false));
        this.setSid(_is.readString(4, false));
        this.setMd5pimpwd(_is.readString(5, false));
        this.setVerifycode(_is.readString(6, false));
        // Passing this.Uin selects the long overload of read; tag 7 is optional on read even
        // though writeTo always emits it.
        this.setUin(_is.read(this.Uin, 7, false));
  }
  /**
   * Prints every field, the optional ones included, with its field name as label.
   */
  public void display(StringBuilder _os, int _level) {
     JceDisplayer _ds = new JceDisplayer(_os, _level);
     _ds.display(this.lc, "lc");
     _ds.display(this.imei, "imei");
     _ds.display(this.username, "username");
	 _ds.display(this.md5pwd, "md5pwd");
	 _ds.display(this.sid, "sid");
	 _ds.display(this.md5pimpwd, "md5pimpwd");
	 _ds.display(this.verifycode, "verifycode");
     _ds.display(this.Uin, "Uin");
  }
  public String lc = "";
  public String imei = "";
  public String username = "";  
  //option
  public String md5pwd = "";
  public String sid = "";
  public String md5pimpwd = "";
  public String verifycode = "";
  public long Uin = 0;
}
