package unnamed;

import BELNONOR.ConnectType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Keeps the installed smiley packages in memory, keyed by package id, and drives their downloads
 * and unzipping under the shared smiley root directory.
 */
public class SmileyDataModel {

    // 最小编号后缀
    private final int minSuffixLength = 2;
    // 最小编号名称
    private final int minNameLength = 2;
    // 最大编号后缀
    private final int maxSuffixLength = 4;
    // 编号分隔符
    private final String separator = "_";
    // 最小编号
    private final int minIdLength = 6;
    // 最大编号
    private final int maxIdLength = 11;

    // 包资源信息内存缓存
    private HashMap pkgInfos;
    // 包资源状态内存缓存
    private HashMap smileyItems;
    // 内部存取类
    private SmileyCmdDao dao;
    // 下载管理器
    private RangeDownloadManager downloadManager;
    // 单个下载监听器
    private ResourceListener defaultListener;
    // 所有下载监听器map
    HashMap listeners;
    // 全部下载键
    String allKey = "all";

    SmileyDataModel() {
        initStore();
        load();
    }

    public static SmileyDataModel getInstance() {
        return SmileyModelHolder.instance;
    }

    /**
     * Returns 0 when the code names a downloaded package, 1 when the package is known but not
     * downloaded, and 2 for any malformed code or unknown package.
     */
    public byte checkCode(String code) {
        byte ret = 2;

        if (StringUtils.isEmpty(code)) {
            return ret;
        }

        int codeLen = code.length();
        if (codeLen < minIdLength || codeLen > maxIdLength) {
            return ret;
        }

        // The literal is the two characters backslash and bar, not a regex, so the code must start
        // with those two characters before the split below.
        String key = "\\|";
        String prefix = code.substring(0, key.length());
        if (!key.equals(prefix)) {
            return ret;
        }

        // The separator must sit at index 3 to 6, which keeps the text part to one to four
        // characters once the two-character prefix is removed.
        if (!hasSeparatorInRange(code)) {
            return ret;
        }

        String prefixRemoved = code.substring(key.length(), code.length());
        // Exactly one separator is allowed; a second one gives three parts and the code is
        // rejected.
        String[] splitRet = prefixRemoved.split(separator);
        if (2 != splitRet.length) {
            return ret;
        }

        String realCode = splitRet[1];
        if (realCode == null || !isValidLength(realCode.length())) {
            return ret;
        }

        // The last character of the id part is the type digit and the characters before it are the
        // package id. For example, "1230" gives package "123" with type 0.
        String postfix = getIdSuffix(realCode);
        if (postfix == null || 1 != postfix.length()) {
            return ret;
        }

        String textCode = splitRet[0];
        if (textCode == null) {
            return ret;
        }

        int textLen = textCode.length();
        if (textLen <= 0 || textLen > maxSuffixLength) {
            return ret;
        }

        String pkgId = getIdPrefix(realCode);
        if (pkgId == null) {
            return ret;
        }

        // The lookup comes before the numeric check, so a package that is not in the cache returns
        // 2 whether or not its id is numeric.
        SmileyCmd smileyPkgInfo = (SmileyCmd) pkgInfos.get(pkgId);
        if (smileyPkgInfo == null) {
            return ret;
        }

        if (!isNumericId(pkgId)) {
            return ret;
        }

        if (!isNumericOfLength(postfix, 1)) {
            return ret;
        }

        ret = 1;
        if (smileyPkgInfo.hasDownload) {
            ret = 0;
        }

        return ret;
    }

    // 判断包后缀长度是否合法
    private boolean isValidLength(int len) {
        return (len >= minSuffixLength && len <= maxSuffixLength);
    }

    // 在有效范围内判断分隔符
    private boolean hasSeparatorInRange(String code) {
        if (isSeparatorAt(code, 3) || isSeparatorAt(code, 4) || isSeparatorAt(code, 5) || isSeparatorAt(code, 6)) {
            return true;
        }
        return false;
    }

    // 判断某一下标位是否为分隔符
    private boolean isSeparatorAt(String code, int index) {
        if (index >= code.length()) {
            return false;
        }

        String sep = String.valueOf(code.charAt(index));
        if (separator.equals(sep)) {
            return true;
        }

        return false;
    }

    public HashMap getSmileyItems() {
        return smileyItems;
    }

