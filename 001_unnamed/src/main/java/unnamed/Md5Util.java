/*
 * Computes lowercase hex MD5 digests of streams and files. md5Path and md5File open the file and
 * size the read buffer, then md5Stream feeds the stream chunk by chunk into a MessageDigest and
 * formats the 16-byte result as 32 hex characters; every failure gives null.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public final class Md5Util {
    /**
     * InputStream 转换成md5字符串
     * @param bufLen 计算md5步长
     */
    final public static String md5Stream(InputStream in, int bufLen) {
        StringBuilder md5Path = null;
        if(in != null && bufLen > 0) {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                md5Path = new StringBuilder(32);

                byte[] blushing = new byte[bufLen];
                int len;
                // The stream is read to its end but not closed; the caller owns it.
                while((len = in.read(blushing))!=-1) {
                    digest.update(blushing, 0, len);
                }
                byte[] bs = digest.digest();

                for (int i = 0; i < bs.length; i++) {
                    // Adding 0x100 forces three hex digits so substring(1) keeps a leading zero:
                    // byte 0x0a gives 266, "10a", then "0a"; byte -1 masks to 255, gives "1ff",
                    // then "ff".
                    String s = Integer.toString((bs[i] & 0xff) + 0x100, 16);
                    md5Path.append(s.substring(1));
                }
                return md5Path.toString();
            } catch (Exception e) {

            }
        }
        return null;
    }

    /**
     * 根据文件路径生成md5，步长
     */
    public static String md5Path(String path) {
        String md5 = null;
        if(path != null) {
            File file = new File(path);
            if(file.exists()) {
                // Reads with a 100 KiB buffer.
                md5 = md5File(file, 100 * 1024);
            }
        }
        return md5;
    }

    /**
     * 计算md5，步长
     * @param step eg: 100 * 1024
     */
    public static String md5File(File file, int step) {
        String md5File = null;
        if(file != null && step > 0) {
            if(file.exists()) {
                FileInputStream fin = null;
                try {
                    fin = new FileInputStream(file);
                    // The buffer is capped at the file length, so an empty file gives bufLen 0 and
                    // md5Stream returns null rather than a digest.
                    md5File = md5Stream(fin, (int)(step <= file.length() ? step : file.length()));
                } catch(Exception e) {
                    return null;
                } finally {
                    try {
                        if(fin != null) {
                            fin.close();
                        }
                    } catch(IOException e) {
                    }
                }
            }
        }
        return md5File;
    }
}
