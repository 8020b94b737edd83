/*
 * Holds three integer-keyed maps and encodes and decodes them as a JCE struct at tags 0, 1 and 2.
 * The maps hold integer values, string values and integer-list values. writeTo and readFrom must
 * keep the same tag for each field, so data written by one instance reads back into the same field
 * of another. readFrom decodes through class-wide template maps that are built on its first call
 * and shared by every instance after that. MAP_SUI_ITEM carries lists of this struct.
 */
package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MAP_SUI extends JceStruct implements Cloneable
{

  /**
   * Leaves all three maps null. writeTo skips skv and mikv when they are null but not ikv, so set
   * ikv before writing.
   */
  public MAP_SUI()
  {
    ikv = null;
    skv = null;
    mikv = null;
    setIkv(ikv);
    setSkv(skv);
    setMikv(mikv);
  }

  public MAP_SUI(Map<Integer, Integer> ikvMap, Map<Integer, String> skvMap, Map<Integer, ArrayList<Integer>> mikvMap)
  {
    ikv = null;
    skv = null;
    mikv = null;
    setIkv(ikvMap);
    setSkv(skvMap);
    setMikv(mikvMap);
  }

  public String className()
  {
    return "BELNONOR.MAP_SUI";
  }

  public String fullClassName()
  {
    return "BELNONOR.MAP_SUI";
  }

  public Map<Integer, Integer> getIkv()
  {
    return ikv;
  }

  public void setIkv(Map<Integer, Integer> map)
  {
    ikv = map;
  }

  public Map<Integer, String> getSkv()
  {
    return skv;
  }

  public void setSkv(Map<Integer, String> map)
  {
    skv = map;
  }

  public Map<Integer, ArrayList<Integer>> getMikv()
  {
    return mikv;
  }

  public void setMikv(Map<Integer, ArrayList<Integer>> map)
  {
    mikv = map;
  }

  /**
   * Compares the three maps pair by pair through JceUtil.equals and returns true only if all three
   * match; a null argument gives false.
   */
  public boolean equals(Object o)
  {
    if(o == null)
      return false;
    MAP_SUI t = (MAP_SUI)o;
    return JceUtil.equals(ikv, t.ikv) && JceUtil.equals(skv, t.skv) && JceUtil.equals(mikv, t.mikv);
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

  /**
   * ikv at tag 0 is always written, while skv and mikv are left out of the output when null.
   */
  public void writeTo(JceOutputStream _os)
  {
    _os.write(ikv, 0);
    if(skv != null)
      _os.write(skv, 1);
    if(mikv != null)
      _os.write(mikv, 2);
  }

  public void readFrom(JceInputStream _is)
  {
    // the sample entries tell the stream which key and value types to decode
    if(cache_ikv == null)
    {
      cache_ikv = new HashMap();
      Integer ikvKey = Integer.valueOf(0);
      Integer ikvValue = Integer.valueOf(0);
      cache_ikv.put(ikvKey, ikvValue);
    }
    // Tag 0 is read as required and tags 1 and 2 as optional, matching which fields writeTo always
    // or only sometimes emits.
    setIkv((Map)_is.read(cache_ikv, 0, true));
    if(cache_skv == null)
    {
      cache_skv = new HashMap();
      Integer skvKey = Integer.valueOf(0);
      String s = "";
      cache_skv.put(skvKey, s);
    }
    setSkv((Map)_is.read(cache_skv, 1, false));
    if(cache_mikv == null)
    {
      cache_mikv = new HashMap();
      Integer mikvKey = Integer.valueOf(0);
      ArrayList mikvList = new ArrayList();
      Integer mikvElement = Integer.valueOf(0);
      mikvList.add(mikvElement);
      cache_mikv.put(mikvKey, mikvList);
    }
    setMikv((Map)_is.read(cache_mikv, 2, false));
  }

  /**
   * Appends each map under its field name, indented by _level, in tag order.
   */
  public void display(StringBuilder _os, int _level)
  {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(ikv, "ikv");
    _ds.display(skv, "skv");
    _ds.display(mikv, "mikv");
  }

  public Map<Integer, Integer> ikv;
  public Map<Integer, String> skv;
  public Map<Integer, ArrayList<Integer>> mikv;
  /**
   * Templates for readFrom, created once per class on first use and only read after that.
   */
  static Map<Integer, Integer> cache_ikv;
  static Map<Integer, String> cache_skv;
  static Map<Integer, ArrayList<Integer>> cache_mikv;
}