    // 通过资源id，获取下载状态
    public RangeState getDownloadStatus(String resouceId) {
        // 确保初始化
        ensureInit();
        // 返回下载状态
        return downloadManager.getState(resouceId);
    }

    // 获取资源数据根目录
    public byte getPkgDir(String pkgId, AtomicReference dir) {
        // Result codes: 0 found, 1 bad id, 3 no SD card, 4 directory missing, 5 not downloaded, 10
        // unknown package. dir receives the path with a trailing slash only on 0.
        byte ret = 1;

        if (!isNumericId(pkgId)) {
            return ret;
        }

        if (!StorageUtil.isExternalStorageMounted()) {
            ret = 3;
            return ret;
        }

        SmileyCmd info = (SmileyCmd) pkgInfos.get(pkgId);
        if (info == null) {
            ret = 10;
            return ret;
        }
        if (!info.hasDownload) {
            ret = 5;
            return ret;
        }
        String path = getPkgPath(pkgId);
        if (!FileUtil.fileExists(path)) {
            ret = 4;
            return ret; // 文件不存在，返回文件不存在
        }
        ret = 0;
        if (dir != null) {
            path = path + "/";
            dir.set(path);
        }

        return ret;
    }

    // 获取编号对应基本目录
    private String getPkgPath(String pkgId) {
        return getBaseDir() + pkgId;
    }

    // 获取编号基本目录
    private String getBaseDir() {
        String dir = FileUtil.getAppDirPath(-1, null);
        return dir + "smiley/";
    }

    // 获取预览目录
    public byte getPreviewPaths(String pkgId, AtomicReference paths) {
        byte ret = 1;
        if (StringUtils.isEmpty(pkgId)) {
            return ret;
        }
        SmileyIdParts idParts = parseSmileyId(pkgId);
        if (idParts == null || idParts.pkgId == null) {
            return ret;
        }

        SmileyCmd info = (SmileyCmd) pkgInfos.get(idParts.pkgId);
        if (info == null) {
            ret = 2;
            return ret;
        }
        if (!info.hasDownload) {
            ret = 5;
            return ret;
        }

        if (!StorageUtil.isExternalStorageMounted()) {
            ret = 3;
            return ret;
        }

        AtomicReference value = new AtomicReference();
        ret = getPkgDir(idParts.pkgId, value);
        // Only code 4 is passed through here; any other non-zero result leaves value unset, so it
        // ends as 10 through the null check below.
        if (4 == ret) {
            return ret;
        }
        String pkgPath = (String) value.get();
        if (pkgPath == null) {
            ret = 10;
            return ret;
        }

        String extension = getExtension(idParts.type);
        SmileyPreviewPaths ps = new SmileyPreviewPaths();
        // The extension comes from the type digit. A type outside 0 to 3 gives null, which string
        // concatenation turns into the text "null".
        ps.previewPath = pkgPath + "preview/" + idParts.fullId + extension;
        ps.resourcePath = pkgPath + "resouces/" + idParts.fullId + "/";
        paths.set(ps);
        ret = 0;
        return ret;
    }

    // 获取临时目录
    private String getTempDir() {
        String dir = FileUtil.getAppDirPath(-1, null);
        dir = dir + "smiley/temp/";
        return dir;
    }

    // 获取后缀
    private String getExtension(byte type) {
        String extension = null;
        switch (type) {
            case 0:
                extension = ".png";
                break;
            case 1:
                extension = ".gif";
                break;
            case 2:
                extension = ".png";
                break;
            case 3:
                extension = ".png";
                break;
            default:
                break;
        }
        return extension;
    }

