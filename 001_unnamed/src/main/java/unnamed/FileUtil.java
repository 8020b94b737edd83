/*
 * Static helpers that pick a storage folder, read, write, copy and delete files, and copy bundled
 * assets into the app's private files folder. buildPath prefers external storage when it is
 * mounted and has room, and otherwise falls back to the private files folder, whose path
 * getFilesDir rebuilds from getAppDataDir. Methods that take a bare file name or build app paths
 * go through the shared AppContext.context, which must be set before they run. Most methods report
 * failure by returning null or false, often after logging, while writeDataToFile and prepareFile
 * let IOExceptions reach the caller.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

/**
 * file utilities
 *
 */
final public class FileUtil {

    /**
     * Fixed subfolder under external storage; length is the byte count that must fit, or -1 to
     * skip the space check, and param is appended as one more folder when not null.
     */
    public static String getAppDirPath(int length, String param) {
        return buildPath(length, "Example/contactbook", param);
    }

    /**
     * Returns a folder path ending in "/", or null. External storage wins when mounted and size <=
     * its free bytes; otherwise the private files folder is used, without path, if size is -1 or
     * strictly below internal free space. Example: size -1 and param "img" with a mounted card
     * gives "<card>/Example/contactbook/img/"; with no card, "<data>/files/img/".
     */
    private static String buildPath(int size, String path, String append) {
        String result = null;
        try {
            StringBuffer sb = null;
            boolean hasExternalStorage = StorageUtil.isExternalStorageMounted();
            if(hasExternalStorage && (size == -1 || size <= StorageUtil.getExternalAvailableBytes())) {
                sb = new StringBuffer();
                sb.append(getExternalDir());
                sb.append("/");
                sb.append(path);
                sb.append("/");
            } else if (size == -1 || size < getAvailableStorageSize()) {
                sb = new StringBuffer();
                sb.append(getFilesDir());
                sb.append("/");
            }
            // sb stays null when neither branch matched, so the result stays null and append is
            // dropped.
            if(sb != null) {
                if(append != null) {
                    sb.append(append);
                    sb.append("/");
                }
                result = sb.toString();
            }
        } catch (Exception e) {
            // Any failure, for example from the storage queries, yields null rather than a partial
            // path.
            result = null;
        }
        return result;
    }

    /**
     * Parent of the platform files folder, which is the app's own data folder.
     */
    public static String getAppDataDir() {
        return AppContext.context.getFilesDir().getParent();
    }

    /**
     * app private dir
     */
    public static File getFilesDir() {
        StringBuffer fileName = new StringBuffer();
        fileName.append(FileUtil.getAppDataDir());
        fileName.append("/files");
        return new File(fileName.toString());
    }

    public static File getExternalDir() {
    	return new File(Environment.getExternalStorageDirectory().getPath());
    }


    /**
     * The SD card's root path, without a trailing "/".
     */
    public static String getSdCardPath() {
        return getExternalDir().getPath();
    }

