/*
 * Carries one integer-to-integer map at tag 0 and moves it to and from a JCE stream. It has the
 * same layout as MAP_StatInfo but reports its own name through className and fullClassName. The
 * field is written without a null check and read as required. Decoding relies on a static template
 * map built only on the first readFrom call.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class MAP_YunXinStatInfo extends JceStruct implements Cloneable
{

  /**
   * Starts with ikv null; assign it before writeTo, which writes the field unconditionally.
   */
  public MAP_YunXinStatInfo()
  {
    ikv = null;
    setIkv(ikv);
  }

  public MAP_YunXinStatInfo(Map<Integer, Integer> map)
  {
    ikv = null;
    setIkv(map);
  }

  public String className()
  {
    return "BELNONOR.MAP_YunXinStatInfo";
  }

  public String fullClassName()
  {
    return "BELNONOR.MAP_YunXinStatInfo";
  }

  public Map<Integer, Integer> getIkv()
  {
    return ikv;
  }

  public void setIkv(Map<Integer, Integer> map)
  {
    ikv = map;
  }

  /**
   * Compares the maps with JceUtil.equals; a null argument returns false.
   */
  public boolean equals(Object o)
  {
    if(o == null)
      return false;
    MAP_YunXinStatInfo t = (MAP_YunXinStatInfo)o;
    return JceUtil.equals(ikv, t.ikv);
  }

  public int hashCode()
  {
    int i = 0;
    try
    {
      throw new Exception("Need define key first!");
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    return i;
  }

  public Object clone()
  {
    Object o = null;
    try
    {
      o = super.clone();
    }
    catch(CloneNotSupportedException ex)
    {
      assert false;
    }
    return o;
  }

  public void writeTo(JceOutputStream _os)
  {
    _os.write(ikv, 0);
  }

  public void readFrom(JceInputStream _is)
  {
    // the sample entry tells the stream which key and value types to decode
    if(cache_ikv == null)
    {
      cache_ikv = new HashMap();
      Integer ikvKey = Integer.valueOf(0);
      Integer ikvValue = Integer.valueOf(0);
      cache_ikv.put(ikvKey, ikvValue);
    }
    // Tag 0 is required, matching writeTo, which always emits it.
    setIkv((Map)_is.read(cache_ikv, 0, true));
  }

  /**
   * Appends the map labelled "ikv" at the indent given by _level.
   */
  public void display(StringBuilder _os, int _level)
  {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(ikv, "ikv");
  }

  public Map<Integer, Integer> ikv;
  /**
   * Class-wide template, filled once and shared by every instance.
   */
  static Map<Integer, Integer> cache_ikv;
}