    /**
     * Result codes: 0 no network, 1 no SD card, 2 unknown package, 3 bad id, 4 already present, 6
     * start failed, 7 started.
     */
    public byte downloadSmiley(String pkgId, ResourceListener callback) {
        byte ret = 6;
        if (!NetworkStateUtil.isNetworkConnected2()) {
            return 0;
        }
        if (!isNumericId(pkgId)) {
            return 3;
        }

        if (!StorageUtil.isExternalStorageMounted()) {
            return 1;
        }

        SmileyCmd info = (SmileyCmd) pkgInfos.get(pkgId);
        if (info == null) {
            return 2;
        }
        if (info.hasDownload) {
            boolean needUpdate = false;
            SmileyPkgItem item = (SmileyPkgItem) smileyItems.get(pkgId);
            if (item != null) {
                needUpdate = item.hasUpdate;
            }
            if (!needUpdate) {
                if (FileUtil.fileExists(getPkgPath(pkgId))) {
                    // 文件已经存在，不需要下载了，通知已经下载完成
                    return 4;
                } else {
                    // The flag says downloaded but the directory is gone, so the flag is cleared
                    // and the package is downloaded again.
                    setPkgDownloaded(pkgId, false);
                }
            }
        }

        ensureInit();
        RangeDownloadTask request = new RangeDownloadTask();
        request.url = info.url;
        request.resId = pkgId;
        request.saveDir = getTempDir();
        request.listener = defaultListener;
        // The listener is registered before the start, so a callback raised during startDownload
        // can still reach it.
        addListener(pkgId, callback);
        if (!downloadManager.addRangeTask(request)) {
            return ret;
        }
        setPkgVisible(pkgId, true);
        ret = 7;
        return ret;
    }

    // 添加所有下载监听
    public void addAllListener(ResourceListener listener) {
        addListener(allKey, listener);
    }

    // 移除所有下载监听
    public void removeAllListener(ResourceListener listener) {
        removeListener(allKey, listener);
    }

    // 添加下载监听器
    public void addListener(String pkgId, ResourceListener listener) {
        if (listener == null) {
            return;
        }

        ensureInit();
        if (listeners == null) {
            return;
        }

        // Only one listener is kept per key, so a new one replaces the previous one.
        if ((ResourceListener) listeners.get(pkgId) != null) {
            listeners.remove(pkgId);
        }

        if (listener != null) {
            listeners.put(pkgId, listener);
        }
    }

    // 移除下载监听器
    public void removeListener(String pkgId, ResourceListener listener) {
        if (listener == null) {
            return;
        }

        ensureInit();
        if (listeners == null) {
            return;
        }

        // The listener is removed only when it is the same object that is registered, so a stale
        // caller cannot remove a newer listener.
        if (listener == listeners.get(pkgId)) {
            listeners.remove(pkgId);
        }
    }

    private void setPkgVisible(String pkgId, boolean visible) {
        if (dao.updateShouldDownload(pkgId, visible)) {
            SmileyCmd info = (SmileyCmd) pkgInfos.get(pkgId);
            if (info != null) {
                info.shouldDownload = visible;
                syncSmileyItems(); // 刷新状态
            }
        }
    }

    private boolean commitVersion(String pkgId) {
        boolean ret = false;

        SmileyCmd info = dao.queryByResourceId(pkgId, false);
        if (info != null) {
            // The stored and cached oldVersion are both set to version, which clears hasUpdate in
            // copyToItem after the next sync.
            info.oldVersion = info.version;
            if (dao.update(info, false) > 0) {
                SmileyCmd memInfo = (SmileyCmd) pkgInfos.get(pkgId);
                if (memInfo != null) {
                    memInfo.oldVersion = memInfo.version;
                }
                ret = true;
            }
        }

        return ret;
    }

    private void setPkgDownloaded(String pkgId, boolean downloaded) {
        if (dao.updateHasDownload(pkgId, downloaded) && pkgInfos != null) {
            SmileyCmd info = (SmileyCmd) pkgInfos.get(pkgId);
            if (info != null) {
                info.hasDownload = downloaded;
                commitVersion(pkgId);
                syncSmileyItems(); // 刷新状态
            }
        }
    }

    public boolean removeSmiley(String pkgId) {
        // 确保初始化
        ensureInit();
        // 返回删除状态
        return downloadManager.stopRangeTask(pkgId, true);
    }

    private void ensureInit() {
        if (defaultListener == null) {
            defaultListener = new SmileyDownloadCallback(this);
        }
        if (listeners == null) {
            listeners = new HashMap();
        }
        if (downloadManager == null) {
            downloadManager = new RangeDownloadManager();
        }
    }

