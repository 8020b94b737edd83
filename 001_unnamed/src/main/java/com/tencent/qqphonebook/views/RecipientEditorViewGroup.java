/*
 * Lays out a wrapping row of recipient chips, followed by a text editor and an add button, and
 * keeps a parallel list of recipient addresses. The editor and the add button are the last two
 * children, and every recipient chip comes before them. recipients.get(i) is the address shown by
 * child i, and removal, renumbering and online-status updates rely on that alignment. Recipients
 * arrive through addRecipient, either directly or by committing typed text, and changes are
 * reported to an optional listener. Folding hides the chips, limits the measured height to one
 * editor line and turns the hint into a summary; unfolding shows the chips again.
 */
package com.tencent.qqphonebook.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.qqphonebook.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import unnamed.AccountUtil;
import unnamed.AddButtonClickListener;
import unnamed.ChangeType;
import unnamed.ContactNameFormatter;
import unnamed.ActivityLauncher;
import unnamed.EditorActionListener;
import unnamed.EditorFocusListener;
import unnamed.EditorKeyListener;
import unnamed.EditorTextWatcher;
import unnamed.EditorTouchListener;
import unnamed.Logger;
import unnamed.OnlineInfo;
import unnamed.RecipientChangeListener;
import unnamed.RecipientClickListener;
import unnamed.RecipientData;
import unnamed.StringUtils;

public class RecipientEditorViewGroup extends ViewGroup
{

    /**
     * Number of views that follow the recipient chips: the editor and the add button.
     */
    private final int trailingViewCount;
    private int editorPaddingTop;
    private int editorPaddingLeft;
    private int editorPaddingBottom;
    private int editorPaddingRight;
    private int editorMarginLeft;
    private int editorMarginTop;
    private int editorMarginRight;
    private int editorMarginBottom;
    private int addButtonWidth;
    private int addButtonHeight;
    private int editorMinWidth;
    private int editorHeight;
    /**
     * Set by the helper listeners through setHasInitialFocus; while true, measureHeight caps the
     * height at one editor line even when unfolded.
     */
    private boolean hasInitialFocus;
    private EditText inputEditor;
    private ImageView addButton;
    /**
     * False after fold(): chips are GONE, the measured height is one line and the hint summarises
     * the recipients.
     */
    private boolean unfolded;
    /**
     * Position of the selected chip among the children, or -1 when none is selected.
     */
    private int selectedIndex;
    /**
     * Address Strings in the same order as the chip views; containsRecipient checks for duplicates
     * against this list.
     */
    private ArrayList recipients;
    private RecipientClickListener recipientClickListener;
    /**
     * Optional; every notifying call site checks it for null first.
     */
    private RecipientChangeListener changeListener;

    // Static accessors for the helper listener classes.
    public static RecipientChangeListener getChangeListener(RecipientEditorViewGroup group)
    {
        return group.changeListener;
    }

    public static void selectItem(RecipientEditorViewGroup group, int index)
    {
        group.setSelectedItem(index);
    }

    public static boolean setHasInitialFocus(RecipientEditorViewGroup group, boolean hasFocus)
    {
        group.hasInitialFocus = hasFocus;
        return hasFocus;
    }

    public static int setSelectedIndex(RecipientEditorViewGroup group, int index)
    {
        group.selectedIndex = index;
        return index;
    }

    public static EditText getInputEditor(RecipientEditorViewGroup group)
    {
        return group.inputEditor;
    }

    public static int getSelectedIndex(RecipientEditorViewGroup group)
    {
        return group.selectedIndex;
    }

    public static void selectLast(RecipientEditorViewGroup group)
    {
        group.selectLastRecipient();
    }

    public static int getEditorMarginTop(RecipientEditorViewGroup group)
    {
        return group.editorMarginTop;
    }

