/*
 * Holds one map entry and converts it to and from the JCE tagged binary format: a location, an
 * optional subdivision, an optional list of points, a visibility flag, an int time value and an
 * optional user id. writeTo emits the fields under tags 0 to 5 in ascending order, and readFrom
 * reads them back in that same order. Only tag 0 is marked required on read. The static cache
 * fields are shared by every instance and serve as type templates for the reader; each is created
 * on the first readFrom call and reused by later calls.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class MapItem extends JceStruct implements Cloneable{
	 /**
	  * Template objects handed to the stream reader so it knows which type to decode for each
	  * struct or list tag; one set is shared by all MapItem instances.
	  */
	 static MapLocation cache_location;
	 static MapSubnation cache_subnation;
	 static ArrayList<MapPoilist> cache_poilist;
	 static IdInfo cache_userId;
	 public String className() {
		 return "QXIN.MapItem";
	 }
	 public String fullClassName() {
		 return "QXIN.MapItem";
	 }
	 public MapLocation location = null;;
	 public MapSubnation subnation = null;;
	 public ArrayList<MapPoilist> poilist = null;;
	 /**
	  * Defaults to true, and readFrom passes the current value as the default for optional tag 3,
	  * so a freshly constructed item decoded without that tag keeps true.
	  */
	 public boolean isvisible = true;;
	 public int lasttime = 0;;
	 public IdInfo userId = null;;
	 public MapItem() {
		 setLocation(this.location);
		 setSubnation(this.subnation);
		 setPoilist(this.poilist);
		 setIsvisible(this.isvisible);
		 setLasttime(this.lasttime);
		 setUserId(this.userId);
	 }
	 public MapItem(MapLocation location,MapSubnation subnation,ArrayList<MapPoilist> poilist,boolean isvisible,int lasttime,IdInfo userId) {
		 setLocation(location);
		 setSubnation(subnation);
		 setPoilist(poilist);
		 setIsvisible(isvisible);
		 setLasttime(lasttime);
		 setUserId(userId);
	 }
	 public MapLocation getLocation() {
		 return this.location;
	 }
	 public void setLocation(MapLocation location) {
		 this.location=location;
	 }
	 public MapSubnation getSubnation() {
		 return this.subnation;
	 }
	 public void setSubnation(MapSubnation subnation) {
		 this.subnation=subnation;
	 }
	 public ArrayList<MapPoilist> getPoilist() {
		 return this.poilist;
	 }
	 public void setPoilist(ArrayList<MapPoilist> poilist) {
		 this.poilist=poilist;
	 }
	 public boolean getIsvisible() {
		 return this.isvisible;
	 }
	 public void setIsvisible(boolean isvisible) {
		 this.isvisible=isvisible;
	 }
	 public int getLasttime() {
		 return this.lasttime;
	 }
	 public void setLasttime(int lasttime) {
		 this.lasttime=lasttime;
	 }
	 public IdInfo getUserId() {
		 return this.userId;
	 }
	 public void setUserId(IdInfo userId) {
		 this.userId=userId;
	 }
	 public boolean equals(Object o) {
		 if (o == null) {
			 return false;
		 }
		 MapItem t = (MapItem) o;
		 return (JceUtil.equals(location, t.location)
		 && JceUtil.equals(subnation, t.subnation)
		 && JceUtil.equals(poilist, t.poilist)
		 && JceUtil.equals(isvisible, t.isvisible)
		 && JceUtil.equals(lasttime, t.lasttime)
		 && JceUtil.equals(userId, t.userId));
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
		 // location is written with no null check, matching the required read of tag 0; subnation,
		 // poilist and userId are skipped when null, which leaves their tags absent from the
		 // stream.
		 _os.write(location, 0);
		 if (null != subnation) {
			 _os.write(subnation, 1);
		 }
		 if (null != poilist) {
			 _os.write(poilist, 2);
		 }
		 _os.write(isvisible, 3);
		 _os.write(lasttime, 4);
		 if (null != userId) {
			 _os.write(userId, 5);
		 }
	 }
	 public void readFrom(JceInputStream _is) {
		 if(null == cache_location) {
			 cache_location = new MapLocation();
		 }
		 // The third argument marks tag 0 as required and tags 1 to 5 as optional.
		 setLocation((MapLocation) _is.read(cache_location, 0, true));
		 if(null == cache_subnation) {
			 cache_subnation = new MapSubnation();
		}
		 setSubnation((MapSubnation) _is.read(cache_subnation, 1, false));
		// The list template gets exactly one MapPoilist because the reader uses the list's first
		// entry as the template for each decoded element.
		if (null == cache_poilist) {
			cache_poilist = new ArrayList<MapPoilist>();
			MapPoilist poi = new MapPoilist();
			cache_poilist.add(poi);
		}
		setPoilist((ArrayList<MapPoilist>) _is.read(cache_poilist, 2, false));
		 // isvisible and lasttime are always written but read as optional, with the current field
		 // value passed as the default.
		 setIsvisible(_is.read(isvisible, 3, false));
		 setLasttime(_is.read(lasttime, 4, false));
		 if(null == cache_userId) {
			 cache_userId = new IdInfo();
		 }
		 setUserId((IdInfo) _is.read(cache_userId, 5, false));
	 }
	 public void display(StringBuilder _os, int _level) {
		 // Appends each field under its name at the given nesting level, in tag order.
		 JceDisplayer _ds = new JceDisplayer(_os, _level);
		 _ds.display(location, "location");
		 _ds.display(subnation, "subnation");
		 _ds.display(poilist, "poilist");
		 _ds.display(isvisible, "isvisible");
		 _ds.display(lasttime, "lasttime");
		 _ds.display(userId, "userId");
	 }

}
