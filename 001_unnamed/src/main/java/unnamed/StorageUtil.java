/*
 * Static queries about external storage: whether it is mounted, how many bytes remain free on it,
 * and whether a given path depends on that mount.
 */
package unnamed;

import android.os.Environment;
import android.os.StatFs;

/**
 * Storage(存储)模块相关接口
 *
 */
public final class StorageUtil {

    /**
     * 检查外部存储卡是否被正确的挂载
     * @return true 存储卡被正常的挂载， false 存储卡没有被挂载或挂载有误
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        return state != null && state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * @return 外部存储的可用字节数
     */
    public static long getExternalAvailableBytes() {
        String path = Environment.getExternalStorageDirectory().getPath();
        if (path == null) {
            return 0;
        } else {
            StatFs statFs = new StatFs(path);
            long blockSize = statFs.getBlockSize();
            long totalBlocks = statFs.getBlockCount();
            long availableBlocks = statFs.getAvailableBlocks();
            // Both factors are longs, so the product is not limited to int range; for example,
            // 1000 available blocks of 4096 bytes give 4096000.
            return availableBlocks * blockSize;
        }
    }

    /**
     * 检查指定的路径是否可以访问，即路径所在的存储设备是否被正确的挂载
     * @param path 指定的磁盘路径
     * @return true 指定路径可以访问，false 指定路径无法访问
     */
    public static boolean isPathAccessible(String path) {
        // Paths containing the external storage root are accessible only while it is mounted, and
        // any other path is assumed accessible. A null path throws.
        if (path.contains(Environment.getExternalStorageDirectory().getPath())) {
            return isExternalStorageMounted();
        }
        return true;
    }
}
