/*
 * Lays out a wrapping flow of recipient chips, followed by a text input and an add button, and
 * keeps a list of recipient numbers in the same order as the chips. Child order is fixed:
 * recipient views first, then the input field, then the button, so loops over recipients stop at
 * childCount minus trailingViewCount. addRecipient validates and deduplicates a SearchQuery,
 * inserts a RecipientItemView just before the trailing pair and stores its digits at the same
 * index; removal and clearing keep both sides in step. onMeasure simulates row wrapping to find
 * the height and stretches the input to fill its row, onLayout places children row by row, and
 * fold/unfold hide or show the chips and limit the height to one row.
 */
package com.tencent.qqphonebook.views.edittext;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.views.textview.RecipientItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.ActivityLauncher;
import unnamed.ContactCallUtils;
import unnamed.PhoneFormatter;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.RecipientTouchListener;
import unnamed.RecipientLongClickListener;
import unnamed.RecipientEditorActionListener;
import unnamed.ShowKeyboardRunnable;
import unnamed.AddRecipientClickListener;
import unnamed.RecipientTextWatcher;
import unnamed.RecipientFocusChangeListener;
import unnamed.RecipientKeyListener;
import unnamed.RecipientItemClickListener;
import unnamed.RecipientEditorEvent;
import unnamed.RecipientEditorEventListener;
import unnamed.IdSession;
import unnamed.Logger;
import unnamed.SearchQuery;

/**
 * RecipientEditorViewGroup用于构造多人收件人View,
 * 该ViewGroup中放置一个输入框和多个收件人View,
 * 收件人View为{@link RecipientItemView}
 */
public class RecipientEditorViewGroup extends ViewGroup {

    /**
     * The recipient input field.
     */
    private T9EditText inputField;
    /**
     * The button displayed at the end of the last line of this view group.
     */
    private ImageView expandButton;
    /**
     * When true, measureHeight caps the height at one row even while expanded; helpers set it
     * through setMeasureOneLine.
     */
    private boolean measureOneLine;
    private int lineHeight;// 一行的高度
    /**
     * List of recipient number. The number order is same with recipient views.
     */
    private final ArrayList recipientNumbers = new ArrayList();
    /**
     * Read by helper classes through getInputPadMode. This class only stores it.
     */
    private int inputPadMode = 1;
    private int inputMarginLeft;// 输入框左边距
    private int inputMarginTop;// 输入框距离上边距
    private int inputMarginRight;// 输入框距离右边距
    private int inputMarginBottom;// 输入框距离下边距
    private int inputMinWidth;// 输入框最小宽带

    // 内边距
    private int inputPadding;

    private int groupPaddingLeft;// 整个控件内边距
    private int groupPaddingTop;
    private int groupPaddingRight;
    private int groupPaddingBottom;

    /**
     * Whether the recipient views are unfolded.
     */
    private boolean expanded = true;
    /**
     * The position of selected recipient view, -1 for nothing selected.
     */
    private int selectedIndex = -1;
    /**
     * Count of non-recipient children at the end of the child list: the input field and the expand
     * button. Recipient views therefore occupy indices 0 to childCount - 3.
     */
    private final int trailingViewCount = 2;
    private int buttonWidth; // 按钮宽度
    private int buttonHeight; // 按钮高度
    private RecipientEditorEventListener recipientChangeListener;
    /**
     * Click listener shared by every recipient view; addRecipient attaches it.
     */
    private RecipientItemClickListener inputWatcher;

    /**
     * Static accessors let helper listener classes reach private state; the setters return the
     * value they stored so callers can use the assignment inline.
     */
    public static int getInputPadMode(RecipientEditorViewGroup group) {
        return group.inputPadMode;
    }

    public static void selectItemAt(RecipientEditorViewGroup group, int index) {
        group.selectItem(index);
    }

    public static void postDelayedOn(RecipientEditorViewGroup group, View view) {
        group.postDelayedAction(view);
    }

    public static boolean setMeasureOneLine(RecipientEditorViewGroup group, boolean measureOneLine) {
        group.measureOneLine = measureOneLine;
        return measureOneLine;
    }

