package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

/**
 * Extracts a zip archive whose entry names are read as GBK, rejecting any entry that resolves
 * outside the destination folder.
 */
public class ZipUtils {

    /**
     * 解压指定zip文件至目标文件夹下
     *
     * @param sourceZip 源zip文件路径
     * @param destDirPath 目标文件夹路径
     * @return true:解压成功;false:解压过程中出现异常信息.
     */
    public static boolean unzip(String sourceZip, String destDirPath) {
        ZipFile srcFile = null;
        try {
            // Entry names are decoded as GBK, so archives written with UTF-8 names without the
            // UTF-8 flag may yield garbled file names.
            srcFile = new ZipFile(sourceZip, "GBK");
            // Canonical form removes "..", symlinks and a trailing separator, so the containment
            // check compares like with like.
            File destDir = new File(destDirPath + "/").getCanonicalFile();
            Enumeration<ZipEntry> e = srcFile.getEntries();
            ZipEntry zipEntry = null;
            while (e.hasMoreElements()) {
                zipEntry = e.nextElement();
                String fileName = zipEntry.getName();
                String path = destDirPath + "/" + fileName;
                // Runs before anything is created or written, so an entry such as "../x" throws
                // here and the whole unzip returns false with nothing written for it.
                checkInsideDir(destDir, path);
                if (zipEntry.isDirectory()) {
                    File f = new File(path);
                    if (!f.exists()) {
                        f.mkdirs();
                    }
                } else {
                    // Entry names use "/" as the separator, so everything before the last slash is
                    // the parent folder to create first.
                    int idx = path.lastIndexOf("/");
                    String pathWithoutFileName = path.substring(0, idx);
                    File fileWithoutFileName = new File(pathWithoutFileName);
                    if (!fileWithoutFileName.exists()) {
                        fileWithoutFileName.mkdirs();
                    }
                    BufferedOutputStream bos = null;
                    try {
                        bos = new BufferedOutputStream(new FileOutputStream(
                                destDirPath + "/" + fileName));
                        BufferedInputStream bis = new BufferedInputStream(srcFile
                                .getInputStream(zipEntry));
                        byte[] readContent = new byte[1024];
                        int readCount = bis.read(readContent);
                        while (readCount != -1) {
                            bos.write(readContent, 0, readCount);
                            readCount = bis.read(readContent);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // Returning inside the loop stops at the first failed entry; entries
                        // already extracted stay on disk.
                        return false;
                    } finally {
                        if (bos != null) {
                            try {
                                bos.close();
                            } catch (IOException ex) {
                                ex.printStackTrace();
                                return false;
                            }
                        }

                    }
                }

            }
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        } finally {
            if (srcFile != null) {
                try {
                    srcFile.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                    // A failure to close the archive turns an otherwise successful extraction into
                    // false, because returning from finally replaces the normal return.
                    return false;
                }
            }
        }
        return true;

    }

    /**
     * Throws unless path resolves to baseDir itself or to something beneath it.
     */
    private static void checkInsideDir(File baseDir, String path) throws IOException {
        File target = new File(path).getCanonicalFile();
        String base = baseDir.getPath();
        // The separator is appended so "/data/out" does not accept "/data/outside" as a prefix
        // match.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!target.equals(baseDir) && !target.getPath().startsWith(prefix)) {
            throw new IOException("Entry is outside the target directory: " + path);
        }
    }
}
