/*
 * Bundles a LocalGPS location, lists of LocalCELLS and LocalWIFIS entries, and a visibility flag
 * as a JCE struct under tags 0 to 3. writeTo omits any null object field but always writes the
 * flag. readFrom treats all four tags as optional and uses static templates to learn each field's
 * type. equals compares the four fields, and display prints them by name.
 */
package QXIN;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RecentMapPos extends JceStruct implements Cloneable {

	public LocalGPS location = null;
	
	public ArrayList<LocalCELLS> cells = null;
	
	public ArrayList<LocalWIFIS> wifis = null;
	/**
	 * Defaults to true and is kept when tag 3 is missing from the stream, because readFrom passes
	 * the current value as the fallback.
	 */
	public boolean isvisible = true;

	public RecentMapPos() {
	}

	public RecentMapPos(LocalGPS location, ArrayList<LocalCELLS> cells, ArrayList<LocalWIFIS> wifis, boolean isvisible) {
		this.location = location;
		this.cells = cells;
		this.wifis = wifis;
		this.isvisible = isvisible;
	}

	public LocalGPS getLocation() {
		return location;
	}

	public void setLocation(LocalGPS location) {
		this.location = location;
	}

	public ArrayList<LocalCELLS> getCells() {
		return cells;
	}

	public void setCells(ArrayList<LocalCELLS> cells) {
		this.cells = cells;
	}

	public ArrayList<LocalWIFIS> getWifis() {
		return wifis;
	}

	public void setWifis(ArrayList<LocalWIFIS> wifis) {
		this.wifis = wifis;
	}

	public boolean getIsvisible() {
		return isvisible;
	}

	public void setIsvisible(boolean isvisible) {
		this.isvisible = isvisible;
	}

	public boolean equals(Object o)
	{
		if (o == null)
			return false;
	
		RecentMapPos t = (RecentMapPos) o;
		return (JceUtil.equals(this.location, t.location)) && (JceUtil.equals(this.cells, t.cells)) && (JceUtil.equals(this.wifis, t.wifis)) && (JceUtil.equals(this.isvisible, t.isvisible));
	}
	
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}
	
	public Object clone()
	{
		Object o = null;
		try
		{
			// Object.clone makes a shallow copy: the location object and both lists are shared
			// with the clone, so changing a list through one object changes it for the other.
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}
	
	public void writeTo(JceOutputStream _os)
	{
		// Each null field is skipped, so an object with only isvisible set encodes as a single tag
		// 3 entry.
		if (this.location != null)
			_os.write(this.location, 0);
		if (this.cells != null)
			_os.write(this.cells, 1);
		if (this.wifis != null)
			_os.write(this.wifis, 2);
		_os.write(this.isvisible, 3);
	}
	
	/**
	 * Type templates built on the first read and shared across instances; each list holds one
	 * element so the stream knows which element class to decode.
	 */
	static LocalGPS cache_location;
	static ArrayList<LocalCELLS> cache_cells;
	static ArrayList<LocalWIFIS> cache_wifis;
	
	public void readFrom(JceInputStream _is)
	{
		if (cache_location == null) {
			cache_location = new LocalGPS();
		}
		setLocation((LocalGPS)_is.read(cache_location, 0, false));
	
		if (cache_cells == null) {
			cache_cells = new ArrayList<LocalCELLS>();
			LocalCELLS tmpLocalCELLS = new LocalCELLS();
			cache_cells.add(tmpLocalCELLS);
		}
		setCells((ArrayList<LocalCELLS>)_is.read(cache_cells, 1, false));
	
		if (cache_wifis == null) {
			cache_wifis = new ArrayList<LocalWIFIS>();
			LocalWIFIS tmpLocalWIFIS = new LocalWIFIS();
			cache_wifis.add(tmpLocalWIFIS);
		}
		setWifis((ArrayList<LocalWIFIS>)_is.read(cache_wifis, 2, false));
	
		setIsvisible(_is.read(this.isvisible, 3, false));
	}
	
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.location, "location");
		_ds.display(this.cells, "cells");
		_ds.display(this.wifis, "wifis");
		_ds.display(this.isvisible, "isvisible");
	}
	
	public String className() {
		return "QXIN.RecentMapPos";
	}
	public String fullClassName() {
		return "QXIN.RecentMapPos";
	}
}
