/*
 * Declares an empty interface with no methods, usable only as a type.
 */
package com.tencent.qqpim.sdk.core.sync.interfaces;

public interface IContactAvatarSyncEngine {

}
