/*
 * Builds an alert dialog in two phases. Setters and constructors only store the title, message,
 * list adapter, custom view, button texts and listeners in fields. Later, onCreate sets a fixed
 * layout, findViews looks up its views, and updateViews applies the stored state, choosing content
 * in the order custom view, then list adapter, then message. Each shown button gets a Message from
 * setButton, and clicks go through CustomAlertDialogButtonListener to the DialogHandler. Since
 * updateViews runs only from onCreate, most setters take effect only when called before the dialog
 * is first created.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class CustomAlertDialog extends Dialog implements DialogInterface {

    /**
     * Looked up lazily by showMessageView, so it stays null unless the message branch of
     * updateViews ran, which needs a non-null message and neither a custom view nor an adapter.
     */
    protected TextView messageView;

    private TextView titleView;

    /**
     * Hidden when the title is empty; the close button inside it is shown only when a title and
     * closeClickListener are both set.
     */
    private View titleContainer;

    private ImageView closeButton;

    private View.OnClickListener closeClickListener;

    /**
     * Created on first use by setupListView and reused afterwards.
     */
    private ListView listView;

    /**
     * 为 true 时点击按钮后不自动关闭对话框
     */
    boolean dismissOnClick = false;

    /**
     * Its children are replaced, not added to: both the custom-view branch of updateViews and
     * setupListView call removeAllViews before adding their view.
     */
    private ViewGroup contentContainer;

    protected View contentView;

    private View customView;

    private ListAdapter listAdapter;

    private View messageContainer;

    private AdapterView.OnItemClickListener itemClickListener;

    private AdapterView.OnItemLongClickListener itemLongClickListener;

    protected Context context;

    private CharSequence title;

    private CharSequence positiveText;

    private OnClickListener positiveListener;

    private CharSequence negativeText;

    private OnClickListener negativeListener;

    private CharSequence neutralText;

    private OnClickListener neutralListener;

    Button positiveButton;

    Button negativeButton;

    Button neutralButton;

    private LinearLayout buttonPanel;

    private LinearLayout negativeButtonContainer;

    private LinearLayout neutralButtonContainer;

    protected CharSequence message;

    protected int messageGravity;

    private SpannableString messageSpannable;

    private View divider;

    /**
     * 0 leaves the positive button's layout weight alone; any other value gives it that fixed
     * width and weight 0 in setupButtons.
     */
    private int buttonWidth = 0;

    private boolean hasCustomBackground = false;

    /**
     * Templates built by setButton; the click listener sends a copy made with Message.obtain, so
     * the stored one can be sent again on the next click.
     */
    Message positiveMessage;

    Message negativeMessage;

    Message neutralMessage;

    /**
     * A DialogHandler created in initialize; every Message that setButton builds targets it, as
     * does the what=1 message sent after a button click.
     */
    Handler handler;

    /**
     * One listener shared by all three buttons; it tells them apart by comparing the clicked view
     * with positiveButton, negativeButton and neutralButton.
     */
    View.OnClickListener buttonClickListener = new CustomAlertDialogButtonListener(this);

    /**
     * Uses the accent theme from ThemeManager, is cancelable and has no cancel listener.
     */
    public CustomAlertDialog(Context context) {
        this(context, ThemeManager.getInstance().getAccentStyle(), true, null);
    }

    public CustomAlertDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        this(context, ThemeManager.getInstance().getAccentStyle(), cancelable, cancelListener);
    }

    /**
     * Shown in place of the plain message only when message is also non-null, because updateViews
     * enters the message branch on message alone.
     */
    public void setMessageSpannable(SpannableString ss) {
        messageSpannable = ss;
    }

    /**
     * The wrapper dismisses the dialog before forwarding the row click. Any long-click listener
     * stored earlier is kept, and a custom view, if set, still wins over this list in updateViews.
     */
    public void setItems(String []s, AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = new DismissingItemClickListener(this, itemClickListener);
        this.listAdapter = new ArrayAdapter(this.context, 2130903272, s);
    }

    /**
     * Same as the array form but for a List; the wrapper class differs, and it also dismisses
     * first and then forwards.
     */
    public void setItems(List s, AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = new DismissingItemClickListenerAlt(this, itemClickListener);
        this.listAdapter = new ArrayAdapter(this.context, 2130903272, s);
    }

    /**
     * The other constructors delegate here; the cancel listener is installed only when non-null,
     * so passing null leaves Dialog's own setting in place.
     */
    public CustomAlertDialog(Context context, int theme, boolean cancelable, OnCancelListener cancelListener) {
        super(context, theme);
        setCancelable(cancelable);
        if (cancelListener != null) {
            setOnCancelListener(cancelListener);
        }
        initialize(context);
    }

    @Override
    public void show() {
        // When DialogGuard blocks, the call returns silently. The dialog is neither shown nor
        // created, so onCreate and updateViews don't run.
        if (!DialogGuard.isShowBlocked()) {
            super.show();
        }
    }

    private void initialize(Context context) {
        this.context = context;
        // Created here in the constructor, before any setButton call can need it for
        // obtainMessage.
        handler = new DialogHandler(this);
    }

    /**
     * Null until onCreate has run findViews.
     */
    public TextView getTitleView() {
        return this.titleView;
    }

    /**
     * Only the positive button uses this width; see setupButtons.
     */
    public void setButtonWidth(int width) {
        buttonWidth = width;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: findViews needs the layout set, and updateViews dereferences the
        // views that findViews stored.
        setContentView(2130903381);

        findViews();
        updateViews();
    }

    public void setCloseClickListener(View.OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    private void findViews() {
        this.contentView = findViewById(2131427374);
        this.titleView = ((TextView) findViewById(2131427376));
        this.titleContainer = findViewById(2131427375);
        this.contentContainer = ((ViewGroup) findViewById(2131427449));
        this.divider = findViewById(2131427379);
        this.buttonPanel = ((LinearLayout) findViewById(2131427451));
        this.negativeButtonContainer = ((LinearLayout) findViewById(2131427338));
        this.neutralButtonContainer = ((LinearLayout) findViewById(2131427382));
        this.closeButton = ((ImageView) findViewById(2131427377));
    }

    /**
     * Example: title "Delete", an adapter, no custom view, positive text "OK". The title container
     * is shown, the list fills the content, setupButtons returns 1, and the divider and button
     * panel become visible.
     */
    private void updateViews() {
        if (!TextUtils.isEmpty(this.title)) {
            this.titleView.setText(this.title);
            this.titleContainer.setVisibility(View.VISIBLE);
            // The close button stays in its layout state unless a listener was given, and it is
            // never shown without a title.
            if (this.closeClickListener != null) {
                this.closeButton.setVisibility(View.VISIBLE);
                this.closeButton.setOnClickListener(this.closeClickListener);
            }
        } else {
            this.titleContainer.setVisibility(View.GONE);
        }

        // A custom view suppresses both the list and the message, even when those were also set.
        if (this.customView != null) {
            if (this.hasCustomBackground) {
                this.contentView.setBackgroundDrawable(this.context.getResources().getDrawable(2130837606));
            }

            this.contentContainer.removeAllViews();
            // The custom view spans the container's width and wraps its own height.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.contentContainer.addView(this.customView, params);
        } else if (this.listAdapter != null) {
            setupListView();
            this.listView.setAdapter(this.listAdapter);

            // Positions the list at the adapter's selected index, so a preselected choice is in
            // view when the dialog opens.
            if ((this.listAdapter instanceof SingleChoiceListAdapter)) {
                SingleChoiceListAdapter csla = (SingleChoiceListAdapter) this.listAdapter;
                this.listView.setSelection(csla.getSelectedIndex());
            }
        } else if (this.message != null) {
            showMessageView();
            // A spannable replaces the text only inside this branch, and only it gets
            // LinkNavigationMethod as its movement method.
            if (this.messageSpannable != null) {
                this.messageView.setText(this.messageSpannable);
                this.messageView.setMovementMethod(LinkNavigationMethod.getInstance());
            } else {
                this.messageView.setText(this.message);
            }
        }

        int buttonCount = setupButtons();
        // The container visibility set here is overridden for one or two buttons: any container
        // not holding a visible button is hidden.
        if (buttonCount > 0) {
            this.negativeButtonContainer.setVisibility(View.VISIBLE);
            this.neutralButtonContainer.setVisibility(View.VISIBLE);
            // Example: positive and negative set, neutral text empty: the count is 2, the neutral
            // button is GONE, so its container is hidden and the negative one stays.
            if (buttonCount == 2) {
                if (this.negativeButton.getVisibility() != View.VISIBLE)
                    this.negativeButtonContainer.setVisibility(View.GONE);
                if (this.neutralButton.getVisibility() != View.VISIBLE)
                    this.neutralButtonContainer.setVisibility(View.GONE);
            } else if (buttonCount == 1) {
                if (this.negativeButton.getVisibility() != View.VISIBLE)
                    this.negativeButtonContainer.setVisibility(View.GONE);
                if (this.neutralButton.getVisibility() != View.VISIBLE)
                    this.neutralButtonContainer.setVisibility(View.GONE);
            }
            this.divider.setVisibility(View.VISIBLE);
            this.buttonPanel.setVisibility(View.VISIBLE);
        } else {
            // With no buttons, the divider, the panel and both containers are hidden, and the
            // content gets 6 pixels of bottom padding instead.
            this.divider.setVisibility(View.GONE);
            this.buttonPanel.setVisibility(View.GONE);
            this.negativeButtonContainer.setVisibility(View.GONE);
            this.neutralButtonContainer.setVisibility(View.GONE);
            this.contentContainer.setPadding(0, 0, 0, 6);
        }
    }

    /**
     * Looks up the three buttons, shows only those with non-empty text, builds each shown button's
     * Message through setButton and returns how many are shown, from 0 to 3.
     */
    private int setupButtons() {
        int buttonCount = 0;
        this.positiveButton = ((Button) findViewById(2131427380));
        // Attached even to buttons that end up hidden; it is harmless there because a GONE view
        // gets no clicks.
        this.positiveButton.setOnClickListener(this.buttonClickListener);
        if (TextUtils.isEmpty(this.positiveText)) {
            this.positiveButton.setVisibility(View.GONE);
        } else {

            if (buttonWidth != 0) {
                positiveButton.setWidth(buttonWidth);
                LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
                buttonParams.weight = 0;
                buttonParams.width = buttonWidth;
                positiveButton.setLayoutParams(buttonParams);
            }

            this.positiveButton.setText(this.positiveText);
            this.positiveButton.setVisibility(View.VISIBLE);
            // The id -1 is DialogInterface.BUTTON_POSITIVE. This call rebuilds positiveMessage
            // from positiveListener, so with a null listener a click sends nothing and only
            // reaches the dismiss step.
            setButton(-1, this.positiveText, this.positiveListener, null);
            buttonCount++;
        }

        this.negativeButton = ((Button) findViewById(2131427383));
        this.negativeButton.setOnClickListener(this.buttonClickListener);
        if (TextUtils.isEmpty(this.negativeText)) {
            this.negativeButton.setVisibility(View.GONE);
        } else {
            this.negativeButton.setText(this.negativeText);
            this.negativeButton.setVisibility(View.VISIBLE);
            setButton(-2, this.negativeText, this.negativeListener, null);
            buttonCount++;
        }

        this.neutralButton = ((Button) findViewById(2131427381));
        this.neutralButton.setOnClickListener(this.buttonClickListener);
        if (TextUtils.isEmpty(this.neutralText)) {
            this.neutralButton.setVisibility(View.GONE);
        } else {
            this.neutralButton.setText(this.neutralText);
            this.neutralButton.setVisibility(View.VISIBLE);
            setButton(-3, this.neutralText, this.neutralListener, null);
            buttonCount++;
        }
        // Three theme attributes are resolved to drawable ids; which button gets which one depends
        // on the combination below.
        int posBtn = ThemeResources.getThemeResourceId(this.context, 2130772047);
        int bothBtn = ThemeResources.getThemeResourceId(this.context, 2130772048);
        int negBtn = ThemeResources.getThemeResourceId(this.context, 2130772049);

        // Only combinations with a visible positive button are restyled. Positive alone gets
        // bothBtn; positive plus negative get posBtn and negBtn; with all three, neutral gets
        // bothBtn. Others, such as negative alone, keep the layout's backgrounds and container
        // visibility here.
        if ((this.positiveButton.getVisibility() == View.VISIBLE) && (this.negativeButton.getVisibility() == View.GONE) && (this.neutralButton.getVisibility() == View.GONE)) {
            this.negativeButtonContainer.setVisibility(View.GONE);
            this.neutralButtonContainer.setVisibility(View.GONE);

            this.positiveButton.setBackgroundResource(bothBtn);
        } else if ((this.positiveButton.getVisibility() == View.VISIBLE) && (this.negativeButton.getVisibility() == View.VISIBLE) && (this.neutralButton.getVisibility() == View.GONE)) {

            this.negativeButtonContainer.setVisibility(View.VISIBLE);
            this.neutralButtonContainer.setVisibility(View.GONE);
            this.positiveButton.setBackgroundResource(posBtn);
            this.negativeButton.setBackgroundResource(negBtn);
        } else if ((this.positiveButton.getVisibility() == View.VISIBLE) && (this.negativeButton.getVisibility() == View.VISIBLE) && (this.neutralButton.getVisibility() == View.VISIBLE)) {

            this.negativeButtonContainer.setVisibility(View.VISIBLE);
            this.neutralButtonContainer.setVisibility(View.VISIBLE);
            this.positiveButton.setBackgroundResource(posBtn);
            this.neutralButton.setBackgroundResource(bothBtn);
            this.negativeButton.setBackgroundResource(negBtn);
        }

        return buttonCount;
    }

    /**
     * The ids -1, -2 and -3 match DialogInterface BUTTON_POSITIVE, BUTTON_NEGATIVE and
     * BUTTON_NEUTRAL. Without a message but with a listener, one is built with what set to the id
     * and obj set to the listener. Before creation, setupButtons calls this again with the stored
     * listener and a null message, so a message passed here earlier for a shown button is
     * replaced.
     */
    public void setButton(int whichButton, CharSequence text, OnClickListener listener, Message msg) {
        if ((msg == null) && (listener != null)) {
            msg = this.handler.obtainMessage(whichButton, listener);
        }

        switch (whichButton) {
        case -1:
            this.positiveText = text;
            this.positiveMessage = msg;
            return;
        case -2:
            this.negativeText = text;
            this.negativeMessage = msg;
            return;
        case -3:
            this.neutralText = text;
            this.neutralMessage = msg;
            return;
        }

        // Reached only for ids other than -1, -2 and -3.
        throw new IllegalArgumentException("Button does not exist");
    }

    /**
     * Before onCreate the buttons are null, so calls then are silently ignored; an unknown id
     * throws even then.
     */
    public void setButtonEnabled(boolean enabled, int whichButton) {
        switch (whichButton) {
        case -1:
            if (this.positiveButton == null) break;
            this.positiveButton.setEnabled(enabled);
            break;
        case -2:
            if (this.negativeButton == null) break;
            this.negativeButton.setEnabled(enabled);
            break;
        case -3:
            if (this.neutralButton == null) break;
            this.neutralButton.setEnabled(enabled);
            break;
        default:
            throw new IllegalArgumentException("Button does not exist");
        }
    }

    public void setDismissOnClick(boolean dismiss) {
        this.dismissOnClick = dismiss;
    }

    /**
     * True closes the dialog after a button press; the inverse of dismissOnClick.
     */
    public void setAutoDismiss(boolean autoDismiss) {
        this.dismissOnClick = !autoDismiss;
    }

    @Override
    public void setTitle(int titleId) {
        // Resolved at once with getString, which throws Resources.NotFoundException for an unknown
        // id.
        this.title = this.context.getString(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public void setMessageGravity(int messageGravity) {
        this.messageGravity = messageGravity;

    }

    public void setMessageResId(int messageId) {
        // Resolved at once like setTitle(int); the text reaches the view only when updateViews
        // runs at creation.
        this.message = this.context.getString(messageId);
    }

    public void setMessage(CharSequence message) {
        this.message = message;
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    /**
     * A missing resource gives empty text, which setupButtons treats as no positive button.
     */
    public void setPositiveButton(int textId, OnClickListener listener) {
        try {
            this.positiveText = this.context.getText(textId);
        } catch (Resources.NotFoundException e) {
            this.positiveText = "";
        }
        this.positiveListener = listener;
    }

    public void setPositiveButton(CharSequence text, OnClickListener listener) {
        this.positiveText = text;
        this.positiveListener = listener;
    }

    /**
     * No null check here, so call it only after onCreate, once positiveButton has been looked up.
     */
    public void setPositiveButtonEnabled(boolean enabled) {
        this.positiveButton.setEnabled(enabled);
    }

    public void setNegativeButton(int textId, OnClickListener listener) {
        try {
            this.negativeText = this.context.getText(textId);
        } catch (Resources.NotFoundException e) {
            this.negativeText = "";
        }
        this.negativeListener = listener;
    }

    public void setNegativeButton(CharSequence text, OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
    }

    public void setNeutralButton(int textId, OnClickListener listener) {
        try {
            this.neutralText = this.context.getText(textId);
        } catch (Resources.NotFoundException e) {
            this.neutralText = "";
        }
        this.neutralListener = listener;
    }

    public void setNeutralButton(CharSequence text, OnClickListener listener) {
        this.neutralText = text;
        this.neutralListener = listener;
    }

    /**
     * The listeners reach the list only through setupListView at creation; a null one is skipped
     * there, leaving the list without that listener.
     */
    public void setAdapter(ListAdapter adapter, AdapterView.OnItemClickListener itemClickListener
            , AdapterView.OnItemLongClickListener itemLongListener) {
        this.listAdapter = adapter;
        this.itemClickListener = itemClickListener;
        this.itemLongClickListener = itemLongListener;
    }

    /**
     * Also applied at once when the list already exists. A null listener is stored but not pushed
     * to an existing list, so the old one stays attached there.
     */
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener itemLongListener) {
        this.itemLongClickListener = itemLongListener;
        if (this.listView != null && itemLongListener != null)
            this.listView.setOnItemLongClickListener(itemLongListener);
    }

    /**
     * Adapters that are not BaseAdapter are left alone.
     */
    public void notifyAdapterChanged() {
        if (this.listAdapter != null && (this.listAdapter instanceof BaseAdapter)) {
            ((BaseAdapter) listAdapter).notifyDataSetChanged();
        }
    }

    /**
     * Unlike the three-argument form, this clears any long-click listener stored earlier.
     */
    public void setAdapter(ListAdapter adapter, AdapterView.OnItemClickListener itemClickListener) {
        this.listAdapter = adapter;
        this.itemClickListener = itemClickListener;
        this.itemLongClickListener = null;
    }

    /**
     * Applies only to a SingleChoiceListAdapter and is ignored otherwise. After creation it
     * doesn't move the list's scroll position.
     */
    public void setSelectedPosition(int position) {
        if ((this.listAdapter != null) && ((this.listAdapter instanceof SingleChoiceListAdapter))) {
            ((SingleChoiceListAdapter) this.listAdapter).setSelectedIndex(position);
        }
    }

    /**
     * Returns -1 when the adapter is missing or is not a SingleChoiceListAdapter.
     */
    public int getSelectedPosition() {
        if ((this.listAdapter != null) && ((this.listAdapter instanceof SingleChoiceListAdapter))) {
            return ((SingleChoiceListAdapter) this.listAdapter).getSelectedIndex();
        }

        return -1;
    }

    /**
     * Delegates to toggleItem of a ChoiceListAdapter; any other adapter ignores the call.
     */
    public void setCheckedPosition(int position) {
        if ((this.listAdapter != null) && ((this.listAdapter instanceof ChoiceListAdapter))) {
            ((ChoiceListAdapter) this.listAdapter).toggleItem(position);
        }
    }

    /**
     * Returns null, not an empty list, when there is no ChoiceListAdapter.
     */
    public List getCheckedItems() {
        if ((this.listAdapter != null) && ((this.listAdapter instanceof ChoiceListAdapter))) {
            return ((ChoiceListAdapter) this.listAdapter).getCheckedIds();
        }
        return null;
    }

    /**
     * Looks up the message views only on the first call; the container is made visible on every
     * call.
     */
    private void showMessageView() {
        if (this.messageView == null) {
            this.messageContainer = findViewById(2131428853);
            this.messageView = ((TextView) findViewById(2131428854));
        }
        this.messageContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Creates the list once with weight 1, replacing whatever contentContainer held; later calls
     * only reattach listeners. Null listeners are skipped, so an earlier one stays attached.
     */
    private void setupListView() {
        if (this.listView == null) {
            this.listView = new ListView(this.context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            lp.weight = 1.0F;
            this.listView.setLayoutParams(lp);
            this.contentContainer.removeAllViews();
            this.contentContainer.addView(this.listView);
        }

        if (this.itemClickListener != null) {
            this.listView.setOnItemClickListener(this.itemClickListener);
        }
        if (this.itemLongClickListener != null)
            this.listView.setOnItemLongClickListener(this.itemLongClickListener);
    }
}
