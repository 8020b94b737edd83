package unnamed;

import java.lang.ref.SoftReference;

/**
 * Cache entry for one contact's photo; after a decode has finished, failed and bitmapRef tell
 * whether a photo is available.
 */
class PhotoCacheEntry
{

    // 加载状态：0 待加载，1 加载中，2 已完成
    int state;

    // 联系人头像位图
    SoftReference bitmapRef;

    // 头像加载失败标志
    boolean failed = false;
}
