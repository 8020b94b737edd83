/*
 * Finds groups of duplicate contacts in the ContactEngine cache and merges chosen groups into
 * single records. startMerge runs runAutoMerge on a background HandlerThread and, after 600 ms,
 * shows a progress prompt from the main looper. runAutoMerge groups same-name contacts with
 * buildContactGroups, then dispatchMergeResults widens the result by shared mobile numbers, stores
 * the groups in static fields and opens the matching screen or shows a toast. mergeContacts then
 * folds each checked group into its first record with mergeContactInfos, batching record syncs and
 * deletions through CallRecordDao. The static flags mergeRunning, mergeNeeded and mergeCancelled
 * are shared with the handler and listener classes and coordinate the worker and main threads.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.contact.AutoMergeContactActivity;
import com.tencent.qqphonebook.ui.MergeContactActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class ContactMerger {

    /**
     * Receives the groups passed to dispatchMergeResults as nonMergedGroups, which are the subset
     * categories where one contact's numbers contain another's. It is cleared by resetMergeState,
     * or set to null when only the other kind of group was found.
     */
    private static ArrayList autoMergeGroups = null;
    /**
     * Receives preferMergeGroup from dispatchMergeResults, which holds the same-name leftovers
     * plus groups built from shared mobile numbers.
     */
    private static ArrayList mergeGroups = null;
    public static final String TAG = "ContactMerger";
    /**
     * Cleared by runAutoMerge once grouping and dispatch finish. MergePromptHandler shows its
     * dialog only while this is still true, so a run that ends inside the 600 ms delay shows no
     * prompt.
     */
    static boolean mergeNeeded = true;
    /**
     * Guards startMerge against a second run. MergeWorkerHandler clears it after the run, and
     * MergePromptCancelListener clears it when the prompt is cancelled. dispatchMergeResults only
     * stores results and opens a screen while it is true.
     */
    static boolean mergeRunning = false;
    /**
     * Polled once per group by mergeContacts and set through setMergeCancelled.
     */
    private static boolean mergeCancelled = false;

    public static ArrayList getAutoMergeGroups() {
        return autoMergeGroups;
    }

    public static void setAutoMergeGroups(final ArrayList autoMergeGroups) {
        ContactMerger.autoMergeGroups = autoMergeGroups;
    }

    public static ArrayList getMergeGroups() {
        return mergeGroups;
    }

    public static void setMergeGroups(final ArrayList mergeGroups) {
        ContactMerger.mergeGroups = mergeGroups;
    }

    /**
     * Does nothing while a run is in progress. The worker message is posted first so grouping
     * starts at once, and the prompt is delayed 600 ms on the main looper so fast runs can finish
     * before it appears.
     */
    public static void startMerge(final Activity activity) {

        if (!ContactMerger.mergeRunning) {
            ContactMerger.mergeRunning = true;
            ContactMerger.mergeNeeded = true;

            final HandlerThread handlerThread = new HandlerThread("merge");
            handlerThread.start();
            new MergeWorkerHandler(handlerThread.getLooper(), activity).sendEmptyMessage(0);

            final MergePromptHandler handler = new MergePromptHandler(AppContext.context.getMainLooper(), activity);
            if (!handler.hasMessages(0)) {
                handler.sendEmptyMessageDelayed(0, 600L);
            }
        }
    }

    /**
     * Splits each same-display-name list of two or more contacts into subset pairs and leftovers.
     * A pair forms when contact j's numbers contain all of contact i's, with containsAll comparing
     * elements by equals. Then i joins an existing category holding j, or j joins one holding i,
     * and otherwise a new [j, i] category starts. Leftovers go through collectPhoneSets and
     * categories go to preferMergeGroups. Example, with sorted order A{1}, B{1,2}, C{3}: A pairs
     * with B giving [B, A], and B and C form one leftover group.
     */
    private static void buildContactGroups(final ContactEngine engine, final ArrayList preferMergeGroups,
        final ArrayList mergeGroups, final ArrayList phoneNumberSets) {

        final Map contacts = engine.getContactsByDisplayName();
        Collection contactGroups = null;
        if (contacts != null) {
            contactGroups = contacts.values();
        }

        if (contactGroups != null && contactGroups.size() > 0) {

            for (final List group : (Collection<List>) contactGroups) {

                if (group != null && group.size() > 1) {

                    // The sort fixes which contact is i and which is j in each pair, because only
                    // later entries are tested as supersets of earlier ones.
                    Collections.sort(group, new ListSizeComparator());
                    final int groupSize = group.size();
                    final HashSet nonMergedItemSet = new HashSet();
                    final ArrayList<List> preferMergeGroup = new ArrayList<List>();

                    // 寻找偏好可合并项
                    for (int i = 0; i < groupSize - 1; ++i) {

                        // The null checks on item i sit in the loop condition, so an i that is
                        // null or has no numbers ends the inner loop at once.
                        for (int j = i + 1; j < groupSize && group.get(i) != null && ((ContactItem) group.get(
                            i)).getNumbers() != null; ++j) {

                            if (group.get(j) != null && ((ContactItem) group.get(j)).getNumbers() != null
                                && ((ContactItem) group.get(j)).getNumbers().containsAll(
                                    ((ContactItem) group.get(i)).getNumbers())) {

                                final Iterator<List> iterator = preferMergeGroup.iterator();
                                boolean categoryFound = false;

                                while (true) {

                                    if (iterator.hasNext()) {
                                        final List categoryItems = iterator.next();
                                        // A category that already holds both contacts is passed
                                        // over, so the search goes on to later categories and, if
                                        // none matches, a new pair is created.
                                        if (categoryItems.contains(group.get(j)) && !categoryItems.contains(group.get(i))) {
                                            categoryItems.add(group.get(i));
                                            categoryFound = true;
                                            break;
                                        }
                                        else if (categoryItems.contains(group.get(i)) && !categoryItems.contains(group.get(j))) {
                                            categoryItems.add(group.get(j));
                                            categoryFound = true;
                                            break;
                                        }
                                    }
                                    else {
                                        break;
                                    }
                                }

                                if (!categoryFound) {
                                    final ArrayList items = new ArrayList();
                                    items.add(group.get(j));
                                    items.add(group.get(i));
                                    preferMergeGroup.add((List) items);
                                }

                                // Only the i side is marked, so a contact that is only ever a j
                                // stays among the leftovers as well as in its category.
                                nonMergedItemSet.add(group.get(i));
                                // Stops at the first superset, so each i is placed once.
                                break;
                            }
                        }
                    }

                    // 未归入偏好组的联系人组成无偏好合并组
                    List remainingItems = null;
                    for (int i = 0; i < group.size(); ++i) {
                        if (!nonMergedItemSet.contains(group.get(i))) {
                            if (remainingItems == null) {
                                remainingItems = new ArrayList();
                            }
                            remainingItems.add(group.get(i));
                        }
                    }

                    // A single leftover has nothing to merge with and is dropped.
                    if (remainingItems != null && remainingItems.size() > 1) {
                        ContactMerger.collectPhoneSets(remainingItems, mergeGroups, phoneNumberSets);
                    }

                    // 偏好组加入结果
                    if (preferMergeGroup.size() > 0) {
                        for (final List categoryItems : preferMergeGroup) {
                            if (categoryItems.size() > 1) {
                                preferMergeGroups.add(categoryItems);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns only the preferred-merge groups, or null when the cache isn't ready. batchRunning is
     * reset before returning.
     */
    public static ArrayList computeMergeGroups() {

        ArrayList result = null;

        final ContactEngine engine = ContactEngine.getInstance();
        engine.batchRunning = true;

        try {
            if (engine.isCacheReady() && engine.getContacts() != null && engine.getContacts().values() != null) {
                final ArrayList groups = new ArrayList();
                // Passing null for both leftover lists makes collectPhoneSets add nothing, so
                // same-name leftovers are discarded on this path.
                ContactMerger.buildContactGroups(engine, groups, null, null);
                result = groups;
            }
        }
        catch (Exception e) {
            // An exception during grouping leaves result null, the same value callers get for an
            // unready cache.
            Logger.error("merge", e);
        }
        finally {
            engine.batchRunning = false;
            // Runs on every path, after batchRunning is cleared.
            engine.notifyCacheChanged();
        }

        return result;
    }

    /**
     * Runs on the merge HandlerThread through MergeWorkerHandler. batchRunning and mergeNeeded are
     * cleared in the innermost branch, after the results have been dispatched.
     */
    static void runAutoMerge(final Activity activity) {

        final ContactEngine contactEngine = ContactEngine.getInstance();
        contactEngine.batchRunning = true;

        if (contactEngine.isCacheReady() && contactEngine.getContacts() != null) {

            final Collection values = contactEngine.getContacts().values();
            if (values != null) {

                final ArrayList mergeGroups = new ArrayList();
                final ArrayList phoneNumberSets = new ArrayList();
                final ArrayList autoMergeGroups = new ArrayList();
                // autoMergeGroups gets the subset categories, while mergeGroups and
                // phoneNumberSets get the same-name leftovers and their mobile numbers, with
                // matching indexes.
                ContactMerger.buildContactGroups(contactEngine, autoMergeGroups, mergeGroups, phoneNumberSets);

                // The argument order swaps roles. The same-name leftovers travel as
                // preferMergeGroups and end up in the static mergeGroups, while the subset
                // categories travel as nonMergedGroups and end up in the static autoMergeGroups.
                ContactMerger.dispatchMergeResults(activity, mergeGroups, phoneNumberSets, autoMergeGroups, values);

                ContactMerger.mergeNeeded = false;
                contactEngine.batchRunning = false;
                contactEngine.notifyCacheChanged();
            }
        }
    }

    /**
     * Merges each group in items whose flag in checked is set and returns how many groups counted
     * as synced. checked must have at least items.size() entries, and its length is the base for
     * progress percentages. On SDK below 5 each group is synced at once, and otherwise entries are
     * synced every 100 groups. Deletions go out once 190 ids are queued, and anything left is
     * flushed after the loop.
     */
    public static int mergeContacts(final ArrayList items, final boolean[] checked, final ContentResolver contentResolver,
        final Handler handler) {

        int mergeCount = 0;
        // Clears a cancel left over from an earlier run, so only a cancel set after this point
        // stops the loop.
        ContactMerger.setMergeCancelled(false);
        long lastProgressTime = 0L;

        try {
            final ContactEngine contactEngine = ContactEngine.getInstance();
            contactEngine.batchRunning = true;
            final ArrayList deleteIds = new ArrayList();
            final ArrayList changedRecordEntries = new ArrayList();
            final ArrayList newRecordEntries = new ArrayList();
            final int groupSize = items.size();
            // Counts every group visited, checked or not, so progress advances through unchecked
            // groups too.
            int leftCount = 0;

            for (int i = 0; i < groupSize; ++i) {

                // Cancellation stops the loop, and writes still buffered in deleteIds and
                // newRecordEntries are flushed below.
                if (ContactMerger.isMergeCancelled()) {
                    break;
                }

                ++leftCount;
                if (checked[i]) {

                    final ArrayList<ContactData> contactEntries = new ArrayList<ContactData>();

                    for (int j = 0; j < ((ArrayList) items.get(i)).size(); ++j) {

                        if (((ArrayList) items.get(i)).get(j) != null) {

                            // The value from getTimesContacted is used as the record id for both
                            // loading and deletion.
                            final int dataId = ((ContactItem) ((ArrayList) items.get(i)).get(j)).getTimesContacted();
                            final ContactData contactItem = ContactMerger.loadContact(dataId);
                            if (contactItem != null) {
                                contactEntries.add(contactItem);
                            }

                            // Index 0 is the record that survives. Ids from index 1 onward are
                            // queued for deletion.
                            if (j != 0) {
                                deleteIds.add(String.valueOf(dataId));
                            }
                        }
                    }

                    final AtomicReference<ContactData> currentContactInfo = new AtomicReference<ContactData>();
                    final AtomicReference<ContactData> mergedContactInfo = new AtomicReference<ContactData>();
                    // If no record could be loaded, contactEntries is empty and mergeContactInfos
                    // throws on get(0), which lands in the Throwable catch below.
                    ContactMerger.mergeContactInfos(contactEntries, currentContactInfo, mergedContactInfo, null);

                    final ContactData currentContactEntry = currentContactInfo.get();
                    final ContactData mergedContactEntry = mergedContactInfo.get();
                    changedRecordEntries.add(currentContactEntry);
                    newRecordEntries.add(mergedContactEntry);

                    // Stays true on the SDK 5 and above path and when either record is null, so
                    // such groups always count toward mergeCount.
                    boolean mergeSynced = true;

                    if (AppContext.isSdkBelow5() && currentContactEntry != null && mergedContactEntry != null) {

                        final AtomicBoolean syncState = new AtomicBoolean(false);
                        mergeSynced = CallRecordDao.getInstance().syncRecords(currentContactEntry,
                            mergedContactEntry, syncState);
                    }
                    else if (!AppContext.isSdkBelow5() && newRecordEntries.size() >= 100) {

                        final AtomicBoolean syncState = new AtomicBoolean(false);
                        CallRecordDao.getInstance().syncLists(changedRecordEntries, newRecordEntries, syncState);
                        newRecordEntries.clear();
                        changedRecordEntries.clear();
                    }

                    final int deleteSize = deleteIds.size();
                    // The check runs once per group, so a single call can carry more than 190 ids
                    // when a large group pushes the list past the mark.
                    if (deleteSize >= 190) {
                        CallRecordDao.getInstance().deleteByIds((String[]) deleteIds.toArray(new String[deleteSize]));
                        deleteIds.clear();
                    }

                    if (mergeSynced) {
                        ++mergeCount;
                    }

                    // 进度只对选中的项上报
                    if (handler != null
                        && (!handler.hasMessages(211) && System.currentTimeMillis() - lastProgressTime > 1000L || leftCount == checked.length)) {

                        final Message msg = Message.obtain();
                        msg.what = 211;
                        msg.arg1 = 100 * leftCount / checked.length;
                        handler.sendMessage(msg);
                        lastProgressTime = System.currentTimeMillis();
                    }
                }
            }

            final int deleteSize = deleteIds.size();
            if (deleteSize > 0) {
                CallRecordDao.getInstance().deleteByIds((String[]) deleteIds.toArray(new String[deleteSize]));
                deleteIds.clear();
            }

            // On SDK below 5 each group was already synced one by one, so only the newer path can
            // have a batch left to flush.
            if (!AppContext.isSdkBelow5() && newRecordEntries.size() > 0) {

                final AtomicBoolean syncState = new AtomicBoolean(false);
                CallRecordDao.getInstance().syncLists(changedRecordEntries, newRecordEntries, syncState);
                newRecordEntries.clear();
                changedRecordEntries.clear();
            }

            contactEngine.batchRunning = false;
            contactEngine.scheduleCacheReload();
        }
        catch (Throwable t) {
            // On a throw, queued ids and unsynced entries are not written, but batchRunning is
            // still reset and a reload is scheduled as on the normal path.
            Logger.log("merge", new Object[] { t });
            ContactEngine.getInstance().batchRunning = false;
            ContactEngine.getInstance().scheduleCacheReload();
        }

        // Runs after both the normal and the failing path.
        new FocusShortcutHelper().updateShortcutNotification();

        return mergeCount;
    }

    /**
     * Appends the group to mergeGroups and its set of valid mobile numbers to phoneNumberSets in
     * one step, which keeps the two lists index-aligned for dispatchMergeResults. If either list
     * is null, nothing is added.
     */
    private static void collectPhoneSets(final List mergeGroup, final ArrayList mergeGroups,
        final ArrayList phoneNumberSets) {

        if (mergeGroups != null && phoneNumberSets != null) {

            mergeGroups.add(mergeGroup);
            final HashSet phoneNumbers = new HashSet();

            for (final Object contactItem : mergeGroup) {
                if (contactItem != null) {

                    if (((ContactItem) contactItem).getNumbers() != null) {

                        for (final Object index : ((ContactItem) contactItem).getNumbers()) {
                            if (index != null && ((TagItem) index).text != null) {

                                final String phoneNumber = PhoneFormatter.normalize(((TagItem) index).text);
                                // Only 11-digit numbers starting with 1 are used, and the
                                // normalised form is stored.
                                if (phoneNumber.length() == 11 && phoneNumber.startsWith("1")) {
                                    phoneNumbers.add(phoneNumber);
                                }
                            }
                        }
                    }
                }
            }

            phoneNumberSets.add(phoneNumbers);
        }
    }

    /**
     * Extends preferMergeGroups with contacts that share a mobile number, then stores the results
     * and opens a screen. Returns false only when allItems is null. nonMergedGroups must be
     * non-null, and entry i of phoneNumberSets must describe entry i of preferMergeGroups. A
     * contact whose number is in a known set joins that group. Otherwise its numbers are collected
     * in phoneNumberAtContactsMap, and every list of two or more contacts becomes a new group.
     */
    private static boolean dispatchMergeResults(final Activity activity, final ArrayList preferMergeGroups,
        final ArrayList phoneNumberSets, final ArrayList nonMergedGroups, final Collection allItems) {

        boolean result = true;

        if (allItems == null) {
            result = false;
        }
        else {

            ArrayList preferMergeGroup;
            if ((preferMergeGroup = preferMergeGroups) == null) {
                preferMergeGroup = new ArrayList();
            }

            final HashMap<String, List<RecordEntry>> phoneNumberAtContactsMap = new HashMap<String, List<RecordEntry>>();

            // 生成电话号码-联系人映射

            nextItem: for (final Object item : allItems) {
                if (item != null) {

                    if (!((RecordEntry) item).isVisible()) {
                        continue;
                    }

                    // Entries that are SIM contacts and have a negative getTimesContacted are left
                    // out.
                    if (((RecordEntry) item).getTimesContacted().intValue() < 0 && ((RecordEntry) item).isSimContact()) {
                        continue;
                    }

                    // 排除自动合并和预合并中已出现的联系人，避免重复联系
                    for (final Object nonMergedGroup : nonMergedGroups) {
                        if (nonMergedGroup != null && ((List) nonMergedGroup).contains(item)) {
                            continue nextItem;
                        }
                    }
                    for (final Object preferMergeChildGroup : preferMergeGroup) {
                        if (preferMergeChildGroup != null && ((List) preferMergeChildGroup).contains(item)) {
                            continue nextItem;
                        }
                    }

                    final List phoneNumberList = ((RecordEntry) item).getNumbers();
                    if (phoneNumberList != null) {

                        final ArrayList uniquePhoneNumbers = new ArrayList();
                        // Tracks the position in phoneNumberList so removePhoneFromMap can undo
                        // this contact's entries for its earlier numbers.
                        int phoneNumberIndex = -1;

                        for (final Object phoneNumber : phoneNumberList) {
                            ++phoneNumberIndex;
                            if (phoneNumber != null && ((TagItem) phoneNumber).text != null) {

                                final String normalizedPhoneNumber = PhoneFormatter.normalize(((TagItem) phoneNumber).text);
                                if (normalizedPhoneNumber.length() == 11 && normalizedPhoneNumber.startsWith("1")) {

                                    final List contactList = phoneNumberAtContactsMap.get(normalizedPhoneNumber);
                                    if (contactList == null) {

                                        // 号码属于已发现的合并组时，将联系人加入该组
                                        if (phoneNumberSets != null && phoneNumberSets.size() > 0) {

                                            for (int i = 0, size = phoneNumberSets.size(); i < size; ++i) {

                                                // Skips a set that is null, a set that lacks the
                                                // number, and a group that already holds this
                                                // contact.
                                                if (phoneNumberSets.get(i) == null || !((HashSet) phoneNumberSets.get(
                                                    i)).contains(normalizedPhoneNumber) || ((List) preferMergeGroup
                                                    .get(i)).contains(item)) {
                                                    continue;
                                                }

                                                ((List) preferMergeGroup.get(i)).add(item);
                                                // Earlier numbers of this contact may already have
                                                // opened map entries, and removing the contact from
                                                // them keeps it in one group only.
                                                ContactMerger.removePhoneFromMap(phoneNumberIndex, phoneNumberList,
                                                    phoneNumberAtContactsMap, (RecordEntry) item);
                                                continue nextItem;
                                            }
                                        }

                                        // 如果为第一次出现的电话号码，则建立电话号码-联系人映射
                                        final List relatedContacts = new ArrayList();
                                        relatedContacts.add(item);
                                        phoneNumberAtContactsMap.put(normalizedPhoneNumber, relatedContacts);
                                        // Records the numbers this contact opened entries for, so
                                        // a repeated number on the same contact does not match the
                                        // contact with itself.
                                        uniquePhoneNumbers.add(normalizedPhoneNumber);
                                    }
                                    else if (!uniquePhoneNumbers.contains(normalizedPhoneNumber)) {

                                        // 如果之前出现过该电话号码，则加入该电话号码关联的联系人列表中，
                                        // 并将当前联系人从其之前号码关联的列表中删除，避免重复显示预先合并结果

                                        contactList.add(item);
                                        phoneNumberAtContactsMap.put(normalizedPhoneNumber,
                                            (List<RecordEntry>) contactList);
                                        ContactMerger.removePhoneFromMap(phoneNumberIndex, phoneNumberList,
                                            phoneNumberAtContactsMap, (RecordEntry) item);
                                        // Example: X holds number P, and Y holds Q then P. Y first
                                        // opens [Y] for Q, then joins P's list as [X, Y] and is
                                        // removed from Q's list, leaving it empty, so only [X, Y]
                                        // becomes a group. The break stops the scan of Y's
                                        // remaining numbers.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Lists with fewer than two contacts are dropped here. HashMap iteration order is
            // unspecified, so groups appended here come in no fixed order.
            for (final Object phoneNumberMapItem : phoneNumberAtContactsMap.entrySet()) {
                if (phoneNumberMapItem != null && ((List) ((Map.Entry) phoneNumberMapItem).getValue()).size() > 1) {
                    preferMergeGroup.add(((Map.Entry) phoneNumberMapItem).getValue());
                }
            }

            // MergePromptCancelListener clears this flag when the prompt is cancelled, and in that
            // case nothing is stored or shown.
            if (ContactMerger.mergeRunning) {

                setAutoMergeGroups(nonMergedGroups);
                setMergeGroups(preferMergeGroup);

                // Subset groups take priority, and mergeGroups stay stored alongside them.
                if (nonMergedGroups.size() > 0) {
                    activity.startActivity(new Intent(activity, AutoMergeContactActivity.class));
                }
                else if (preferMergeGroup.size() > 0) {
                    activity.startActivity(new Intent(activity, MergeContactActivity.class));
                    // nonMergedGroups is empty on this branch, so the stored empty list is
                    // replaced with null.
                    setAutoMergeGroups(null);
                }
                else {
                    Toast.makeText(activity,
                        activity.getResources().getString(2131166892), Toast.LENGTH_LONG).show();
                    resetMergeState();

                    ReportSettings.getInstance().recordEvent(10893, ReportKey.MERGE_CLICK_NO_CONTACT_MERGE, 1,
                        new Date().getTime(), false);
                }
            }
        }

        return result;
    }

    /**
     * Removes recordEntry from the map lists of the valid mobile numbers at indexes 0 to n - 1 of
     * list, using the same normalise and 11-digit test as the caller. A list left with fewer than
     * two contacts is later skipped by the size check in dispatchMergeResults.
     */
    private static void removePhoneFromMap(final int n, final List list, final HashMap hashMap,
        final RecordEntry recordEntry) {

        for (int i = 0; i < n; ++i) {
            if (list.get(i) != null) {

                final String text = ((TagItem) list.get(i)).text;
                if (text != null) {

                    final String phone = PhoneFormatter.normalize(text);
                    if (phone.length() == 11 && phone.startsWith("1")) {

                        final List contactList = (List) hashMap.get(phone);
                        if (contactList != null) {
                            contactList.remove(recordEntry);
                        }
                    }
                }
            }
        }
    }

    public static void resetMergeState() {
        ContactMerger.setAutoMergeGroups(null);
        ContactMerger.setMergeGroups(null);
    }

    public static void setMergeCancelled(final boolean mergeCancelled) {
        ContactMerger.mergeCancelled = mergeCancelled;
    }

    public static boolean isMergeCancelled() {
        return ContactMerger.mergeCancelled;
    }

    /**
     * Removes entries whose key is empty or already seen, keeping the first occurrence in list
     * order and leaving null elements in place. The key is value followed by value2 when value2 is
     * non-empty, and when getExtraFlags() is 1 the value is first passed through
     * PhoneFormatter.normalize. Example: "a" with value2 "x" and "a" with value2 "y" give keys
     * "ax" and "ay", so both stay. namesToCheck is a list, so each lookup is a linear scan.
     */
    public static void removeDuplicateNames(final List list) {

        if (list == null || list.size() == 0) {
            return;
        }

        final List namesToCheck = new ArrayList();
        final Iterator iterator = list.iterator();

        while (iterator.hasNext()) {

            final ContactValueItem contact = (ContactValueItem) iterator.next();
            if (contact != null) {

                String s = contact.value;
                final String unionKey = contact.value2;

                if (unionKey != null && unionKey.length() > 0) {
                    s += unionKey;
                }

                if (contact.getExtraFlags() == 1) {

                    s = PhoneFormatter.normalize(contact.value);
                    if (unionKey != null && unionKey.length() > 0) {
                        s += unionKey;
                    }
                }

                // Removal goes through the iterator, so the list can shrink while it is walked.
                if (s == null || s.length() <= 0 || namesToCheck.contains(s)) {
                    iterator.remove();
                }
                else {
                    namesToCheck.add(s);
                }
            }
        }

    }

    /**
     * Looks the record up through CallRecordDao.findByName with the id written as a decimal string
     * and stamps the id on a found record. Returns null when no record is found.
     */
    public static ContactData loadContact(final int contactId) {

        final ContactData contact = CallRecordDao.getInstance().findByName("" + contactId);
        if (contact != null) {
            contact.setContactId(contactId);
        }

        return contact;
    }

    /**
     * Builds one merged record from contactItems, which must hold at least one entry.
     * currentContactInfo receives the first entry itself. contactInfo receives a copy of it, into
     * which every later entry's phones, emails, websites, ims, orgs, events, notes, relations and
     * groups are appended. A null reference is replaced by a local one, so that result is dropped.
     * The first photo with data and the first non-empty ringtone in list order are kept, and the
     * result is starred if any entry is.
     */
    public static void mergeContactInfos(final List contactItems, AtomicReference currentContactInfo,
        AtomicReference contactInfo, AtomicReference namesReference) {

        if (currentContactInfo == null) {
            currentContactInfo = new AtomicReference();
        }

        final ContactData currentContactEntry = (ContactData) contactItems.get(0);
        currentContactInfo.set(currentContactEntry);

        contactInfo = (contactInfo == null) ? new AtomicReference() : contactInfo;
        final ContactData contact = currentContactEntry.copy();
        contactInfo.set(contact);

        List namesList = null;
        if (namesReference != null) {

            namesList = new ArrayList();
            namesList.add(contact.getName().copy());
        }

        // t, r and n record whether a photo and a ringtone are already set and whether the base
        // name is empty, so later entries fill only what is missing.
        boolean t = contact.getPhoto().getData() != null;
        final String ringtone = contact.getRingtone();

        boolean r = false;
        if (ringtone != null && ringtone.length() > 0) {
            r = true;
        }

        final ContactValueItem name = contact.getName();
        boolean n = false;
        if (name == null || TextUtils.isEmpty((CharSequence) name.getValue())) {
            n = true;
        }

        for (int i = 1; i < contactItems.size(); ++i) {

            final ContactData currentContact = (ContactData) contactItems.get(i);

            for (final ContactValueItem phone : (List<ContactValueItem>) currentContact.getPhones()) {

                final ContactValueItem contactPhone = phone.copy();
                // Each appended copy has its data id reset to 0, while values taken from the first
                // entry keep theirs.
                contactPhone.setDataId(0);
                contact.getPhones().add(contactPhone);
            }

            for (final ContactValueItem email : (List<ContactValueItem>) currentContact.getEmails()) {

                final ContactValueItem contactEmail = email.copy();
                contactEmail.setDataId(0);
                contact.getEmails().add(contactEmail);
            }

            for (final ContactValueItem website : (List<ContactValueItem>) currentContact.getWebsites()) {

                final ContactValueItem contactWebsite = website.copy();
                contactWebsite.setDataId(0);
                contact.getWebsites().add(contactWebsite);
            }

            for (final ContactValueItem address : (List<ContactValueItem>) currentContact.getIms()) {

                final ContactValueItem contactIm = address.copy();
                contactIm.setDataId(0);
                contact.getIms().add(contactIm);
            }

            for (final ContactValueItem organization : (List<ContactValueItem>) currentContact.getOrgs()) {

                final ContactValueItem contactOrg = organization.copy();
                contactOrg.setDataId(0);
                contact.getOrgs().add(contactOrg);
            }

            for (final ContactValueItem anniversary : (List<ContactValueItem>) currentContact.getEvents()) {

                final ContactValueItem contactEvent = anniversary.copy();
                contactEvent.setDataId(0);
                contact.getEvents().add(contactEvent);
            }

            for (final ContactValueItem note : (List<ContactValueItem>) currentContact.getNotes()) {

                final ContactValueItem contactNote = note.copy();
                contactNote.setDataId(0);
                contact.getNotes().add(contactNote);
            }

            for (final ContactValueItem relation : (List<ContactValueItem>) currentContact.getRelations()) {

                final ContactValueItem contactRelation = relation.copy();
                contactRelation.setDataId(0);
                contact.getRelations().add(contactRelation);
            }

            for (final ContactValueItem group : (List<ContactValueItem>) currentContact.getGroups()) {

                final ContactValueItem contactGroup = group.copy();
                contactGroup.setDataId(0);
                contact.getGroups().add(contactGroup);
            }

            if (namesList != null) {
                namesList.add(currentContact.getName().copy());
            }

            if (!t) {

                // 找一个有非空头像的联系人
                final ContactValueItem photo = currentContact.getPhoto();
                if (photo.getData() != null) {
                    contact.setPhoto(photo);
                    t = true;
                }
            }

            if (!r) {

                // 找一个有自定义铃声的联系人
                final String customRingtone = currentContact.getRingtone();
                if (customRingtone != null && customRingtone.length() > 0) {
                    contact.setRingtone(customRingtone);
                    r = true;
                }
            }

            if (!contact.isStarred() && currentContact.isStarred()) {
                contact.setStarred(true);
            }
        }

        // 去重
        removeDuplicateNames(contact.getPhones());
        // These calls run after every entry has been appended, so values from the first entry win
        // over equal ones from later entries.
        removeDuplicateNames(contact.getEmails());
        removeDuplicateNames(contact.getWebsites());
        removeDuplicateNames(contact.getIms());
        removeDuplicateNames(contact.getOrgs());
        removeDuplicateNames(contact.getEvents());
        removeDuplicateNames(contact.getNotes());
        removeDuplicateNames(contact.getRelations());
        removeDuplicateNames(contact.getGroups());

        if (namesReference != null) {

            removeDuplicateNames(namesList);
            namesReference.set(namesList);

            // n was computed on the first entry's name, so a later name is used only when that one
            // was empty. The replacement is the first non-empty name left after deduplication.
            if (n && namesList != null && namesList.size() > 0) {

                final Iterator i = namesList.iterator();
                while (i.hasNext()) {

                    final ContactValueItem nameItem = (ContactValueItem) i.next();
                    if (nameItem != null && !TextUtils.isEmpty((CharSequence) nameItem.getValue())) {
                        contact.setName(nameItem);
                        break;
                    }
                }
            }
        }

        // The merged record keeps no account name or type from the first entry.
        contact.getAccount().name = "";
        contact.getAccount().type = "";
    }
}
