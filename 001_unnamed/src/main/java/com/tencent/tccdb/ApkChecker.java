/*
 * Wraps a native APK scanning engine that is reached through an integer handle. The constructor
 * creates the native object. The instance methods pass that handle to static native functions.
 * Results come back through AtomicReference out-parameters, where a return code of 0 means the
 * reference holds the answer. The two static helpers read a base file header or APK details
 * without any handle. The finalizer releases the native object.
 */
package com.tencent.tccdb;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.NativeLibraryLoader;
import unnamed.SdkContext;

public class ApkChecker
{
  private static native int newObject(Context paramContext);
  
  private static native void deleteObject(int paramInt);
  
  private static native int initApkChecker(int paramInt, String paramString);
  
  private static native int checkApk(int paramInt, String paramString, AtomicReference paramAtomicReference);
  
  private static native int updateBase(int paramInt, ArrayList paramArrayList);
  
  private static native void freeApkChecker(int paramInt);
  
  private static native int reloadModule(int paramInt, String paramString);
  
  private static native int nativeLoadAvrFileHeader(Context paramContext, String paramString, AtomicReference paramAtomicReference);
  
  private static native int nativeLoadApkInfo(Context paramContext, String paramString, AtomicReference paramAtomicReference);
  
  // Loads the native library that backs this class
  static
  {
    NativeLibraryLoader.load(SdkContext.getApplicationContext(), (String)SdkContext.properties.get("library_name"));
  }
  
  /**
   * Stays nonzero for every constructed instance, because the constructor throws when newObject
   * returns 0.
   */
  private int nativeHandle = 0;
  
  public ApkChecker(Context context)
  {
    this.nativeHandle = newObject(context);
    // A zero handle from newObject is treated as a native allocation failure, so no instance is
    // ever left holding an unusable handle.
    if (this.nativeHandle == 0) {
      throw new OutOfMemoryError();
    }
  }
  
  public int initApkChecker(String assetDir)
  {
    return initApkChecker(this.nativeHandle, assetDir);
  }
  
  public int reloadModule(String module)
  {
    return reloadModule(this.nativeHandle, module);
  }
  
  public CheckVirusResult checkApk(String apkPath)
  {
    AtomicReference result = new AtomicReference();
    // The native call stores its result in the reference. Any nonzero ret makes this method return
    // null, so the distinct error codes are not passed back to the caller.
    int ret = checkApk(this.nativeHandle, apkPath, result);
    if (ret == 0) {
      return (CheckVirusResult)result.get();
    }
    return null;
  }
  
  public int updateBase(ArrayList virusInfos)
  {
    return updateBase(this.nativeHandle, virusInfos);
  }
  
  public void freeApkChecker()
  {
    freeApkChecker(this.nativeHandle);
  }
  
  /**
   * Needs no handle, so it can be called before any instance exists. It returns null on any
   * nonzero native error code.
   */
  public static AvrHeader loadAvrHeader(Context context, String baseFile)
  {
    AtomicReference ref = new AtomicReference();
    int errcode = nativeLoadAvrFileHeader(context, baseFile, ref);
    if (errcode == 0) {
      return (AvrHeader)ref.get();
    }
    return null;
  }
  
  public static String loadApkInfo(Context context, String apkPath)
  {
    AtomicReference ref = new AtomicReference();
    int errcode = nativeLoadApkInfo(context, apkPath, ref);
    if (errcode == 0) {
      return (String)ref.get();
    }
    return null;
  }
  
  protected void finalize()
  {
    // A handle of 0 would mean there is no native object, so deleteObject is skipped in that case.
    if (this.nativeHandle != 0) {
      deleteObject(this.nativeHandle);
    }
  }
}
