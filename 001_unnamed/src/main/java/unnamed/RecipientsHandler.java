/*
 * Applies results to the activity's lists and adapters, choosing the action by each message's what
 * code. Code 70 installs an index entry and scrolls to its start, 71 searches for one character,
 * and 208 scrolls to a contact. Code 84 reloads group children, 0 ends a save sent by
 * SaveRecipientsThread, and 1 rebuilds selection and group data after the search list changes.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class RecipientsHandler extends Handler {
    final RecipientsBatchActivity activity;

    public RecipientsHandler(RecipientsBatchActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
        case 70:
            activity.resetIndex();
            // A null entry still clears the adapter's entry and updates the buttons, but no
            // scrolling is done.
            IndexEntry entry = (IndexEntry) message.obj;
            RecipientsBatchActivity.getIndexAdapter(activity).setIndexEntry(entry);
            RecipientsBatchActivity.getIndexAdapter(activity).notifyDataSetChanged();
            if (entry != null) {
                int start = entry.getStart();
                // The start is shifted by the header count because list positions include headers;
                // with 2 headers, an entry starting at 10 scrolls to 12.
                activity.scrollToPosition(
                        start + RecipientsBatchActivity.getRecipientList(activity).getHeaderViewsCount());
            }
            activity.updateButtons();
            break;
        case 71:
            // arg1 carries a character code, turned into a one-character query string.
            char extra = (char) message.arg1;
            activity.searchText(extra + "");
            break;
        case 208:
            activity.scrollToContact(message.arg1);
            break;
        case 84:
            if (RecipientsBatchActivity.getGroupAdapter(activity) != null) {
                List list = (List) message.obj;
                // The adapter's selection is refreshed first. The group cache is then cleared and
                // refilled so it holds exactly the groups in this message, each with its child
                // hits stored under the group's last id.
                if (list != null) {
                    RecipientsBatchActivity.getGroupAdapter(activity).setSelection(
                            RecipientsBatchActivity.getMatcher(activity),
                            RecipientsBatchActivity.getSelectedIds(activity));
                    RecipientsBatchActivity.getGroupCache(activity).clear();
                    for (IdGroup group : (List<IdGroup>) list) {
                        ArrayList items = RecipientsBatchActivity.getMemberMapper(activity).buildSearchHits(
                                group);
                        RecipientsBatchActivity.getGroupAdapter(activity).putChildren(
                                group.getLastId(), items);
                        RecipientsBatchActivity.getGroupCache(activity).add(group);
                    }
                    RecipientsBatchActivity.refreshGroupList(activity);
                }
            }
            break;
        case 0:
            if (RecipientsBatchActivity.getProgressDialog(activity) != null) {
                RecipientsBatchActivity.getProgressDialog(activity).dismiss();
            }
            QueryResult result = (QueryResult) message.obj;
            // Only SUCCEED closes the screen, with result code 110; any other result, including
            // null, keeps the screen open and shows a dialog.
            if (result == QueryResult.SUCCEED) {
                activity.setResult(110);
                activity.finish();
            }
            else {
                DialogUtil.showButtonDialog(activity,
                    activity.getString(2131166198),
                    activity.getString(2131166772), activity.getString(2131166247),
                    null, null);
            }
            break;
        case 1:
            Logger.debug("Recipient", "MSG_SEARCH_LIST_CHANGED");
            // No search list yet while the contacts were still being read: the rebuild below makes it.
            if (RecipientsBatchActivity.getSearchList(activity) != null) {
                RecipientsBatchActivity.setSearchResults(activity, activity.searchList.getIds());
            }
            // Selection, group index and list are rebuilt only when a refresh is pending and the
            // contact engine's cache is ready.
            if (RecipientsBatchActivity.isRefreshPending(activity) && ContactEngine.getInstance().isCacheReady()) {
                RecipientsBatchActivity.setDirty(activity, false);
                RecipientsBatchActivity.rebuildSelection(activity);
                RecipientsBatchActivity.rebuildGroupIndex(activity);
                RecipientsBatchActivity.refreshList(activity);
            }
            if (RecipientsBatchActivity.getSearchList(activity) == null) break;
            // Group children are rebuilt only when the screen was opened with the from_sms extra
            // and a group adapter exists; this line needs the intent to carry an extras bundle.
            if ((activity.getIntent().getExtras().getBoolean("from_sms"))
                && (RecipientsBatchActivity.getGroupAdapter(activity) != null)) {
                RecipientsBatchActivity.getGroupAdapter(activity).setSelection(
                        RecipientsBatchActivity.getMatcher(activity),
                        RecipientsBatchActivity.getSelectedIds(activity));
                if ((RecipientsBatchActivity.getSearchList(activity) != null)
                    && ((RecipientsBatchActivity.getSearchList(activity) instanceof IndexedSearchList))) {
                    int i = 0;
                    // For each selected group, the search list is filtered to that group's last id
                    // and then walked to collect one key per distinct number text of each contact.
                    for (i = 0; i < RecipientsBatchActivity.getSelectedGroups(activity).size(); i++) {
                        RecipientsBatchActivity.getSearchList(activity).setFilter(
                                ((GroupInfo) RecipientsBatchActivity.getSelectedGroups(activity).get(i)).getLastId(),
                                        true);
                        if (RecipientsBatchActivity.getSearchList(activity) != null) {
                            ArrayList searchResult = new ArrayList();
                            int num = 0;
                            for (int j = 0; j < RecipientsBatchActivity.getSearchList(activity).getCount(); j++) {
                                int contactId = RecipientsBatchActivity.getSearchList(activity).getContactId(j);
                                ContactItem contact = ContactEngine.getInstance().getContact(contactId);
                                if (contact == null) continue;

                                List tagList = contact.getNumbers();
                                // Missing contacts and contacts without numbers are skipped and do
                                // not count toward the group's total.
                                if ((tagList == null) || (tagList.size() <= 0)) continue;
                                num++;

                                HashSet set = new HashSet();

                                for (int tagIndex = 0; tagIndex < tagList.size(); tagIndex++) {
                                    // The set drops repeated number texts within one contact, and
                                    // makeKey gets false only for the first number. Example:
                                    // numbers A, A, B give keys for A at index 0 with false and B
                                    // at index 2 with true.
                                    if (!set.contains(((TagItem) tagList.get(tagIndex)).text)) {
                                        set.add(((TagItem) tagList.get(tagIndex)).text);
                                        String hashKey = ContactMatcher.makeKey(
                                                contactId,
                                                ((TagItem) tagList.get(tagIndex)).text,
                                                tagIndex != 0);
                                        searchResult.add(hashKey);
                                    }
                                }
                            }
                            ((GroupInfo) RecipientsBatchActivity.getSelectedGroups(activity).get(i)).setTimes(num);
                            RecipientsBatchActivity.getGroupAdapter(activity).putChildren(
                                    ((GroupInfo) RecipientsBatchActivity.getSelectedGroups(activity).get(i)).getLastId(),
                                            searchResult);
                        }
                    }
                    // Groups whose count came out as zero are removed through the iterator, which
                    // avoids a concurrent modification error while looping.
                    Iterator iter = RecipientsBatchActivity.getSelectedGroups(activity).iterator();
                    while (iter.hasNext()) {
                        GroupInfo info = (GroupInfo) iter.next();
                        if (info.getTimes().intValue() == 0) {
                            iter.remove();
                        }
                    }

                    RecipientsBatchActivity.refreshGroupList(activity);
                }
            }
            break;
        default:
            break;
        }
    }
}
