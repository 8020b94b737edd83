/*
 * Runs one photo sync round trip, then uploads or downloads the photo bytes the server's reply
 * lists. start stores the config and request type, and sync builds a request from
 * PhotoDataOperator's items and sends it through the TransferHandler. sync then passes the decoded
 * PhotoResp to uploadPhotos or downloadPhotos. Uploads read bytes from the operator's cached map
 * or the contact DAO and post them in server-sized chunks. Downloads fetch each URL and save the
 * bytes through the DAO. Results are 0 for success, -1 for a transport failure, -5 for cancel and
 * -6 for a bad reply or missing DAO.
 */
package unnamed;

import NORVANO.PhotoItem;
import NORVANO.PhotoResp;

import android.content.Context;
import android.os.Bundle;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class PhotoSyncEngine implements ResponseListener, PhotoSyncProgressListener {
    private int scanProgress;
    private TransferHandler listener = null;
    private Context context = null;
    private SyncConfig config = null;
    /**
     * Only 213 and 204 select the download path; every other value uploads.
     */
    private int requestType = 202;
    private int processedCount = 0;
    /**
     * Set only by cancel and checked before dispatch and before each photo. Nothing here clears
     * it, so it stays set for later sync calls on this instance.
     */
    private boolean cancelled = false;
    private long totalBytes = 0;
    /**
     * Filled by buildRequest from PhotoDataOperator.getMd5Map. uploadPhotos looks photo bytes up
     * in it by photo id before falling back to the DAO.
     */
    private Map cachedPhotos = null;

    public PhotoSyncEngine(Context context, TransferHandler handler) {
        this.context = context;
        this.listener = handler;
    }

    /**
     * Must run before sync, which reads config and requestType. A null config fails with
     * NullPointerException when the request is encoded.
     */
    public void start(SyncConfig config, int requestType) {
        this.config = config;
        this.requestType = requestType;
        setTotalBytes(0L);
    }

    public int sync() {
        setTotalBytes(0L);
        AtomicInteger statusRef = new AtomicInteger();
        // The handler sees close, then onError(0, 0, 0), then the request, then onError(3, 0, 0).
        // The photo loops carry that first argument on as count * 97 / total.
        this.listener.close();
        this.listener.onError(0, 0, 0);
        byte[] response = buildRequest(statusRef, this.config, this.requestType);
        int result;
        this.listener.onError(3, 0, 0);

        // statusRef is filled by listener.readChunk. A null response or any status other than 200
        // gives -1.
        if(response != null && statusRef.get()
                == 200) {
            // A cancel made during the request is only seen once it returns; the reply is then
            // dropped and -5 returned.
            if(isCancelled()) {
                result = -5;
            } else {
                boolean download = 213 == this.requestType || 204 == this.requestType;
                if(download) {
                    result = this.downloadPhotos(this.context, this.config, response);
                } else {
                    result = this.uploadPhotos(this.context, this.config, response);
                }
                // setPriority receives the code of the upload or download path, never -1 or the
                // early -5.
                this.listener.setPriority(result);
            }
        } else {
            result = -1;
        }
        return result;
    }

    private int uploadPhotos(Context context, SyncConfig config, byte[] response) {
        PhotoResp photoResp = (PhotoResp)NorvaNoUtil.decodeResponse(response);
        if(photoResp == null) {
            return -6;
        } else if(photoResp.result != 0) {
            FileLogger.info("SyncPhotoEngine", "uploadContactPhoto photoResp.result= " + photoResp.result);
            return -6;
        } else {
            FileLogger.info("SyncPhotoEngine", "uploadContactPhoto start");
            ArrayList photoList = photoResp.getUploadList();
            // DAO type 1 is cast to SYSContactDao. A null DAO or a null upload list gives -6.
            SYSContactDao dao = (SYSContactDao)DataDaoFactory.getDataDaoByType(1, context);
            if(dao != null && photoList != null) {
                int total = photoList.size();
                this.setScanProgress(total);
                // The chunk size comes from the server reply, not from SyncConfig.
                int packageSize = photoResp.getPackageSize();
                FileLogger.info("SyncPhotoEngine", "uploadContactPhoto total count need upload= " + total + " packageSize=" + packageSize);
                this.listener.onError(3, 0, total);
                if(this.cachedPhotos != null) {
                    FileLogger.info("SyncPhotoEngine", "cachedContactWithPhotoMap size=" + this.cachedPhotos.size());
                } else {
                    FileLogger.info("SyncPhotoEngine", "cachedContactWithPhotoMap is null");
                }

                RequestBuilder requestBuilder = NetworkConnectionFactory.getRequestBuilder();
                int uploadCount = 0;
                int photoTime = 0;
                Iterator it = photoList.iterator();

                while(it.hasNext()) {
                    PhotoItem item = (PhotoItem)it.next();
                    // The flag is checked before any work on the photo, so photos already sent
                    // stay sent and the run returns -5.
                    if(this.isCancelled()) {
                        return -5;
                    }

                    String url = item.getUrl();
                    String photoId = item.getId();
                    byte[] photo = null;
                    long startTime = System.currentTimeMillis();
                    if(this.cachedPhotos != null) {
                        photo = (byte[])this.cachedPhotos.get(photoId);
                    }

                    if(photo == null) {
                        photo = dao.getContactData(photoId);
                        FileLogger.info("SyncPhotoEngine", "get photo from db,id=" + photoId);
                    } else {
                        FileLogger.info("SyncPhotoEngine", "get photo from cache,id=" + photoId);
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    photoTime = (int)((long)photoTime + elapsed);
                    if(photo == null) {
                        FileLogger.info("SyncPhotoEngine", "uploadContactPhoto not photo, id=" + photoId);
                    } else {
                        // A photo with no bytes or no URL is skipped without failing the run and
                        // does not advance uploadCount. With 10 items and 2 skipped, the last
                        // report is 8 * 97 / 10 = 77.
                        if(url != null && url.length() > 0) {
                            FileLogger.info("SyncPhotoEngine", "uploadContactPhoto photoSize=" + photo.length + "photoMd5= " + MD5Util.md5Hex(photo));
                            // commit and setFlag(true) bracket every transfer on the shared
                            // RequestBuilder, here and in downloadPhotos.
                            requestBuilder.commit();
                            int ret = this.postPhotoInPackages(url, photo, packageSize);
                            requestBuilder.setFlag(true);
                            FileLogger.info("SyncPhotoEngine", "uploadContactPhoto ret= " + ret);
                            // One failed photo ends the whole upload with -1, while a failed
                            // download is only skipped.
                            if(200 != ret) {
                                return -1;
                            }

                            this.totalBytes += (long)packageSize;
                            ++uploadCount;
                            this.setProcessedCount(uploadCount);
                            // Integer progress: 3 of 10 gives 3 * 97 / 10 = 29. total cannot be
                            // zero here, because the loop body only runs for a non-empty list.
                            this.listener.onError(uploadCount * 97 / total, uploadCount, total);
                        } else {
                            FileLogger.info("SyncPhotoEngine", "uploadContactPhoto not url, id=" + photoId);
                        }
                    }
                }

                FileLogger.info("SyncPhotoEngine", "getPhotoTime=" + photoTime);
                return 0;
            } else {
                return -6;
            }
        }
    }

    private int downloadPhotos(Context background, SyncConfig config, byte[] response) {
        //解析response数据
        PhotoResp respPhoto = (PhotoResp) NorvaNoUtil.decodeResponse(response);
        if (respPhoto == null) {
            return -6;
        }
        //结果为否或转换数据为null时，返回异常
        if (0 != respPhoto.result) {
            FileLogger.info("SyncPhotoEngine", "downloadPhoto photoResp.result= " + respPhoto.result);
            return -6;
        }
        //解码下载照片数据
        ArrayList<PhotoItem> photoList = respPhoto.getDownloadList();
        //初始化dao
        SYSContactDao sysDao = (SYSContactDao) DataDaoFactory.getDataDaoByType(1, background);
        if (sysDao == null) {
            return -6;
        }
        // Keeping data in memory lets getData return each file's bytes. reset clears them, and it
        // runs only after a successful download.
        PhotoDownloader downloader = new PhotoDownloader(this.context);
        downloader.setKeepInMemory(true);
        AtomicLong downloadSize = new AtomicLong();
        //获取下载照片的数量
        int total = photoList.size();
        FileLogger.info("SyncPhotoEngine", "downloadPhoto total count need download= " + total);
        int noMd5 = 0;
        int noUrl = 0;
        // This first pass only counts entries lacking an MD5 or URL for the log. It skips null
        // entries and changes nothing.
        Iterator checkIterator = photoList.iterator();
        while (true) {
            if (!checkIterator.hasNext()) {
                break;
            }
            PhotoItem pi = (PhotoItem) checkIterator.next();
            if (pi != null) {
                String md5 = pi.getMd5();
                String url = pi.getUrl();
                if (md5 == null || md5.length() == 0) {
                    noMd5++;
                }
                if (url == null || url.length() == 0) {
                    noUrl++;
                }
            }
        }
        FileLogger.info("SyncPhotoEngine", "downloadPhoto(),noMd5=" + noMd5);
        FileLogger.info("SyncPhotoEngine", "downloadPhoto(),noUrl=" + noUrl);
        setScanProgress(total);
        int downloadCount = 0;
        this.listener.onError(3, 0, total);
        RequestBuilder requestBuilder = NetworkConnectionFactory.getRequestBuilder();
        Iterator downloadIterator = photoList.iterator();
        while (true) {
            if (!downloadIterator.hasNext()) {
                break;
            }
            PhotoItem photoInfo = (PhotoItem) downloadIterator.next();
            if (isCancelled()) {
                return -5;
            }
            //获取照片的url和id
            String photoUrl = photoInfo.getUrl();
            String photoId = photoInfo.getId();

            if (photoUrl == null || photoUrl.length() <= 0) {
                FileLogger.info("SyncPhotoEngine", "uploadContactPhoto not url, id=" + photoId);
            } else {
                requestBuilder.commit();
                // The same AtomicLong is passed on every call and read after each success to grow
                // totalBytes. A false return skips the photo without counting it or ending the
                // run.
                boolean ret = downloader.download(photoUrl, false, downloadSize);
                requestBuilder.setFlag(true);
                FileLogger.info("SyncPhotoEngine", "downloadPhoto downloadSize = " + downloadSize);
                if (ret) {
                    this.totalBytes += downloadSize.get();
                    FileLogger.info("SyncPhotoEngine", "downloadPhoto total count current all download = " + this.totalBytes);
                    byte[] photoData = downloader.getData();
                    if (photoData != null) {
                        FileLogger.info("SyncPhotoEngine", "downloadPhoto photoMd5= " + MD5Util.md5Hex(photoData) + " id=" + photoId);
                        // When saving fails, the result of getContactId for the same id and bytes
                        // is logged.
                        boolean result = sysDao.saveContact(photoId, photoData);
                        FileLogger.info("SyncPhotoEngine", "downloadPhoto updateSuccess= " + result + " id=" + photoId);
                        if (!result) {
                            FileLogger.info("SyncPhotoEngine", "downloadPhoto addContactPhoto photoId= " + sysDao.getContactId(photoId, photoData));
                        }
                    }
                    downloader.reset();
                    downloadCount++;
                    setProcessedCount(downloadCount);
                    this.listener.onError((downloadCount * 97) / total, downloadCount, total);
                }
            }
        }
        return 0;
    }


    /**
     * Sends photo through writeChunk and returns the last status, where 200 means success and a
     * null photo gives 0. Each sliced call adds startpos and the full photo length as len to the
     * URL. For 70000 bytes with packageSize 32000, slices start at 0 and 32000. The loop stops at
     * 64000 because 64000 + 32000 - 70000 >= 0, and a third call sends the last 6000 bytes. For
     * 64000 bytes, exactly two full slices go out. startpos advances by packageSize, so it is
     * expected to be positive.
     */
    public int postPhotoInPackages(String url, byte[] photo, int packageSize) {
        int ret = 0;
        int startpos = 0;
        if (photo != null) {
            FileLogger.info("SyncPhotoEngine", "postContactPhotoByDividPackage pkgSize= " + packageSize + " url=" + url);
            int photoLen = photo.length;
            // A photo no larger than one package goes in a single call to the bare URL, with no
            // query parameters.
            if (startpos + packageSize < photoLen) {
                ret = this.listener.writeChunk(String.valueOf(url) + "?startpos=" + startpos + "&len=" + photoLen, photo, startpos, packageSize);
                while (ret == 200) {
                    startpos += packageSize;
                    if ((startpos + packageSize) - photoLen >= 0) {
                        break;
                    }
                    ret = this.listener.writeChunk(String.valueOf(url) + "?startpos=" + startpos + "&len=" + photoLen, photo, startpos, packageSize);
                }
                int remaining = photoLen - startpos;
                if (ret == 200 && remaining > 0) {
                    ret = this.listener.writeChunk(String.valueOf(url) + "?startpos=" + startpos + "&len=" + photoLen, photo, startpos, remaining);
                }
            } else {
                FileLogger.info("SyncPhotoEngine", "postContactPhotoByDividPackage upload in one package url=" + url);
                ret = this.listener.writeChunk(url, photo, 0, photo.length);
            }
        }
        return ret;
    }


    private byte[] buildRequest(AtomicInteger ret, SyncConfig config, int requestType) {
        PhotoDataOperator operator = new PhotoDataOperator(this.context, this);
        // getPhotoItems receives true for every request type except 213 and 204. The operator is
        // handed this engine, whose onProgress relays to the handler.
        ArrayList photoItems = operator.getPhotoItems(!(this.requestType == 213 || this.requestType == 204));
        this.cachedPhotos = operator.getMd5Map();
        byte[] response = null;
        if(photoItems != null) {
            byte[] request = NorvaNoUtil.encodePhotoRequest(this.context, config, photoItems, requestType);
            // readChunk sends the encoded request under the account id and writes the status into
            // ret. A null item list sends nothing and returns null, which sync turns into -1.
            response = this.listener.readChunk(config.getAccountId(), request, ret);
        }

        return response;
    }

    @Override
    public void onProgress(int current, int total) {
        FileLogger.info("SyncPhotoEngine", "onScanProgressChanged " + current + "/" + total);
        if(this.listener != null) {
            this.listener.onProgress(current, total);
        }
    }

    @Override
    public void onSuccess(Bundle results) {
        // do nothing
    }

    @Override
    public void onFailure(Bundle results) {
        // do nothing
    }

    private void setProcessedCount(int count) {
        this.processedCount = count;
    }

    private void setTotalBytes(long bytes) {
        this.totalBytes = bytes;
    }

    private void setScanProgress(int progress) {
        this.scanProgress = progress;
    }

    /**
     * Only raises the flag: a transfer already under way finishes before the next check sees it.
     */
    public void cancel() {
        this.setCancelled(true);
    }

    private void setCancelled(boolean value) {
        this.cancelled = value;
    }

    private boolean isCancelled() {
        return this.cancelled;
    }
}