    /**
     * The whole file at an absolute path, or null when it is missing or unreadable.
     */
    public static byte[] readFile(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        FileInputStream is = null;
        try {
            is = new FileInputStream(file);
            // The buffer is sized from the length at open time, cast to int.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            // read may return fewer bytes than asked, so this loops until the buffer is full; on
            // an early end of file the unread tail stays zero.
            while (read < data.length) {
                int n = is.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return data;
        } catch (IOException e) {
            Logger.error("FileUtil", "readFile_error", path);
            return null;
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
        }
    }

    public static boolean deleteFile(String path) {
        // False for a null path, a missing file, or a non-empty folder, since File.delete removes
        // only files and empty folders.
        return path != null && new File(path).delete();
    }

    /**
     * Size in bytes; 0 for a missing file.
     */
    public static int getFileSize(String path) {
        return (int) new File(path).length();
    }

    /**
     * Creates the file, and its parent folders, when it does not exist yet.
     */
    public static void prepareFile(File file) throws IOException {
        // An existing file is left as it is; the result of mkdirs is not checked, so a missing
        // parent surfaces as an IOException from createNewFile.
        if (!file.exists()) {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            file.createNewFile();
        }
    }

    /**
     * The name under which the bundled file is in the app's files folder, copying it there from
     * the assets first when it is missing or overwrite is set; null when the assets lack it.
     */
    public static String getFilePath(Context context, String name, boolean overwrite) {
        // getFileStreamPath and openFileOutput both resolve name inside the same private files
        // folder, so the returned name works with openFileInput.
        File target = context.getFileStreamPath(name);
        if (target.exists() && !overwrite) {
            return name;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getAssets().open(name);
            out = context.openFileOutput(name, Context.MODE_PRIVATE);
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KiB chunks until the asset stream reports its end.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return name;
        } catch (IOException e) {
            Logger.error("FileUtil", "getFilePath_no_asset", name);
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Reads a file from the private files folder by bare name; null for a null name or any
     * failure. The buffer is sized from available() and filled by a single read call.
     */
    public static byte[] readPhoneFile(String filename){
    	byte[] data = null;
        if(filename != null) {
        	FileInputStream is = null;
        	try {
        		is = AppContext.context.openFileInput(filename);
        		data = new byte[is.available()];
        		is.read(data);
        	} catch (Exception e) {
        		Logger.error("FileUtil", "readPhoneFile_error_not_found");
        	} finally {
        		try {
            		if(is != null) {
            			is.close();
            		}
        		} catch(IOException e1){
        		}
        	}

        }
        return data;
    }

    /**
     * @return true保存成功
     */
    public static boolean writeDataToFile(File file, byte[] buffer, boolean append) throws IOException{
    	// False for null arguments or an unwritable file; creation and write errors propagate as
    	// IOException. append chooses between adding to the end and replacing the contents.
    	boolean isSucces = false;
    	if(file != null && buffer != null){
    		if(!file.exists()) {
    			file.getParentFile().mkdirs();
	    		file.createNewFile();
	    	}
    		if(!file.canWrite()) {
    			return isSucces;
    		}
    		// The stream is closed in finally so a failed write does not leak it, and success is
    		// recorded only after close returns.
    		FileOutputStream fos = new FileOutputStream(file,append);
    		try {
    			fos.write(buffer);
    			fos.flush();
	    	} finally {
	    		fos.close();
	    	}

    		isSucces = true;
    		Logger.debug("dev", "writeDataToFile buffer length: " , buffer!=null ? buffer.length : 0);
    	}
    	return isSucces;
    }

    /**
     * Replaces the named file in the private files folder, creating it if needed; true only when
     * the write itself did not throw, while a failing close is ignored.
     */
    public static boolean writePhoneFile(String filename, byte[] buffer) {
    	boolean isSucces = false;
    	if(filename != null && buffer != null){
        	OutputStream os = null;
	        try {
	        	os = AppContext.context.openFileOutput(filename, AppContext.context.MODE_PRIVATE);
	            os.write(buffer);
	            isSucces = true;

	        } catch (FileNotFoundException e) {
	        	Logger.error("FileUtil", "FileNotFoundException  ", e);
	        } catch (IOException e) {
	        	Logger.error("FileUtil", "IOException  ", e);
	        } finally {
	        	try {
	        		if(os != null) {
	        			os.close();
	        		}
	        	} catch(IOException e){
	        	}
	        }

	        Logger.debug("dev", "writePhoneFile buffer length: " , buffer!=null ? buffer.length : 0);
        }
        return isSucces;
    }

    /**
     * Deletes a file, or a directory with everything under it. Returns whether it is gone.
     */
    public static boolean deleteDir(File dir) {
        // Null or missing counts as already deleted. Children go depth-first before the folder,
        // because File.delete refuses non-empty folders; a child that fails makes the final delete
        // return false.
        if (dir == null || !dir.exists()) {
            return true;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return dir.delete();
    }

    public static boolean fileExists(String file) {
        File myFile = new File(file);
        return myFile.exists();
    }

    /**
     * 拷贝文件
     * @param fromFile 原文件绝对路径
     * @param toFile 新文件绝对路径
     * @return true:拷贝成功
     */
    public static boolean copyFile(String fromFile, String toFile) {
    	// Empty or null paths return false without touching the disk; the target and its parents
    	// are created first, and existing content is replaced.
    	if(!StringUtils.isEmpty(fromFile) && !StringUtils.isEmpty(toFile)) {
    		FileChannel inCh = null;
    		FileChannel outCh = null;
    		try {
    			File file = new File(toFile);
	    		if(!file.exists()) {
	    			file.getParentFile().mkdirs();
	    			file.createNewFile();
	    		}

    			inCh = new FileInputStream(fromFile).getChannel();
    			file = new File(toFile);
    			outCh = new FileOutputStream(file).getChannel();
    			// Copies from offset 0 for the source's full size in one transferTo call.
    			inCh.transferTo(0, inCh.size(), outCh);
    			return true;
    		} catch(Throwable e) {
    			Logger.error("gray", e);
    			return false;
    		} finally {
    			try {
    	    		if(inCh != null) {
    	    			inCh.close();
    	    		}
    				if(outCh != null) {
    					outCh.close();
    				}
	    		} catch(IOException e) {
    				Logger.error("dev", e);
	    		}
    		}
    	}
    	return false;
    }

    /**
     * 设置文件权限
     * @param file
     * @param writable
     */
    public static boolean setFilePermission(File file, boolean writable) {
    	// True once chmod has run to completion without an exception; the command's exit value is
    	// not read.
    	boolean needBreak = false;
        if (file != null) {
            try {
                String mode;
                // Octal modes: 705 gives the owner read, write and execute and others read and
                // execute; 604 gives the owner read and write and others read; the group gets
                // nothing.
                if(writable){
                    mode = "705";
                } else {
                    mode = "604";
                }
                // run chmod directly so the path is passed as a single argument
                String[] cmdStr = {"chmod", mode, file.getAbsolutePath()};
                // waitFor blocks the caller until the chmod process exits.
                Runtime.getRuntime().exec(cmdStr).waitFor();
                needBreak = true;
            } catch (Exception e) {
                Logger.error("dev", e);
            }
        }
        return needBreak;
    }
    static public long getAvailableStorageSize() {
   	 long size = 0;
   	 File rootDir = Environment.getDataDirectory();
   	 if (rootDir != null) {
   		 StatFs statFs = new StatFs(rootDir.getPath());
   		 // Casting to long before multiplying avoids int overflow: 4096-byte blocks times
   		 // 1,000,000 free blocks is 4,096,000,000, beyond the int range.
   		 size = ((long)statFs.getBlockSize()) * statFs.getAvailableBlocks();
   	 }
    	Logger.debug("store", "phone available store size:", size);
 	  return size;
    }
	static final byte[] signature = "hlauncher".getBytes();
	public static String httpConnect = "CONNECT";
	public static String httpPost = "POST";
	public static String httpGet = "GET";
	public static String httpGetResponse = "GETRESPONSE";
	private static String netLogFileName = "netOprlog.txt";
	private static String createOp = "CREATE";
	private static String readOp = "READ";
	private static String writeOp = "WRITE";
	private static String deleteOp = "DELETE";
	private static String fileLogFileName = "fileOprlog.txt";

}