    /**
     * packageListener is the listener for this package and allListener the all-downloads listener.
     * Both get status 8 at the start, then 10 on failure or 9 on success.
     */
    final void onDownloadFinished(String resId, String filePath, ResourceListener packageListener, ResourceListener allListener) {
        if (filePath == null) {
            return;
        }

        String pkgSaveDir = getBaseDir();
        if (pkgSaveDir == null) {
            return;
        }

        if (packageListener != null) {
            packageListener.onStateChanged((byte) 8, 0L, null);
        }
        if (allListener != null) {
            allListener.onStateChanged((byte) 8, 0L, null);
        }

        Logger.e("SmileyCmdDataModel", "handleDownloadFinished()", "resId", resId, "filePath", filePath, "pkgSaveDir",
                pkgSaveDir);

        // The old package directory is deleted before unzipping, so files dropped from the new
        // version do not remain.
        if (!StringUtils.isEmpty(resId)) {
            File targetFile = new File(pkgSaveDir + resId);
            FileUtil.deleteDir(targetFile);
        }

        // The archive is checked for entries that resolve outside the base directory before
        // anything is extracted. On failure the temporary file is kept.
        if (!entriesStayInside(filePath, pkgSaveDir) || !ZipUtils.unzip(filePath, pkgSaveDir)) {
            if (!StringUtils.isEmpty(resId)) {
                setPkgDownloaded(resId, false);
            }
            if (packageListener != null) {
                packageListener.onStateChanged((byte) 10, 0L, null);
            }
            if (allListener != null) {
                allListener.onStateChanged((byte) 10, 0L, null);
            }
        } else {
            FileUtil.deleteFile(filePath); // 删除临时保存的文件
            setPkgDownloaded(resId, true);
            if (packageListener != null) {
                packageListener.onStateChanged((byte) 9, 0L, null);
            }
            if (allListener != null) {
                allListener.onStateChanged((byte) 9, 0L, null);
            }
        }
    }

