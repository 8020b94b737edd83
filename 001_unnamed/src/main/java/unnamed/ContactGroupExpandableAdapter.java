/*
 * Backs a two-level contact list. Each group row shows a name, a member count, an optional marker
 * and a checkbox, and each child row shows one contact entry with its own checkbox. Callers hand
 * over groups through setData and child key lists through putChildren, keyed by each group's last
 * id. Every lookup goes from position to GroupInfo, then to that id, then to a list of
 * "~"-separated key strings. Selection lives outside the adapter: a ContactMatcher holds selected
 * indexes and a key-to-index map, and selectedKeys holds second-field strings for children whose
 * first field is -1. The count, all-selected and toggle methods share that state, and
 * onLayoutChild redraws a header view passed in by the list from it.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.views.QHListView.PinnedExpandableListView;
import com.tencent.qqphonebook.views.otherview.ContactPhoto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.tencent.qqphonebook.R;

public class ContactGroupExpandableAdapter extends BaseExpandableListAdapter implements ChildLayoutListener {
    /**
     * GroupInfo list set by setData; while it is null the adapter reports zero groups.
     */
    private ArrayList groups;
    /**
     * firstMarkedPos and secondMarkedPos are group positions that get a marker label; -1 matches
     * no position, so no marker is shown.
     */
    private int firstMarkedPos;
    private int secondMarkedPos;
    /**
     * Supplies getIds, a set of Integer indexes that counts as selected, and getKeyIndex, a map
     * from child key to such an index; used for children whose first field is not -1.
     */
    private ContactMatcher selection;
    /**
     * Second-field strings that count as selected, checked for children whose first field parses
     * to -1 and for every selected contact row with id not above zero.
     */
    private Set selectedKeys;
    /**
     * Written as a side effect of each getChildKey call, so it only describes the child most
     * recently looked up.
     */
    private boolean showPhoto;
    /**
     * Maps the Integer id given to putChildren to an ArrayList of child key strings such as
     * "12~5551234".
     */
    private final HashMap childrenMap;
    /**
     * Group position last fully bound by onLayoutChild; starting at -1 makes the first call bind
     * the title, fonts and arrow.
     */
    private int lastBoundGroup;
    private final LayoutInflater inflater;
    private final PinnedExpandableListView listView;
    private boolean smartPhotoEnabled;
    private boolean photoDisplayEnabled;
    private final Context context;
    private final ContactPhotoLoader dataSource;
    /**
     * Cache from number to formatted subtitle, filled only by formatChildName and never cleared
     * here.
     */
    private final Map nameCache;
    private final PhoneLocationFinder nameFormatter;
    private View.OnClickListener photoClickListener;

    public Object getChild(int groupPosition, int childPosition) {
        return getChildKey(groupPosition, childPosition);
    }

    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    public ContactGroupExpandableAdapter(Context context,
                                         ContactMatcher matcher, ContactPhotoLoader photoLoader,
                                         PinnedExpandableListView pinnedListView, android.view.View.OnClickListener photoListener) {
        firstMarkedPos = -1;
        secondMarkedPos = -1;
        selection = null;
        selectedKeys = null;
        showPhoto = false;
        childrenMap = new HashMap();
        lastBoundGroup = -1;
        smartPhotoEnabled = false;
        photoDisplayEnabled = false;
        this.context = context;
        inflater = LayoutInflater.from(context);
        nameFormatter = PhoneLocationFinder.getInstance();
        photoClickListener = photoListener;
        dataSource = photoLoader;
        selection = matcher;
        listView = pinnedListView;
        // Both photo flags come from the same config key and are true unless "disable_smart_photo"
        // is set.
        smartPhotoEnabled = !ConfigManager.getInstance().getConfig().getBoolean("disable_smart_photo");
        nameCache = new HashMap();
        photoDisplayEnabled = ConfigManager.getInstance().getConfig().getBoolean("disable_smart_photo") ? false : true;
    }

    /**
     * Replaces both selection sources at once without refreshing views; call notifyDataSetChanged
     * afterwards for rows to redraw.
     */
    public void setSelection(ContactMatcher matcher, Set keys) {
        selection = matcher;
        selectedKeys = keys;
    }

    public HashMap getChildrenMap() {
        return childrenMap;
    }

    /**
     * A second call with the same id replaces the earlier list; no refresh is triggered.
     */
    public void putChildren(Integer groupId, ArrayList children) {
        childrenMap.put(groupId, children);
    }

    /**
     * Marked positions are group positions in the new list, so they are set together with it
     * before the views refresh.
     */
    public void setData(ArrayList groupList, int firstMarked, int secondMarked) {
        groups = groupList;
        firstMarkedPos = firstMarked;
        secondMarkedPos = secondMarked;
        notifyDataSetChanged();
    }

    public List getGroups() {
        return groups;
    }

    public int getGroupCount() {
        int count;
        if (groups != null)
            count = groups.size();
        else
            count = 0;
        return count;
    }

    /**
     * Counts the list stored under the group's last id; zero when the group or its list is
     * missing.
     */
    public int getChildrenCount(int groupPosition) {
        int count = 0;
        GroupInfo group = getGroupItem(groupPosition);
        if (group != null && childrenMap.get(group.getLastId()) != null)
            count = ((ArrayList) childrenMap.get(group.getLastId())).size();
        return count;
    }

    /**
     * Returns null when there are no groups; otherwise groupPosition must be within the list or
     * ArrayList.get throws.
     */
    public GroupInfo getGroupItem(int groupPosition) {
        if (getGroupCount() == 0 && (groups == null || groups.size() == 0)) {
            return null;
        } else {
            return (GroupInfo) groups.get(groupPosition);
        }
    }

    /**
     * Returns the child's key with any third field removed, and sets showPhoto as a side effect.
     * Example: "12~5551234~1" splits into three parts, loses its last two characters to become
     * "12~5551234", and sets showPhoto false; a two-field key is returned unchanged with showPhoto
     * true.
     */
    public String getChildKey(int groupPosition, int childPosition) {
        String as = null;
        GroupInfo group = getGroupItem(groupPosition);
        if (group != null && childrenMap.get(group.getLastId()) != null) {
            as = (String) ((ArrayList) childrenMap.get(group.getLastId())).get(childPosition);
            if (as.split("~").length == 3) {
                as = as.substring(0, as.length() - 2);
                showPhoto = false;
            } else {
                showPhoto = true;
            }
        }
        return as;
    }

    /**
     * Ids are plain positions, which is why hasStableIds reports false.
     */
    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return (long) childPosition;
    }

    public boolean hasStableIds() {
        return false;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View view,
            ViewGroup parent) {
        GroupInfo group;
        ContactGroupRowViewHolder holder;
        // Inflates and looks up the views only for a fresh row and keeps them in a holder in the
        // row's tag; font sizes are scaled only at that point, so recycled rows keep theirs.
        if (view == null) {
            holder = new ContactGroupRowViewHolder();
            view = inflater.inflate(R.layout.common_expand_group_item, null);
            holder.titleView = (TextView) view.findViewById(R.id.groupTitle);
            holder.countView = (TextView) view.findViewById(R.id.countTxt);
            holder.groupCheckBox = (CheckBox) view.findViewById(R.id.group_checkbox_selected);
            holder.markerView = (TextView) view.findViewById(R.id.markTxt);
            holder.arrowIcon = (ImageView) view.findViewById(R.id.ImgArrow);
            holder.actionLayout = (RelativeLayout) view.findViewById(R.id.action_label);
            // The same listener serves every row; the tag set below to the group's last id lets it
            // tell which group was tapped.
            holder.actionLayout.setOnClickListener(photoClickListener);
            FontScaleConfig fontscaleconfig = FontScaleConfig.getInstance();
            holder.titleView.setTextSize(fontscaleconfig.scaleFont(17F));
            holder.countView.setTextSize(fontscaleconfig.scaleFont(13F));
            view.setTag(holder);
        } else {
            holder = (ContactGroupRowViewHolder) view.getTag();
        }
        group = getGroupItem(groupPosition);
        // Without a group only the marker is hidden; the other views are left as they are.
        if (group == null || getGroupCount() == 0) {
            holder.markerView.setVisibility(View.GONE);
        } else {
            holder.titleView.setText(group.getName());
            int times = group.getTimes();
            holder.actionLayout.setTag(group.getLastId());
            // The checkbox drawable has three states: (false,false) when the group's times value
            // is zero, (true,true) when every child is selected, and (false,true) otherwise.
            if (times == 0) {
                Drawable drawable = ThemeResources.getThemeDrawableByState(context, false, false);
                holder.groupCheckBox.setButtonDrawable(drawable);
            } else if (isGroupAllSelected(group.getLastId())) {
                Drawable checkedDrawable = ThemeResources.getThemeDrawableByState(context, true, true);
                holder.groupCheckBox.setButtonDrawable(checkedDrawable);
            } else {
                Drawable uncheckedDrawable = ThemeResources.getThemeDrawableByState(context, false, true);
                holder.groupCheckBox.setButtonDrawable(uncheckedDrawable);
            }
            // IdGroup rows use a different count string; both are formatted with the times value.
            int countTextId = R.string.loc_detail_person_count;
            if (group instanceof IdGroup)
                countTextId = R.string.loc_detail_all_person_count;
            // The selected suffix appears only on expanded groups with at least one selected
            // child, e.g. times 5 and 2 selected gives the count text for 5 followed by the
            // selected text for 2; collapsed rows show only the count text.
            if (isExpanded) {
                int selectedCount = countSelectedChildren(group.getLastId());
                if (selectedCount > 0)
                    holder.countView.setText((new StringBuilder())
                            .append(context.getString(countTextId, new Object[] { Integer.valueOf(times) }))
                            .append(context.getString(R.string.loc_selected, new Object[] { Integer.valueOf(selectedCount) })).toString());
                else
                    holder.countView.setText(context.getString(countTextId,
                            new Object[] { Integer.valueOf(times) }));
                holder.arrowIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_bottom));
            } else {
                holder.countView.setText(context.getString(countTextId, new Object[] { Integer.valueOf(times) }));
                holder.arrowIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_right));
            }
            // If both marked positions are equal, the first marker wins because it is tested
            // first.
            if (groupPosition == firstMarkedPos) {
                holder.markerView.setVisibility(View.VISIBLE);
                holder.markerView.setText(R.string.tag_first_pos);
            } else if (groupPosition == secondMarkedPos) {
                holder.markerView.setVisibility(View.VISIBLE);
                holder.markerView.setText(R.string.tag_second_pos);
            } else {
                holder.markerView.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * The argument is used directly as the childrenMap key, the same id putChildren stores under;
     * both callers pass the group's last id. Returns 0 if any selection source or that list is
     * missing or empty.
     */
    public int countSelectedChildren(int groupPosition) {
        int result;
        if (childrenMap == null
                || selection == null
                || selectedKeys == null) {
            result = 0;
        } else {
            ArrayList childKeys = (ArrayList) childrenMap.get(groupPosition);
            if (childKeys == null || childKeys.size() <= 0) {
                result = 0;
            } else {
                Set set = selection.getIds();
                Map map = selection.getKeyIndex();
                if (set == null || map == null) {
                    result = 0;
                } else {
                    int selected = 0;
                    for (int l1 = 0; l1 < childKeys.size(); l1++) {
                        String s = (String) childKeys.get(l1);
                        String as[] = s.split("~");
                        // A first field of -1 means the child is matched by its second field in
                        // selectedKeys, not by an index.
                        if (ConvertUtil.parseInt(as[0]) == -1) {
                            String secondField = as[1];
                            if (selectedKeys.contains(secondField))
                                selected++;
                        } else {
                            // Three-field keys are cut to their two-field form first, since that
                            // is the form looked up in the key index map.
                            if (as.length == 3)
                                s = s.substring(0, s.length() - 2);
                            Integer integer = (Integer)map.get(s);
                            if (set.contains(integer))
                                selected++;
                        }
                    }

                    result = selected;
                }
            }
        }
        return result;
    }

    /**
     * Uses the same id convention and key rules as countSelectedChildren. Missing selection
     * sources give false, but an empty or missing child list, or a missing id set or map, gives
     * true.
     */
    public boolean isGroupAllSelected(int groupPosition) {
        boolean allSelected;
        if (childrenMap == null
                || selection == null
                || selectedKeys == null) {
            allSelected = false;
        } else {
            ArrayList childKeys = (ArrayList) childrenMap.get(groupPosition);
            if (childKeys == null || childKeys.size() <= 0) {
                allSelected = true;
            } else {
                Set set = selection.getIds();
                Map map = selection.getKeyIndex();
                if (set == null || map == null) {
                    allSelected = true;
                } else {
                    int j1 = 0;
                    // Stops at the first unselected child and returns false; reaching the end
                    // means every child matched.
                    do {
                        if (j1 >= childKeys.size())
                            break;
                        String s = (String) childKeys.get(j1);
                        String as[] = s.split("~");
                        if (ConvertUtil.parseInt(as[0]) == -1) {
                            String secondField = as[1];
                            if (!selectedKeys.contains(secondField)) {
                                return false;
                            }
                        } else {
                            if (as.length == 3)
                                s = s.substring(0, s.length() - 2);
                            Integer integer = (Integer) map.get(s);
                            if (!set.contains(integer)) {
                                return false;
                            }
                        }
                        j1++;
                    } while (true);
                    allSelected = true;
                }
            }
        }
        return allSelected;
    }

    /**
     * Decides once, before the loop, whether the group is fully selected. A full group is cleared;
     * any other group, even a partly selected one, has all its children added. Nothing happens and
     * no refresh occurs when the group has no children.
     */
    public void toggleGroupSelection(int groupPosition) {
        ArrayList childKeys = (ArrayList) getChildrenMap().get(
                Integer.valueOf(groupPosition));
        if (childKeys != null && childKeys.size() != 0) {
            boolean allSelected = isGroupAllSelected(groupPosition);
            for (int j1 = 0; j1 < childKeys.size(); j1++) {
                String s = (String) childKeys.get(j1);
                // Key example: "12~5551234~1" becomes "12~5551234", whose index comes from the key
                // map and whose second field "5551234" also goes into selectedKeys.
                if (s.split("~").length == 3)
                    s = s.substring(0, s.length() - 2);
                String secondField = null;
                if (s.split("~").length == 2)
                    secondField = s.split("~")[1];
                Integer integer = (Integer) selection.getKeyIndex().get(s);
                Integer keyIndex;
                // Keys missing from the map get -1 as their index.
                if (integer != null)
                    keyIndex = integer;
                else
                    keyIndex = Integer.valueOf(-1);
                if (allSelected) {
                    selection.getIds().remove(keyIndex);
                    if (secondField != null)
                        selectedKeys.remove(secondField);
                } else {
                    // Only indexes above zero are added, so the -1 used for unknown keys never
                    // enters the selected set.
                    if (keyIndex.intValue() > 0)
                        selection.getIds().add(keyIndex);
                    if (secondField != null)
                        selectedKeys.add(secondField);
                }
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Binds one child row. It reads its key through getChildKey before looking at showPhoto,
     * because that call is what sets showPhoto for this child.
     */
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view,
            ViewGroup parent) {
        ContactGroupChildViewHolder holder;
        String s;
        if (view == null) {
            holder = new ContactGroupChildViewHolder();
            view = inflater.inflate(R.layout.common_expand_child_item, null);
            holder.headerIcon = (ImageView) view.findViewById(R.id.ImgHeader);
            holder.checkBox = (CheckBox) view.findViewById(R.id.contact_checkbox_selected);
            holder.subtitle = (TextView) view.findViewById(R.id.PersonDetailTxt);
            holder.photo = (ContactPhoto) view.findViewById(R.id.contact_thumbnail);
            holder.title = (TextView) view.findViewById(R.id.PersonNameTxt);
            FontScaleConfig fontscaleconfig = FontScaleConfig.getInstance();
            holder.title.setTextSize(fontscaleconfig.scaleFont(17F));
            holder.subtitle.setTextSize(fontscaleconfig.scaleFont(13F));
            view.setTag(holder);
        } else {
            holder = (ContactGroupChildViewHolder) view.getTag();
        }
        // Light theme only changes the subtitle colour; it is applied on every bind, including
        // recycled rows.
        if (AppConfig.lightTheme)
            holder.subtitle.setTextColor(context.getResources().getColor(R.color.black_color));
        // Only the first child of a group shows the header icon.
        if (childPosition == 0)
            holder.headerIcon.setVisibility(View.VISIBLE);
        else
            holder.headerIcon.setVisibility(View.GONE);
        s = getChildKey(groupPosition, childPosition);
        if (s != null) {
            // The first field is the contact id handed to ContactEngine, and the second field is
            // the number used for fallback title and subtitle.
            int contactId = ConvertUtil.parseInt(s.split("~")[0]);
            String as[] = s.split("~");
            String secondField = "";
            if (as != null && as.length > 1)
                secondField = as[1];
            ContactItem contact = ContactEngine.getInstance().getContact(contactId);
            String displayName = "";
            if (contact != null)
                displayName = contact.getDisplayName();
            // With no contact or an empty display name, the title falls back to the raw second
            // field.
            if (!TextUtils.isEmpty(displayName))
                holder.title
                        .setText(displayName);
            else
                holder.title
                        .setText(secondField);
            boolean checked;
            // Ids above zero are checked through the key index map; any other id is checked by its
            // second field in selectedKeys.
            if (contactId > 0) {
                Set set = selection.getIds();
                Integer integer = (Integer) selection.getKeyIndex().get(s);
                checked = set.contains(integer);
            } else {
                checked = selectedKeys.contains(secondField);
            }
            holder.checkBox.setChecked(checked);
            String subtitle = formatChildName(secondField);
            holder.subtitle.setText(subtitle);
            // showPhoto is false for three-field keys, which leaves the photo invisible but still
            // taking up its space.
            if (showPhoto) {
                holder.photo.setVisibility(View.VISIBLE);
                holder.photo.setContact(contact, photoDisplayEnabled);
            } else {
                holder.photo.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }

    /**
     * Builds the number followed by two spaces and its area location when one is found, e.g.
     * "5551234" with location "X" gives "5551234  X". The result is cached by number, and null
     * gives an empty string that is not cached.
     */
    private String formatChildName(String number) {
        String name;
        if (number == null) {
            name = "";
        } else {
            name = (String) nameCache.get(number);
            if (name == null) {
                StringBuilder stringbuilder = new StringBuilder();
                String location = nameFormatter.getAreaLocation(number);
                stringbuilder.append(number);
                if (!TextUtils.isEmpty(location)) {
                    stringbuilder.append("  ");
                    stringbuilder.append(location);
                }
                name = stringbuilder.toString();
                nameCache.put(number, name);
            }
        }
        return name;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getChildOffset(int groupPosition, int childPosition) {
        // Returns 0 for a group with no children, or for childPosition -1 on a collapsed group. It
        // returns 2 for the last child and 1 for any other. Example: with 3 children, --childCount
        // makes 2, so childPosition 2 gives 2 and childPosition 0 gives 1.
        int childCount = getChildrenCount(groupPosition);
        int offset;
        if (childCount == 0 || childPosition == -1 && !listView.isGroupExpanded(groupPosition))
            offset = 0;
        else if (childPosition == --childCount)
            offset = 2;
        else
            offset = 1;
        return offset;
    }

    @Override
    public void onLayoutChild(View view, int groupPosition, int childPosition) {
        GroupInfo group = getGroupItem(groupPosition);
        if (group != null) {
            ImageView arrowView = (ImageView) view.findViewById(R.id.ImgArrow);
            CheckBox groupCheckBox = (CheckBox) view
                    .findViewById(R.id.group_checkbox_selected);
            if (isGroupAllSelected(group.getLastId())) {
                Drawable checkedDrawable = ThemeResources.getThemeDrawableByState(context,
                        true, true);
                groupCheckBox.setButtonDrawable(checkedDrawable);
            } else {
                Drawable drawable = ThemeResources.getThemeDrawableByState(context,
                        false, true);
                groupCheckBox.setButtonDrawable(drawable);
            }
            TextView markerView = (TextView) view.findViewById(R.id.markTxt);
            if (groupPosition == firstMarkedPos) {
                markerView.setVisibility(View.VISIBLE);
                markerView.setText(R.string.tag_first_pos);
            } else if (groupPosition == secondMarkedPos) {
                markerView.setVisibility(View.VISIBLE);
                markerView.setText(R.string.tag_second_pos);
            } else {
                markerView.setVisibility(View.GONE);
            }
            TextView countView = (TextView) view.findViewById(R.id.countTxt);
            int times = group.getTimes();
            // Unlike getGroupView, the selected suffix is added here whenever the count is
            // positive, whatever the expanded state.
            int selectedCount = countSelectedChildren(group.getLastId().intValue());
            int countTextId = R.string.loc_detail_person_count;
            if (group instanceof IdGroup)
                countTextId = R.string.loc_detail_all_person_count;
            if (selectedCount > 0)
                countView.setText((new StringBuilder())
                        .append(context.getString(countTextId, new Object[] { Integer.valueOf(times) }))
                        .append(context.getString(R.string.loc_selected, new Object[] { Integer.valueOf(selectedCount) })).toString());
            else
                countView.setText(context.getString(countTextId, new Object[] { Integer.valueOf(times) }));
            if (lastBoundGroup != groupPosition) {
                lastBoundGroup = groupPosition;
                TextView titleView = (TextView) view.findViewById(R.id.groupTitle);
                titleView.setText(group.getName());
                FontScaleConfig fontScale = FontScaleConfig.getInstance();
                ((TextView) view.findViewById(R.id.groupTitle)).setTextSize(fontScale.scaleFont(17F));
                ((TextView) view.findViewById(R.id.countTxt)).setTextSize(fontScale.scaleFont(13F));
                // A header bound here always gets the downward arrow.
                arrowView.setImageResource(R.drawable.arrow_bottom);
            }
        }
    }

}
