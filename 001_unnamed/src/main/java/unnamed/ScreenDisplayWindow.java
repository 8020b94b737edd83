/*
 * Shows pending incoming messages one at a time in a full-screen overlay window, with a position
 * counter, arrows and swipe navigation, and reply, delete and open-thread actions. show() either
 * builds the view and adds it to the window manager, or reloads the pending list from
 * ScreenDisplayManager; showCurrentMessage() then fills in the sender, body or emoticon, date and
 * SIM label for messages[index]. Dismissal, navigation follow-ups and timeouts are sent as integer
 * codes to a handler on the main looper, and a delayed code7 is restarted on every click and touch
 * release. The front page flips to the reply input or the delete page through PageTransition views
 * added to pageContainer, while flags such as deleting, pendingRefresh and animating keep those
 * flips in step with incoming refreshes. Exceptions while refreshing, drawing a message or opening
 * a thread stop the window through the manager.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.Telephony;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.mms.util.AddressUtils;
import com.tencent.qqphonebook.component.msg.screendisplay.ScreenDisplayService;
import com.tencent.qqphonebook.ui.msg.CombineComposeMsgActivity;
import com.tencent.qqphonebook.ui.msg.IdModel;
import com.tencent.qqphonebook.ui.msg.IdType;
import com.tencent.qqphonebook.views.KeyboardListenLinearLayout;
import com.tencent.qqphonebook.views.scrollview.ScrollviewEdit;
import com.tencent.qqphonebook.views.transition.PageTransition;

import java.util.Date;
import java.util.List;
import com.tencent.qqphonebook.R;

/**
 * One instance receives click, touch, dialog, keyboard-state and event-center callbacks, because
 * createView and registerEvents register this object as the listener for each of them.
 */