    // 判断压缩包内所有条目解压后均位于目标目录内
    private boolean entriesStayInside(String zipPath, String baseDir) {
        ZipFile zip = null;
        try {
            String base = new File(baseDir).getCanonicalPath();
            String basePrefix = base.endsWith(File.separator) ? base : base + File.separator;
            zip = new ZipFile(zipPath);
            Enumeration entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String target = new File(baseDir, entry.getName()).getCanonicalPath();
                // Both paths are canonical, so ".." segments and symlinks are resolved first. The
                // separator in the prefix stops a sibling such as "smiley2" from passing the
                // check.
                if (!target.equals(base) && !target.startsWith(basePrefix)) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /**
     * Adds or refreshes a display item for each cached package. Items are never removed here.
     */
    private void syncSmileyItems() {
        if (pkgInfos == null) {
            return;
        }
        Collection values = pkgInfos.values();

        Iterator iterator = values.iterator();
        while (iterator.hasNext()) {
            SmileyCmd item = (SmileyCmd) iterator.next();
            if (item == null) {
                continue;
            }
            SmileyPkgItem smileyPkgItem = (SmileyPkgItem) smileyItems.get(item.resourceId);
            if (smileyPkgItem == null) {
                smileyPkgItem = new SmileyPkgItem();
                copyToItem(smileyPkgItem, item);
                String key = smileyPkgItem.pkgId;
                smileyItems.put(key, smileyPkgItem);
            } else {
                copyToItem(smileyPkgItem, item);
            }
        }
    }

    private void copyToItem(SmileyPkgItem smileyPkgItem, SmileyCmd smileyPkgInfo) {
        assert null != smileyPkgItem : "null == smileyPkgItem";
        assert null != smileyPkgInfo : "null == smileyPkgInfo";

        smileyPkgItem.pkgId = smileyPkgInfo.resourceId;
        smileyPkgItem.name = smileyPkgInfo.name;
        smileyPkgItem.version = smileyPkgInfo.count;
        smileyPkgItem.size = smileyPkgInfo.pkgSize;
        smileyPkgItem.downloaded = smileyPkgInfo.hasDownload;
        smileyPkgItem.visible = smileyPkgInfo.shouldDownload;
        // An oldVersion of 0 is treated as a first install, not as an update.
        smileyPkgItem.hasUpdate = (smileyPkgInfo.version > smileyPkgInfo.oldVersion && 0 != smileyPkgInfo.oldVersion);
        smileyPkgItem.connectType = smileyPkgInfo.atDl;
        smileyPkgItem.emotionType = smileyPkgInfo.smileyType;
    }

    /**
     * Keeps one entry per resource id, preferring the higher version. Walking backwards and
     * inserting at the front keeps the list order; on equal versions the earliest entry wins.
     */
    private ArrayList removeDuplicates(ArrayList pkgInfos) {

        ArrayList uniqueResult = new ArrayList();

        for (int i = pkgInfos.size() - 1; i >= 0; i--) {
            SmileyPkgEntry pkgInfo = (SmileyPkgEntry) pkgInfos.get(i);
            if (pkgInfo == null) {
                continue;
            }
            int index = indexOfId(uniqueResult, pkgInfo.resourceId);
            if (index < 0) {
                uniqueResult.add(0, pkgInfo);
            } else {
                SmileyPkgEntry uniqueInfo = (SmileyPkgEntry) uniqueResult.get(index);
                if (pkgInfo.version >= uniqueInfo.version) {
                    uniqueResult.remove(index);
                    uniqueResult.add(0, pkgInfo);
                }
            }
        }

        return uniqueResult;
    }

    private int indexOfId(ArrayList pkgInfos, String pkgId) {
        if (pkgId == null || pkgInfos == null) {
            return -1;
        }

        int size = pkgInfos.size();
        for (int i = 0; i < size; i++) {
            SmileyPkgEntry pkgInfo = (SmileyPkgEntry) pkgInfos.get(i);
            if (pkgInfo == null) {
                continue;
            }
            if (pkgInfo.resourceId == null) {
                continue;
            }
            if (pkgInfo.resourceId.equals(pkgId)) {
                return i;
            }
        }

        return -1;
    }

    public void cancelAll() {
        cancelActiveDownloads();
    }

    /**
     * Connect type 4 downloads everything still pending. Any other value downloads only packages
     * whose auto-download setting is positive.
     */
    public void onConnectTypeChanged(int connectType) {
        boolean isWifi = (4 == connectType);
        if (isWifi) {
            autoDownloadAll();
        } else {
            autoDownloadByHits();
        }
    }

    private void autoDownloadByHits() {
        SmileyPkgItem item;
        HashMap hashmap = getSmileyItems();
        if ((null != hashmap) && (null != hashmap.keySet())) {
            Set keySet = hashmap.keySet();
            Iterator iterator = keySet.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                String pkgId = (String) iterator.next();
                if (pkgId != null) {
                    item = (SmileyPkgItem) hashmap.get(pkgId);
                    if ((item == null) || ((item.downloaded) && (!item.hasUpdate))) {
                        continue;
                    }
                    if (!item.visible) {
                        continue; // 跳过用户删除的包
                    }
                    if (item.connectType <= 0) {
                        continue; // 跳过不让在后台下载的包
                    }
                    RangeState ostatus = getDownloadStatus(pkgId);
                    // A null status skips the package, and so does one that is still running, so
                    // no duplicate download is started.
                    if ((null != ostatus) && (!ostatus.needsDownload)) {
                        downloadSmiley(pkgId, null);
                    }
                }
            } while (true);
        }
    }

    private void autoDownloadAll() {
        HashMap hashmap = getSmileyItems();
        if ((null != hashmap) && (null != hashmap.keySet())) {
            Set keySet = hashmap.keySet();
            Iterator iterator = keySet.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                String pkgId = (String) iterator.next();
                if (pkgId != null) {
                    SmileyPkgItem item = (SmileyPkgItem) hashmap.get(pkgId);
                    if ((item != null) && ((!item.downloaded) || (item.hasUpdate))) {
                        if (!item.visible) {
                            continue; // 跳过用户删除的包
                        }
                        RangeState ostatus = getDownloadStatus(pkgId);
                        if ((null != ostatus) && (!ostatus.needsDownload)) {
                            downloadSmiley(pkgId, null);
                        }
                    }
                }
            } while (true);
        }

    }

