/*
 * Stores message attachments as files plus rows in an AttachmentDao, turns stored files back into
 * bitmaps, and queues uploads and downloads on one shared AttachmentNetwork worker thread. Callers
 * reach it through the lazily created singleton from getInstance. Work that goes to the network
 * builds an AttachmentSeed, calls ensureNetworkThread and adds the seed, all while holding the
 * AttachmentNetwork.class monitor, which guards the network field. Progress and results come back
 * through DownloadListener.onDownloadDone, and the synchronous wrappers block on a monitor for up
 * to 180000 ms. Failures are negative codes: -100 null input, -3 file I/O, -4 missing or failed
 * database row, -5 unreadable data, -6 no result or no URL.
 */
package unnamed;

import KQQ.HttpDownloadReq;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brarevio.tool.AnalyzeTool;
import com.brarevio.tool.CreateDataTool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import com.tencent.qqphonebook.R;

public class AttachmentEngine {
    /**
     * Monitor used only while creating the singleton, so two first callers cannot both construct
     * an engine.
     */
    private static Object lock = new Object();
    private static AttachmentEngine instance = null;

    private final int timeout = 180000;
    private final int waitTimeout = 180000;
    /**
     * Starts as the attachment directory, but every saveToCache call replaces it with the
     * directory PathUtil picks for that content, which may be null.
     */
    public String saveDir;
    /**
     * Kept here so that ensureNetworkThread can hand it to each newly started worker and
     * setNetConfig can push it to a live one.
     */
    private PicDownloader netConfig;
    private Vector listeners;
    /**
     * Read and replaced only under the AttachmentNetwork.class monitor; null until the first
     * network request and again after resetNetwork.
     */
    private AttachmentNetwork network;

    AttachmentDao storage;

    private void initialize() {
        storage = new AttachmentDao();
        this.saveDir = PathUtil.getAttachmentDir();
        this.listeners = new Vector();
    }

