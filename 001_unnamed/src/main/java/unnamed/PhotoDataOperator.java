/*
 * Reads every contact from the contact dao (DataDaoFactory type 1), converts them to readers 100
 * at a time, and turns each non-null, non-deleted reader into a PhotoItem holding the contact id
 * and its photo MD5 as hex. Progress goes to the listener once per reader. When
 * getPhotoItems(true) is called, the readers from every batch are also collected and turned into
 * an id-to-MD5 map cached in md5Map for getMd5Map. A call with false, or one that finds no
 * contacts, leaves the previously cached map unchanged.
 */
package unnamed;

import NORVANO.PhotoItem;

import android.content.Context;

import com.tencent.belnonor.sdk.sync.contact.SYSContactDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人头像数据操作
 * 
 */
public class PhotoDataOperator {

    /**
     * Passed to DataDaoFactory on every getPhotoItems call to obtain the contact dao.
     */
    private Context context = null;

    // 进度监听
    private PhotoSyncProgressListener progressListener = null;

    /**
     * Stays null until getPhotoItems(true) has run.
     */
    private Map md5Map = null;

    /**
     * 构造函数
     * @param context
     * @param listener 进度监听
     */
    public PhotoDataOperator(Context context, PhotoSyncProgressListener listener) {
        this.context = context;
        // Must be non-null whenever contacts exist, because getPhotoItems calls onProgress on it
        // with no check.
        progressListener = listener;
    }

    /**
     * 获取联系人头像条目
     * @param buildMd5Map 是否同时生成id到头像MD5的映射
     * @return ArrayList
     */
    public ArrayList getPhotoItems(boolean buildMd5Map) {
        ArrayList photoItems = new ArrayList();

        // 获取联系人dao
        SYSContactDao contactDao = (SYSContactDao) DataDaoFactory.getDataDaoByType(1, context);

        // Only the getAllContacts call is timed, and the log line below reports it.
        long time = System.currentTimeMillis();

        // 联系人集合
        List contactList = contactDao.getAllContacts();

        FileLogger.info("SyncPhotoDataOperator", "getPhotoItems(),getAllEntityIdWithPhoto time=" + (System.currentTimeMillis() - time));
        // This early return skips the map step, so md5Map keeps whatever an earlier call stored.
        if (contactList == null || contactList.size() == 0) {
            // 没有联系人时返回空列表
            return photoItems;
        }
        int size = contactList.size();
        // 每次读取100个，分banch批读取
        int banch = size / 100 + ((size % 100 == 0) ? 0 : 1);
        ContactCursorReader[] entitys = null;
        int count = 0;
        for (int i = 1; i <= banch; i++) {
            // Every batch holds 100 except the last, which holds the remainder, or 100 when the
            // size divides evenly: 250 gives 100, 100, 50 and 200 gives 100, 100.
            int bat = (i == banch) ? (size % 100 == 0 ? 100 : size % 100) : 100;

            // 批量获取联系人
            ContactCursorReader[] contacts = contactDao.toContactInfos(contactList.subList((i - 1) * 100, (i - 1) * 100 + bat));

            // A skipped batch does not advance count, so the reported progress can stop short of
            // size.
            if (contacts == null || contacts.length == 0) {
                // 跳过空批次
                continue;
            }

            if (buildMd5Map) {
                // 保存读取的联系人信息
                int length = contacts.length;
                // Each batch is appended to the cache, so the md5 map is built from every batch.
                int cached = (entitys == null) ? 0 : entitys.length;
                // The array grows by one batch at a time, and the earlier batches are copied into
                // the new array on each pass.
                ContactCursorReader[] merged = new ContactCursorReader[cached + length];
                if (cached > 0) {
                    System.arraycopy(entitys, 0, merged, 0, cached);
                }
                System.arraycopy(contacts, 0, merged, cached, length);
                entitys = merged;
            }

            for (ContactCursorReader contact : contacts) {
                // Null and deleted readers are counted too, so count is measured against the full
                // contact list size.
                count++;
                this.progressListener.onProgress(count, size);
                // Each reader is cast to ContactQuery, so the dao must return ContactQuery
                // instances. Null and deleted contacts produce no item.
                if (contact != null && !((ContactQuery) contact).isDeleted()) {
                    PhotoItem photoItem = new PhotoItem();

                    // 联系人唯一标识
                    photoItem.setId(((ContactQuery) contact).getId());

                    // 头像md5
                    ContactQuery photo = (ContactQuery) contact;

                    // Stays empty when the reader has no MD5 bytes.
                    String photoMd5 = "";

                    byte[] md5byte = photo.getPhotoMd5Bytes();
                    if (md5byte != null) {
                        photoMd5 = MD5Util.toHexString(md5byte);
                    }

                    photoItem.setMd5(photoMd5);

                    FileLogger.info("SyncPhotoDataOperator", "getPhotoItems photoMd5= " + photoMd5 + " id=" + photo.getId());

                    photoItem.setExtra("");

                    photoItems.add(photoItem);
                }
            }

        }

        FileLogger.info("SyncPhotoDataOperator", "getPhotoItems(),photoItems.size=" + photoItems.size());

        if (buildMd5Map) {
            // If every batch came back empty, entitys is still null and this stores null,
            // replacing any earlier map.
            md5Map = buildMd5Map(entitys);
        }

        return photoItems;
    }

    /**
     * 利用缓存的联系人列表生成一个MD5Map
     * @param contactsOps 缓存的联系人
     * @return contact id 到 photo MD5的映射关系，没有联系人时为null
     */
    private Map buildMd5Map(ContactCursorReader[] contactsOps) {
        Map md5Map = null;
        if (contactsOps == null || contactsOps.length == 0) {
            return md5Map;
        }
        if (contactsOps == null || contactsOps.length <= 0) {
            return md5Map;
        }
        md5Map = new HashMap();
        for (ContactCursorReader ops : contactsOps) {
            if (ops != null) {
                ContactQuery contact = (ContactQuery) ops;
                String id = contact.getId();
                // Blank ids are skipped. When two readers share an id, the later put overwrites
                // the earlier one.
                if (!StringUtils.isBlank(id)) {
                    // Deleted contacts are not filtered here. The value comes from getPhotoMd5()
                    // and not from the hex conversion used for the items.
                    md5Map.put(id, contact.getPhotoMd5());
                }
            }
        }
        return md5Map;
    }

    /**
     * Null unless getPhotoItems(true) ran and cached at least one contact.
     */
    public Map getMd5Map() {
        return md5Map;
    }

}