    // 取消所有可取消的下载
    private void cancelActiveDownloads() {
        if (downloadManager == null) {
            return;
        }
        HashMap hashmap = getSmileyItems();
        if ((null != hashmap) && (null != hashmap.keySet())) {
            Set keySet = hashmap.keySet();
            Iterator iterator = keySet.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                String pkgId = (String) iterator.next();
                if (pkgId != null) {
                    SmileyPkgItem item = (SmileyPkgItem) hashmap.get(pkgId);
                    if (item == null) {
                        continue;
                    }
                    RangeState ostatus = getDownloadStatus(pkgId);
                    if ((null != ostatus) && ostatus.needsDownload) {
                        downloadManager.stopRangeTask(pkgId, true);
                    }
                }
            } while (true);
        }
    }

    /**
     * Downloads packages that are not yet downloaded or have an update, as long as their setting
     * allows the current network.
     */
    public void autoDownload() {
        if (!StorageUtil.isExternalStorageMounted()) {
            return;
        }
        HashMap hashmap = getSmileyItems();
        if (hashmap != null && hashmap.keySet() != null) {
            Set keySet = hashmap.keySet();
            Iterator iterator = keySet.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                String smileyPkgName = (String) iterator.next();
                if (smileyPkgName != null) {
                    SmileyPkgItem smileyPkgItem = (SmileyPkgItem) hashmap.get(smileyPkgName);
                    if (smileyPkgItem != null && smileyPkgItem.visible && shouldAutoDownload(smileyPkgItem)) {
                        downloadSmiley(smileyPkgItem.pkgId, null);
                    }
                }
            } while (true);
        }
    }

    private boolean shouldAutoDownload(SmileyPkgItem item) {
        boolean ret = false;

        if (item != null && isConnectTypeAllowed(item.connectType)) {
            if (!item.hasUpdate && item.downloaded) {
                ret = false;
            } else {
                ret = true;
            }
            Logger.e("SmileyCmdDataModel", "shouldAutoDownload()", "res", item.pkgId, "ret", ret);
        }

        return ret;
    }

    // 判断在当前网络环境下，此后台下载配置否可下载
    private boolean isConnectTypeAllowed(int connectType) {
        boolean allowed = false;

        int connect;
        // Any network type outside 1 to 3 allows no background download.
        if (NetConfig.TYPE_MOBILE == NetConfig.networkType) {
            connect = ConnectType.CT_GPRS.value();
        } else if (2 == NetConfig.networkType) {
            connect = ConnectType.CT_3G_NET.value();
        } else if (NetConfig.TYPE_WIFI == NetConfig.networkType) {
            connect = ConnectType.CT_WIFI.value();
        } else {
            return allowed;
        }

        // connectType is a bit mask indexed by the ConnectType value. For example, a value of 2
        // sets bit 1 << 2, which is 4.
        allowed = ((1 << connect) & connectType) > 0;
        return allowed;
    }

    public void updateSmileyList(ArrayList pkgInfos) {
        if (pkgInfos == null || pkgInfos.size() <= 0) {
            return;
        }

        boolean infoSaved = false;
        ArrayList unique = removeDuplicates(pkgInfos);
        if (unique == null || unique.size() <= 0) {
            return;
        }

        ArrayList updatedPkgInfos = new ArrayList();
        ArrayList connectTypeChangedPkgInfos = new ArrayList();

        int size = unique.size();
        for (int i = 0; i < size; i++) {
            SmileyPkgEntry e = (SmileyPkgEntry) unique.get(i);
            if (e == null) {
                continue;
            }
            SmileyDownloadTask info = new SmileyDownloadTask();
            SmileyCmd dbInfo = (SmileyCmd) this.pkgInfos.get(e.resourceId);
            if (dbInfo == null) {
                info.pkgEntry = e;
                updatedPkgInfos.add(info);
            } else {
                // For an existing package that was already downloaded, the old version is kept as
                // the previous version so that the newer version shows as an update.
                if (e.version > dbInfo.version) {
                    info.pkgEntry = e;
                    if (dbInfo.hasDownload) {
                        info.version = dbInfo.version;
                    } else {
                        info.version = info.pkgEntry.version;
                    }
                    info.visible = dbInfo.shouldDownload;
                    info.downloaded = dbInfo.hasDownload;
                    updatedPkgInfos.add(info);
                }
                if (e.connectType != dbInfo.atDl) {
                    info.pkgEntry = e;
                    connectTypeChangedPkgInfos.add(info);
                }
            }
        }

        // Changes to the connect type are saved with the previous-version flag set; new and newer
        // packages are saved without it. The cache is reloaded if either save writes rows.
        infoSaved = saveSmileyInfos(connectTypeChangedPkgInfos, true);
        boolean saveWithoutLogin = saveSmileyInfos(updatedPkgInfos, false);

        // 刷新状态
        if (infoSaved || saveWithoutLogin) {
            load();
        }
    }

    private void load() {
        loadPkgInfos();
        syncSmileyItems();
    }

    private boolean saveSmileyInfos(ArrayList pkgInfos, boolean usePreviousVersion) {
        boolean ret = false;

        if (pkgInfos == null) {
            return ret;
        }

        int size = pkgInfos.size();
        if (size <= 0) {
            return ret;
        }

        ArrayList infos = new ArrayList();
        for (int i = 0; i < size; i++) {
            SmileyDownloadTask variableInfo = (SmileyDownloadTask) pkgInfos.get(i);
            if (variableInfo == null) {
                continue;
            }
            SmileyCmd info = toPkgInfo(variableInfo);
            infos.add(info);
        }

        long updatedLine = dao.saveAll(infos, usePreviousVersion);
        ret = updatedLine > 0L;

        return ret;
    }

    private SmileyCmd toPkgInfo(SmileyDownloadTask pkgInfoTask) {
        SmileyCmd info = new SmileyCmd();
        info.resourceId = pkgInfoTask.pkgEntry.resourceId;
        info.oldVersion = pkgInfoTask.version;
        info.version = pkgInfoTask.pkgEntry.version;
        info.name = pkgInfoTask.pkgEntry.name;
        info.count = pkgInfoTask.pkgEntry.count;
        info.thumbUrl = pkgInfoTask.pkgEntry.thumbUrl;
        info.pkgSize = pkgInfoTask.pkgEntry.pkgSize;
        info.url = pkgInfoTask.pkgEntry.url;
        info.shouldDownload = pkgInfoTask.visible;
        info.hasDownload = pkgInfoTask.downloaded;
        info.atDl = pkgInfoTask.pkgEntry.connectType;
        info.smileyType = pkgInfoTask.pkgEntry.emotionType;
        info.thumbData = null;

        return info;
    }

    private SmileyIdParts parseSmileyId(String pkgId) {
        SmileyIdParts idParts = null;
        byte ret = 2;

        // checkCode has already validated the format, so the steps below repeat the split without
        // length checks.
        if (ret == checkCode(pkgId)) {
            return idParts;
        }

        String key = "\\|";
        String prefixRemoved = pkgId.substring(key.length(), pkgId.length());
        String[] splitRet = prefixRemoved.split(separator);

        if (2 != splitRet.length) {
            return idParts;
        }

        String realCode = splitRet[1];
        if (realCode == null) {
            return idParts;
        }

        String postfix = getIdSuffix(realCode);
        if (postfix == null) {
            return idParts;
        }

        long value = 0;
        try {
            value = Long.parseLong(postfix);
        } catch (Throwable t) {
            return idParts;
        }

        pkgId = getIdPrefix(realCode);
        String textCode = splitRet[0];
        idParts = new SmileyIdParts();
        idParts.pkgId = pkgId;
        idParts.type = (byte) value;
        idParts.prefix = textCode;
        idParts.fullId = prefixRemoved;

        return idParts;
    }

    private String getIdSuffix(String code) {
        if (isValidLength(code.length())) {
            return code.substring(code.length() - 1);
        }

        return null;
    }

    private String getIdPrefix(String code) {
        if (isValidLength(code.length())) {
            return code.substring(0, code.length() - 1);
        }

        return null;
    }

    private void initStore() {
        dao = new SmileyCmdDao();
        pkgInfos = new HashMap();
        smileyItems = new HashMap();
    }

    private void loadPkgInfos() {
        // Rows are added or replaced but never cleared, so a package deleted from the store stays
        // in the cache.
        synchronized (pkgInfos) {
            ArrayList values = dao.queryAll(false);
            if (values == null || values.size() <= 0) {
                return;
            }

            int size = values.size();
            for (int i = 0; i < size; i++) {
                SmileyCmd info = (SmileyCmd) values.get(i);
                if (info == null) {
                    continue;
                }

                if (StringUtils.isEmpty(info.resourceId)) {
                    continue;
                }

                pkgInfos.put(info.resourceId, info);
            }
        }
    }

    private boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }

        if (str.length() == 0) {
            return false;
        }

        try {
            Long.parseLong(str);
        } catch (Throwable e) {
            return false;
        }

        return true;
    }

    // 编号为1～3位数字
    private boolean isNumericId(String pkgId) {
        int len = pkgId.length();
        if (len < 1 || len > 3) {
            return false;
        }

        return isNumeric(pkgId);
    }

    private boolean isNumericOfLength(String str, int len) {
        if (str == null) {
            return false;
        }

        if (str.length() != len) {
            return false;
        }

        return isNumeric(str);
    }
}
