/*
 * Declares a class with no members.
 */
package com.tencent.mvqqcore;

public class AudioSettingManager {
}
