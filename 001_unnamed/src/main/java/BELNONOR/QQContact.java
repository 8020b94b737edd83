/*
 * Holds one contact entry (a name, a phone number and an integer block type) and moves it through
 * the JCE tagged binary format. writeTo emits the three fields under tags 0, 1 and 2, readFrom
 * reads them back under the same tags, and display prints them in the same order, so the tag
 * numbers in these methods must stay in step.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class QQContact extends JceStruct implements Cloneable {

  /**
   * Field initializers have already run, so these setters only store the defaults: empty name and
   * number, block type 0.
   */
  public QQContact() {
      setName(this.name);
      setPhonenumber(this.phonenumber);
      setBlocktype(this.blocktype);
  }

  public QQContact(String name, String phonenumber, int blocktype)
  {
    setName(name);
    setPhonenumber(phonenumber);
    setBlocktype(blocktype);
  }

  public String className() {
      return "BELNONOR.QQContact";
  }
  public String fullClassName() {
     return "BELNONOR.QQContact";
  }
  public String getName(){
        return name;
    }

    public void setName(String name){
        this.name = name;
    }
    
    public String getPhonenumber(){
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber){
        this.phonenumber = phonenumber;
    }
    
    public int getBlocktype(){
        return blocktype;
    }

    public void setBlocktype(int blocktype){
        this.blocktype = blocktype;
    }

 public boolean equals(Object o) {
     boolean ret = false;
     if(o!=null) {
         // Compares the three fields pairwise through JceUtil; a null argument gives false.
         QQContact t = (QQContact) o;
         ret = (JceUtil.equals(this.name,t.name))&&(JceUtil.equals(this.phonenumber,t.phonenumber))&&(JceUtil.equals(this.blocktype,t.blocktype));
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
     // These tag numbers are the wire contract shared with readFrom and must not be reused or
     // reordered.
     _os.write(this.name, 0);
     _os.write(this.phonenumber, 1);
     _os.write(this.blocktype, 2);
  }
  static int cache_blocktype = 0;

  public void readFrom(JceInputStream _is) {
        // Each tag is read as required, so a stream lacking tag 0, 1 or 2 fails to decode; passing
        // this.blocktype picks the int overload of read.
        this.setName(_is.readString(0, true));
        this.setPhonenumber(_is.readString(1, true));
        this.setBlocktype(_is.read(this.blocktype, 2, true));
  }
  public void display(StringBuilder _os, int _level) {
     JceDisplayer _ds = new JceDisplayer(_os, _level);
     _ds.display(this.name, "name");
     _ds.display(this.phonenumber, "phonenumber");
     _ds.display(this.blocktype, "blocktype");
  }
  public String name = "";
  public String phonenumber = "";
  public int blocktype = 0;

}
