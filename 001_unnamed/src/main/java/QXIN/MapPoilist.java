/*
 * Describes one point of interest as five strings and converts it to and from the JCE tagged
 * format. Tags 0, 1 and 4 are written unconditionally and read as required. Tags 2 and 3 are
 * written only when non-null and read as optional. MapItem decodes a list of these, using a single
 * default instance as the element template.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MapPoilist extends JceStruct implements Cloneable{
	 public String className() {
		 return "QXIN.MapPoilist";
	 }
	 public String fullClassName() {
		 return "QXIN.MapPoilist";
	 }
	 /**
	  * All five fields start as non-null strings, so a default instance writes every tag,
	  * including the optional ones.
	  */
	 public String name = "";;
	 public String addr = "";;
	 public String catalog = "";;
	 public String dist = "";;
	 public String uid = "";;
	 public MapPoilist() {
		 setName(this.name);
		 setAddr(this.addr);
		 setCatalog(this.catalog);
		 setDist(this.dist);
		 setUid(this.uid);
	 }
	 public MapPoilist(String name,String addr,String catalog,String dist,String uid) {
		 setName(name);
		 setAddr(addr);
		 setCatalog(catalog);
		 setDist(dist);
		 setUid(uid);
	 }
	 public String getName() {
		 return this.name;
	 }
	 public void setName(String name) {
		 this.name=name;
	 }
	 public String getAddr() {
		 return this.addr;
	 }
	 public void setAddr(String addr) {
		 this.addr=addr;
	 }
	 public String getCatalog() {
		 return this.catalog;
	 }
	 public void setCatalog(String catalog) {
		 this.catalog=catalog;
	 }
	 public String getDist() {
		 return this.dist;
	 }
	 public void setDist(String dist) {
		 this.dist=dist;
	 }
	 public String getUid() {
		 return this.uid;
	 }
	 public void setUid(String uid) {
		 this.uid=uid;
	 }
	 /**
	  * Equality requires all five strings to match under JceUtil.equals.
	  */
	 public boolean equals(Object o) {
		 if (o == null) {
			 return false;
		 }
		 MapPoilist t = (MapPoilist) o;
		 return (JceUtil.equals(name, t.name)
		 && JceUtil.equals(addr, t.addr)
		 && JceUtil.equals(catalog, t.catalog)
		 && JceUtil.equals(dist, t.dist)
		 && JceUtil.equals(uid, t.uid));
	 }
	 public int hashCode() { 
		 try {
			 throw new Exception("Need define key first!");
		 } 
		 catch (Exception ex) {
			 ex.printStackTrace();
		 }
		 return 0;
	 }
	 public Object clone() {
		 Object o=null;
		 try {
			 o=super.clone();
		 } 
		 catch (CloneNotSupportedException ex) {
			 assert (false);
		 }
		 return o;
	 }
	 public void writeTo(JceOutputStream _os) {
		 // name, addr and uid have no null check, matching the required reads of tags 0, 1 and 4;
		 // catalog and dist are omitted from the stream when null.
		 _os.write(name, 0);
		 _os.write(addr, 1);
		 if (null != catalog) {
			 _os.write(catalog, 2);
		 }
		 if (null != dist) {
			 _os.write(dist, 3);
		 }
		 _os.write(uid, 4);
	 }
	 /**
	  * Reads tags in ascending order to match writeTo; only tags 2 and 3 may be absent from the
	  * input.
	  */
	 public void readFrom(JceInputStream _is) {
		 setName(_is.readString(0, true));
		 setAddr(_is.readString(1, true));
		 setCatalog(_is.readString(2, false));
		 setDist(_is.readString(3, false));
		 setUid(_is.readString(4, true));
	 }
	 public void display(StringBuilder _os, int _level) {
		 // Appends the five strings with their names at the given nesting level.
		 JceDisplayer _ds = new JceDisplayer(_os, _level);
		 _ds.display(name, "name");
		 _ds.display(addr, "addr");
		 _ds.display(catalog, "catalog");
		 _ds.display(dist, "dist");
		 _ds.display(uid, "uid");
	 }

}
