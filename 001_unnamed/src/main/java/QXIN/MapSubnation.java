/*
 * Carries a place's administrative breakdown as six strings and converts it to and from the JCE
 * tagged format. The strings are name, code, town, village, street and street number. Every field
 * is optional: writeTo skips any null field, and readFrom reads tags 0 to 5 in ascending order
 * without requiring any of them. MapItem holds one of these under its optional tag 1.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MapSubnation extends JceStruct implements Cloneable{
	 public String className() {
		 return "QXIN.MapSubnation";
	 }
	 public String fullClassName() {
		 return "QXIN.MapSubnation";
	 }
	 /**
	  * Fields default to non-null strings, so a default instance writes all six tags; setting a
	  * field to null removes its tag from the encoded form.
	  */
	 public String name = "";;
	 public String code = "";;
	 public String town = "";;
	 public String village = "";;
	 public String street = "";;
	 public String street_no = "";;
	 public MapSubnation() {
		 setName(this.name);
		 setCode(this.code);
		 setTown(this.town);
		 setVillage(this.village);
		 setStreet(this.street);
		 setStreet_no(this.street_no);
	 }
	 public MapSubnation(String name,String code,String town,String village,String street,String street_no) {
		 setName(name);
		 setCode(code);
		 setTown(town);
		 setVillage(village);
		 setStreet(street);
		 setStreet_no(street_no);
	 }
	 public String getName() {
		 return this.name;
	 }
	 public void setName(String name) {
		 this.name=name;
	 }
	 public String getCode() {
		 return this.code;
	 }
	 public void setCode(String code) {
		 this.code=code;
	 }
	 public String getTown() {
		 return this.town;
	 }
	 public void setTown(String town) {
		 this.town=town;
	 }
	 public String getVillage() {
		 return this.village;
	 }
	 public void setVillage(String village) {
		 this.village=village;
	 }
	 public String getStreet() {
		 return this.street;
	 }
	 public void setStreet(String street) {
		 this.street=street;
	 }
	 public String getStreet_no() {
		 return this.street_no;
	 }
	 public void setStreet_no(String street_no) {
		 this.street_no=street_no;
	 }
	 /**
	  * Two instances are equal only when all six strings match under JceUtil.equals.
	  */
	 public boolean equals(Object o) {
		 if (o == null) {
			 return false;
		 }
		 MapSubnation t = (MapSubnation) o;
		 return (JceUtil.equals(name, t.name)
		 && JceUtil.equals(code, t.code)
		 && JceUtil.equals(town, t.town)
		 && JceUtil.equals(village, t.village)
		 && JceUtil.equals(street, t.street)
		 && JceUtil.equals(street_no, t.street_no));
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
		 // Each tag is written only for a non-null field, so the encoded form can hold anything
		 // from zero to all six tags.
		 if (null != name) {
			 _os.write(name, 0);
		 }
		 if (null != code) {
			 _os.write(code, 1);
		 }
		 if (null != town) {
			 _os.write(town, 2);
		 }
		 if (null != village) {
			 _os.write(village, 3);
		 }
		 if (null != street) {
			 _os.write(street, 4);
		 }
		 if (null != street_no) {
			 _os.write(street_no, 5);
		 }
	 }
	 public void readFrom(JceInputStream _is) {
		 // readString is called with false for every tag, so input carrying any subset of tags 0
		 // to 5 is accepted, and each field takes whatever readString returns for its tag.
		 setName(_is.readString(0, false));
		 setCode(_is.readString(1, false));
		 setTown(_is.readString(2, false));
		 setVillage(_is.readString(3, false));
		 setStreet(_is.readString(4, false));
		 setStreet_no(_is.readString(5, false));
	 }
	 public void display(StringBuilder _os, int _level) {
		 // Appends the six fields with their names at the given nesting level.
		 JceDisplayer _ds = new JceDisplayer(_os, _level);
		 _ds.display(name, "name");
		 _ds.display(code, "code");
		 _ds.display(town, "town");
		 _ds.display(village, "village");
		 _ds.display(street, "street");
		 _ds.display(street_no, "street_no");
	 }
}
