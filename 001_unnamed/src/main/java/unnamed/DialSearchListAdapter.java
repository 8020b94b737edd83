/*
 * Shows dial-pad search results from a DialSearchList. Each row holds a name, pinyin, number and
 * area location, highlighted where the search matched. setSearchResult swaps in a new list, caches
 * its count and clears the selection. getView binds each row and shows an action panel under the
 * one selected row. Clicks, touches, context menus and scroll actions go to the listener classes,
 * which call back into dialPosition, openContactDetail, dialFirstPhone and hideDialPad. A dial
 * search is reported at most once for each new result.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.qqphonebook.ui.dial.TabDialActivity;
import com.tencent.tccsync.MatchInfo;
import com.tencent.tccsync.MatchResult;

import java.util.Date;
import java.util.List;

public class DialSearchListAdapter extends BaseAdapter
        implements ItemTouchListener
{

    /**
     * dialActivity stays null unless the context is a TabDialActivity.
     */
    public DialSearchListAdapter(Context context, DialSearchList searchresult)
    {
        searchLogPending = false;
        searchKeyword = null;
        matchCount = 0;
        selectedPosition = -1;
        this.context = context;
        searchResult = searchresult;
        if(context instanceof TabDialActivity)
            dialActivity = (TabDialActivity)context;
        contactEngine = ContactEngine.getInstance();
        locationFinder = PhoneLocationFinder.getInstance();
        inflater = LayoutInflater.from(this.context);
        // The highlight color is read once and reused for every highlighted span.
        highlightColor = context.getResources().getColor(2131296295);
    }

    /**
     * A null list, or one that is not a DialSearchList, leaves searchResult and matchCount
     * unchanged. The keyword, selection and pending-log flag are updated anyway, and the list is
     * redrawn. A non-empty keyword is stored as its area location; an empty or null one is stored
     * as null.
     */
    public void setSearchResult(SearchList searchList, String keyword)
    {
        if(searchList instanceof DialSearchList)
        {
            // An empty list shows no rows.
            if(searchList == null || searchList.getCount() == 0)
            {
                searchResult = (DialSearchList)searchList;
                matchCount = 0;
            } else
            {
                searchResult = (DialSearchList)searchList;
                matchCount = searchResult.getCount();
            }
        }
        if(!TextUtils.isEmpty(keyword))
            searchKeyword = locationFinder.getAreaLocation(keyword);
        else
            searchKeyword = null;
        clearSelection();
        notifyDataSetChanged();
        // The new result counts as not yet reported until a dial or detail open logs it.
        searchLogPending = true;
    }

    @Override
    public int getCount()
    {
        // Reports the matchCount that setSearchResult cached from the list.
        return searchResult != null ? matchCount : 0;
    }

    @Override
    public Object getItem(int position)
    {
        ContactItem contactitem = null;
        // Positions at or past getCount give null, so callers must handle a null item. Other
        // positions resolve their contact id through ContactEngine.
        if(searchResult == null || position >= getCount())
        {
            contactitem = null;
        } else
        {
            int contactId = searchResult.getContactId(position);
            contactitem = contactEngine.getContact(contactId);
        }
        return contactitem;
    }

    @Override
    public long getItemId(int position)
    {
        long itemId;
        // Returns -1 when no list is set; otherwise it returns the list's contact id for the
        // position.
        if(searchResult == null || position > searchResult.getCount())
            itemId = -1L;
        else
            itemId = searchResult.getContactId(position);
        return itemId;
    }

    /**
     * Does not redraw, because setSearchResult calls notifyDataSetChanged straight after.
     */
    public void clearSelection()
    {
        selectedPosition = -1;
    }

    /**
     * Redraws only when a row was selected, so a call with nothing selected costs nothing.
     */
    public void clearSelectionIfSet()
    {
        if(selectedPosition != -1)
        {
            selectedPosition = -1;
            notifyDataSetChanged();
        }
    }

    /**
     * Records at most one event per result, because the flag is cleared once the event is written.
     */
    public void logDialSearch()
    {
        if(!searchLogPending)
            return;
        ReportSettings.getInstance().recordEvent(10007, ReportKey.DIAL_SEARCH, 1, (new Date()).getTime(), false);
        searchLogPending = false;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        DialSearchViewHolder holder;
        // A new row is inflated, and its views are cached in a DialSearchViewHolder kept as the
        // view tag. The click, touch and context-menu listeners are attached only then; recycled
        // rows keep them.
        if(view == null)
        {
            view = inflater.inflate(2130903282, null);
            holder = new DialSearchViewHolder();
            holder.nameView = (TextView)view.findViewById(2131428546);
            holder.priorityView = (TextView)view.findViewById(2131428547);
            holder.pinyinView = (TextView)view.findViewById(2131428548);
            holder.numberView = (TextView)view.findViewById(2131428549);
            holder.callButton = view.findViewById(2131428500);
            holder.indicatorView = view.findViewById(2131428545);
            holder.expandButton = view.findViewById(2131428544);
            holder.expandButton.setOnClickListener(clickListener);
            holder.expandButton.setOnCreateContextMenuListener(new ContextMenuListener(this));
            view.setTag(holder);
            view.setOnTouchListener(touchListener);
            holder.callButton.setOnClickListener(clickListener);
        } else
        {
            holder = (DialSearchViewHolder)view.getTag();
        }
        // Text sizes are set again on every bind, so a font-scale change also reaches recycled
        // rows.
        applyTextSizes(holder);
        if(AppConfig.useAltNumberColor)
        {
            holder.numberView.setTextColor(context.getResources().getColor(2131296432));
        }
        ContactItem contactitem = (ContactItem)getItem(position);
        // Visibility is reset first, because a recycled row may still show the state of another
        // position.
        holder.numberView.setVisibility(View.VISIBLE);
        holder.nameView.setVisibility(View.VISIBLE);
        holder.callButton.setVisibility(View.VISIBLE);
        holder.indicatorView.setVisibility(View.VISIBLE);
        // The bracketed priority, for example "[3]", appears only when the server switch is on and
        // the row has a contact.
        if(!AppServerConfig.isCtSwitch() || contactitem == null)
        {
            holder.priorityView.setVisibility(View.GONE);
        } else
        {
            int priority = contactitem.getPriority();
            holder.priorityView.setVisibility(View.VISIBLE);
            holder.priorityView.setText("[" + priority + "]");
        }
        // bindViewData returns false for a row with no match info, and that result is ignored
        // here.
        bindViewData(holder, position);
        // Only the row equal to selectedPosition gets the action panel; -1 selects none.
        if(selectedPosition == position)
        {
            // The action panel is inflated lazily on first selection
            if(holder.actionPanel == null)
            {
                // Two sub-views are hidden and every panel button gets clickListener. Because
                // actionPanel is then cached, this runs only once per row view.
                view.findViewById(2131428502).setVisibility(View.VISIBLE);
                holder.actionPanel = view.findViewById(2131428789);
                holder.dialButton = view.findViewById(2131428790);
                holder.messageButton = view.findViewById(2131428793);
                holder.detailButton = view.findViewById(2131428801);
                holder.strangerButton = view.findViewById(2131428087);
                view.findViewById(2131428797).setVisibility(View.GONE);
                view.findViewById(2131428796).setVisibility(View.GONE);
                holder.actionPanel.setOnClickListener(clickListener);
                holder.dialButton.setOnClickListener(clickListener);
                holder.messageButton.setOnClickListener(clickListener);
                holder.detailButton.setOnClickListener(clickListener);
                holder.strangerButton.setOnClickListener(clickListener);
            }
            // The last panel button depends on the kind of match. Stranger numbers show the
            // stranger button tagged with the position, yellow-page entries show neither button,
            // and other rows show the detail button. A null match result leaves both buttons as
            // they were.
            MatchResult result = searchResult.getMatchResult(position);
            if(result != null)
            {
                if(result.isStrangeNumberForDailSearch())
                {
                    holder.strangerButton.setVisibility(View.VISIBLE);
                    holder.detailButton.setVisibility(View.GONE);
                    holder.strangerButton.setTag(Integer.valueOf(position));
                } else
                if(result.isYellowPageForDailSearch())
                {
                    holder.strangerButton.setVisibility(View.GONE);
                    holder.detailButton.setVisibility(View.GONE);
                } else
                {
                    holder.strangerButton.setVisibility(View.GONE);
                    holder.detailButton.setVisibility(View.VISIBLE);
                    int timesContacted;
                    if(contactitem != null)
                        timesContacted = contactitem.getTimesContacted().intValue();
                    else
                        timesContacted = 0;
                    // The PositionTag is built from the contact's times-contacted count and the
                    // position; with no contact the count is 0.
                    PositionTag positiontag = new PositionTag(this, timesContacted, position);
                    holder.detailButton.setTag(positiontag);
                }
            }
            // The dial and message buttons carry the position as an Integer, which
            // DialClickListener reads back.
            holder.dialButton.setTag(Integer.valueOf(position));
            holder.messageButton.setTag(Integer.valueOf(position));
            // The row's call button is hidden while the panel is open.
            holder.callButton.setVisibility(View.GONE);
            holder.actionPanel.setVisibility(View.VISIBLE);
        } else
        {
            // An unselected row hides any panel left over from recycling and shows its call button
            // again.
            if(holder.actionPanel != null)
            {
                holder.actionPanel.setVisibility(View.GONE);
            }
            holder.callButton.setVisibility(View.VISIBLE);
        }
        // The tag is refreshed on every bind, so the expand click and the context menu see this
        // row's position.
        holder.expandButton.setTag(Integer.valueOf(position));
        return view;
    }

    /**
     * Base sizes are 17 for the name and 13 for the other lines, scaled through FontScaleConfig.
     */
    private void applyTextSizes(DialSearchViewHolder holder)
    {
        FontScaleConfig fontscaleconfig = FontScaleConfig.getInstance();
        holder.nameView.setTextSize(fontscaleconfig.scaleFont(17F));
        holder.priorityView.setTextSize(fontscaleconfig.scaleFont(13F));
        holder.pinyinView.setTextSize(fontscaleconfig.scaleFont(13F));
        holder.numberView.setTextSize(fontscaleconfig.scaleFont(13F));
    }

    /**
     * Returns false and sets no text when the row has no match result or no match infos. Otherwise
     * it fills the name, pinyin and number from each MatchInfo in turn and tags the call button.
     */
    boolean bindViewData(DialSearchViewHolder holder, int position)
    {
        MatchResult result = searchResult.getMatchResult(position);
        boolean bound = true;
        if(result == null
                || result.mMatchInfos == null)
        {
            Logger.e("search", "DialSearchListAdapter|initViewData|matchInformation=null");
            bound = false;
        } else
        {
            String name = result.getNameForDailSearch();
            String phone = null;
            String location = "";
            boolean numberMatch = false;
            boolean nameMatch = false;
            // Each pass writes over the same views, so when there are several MatchInfo entries
            // the last one decides what is shown.
            for(MatchInfo info : result.mMatchInfos)
            {
                // Subtype 1 is treated as a name match and subtype 4 as a number match; any other
                // subtype shows plain, unhighlighted text.
                if(info.mSearchSubType == 1)
                {
                    // Yellow-page and stranger rows take the phone from the match. A contact row
                    // uses its own number, with its location, only when the contact has exactly
                    // one number.
                    if(result.isYellowPageForDailSearch() || result.isStrangeNumberForDailSearch())
                        phone = result.getPhoneForDailSearch(info);
                    else
                    {
                        ContactItem contactitem = (ContactItem)getItem(position);
                        if(contactitem != null && contactitem.getNumbers() != null && contactitem.getNumbers().size() == 1)
                        {
                            phone = ((TagItem)contactitem.getNumbers().get(0)).text;
                            location = locationFinder.getAreaLocation(phone);
                        }
                    }
                    numberMatch = false;
                    nameMatch = true;
                } else
                if(info.mSearchSubType == 4)
                {
                    nameMatch = false;
                    numberMatch = true;
                    phone = result.getPhoneForDailSearch(info);
                    location = locationFinder.getAreaLocation(phone);
                } else
                {
                    nameMatch = false;
                    numberMatch = false;
                }
                holder.pinyinView.setText("");
                // An empty name shows the platform's unknown-name string.
                if(TextUtils.isEmpty(name))
                    holder.nameView.setText(android.R.string.unknownName);
                else
                if(nameMatch)
                {
                    CharSequence highlighted = null;
                    LazySpannable pinyin = new LazySpannable(info.mPinYinStrs, info.mPinYinStrLen, info.mIsAllAscii);
                    if(pinyin != null)
                    {
                        // The pinyin highlight either replaces the name or is shown on its own line
                        CharSequence pinyinText = pinyin.getText(highlightColor);
                        if(!pinyin.isMarked())
                        {
                            holder.pinyinView.setText(pinyinText);
                        } else
                        {
                            highlighted = pinyinText;
                        }
                    }
                    // If the pinyin did not replace the name, the name itself is highlighted over
                    // the range given by mMatchBegin and mMatchLen.
                    if(highlighted == null)
                    {
                        highlighted = TextHelper.highlightRange(name, info.mMatchBegin, info.mMatchLen, highlightColor);
                    }
                    holder.nameView.setText(highlighted);
                } else
                {
                    holder.nameView.setText(name);
                }
                // The location is added unless the row is a yellow page: two spaces follow a
                // matched number and four follow any other. For example, phone "5550100" with
                // location "X" on a number match gives "5550100  X".
                if(!TextUtils.isEmpty(phone))
                {
                    holder.numberView.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(location) && !result.isYellowPageForDailSearch())
                    {
                        if(numberMatch)
                        {
                            phone = phone + "  " + location;
                        } else
                        {
                            phone = phone + "    " + location;
                        }
                    }
                    // The location is appended before highlighting, so the match range still
                    // counts from the start of the phone.
                    if(numberMatch)
                    {
                        holder.numberView.setText(TextHelper.highlightRange(phone, info.mMatchBegin, info.mMatchLen, highlightColor));
                    } else
                    {
                        holder.numberView.setText(phone);
                    }
                } else
                {
                    // INVISIBLE is used instead of GONE so the number line keeps its space when
                    // there is no number.
                    holder.numberView.setVisibility(View.INVISIBLE);
                }
            }

            // The call button is tagged with the position so DialClickListener can find the row.
            holder.callButton.setVisibility(View.VISIBLE);
            holder.callButton.setTag(Integer.valueOf(position));
        }
        return bound;
    }

    /**
     * Dials the matched first phone of the row named in the view's Integer tag. getView sets that
     * tag only on stranger rows, and the match result must exist.
     */
    void dialFirstPhone(View view)
    {
        Integer integer = (Integer)view.getTag();
        MatchResult result = searchResult.getMatchResult(integer.intValue());
        PhoneFormatter.dialNumber(context, result.getTheMatchedFirstPhone());
    }

    /**
     * With a contact, MsgUtil.callContact runs, and DialHideCallback clears the input when it
     * completes. Without a contact, the input is cleared at once and a message to the matched
     * first phone is started.
     */
    final void openContactDetail(View view)
    {
        Integer integer = (Integer)view.getTag();
        ContactItem contactitem = (ContactItem)getItem(integer.intValue());
        if(contactitem != null)
            MsgUtil.callContact(dialActivity, contactitem, new DialHideCallback(this));
        else
        {
            String phone = searchResult.getMatchResult(integer.intValue()).getTheMatchedFirstPhone();
            dialActivity.clearInput();
            MsgUtil.sendSmsToOne(dialActivity, phone, null, false);
        }
    }

    /**
     * Does nothing when the adapter is not hosted in a TabDialActivity.
     */
    final void hideDialPad()
    {
        if(dialActivity != null)
        {
            dialActivity.hideInputPad();
        }
    }

    /**
     * Logs the search first. Yellow-page, stranger or phone-matched rows clear the input and call
     * the matched number directly. Contact rows go through ContactCallUtils.dialContact, with
     * ActionHideCallback clearing the input when it completes. A row with no match result does
     * nothing.
     */
    void dialPosition(int position)
    {
        logDialSearch();
        MatchResult result = searchResult.getMatchResult(position);
        if(result != null)
        {
            if(result.isYellowPageForDailSearch() || result.isStrangeNumberForDailSearch() || result.isPhoneMatchedForDailSearch())
            {
                dialActivity.clearInput();
                PhoneFormatter.callNumber(context, true, result.getTheMatchedFirstPhone(), false);
            } else
            {
                ContactItem contactitem = (ContactItem)getItem(position);
                Callback callback = new ActionHideCallback(this);
                ContactCallUtils.dialContact(context, contactitem, callback);
            }
        }
    }

    /**
     * Sets the two action labels for a touched row. Rows with a number to act on, either a matched
     * number or a contact with at least one number, get one pair of labels; other rows get a
     * single label for both actions. The same DialActionListener then handles the chosen action.
     */
    @Override
    public void onItemTouched(int position, ItemActionBinder menu)
    {
        MatchResult result = searchResult.getMatchResult(position);
        ContactItem contactitem = (ContactItem)getItem(position);
        if(result != null && (result.isYellowPageForDailSearch() || result.isStrangeNumberForDailSearch()
                || result.isPhoneMatchedForDailSearch()))
        {
            menu.setTexts(2131166900, 2131167191);
        } else
        if(contactitem == null)
        {
            menu.setTexts(2131166901, 2131166901);
        } else
        {
            List list = contactitem.getNumbers();
            if(list != null && list.size() > 0)
                menu.setTexts(2131166900, 2131167191);
            else
                menu.setTexts(2131166901, 2131166901);
        }
        menu.setOnScrollDialListener(actionListener);
    }

    /**
     * The listeners are created once per adapter, and all rows share them.
     */
    private final View.OnTouchListener touchListener = new HitAreaTouchListener(this);
    private final View.OnClickListener clickListener = new DialClickListener(this);
    private ActionCallback actionListener = new DialActionListener(this);
    /**
     * These fields are package-private so the listener classes can read the result, activity,
     * context and selection directly.
     */
    DialSearchList searchResult;
    private final ContactEngine contactEngine;
    private final PhoneLocationFinder locationFinder;
    private final LayoutInflater inflater;
    private final int highlightColor;
    TabDialActivity dialActivity;
    final Context context;
    /**
     * True from setSearchResult until logDialSearch records the event.
     */
    private boolean searchLogPending;
    private String searchKeyword;
    /**
     * The cached row count that getCount returns instead of asking the list.
     */
    private int matchCount;
    /**
     * The row showing the action panel, or -1 for none; DialClickListener's expand case changes
     * it.
     */
    int selectedPosition;
}
