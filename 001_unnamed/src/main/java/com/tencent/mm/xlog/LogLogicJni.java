/*
 * Static native entry points into a logging library: they read appender mode and log level from
 * configuration, initialise log info, toggle console output and set version flags.
 */
package com.tencent.mm.xlog;

public class LogLogicJni
{
  public static native int getAppenderModeFromCfg(int paramInt);

  public static native int getIPxxLogLevel();

  public static native int getLogLevelFromCfg(int paramInt);

  public static native void initLogInfo();

  public static native void setConsoleLogOpen(boolean paramBoolean);

  public static native void setIPxxLogML(int paramInt1, int paramInt2);

  public static native void setIsAlphaVersion(boolean paramBoolean);
}
