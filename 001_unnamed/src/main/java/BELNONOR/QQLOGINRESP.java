package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class QQLOGINRESP extends JceStruct {

  /**
   * Setters re-store the initializers: result 0, empty strings, Uin 0.
   */
  public QQLOGINRESP() {
      setResult(this.result);
      setLoginkey(this.loginkey);
      setPicurl(this.picurl);
      setSid(this.sid);
      setExtmsg(this.extmsg);
      setWapsid(this.wapsid);
      setA8(this.a8);
      setCrttime(this.crttime);
          setUin(this.Uin);
  }

  /**
   * Parameters follow tag order, from result at tag 0 through Uin at tag 8.
   */
  public QQLOGINRESP(short result, String loginkey, String picurl, String sid, String extmsg, String wapsid, String a8, String crttime, long Uin)
  {
    setResult(result);
    setLoginkey(loginkey);
    setPicurl(picurl);
    setSid(sid);
    setExtmsg(extmsg);
    setWapsid(wapsid);
    setA8(a8);
    setCrttime(crttime);
    setUin(Uin);
  }

  public String className() {
      return "BELNONOR.QQLOGINRESP";
  }

  public short getResult(){
        return result;
    }
    
    public void setResult(short result){
        this.result = result;
    }
	
	public String getLoginkey(){
        return loginkey;
    }
    
     public void setLoginkey(String loginkey){
        this.loginkey = loginkey;
    }
	
	
    
     public String getPicurl(){
        return picurl;
    }
    
    public void setPicurl(String picurl){
        this.picurl = picurl;
    }
    
     public String getSid(){
        return sid;
    }

    public void setSid(String sid){
        this.sid = sid;
    }
    
     public String getExtmsg(){
        return extmsg;
    }
    
     public void setExtmsg(String extmsg){
        this.extmsg = extmsg;
    }
    
    public String getWapsid(){
        return wapsid;
    }
    
    public void setWapsid(String wapsid){
        this.wapsid = wapsid;
    }

    
    public String getA8(){
        return a8;
    }
    
    public void setA8(String a8){
        this.a8 = a8;
    }
	
	
	 public String getCrttime(){
        return crttime;
    }

    public void setCrttime(String crttime){
        this.crttime = crttime;
    }
	
	public long getUin(){
        return Uin;
    }
    
     public void setUin(long Uin){
        this.Uin = Uin;
    }
	

  public boolean equals(Object o) {
	boolean ret = false;
     // Compares all nine fields pairwise through JceUtil, in tag order.
     QQLOGINRESP t = (QQLOGINRESP) o;
	 ret = (JceUtil.equals(this.result,t.result))&&(JceUtil.equals(this.loginkey,t.loginkey))&&(JceUtil.equals(this.picurl,t.picurl))&&(JceUtil.equals(this.sid,t.sid))&&
	 (JceUtil.equals(this.extmsg,t.extmsg))&&(JceUtil.equals(this.wapsid,t.wapsid))&&(JceUtil.equals(this.a8,t.a8))&&(JceUtil.equals(this.crttime,t.crttime))&&(JceUtil.equals(this.Uin,t.Uin));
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
     // result is a primitive short and is always written; each string after it is skipped when
     // null.
     _os.write(this.result, 0);
	 if (this.loginkey != null)
	 {
        _os.write(this.loginkey, 1);
	 }
	 if (this.picurl != null)
	 {
     _os.write(this.picurl, 2);    
	 }
	 if (this.sid != null)
	 {
     _os.write(this.sid, 3);
	 }
	 if (this.extmsg != null)
	 {
     _os.write(this.extmsg, 4);
	 }
	 if (this.wapsid != null)
	 {
    _os.write(this.wapsid, 5);
	 }
	 
	 if (this.a8 != null)
	 {
      _os.write(this.a8, 6);
	 }
	 // Example: a response whose seven strings were all set to null writes only tags 0 and 8,
	 // which readFrom still accepts because it reads tags 1 to 8 as optional.
	 if (this.crttime != null)
	 {
     _os.write(this.crttime, 7);
	 }
     _os.write(this.Uin, 8);	 
	 
  }

  public void readFrom(JceInputStream _is) {
        // Tag 0 is the only required tag, so a stream without it fails to decode; passing
        // this.result picks the short overload of read.
        this.setResult(_is.read(this.result, 0, true));
        this.setLoginkey(_is.readString(1, false));
        this.setPicurl(_is.readString(2, false));
        this.setSid(_is.readString(3, false));
        this.setExtmsg(_is.readString(4, false));
        this.setWapsid(_is.readString(5, false));
        this.setA8(_is.readString(6, false));
		this.setCrttime(_is.readString(7, false));
        // Uin is optional on read, although writeTo always emits tag 8.
        this.setUin(_is.read(this.Uin, 8, false));
  }
  /**
   * Output follows the tag order used by writeTo.
   */
  public void display(StringBuilder _os, int _level) {
     JceDisplayer _ds = new JceDisplayer(_os, _level);
     _ds.display(this.result, "result");
     _ds.display(this.loginkey, "loginkey");
     _ds.display(this.picurl, "picurl");
     _ds.display(this.sid, "sid");
     _ds.display(this.extmsg, "extmsg");
     _ds.display(this.wapsid, "wapsid");
     _ds.display(this.a8, "a8");
     _ds.display(this.crttime, "crttime");
     _ds.display(this.Uin, "Uin");
  }
  public short result = 0;
  public String loginkey = "";
  public String picurl = "";  
  public String sid = "";
  public String extmsg = "";
  public String wapsid = "";
  public String a8 = "";
  public String crttime = "";
  public long Uin = 0;
}