    public static int setSelectedIndex(RecipientEditorViewGroup group, int selectedIndex) {
        group.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    public static T9EditText getInputFieldFrom(RecipientEditorViewGroup group) {
        return group.inputField;
    }

    public static RecipientEditorEventListener getRecipientChangeListenerOf(RecipientEditorViewGroup group) {
        return group.recipientChangeListener;
    }

    public static int getSelectedIndexOf(RecipientEditorViewGroup group) {
        return group.selectedIndex;
    }

    public static void selectLastItemOf(RecipientEditorViewGroup group) {
        group.selectLastItem();
    }

    public static int getInputMarginTopOf(RecipientEditorViewGroup group) {
        return group.inputMarginTop;
    }

    public RecipientEditorViewGroup(Context context) {
        super(context);
        initialize();
    }

    public RecipientEditorViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    /**
     * Dimensions must be loaded before the input and button are built, since both read lineHeight,
     * margins and button size. The input is added before the button, which keeps the button last
     * and the input second to last.
     */
    private void initialize() {
        loadDimensions();
        createInputField();
        createExpandButton();
        inputWatcher = new RecipientItemClickListener(this, null);
    }

    private void createInputField() {

        inputField = new T9EditText(getContext());
        inputField.setBackgroundResource(R.drawable.widget_edittext);

        // LinearLayout.LayoutParams is used because onLayout and measureHeight cast every child's
        // params to that type to read margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, lineHeight);
        params.setMargins(inputMarginLeft, inputMarginTop, inputMarginRight,
                inputMarginBottom);

        this.setPadding(groupPaddingLeft, groupPaddingTop, groupPaddingRight, groupPaddingBottom);
        inputField.setPadding(inputPadding, inputPadding, inputPadding,
                inputPadding);
        inputField.setMinWidth(inputMinWidth);

        inputField.setSingleLine();
        inputField.setGravity(Gravity.CENTER_VERTICAL);
        this.addView(inputField, params);
        // The key, focus, text, touch, long-click and editor-action listeners all receive this
        // group and work on it through the static accessors.
        inputField.setOnKeyListener(new RecipientKeyListener(this, null));
        inputField.setOnFocusChangeListener(new RecipientFocusChangeListener(this, null));
        inputField.addTextChangedListener(new RecipientTextWatcher(this, null));
        inputField.setTextColor(getContext().getResources().getColor(
                R.color.black));
        inputField.setOnTouchListener(new RecipientTouchListener(this));
        inputField.setOnLongClickListener(new RecipientLongClickListener(this));
        inputField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        inputField.setOnEditorActionListener(new RecipientEditorActionListener(
                this));

    }

    private void postDelayedAction(final View view) {
        // Shows the keyboard for the given view through a ShowKeyboardRunnable after 500 ms.
        view.postDelayed(new ShowKeyboardRunnable(this, view), 500L);

    }

    private void selectLastItem() {
        int count = getChildCount();
        // Picks index count - 3, the last recipient; for example, 5 children give index 2. With
        // only the two trailing views, count is 2 and selectItem(-1) clears the selection.
        if (count > 1)
            selectItem(count - trailingViewCount - 1);
    }

    /**
     * Stores the index and marks only the recipient at that index as selected; -1 leaves none
     * selected. The cast assumes every child before the trailing pair is a RecipientItemView.
     */
    private void selectItem(int index) {
        selectedIndex = index;

        int count = getChildCount();
        for (int i = 0; i < count - trailingViewCount; i++) {
            RecipientItemView v = (RecipientItemView) getChildAt(i);
            v.setItemSelected(i == index);
        }
    }

    /**
     * Set input pad mode
     *
     * @param mode the mode to set
     */
    public void setInputPadMode(int mode) {
        inputPadMode = mode;
    }

    public T9EditText getInputField() {
        return inputField;
    }

    private void createExpandButton() {

        expandButton = new ImageView(this.getContext());
        expandButton.setImageResource(R.drawable.btn_add_recipient);
        expandButton.setScaleType(ImageView.ScaleType.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        params.gravity = Gravity.CENTER;
        expandButton.setLayoutParams(params); // 添加到最后面
        // Added after the input field, so it is the last child; onLayout pins a last-position
        // ImageView to the right edge.
        this.addView(expandButton, params);
        expandButton.setOnClickListener(new AddRecipientClickListener(this));
    }

    private void loadDimensions() {
        Context c = this.getContext();
        // Converts fixed dp sizes to pixels for the current screen density.
        inputPadding = ActivityLauncher.dpToPx(c, 4.0F);
        groupPaddingTop = ActivityLauncher.dpToPx(c, 2.0F);
        groupPaddingLeft = ActivityLauncher.dpToPx(c, 4.0F);
        groupPaddingRight = ActivityLauncher.dpToPx(c, 2.0F);
        groupPaddingBottom = ActivityLauncher.dpToPx(c, 2.0F);
        inputMarginLeft = ActivityLauncher.dpToPx(c, 2.0F);
        inputMarginTop = ActivityLauncher.dpToPx(c, 2.0F);
        inputMarginRight = ActivityLauncher.dpToPx(c, 2.0F);
        inputMarginBottom = ActivityLauncher.dpToPx(c, 2.0F);
        inputMinWidth = ActivityLauncher.dpToPx(c, 100.0F);
        lineHeight = ActivityLauncher.dpToPx(c, 40.0F);
        buttonHeight = ActivityLauncher.dpToPx(c, 44.0F);
        buttonWidth = ActivityLauncher.dpToPx(c, 44.0F);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // The hint is refreshed on each layout pass, so it follows the current recipient count and
        // fold state.
        this.updateHint();
        int count = getChildCount();

        int x = getPaddingLeft();
        int y = getPaddingTop();
        int totalWidth = r - l - getPaddingLeft() - getPaddingRight();
        int line = 1;
        // Lowest child bottom seen so far, plus that child's bottom margin; a wrapped row starts
        // here.
        int last = 0;
        for (int i = 0; i < count; ++i) {

            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int width = child.getMeasuredWidth();

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child
                    .getLayoutParams();
            int spaceWidth = 0;
            // For the input field, the width of the next child (the button) is reserved so the
            // button fits on the same row. This reads child i + 1, which is the button when
            // children keep their fixed order.
            if (child instanceof EditText) {
                View bt = this.getChildAt(i + 1);
                spaceWidth = bt.getMeasuredWidth();
            }
            int line_width = x + width + params.rightMargin
                    + params.leftMargin + spaceWidth;
            // Wraps when the child plus margins and any reserved width would pass totalWidth.
            // Example: totalWidth 300, x 200, margins 2 and 2: a 90-wide child gives 294 and
            // stays; a 100-wide child gives 304 and starts a new row at last.
            if (line_width > totalWidth) {
                x = getPaddingLeft();
                ++line;
                y = last;
            }
            int childLeft = x + params.leftMargin;
            // The button, as the last child, is moved flush against the right padding, whatever x
            // was.
            if (i == count - 1 && child instanceof ImageView) {
                childLeft = getMeasuredWidth() - getPaddingRight() - buttonWidth;
            }
            x = childLeft + width + params.rightMargin;
            child.layout(childLeft, y + params.topMargin, x, y + child.getMeasuredHeight() + params.bottomMargin);
            if (last < child.getBottom()) {
                last = child.getBottom() + params.bottomMargin;

            }
        }

        Logger.d("RecipientEditorViewGroup", "onLayout last ", last, " line ", line);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first so measureHeight can read their measured sizes; the width is
        // taken straight from the spec.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int w = measureWidth(widthMeasureSpec);
        int h = measureHeight(heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // An EXACTLY spec is returned unchanged; only AT_MOST and UNSPECIFIED go through the row
        // simulation.
        if (mode != MeasureSpec.AT_MOST && mode != MeasureSpec.UNSPECIFIED) {
            // We were told how big to be
            return size;
        }

        int x = getPaddingLeft();
        int y = getPaddingTop();
        int count = getChildCount();

        // Uses the view's current width from its last layout, not the size in the spec.
        int totalWidth = this.getWidth() - getPaddingLeft() - getPaddingRight();
        int line = 0;
        for (int i = 0; i < count; ++i) {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE) {
                continue;
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child
                    .getLayoutParams();

            int width = child.getMeasuredWidth();
            boolean isEdit = false;
            int spaceWidth = 0;
            if (child instanceof EditText) {
                // The input counts only at inputMinWidth, so it wraps to a new row only when even
                // its minimum width plus the button does not fit.
                width = inputMinWidth;
                View bt = this.getChildAt(i + 1);
                spaceWidth = bt.getMeasuredWidth();
                isEdit = true;
            }

            int line_width = x + width + params.leftMargin + params.rightMargin
                    + spaceWidth;
            // A row's height is taken from the child that opens it. i == 0 opens the first row
            // when child 0 is visible.
            if (line_width > totalWidth || i == 0) {
                x = getPaddingLeft();
                y += params.topMargin + params.bottomMargin
                        + child.getMeasuredHeight();
                ++line;
            }
            // When the input is reached, it is stretched to fill the rest of its row minus the
            // button and remeasured exactly. The loop then stops, so the button adds no height.
            // Example: totalWidth 400, x 150, button 60, margins 2 and 2, paddingRight 4 gives
            // width 400 - 150 - 60 - 2 - 2 - 4 = 182.
            if (isEdit) {
                // The input field fills the rest of its line
                params.width = totalWidth - x - spaceWidth
                        - params.leftMargin - params.rightMargin
                        - getPaddingRight();
                params.height = lineHeight;
                child.setLayoutParams(params);
                child.measure(MeasureSpec.makeMeasureSpec(params.width,
                        MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(
                        lineHeight, MeasureSpec.EXACTLY));
                x += child.getMeasuredWidth();
                break;
            } else {
                x += params.leftMargin;
            }
            x += width + params.rightMargin;
        }

        int result = y + getPaddingBottom();

        // When folded, the height is set to one row. With measureOneLine it is only capped at one
        // row, so a shorter result stays. One row is the padding plus the input's margins and
        // measured height.
        if (!expanded || this.measureOneLine) {// 折叠收件人列表

            int oneLineHeight = getPaddingTop() + inputMarginTop + inputField.getMeasuredHeight()
                    + inputMarginBottom
                    + getPaddingBottom();
            Logger.d("RecipientEditorViewGroup", "measureHeight one line  ",
                    oneLineHeight);
            if (!expanded || result > oneLineHeight)
                result = oneLineHeight;

        }
        Logger.d("RecipientEditorViewGroup", "measureHeight ", result,
                " line ", line);
        return result;
    }

    private int measureWidth(int measureSpec) {
        // The width always follows the size of the measure spec
        int size = MeasureSpec.getSize(measureSpec);
        return size;
    }

    private void updateHint() {
        int count = getChildCount();
        // With no recipients, shows the default hint in the hint color. With recipients, shows no
        // hint while expanded, or a summary of the names in black while folded, so hidden
        // recipients still read in the input.
        if (count == trailingViewCount) {
            inputField.setHint(R.string.recipient_hint_text);

            inputField.setHintTextColor(getContext().getResources().getColor(
                    R.color.hint_text_color));
        } else if (count > trailingViewCount) {
            if (expanded) {
                inputField.setHint(null);
            } else {
                inputField.setHint(buildRecipientHint());
            }
            inputField.setHintTextColor(getContext().getResources().getColor(
                    R.color.black));
        }
    }

    /**
     * Joins the recipient texts with commas. Once the text passes 15 characters, it is cut to 10
     * and a formatted count of all recipients is appended. Example: "Alexander" and "Benjamin"
     * give "Alexander,Benjamin" (18 characters), which is cut to "Alexander," plus the count
     * string for 2.
     */
    private String buildRecipientHint() {
        int count = getChildCount();
        StringBuilder builder = new StringBuilder();
        boolean finished = false;
        for (int i = 0; i < count - trailingViewCount; ++i) {
            RecipientItemView textView = (RecipientItemView) getChildAt(i);
            String text = textView.getText().toString();
            if (i != 0) {
                builder.append(',');
            }
            builder.append(text);

            if (builder.length() > 15) {
                builder.delete(10, builder.length());
                finished = true;
                break;
            }
        }
        if (finished) {
            builder.append(this.getContext().getString(
                    R.string.recipient_hint_text_info, count - trailingViewCount));
        }

        return builder.toString();
    }

    public void setOnRecipientChangeListener(
            RecipientEditorEventListener listener) {
        recipientChangeListener = listener;
    }

    /**
     * 合法并且不包含的输入SearchQuery才会添加到List中
     *
     * @param result
     * @param notifyChange 是否通知收件人变化监听器
     */
    public void addRecipient(SearchQuery result, boolean notifyChange) {
        // Validation runs first and strips separators from result.digits in place, so the
        // duplicate check compares the stripped number. Invalid input shows a toast; a duplicate
        // is silently ignored.
        if (isValidRecipient(result) && !containsRecipient(result)) {
            RecipientItemView text = new RecipientItemView(this.getContext());

            String name = result.text;
            // A blank name falls back to the digits as the chip text.
            text.setText(StringUtils.isBlank(name) ? result.digits : name);
            int count = getChildCount();
            // When children exist, the chip goes at count - 2, just before the input field, and
            // stores that index. For example, with 3 children (one recipient) it lands at index 1.
            if (count > 0) {
                addView(text, count - trailingViewCount);
                text.setChildIndex(count - trailingViewCount);
            } else {
                addView(text);
            }
            // Appended at the end, which matches the chip's position among recipients, so index i
            // in this list pairs with child i.
            recipientNumbers.add(result.digits);
            text.setOnClickListener(inputWatcher);
            // addRecipients passes false here and sends a single notification after the whole
            // batch.
            if (notifyChange && recipientChangeListener != null) {
                recipientChangeListener.onRecipientEditorEvent(RecipientEditorEvent.RECIPIENT_CHANGE);
            }
        }
    }

    /**
     * 检查收件人list中是否包含某个手机号码
     *
     * @param result
     */
    private boolean containsRecipient(SearchQuery result) {
        return recipientNumbers.contains(result.digits);
    }

    private boolean isValidRecipient(SearchQuery result) {
        if (result != null) {
            // Changes the caller's object: the digits keep their stripped form after this check,
            // whether or not it passes.
            result.digits = PhoneNumberUtils.stripSeparators(result.digits);
        }
        // A null result, empty digits or a number that PhoneNumberUtils does not accept as global
        // all show the same toast and return false.
        if (result == null
                || StringUtils.isEmpty(result.digits)
                || !PhoneNumberUtils.isGlobalPhoneNumber(result.digits)) {
            ToastUtils.showToastWithDuration("\u8bf7\u8f93\u5165\u5408\u6cd5\u6536\u4ef6\u4eba\u53f7\u7801", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    /**
     * A null list does nothing. Otherwise every element is cast to SearchQuery and added without
     * notification, then one RECIPIENT_CHANGE is sent if a listener is set, even when nothing was
     * actually added.
     */
    public void addRecipients(List recipients) {
        if (recipients != null) {
            Iterator it = recipients.iterator();
            while (it.hasNext()) {
                SearchQuery result = (SearchQuery) it.next();
                Logger.d("addRecipientView", "RecipientEditorViewGroup.addRecipientViews()");
                addRecipient(result, false);
            }
            if (recipientChangeListener != null) {
                recipientChangeListener.onRecipientEditorEvent(RecipientEditorEvent.RECIPIENT_CHANGE);
            }
        }
    }

    /**
     * Removes the chip and its number at the same index, clears the selection and renumbers the
     * remaining chips so their stored indices match their positions. The index must be a recipient
     * position, since recipientNumbers.remove throws for an index past the list.
     */
    public void removeRecipientAt(int index) {
        this.removeViewAt(index);
        this.recipientNumbers.remove(index);
        selectedIndex = -1;
        updateChildIndices();
        if (recipientChangeListener != null) {
            recipientChangeListener.onRecipientEditorEvent(RecipientEditorEvent.RECIPIENT_CHANGE);
        }
    }

    private void updateChildIndices() {
        int count = getChildCount();
        for (int i = 0; i < count - trailingViewCount; i++) {
            RecipientItemView v = (RecipientItemView) getChildAt(i);
            v.setChildIndex(i);
        }
    }

    /**
     * Removes every child before the trailing pair, which keeps the input and button, and empties
     * the number list to match.
     */
    public void clearRecipients() {
        selectedIndex = -1;
        this.removeViews(0, getChildCount() - trailingViewCount);
        this.recipientNumbers.clear();
        if (recipientChangeListener != null) {
            recipientChangeListener.onRecipientEditorEvent(RecipientEditorEvent.RECIPIENT_CHANGE);
        }
    }

    public void addInputTextWatcher(TextWatcher textWfatcher) {
        inputField.addTextChangedListener(textWfatcher);
    }

    public Editable getInputText() {
        return inputField.getText();
    }

    /**
     * Shows all chips, requests a layout so the height can grow, tells the listener UNFOLD_EDITOR
     * and moves focus to the input.
     */
    public void unfold() {

        expanded = true;
        int count = getChildCount();
        for (int i = 0; i < count - trailingViewCount; i++) {
            getChildAt(i).setVisibility(View.VISIBLE);
        }
        this.requestLayout();

        if (recipientChangeListener != null) {
            recipientChangeListener.onRecipientEditorEvent(RecipientEditorEvent.UNFOLD_EDITOR);
        }
        inputField.requestFocus();

    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Pending input text is committed first, so it becomes a chip and is hidden with the others.
     * Chips are set to GONE, so both the layout and the measure passes skip them, and the scroll
     * is reset so the single row shows.
     */
    public void fold() {
        expanded = false;

        Logger.d("addRecipientView", "CombineComposeMsgActivity fold()");
        commitInputRecipient();
        int count = getChildCount();

        selectItem(-1);
        for (int i = 0; i < count - trailingViewCount; i++) {
            getChildAt(i).setVisibility(View.GONE);
        }

        this.scrollTo(0, 0);
        this.requestLayout();
    }

    /** Scrolls so the last row (the input field) shows. */
    public void scrollToEnd() {
        int count = getChildCount();
        // Scrolls by the last child's bottom minus the view height, never below 0. Example: bottom
        // 300 and height 120 scroll to 180.
        int bottom = count == 0 ? 0 : getChildAt(count - 1).getBottom();
        scrollTo(0, Math.max(0, bottom - getHeight()));
    }

    /**
     * The group reports the focus state of its input field, not its own.
     */
    @Override
    public boolean isFocused() {
        return inputField.isFocused();
    }

    /**
     * Looks up a contact name for the typed text and adds it with notification. The input is
     * cleared in both branches, including when validation rejects the text.
     */
    public void commitInputRecipient() {
        String text = this.inputField.getText().toString();
        if (!StringUtils.isBlank(text)) {
            SearchQuery r = new SearchQuery();
            r.digits = text;
            r.text = ContactCallUtils.getNameByNumber(text);
            Logger.d("addRecipientView", "RecipientEditorViewGroup addCurrentInuputRecipientIfNeed()");
            addRecipient(r, true);
            inputField.getEditableText().clear();
        } else {
            inputField.getEditableText().clear();
        }
    }

    /**
     * Returns the internal list itself, so callers see later additions and removals.
     */
    public List getRecipients() {
        return recipientNumbers;
    }

    /**
     * For each chip, looks up its normalized number in users and marks it online when the entry's
     * session flags are 1 or 3. With gotError every chip is marked offline. If the number list is
     * shorter than the chips, the method returns early and leaves the remaining chips unchanged.
     */
    public void updateOnlineStatus(HashMap users, boolean gotError) {
        int count = getChildCount();
        for (int i = 0; i < count - trailingViewCount; i++) {
            RecipientItemView v = (RecipientItemView) getChildAt(i);
            boolean online = false;
            if (!gotError) {
                if (recipientNumbers == null
                        || recipientNumbers.size() <= i) {
                    return;
                }
                String num = (String) recipientNumbers.get(i);
                IdSession ids = (IdSession) users.get(PhoneFormatter
                        .normalizeNumber(num));
                if (ids != null) {
                    switch (ids.getSession().getFlags()) {
                        case 1:
                        case 3:
                            online = true;
                            break;
                    }
                }
            }
            v.setOnlineStatus(online);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch on the group itself takes focus away from the input before the normal handling
        // runs.
        inputField.clearFocus();
        return super.onTouchEvent(event);
    }
}
