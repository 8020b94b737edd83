/*
 * Builds recommendations from a page of RecommendItem entries and fetches their avatars.
 * loadRecommend keeps items whose number is a favorite, that checkItemFilter judges able to add
 * data the matching contact lacks, and that have non-empty content under protocol type 8; each
 * becomes a RecommendItemInfo in items keyed by its id. Items with an image URL are batched into
 * ContactCandidates for MicroMsgEngine.loadWith, whose callback decodes the bitmap into the stored
 * entry and tells the listener.
 */
package unnamed;

import QXIN.RecommendItem;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RecommendManager {
    RecommendListener listener;
    /**
     * Keyed by the Long id parsed from the item's mid; a repeated id replaces the earlier entry.
     */
    Map items = new HashMap();
    private CallRecordDao contactDao;
    private RecommendImageCallback imageCallback;

    public void setListener(RecommendListener listener) {
        this.listener = listener;
    }

    public ArrayList getItems() {
        ArrayList items = null;
        // HashMap.values() is never null, so a new list copy is always returned, in no set order.
        Collection recommends = this.items.values();

        if (recommends != null) {
            items = new ArrayList(recommends);
        }

        return items;
    }

    /**
     * 加载推荐项，并下载其头像
     * 
     * @param page
     */
    public void loadRecommend(PagingInfo page) {
        // Only pages whose step is 2 are processed; a null page or list does nothing.
        if (page == null || page.list == null || page.step != 2) {
            return;
        }
        ArrayList candidates = new ArrayList();
        for (Iterator iter = page.list.iterator(); iter.hasNext();) {
            RecommendItem item = (RecommendItem) iter.next();
            if (item == null) {
                continue;
            }
            // Short-circuiting skips the contact lookup for numbers that are not favorites.
            if (!ContactCallUtils.isFavoriteNumber(item.mid) || !checkItemFilter(item)) {
                continue;
            }
            if (item.infos == null) {
                continue;
            }
            String content = item.infos.get(UserInfoStore
                    .toProtocolType(8));

            if (TextUtils.isEmpty(content)) {
                continue;
            }
            RecommendItemInfo info = new RecommendItemInfo();
            info.msgId = ConvertUtil.parseLong(item.mid);
            info.infos = item.infos;
            info.title = item.infos.get(UserInfoStore
                    .toProtocolType(0));
            String imageUrl = item.infos.get(UserInfoStore
                    .toProtocolType(1));
            info.content = content;
            // Items without an image URL are still stored, only without an avatar download.
            if (imageUrl != null) {
                ContactCandidate candidate = new ContactCandidate(info.msgId
                        .longValue(), 0, imageUrl, false, true);
                candidates.add(candidate);
            }

            items.put(info.msgId, info);
        }
        if (candidates.size() > 0) {
            // One callback instance is created lazily and reused for every batch.
            if (imageCallback == null) {
                imageCallback = new RecommendImageCallback(this);
            }
            MicroMsgEngine.getInstance().loadWith(candidates, imageCallback);
        }
    }

    /**
     * 判断推荐信息能否补充联系人缺少的资料
     * 
     * @param item
     * @return
     */
    private boolean checkItemFilter(RecommendItem item) {
        // Returns true at the first field the recommendation offers that the contact lacks,
        // checked in order: types 2 emails, 8 events, 10 organizations, 3 and 6 IM entries, 9
        // remark, 1 photo.
        if (item == null) {
            return false;
        }
        if (item.infos == null) {
            return false;
        }
        if (contactDao == null) {
            contactDao = CallRecordDao.getInstance();
        }
        ContactItem mapped = ContactCallUtils.findContactByNumber(item.mid,
                true, false);
        if (mapped == null) {
            return false;
        }
        ContactData contact = null;
        int id = mapped.getTimesContacted();
        // The contact is looked up by the string form of the mapped item's getTimesContacted
        // value, for example 42 becomes "42".
        contact = contactDao.findByName("" + id);

        if (contact == null) {
            return false;
        }
        // 不新加，没有原邮箱，新增
        if (!StringUtils.isBlank(item.infos.get(UserInfoStore
                .toProtocolType(2)))) {
            List list = contact.getEmails();
            // A null or empty list counts as missing.
            if (list == null || list.size() == 0) {
                return true;
            }
        }
        // 不新加，没有原纪念日，新增
        if (!StringUtils.isBlank(item.infos.get(UserInfoStore
                .toProtocolType(8)))) {
            List list = contact.getEvents();
            if (list == null || list.size() == 0) {
                return true;
            }
        }
        // 不新加，没有原公司，新增
        if (!StringUtils.isBlank(item.infos.get(UserInfoStore
                .toProtocolType(10)))) {
            List list = contact.getOrgs();
            if (list == null || list.size() == 0) {
                return true;
            }
        }
        // 不新加，无原QQ数据，QQ用户新增
        if (!StringUtils.isBlank(item.infos.get(UserInfoStore
                .toProtocolType(3)))) {
            List list = contact.getIms();
            // A null IM list returns true; an empty one also does, since the flag starts true and
            // no entry clears it.
            if (list == null) {
                return true;
            }
            boolean notFindQq = true;
            for (Iterator it = list.iterator(); it.hasNext();) {
                ContactValueItem im = (ContactValueItem) it.next();
                if (im == null) {
                    continue;
                }
                // Only an IM entry of type 4 counts as present here; type 1 is checked in the next
                // block.
                if (im.type == 4) {
                    notFindQq = false;
                }
            }
            if (notFindQq) {
                return true;
            }
        }
        // 不新加，无原MSN数据，MSN用户新增
        if (!StringUtils.isBlank(item.infos.get(UserInfoStore
                .toProtocolType(6)))) {

            List list = contact.getIms();
            if (list == null) {
                return true;
            }
            boolean notFindMsn = true;

            for (Iterator it = list.iterator(); it.hasNext();) {
                ContactValueItem im = (ContactValueItem) it.next();
                if (im == null) {
                    continue;
                }
                if (im.type == 1) {
                    notFindMsn = false;
                }
            }
            if (notFindMsn) {
                return true;
            }
        }

        // 不新加，无原备注信息，备注新增
        if (!StringUtils.isBlank(item.infos.get(UserInfoStore
                .toProtocolType(9)))) {
            // A null organization list is replaced by an empty one stored on the contact, which
            // then leads to a true result.
            List list = contact.getOrgs();
            if (list == null) {
                list = new ArrayList();
                contact.setOrgs(list);
            }
            boolean notFindRemark = true;
            for (Iterator it = list.iterator(); it.hasNext();) {
                ContactValueItem im = (ContactValueItem) it.next();
                if (im == null) {
                    continue;
                }
                if (im.getCustomLabel() == null) {
                    continue;
                }
                // A remark counts as present only for a type 0 entry whose custom label equals the
                // remark label; entries without a label are skipped.
                if (im.type == 0
                        && im.getCustomLabel().equals(StringResources.getRemarkLabel())) {
                    notFindRemark = false;
                }
            }
            if (notFindRemark) {
                return true;
            }
        }//end if
        
        // 没有原头像，头像更新
        if (!StringUtils.isBlank(item.infos.get(UserInfoStore
                .toProtocolType(1)))) {
            // A photo URL under type 1 counts only when the contact has no photo.
            if (null == contact.getPhoto()) {
                return true;
            }
        }

        // Every offered field is already present, or none is offered.
        return false;
    }

}
