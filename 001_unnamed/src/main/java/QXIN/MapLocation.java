/*
 * Holds a geographic point and serializes it in the JCE tagged format: latitude, longitude,
 * altitude and accuracy as doubles, plus three strings. writeTo places the four doubles under tags
 * 0 to 3 unconditionally and each string under tags 4 to 6 only when it is non-null. readFrom
 * reads the same tags in the same ascending order, requiring the doubles and treating the strings
 * as optional. MapItem carries one of these under its required tag 0.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class MapLocation extends JceStruct implements Cloneable{
	 public String className() {
		 return "QXIN.MapLocation";
	 }
	 public String fullClassName() {
		 return "QXIN.MapLocation";
	 }
	 /**
	  * Numbers start at 0.0 and the strings start non-null, so a default-constructed instance
	  * writes all seven tags.
	  */
	 public double latitude = 0.0;;
	 public double longitude = 0.0;;
	 public double altitude = 0.0;;
	 public double accuracy = 0.0;;
	 public String name = "";;
	 public String addr = "";;
	 public String svid = "";;
	 public MapLocation() {
		 setLatitude(this.latitude);
		 setLongitude(this.longitude);
		 setAltitude(this.altitude);
		 setAccuracy(this.accuracy);
		 setName(this.name);
		 setAddr(this.addr);
		 setSvid(this.svid);
	 }
	 public MapLocation(double latitude,double longitude,double altitude,double accuracy,String name,String addr,String svid) {
		 setLatitude(latitude);
		 setLongitude(longitude);
		 setAltitude(altitude);
		 setAccuracy(accuracy);
		 setName(name);
		 setAddr(addr);
		 setSvid(svid);
	 }
	 public double getLatitude() {
		 return this.latitude;
	 }
	 public void setLatitude(double latitude) {
		 this.latitude=latitude;
	 }
	 public double getLongitude() {
		 return this.longitude;
	 }
	 public void setLongitude(double longitude) {
		 this.longitude=longitude;
	 }
	 public double getAltitude() {
		 return this.altitude;
	 }
	 public void setAltitude(double altitude) {
		 this.altitude=altitude;
	 }
	 public double getAccuracy() {
		 return this.accuracy;
	 }
	 public void setAccuracy(double accuracy) {
		 this.accuracy=accuracy;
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
	 public String getSvid() {
		 return this.svid;
	 }
	 public void setSvid(String svid) {
		 this.svid=svid;
	 }
	 /**
	  * Two locations are equal only when every one of the seven fields matches under
	  * JceUtil.equals.
	  */
	 public boolean equals(Object o) {
		 if (o == null) {
			 return false;
		 }
		 MapLocation t = (MapLocation) o;
		 return (JceUtil.equals(latitude, t.latitude)
		 && JceUtil.equals(longitude, t.longitude)
		 && JceUtil.equals(altitude, t.altitude)
		 && JceUtil.equals(accuracy, t.accuracy)
		 && JceUtil.equals(name, t.name)
		 && JceUtil.equals(addr, t.addr)
		 && JceUtil.equals(svid, t.svid));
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
		 // Primitives cannot be null, so tags 0 to 3 are always present in the output, which
		 // matches the required reads in readFrom.
		 _os.write(latitude, 0);
		 _os.write(longitude, 1);
		 _os.write(altitude, 2);
		 _os.write(accuracy, 3);
		 if (null != name) {
			 _os.write(name, 4);
		 }
		 if (null != addr) {
			 _os.write(addr, 5);
		 }
		 if (null != svid) {
			 _os.write(svid, 6);
		 }
	 }
	 public void readFrom(JceInputStream _is) {
		 // Tags 0 to 3 are read as required and tags 4 to 6 as optional, in the same ascending
		 // order writeTo uses.
		 setLatitude(_is.read(latitude, 0, true));
		 setLongitude(_is.read(longitude, 1, true));
		 setAltitude(_is.read(altitude, 2, true));
		 setAccuracy(_is.read(accuracy, 3, true));
		 // The string reads go through readString, which takes no default value, unlike the double
		 // reads above that pass the current field value.
		 setName(_is.readString(4, false));
		 setAddr(_is.readString(5, false));
		 setSvid(_is.readString(6, false));
	 }
	 public void display(StringBuilder _os, int _level) {
		 // Appends all seven fields with their names at the given nesting level.
		 JceDisplayer _ds = new JceDisplayer(_os, _level);
		 _ds.display(latitude, "latitude");
		 _ds.display(longitude, "longitude");
		 _ds.display(altitude, "altitude");
		 _ds.display(accuracy, "accuracy");
		 _ds.display(name, "name");
		 _ds.display(addr, "addr");
		 _ds.display(svid, "svid");
	 }

}
