/*
 * Keeps the chat background images and their records. saveBackground and saveDraftBackground write
 * raw image bytes to timestamped files through writeToFile, then insert or update a
 * BackgroundRecord through RecordDao. A url-to-path map loaded from BackgroundDao is kept in step
 * by insertDraft, removeBackground and clearAll. The selected background's path lives in the
 * settings under "all_msg_background", and loadBitmap decodes it at screen size. loadBitmap pairs
 * currentPath with currentBitmap, so asking again for the same path returns the bitmap already
 * decoded.
 */
package unnamed;

import BELNONOR.ImageBackground;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class BackgroundManager {

    /**
     * Worked out once at class load from the SD card path; it ends with a slash so file names can
     * be appended directly.
     */
    public static final String BACKGROUND_DIR = FileUtil.getSdCardPath() + "/Tencent/.qqpb/smsBackground/";

    public static final String[] PIC_URLS = {
            (new StringBuilder()).append(BACKGROUND_DIR).append("pic1.jpg").toString(),
            (new StringBuilder()).append(BACKGROUND_DIR).append("pic2.jpg").toString(),
            (new StringBuilder()).append(BACKGROUND_DIR).append("pic3.jpg").toString()
    };

    public static final String[] THUMB_URLS = {
            (new StringBuilder()).append(BACKGROUND_DIR).append("pic_thumbnail_1.jpg").toString(),
            (new StringBuilder()).append(BACKGROUND_DIR).append("pic_thumbnail_2.jpg").toString(),
            (new StringBuilder()).append(BACKGROUND_DIR).append("pic_thumbnail_3.jpg").toString()
    };

    public static final int[] PIC_RES_IDS = {
            0x7f0708d5, 0x7f0708d6, 0x7f0708d7
    };

    /**
     * Guards only the creation of the singleton in getInstance.
     */
    private static Object LOCK;

    private static BackgroundManager instance;

    /**
     * Path whose decoded bitmap is in currentBitmap; loadBitmap compares against it to decide
     * whether to decode again.
     */
    private String currentPath;

    /**
     * Screen size taken at construction; it is both the scaling target in loadBitmap and the
     * source of the sample-size limits in decodeBitmap.
     */
    private final int thumbWidth;

    private final int thumbHeight;

    private Bitmap currentBitmap;

    /**
     * Map of url to local path; init replaces the empty map with the BackgroundDao contents.
     */
    private HashMap cache;

    static {
        LOCK = new Object();
        instance = null;
    }

    private BackgroundManager() {
        thumbWidth = AppContext.screenWidth;
        thumbHeight = AppContext.screenHeight;
        currentBitmap = null;
        cache = new HashMap();
        // Runs last because decoding in init needs thumbWidth and thumbHeight already set.
        init();
    }

    private void init() {
        cache = BackgroundDao.getInstance().getAll();
        currentBitmap = loadBitmap(getCurrentBackgroundPath());
    }

    /**
     * The unlocked first check skips the lock once the instance exists; the second check inside
     * the lock stops two racing callers from both constructing it.
     */
    public static BackgroundManager getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (LOCK) {
            if (instance == null) {
                instance = new BackgroundManager();
            }
        }
        return instance;
    }

    /**
     * Returns the live map, so changes made by the caller show up here.
     */
    public HashMap getCache() {
        return cache;
    }

    /**
     * Reads the setting on every call; when the path has not changed, loadBitmap returns the
     * bitmap it already holds instead of decoding again.
     */
    public Bitmap getCurrentBitmap() {
        return loadBitmap(getCurrentBackgroundPath());
    }

    /**
     * Returns a negative writeToFile code if the write fails, otherwise 0 or the DAO result. With
     * exist true the record is inserted only when no record has this url, and otherwise id stays
     * 0; with exist false the record is updated.
     */
    public int saveBackground(ImageBackground imageBackground, byte data[], AtomicReference path, boolean exist) {
        int id;
        id = writeToFile(data, getExtension((byte) 1), PathUtil.buildFilePrefix(data), path);
        if (id >= 0) {
            String localPath = (String) path.get();
            if (localPath != null) {
                BackgroundRecord record = new BackgroundRecord();
                record.setPicUrl(imageBackground.getPicurl());
                if (imageBackground.getName() != null) {
                    record.setName(imageBackground.getName());
                }

                record.setLocalPath(localPath);
                if (exist) {
                    if (!RecordDao.getInstance().exists(imageBackground.getPicurl())) {
                        id = RecordDao.getInstance().insert(record);
                    }
                } else {
                    id = RecordDao.getInstance().update(record);
                }
            }
        }
        return id;
    }

    /**
     * Stores the bytes as a ".dat" file and records its path as thumbPath, always through update,
     * never insert.
     */
    public int saveDraftBackground(String url, byte data[], AtomicReference path) {
        int id = writeToFile(data, getExtension((byte) 2), PathUtil.buildFilePrefix(data), path);
        if (id >= 0) {
            String thumbPath = (String) path.get();
            if (thumbPath != null) {
                BackgroundRecord record = new BackgroundRecord();
                record.setPicUrl(url);
                record.setThumbPath(thumbPath);
                id = RecordDao.getInstance().update(record);
            }
        }
        return id;
    }

    /**
     * A null or empty list does nothing; each item costs one exists query before its insert.
     */
    public void saveNewBackgrounds(List list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (!RecordDao.getInstance().exists(((ImageBackground) list.get(i)).getPicurl())) {
                    insertBackground((ImageBackground) list.get(i));
                }
            }

        }
    }

    /**
     * The record gets only url and name; localPath stays unset until saveBackground runs.
     */
    public int insertBackground(ImageBackground imageBackground) {
        BackgroundRecord record = new BackgroundRecord();
        record.setPicUrl(imageBackground.getPicurl());
        record.setName(imageBackground.getName());
        return RecordDao.getInstance().insert(record);
    }

    public int insertRecord(BackgroundRecord record) {
        return RecordDao.getInstance().insert(record);
    }

    public int updateRecord(BackgroundRecord record) {
        return RecordDao.getInstance().update(record);
    }

    public boolean hasRecord(String url) {
        return RecordDao.getInstance().query(url) != null;
    }

    public BackgroundRecord getRecord(String url) {
        return RecordDao.getInstance().query(url);
    }

    public List getAllRecords() {
        return RecordDao.getInstance().queryAll();
    }

    /**
     * Null or empty input returns null. If queryUrls gives null, the input comes back unchanged.
     * Otherwise a new list keeps, in order, the items whose url is not known: input [a, b, c] with
     * known [b] gives [a, c].
     */
    public List filterNewBackgrounds(List backgrounds) {
        if (backgrounds == null || backgrounds.size() <= 0) {
            backgrounds = null;
        } else {
            List knownUrls = RecordDao.getInstance().queryUrls();
            if (knownUrls != null) {
                ArrayList newBackgrounds = new ArrayList();
                int i = 0;
                while (i < backgrounds.size()) {
                    if (!knownUrls.contains(((ImageBackground) backgrounds.get(i)).getPicurl())) {
                        newBackgrounds.add(backgrounds.get(i));
                    }
                    i++;
                }
                return newBackgrounds;
            }
        }
        return backgrounds;
    }

    public int clearAll() {
        int id = BackgroundDao.getInstance().deleteAll();
        // The map is cleared only when the DAO reports rows deleted.
        if (id > 0) {
            cache.clear();
        }
        return id;
    }

    public int removeBackground(String url) {
        int id = BackgroundDao.getInstance().delete(url);
        if (id > 0) {
            cache.remove(url);
        }
        return id;
    }

    public int getCount() {
        return RecordDao.getInstance().count();
    }

    public int countByPath(String url) {
        return RecordDao.getInstance().countByUrl(url);
    }

    /**
     * An empty url returns null and leaves the cached pair alone. A new path is stored in
     * currentPath before decoding, so a failed decode, or "default", caches null, and that path is
     * not decoded again until another path is loaded. An OutOfMemoryError while scaling keeps the
     * unscaled bitmap.
     */
    public Bitmap loadBitmap(String url) {
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(url)) {
            if (currentPath == null || !currentPath.equals(url)) {
                currentPath = url;
                if (url != null && !"default".equals(url)) {
                    bitmap = decodeBitmap(url);
                    if (bitmap != null) {
                        try {
                            if (bitmap.getWidth() != thumbWidth) {
                                bitmap = Bitmap.createScaledBitmap(bitmap, thumbWidth, thumbHeight, true);
                            }
                        }
                        catch (OutOfMemoryError e) {
                            e.printStackTrace();
                        }
                    }
                }
                currentBitmap = bitmap;
            } else {
                bitmap = currentBitmap;
            }
        }

        return bitmap;
    }

    public String getBackgroundPath(String url) {
        return BackgroundDao.getInstance().getPath(url);
    }

    public void setCurrentBackground(String url) {
        String path = getCurrentBackgroundPath();
        // The setting is written and the bitmap reloaded only when the url differs from the one
        // stored.
        if (path == null || !path.equals(url)) {
            ConfigManager.getInstance().getSettings().putString("all_msg_background", url);
            currentBitmap = loadBitmap(url);
        }
    }

    public String getCurrentBackgroundPath() {
        return ConfigManager.getInstance().getSettings().getString("all_msg_background");
    }

    /**
     * A null request returns -1. The map gets url to path only when save returns a positive value
     * and the url is non-null.
     */
    public int insertDraft(BackgroundTaskRequest backgroundRequest) {
        int result = -1;
        if (backgroundRequest != null) {
            result = BackgroundDao.getInstance().save(backgroundRequest);
            if (result > 0 && backgroundRequest.getUrl() != null) {
                cache.put(backgroundRequest.getUrl(), backgroundRequest.getPath());
            }
        }
        return result;
    }

    /**
     * Decodes in two passes. The first pass only reads the image size, which decides the sample
     * size for the second pass. The limits passed on are the shorter screen side and a pixel
     * budget of width times height. An OutOfMemoryError gives null.
     */
    public Bitmap decodeBitmap(String path) {
        Bitmap bitmap = null;
        if (path != null) {
            byte data[] = FileUtil.readFile(path);
            if (data != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
                options.inSampleSize = calculateInSampleSize(options, Math.min(thumbWidth, thumbHeight), thumbWidth * thumbHeight);
                options.inJustDecodeBounds = false;
                options.inInputShareable = true;
                options.inPurgeable = true;
                try {
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
                }
                catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }


    /**
     * Raw sizes up to 8 round up to a power of two (3 becomes 4, 5 becomes 8). Larger ones round
     * up to a multiple of 8 (9 becomes 16, 20 becomes 24). A raw size of 1 or less gives 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        int initialSize = computeSampleSizeRaw(options, minSideLength, maxNumOfPixels);
        int roundedSize;
        if (initialSize <= 8) {
            // round up to the next power of two
            for (roundedSize = 1; roundedSize < initialSize; roundedSize <<= 1) ;
        } else {
            roundedSize = (initialSize + 7) / 8 * 8;
        }
        return roundedSize;
    }

    /**
     * Computes the raw sample size from the pixel budget and the minimum side length;
     * -1 disables either limit.
     */
    private static int computeSampleSizeRaw(BitmapFactory.Options options, int minSideLength, int maxNumOfPixels) {
        // With both limits set, the result is the larger of the two bounds. For example, a
        // 2000x3000 image on a 720x1280 screen: the lower bound is ceil(sqrt(6000000/921600)) = 3
        // and the upper bound is min(2, 4) = 2, so the result is 3, which calculateInSampleSize
        // rounds up to 4.
        double w = options.outWidth;
        double h = options.outHeight;
        int lower_bound = (maxNumOfPixels == -1) ? 1 :
                (int) Math.ceil(Math.sqrt((w * h) / maxNumOfPixels));
        int upper_bound = (minSideLength == -1) ? 128 :
                (int) Math.min(Math.floor(w / minSideLength),
                        Math.floor(h / minSideLength));
        if (upper_bound < lower_bound) {
            return lower_bound;
        }
        if (maxNumOfPixels == -1 && minSideLength == -1) {
            return 1;
        } else if (minSideLength == -1) {
            return lower_bound;
        } else {
            return upper_bound;
        }
    }

    /**
     * Returns -100 for null data, -1 for a null prefix, -3 when the write fails or throws, and 0
     * on success. The file name is prefix, then the current milliseconds, then "." and ext when
     * ext is non-empty. fileName is set only on success.
     */
    public int writeToFile(byte outBuf[], String ext, String prefix, AtomicReference fileName) {
        if (outBuf == null) {
            return -100;
        }

        if (prefix == null) {
            return -1;
        }

        String finalName;
        if (ext == null || ext.length() == 0) {
            finalName = prefix + System.currentTimeMillis();
        } else {
            finalName = prefix + System.currentTimeMillis() + "." + ext;
        }

        File outFile = new File(finalName);
        boolean ok;
        try {
            ok = FileUtil.writeDataToFile(outFile, outBuf, false);
        } catch (IOException e) {
            Logger.error("MicroMsg", new Object[]{e});
            return -3;
        }

        if (!ok) {
            return -3;
        }

        if (fileName != null) {
            fileName.set(finalName);
        }

        return 0;
    }

    /**
     * Type 1 gives "jpg"; every other value gives "dat".
     */
    public String getExtension(byte type) {
        String s;
        if (type == 1) {
            s = "jpg";
        } else if (type == 2) {
            s = "dat";
        } else {
            s = "dat";
        }
        return s;
    }

    /**
     * True for "default" or for any path in CachedPrefFlag's special list.
     */
    public static boolean isValidPath(String contentPath) {
        return "default".equals(contentPath) || CachedPrefFlag.isInSpecialList(contentPath);
    }
}
