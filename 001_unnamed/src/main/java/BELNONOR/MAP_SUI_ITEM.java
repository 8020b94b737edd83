/*
 * Groups a list of MAP_SUI structs at tag 0 with an integer-to-string map at tag 1 and an
 * integer-to-integer map at tag 2. It is itself the element type of MAP_SUI_DETAIL's list. Every
 * field is optional: writeTo skips any null field, and readFrom reads all three tags as not
 * required. Decoding the list goes through a MAP_SUI template element. All templates are
 * class-wide and built on the first readFrom.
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

public final class MAP_SUI_ITEM extends JceStruct implements Cloneable
{

  /**
   * All fields start null, and writeTo then emits nothing because each field is guarded.
   */
  public MAP_SUI_ITEM()
  {
    sui = null;
    skv = null;
    ikv = null;
    setSui(sui);
    setSkv(skv);
    setIkv(ikv);
  }

  public MAP_SUI_ITEM(ArrayList<MAP_SUI> suiList, Map<Integer, String> skvMap, Map<Integer, Integer> ikvMap)
  {
    sui = null;
    skv = null;
    ikv = null;
    setSui(suiList);
    setSkv(skvMap);
    setIkv(ikvMap);
  }

  public String className()
  {
    return "BELNONOR.MAP_SUI_ITEM";
  }

  public String fullClassName()
  {
    return "BELNONOR.MAP_SUI_ITEM";
  }

  public ArrayList<MAP_SUI> getSui()
  {
    return sui;
  }

  public void setSui(ArrayList<MAP_SUI> sui)
  {
    this.sui = sui;
  }

  public Map<Integer, String> getSkv()
  {
    return skv;
  }

  public void setSkv(Map<Integer, String> map)
  {
    skv = map;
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
   * Compares the list, the string map and the integer map in that order with JceUtil.equals; all
   * must match, and null input gives false.
   */
  public boolean equals(Object o)
  {
    if(o == null)
      return false;
    MAP_SUI_ITEM t = (MAP_SUI_ITEM)o;
    return JceUtil.equals(sui, t.sui) && JceUtil.equals(skv, t.skv) && JceUtil.equals(ikv, t.ikv);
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
   * ikv sits at tag 2 here but at tag 0 in MAP_SUI, so check field tags per class when changing
   * either one.
   */
  public void writeTo(JceOutputStream _os)
  {
    if(sui != null)
      _os.write(sui, 0);
    if(skv != null)
      _os.write(skv, 1);
    if(ikv != null)
      _os.write(ikv, 2);
  }

  public void readFrom(JceInputStream _is)
  {
    // the sample entries tell the stream which element types to decode
    if(cache_sui == null)
    {
      cache_sui = new ArrayList();
      MAP_SUI map_sui = new MAP_SUI();
      cache_sui.add(map_sui);
    }
    // All three tags are read as optional, matching the null checks in writeTo.
    setSui((ArrayList)_is.read(cache_sui, 0, false));
    if(cache_skv == null)
    {
      cache_skv = new HashMap();
      Integer integer = Integer.valueOf(0);
      String s = "";
      cache_skv.put(integer, s);
    }
    setSkv((Map)_is.read(cache_skv, 1, false));
    if(cache_ikv == null)
    {
      cache_ikv = new HashMap();
      Integer ikvKey = Integer.valueOf(0);
      Integer ikvValue = Integer.valueOf(0);
      cache_ikv.put(ikvKey, ikvValue);
    }
    setIkv((Map)_is.read(cache_ikv, 2, false));
  }

  public void display(StringBuilder _os, int _level)
  {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(sui, "sui");
    _ds.display(skv, "skv");
    _ds.display(ikv, "ikv");
  }

  public ArrayList<MAP_SUI> sui;
  public Map<Integer, String> skv;
  public Map<Integer, Integer> ikv;
  /**
   * Templates shared across instances and built once. cache_sui holds a default MAP_SUI whose null
   * maps only mark the element type.
   */
  static ArrayList<MAP_SUI> cache_sui;
  static Map<Integer, String> cache_skv;
  static Map<Integer, Integer> cache_ikv;
}