    /**
     * The fields must be set before initialize(), which adds the editor and the add button as the
     * first two children.
     */
    public RecipientEditorViewGroup(Context context)
    {
        super(context);
        recipients = new ArrayList();
        unfolded = true;
        selectedIndex = -1;
        trailingViewCount = 2;
        initialize();
    }

    public RecipientEditorViewGroup(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        recipients = new ArrayList();
        unfolded = true;
        selectedIndex = -1;
        trailingViewCount = 2;
        initialize();
    }

    /**
     * loadDimensions must run first because createEditor and createAddButton read the dimension
     * fields; the editor is added before the button, which fixes their order at the end of the
     * child list.
     */
    private void initialize()
    {
        loadDimensions();
        createEditor();
        createAddButton();
        recipientClickListener = new RecipientClickListener(this, null);
    }

    /**
     * Create a new input editor.
     */
    private void createEditor()
    {
        inputEditor = new EditText(getContext());
        inputEditor.setBackgroundResource(R.drawable.transparent);
        // -2 is WRAP_CONTENT; the LinearLayout.LayoutParams type matters because onLayout and
        // measureHeight cast every child's params to it.
        android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
                -2, editorHeight);
        params.setMargins(editorMarginLeft, editorMarginTop, editorMarginRight,
                editorMarginBottom);
        // This sets the group's own padding, which onLayout and measureHeight use as the content
        // inset.
        setPadding(editorPaddingLeft, editorPaddingTop, editorPaddingRight,
                editorPaddingBottom);
        inputEditor.setMinWidth(editorMinWidth);
        inputEditor.setSingleLine();
        // 16 is Gravity.CENTER_VERTICAL.
        inputEditor.setGravity(16);
        addView(inputEditor, params);
        inputEditor.setOnKeyListener(new EditorKeyListener(this, null));
        inputEditor.setOnFocusChangeListener(new EditorFocusListener(this, null));
        inputEditor.addTextChangedListener(new EditorTextWatcher(this, null));
        inputEditor.setOnTouchListener(new EditorTouchListener(this));
        // 6 is EditorInfo.IME_ACTION_DONE, which the EditorActionListener set on the next line
        // receives.
        inputEditor.setImeOptions(6);
        inputEditor.setOnEditorActionListener(new EditorActionListener(this));
    }

    private void createAddButton()
    {
        addButton = new ImageView(getContext());
        addButton.setImageResource(R.drawable.ic_add_recipient);
        addButton.setScaleType(android.widget.ImageView.ScaleType.CENTER);
        // A fixed size, so the right-edge position that onLayout computes from addButtonWidth
        // matches the button.
        android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
                addButtonWidth, addButtonHeight);
        addButton.setLayoutParams(params);
        addView(addButton, params);
        addButton.setOnClickListener(new AddButtonClickListener(this));
    }

    /**
     * Converts dp values to pixels for the current display; they are read once, at construction.
     */
    private void loadDimensions()
    {
        Context context = getContext();
        editorPaddingTop = ActivityLauncher.dpToPx(context, 2F);
        editorPaddingLeft = ActivityLauncher.dpToPx(context, 2F);
        editorPaddingRight = ActivityLauncher.dpToPx(context, 2F);
        editorPaddingBottom = ActivityLauncher.dpToPx(context, 2F);
        editorMarginLeft = ActivityLauncher.dpToPx(context, 5F);
        editorMarginTop = ActivityLauncher.dpToPx(context, 5F);
        editorMarginRight = ActivityLauncher.dpToPx(context, 5F);
        editorMarginBottom = ActivityLauncher.dpToPx(context, 5F);
        editorMinWidth = ActivityLauncher.dpToPx(context, 100F);
        editorHeight = ActivityLauncher.dpToPx(context, 40F);
        addButtonHeight = ActivityLauncher.dpToPx(context, 50F);
        addButtonWidth = ActivityLauncher.dpToPx(context, 50F);
    }

    /**
     * Flows the visible children left to right and wraps to a new row when the next child plus its
     * margins would pass the inner width. The editor also counts the add button's width, so the
     * two stay on one row. A new row starts at last, which is the lowest child bottom seen so far
     * plus that child's bottom margin. Example: inner width 300, x at 230, an editor 100 wide with
     * 10 of margins and a 50-wide button give 390 > 300, so the editor wraps.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        // The hint depends on the child count and the fold state, so it is refreshed on every
        // layout.
        updateHint();
        int lines = 1;
        int childCount = getChildCount();
        int last = 0;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int titleWidth = r - l - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < childCount; i++)
        {
            View child = getChildAt(i);
            // 8 is View.GONE, so chips hidden by fold() take no space.
            if (child.getVisibility() != 8)
            {
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child.getLayoutParams();
                int nextChildWidth = 0;
                // Relies on the editor being followed by the add button; getChildAt(i + 1) would
                // return null if the editor were the last child.
                if (child instanceof EditText)
                {
                    // the editor shares its line with the following add button
                    nextChildWidth = getChildAt(i + 1).getMeasuredWidth();
                }
                if (x + w + lp.rightMargin + lp.leftMargin
                        + nextChildWidth > titleWidth)
                {
                    x = getPaddingLeft();
                    lines++;
                    y = last;
                }
                int left;
                // Only the final child, when it is the ImageView, is right-aligned, and its left
                // edge ignores x.
                if (i == childCount - 1 && child instanceof ImageView)
                {
                    // the add button sticks to the right edge
                    left = getMeasuredWidth() - getPaddingRight() - addButtonWidth;
                }
                else
                {
                    left = x + lp.leftMargin;
                }
                // The right edge passed to layout includes the right margin, and bottom includes
                // the bottom margin; x then becomes the start for the next child.
                x = left + w + lp.rightMargin;
                int bottom = y + h + lp.bottomMargin;
                child.layout(left, y + lp.topMargin, x, bottom);
                // last tracks the deepest child bottom plus margin, which is the y where a wrapped
                // row begins.
                if (last < child.getBottom())
                {
                    last = child.getBottom() + lp.bottomMargin;
                }
            }
        }

        Logger.debug("RecipientEditorViewGroup", "onLayout last ", Integer.valueOf(last),
                " line ", Integer.valueOf(lines));
    }

    /**
     * Children are measured with the parent's specs first so that measureHeight can read their
     * sizes; measureHeight then measures the editor again at its computed width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec));
    }

    /**
     * Returns the spec size for EXACTLY. For AT_MOST (0x80000000) and UNSPECIFIED (0), it
     * simulates the row flow to work out the height.
     */
    private int measureHeight(int sizeSpecH)
    {
        int size = android.view.View.MeasureSpec.getSize(sizeSpecH);
        int modeSpec = android.view.View.MeasureSpec.getMode(sizeSpecH);
        if (modeSpec == 0x80000000 || modeSpec == 0)
        {
            int lines = 0;
            int x = getPaddingLeft();
            int y = getPaddingTop();
            int count = getChildCount();
            // getWidth() is the size from the last layout, not from this measure pass; before the
            // first layout it is 0, so rw is negative and every child counts as opening a new row.
            int w = getWidth();
            int rw = w - getPaddingLeft() - getPaddingRight();
            for (int i = 0; i < count; i++)
            {
                View child = getChildAt(i);
                if (child.getVisibility() != 8)
                {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) child
                            .getLayoutParams();
                    int max = child.getMeasuredWidth();
                    boolean isEditor = false;
                    int prew = 0;
                    // For the fit test the editor counts only its minimum width, plus the width of
                    // the add button that follows it.
                    if (child instanceof EditText)
                    {
                        View prevChild = getChildAt(i + 1);
                        max = editorMinWidth;
                        prew = prevChild.getMeasuredWidth();
                        isEditor = true;
                    }
                    // The first visible child always opens a row, so y grows once per row; each
                    // row's height is taken from the child that opens it plus that child's
                    // vertical margins.
                    boolean needNewLine =
                            (((x + max + lp.leftMargin + lp.rightMargin) + prew) > rw) ||
                             i == 0;
                    if (needNewLine)
                    {
                        lines++;
                        x = getPaddingLeft();
                        int yPadding = lp.topMargin + lp.bottomMargin;
                        y += child.getMeasuredHeight() + yPadding;
                    }
                    // The editor gets an exact width (0x40000000 is EXACTLY) and its layout params
                    // are rewritten, so measuring changes the editor's width for the next layout.
                    // The loop ends here because the add button shares this row.
                    if (isEditor)
                    {
                        // the editor takes the rest of its line
                        int rem = ((rw - x) - prew - lp.leftMargin) - lp.rightMargin;
                        rem -= getPaddingRight();
                        lp.width = rem;
                        child.setLayoutParams(lp);
                        int spec = android.view.View.MeasureSpec.makeMeasureSpec(rem, 0x40000000);
                        child.measure(spec, sizeSpecH);
                        child.getMeasuredWidth();
                        break;
                    }
                    x += max + lp.leftMargin;
                    x += lp.rightMargin;
                }
            }
            // ret is the flowed height: the rows plus the top and bottom padding.
            int bottomSpacing = getPaddingBottom();
            int ret = y + bottomSpacing;
            // When folded, the height is always the one-line value; when unfolded with initial
            // focus, it is the smaller of the flowed and one-line heights. With 2dp padding, 5dp
            // margins and a 40dp editor, one line is 2+5+40+5+2 = 54dp.
            if (!unfolded || hasInitialFocus)
            {
                // height of a single line holding only the editor
                bottomSpacing = getPaddingTop() + editorMarginTop + inputEditor.getMeasuredHeight();
                bottomSpacing += editorMarginBottom;
                bottomSpacing += getPaddingBottom();
                Logger.debug("RecipientEditorViewGroup", "measureHeight one line  ",
                        Integer.valueOf(bottomSpacing));
                if (!unfolded || ret > bottomSpacing)
                {
                    ret = bottomSpacing;
                }
            }
            Logger.debug("RecipientEditorViewGroup", "measureHeight ", Integer.valueOf(ret),
                    " line ", Integer.valueOf(lines));
            return ret;
        }
        else
        {
            return size;
        }
    }

    /**
     * Takes the spec size whatever the mode, so the group uses the width it is offered.
     */
    private int measureWidth(int sizeSpecW)
    {
        int width = android.view.View.MeasureSpec.getSize(sizeSpecW);
        int modeSpec = android.view.View.MeasureSpec.getMode(sizeSpecW);
        return width;
    }

    /**
     * Two children means only the editor and the add button remain, so the empty-state hint shows.
     * With chips present, an unfolded group shows no hint and a folded one shows a summary.
     */
    private void updateHint()
    {
        int childViewCount = getChildCount();
        if (childViewCount == 2)
            inputEditor.setHint(R.string.recipient_editor_hint);
        else
        if (childViewCount > 2)
            if (unfolded)
                inputEditor.setHint(null);
            else
                inputEditor.setHint(buildHintText());
    }

    /**
     * Joins the chip texts with commas until the text passes 15 characters, then keeps the first
     * 10 and appends a resource string formatted with the total recipient count. Example with
     * texts 5, 3 and 7 characters long: after the third the buffer is 17 long, so it is cut to 10
     * and the count 3 is appended. A list that fits within 15 characters is returned without a
     * count.
     */
    private String buildHintText()
    {
        boolean good = true;
        int total = getChildCount();
        StringBuilder buf = new StringBuilder();
        int i = 0;
        do
        {
            if (i >= total - 2)
                break;
            // Children before the last two must be RecipientItemView, or this cast fails.
            String text = ((RecipientItemView) getChildAt(i)).getText().toString();
            if (i != 0)
                buf.append(",");
            buf.append(text);
            if (buf.length() > 15)
            {
                good = false;
                buf.delete(10, buf.length());
                break;
            }
            i++;
        } while (true);
        if (!good)
            buf.append(getContext().getString(R.string.recipient_editor_hint_with_recipients, new Object[] {
                Integer.valueOf(total - 2)
            }));
        return buf.toString();
    }

    public void setOnRecipientChangeListener(RecipientChangeListener listener)
    {
        changeListener = listener;
    }

    /**
     * Ignores null recipients, blank addresses and addresses already present (exact string match).
     * The chip shows the display name, or the address when the name is empty. The chip is inserted
     * just before the editor, at index childCount - 2, and its address is appended to recipients,
     * so both end up at the same position.
     */
    public void addRecipient(RecipientData recipient)
    {
        if (!isValidRecipient(recipient) || containsRecipient(recipient))
            return;
        RecipientItemView itemView = new RecipientItemView(getContext());
        String itemText = recipient.displayName;
        if (StringUtils.isEmpty(itemText))
            itemText = recipient.address;
        itemView.setText(itemText);
        // With no children yet, the chip is simply appended and its child index keeps its default
        // value.
        int lastIndex = getChildCount();
        if (lastIndex > 0)
        {
            int newPosition = lastIndex - 2;
            addView(itemView, newPosition);
            itemView.setChildIndex(lastIndex - 2);
        }
        else
        {
            addView(itemView);
        }
        recipients.add(recipient.address);
        itemView.setOnClickListener(recipientClickListener);
        if (changeListener != null)
            changeListener.onChange(ChangeType.RECIPIENT_CHANGE);
        // Focus returns to the editor so typing can continue after a chip is added.
        inputEditor.requestFocus();
    }

    private boolean containsRecipient(RecipientData recipient)
    {
        return recipients.contains(recipient.address);
    }

    private boolean isValidRecipient(RecipientData recipient)
    {
        return recipient != null && !StringUtils.isBlank(recipient.address);
    }

    /**
     * Sends each element through addRecipient, so the same filtering applies and one notification
     * is sent per accepted element; elements must be RecipientData. A null list does nothing.
     */
    public void addRecipients(List recipientList)
    {
        if (recipientList != null)
        {
            RecipientData recipient;
            for (Iterator iter = recipientList.iterator(); iter.hasNext(); addRecipient(recipient))
            {
                recipient = (RecipientData) iter.next();
            }
        }
    }

    /**
     * indexToRemove must point at a chip (0 to childCount - 3), because the same index removes
     * from both the views and recipients. Afterwards the selection is cleared and the remaining
     * chips are renumbered.
     */
    public void removeRecipient(int indexToRemove)
    {
        removeViewAt(indexToRemove);
        // recipients is a raw ArrayList and the argument is an int, so this removes by position,
        // not by value.
        recipients.remove(indexToRemove);
        selectedIndex = -1;
        updateChildIndices();
        if (changeListener != null)
            changeListener.onChange(ChangeType.RECIPIENT_CHANGE);
    }

    /**
     * Rewrites each chip's child index to its current position, which is needed after a removal
     * shifts the later chips down.
     */
    private void updateChildIndices()
    {
        int count = getChildCount();
        for (int i = 0; i < count - 2; i++)
            ((RecipientItemView) getChildAt(i)).setChildIndex(i);

    }

    /**
     * Selects the chip just before the editor: with 4 children (two chips), that is index 1. With
     * only the two trailing views, the index is -1 and nothing is selected.
     */
    private void selectLastRecipient()
    {
        int viewCount = getChildCount();
        if (viewCount > 1)
            setSelectedItem(viewCount - 2 - 1);
    }

    /**
     * -1 deselects every chip; an index outside the chips is still stored but leaves every chip
     * unselected.
     */
    private void setSelectedItem(int selectedIndex)
    {
        this.selectedIndex = selectedIndex;
        int count = getChildCount();
        for (int i = 0; i < count - 2; i++)
        {
            RecipientItemView view = (RecipientItemView) getChildAt(i);
            view.setItemSelected(i == selectedIndex);
        }
    }

    /**
     * Removes every view from index 0 except the trailing two and empties recipients, so the views
     * and the list stay aligned.
     */
    public void clearRecipients()
    {
        selectedIndex = -1;
        int chidlCount = getChildCount();
        removeViews(0, chidlCount - trailingViewCount);
        recipients.clear();
        if (changeListener != null)
            changeListener.onChange(ChangeType.RECIPIENT_CHANGE);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        return super.dispatchKeyEvent(event);
    }

    public void addTextWatcher(TextWatcher textWatcher)
    {
        inputEditor.addTextChangedListener(textWatcher);
    }
    

    public Editable getInputText()
    {
        return inputEditor.getText();
    }

    /**
     * 0 is View.VISIBLE. The chips come back, and the new layout lets measureHeight drop the
     * forced one-line height; the listener receives UNFOLD_EDITOR.
     */
    public void unfold()
    {
        unfolded = true;
        int count = getChildCount();
        for (int i = 0; i < count - 2; i++)
            getChildAt(i).setVisibility(0);

        requestLayout();
        if (changeListener != null)
            changeListener.onChange(ChangeType.UNFOLD_EDITOR);
        inputEditor.requestFocus();
    }

    public boolean isUnfolded()
    {
        return unfolded;
    }

    /**
     * Pending text is committed first and the child count is read afterwards, so a chip created
     * from that text is hidden too. No UNFOLD-style change is reported here, although
     * commitInputText may report a recipient change.
     */
    public void fold()
    {
        unfolded = false;
        commitInputText();
        int count = getChildCount();
        setSelectedItem(-1);
        for (int i = 0; i < count - 2; i++)
            getChildAt(i).setVisibility(8);

        // Scrolls back to the origin so the single visible line is in view.
        scrollTo(0, 0);
        requestLayout();
    }

    /**
     * Turns non-blank editor text into a recipient whose address is the raw text. The editor is
     * cleared even when addRecipient rejects the text as a duplicate.
     */
    public void commitInputText()
    {
        String text = inputEditor.getText().toString();
        if (!StringUtils.isBlank(text))
        {
            RecipientData recipient = new RecipientData();
            recipient.address = text;
            recipient.displayName = ContactNameFormatter.format(text);
            addRecipient(recipient);
            inputEditor.getEditableText().clear();
        }
    }

    /**
     * Returns the field itself, which holds the addresses in chip order.
     */
    public List getRecipients()
    {
        return recipients;
    }

    /**
     * Marks a chip online when the map has an entry for its normalized address with status value 1
     * or 3. Any other value, a missing entry, or allOffline set to true leaves the chip offline.
     * Map keys must be in the form that AccountUtil.normalizeNumber produces, and
     * recipients.get(i) must belong to chip i.
     */
    public void updateOnlineStatus(HashMap onlineInfoMap, boolean allOffline)
    {
        int count = getChildCount();
        for (int i = 0; i < count - 2; i++)
        {
            RecipientItemView child = (RecipientItemView) getChildAt(i);
            boolean isOnline = false;
            if (!allOffline)
            {
                String number = AccountUtil
                        .normalizeNumber((String) recipients.get(i));
                OnlineInfo info = (OnlineInfo) onlineInfoMap.get(number);
                if (info != null)
                {
                    switch (info.getStatus().getValue())
                    {
                    case 1:
                    case 3:
                        isOnline = true;
                        break;
                    case 0:
                    case 2:
                    default:
                        isOnline = false;
                        break;
                    }
                }
            }
            child.setOnlineStatus(isOnline);
        }

    }

}