    /**
     * The unlocked check returns an existing engine cheaply; the second check inside the lock
     * stops a racing caller from creating a second instance.
     */
    public static AttachmentEngine getInstance() {
        if (instance != null) {
            return instance;
        } else {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AttachmentEngine();
                }
                return instance;
            }
        }
    }

    private AttachmentEngine() {
        initialize();
    }

    /**
     * Returns the new row id on success, the negative write code if the full-size file could not
     * be stored, or -4 if the insert fails.
     */
    public long saveAttachment(int type, byte[] content, String extension, int w, int h) {
        AtomicReference largePath = new AtomicReference();
        int ret = -1;
        AtomicReference filePath;
        // Type 7 content is written once, with no thumbnail, so both the path and the large path
        // end up pointing to the same file.
        if (type == 7) {
            ret = writeBytesToFile(content, extension, largePath);
            filePath = null;
        } else {
            ret = saveToCache(content, extension, largePath);
            // Other types also get a compressed copy; when compressImageBytes returns null, no
            // thumbnail file is written.
            byte[] thumbData = BitmapUtils.compressImageBytes(content);
            if (thumbData != null) {
                filePath = new AtomicReference();
                saveToCache(thumbData, extension, filePath);
            } else {
                filePath = null;
            }
        }
        if (ret < 0) {
            return (long) ret;
        }
        Attachment aa = new Attachment();
        aa.uid = AccountInfo.getInstance().getUid();
        aa.fileSize = content.length;
        aa.largePath = (String) largePath.get();
        // path holds the thumbnail when one was produced and otherwise falls back to the full-size
        // file, so readers of path always get some image file.
        if (filePath != null) {
            aa.path = ((String) filePath.get());
        } else {
            aa.path = ((String) largePath.get());
        }
        aa.refCount = 1;
        // Status 3 marks content that was saved locally, while the server-side record methods
        // below use 5, 4 and 1.
        aa.status = 3;
        aa.type = type;
        aa.chksum = 0;
        aa.fileKey = null;
        aa.width = w;
        aa.height = h;
        long row = this.storage.insert(aa);
        if (row < 0) {
            return -4;
        }
        return row;
    }

    /**
     * Records an attachment that exists only as server metadata, with no local bytes, and returns
     * the row id, or -4 for an unknown media type or a failed insert.
     */
    public long saveAttachmentInfo(QxinMediaType mediaType, String fileName, int fileSize, int contentLen, String fileKey,
            String largeAttDownloadUrl, int w, int h) {
        Attachment aa = new Attachment();
        aa.uid = AccountInfo.getInstance().getUid();
        aa.fileSize = fileSize;
        aa.contentLen = contentLen;
        aa.path = fileName;
        aa.refCount = 1;
        aa.status = 5;
        aa.fileKey = fileKey;
        aa.largeAttDownloadUrl = largeAttDownloadUrl;
        aa.chksum = 0;
        aa.width = w;
        aa.height = h;
        AtomicInteger atomicInteger = new AtomicInteger();
        // mapMediaTypeToCode returns 0 on success and writes the type code into the AtomicInteger;
        // any other return is logged and the row is skipped.
        if (MmsMessageUtils.mapMediaTypeToCode(mediaType, atomicInteger) != 0) {
            Logger.log("MicroMsg", new Object[]{
                    "UNKNOWN ATTACHMENT"
                    });
        } else {
            aa.type = atomicInteger.get();
            long row = this.storage.insert(aa);
            if (row < 0) {
                return -4;
            }
            return row;
        }
        return -4;
    }

    /**
     * Overwrites the row given by row with fresh server metadata; it returns true only when the
     * DAO reports at least one updated row, and false for an unknown media type.
     */
    public boolean updateAttachment(long row, QxinMediaType mediaType, String fileName, int fileSize, int contentLen,
            String fileKey, String largeAttDownloadUrl) {
        Attachment aa = new Attachment();
        aa.rowId = row;
        aa.uid = AccountInfo.getInstance().getUid();
        aa.fileSize = fileSize;
        aa.contentLen = contentLen;
        aa.path = fileName;
        aa.refCount = 1;
        aa.status = 5;
        aa.fileKey = fileKey;
        aa.largeAttDownloadUrl = largeAttDownloadUrl;
        aa.chksum = 0;
        AtomicInteger atomicInteger = new AtomicInteger();
        if (MmsMessageUtils.mapMediaTypeToCode(mediaType, atomicInteger) != 0) {
            Logger.log("MicroMsg", new Object[]{
                    "UNKNOWN ATTACHMENT"
                    });
        } else {
            aa.type = atomicInteger.get();
            return this.storage.update(aa) > 0;
        }
        return false;
    }

    /**
     * Returns -100 for null content and -1 when no save directory is available, and otherwise
     * returns whatever writeFile returns.
     */
    int saveToCache(byte[] content, String extension, AtomicReference filePathPtr) {
        if (content == null) {
            return -100;
        }
        // Side effect: the shared saveDir field is replaced on every call, not only on success.
        this.saveDir = PathUtil.getSaveDir(content);
        if (this.saveDir == null) {
            return -1;
        }
        return writeFile(content, this.saveDir, extension, filePathPtr);
    }

    /**
     * Same naming scheme as writeFile, but it uses a local directory, leaves the saveDir field
     * untouched, prepares the file first and writes it through CreateDataTool.
     */
    private int writeBytesToFile(byte[] content, String extension, AtomicReference filePathPtr) {
        if (content == null) {
            return -100;
        }
        String saveDir = PathUtil.getSaveDir(content);
        if (saveDir != null) {
            String filePath;
            if (extension == null || extension.length() == 0) {
                filePath = saveDir + System.currentTimeMillis();
            } else {
                filePath = saveDir + System.currentTimeMillis() + "." + extension;
            }
            try {
                FileUtil.prepareFile(new File(filePath));
                CreateDataTool.dataSaveToFile(filePath, content);
            } catch (IOException e) {
                Logger.log("MicroMsg", new Object[]{e});
                return -3;
            }
            if (filePathPtr != null) {
                filePathPtr.set(filePath);
            }
            return 0;
        }
        return -3;
    }

    /**
     * File names are the current time in milliseconds plus an optional extension; for example,
     * extension "jpg" at time 12345 gives saveDir + "12345.jpg". saveDir must already end with a
     * separator.
     */
    public int writeFile(byte[] content, String saveDir, String extension, AtomicReference filePathPtr) {
        if (saveDir == null) {
            return -3;
        }
        String filePath;
        if (extension == null || extension.length() == 0) {
            filePath = saveDir + System.currentTimeMillis();
        } else {
            filePath = saveDir + System.currentTimeMillis() + "." + extension;
        }
        File file = new File(filePath);
        boolean isOK;
        try {
            isOK = FileUtil.writeDataToFile(file, content, false);
        } catch (IOException e) {
            Logger.log("MicroMsg", new Object[]{e});
            return -3;
        }
        // The caller's reference receives the path only after a confirmed write, so on -3 it keeps
        // its old value.
        if (isOK) {
            if (filePathPtr != null) {
                filePathPtr.set(filePath);
            }
            return 0;
        }
        return -3;
    }

    /**
     * Always encodes as JPEG at quality 100, whatever extension is passed; a failure to close is
     * only logged and the method still returns 0.
     */
    public int saveBitmap(Bitmap bmp, String saveDir, String extension, AtomicReference filePathPtr) {
        if (saveDir == null || bmp == null) {
            return -3;
        }
        String filePath;
        if (extension == null || extension.length() == 0) {
            filePath = saveDir + System.currentTimeMillis();
        } else {
            filePath = saveDir + System.currentTimeMillis() + "." + extension;
        }
        File file = new File(filePath);
        FileOutputStream fout = null;
        try {
            fout = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
        } catch (IOException e) {
            Logger.log("MicroMsg", new Object[]{e});
            return -3;
        } finally {
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    Logger.log("MicroMsg", new Object[]{e});
                }
            }
        }
        if (filePathPtr != null) {
            filePathPtr.set(filePath);
        }
        return 0;
    }

    /**
     * Copies the stored full-size file into saveDir under a time-based name and returns 0, -4 if
     * the row or its large path is missing, or -3 if the copy fails.
     */
    public int exportAttachment(long attachId, String saveDir, AtomicReference filePathPtr) {
        Attachment attachment = this.storage.queryById(attachId);
        if (attachment == null || attachment.largePath == null) {
            return -4;
        }
        String extension = null;
        // Only type 3 maps to "jpg" and type 4 to "amr"; every other type is exported with no
        // extension.
        switch (attachment.type) {
            case 3:
                extension = "jpg";
                break;
            case 4:
                extension = "amr";
                break;
        }
        String filePath;
        if (extension == null || extension.length() == 0) {
            filePath = saveDir + System.currentTimeMillis();
        } else {
            filePath = saveDir + System.currentTimeMillis() + "." + extension;
        }
        if (FileUtil.copyFile(attachment.largePath, filePath)) {
            if (filePathPtr != null) {
                filePathPtr.set(filePath);
            }
            return 0;
        }
        return -3;
    }

    public long saveImage(byte[] imageData, String extension, int w, int h) {
        return saveAttachment(3, imageData, extension, w, h);
    }

    public Attachment getAttachment(long attId) {
        return this.storage.queryById(attId);
    }

    /**
     * Returns the result of the DAO's queryUnDownloadLargeImageIds query unchanged.
     */
    public ArrayList getAllAttachments() {
        return this.storage.queryUnDownloadLargeImageIds();
    }

    /**
     * Inserts a placeholder row with status 4 that knows only the server file key, with no local
     * path and size 0; returns the row id or -4.
     */
    public long addFileAttachment(String fileKey, int type) {
        Attachment aa = new Attachment();
        aa.uid = AccountInfo.getInstance().getUid();
        aa.fileSize = 0;
        aa.path = null;
        aa.refCount = 1;
        aa.status = 4;
        aa.type = type;
        aa.chksum = 0;
        aa.fileKey = fileKey;
        long row = this.storage.insert(aa);
        if (row < 0) {
            return -4;
        }
        return row;
    }

    /**
     * Inserts a row with status 1 for a file already on disk, with no server key; returns the row
     * id or -4.
     */
    public long addLocalFile(String fileName, int type) {
        Attachment aa = new Attachment();
        aa.uid = AccountInfo.getInstance().getUid();
        aa.fileSize = 0;
        aa.path = fileName;
        aa.refCount = 1;
        aa.status = 1;
        aa.type = type;
        aa.chksum = 0;
        aa.fileKey = null;
        long row = this.storage.insert(aa);
        if (row < 0) {
            return -4;
        }
        return row;
    }

    /**
     * Only type 3 gets "jpg"; type 5 and every other value give "dat".
     */
    public String getExtension(byte type) {
        if (type == 3) {
            return "jpg";
        }
        if (type == 5) {
            return "dat";
        }
        return "dat";
    }

    /**
     * A positive picScale with an absolute name decodes the file at full size; otherwise path,
     * when non-null, takes the place of the name and the image is decoded scaled to
     * ImageSizeConfig.maxCount. Returns 0, or -5 if nothing decoded.
     */
    public int loadBitmap(int picScale, String absoluteFileName, String path, AtomicReference bitmap) {
        Bitmap rawBmp = null;
        if (picScale > 0 && absoluteFileName != null) {
            rawBmp = BitmapFactory.decodeFile(absoluteFileName);
        } else {
            if (path != null) {
                absoluteFileName = path;
            }
            if (!StringUtils.isBlank(absoluteFileName)) {
                rawBmp = BitmapUtils.decodeFileAndScale(absoluteFileName, ImageSizeConfig.maxCount);
            }
        }
        if (rawBmp != null) {
            if (bitmap != null) {
                bitmap.set(rawBmp);
            }
            return 0;
        }
        return -5;
    }

    /**
     * Returns 1 when it had to start a download, 0 with the bitmap set on success, and -5 for an
     * unsupported version or format.
     */
    public int loadGraffitiImage(String path, long attachment, long msgId, int msgLen, long msgUniId, AtomicReference bitmap, long msgSeq) {
        if (StringUtils.isBlank(path)) {
            // The download runs asynchronously with media type 7 and picScale 3, and its progress
            // goes to every engine listener; msgId fills the uniseq parameter and msgSeq fills the
            // msgId parameter.
            downloadPicture(attachment, msgLen, msgUniId, msgId, (short) 7, msgSeq, new EngineProgressForwarder(this), 3);
            return 1;
        }
        byte[] picData = GraffitiDecoder.readFileBytes(path);
        byte format = GraffitiDecoder.readType(picData);
        // Files with a version above 1 are not decoded; the caller instead gets a stock
        // placeholder bitmap along with -5.
        if (1 < GraffitiDecoder.readVersion(picData)) {
            if (bitmap != null) {
                bitmap.set(BitmapUtils.drawableToBitmap(AppContext.context.getResources().getDrawable(
                        R.drawable.icon_unkown_big_doodle)));
            }
            return -5;
        }
        Bitmap rawBmp = null;
        // Format 1 is scaled to ImageSizeConfig.maxCount, format 2 is sized against the screen
        // width with factor 0.45, and any other format leaves rawBmp null, so the method returns
        // -5.
        if (1 == format) {
            rawBmp = AnalyzeTool.analyzeFileGraffitiBitmap(picData, ImageSizeConfig.maxCount);
        } else if (2 == format) {
            rawBmp = AnalyzeTool.analyzeFileGraffitiSingleBigPicData(picData, AppContext.getScreenWidth(), 0.45d);
            if (rawBmp != null) {
                Logger.d("AnalyzeTool", "acquireGraffitiImage h", rawBmp.getHeight(), "w",
                        rawBmp.getWidth());
            }
        }
        if (rawBmp == null) {
            return -5;
        }
        if (bitmap != null) {
            bitmap.set(rawBmp);
        }
        return 0;
    }

    /**
     * Media type 3 is image, 4, 8 and 9 are audio, 5, 6 and 7 are graffiti, and anything else is
     * null; a positive groupId selects the group variant, so (4, 0) gives C2C_AUDIO and (4, 12)
     * gives GRP_AUDIO.
     */
    public AttachmentType getAttachmentType(short mediaType, long groupId) {
        if (mediaType == (short) 3) {
            if (groupId > 0) {
                return AttachmentType.GRP_IMAGE;
            }
            return AttachmentType.C2C_IMAGE;
        } else if (mediaType == (short) 4 || mediaType == (short) 8 || mediaType == (short) 9) {
            if (groupId > 0) {
                return AttachmentType.GRP_AUDIO;
            }
            return AttachmentType.C2C_AUDIO;
        } else if (mediaType != (short) 7 && mediaType != (short) 5 && mediaType != (short) 6) {
            return null;
        } else {
            if (groupId > 0) {
                return AttachmentType.GRP_GRAFFITI;
            }
            return AttachmentType.C2C_GRAFFITI;
        }
    }

    /**
     * Returns at once; the work runs on the executor from AppRuntime.getCoreConfig().
     */
    public void downloadPicture(long attachmentId, int msgLen, long msgUniId, long uniseq, short mediaType, long msgId,
            DownloadListener progCallBack, int picScale) {
        AppRuntime.getCoreConfig().execute(
                new PictureDownloadTask(this, mediaType, msgId, attachmentId, msgLen, msgUniId, uniseq, progCallBack, picScale));
    }

    public void batchDownload(ArrayList fileIds, ArrayList msgLens, ArrayList uniIds, ArrayList msgUniIds, ArrayList msgIds,
            ArrayList mediaTypes, DownloadListener progCallBack, int picScale) {
        AppRuntime.getCoreConfig().execute(
                new BatchDownloadTask(this, fileIds, msgLens, uniIds, msgUniIds, msgIds, mediaTypes, progCallBack,
                        picScale));
    }

    /**
     * Blocking form of asyncDownloadAvatar at normal resolution: returns the code stored by the
     * listener, or -6 if none arrived in time, and copies the result object into out.
     */
    public int syncDownloadAvatar(long uniSeq, long avatarVer, String url, AtomicReference out) {
        AtomicInteger resOut = new AtomicInteger();
        AtomicReference resObjOut = new AtomicReference();
        AtomicBoolean resKnown = new AtomicBoolean();
        resKnown.set(false);
        DownloadResultListener callback = new DownloadResultListener(this, resOut, resObjOut, resKnown);
        asyncDownloadAvatar(uniSeq, avatarVer, url, callback, false, false, 1);
        // The wait is skipped when the async call already finished, which happens on the paths
        // that report inline; otherwise it ends on a notify on the listener, an interrupt, or
        // 180000 ms.
        if (!resKnown.get()) {
            synchronized (callback) {
                try {
                    callback.wait(180000);
                } catch (InterruptedException e) {
                    Logger.log("MicroMsg", new Object[]{e});
                }
            }
        }
        if (!resKnown.get()) {
            Logger.e("MicroMsg", "MMAttachmentEngine::syncDownloadAvata, ! resKnown.get()");
            return -6;
        } else if (out != null) {
            out.set(resObjOut.get());
            Logger.e("MicroMsg", "MMAttachmentEngine::syncDownloadAvata, resOut.get(): " + resOut.get());
            return resOut.get();
        } else {
            Logger.e("MicroMsg", "MMAttachmentEngine::syncDownloadAvata, resOut.get(): " + resOut.get());
            return resOut.get();
        }
    }

    public void asyncDownloadAvatar(long uniSeq, long avatarVer,
            String url, DownloadListener progCallBack, boolean isHdPic, boolean isPendyou, int priority) {
        Logger.d("MicroMsg", "MMAttachmentEngine::asyncDownloadAvata, mid: " +
                uniSeq + ", newVersion: " + avatarVer + ", url: " +
                StringUtils.nullToEmpty(url) + ", progCallBack is null: " + (progCallBack == null));
        // A zero version outside the Pendyou case does no network work: it stores data from the
        // friend lookup and reports -100 if there is no friend, or 0 or -4 depending on the save.
        if (avatarVer == 0 && !isPendyou) {
            DownloadTask task = FriendEngine.getInstance().findFriendById(uniSeq, true);
            if (task == null) {
                if (progCallBack != null) {
                    progCallBack.onDownloadDone(MediaType.UNKNOWN, true, 0, 100, null, 0, 0, null, uniSeq, -100, null);
                }
                return;
            }
            boolean isOK = new UserInfoStore().saveLongAndBlob(task.getCurrentSize(), avatarVer, null);
            if (progCallBack != null) {
                progCallBack.onDownloadDone(MediaType.UNKNOWN, true, 0, 100, null, 0, 0, null, uniSeq, isOK ? 0 : -4, null);
                return;
            }
            return;
        }
        Logger.d("touxiang", "mid", uniSeq, "url", url);
        AttachmentSeed seed = new AttachmentSeed();
        seed.msgSeq = uniSeq;
        seed.flags = 0;
        // Sets the requested avatar size: Pendyou uses 200 for HD and 60 otherwise, and the other
        // avatars use 480 and 150.
        if (isPendyou) {
            if (isHdPic) {
                seed.picScale = 200;
            } else {
                seed.picScale = 60;
            }
            seed.type = AttachmentType.PENDYOU_AVATA;
        } else {
            if (isHdPic) {
                seed.picScale = 480;
            } else {
                seed.picScale = 150;
            }
            seed.type = AttachmentType.QXIN_AVATA;
        }
        seed.direction = 1;
        seed.url = url;
        seed.progressListener = progCallBack;
        seed.callback = new AvatarResultCallback(this, uniSeq, url, isPendyou, isHdPic, uniSeq, avatarVer);
        // Holding the class monitor makes the check for a live worker and the queueing one step,
        // so a seed cannot land on a worker that resetNetwork has just dropped.
        synchronized (AttachmentNetwork.class) {
            ensureNetworkThread();
            this.network.addSeed(seed);
        }
    }

    /**
     * Serves a cached file when it can, and otherwise queues a network download; every outcome
     * reaches progCallBack as onDownloadDone with code 0, -4, -5, -6 or -100.
     */
    public void downloadAttachment(long attachmentId, int picScale, long msgId, long fileId, long msgUniId,
            AttachmentType type, DownloadListener progCallBack, ResultCallback callback, Attachment attachment,
            AttachmentTask task, int flags) {
        long uniseq;
        Logger.d("load_big_image", "begin downloadAttachment");
        // The sequence reported to listeners is msgUniId when it is positive, and msgId otherwise.
        if (msgUniId > 0) {
            uniseq = msgUniId;
        } else {
            uniseq = msgId;
        }
        if (type == null) {
            if (progCallBack != null) {
                progCallBack.onDownloadDone(MediaType.UNKNOWN, false, -1, 0, null, attachmentId, fileId, null, uniseq, -100,
                        null);
            }
            return;
        }
        // The first not-completed notification, at percent 0 with action -1, goes out before the
        // database lookup.
        if (progCallBack != null) {
            progCallBack.onDownloadDone(MediaType.UNKNOWN, false, -1, 0, null, attachmentId, fileId, null, uniseq, 0, null);
        }
        if (attachment == null) {
            attachment = getInstance().getAttachment(attachmentId);
        }
        if (attachment == null) {
            if (progCallBack != null) {
                progCallBack.onDownloadDone(MediaType.UNKNOWN, true, 0, 100, null, attachmentId, fileId, null, uniseq, -4,
                        null);
            }
            Logger.e("readatt", "attEntity == null");
            return;
        }
        String fileKey = attachment.fileKey;
        short mediaType = type.getCode();
        // picScale 120 reads the thumbnail path. Without a listener the bytes are read but not
        // delivered, and nothing is queued.
        if (picScale == 120 && !StringUtils.isBlank(attachment.path)) {
            byte[] imgData = FileUtil.readFile(attachment.path);
            if (progCallBack != null) {
                if (imgData != null) {
                    progCallBack.onDownloadDone(MediaType.UNKNOWN, true, 0, 100, imgData, attachmentId, fileId, null, uniseq,
                            0, null);
                    return;
                }
                progCallBack.onDownloadDone(MediaType.UNKNOWN, true, 0, 100, null, attachmentId, fileId, null, uniseq, -5,
                        null);
            }
        } else if (attachment.isStatusActive() || (picScale == 960 && !StringUtils.isBlank(attachment.largePath))) {
            // Active rows, and 960 requests whose large file exists, are served from largePath
            // instead of the network.
            byte[] imgData = FileUtil.readFile(attachment.largePath);
            if (progCallBack != null) {
                if (imgData != null) {
                    progCallBack.onDownloadDone(MediaType.UNKNOWN, true, 0, 100, imgData, attachmentId, fileId, null, uniseq,
                            0, null);
                    return;
                }
                progCallBack.onDownloadDone(MediaType.UNKNOWN, true, 0, 100, null, attachmentId, fileId, null, uniseq, -5,
                        null);
            }
        } else {
            if (progCallBack != null) {
                progCallBack.onDownloadDone(MediaType.UNKNOWN, false, 0, 0, null, attachmentId, fileId, null, uniseq, 0,
                        null);
            }
            Logger.d("load_big_image", "to get downURL");
            String url = null;
            AttachmentSeed seed = new AttachmentSeed();
            // Image downloads carry an encrypted download key in extraBody and take their URL from
            // the stored download URL, so a missing key or URL prefix leaves url null.
            if (AttachmentType.C2C_IMAGE == type || AttachmentType.GRP_IMAGE == type) {
                // Only 960 and 120 are requested as picture scales
                char c;
                // Only picScale 960 selects the large-image code; any other scale, including 120,
                // selects the other one.
                if (960 == picScale) {
                    c = '\u03c0';
                } else {
                    c = 'x';
                }
                seed.extraBody = buildDownloadKey(AccountInfo.getInstance().getQxinId(), AppServerConfig.getAppVersion(), fileKey,
                        AccountInfo.getInstance().getTempId(), (short) c);
                if (seed.extraBody != null) {
                    url = buildUrl(attachment.largeAttDownloadUrl);
                }
            } else {
                // Every non-image type instead gets its URL from a token built by MicroMsgEngine.
                url = MicroMsgEngine.getInstance().encodeToken(msgId, mediaType, fileKey, msgUniId);
            }
            Logger.d("load_big_image", "got downURL");
            Logger.e("MicroMsg", "MMAttachmentEngine::asyncDownloadAttachment, url: " + StringUtils.nullToEmpty(url));
            // A null URL ends the request with -6 without queueing anything.
            if (url == null) {
                if (progCallBack != null) {
                    progCallBack.onDownloadDone(MediaType.UNKNOWN, true, 0, 0, null, attachmentId, fileId, null, uniseq, -6,
                            null);
                    return;
                }
                return;
            }
            // The caller's flags value becomes the seed's retry limit, and the seed's own flags
            // field is always 0.
            seed.retryLimit = flags;
            seed.requestBody = null;
            seed.attachmentId = attachmentId;
            seed.fileKey = fileKey;
            seed.msgSeq = uniseq;
            // The seed's msgUniId field carries fileId, not msgUniId, which went into msgSeq
            // above.
            seed.msgUniId = fileId;
            seed.flags = 0;
            seed.type = type;
            seed.direction = 1;
            seed.url = url;
            seed.progressListener = progCallBack;
            seed.picScale = picScale;
            seed.extraInfo = task;
            // SaveMediaCallback receives the loaded row and the caller's callback, and
            // FlushCallback serves as the session-key callback.
            seed.callback = new SaveMediaCallback(this, attachment, callback);
            seed.sessionKeyCallback = new FlushCallback(this);
            synchronized (AttachmentNetwork.class) {
                ensureNetworkThread();
                this.network.addSeed(seed, true);
                Logger.d("load_big_image", "add seed");
            }
        }
    }

    /**
     * Keeps the row requirement on by passing customizeUrl as false.
     */
    public int syncUploadAttachment(long attachmentId, long msgUniId, String url, AttachmentType type, byte[] content,
            WeiboUploadResult out) {
        return syncUploadAttachment(attachmentId, msgUniId, url, type, content, out, false);
    }

    /**
     * Blocks until the upload callback fires or 180000 ms pass. With customizeUrl true it always
     * returns 0 and does not touch the database; otherwise it returns 0, -4 or -6.
     */
    public int syncUploadAttachment(long attachmentId, long msgUniId, String url, AttachmentType type, byte[] content,
            WeiboUploadResult out, boolean customizeUrl) {
        AttachmentSeed seed = new AttachmentSeed();
        Attachment entity = getAttachment(attachmentId);
        // A missing row is allowed only with customizeUrl, since the other path writes the upload
        // status back to that row.
        if (entity == null && !customizeUrl) {
            return -4;
        }
        int retCode;
        seed.requestBody = content;
        seed.attachmentId = attachmentId;
        seed.msgUniId = msgUniId;
        seed.flags = 0;
        seed.type = type;
        seed.direction = 0;
        seed.url = url;
        Object waitObject = new Object();
        AtomicBoolean success = new AtomicBoolean();
        success.set(false);
        // Holding waitObject's monitor across addSeed and wait means any notify, which itself
        // needs that monitor, can only run once wait has released it, so a fast completion is not
        // missed.
        synchronized (waitObject) {
            seed.progressListener = new UploadProgressForwarder(this);
            seed.callback = new CallbackWaiter(this, waitObject, success);
            synchronized (AttachmentNetwork.class) {
                ensureNetworkThread();
                Logger.e("MicroMsg", "MMAttachmentEngine::syncUploadAttachment mAttNetwork.addSeed(seed);");
                this.network.addSeed(seed, true);
            }
            try {
                waitObject.wait(180000);
            } catch (InterruptedException e) {
                Logger.log("MicroMsg", new Object[]{e});
            }
        }
        // out is filled only for the two Weibo upload types and only when a response body arrived;
        // in every other case out is left untouched.
        if (!(seed.respBody == null
                || (AttachmentType.C2B_WEIBO_GRAFFITY != type && AttachmentType.C2B_WEIBO_PTT != type))) {
            long msgId;
            String value;
            byte[] bytes;
            Object[] results = PacketBuilder.parseSendResponse(seed.respBody, type);
            // The parsed array is read by position from 0 to 7, and each slot of the wrong type
            // falls back to -5 for the integer codes, -1 for the message id, or null.
            if (results[0] == null || !(results[0] instanceof Integer)) {
                retCode = -5;
            } else {
                retCode = ((Integer) results[0]).intValue();
            }
            out.resultCode = retCode;
            if (results[1] == null || !(results[1] instanceof Integer)) {
                retCode = -5;
            } else {
                retCode = ((Integer) results[1]).intValue();
            }
            out.returnCode = retCode;
            if (results[2] == null || !(results[2] instanceof Long)) {
                msgId = -1;
            } else {
                msgId = ((Long) results[2]).longValue();
            }
            out.msgId = msgId;
            if (results[3] == null || !(results[3] instanceof String)) {
                value = null;
            } else {
                value = (String) results[3];
            }
            out.errorString = value;
            if (results[4] == null || !(results[4] instanceof String)) {
                value = null;
            } else {
                value = (String) results[4];
            }
            out.mediaUrl = value;
            if (results[5] == null || !(results[5] instanceof String)) {
                value = null;
            } else {
                value = (String) results[5];
            }
            out.verifyKey = value;
            if (results[6] == null || !(results[6] instanceof byte[])) {
                bytes = null;
            } else {
                bytes = (byte[]) results[6];
            }
            out.verifyBytes = bytes;
            out.verifyUrl = results[7] == null || !(results[7] instanceof String) ? null : (String) results[7];
        }
        if (customizeUrl) {
            retCode = 0;
        } else {
            if (success.get()) {
                entity.status = 1;
            } else {
                entity.status = 2;
            }
            long thumbRet = this.storage.update(entity);
            // Success with a stored status gives 0, success with a failed status update gives -4,
            // and any failure gives -6, whatever the update returned.
            retCode = success.get() ? thumbRet >= 0 ? 0 : -4 : -6;
        }
        return retCode;
    }

    /**
     * Starts a fresh worker when none exists or the last one has stopped, and hands it the current
     * downloader before starting it; callers already hold the same monitor, and Java monitors are
     * reentrant.
     */
    private void ensureNetworkThread() {
        synchronized (AttachmentNetwork.class) {
            Logger.d("attNetwork", "MMAttachmentEngine::checkAttNetwork ENTER");
            if (this.network == null || this.network.isStopped()) {
                this.network = new AttachmentNetwork("attNetwork");
                this.network.setPicDownloader(this.netConfig);
                this.network.setPriority(Thread.MAX_PRIORITY);
                this.network.startWorker();
            }
        }
    }

    /** Whether a download for this message sequence is queued or running on the network thread. */
    public boolean isDownloading(long msgSeq) {
        synchronized (AttachmentNetwork.class) {
            if (this.network == null) {
                return false;
            }
            // Only seeds still waiting in seedQueue are inspected, through a snapshot array;
            // direction 1 marks downloads and 0 marks uploads.
            Object[] seeds = this.network.seedQueue.toArray();
            if (seeds != null) {
                for (Object object : seeds) {
                    AttachmentSeed seed = (AttachmentSeed) object;
                    if (seed.direction == 1 && seed.msgSeq == msgSeq) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Reference-counted delete: a count above 1 is only decremented, so a count of 2 becomes 1 and
     * the files stay. At 1 or below, both files and the row are removed, and an unknown row is
     * ignored.
     */
    public void deleteAttachment(long row) {
        AttachmentDao storage = this.storage;
        Attachment aa = storage.queryById(row);
        if (aa != null) {
            if (aa.refCount > 1) {
                storage.updateRefCount(row, aa.refCount - 1);
                return;
            }
            if (aa.path != null) {
                FileUtil.deleteFile(aa.path);
            }
            if (aa.largePath != null) {
                FileUtil.deleteFile(aa.largePath);
            }
            storage.delete(row);
        }
    }

    public void retainAttachment(long row) {
        AttachmentDao storage = this.storage;
        int queryRefCountById = storage.queryRefCountById(row);
        // A count of 0 or below, including a row that does not exist, is left alone rather than
        // raised.
        if (queryRefCountById > 0) {
            queryRefCountById++;
            storage.updateRefCount(row, queryRefCountById);
        }
    }

    /**
     * Vector's own locking covers add and remove, and that is the same lock notifyListeners holds
     * while iterating, so changes wait for a broadcast to finish.
     */
    public void addListener(DownloadListener l) {
        this.listeners.add(l);
    }

    public void removeListener(DownloadListener l) {
        this.listeners.remove(l);
    }

    /**
     * The parameter names differ from onDownloadDone's, but the positions line up: action fills
     * completeSize and completeSize fills what. The type argument is replaced by UNKNOWN and extra
     * by null.
     */
    public void notifyListeners(MediaType type, boolean isOk, int action, int completePercent, byte[] content, long attachmentId, long msgUniId, String fileName, long msgUniSeq, int completeSize) {
        synchronized (this.listeners) {
            for (int i = 0; i < this.listeners.size(); i++) {
                if (this.listeners.get(i) != null) {
                    ((DownloadListener) this.listeners.get(i)).onDownloadDone(MediaType.UNKNOWN, isOk, action, completePercent, content, attachmentId,
                            msgUniId, fileName, msgUniSeq, completeSize, null);
                }
            }
        }
    }

    /**
     * Only drops the reference; the next network request sees null and starts a new worker through
     * ensureNetworkThread.
     */
    public void resetNetwork() {
        synchronized (AttachmentNetwork.class) {
            this.network = null;
        }
    }

    /**
     * Encrypts the serialized request with TEA under the account's session key and hex-encodes it;
     * any Throwable is logged and turns into null.
     */
    private String encodeKey(byte[] key) {
        String encodedKey;
        try {
            byte[] sessionKey = AccountInfo.getInstance().getSessionKey();
            // Falls back to a fixed key when no session key is available
            encodedKey = ConvertUtil.bytesToHex(CipherUtil.teaEncryptWithKey(key, sessionKey == null ? "PLACEHOLDER_KEY_".getBytes() : sessionKey));
        } catch (Throwable e) {
            Logger.log("MicroMsg", new Object[]{e});
            return null;
        }
        return encodedKey;
    }

    /**
     * Appends the fixed path segment, so "abc/" becomes "abc/3/0/"; a null prefix yields null,
     * which downloadAttachment reports as -6.
     */
    public String buildUrl(String prefix) {
        return prefix == null ? null : prefix + "3/0/";
    }

    /**
     * Returns null when fileKey is null or encryption fails, and otherwise the hex string's bytes.
     * The signature is sent as its decimal text, so 42 becomes the bytes of "42".
     */
    public byte[] buildDownloadKey(long lToMID, long lAppID, String fileKey, long signature, short shPicScale) {
        if (fileKey == null) {
            return null;
        }
        HttpDownloadReq download = new HttpDownloadReq();
        download.lToMID = lToMID;
        download.lAppID = lAppID;
        download.vFileKey = fileKey.getBytes();
        download.vSignature = (signature + "").getBytes();
        download.shPicScale = shPicScale;
        byte[] bs = download.toByteArray();
        String key = encodeKey(bs);
        return key == null ? null : key.getBytes();
    }

    /**
     * Can be called before or after the worker exists, because ensureNetworkThread also applies
     * the stored value to each new worker.
     */
    public void setNetConfig(PicDownloader netConfig) {
        this.netConfig = netConfig;
        if (this.network != null) {
            this.network.setPicDownloader(this.netConfig);
        }
    }

    public boolean hasNetConfig() {
        return this.netConfig != null;
    }
}
