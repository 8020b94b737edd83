/*
 * Backs a contact list with a ContactSearchList, optionally preceded by special rows whose ids
 * come from activeIds and by favorites section titles. setSearchList sets the display flags and
 * picks the special ids. It caches totalCount as the list size plus the special rows, then
 * redraws. getItem, getItemId and getView subtract the special count from a position before it
 * reaches the search list. getView fills a reused SearchItemHolder with the name and any pinyin or
 * T9 match highlight, a chosen number with its area location, the checkbox state and the action
 * buttons. CheckClickListener and ContactActionListener read maxSelect, maxSelectTip, context and
 * getRank from here.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.views.otherview.ContactPhoto;

import java.lang.ref.SoftReference;
import java.util.List;

public class ContactSearchAdapter extends BaseAdapter implements FontScaleListener,
                                                                 ItemTouchListener {

	/**
	 * The ids used for special rows when showSpecial is chosen; bindSpecialView switches on the
	 * row's id.
	 */
	private final int[] specialIds = {2147483645, };
	
	private final int[] emptyIds = {};
    
    /**
     * The special ids now in use; getItemId returns activeIds[position] for positions inside this
     * array.
     */
    private int[] activeIds = emptyIds;
    
    private boolean showSpecial = false;
    
    private boolean hideSpecial = false;
    
    private View.OnClickListener photoClickListener;
    
    /**
     * When set, isSpecialShown returns false whatever the other flags say.
     */
    private boolean noSpecial = false;
    
    /**
     * Per instance, so assigning it in setSearchList affects only this adapter.
     */
    private int specialCount = 1;
    
    /**
     * In mode 101 special rows are hidden and match highlighting and the number line are shown.
     * Mode 100 colors the first letter of names inside sectionInfo.
     */
    private int viewMode = 100;
    
    /**
     * Only mode 3 is checked, in bindCheckBox.
     */
    private int displayMode = 1;
    
    Context context = null;
    
    private ContactSearchList searchList = null;
    
    private boolean showPhoto = true;
    
    private boolean showDetail = true;
    
    private boolean compact = false;
    
    /**
     * Softly held drawable decoded from the self photo blob, reused by loadDefaultPhoto until it
     * is cleared.
     */
    private SoftReference photoCache = null;
    
    /**
     * Set false once the store has no self blob, so later special rows skip the lookup until
     * clearPhotoCache resets it.
     */
    private boolean photoLoadable = true;
    
    private final PhoneLocationFinder pinyin;
    
    private final ContactPhotoLoader contactCache;
    
    private final LayoutInflater inflater;
    
    /**
     * getCount returns this without recomputing, so a new count needs another setSearchList call.
     */
    private int totalCount = 0;
    
    /**
     * Range of list-relative positions whose names get a colored first letter; setSearchList
     * resets it to null.
     */
    private IndexEntry sectionInfo;
    
    private boolean photoClickable = false;
    
    private boolean showCallButton = true;
    
    private boolean showSmsButton = true;
    
    private boolean showCheckBox = false;
    
    private boolean hasHeader;
    
    private FocusShortcutHelper sorter;

    /**
     * The limit CheckClickListener tests against; -1 means no limit.
     */
    int maxSelect = -1;
    
    String maxSelectTip;
    
    private ActionCallback actionListener = new ContactActionListener(this);
    
    /**
     * Builds the detail line; reused for each row and emptied at the end of every detail build.
     */
    StringBuilder textBuilder = new StringBuilder();

    private CompoundButton.OnCheckedChangeListener checkListener;

    private final int highlightColor;
    
    private final View.OnClickListener checkClickListener = new CheckClickListener(this);
    
    private final ConfigStore settings = ConfigManager.getInstance().getStore();

    /**
     * The context must supply the layout inflater service. The highlight color is read once here.
     */
    public ContactSearchAdapter(Context context) {
        super();
        this.context = context;

        this.pinyin = PhoneLocationFinder.getInstance();
        this.contactCache = ContactPhotoLoader.getInstance();

        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        highlightColor = context.getResources().getColor(2131296295);
    }

    /**
     * Sets the selection limit and the toast text shown when it is reached; a negative count turns
     * the limit off.
     */
    public void setKeyword(int maxCount, String msg) {
        this.maxSelect = maxCount;
        this.maxSelectTip = msg;
    }

    public void setShowSmsButton(boolean show) {
        this.showSmsButton = show;
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    public void setShowCheckBox(boolean show) {
        this.showCheckBox = show;
    }

    public void setShowCallButton(boolean show) {
        this.showCallButton = show;
    }

    public ContactPhotoLoader getContactCache() {
        return this.contactCache;
    }

    public void setShowDetail(boolean show) {
        this.showDetail = show;
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    public boolean isShowSpecial() {
        return showSpecial;
    }

    public int getViewMode() {
        return viewMode;
    }

    public void setViewMode(int mode) {
        // Redraws only on an actual change of mode.
        if (viewMode != mode) {
            viewMode = mode;
            notifyDataSetChanged();
        }
    }

    public void setSearchList(SearchList list) {
        // Passes hideSpecial and noSpecial as true, so this form shows no special rows.
        setSearchList(list, false, true, true);
    }

    public void setSearchList(SearchList list, boolean showSpecial, boolean hideSpecial) {
        setSearchList(list, showSpecial, hideSpecial, false);
    }

    public void setSearchList(SearchList list, boolean showSpecial, boolean hideSpecial, boolean noSpecial) {
        setSearchList(list, showSpecial, hideSpecial, noSpecial, false);
    }

    public void setSearchList(SearchList list, boolean showSpecial, boolean hideSpecial, boolean noSpecial, boolean noGroup) {
        Logger.e("searchList", "setSearchList:" + totalCount);
        hasHeader = false;
        this.showSpecial = showSpecial;
        this.hideSpecial = hideSpecial;
        this.noSpecial = noSpecial;

        // hideSpecial wins over showSpecial and empties the ids. With neither flag set, the
        // previous ids and count stay.
        if (this.hideSpecial) {
        	this.activeIds = emptyIds;
        	this.specialCount = this.activeIds.length;
        } else if (this.showSpecial) {
        	this.activeIds = specialIds;
        	this.specialCount = this.activeIds.length;
        }

        int count = 0;
        // Any other SearchList type leaves only the special rows, if any.
        if (list != null && list instanceof ContactSearchList) {
            searchList = (ContactSearchList) list;
            hasHeader = searchList.isFavoritesMode();
            count = searchList.getCount();
            Logger.e("searchList", "mSearchList.getCount()=" + count);
        } else {
            searchList = null;
        }

        // Example: 20 contacts with showSpecial and a connected engine give totalCount 21.
        if (this.isSpecialShown()) {
            count += this.specialCount;
        }

        this.sectionInfo = null;
        this.totalCount = count;
        notifyDataSetChanged();
    }

    public IndexEntry getSectionInfo() {
        return this.sectionInfo;
    }

    public void setSectionInfo(IndexEntry indexEntry) {
        this.sectionInfo = indexEntry;
    }

    /**
     * The sectionInfo bounds are list-relative, so special and header rows are subtracted first.
     * With 1 special row and 3 favorites, position 10 tests 6.
     */
    private boolean isInSectionRange(int position) {
        if (this.sectionInfo != null) {
            position -= getSpecialCount() + getHeaderCount();
            return this.sectionInfo.getStart() <= position && position <= this.sectionInfo.getEnd();
        }
        return false;
    }

    public int getSpecialCount() {
        return this.isSpecialShown() ? specialCount : 0;
    }

    public int getHeaderCount() {
        // Favorites count only in favorites mode; hasHeader is set only when a list is present.
        return this.hasHeader ? searchList.getFavoriteCount() : 0;
    }

    /**
     * Special rows need a connected engine and either hideSpecial or showSpecial. noSpecial or
     * view mode 101 turns them off. hideSpecial still returns true, but then specialCount is 0, so
     * no rows are added.
     */
    private boolean isSpecialShown() {
        if (this.noSpecial || this.viewMode == 101) {
            return false;
        } else if (this.hideSpecial && MicroMsgEngine.getEngine().isConnected()) {
            return true;
        } else if (this.showSpecial && MicroMsgEngine.getEngine().isConnected()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getCount() {
        return this.totalCount;
    }

    @Override
    public Object getItem(int position) {
        // Special positions and positions outside the list give null. With one special row,
        // position 1 maps to record 0.
        if (this.isSpecialShown()) {
            if (position < this.specialCount) {
                return null;
            }
            position -= this.specialCount;
        }
        if (searchList != null && position > -1 && position < searchList.getCount()) {
            return searchList.getRecord(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        long specialId = 0;
        int index;
        if (this.isSpecialShown()) {
            if (position >= 0 && position < activeIds.length) {
                specialId = activeIds[position];
                return specialId;
            }
            index = position - this.specialCount;
        } else {
            index = position;
        }
        if (searchList != null) {
            int count = searchList.getCount();
            if (index > -1 && index < count) {
                return searchList.getContactId(index);
            }
        }
        // out of range: the unadjusted position is returned
        return position;
    }

    /**
     * Finds each row child once and stores the holder as the view tag, so reused views skip the
     * lookups.
     */
    private SearchItemHolder createHolder(View view) {
        SearchItemHolder holder = new SearchItemHolder(this);
        holder.nameView = (TextView) view.findViewById(R.id.name);
        holder.numberView = (TextView) view.findViewById(R.id.number);
        holder.detailView = (TextView) view.findViewById(R.id.content_detail);
        holder.callButton = (ImageView) view.findViewById(R.id.call_button);
        holder.smsButton = view.findViewById(R.id.sms_button);
        holder.checkBox = (CheckBox) view.findViewById(R.id.CheckBox);
        holder.photoView = (ContactPhoto) view.findViewById(R.id.contact_photo);
        holder.photoView.reset();

        holder.headerView = (TextView) view.findViewById(R.id.section_title);
        holder.headerGap = view.findViewById(R.id.section_header_gap);
        holder.headerDivider = view.findViewById(R.id.section_header_divider);
        view.setTag(holder);
        return holder;
    }

    /**
     * Applies the requested visibility only when the matching show flag is on; otherwise the view
     * is forced GONE. Views with other ids are left as they are.
     */
    private void setActionVisibility(View view, int visibility) {
        switch (view.getId()) {
        case R.id.call_button:
            if (showCallButton) {
                view.setVisibility(visibility);
            } else {
                view.setVisibility(View.GONE);
            }
            break;
        case R.id.CheckBox:
            if (showCheckBox) {
                view.setVisibility(visibility);
            } else {
                view.setVisibility(View.GONE);
            }
            break;
        case R.id.sms_button:
            if (showSmsButton) {
                view.setVisibility(visibility);
            } else {
                view.setVisibility(View.GONE);
            }
            break;
        default:
            break;
        }
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
    	Logger.d("searchList", "getView|pos=", position);
        
        SearchItemHolder holder;
        // A reused view with no holder tag, such as the height-0 placeholder returned below, is
        // replaced by a new inflation.
        if (view == null) {
            view = inflater.inflate(2130903278, null, false);
            holder = createHolder(view);
        } else {
            holder = (SearchItemHolder) view.getTag();
            if (holder == null) {
              view = inflater.inflate(2130903278, null, false);
              holder = createHolder(view);
            }
        }

        // Start time for the timing sample recorded at the end of a contact row.
        long st = System.nanoTime();
        if (AppConfig.highlightEnabled) {
        	holder.detailView.setTextColor(context.getResources().getColor(2131296432));
        }
          
        // 设置监听器，点击头像
        if (photoClickable) {
            // The photo's tag holds the row's id cut to int, for photoClickListener to read.
            holder.photoView.setTag(Integer.valueOf((int) getItemId(position)));
            holder.photoView.setOnClickListener(photoClickListener);
        }
          
        String name;
        CharSequence nameSeq;
        String detail = null;
        CharSequence detailSeq;
        boolean highlightName = false;
        boolean highlightDetail = false;
        boolean pinyinMatched = false;
        boolean detailVisible;
          
        // Cleared first because a reused row may still hold text from an earlier match.
        holder.numberView.setText("");
        
        final FontScaleConfig fontScale = FontScaleConfig.getInstance();

        // The detail line is shown in mode 101, when special rows are requested, or in compact
        // mode. Otherwise the name is 2 units larger.
        if (this.viewMode == 101 //
                || this.isShowSpecial() //
                || compact) {
            holder.detailView.setVisibility(View.VISIBLE);
            holder.nameView.setTextSize(fontScale.scaleFont(17));
            holder.detailView.setTextSize(fontScale.scaleFont(13));
            if(holder.numberView != null){
            	holder.numberView.setTextSize(fontScale.scaleFont(13));
            }
            detailVisible = true;
        } else {
            holder.detailView.setVisibility(View.GONE);
            holder.nameView.setTextSize(fontScale.scaleFont(17) + 2);
            detailVisible = false;
        }
          
        // Position 0 gets the favorites title and position favoriteCount the title of the
        // remaining contacts; with 3 favorites the second title sits on position 3. Other rows
        // hide a gap left over from reuse.
        if (hasHeader && searchList.getFavoriteCount() != 0) {
            if (position == 0) {
                holder.headerView.setText(2131167250);
                holder.headerGap.setVisibility(View.VISIBLE);
                holder.headerDivider.setVisibility(View.VISIBLE);
                holder.headerView.setPadding(0, 0, 0, 0); //left,top,right,bottom
              
            } else if (position == searchList.getFavoriteCount()) {
                holder.headerView.setText(2131166326);
                holder.headerGap.setVisibility(View.VISIBLE);
                holder.headerDivider.setVisibility(View.GONE);
                holder.headerView.setPadding(ActivityLauncher.dpToPx(context, 10.0F), 0, 0, 0);
              
            } else if (holder.headerGap.getVisibility() == View.VISIBLE) {
                holder.headerGap.setVisibility(View.GONE);
            }
        } else if (holder.headerGap.getVisibility() == View.VISIBLE) {
            holder.headerGap.setVisibility(View.GONE);
        }
          
        if (this.isSpecialShown() && position < this.specialCount) {
            this.bindSpecialView(holder, position);
            
        } else {
            ContactItem content = (ContactItem) getItem(position);
            if (content == null) {
                // 无对应联系人时返回高度为0的空视图
                TextView emptyView = new TextView(context);
                view = emptyView;
                emptyView.setHeight(0);
                  
            } else {
                if (!this.isShowCheckBox()) {
                    holder.checkBox.setVisibility(View.GONE);
                } else {
                    holder.checkBox.setVisibility(View.VISIBLE);
                    // The checkbox tag gets the list-relative position, which getRank and
                    // searchList.isSelected use.
                    this.bindCheckBox(position - getSpecialCount(), holder, content);
                    view.setOnClickListener(this.checkClickListener);
                }

                if (showPhoto) {
                    holder.photoView.setContact(content, showDetail);
                    boolean isRTXOnline = MicroMsgEngine.getEngine().isConnected();
                    holder.photoView.setPhotoEnabled(isRTXOnline && content.isSelectable());
                } else {
                    holder.photoView.setVisibility(View.GONE);
                }
                  
                  
                name = content.getDisplayName();
                if (name != null) {
                    nameSeq = name;
                    if (this.viewMode == 101) {
                        holder.numberView.setVisibility(View.VISIBLE);
                        holder.numberView.setText("");
                        // A pinyin match either fills the number line with the highlighted text
                        // or, when the span is marked, replaces the name. When no span is given,
                        // the name is colored over the match range.
                        SearchResult item = searchList.getResult(position);
                        if (item != null && item.isPinyin() //
                                && item.getMatchStart() >= 0 //
                                && item.getMatchLength() > 0) {
                            nameSeq = null;
                            LazySpannable lazySpannable = item.getHighlight();
                            if (lazySpannable != null) {
                                CharSequence highlight = lazySpannable.getText(highlightColor);
                                if (!lazySpannable.isMarked()) {
                                    holder.numberView.setText(highlight);
                                } else {
                                    nameSeq = highlight;
                                }
                            }
                            if (nameSeq == null) {
                                nameSeq = StringUtils.colorSpan(name, item.getMatchStart(), item.getMatchLength(), highlightColor);
                            }
                            highlightName = true;
                            pinyinMatched = true;
                        }
                    } else {
                        holder.numberView.setVisibility(View.GONE);
                    }
                    // In mode 100 a row inside sectionInfo has the first character of its name
                    // colored, overriding any match span.
                    if (this.viewMode == 100 && isInSectionRange(position)) {
                        nameSeq = StringUtils.colorSpan(name, 0, 1, highlightColor);
                        highlightName = true;
                    }
                      
                    if (highlightName) {
                        holder.nameView.setText(nameSeq);
                    } else {
                        holder.nameView.setText(name);
                    }
                } else {
                    holder.nameView.setText(android.R.string.unknownName);
                }
                           
                if (detailVisible) {
                    List numbers = content.getNumbers();
                    detailSeq = "";
                  
                    // Pinned contacts show a fixed text instead of a number.
                    if (content.isPinned()) {
                        textBuilder.append(context.getString(2131166375));
                    } else {
                        if (numbers != null && numbers.size() > 0) {
                            // The number index starts as the kind field for selectable items and 0
                            // otherwise. A T9 match in mode 101 replaces it with the matched
                            // number's index. An index past the end falls back to 0, so highlight
                            // type 2 with 2 numbers shows number 0.
                            int defaultNumIndex = 0;
                            if (content.isSelectable()) {
                                defaultNumIndex = ((RecordEntry) content).kind;
                            }
                            SearchResult item = null;
                            if (this.viewMode == 101 && !pinyinMatched) {
                                item = searchList.getResult(position);
                                if (item != null && item.isT9()) {
                                    defaultNumIndex = item.getHighlightType();
                                    if (defaultNumIndex >= 0 //
                                            && item.getMatchLength() > 0 //
                                            && item.getMatchStart() >= 0) {
                                        highlightDetail = true;
                                    } else {
                                        defaultNumIndex = 0;
                                    }
                                }
                            }
                              
                            if (defaultNumIndex >= numbers.size()) {
                                defaultNumIndex = 0;
                            }
                              
                            // When special rows are requested in mode 100, the email replaces the
                            // number.
                            if (this.isShowSpecial() && viewMode == 100) {
                                textBuilder.append(StringUtils.nullToEmpty(content.getEmail()));
                            } else {
                                TagItem numberItem = (TagItem) numbers.get(defaultNumIndex);
                                detail = numberItem.text;
                                if (detail != null) {
                                    textBuilder.append(detail);
                                    // The area location follows after two spaces, and the match
                                    // offsets below are applied to this combined text.
                                    String location = pinyin.getAreaLocation(detail);
                                    if (!TextUtils.isEmpty(location)) {
                                        textBuilder.append("  ");
                                        textBuilder.append(location);
                                    }
                                }
                                  
                                if (highlightDetail) {
                                    detail = textBuilder.toString();
                                    detailSeq = StringUtils.colorSpan(detail, item.getMatchStart(), item.getMatchLength(), highlightColor);
                                }
                            }
                        }
                    }
                      
                    if (highlightDetail) {
                        holder.detailView.setText(detailSeq);
                    } else {
                        holder.detailView.setText(textBuilder.toString());
                    }
                  
                    // Emptied so the next row starts from a clean buffer.
                    textBuilder.delete(0, textBuilder.length());
                }
                  
                // Only special contacts with showSpecial get a call button; the SMS button is
                // hidden on every contact row.
                if (showSpecial && ContactCallUtils.isSpecialContact(content)) {
                    this.setActionVisibility(holder.callButton, View.VISIBLE);
                    this.setActionVisibility(holder.smsButton, View.GONE);
                  
                } else {
                    this.setActionVisibility(holder.callButton, View.GONE);
                    this.setActionVisibility(holder.smsButton, View.GONE);
                }
                
                MessageServiceProvider.getInstance().putTimedLong("联系人列表", st, 0, 0);
            }
        }
        return view;
    }
    
    /**
     * Special rows have no detail line or actions. The name and photo come from a switch on the
     * row's id, and ids without a case keep what the reused row showed.
     */
    private void bindSpecialView(SearchItemHolder holder, int position) {
        holder.detailView.setText("");
        this.setActionVisibility(holder.callButton, View.GONE);
        this.setActionVisibility(holder.smsButton, View.GONE);
        
        if (showPhoto) {
            holder.photoView.setVisibility(View.VISIBLE);
        } else {
            holder.photoView.setVisibility(View.GONE);
        }
        
        final int specialId = (int) getItemId(position);
        
        holder.photoView.setPhotoEnabled(true);
        switch (specialId) {
        case 2147483644:
            if (showPhoto) {
                holder.photoView.setPhoto(2130838409, null);
            }
            holder.nameView.setText(2131166164);
            break;
            
        case 2147483645:
        	Logger.d("bindSepcialView","mNeedToShowPhoto" + showPhoto);
            if (showPhoto) {
                holder.photoView.setPhoto(2130837571, null);
            }
            // A null admin name shows as empty text.
            String adminName = GroupLimits.getInstance().getAdminInfo().adminName;
            holder.nameView.setText(StringUtils.nullToEmpty(adminName));
        	
        	break;

        case 2147483646:
            if (showPhoto) {
                loadDefaultPhoto(holder.photoView);
            }
            holder.nameView.setText(2131166373);
            break;

        default:
            break;
        }
    }
    
    /**
     * Decodes the self photo blob and keeps it in the soft cache for later special rows. If there
     * is no blob, further attempts stop. A blob that does not decode leaves the view with a null
     * drawable.
     */
    private void loadDefaultPhoto(ContactPhoto photoView) {
        Drawable d = null;
        if (photoLoadable) {
            if (photoCache != null) {
                d = (Drawable) photoCache.get();
            }
            if (d == null) {
                final UserInfoStore store = new UserInfoStore();                
                byte[] data = store.loadSelfBlob();
                if (data != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap != null) {
                        d = new BitmapDrawable(bitmap);
                    }
                    photoCache = new SoftReference(d);
                } else {
                    photoLoadable = false;
                }
            }
        }
        photoView.setPhoto(0, d);
    }
    
    /**
     * Makes the next loadDefaultPhoto call read the store and decode again.
     */
    public void clearPhotoCache() {
        photoLoadable = true;
        if (photoCache != null) {
            photoCache.clear();
        }
    }
    
    @Override
    public void onChanged() {
        notifyDataSetChanged();
    }
    
    /**
     * The tag stores the search list position so getRank can map the checkbox back to a contact. In display
     * mode 3, contacts that have a phone hide the checkbox.
     */
    protected void bindCheckBox(int position, SearchItemHolder holder, ContactItem content) {
        holder.checkBox.setOnCheckedChangeListener(checkListener);
        holder.checkBox.setTag(position);
        // The listener is attached before setChecked, so it also runs when binding changes the
        // box's state.
        holder.checkBox.setChecked(searchList.isSelected(position));
        if (displayMode == 3) {
            if (content.hasPhone()) {
                setActionVisibility(holder.checkBox, View.GONE);
            } else {
                setActionVisibility(holder.checkBox, View.VISIBLE);
            }
        }
    }
    
    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        this.checkListener = listener;
    }
    
    /**
     * Creates the sorter on first use, then maps the checkbox's tagged position to a contact id.
     * It counts that contact within the shortcut list, and returns 0 for a row with no checkbox.
     */
    public int getRank(SearchItemHolder holder) {
        int rank = 0;
        if (null == this.sorter) {
            sorter = new FocusShortcutHelper();
        }
        if (holder.checkBox != null) {
            Integer position = (Integer) holder.checkBox.getTag();
            int contactId = searchList.getContactId(position);
            rank = sorter.countContactsInShortcut(searchList, contactId);
        }
        return rank;
    }
    
    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }
    
    @Override
    public void onItemTouched(int pos, ItemActionBinder binder) {
        ContactItem item = (ContactItem) getItem(pos);
        if (item == null) {
            binder.setTexts(2131166901, 2131166901);
        } else {
            List numbers = item.getNumbers();
            if (numbers != null && numbers.size() > 0) {
                binder.setTexts(2131166900, 2131167191);
            } else {
                binder.setTexts(2131166901, 2131166901);
            }
        }
        binder.setOnScrollDialListener(actionListener);
    }
    
}
