package unnamed;

import java.io.File;
import java.io.RandomAccessFile;

/**
 * Builds the new APK from the installed one and a downloaded diff, and stamps the install file
 * with the external info (channel, checksum) that the next diff update checks.
 */
public class PatchUtil {

    /** 0 on success, else ApkPatcher's code (2 bad patch, 3 bad old file, 4 no output), or -1. */
    public static int applyPatch(String oldApk, String patch, String newApk) {
        RandomAccessFile old = null;
        try {
            ApkExternalInfoWriter info = ApkExternalInfoWriter.readExternalInfo(oldApk);
            // Info appended to the old APK is not part of what the patch was made from.
            int appended = info != null && info.getHeader() != null ? info.getHeader().getTotalLength() : 0;
            old = new RandomAccessFile(oldApk, "r");
            return ApkPatcher.applyPatch(old, new File(newApk), new File(patch), appended);
        } catch (Exception e) {
            Logger.warn("gray", "applyPatch ", e.getMessage());
            return -1;
        } finally {
            if (old != null) {
                try {
                    old.close();
                } catch (Exception e) {
                    // nothing left to release
                }
            }
        }
    }

    /** Writes the installed APK's channel and the new package's MD5 onto the install file. */
    public static boolean recordInstallInfo(String installedApk, String installFile, String md5) {
        int channel = 0;
        ApkExternalInfoWriter old = ApkExternalInfoWriter.readExternalInfo(installedApk);
        if (old != null && old.getBody() != null) {
            channel = old.getBody().getChannelId();
        }
        ApkExternalInfoBody body = ApkExternalInfoBody.newBuilder().setChannelId(channel).setApkMd5(md5).build();
        return new ApkExternalInfoWriter(body).writeExternalInfo(new File(installFile)) == 0;
    }
}