public class ScreenDisplayWindow implements View.OnClickListener, View.OnTouchListener,
        DialogInterface.OnClickListener, OnKeyboardStateChangedListener, EventListener {
    public static String TAG = "ScreenDisplayWindow";

    static Object lock = new Object();

    /**
     * Passed as a whole to addListener and removeListener; onEvent acts only on the screen-on
     * entry.
     */
    static String[] eventNames = new String[] {
            "globalevent_screen_on"
    };

    private final Context context;

    public WindowManager windowManager;

    public WindowManager.LayoutParams windowParams;

    private View chatPanelView;

    private TextView nameText;

    private TextView addressText;

    TextView bodyText;

    private TextView dateText;

    private TextView simText;

    private TextView counterText;

    ImageView emoticonView;

    private ImageView avatarView;

    View moreViewAlt;

    private ImageView nextArrow;

    private View closeView;

    private ImageView prevArrow;

    private View touchView;

    private View frontView;

    View backView;

    private View replyView;

    private View replyPanelView;

    private View deleteView;

    View moreView;

    private View spacerView;

    /**
     * Reply input built over the panel_chat_edit view in createView; refresh reads its visibility
     * and current thread id, so it must exist before refresh runs, which holds because show only
     * refreshes once shown is true.
     */
    private ReplyInputView controller;

    private View chatButton;

    public KeyboardListenLinearLayout rootView = null;

    ScrollviewEdit scrollView;

    AbsoluteLayout contentLayout;

    /**
     * Set after the view is added and cleared in dismiss; show uses it to choose between a full
     * build and a refresh.
     */
    private boolean shown = false;

    /**
     * True while the delete page is shown; refresh then keeps the current message and defers its
     * reset through pendingRefresh.
     */
    private boolean deleting = false;

    /**
     * Set by refresh while deleting; finishSwipeOut consumes it by resetting state and refreshing
     * once the front page comes back.
     */
    private boolean pendingRefresh = false;

    private ContactPhotoLoader presenter;

    long lastTouchTime = 0;

    int width = 0;

    private int panelHeight = 0;

    /**
     * Horizontal offset of the body and emoticon; zeroed in createView and resetState together
     * with the x of both layout params.
     */
    int offset = 0;

    float alpha = 1f;

    private final int anchor = 0;

    /**
     * Raw list taken from the manager's pending messages, whose elements are cast to MessageItem
     * on read; deleteCurrent removes from this same list object.
     */
    List messages = null;

    MessageItem currentMsg = null;

    /**
     * Position of the shown item in messages; resetState sets it to 0, findCurrentIndex restores
     * it, deleteCurrent clamps it, and showCurrentMessage stops the window when it is outside
     * 0..size-1.
     */
    int index = 0;

    /**
     * Starts at -1 so that the first report of state -3 always resets the dismiss timer.
     */
    private int lastFocusState = -1;

    AbsoluteLayout.LayoutParams fullParams = null;

    AbsoluteLayout.LayoutParams bodyParams = null;

    AbsoluteLayout.LayoutParams emoticonParams = null;

    /**
     * Removed before each post in startHideAnimation, so repeated calls do not leave it queued
     * twice.
     */
    final Runnable hideRunnable = new ScaleAnimRunnable(this);

    View placeholderView = null;

    /**
     * Bound to the application's main looper, so messages and runnables sent to it from any thread
     * run on the main thread.
     */
    Handler handler = new PopupHandler(ScreenDisplayWindow.this, AppRuntime.getApplication()
            .getMainLooper());

    final Interpolator interpolator;

    /**
     * Counted together with windowAdded by isWindowVisible and dismiss.
     */
    boolean windowLoading;

    /**
     * While true, handleSwipe ignores touches on the body; it is set before every switchMessage or
     * fade and cleared by resetState.
     */
    boolean animating = false;

    /**
     * Cleared by resetState together with animating and pendingSwitch.
     */
    boolean pendingReload = false;

    boolean pendingSwitch = false;

    /**
     * Set right after addView in createView.
     */
    boolean windowAdded;

    MessageItem lastMsg;

    /**
     * Message codes sent to the handler: here code3 follows a read when more messages remain,
     * code4 the screen-on event, code5 a dismiss, code6 a timer reset, code7 the 30-second timeout
     * and code9 a delete.
     */
    final int code0 = 0;

    final int code1 = 1;

    final int code2 = 2;

    final int code3 = 3;

    final int code4 = 4;

    final int code5 = 5;

    final int code6 = 6;

    final int code7 = 7;

    final int code8 = 8;

    final int code9 = 9;

    final int code10 = 10;

    final int code11 = 11;

    final int code12 = 12;

    final int code13 = 13;

    private float downX = 0;

    /**
     * Minimum horizontal travel in pixels between down and up for handleSwipe to treat the gesture
     * as a swipe; a move of under 10 pixels counts as a tap.
     */
    private final int swipeThreshold = 50;

    /**
     * Captured by the chatbutton2 click for deleteCurrent, which clears it first, so a second call
     * does nothing.
     */
    MessageItem pendingDelete = null;

    int textColor = 0xaa000000;

    /**
     * Set while the keyboard state is -3; startDismissTimer posts no timeout while it is true.
     */
    boolean callActive = false;

    /**
     * Set when the reply button is clicked.
     */
    boolean replying = false;

    private LinearLayout pageContainer;

    private TransitionListener replyAnimListener;

    private TransitionListener panelAnimListener;

    private TransitionListener deleteAnimListener;

    /**
     * Prepares the layout params once: a full-screen, centred RGBA window of the system error
     * type, which sits above ordinary app windows, with keep-screen-on set. flags is assigned
     * rather than or-ed, so no other flag stays on. The view itself is added later in createView.
     */
    public ScreenDisplayWindow(Context context) {
        this.context = context;
        this.windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        this.windowParams = new WindowManager.LayoutParams();
        this.windowParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        this.windowParams.format = PixelFormat.RGBA_8888;
        this.windowParams.width = LayoutParams.FILL_PARENT;
        this.windowParams.height = LayoutParams.FILL_PARENT;
        this.windowParams.gravity = Gravity.CENTER;
        windowParams.token = null;
        windowParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        interpolator = new AccelerateInterpolator();
        AppBootstrap.initOnStartup();
    }

    /**
     * True when either flag is set.
     */
    public boolean isWindowVisible() {
        return windowAdded || windowLoading;
    }

    /**
     * Synchronized with dismiss and stop, so building or refreshing never overlaps a teardown.
     * Every call records a display report and sends operating data, whether or not the window was
     * already up.
     */
    public synchronized void show() {
        Logger.debug("screen", "showWindow");

        if (!shown) {
            initAndShow();
        } else {
            refresh();
        }
        ReportSettings.getInstance().recordEvent(10184, ReportKey.SCREENSMS_DISPLAY, 1,
                new Date().getTime(), false);

        new ReportCollector(AppContext.context).sendOperatingData(true);
    }

    /**
     * measureScreen must run before createView because the spacer height comes from panelHeight.
     * When the manager has no pending messages nothing is built and shown stays false.
     */
    private void initAndShow() {
        measureScreen();

        if (loadMessages()) {
            createView();
            resetState();
            initPresenter();

            showCurrentMessage();
            registerEvents();
        }
    }

    /**
     * Reloads the pending list and normally jumps back to the first message via resetState. If the
     * reply input is open for a thread other than the newest message's, or the delete page is up,
     * it keeps the current message at its new index instead.
     */
    public void refresh() {
        try {
            if (loadMessages()) {
                boolean needRefresh = true;

                // Example: the user is replying in thread A when a message from thread B lands
                // first in the list; needRefresh becomes false and index moves to A's new
                // position, so the reply target stays on screen.
                if (controller.isVisible()) {
                    MessageItem item = (MessageItem)messages.get(0);

                    if (!item.getThreadId().equals(controller.getCurrentId())) {
                        needRefresh = false;
                        index = findCurrentIndex();
                    }
                } else if (deleting) {
                    needRefresh = false;
                    pendingRefresh = true;
                    index = findCurrentIndex();
                }
                if (needRefresh) {
                    resetState();
                }
                showCurrentMessage();
            }
        } catch (Exception e) {
            ScreenDisplayManager.getInstance().stopScreenWindow();
            Logger.error("screen", "", e);
        }
    }

    /**
     * Matches by unique id, so the same message is found even when the list holds different
     * objects. If currentMsg is null or absent, the old index is returned unchanged.
     */
    private int findCurrentIndex() {
        if (currentMsg != null) {
            for (int i = 0; i < messages.size(); i++) {
                if (currentMsg.getUniqueId().equals(((MessageItem)messages.get(i)).getUniqueId())) {
                    return i;
                }
            }
        }
        return index;
    }

    /**
     * Posts code5 only when a window is added or loading; shown is cleared either way, so the next
     * show rebuilds the view.
     */
    public synchronized void dismiss() {
        if (windowAdded || windowLoading) {
            handler.sendEmptyMessage(code5);
        }
        this.shown = false;
    }

    /**
     * Sends an explicit intent with the remove action to the display service, which does the
     * removal.
     */
    public static void removeScreenMsg(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, ScreenDisplayService.class);
        intent.setAction("com.tencent.qqphonebook.action_remove_screen_msg");
        context.startService(intent);

    }

    /**
     * Returns true only for a non-null, non-empty list; the field is overwritten even on false, so
     * a failed load leaves messages null or empty.
     */
    private boolean loadMessages() {
        boolean flag = false;

        messages = ScreenDisplayManager.getInstance().getPendingMessages();
        if (messages != null && messages.size() != 0) {
            flag = true;
        }
        return flag;
    }

    /**
     * Inflates the layout, finds and wires every view, then adds the root to the window manager;
     * it runs once per show cycle, through initAndShow.
     */
    private void createView() {
        rootView = (KeyboardListenLinearLayout)LayoutInflater.from(context).inflate(
                R.layout.activity_screen_dialog, null);
        rootView.setOnTouchListener(this);
        rootView.setOnKeyboardStateChangedListener(this);

        scrollView = ((ScrollviewEdit)rootView.findViewById(R.id.root_scroll));
        spacerView = rootView.findViewById(R.id._spacer_);
        // Height comes from computeHeight, e.g. 100 px on a screen 800 pixels high.
        spacerView.setLayoutParams(new LinearLayout.LayoutParams(-1, panelHeight));

        touchView = rootView.findViewById(R.id.touch_panel);
        touchView.setOnTouchListener(this);

        avatarView = ((ImageView)rootView.findViewById(R.id.avatar));
        nameText = ((TextView)rootView.findViewById(R.id.name));
        addressText = ((TextView)rootView.findViewById(R.id.address));
        dateText = ((TextView)rootView.findViewById(R.id.date));
        bodyText = ((TextView)rootView.findViewById(R.id.body));
        emoticonView = (ImageView) rootView.findViewById(R.id.emoticon);
        simText= (TextView) rootView.findViewById(R.id.simcard_identifier);
        contentLayout = ((AbsoluteLayout)rootView
                .findViewById(R.id.body_and_emoticon_container));
        // The body and emoticon start at x 0 in the absolute layout, and resetState puts them back
        // there after a slide.
        offset = 0;
        bodyParams = new AbsoluteLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT, 0, 0);
        emoticonParams = new AbsoluteLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.FILL_PARENT, 0, 0);
        fullParams = new AbsoluteLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT, 0, 0);
        contentLayout.updateViewLayout(bodyText, bodyParams);
        contentLayout.updateViewLayout(emoticonView, emoticonParams);
        contentLayout.setOnTouchListener(this);

        counterText = ((TextView)rootView.findViewById(R.id.screen_count));
        nextArrow = ((ImageView)rootView.findViewById(R.id.next_arrow));
        prevArrow = ((ImageView)rootView.findViewById(R.id.prev_arrow));
        closeView = rootView.findViewById(R.id.close_button);

        // Defers the close button's touch-area setup until its parent has run a layout pass.
        setupTouchArea(closeView);

        pageContainer = ((LinearLayout)rootView
                .findViewById(R.id.content_frame));
        frontView = rootView.findViewById(R.id.content_page);
        frontView.setVisibility(View.VISIBLE);
        backView = rootView.findViewById(R.id.menu_page);
        replyView = rootView.findViewById(R.id.reply_button);
        replyPanelView = rootView.findViewById(R.id.reply_touch);
        deleteView = rootView.findViewById(R.id.button2);
        chatPanelView = rootView.findViewById(R.id.panel_chat);
        chatButton = rootView.findViewById(R.id.chatbutton2);
        moreView = rootView.findViewById(R.id.button_more);
        moreViewAlt = rootView.findViewById(R.id.button_more_back);

        chatPanelView.setOnClickListener(this);
        chatButton.setOnClickListener(this);
        closeView.setOnClickListener(this);
        replyView.setOnClickListener(this);
        replyPanelView.setOnClickListener(this);
        deleteView.setOnClickListener(this);

        nextArrow.setOnClickListener(this);
        prevArrow.setOnClickListener(this);

        // The body is registered for touches so swipes on the text navigate, while the scrolling
        // movement method still scrolls long bodies, since onTouch returns false for it.
        bodyText.setOnTouchListener(this);
        bodyText.setMovementMethod(ScrollingMovementMethod.getInstance());

        View chatPanel = rootView.findViewById(R.id.panel_chat_edit);
        controller = new ReplyInputView(context, chatPanel);
        controller.setCallback(new PopupActionListener(ScreenDisplayWindow.this));
        controller.refresh();
        controller.onResume();

        CallScreenSettings.applyDelay(context, 1000L);
        // Pan mode shifts the window when the soft keyboard opens instead of resizing it.
        windowParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        windowManager.addView(rootView, windowParams);
        // The first 30-second timeout starts here; clicks and touch releases restart it through
        // resetDismissTimer and startDismissTimer.
        handler.sendEmptyMessageDelayed(code7, 30000);
        windowAdded = true;
        shown = true;
        // transitionToReply uses replyAnimListener, showBackView and finishSwipeOut use
        // panelAnimListener, and slideOutFront uses deleteAnimListener.
        replyAnimListener = new OnDismissCallback(ScreenDisplayWindow.this);
        panelAnimListener = new OnShowCallback(ScreenDisplayWindow.this);
        deleteAnimListener = new OnHideCallback(ScreenDisplayWindow.this);
    }

    /**
     * Posts TouchAreaRunnable to the parent's queue so it runs after the pending layout; a null
     * view or parent is skipped silently.
     */
    private void setupTouchArea(final View view) {
        if (view != null) {
            final View parent = (View)view.getParent();

            if (parent != null) {
                parent.post(new TouchAreaRunnable(this, view, parent));
            }
        }
    }

    private void initPresenter() {
        presenter = ContactPhotoLoader.getInstance();
    }

    /**
     * Returns to the first message with no slide pending. It needs bodyParams and contentLayout
     * from createView.
     */
    private void resetState() {
        pendingReload = false;
        animating = false;
        pendingSwitch = false;
        index = 0;
        offset = 0;
        bodyParams.x = 0;
        contentLayout.updateViewLayout(bodyText, bodyParams);
        emoticonParams.x = 0;
        contentLayout.updateViewLayout(emoticonView, emoticonParams);
    }

    /**
     * Draws messages[index] into every field of the card: SIM choice, body or emoticon, counter,
     * sender name, address and avatar, then the arrows. It first remembers the previous sender
     * address for the SIM check.
     */
    final void showCurrentMessage() {
        try {
            String lastAddress = null;
            if (currentMsg != null) {
                lastAddress = currentMsg.getAddress();
            }
            // An empty list or an out-of-range index closes the window, e.g. index 3 with 3
            // messages.
            if (messages == null || messages.size() <= 0 || index < 0 || index >= messages.size()) {
                ScreenDisplayManager.getInstance().stopScreenWindow();
                return;
            }
            currentMsg = (MessageItem)messages.get(index);

            // The reply SIM is saved only on multi-SIM devices when the slot is known, and it is
            // skipped when several messages are pending and this one comes from the same number as
            // the one shown before, so paging between one sender's messages keeps the SIM chosen
            // earlier.
            boolean showSimInfo = DualSimManager.getInstance().hasMultipleSims()
                    && currentMsg.getSimSlotPos() != -1;
            if (showSimInfo && messages.size() > 1 && lastAddress != null
                    && PhoneFormatter.isSameNumber(lastAddress, currentMsg.getAddress())) {
                // no need to save reply sim.
            } else if (showSimInfo) {
                saveReplySim();
            }

            controller.bindThread(currentMsg);
            dateText.setText(DateUtil.formatDetailTime(currentMsg.getDate()));
            emoticonView.setVisibility(View.GONE);
            bodyText.setVisibility(View.VISIBLE);
            simText.setVisibility(View.INVISIBLE);

            // Non-MMS text goes through the smiley checks; for a QxinMessage the combined body
            // replaces the normalized body.
            if (!MsgUtil.isMmsProtocol(currentMsg.getDiscriminator())) {
                String body = StringUtils.normalizeNewlines(currentMsg.getBody());
                if (currentMsg instanceof QxinMessage) {
                    body = SysMsgCombiner.getCombinedBody((QxinMessage)currentMsg);
                }
                SpannableStringBuilder ssb = new SpannableStringBuilder(body);

                // Code 0 looks up an animated drawable by the body and code 1 a resource by name
                // index; either miss appends a fixed notice and shows the text. Any other code
                // renders inline smileys into the spannable and caps the text at 7 lines.
                switch (SmileyDataModel.getInstance().checkCode(body)) {
                    case 0: {
                        Drawable drawable = AnimateSmileyManager
                                .getDrawable(body, false);
                        if (drawable == null) {
                            ssb.append("（好友发送了一个动态表情，点击下载表情包即可查看）");
                            bodyText.setText(ssb);
                        } else {
                            emoticonView.setVisibility(View.VISIBLE);
                            bodyText.setVisibility(View.GONE);
                            emoticonView.setImageDrawable(drawable);
                        }
                    }
                        break;
                    case 1: {
                        int resIndex = AnimateSmileyManager.indexOfName(body);
                        if (resIndex == -1) {
                            ssb.append("（好友发送了一个动态表情，点击下载表情包即可查看）");
                            bodyText.setText(ssb);
                        } else {
                            Drawable drawable = ImageLoader.getInstance().getDrawableById(
                                    AppContext.context,
                                    AnimateSmileyManager.getResIds()[resIndex], false);
                            emoticonView.setVisibility(View.VISIBLE);
                            bodyText.setVisibility(View.GONE);
                            emoticonView.setImageDrawable(drawable);
                        }
                    }
                        break;
                    default: {
                        SmileyTypeResolver.resolveSmileyType(ssb, -1, -1, 1);
                        bodyText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        if (body != null) {
                            bodyText.setText(ssb);
                            TextLayoutHelper.limitLines(bodyText, 7);
                            bodyText.setMovementMethod(ScrollingMovementMethod.getInstance());
                        } else {
                            bodyText.setText("");
                        }
                    }
                }

            } else {
                // MMS content is not shown; a centred fixed title string takes its place.
                bodyText.setGravity(Gravity.CENTER);
                String mmsTitle = context.getResources().getString(R.string.yx_screen_mms_content);
                SpannableStringBuilder title = new SpannableStringBuilder(mmsTitle);
                bodyText.setText(title);
            }

            if (showSimInfo) {
                showSimLabel();
            }
            // Scrolls back to the top, so a new message does not open at the previous one's scroll
            // position.
            bodyText.scrollTo(0, 0);
            bodyText.setTextColor(context.getResources().getColor(R.color.yx_text_first_color));
            // index + 1 is added as integers before the string join: index 0 of 3 messages shows
            // "1/3".
            counterText.setText(index + 1 + "/" + messages.size());
            nameText.setVisibility(View.VISIBLE);
            nameText.setText("");
            addressText.setVisibility(View.VISIBLE);

            String address = currentMsg.getAddress();
            // For MMS the sender is read from the MMS row whose id is the message's unique id, not
            // from the item's address.
            if (MsgUtil.isMmsProtocol(currentMsg.getDiscriminator())) {
                Uri uri = Telephony.Mms.CONTENT_URI.buildUpon()
                        .appendPath(Long.toString(currentMsg.getUniqueId().getId())).build();
                address = AddressUtils.getFrom(context, uri);
            }
            String loc = StringUtils.nullToEmpty(PhoneLocationFinder.getInstance()
                    .getAreaLocation(address));
            String normAddress = PhoneFormatter.normalizeNumber(address);
            addressText.setText(normAddress + "  " + loc);
            // Default avatar first; the branches below override it.
            avatarView.setImageResource(R.drawable.yx_screen_list_avatar);

            // A known-number icon wins; next come three reserved addresses with fixed names and
            // avatars and the address row hidden; then the contact lookup, and finally the friend
            // lookup when the engine is connected.
            int icon = MsgUtil.getNumberIconRes(normAddress);
            if (icon != 0) {
                avatarView.setImageResource(icon);
                String name = MsgUtil.getKnownNumberName(normAddress);
                if (!StringUtils.isBlank(name)) {
                    nameText.setText(name);
                }
            } else if ("-10000".equals(normAddress)) {
                addressText.setVisibility(View.GONE);
                nameText.setText(GroupLimits.getInstance().getAdminInfo().name);
                display(avatarView, 0, R.drawable.yx_group_assistant_avatar, null);
            } else if ("-10001".equals(normAddress)) {
                addressText.setVisibility(View.GONE);
                nameText.setText(context.getString(R.string.yx_system_account));
                display(avatarView, 0, R.drawable.yx_impact_system, null);
            } else if ("-10002".equals(normAddress)) {
                addressText.setVisibility(View.GONE);
                nameText.setText(context.getString(R.string.yx_global_company_account));
                display(avatarView, 0, R.drawable.yx_impact_company, null);
            } else {
                // The first contact match supplies the name, and its times-contacted count goes to
                // display as the index.
                List list = ContactEngine.getInstance().findContacts(normAddress, true);
                if (list != null && list.size() > 0) {
                    String name = ((ContactItem)list.get(0)).getDisplayName();
                    if (!StringUtils.isBlank(name)) {
                        nameText.setText(name);
                    }
                    int times = ((ContactItem)list.get(0)).getTimesContacted().intValue();
                    display(avatarView, times, 0, null);
                } else if (currentMsg.getUniqueId().isContact()) {
                    nameText.setText(normAddress);
                    addressText.setText(normAddress + "  " + loc);
                } else if (MicroMsgEngine.getInstance().isConnected()) {
                    DownloadTask friend = FriendEngine.getInstance().findFriend(address, true);
                    if (friend != null) {
                        String friendName = friend.getTag();
                        boolean hasName = false;
                        if (!StringUtils.isBlank(friendName)) {
                            nameText.setText(friendName);
                            hasName = true;
                        }
                        // For a QxinMessage whose friend entry reports an unknown total size, a
                        // missing name falls back to the content type and then to the masked
                        // number, and the address row is hidden.
                        if (friend.isTotalSizeUnknown() && (currentMsg instanceof QxinMessage)) {
                            if (!hasName) {
                                friendName = friend.getContentType();
                                if (StringUtils.isBlank(friendName)) {
                                    friendName = MsgUtil.maskPhoneNumber(address);
                                }
                                nameText.setText(friendName);
                            }
                            addressText.setVisibility(View.GONE);
                        }
                        // Passes the negated current size as the photo index.
                        display(avatarView, -(int)friend.getCurrentSize(), 0, null);
                    }
                }
            }
            // Hides the name row when no branch set a name, leaving the address as the header.
            if ("".equals(nameText.getText())) {
                nameText.setVisibility(View.GONE);
            }
            updateArrows();
        } catch (Exception e) {
            ScreenDisplayManager.getInstance().stopScreenWindow();
            Logger.error("screen", e);
        }
    }

    /**
     * Shows one label when the message's slot is the CDMA slot and another for any other slot.
     */
    private void showSimLabel() {
        simText.setVisibility(View.VISIBLE);
        if (currentMsg.getSimSlotPos() == DualSimManager.getInstance()
                .getSimSlotForType(PhoneType.CDMA)) {
            simText.setText(context.getString(R.string.sim_name_qt));
        } else {
            simText.setText(context.getString(R.string.sim_name_tx));
        }
    }

    /**
     * Stores 0 under "screen_reply_sim" when the message came on the CDMA slot and 1 otherwise,
     * then refreshes the input's SIM icon.
     */
    private void saveReplySim() {
        ConfigManager.getInstance().getPrefs().putInt(
                "screen_reply_sim",
                currentMsg.getSimSlotPos() == DualSimManager.getInstance().getSimSlotForType(
                        PhoneType.CDMA) ? 0 : 1);
        controller.refreshSimIcon();
    }

    /**
     * A single message hides both arrows; index 0 shows only prev, the last index shows only next,
     * and indices in between show both. handleSwipe checks these visibilities before moving.
     */
    private void updateArrows() {
        if (messages != null) {
            if (messages.size() == 1) {
                nextArrow.setVisibility(View.INVISIBLE);
                prevArrow.setVisibility(View.INVISIBLE);
            } else if (index == 0) {
                nextArrow.setVisibility(View.INVISIBLE);
                prevArrow.setVisibility(View.VISIBLE);
            } else if (index < messages.size() - 1) {
                nextArrow.setVisibility(View.VISIBLE);
                prevArrow.setVisibility(View.VISIBLE);
            } else if (index == messages.size() - 1) {
                nextArrow.setVisibility(View.VISIBLE);
                prevArrow.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Pauses photo loading, then tears the window down through destroy.
     */
    public synchronized void stop() {
        ContactPhotoLoader.getInstance().pause();
        destroy();
    }

    /**
     * Releases the reply input and unregisters events before dismiss posts code5, then clears the
     * image loader's keys.
     */
    public void destroy() {
        controller.release();
        unregisterEvents();
        dismiss();
        ImageLoader.getInstance().clearKeys();
    }

    /**
     * Drops the list and the current message, empties the manager's pending list and the image
     * cache; with presenter null, display draws nothing until initPresenter runs again.
     */
    final void clearData() {
        messages = null;
        currentMsg = null;
        ScreenDisplayManager.getInstance().setPendingMessages(null);
        ImageLoader.getInstance().clearCache();
        presenter = null;
    }

    /**
     * Width is 30 pixels narrower than the screen, e.g. 480 becomes 450.
     */
    private void measureScreen() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        width = dm.widthPixels - 30;
        computeHeight(dm);
    }

    /**
     * Examples: 854 gives 854*3/16 = 160 in integer math, plus 15 = 175; 1280 gives 240; 800 and
     * any other height give height/8, e.g. 960 gives 120.
     */
    private void computeHeight(DisplayMetrics dm) {
        switch (dm.heightPixels) {
            case 800:
            default:
                panelHeight = dm.heightPixels / 8;
                return;
            case 854:
                panelHeight = (dm.heightPixels * 3) / 16 + 15;
                return;
            case 1280:
                panelHeight = (dm.heightPixels * 3) / 16;
                return;
        }
    }

    /**
     * Clears any transition and shows the reply input bound to the current message.
     */
    final void showDetailPanel() {
        removeTransitionView();
        controller.setVisible(true);
        controller.bindThread(currentMsg);
    }

    /**
     * Overlays a 300 ms PageTransition from the front page to the reply root, angles 0 to 90,
     * sized like the front page.
     */
    private void transitionToReply() {
        removeTransitionView();
        frontView.setPressed(false);
        PageTransition transition = new PageTransition(context, frontView,
                controller.getRootView(), 300, replyAnimListener, 0, 90);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(frontView.getWidth(),
                frontView.getHeight());
        pageContainer.addView(transition, params);
    }

    /**
     * Hides the keyboard and brings the front page back without a flip.
     */
    final void restoreFront() {
        removeTransitionView();
        controller.setKeyboardVisible(false);
        frontView.setVisibility(View.VISIBLE);
    }

    /**
     * Reverse flip from the reply root back to the front, angles 90 to 0.
     */
    final void showBackView() {
        removeTransitionView();
        controller.getRootView().setPressed(false);
        PageTransition transition = new PageTransition(context, frontView,
                controller.getRootView(), 300, panelAnimListener, 90, 0);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(controller.getRootView()
                .getWidth(), controller.getRootView().getHeight());
        pageContainer.addView(transition, params);
    }

    /**
     * Flips from the delete page back to the front, restores the chat button background, and runs
     * the refresh deferred while deleting.
     */
    final void finishSwipeOut() {
        removeTransitionView();
        backView.setPressed(false);
        chatButton.setBackgroundResource(R.drawable.yx_screen_chat_bg);
        PageTransition transition = new PageTransition(context, frontView, backView,
                300, panelAnimListener, 90, 0);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(backView.getWidth(),
                backView.getHeight());
        pageContainer.addView(transition, params);
        if (pendingRefresh) {
            resetState();
            refresh();
            pendingRefresh = false;
        }
    }

    /**
     * Flips the front page out to the delete page, with deleteAnimListener receiving the end.
     */
    private void slideOutFront() {
        removeTransitionView();
        frontView.setPressed(false);
        PageTransition transition = new PageTransition(context, frontView, backView,
                300, deleteAnimListener, 0, 90);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(frontView.getWidth(),
                frontView.getHeight());
        pageContainer.addView(transition, params);
    }

    /**
     * Swaps pages instantly, without a flip.
     */
    final void showBackPage() {
        removeTransitionView();
        frontView.setVisibility(View.GONE);
        backView.setVisibility(View.VISIBLE);
    }

    /**
     * Removes a PageTransition only if it sits at child index 3; every transition method calls
     * this before adding its own, so the previous overlay in that slot is cleared first.
     */
    private void removeTransitionView() {
        if ((pageContainer.getChildCount() > 3)
                && (pageContainer.getChildAt(3) instanceof PageTransition)) {
            pageContainer.removeViewAt(3);
        }
    }

    @Override
    public void onClick(View view) {
        // Any click cancels the pending timeout and starts a fresh 30-second one.
        resetDismissTimer();
        startDismissTimer();

        switch (view.getId()) {
            default:
                break;
            case R.id.close_button:
                ReportSettings.getInstance().recordEvent(10185,
                        ReportKey.SCREENSMS_CLOSE, 1, new Date().getTime(), false);
                AppContext.hideSoftInput(closeView);
                ScreenDisplayManager.getInstance().pauseScreenWindow();
                break;
            // Hides the front page, opens the input, flips to it, and marks the message read 400
            // ms later.
            case R.id.reply_button:
                ReportSettings.getInstance().recordEvent(10188,
                        ReportKey.SCREENSMS_REPLY, 1, new Date().getTime(), false);
                replying = true;
                frontView.setVisibility(View.GONE);
                controller.showInput();
                transitionToReply();
                handler.postDelayed(new ScreenDisplayMarkReadRunnable(this), 400);
                break;
            // Deletes the current message at once and leaves delete mode.
            case R.id.chatbutton2:
                pendingDelete = currentMsg;
                deleteCurrent();
                deleting = false;
                break;
            // Enters delete mode: swaps the more buttons, applies the themed background, sets
            // deleting and flips to the delete page.
            case R.id.button2:
                frontView.setVisibility(View.GONE);
                moreView.setVisibility(View.GONE);
                moreViewAlt.setVisibility(View.VISIBLE);
                chatButton.setBackgroundDrawable(ThemeResources.getThemeDrawable(context,
                        R.attr.yx_screen_menu_back_bg));
                deleting = true;
                slideOutFront();
                ReportSettings.getInstance().recordEvent(10186,
                        ReportKey.SCREENSMS_DELETE, 1, new Date().getTime(), false);
                break;
            // Leaves delete mode and flips back, running any deferred refresh.
            case R.id.panel_chat:
                deleting = false;
                backView.setVisibility(View.GONE);
                finishSwipeOut();
                break;
            case R.id.reply_touch:
                confirmRead();
                break;
            // animating is set before the slide thread starts, so swipes are ignored until it
            // ends.
            case R.id.next_arrow:
                animating = true;
                switchMessage(true);
                break;
            case R.id.prev_arrow:
                animating = true;
                switchMessage(false);
                break;
        }
    }

    /**
     * Returns true only for contentLayout, so it receives the whole gesture; other views, bodyText
     * included, return false and keep their own handling.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view.equals(contentLayout) || view.equals(bodyText)) {
            handleSwipe(event);
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    resetDismissTimer();
                    break;
                case MotionEvent.ACTION_UP:
                    startDismissTimer();
                    break;

            }

        }
        return contentLayout.equals(view);
    }

    /**
     * down 300 and up 220 means a left move of 80 > 50, so it goes to the previous message if that
     * arrow is visible; a right move over 50 goes forward if next is visible; a move under 10
     * opens the thread. Moves between 10 and 50 only restart the timer.
     */
    private void handleSwipe(MotionEvent event) {
        if (animating) {
            return;
        }
        float x = event.getX();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Logger.debug("ScreenDisplayWindow", "move down x =", x);
                downX = x;
                resetDismissTimer();
                break;
            case MotionEvent.ACTION_UP:
                Logger.debug("ScreenDisplayWindow", "move ACTION_UP x =", x, "preX - x = ", downX - x);
                if (downX - x > swipeThreshold && prevArrow.getVisibility() == View.VISIBLE) {
                    animating = true;
                    switchMessage(false);
                } else if (x - downX > swipeThreshold && nextArrow.getVisibility() == View.VISIBLE) {
                    animating = true;
                    switchMessage(true);
                } else {
                    if (Math.abs(downX - x) < 10) {
                        openThread(false);
                    }
                    animating = false;
                }
                startDismissTimer();
        }
    }

    /**
     * Runs the slide on its own thread; callers set animating first.
     */
    void switchMessage(boolean next) {
        new SlideThread(this, next).start();
    }

    /**
     * Sets animating and runs the fade on its own thread.
     */
    final void resetAnimation() {
        animating = true;
        new FadeOutThread(this).start();
    }

    /**
     * Opens compose for the current thread with new-task and clear-top flags, carrying any text
     * typed in the reply input, then pauses the window whether or not the id was valid.
     */
    private void openThread(boolean reply) {
        try {
            IdModel.Id id = null;
            if (currentMsg != null) {
                id = currentMsg.getThreadId();
            }
            if (IdType.isValid(id)) {
                Intent intent = new Intent();
                intent.putExtra("thread_id", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (reply) {
                    intent.putExtra("reply", true);
                    ReportSettings.getInstance().recordEvent(10188,
                            ReportKey.SCREENSMS_REPLY, 1, new Date().getTime(), false);
                } else {
                    ReportSettings.getInstance().recordEvent(10189,
                            ReportKey.SCREENSMS_TEXTCLICK, 1, new Date().getTime(), false);
                }
                if (controller != null && controller.isVisible()) {
                    intent.putExtra("sms_body", controller.getText());
                }
                intent.putExtra("releaselock", true);
                intent.putExtra("from_screen", true);
                intent.setClass(context, CombineComposeMsgActivity.class);
                context.startActivity(intent);
                // Disables CallScreenSettings and re-enables it only if it was enabled before, so
                // its final state matches its earlier one.
                boolean enabled = CallScreenSettings.isEnabled();
                CallScreenSettings.disable();
                if (enabled) {
                    CallScreenSettings.enable();
                }
            }
            ScreenDisplayManager.getInstance().pauseScreenWindow();
        } catch (Exception e) {
            ScreenDisplayManager.getInstance().stopScreenWindow();
            Logger.error("screen", e);
        }
    }

    /**
     * Clears the message notification only when exactly one unread item remains and the latest
     * draft is in the same thread.
     */
    private void dismissNotification(MessageItem item) {
        UnreadDraftManager manager = UnreadDraftManager.getInstance();
        if (manager.getTotalUnreadCount() == 1 && item != null) {
            MessageItem message = manager.getLatestDraft();
            if (message != null && message.getThreadId().equals(item.getThreadId())) {
                MessageNotifier.clearMessageNotification(context);
            }
        }
    }

    /**
     * Removes the message and clamps index: with 3 items at index 2, removal leaves 2 items and
     * index 1. An emptied list keeps its index. It then posts code9, handles the notification and
     * runs ReplyRunnable on the core executor.
     */
    private void deleteCurrent() {
        if (pendingDelete != null) {
            MessageItem message = pendingDelete;
            pendingDelete = null;
            if (messages == null) {
                ScreenDisplayManager.getInstance().dismissScreenWindow();
            } else {
                messages.remove(message);
                if (messages.size() > 0 && index > messages.size() - 1) {
                    index = messages.size() - 1;
                }
                handler.sendEmptyMessage(code9);
            }
            dismissNotification(message);
            AppRuntime.getCoreConfig().execute(new ReplyRunnable(this, message));
        }
    }

    /**
     * Marks the current message read; with more than one message it posts code3, otherwise it
     * dismisses the window and clears the notification.
     */
    final void confirmRead() {
        if (currentMsg != null) {
            if (messages == null) {
                ScreenDisplayManager.getInstance().dismissScreenWindow();
            } else {
                if (currentMsg != null) {
                    markRead(currentMsg);
                    lastMsg = currentMsg;
                }
                if (messages.size() > 1) {
                    handler.sendEmptyMessage(code3);
                } else {
                    ScreenDisplayManager.getInstance().dismissScreenWindow();
                    dismissNotification(currentMsg);
                }
            }
        }
    }

    /**
     * The mark-read work runs on the core executor, off the caller's thread.
     */
    private void markRead(MessageItem item) {
        AppRuntime.getCoreConfig().execute(new MarkReadRunnable(this, item));
    }

    /**
     * Static bridge that lets helper classes reach the private markRead.
     */
    static void markRead(ScreenDisplayWindow window, MessageItem item) {
        window.markRead(item);
    }

    /**
     * The positive button deletes pendingDelete; any button restarts the dismiss timer.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            deleteCurrent();
        }
        resetDismissTimer();
        startDismissTimer();
    }

    public boolean isShown() {
        return shown;
    }

    @Override
    public void onEvent(String event, int p1, int p2, int p3, Object obj) {
        // The event may arrive on any thread, so it is forwarded to the main-looper handler as
        // code4.
        if ("globalevent_screen_on".equals(event)) {
            handler.sendEmptyMessage(code4);
        }
    }

    /**
     * The event center is looked up by name; when it is missing, registration is skipped silently.
     */
    private void registerEvents() {
        EventCenter ec = (EventCenter)ServiceLocator.getService("EventCenter");
        if (ec != null) {
            ec.addListener(this, eventNames);
        }
    }

    private void unregisterEvents() {
        EventCenter ec = (EventCenter)ServiceLocator.getService("EventCenter");
        if (ec != null) {
            ec.removeListener(eventNames, this);
        }
    }

    /**
     * Does nothing before createView or when no message is shown.
     */
    final void refreshDate() {
        if (dateText != null && currentMsg != null) {
            dateText.setText(DateUtil.formatDetailTime(currentMsg.getDate()));
        }
    }

    /**
     * Draws nothing once clearData has nulled the presenter; otherwise it resumes the loader
     * before each request.
     */
    private void display(ImageView imageView, int index, int defaultResId, Drawable defaultDrawable) {
        if (presenter != null) {
            presenter.resume();
            presenter.display(imageView, index, defaultResId, defaultDrawable);
        }
    }

    /**
     * Cancels the pending timeout and posts code6.
     */
    public void resetDismissTimer() {
        if (handler.hasMessages(code7)) {
            handler.removeMessages(code7);
        }
        handler.sendEmptyMessage(code6);
    }

    /**
     * Posts the 30-second timeout unless callActive is set; it does not remove an earlier one, so
     * callers run resetDismissTimer first, as onClick does.
     */
    public void startDismissTimer() {
        if (!callActive) {
            handler.sendEmptyMessageDelayed(code7, 30000);
        }
    }

    /**
     * State -3 sets callActive and resets the timer only when entering that state; -2 clears it
     * and restarts the timer; any other state clears it without restarting.
     */
    @Override
    public void onKeyboardStateChanged(int state) {
        switch (state) {
            case -3:
                callActive = true;
                if (lastFocusState != -3) {
                    resetDismissTimer();
                }
                break;
            case -2:
                callActive = false;
                startDismissTimer();
                break;
            default:
                callActive = false;
                break;
        }
        lastFocusState = state;
    }

    /**
     * Records the time, resets alpha to full, and reposts hideRunnable to run at once.
     */
    public void startHideAnimation() {
        lastTouchTime = System.currentTimeMillis();
        alpha = 1.0F;
        this.handler.removeCallbacks(this.hideRunnable);
        this.handler.postDelayed(this.hideRunnable, 0L);
    }
}
