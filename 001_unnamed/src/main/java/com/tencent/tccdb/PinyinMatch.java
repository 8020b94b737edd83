/*
 * Maps Chinese characters to a pinyin string through native code loaded in the static block. Both
 * match overloads end in the same native_match call, and a single char is first wrapped in a
 * one-character string. The answer is read from an AtomicReference that the native side fills.
 */
package com.tencent.tccdb;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.NativeLibraryLoader;
import unnamed.SdkContext;

public class PinyinMatch
{
  // Loads the native library that backs this class
  static
  {
    NativeLibraryLoader.load(SdkContext.getApplicationContext(), (String)SdkContext.properties.get("library_name"));
  }
  
  public PinyinMatch(Context context)
  {
    newObject(context);
  }
  
  public String match(char hanzi)
  {
    String s = new String(new char[] { hanzi });
    AtomicReference result = new AtomicReference();
    native_match(s, result);
    // The native return code is not consulted, so this returns whatever the reference holds, or
    // null if it was never set.
    return (String)result.get();
  }
  
  public String match(String multiHanzi)
  {
    AtomicReference result = new AtomicReference();
    native_match(multiHanzi, result);
    return (String)result.get();
  }
  
  private int instance = -1;
  
  private static native int newObject(Context paramContext);
  
  private static native int native_match(String paramString, AtomicReference paramAtomicReference);
  
}
