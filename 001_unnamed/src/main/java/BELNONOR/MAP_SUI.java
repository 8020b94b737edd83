package BELNONOR;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Carries three optional-by-tag maps keyed by Integer. Tag 0 (ikv) is required on read, tags 1 and
 * 2 may be absent.
 */
public final class MAP_SUI extends JceStruct implements Cloneable
{

  public MAP_SUI()
  {
    ikv = null;
    skv = null;
    mikv = null;
    // The setters run with the fields already null, so a fresh instance holds null in all three
    // maps.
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

  public boolean equals(Object obj)
  {
    if(obj == null)
      return false;
    // A non-MAP_SUI argument throws ClassCastException here rather than returning false.
    MAP_SUI map_sui = (MAP_SUI)obj;
    return JceUtil.equals(ikv, map_sui.ikv) && JceUtil.equals(skv, map_sui.skv) && JceUtil.equals(mikv, map_sui.mikv);
  }

  public int hashCode()
  {
    // Always returns 0 after printing a stack trace, so every instance lands in the same hash
    // bucket.
    int i = 0;
    try
    {
      throw new Exception("Need define key first!");
    }
    catch(Exception exception)
    {
      exception.printStackTrace();
    }
    return i;
  }

  public Object clone()
  {
    Object obj = null;
    try
    {
      // The copy is shallow: the clone shares the same map objects as this instance.
      obj = super.clone();
    }
    catch(CloneNotSupportedException clonenotsupportedexception)
    {
      assert false;
    }
    return obj;
  }

  public void writeTo(JceOutputStream jceoutputstream)
  {
    // Tag 0 is written even when ikv is null, unlike tags 1 and 2, which are skipped when null.
    jceoutputstream.write(ikv, 0);
    if(skv != null)
      jceoutputstream.write(skv, 1);
    if(mikv != null)
      jceoutputstream.write(mikv, 2);
  }

  public void readFrom(JceInputStream jceinputstream)
  {
    // the sample entries tell the stream which key and value types to decode
    if(cache_ikv == null)
    {
      // The sample maps are static and built once, then shared by all instances and threads. Only
      // their types matter, not the zero and empty values.
      cache_ikv = new HashMap();
      Integer ikvKey = Integer.valueOf(0);
      Integer ikvValue = Integer.valueOf(0);
      cache_ikv.put(ikvKey, ikvValue);
    }
    // Required read: a stream without tag 0 fails here rather than leaving ikv null.
    setIkv((Map)jceinputstream.read(cache_ikv, 0, true));
    if(cache_skv == null)
    {
      cache_skv = new HashMap();
      Integer skvKey = Integer.valueOf(0);
      String s = "";
      cache_skv.put(skvKey, s);
    }
    setSkv((Map)jceinputstream.read(cache_skv, 1, false));
    if(cache_mikv == null)
    {
      cache_mikv = new HashMap();
      Integer mikvKey = Integer.valueOf(0);
      ArrayList arraylist = new ArrayList();
      Integer mikvElement = Integer.valueOf(0);
      arraylist.add(mikvElement);
      cache_mikv.put(mikvKey, arraylist);
    }
    setMikv((Map)jceinputstream.read(cache_mikv, 2, false));
  }

  public void display(StringBuilder stringbuilder, int i)
  {
    JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
    jcedisplayer.display(ikv, "ikv");
    jcedisplayer.display(skv, "skv");
    jcedisplayer.display(mikv, "mikv");
  }

  public Map<Integer, Integer> ikv;
  public Map<Integer, String> skv;
  public Map<Integer, ArrayList<Integer>> mikv;
  static Map<Integer, Integer> cache_ikv;
  static Map<Integer, String> cache_skv;
  static Map<Integer, ArrayList<Integer>> cache_mikv;
}
