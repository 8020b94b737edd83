/*
 * Quick-reply panel for the screen message popup. bindThread points it at a message's thread: it
 * resets the recipient to the sender, picks a send route through MessageRouteController, and
 * restores any draft kept per thread id in suggestionHelper, which typing keeps up to date.
 * Pressing send posts code 1 to ReplyHandler, which clears the input and reports to the
 * ActionListener. 500 ms later the panel posts a runnable that sends the captured text, using a
 * SIM slot when the slot button is shown. refreshSendState drives the hint, the send button and
 * the SIM button.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.tencent.qqphonebook.ui.msg.IdModel.Id;

import java.util.ArrayList;
import java.util.List;
import com.tencent.qqphonebook.R;

/**
 * 消息壳页面-消息快速回复页面
 *
 */
public class ReplyInputView implements TextWatcher, View.OnClickListener, DataLoader {
    /**
     * Receives a cancel when send is pressed on empty text, and the result flag from ReplyHandler
     * code 2. It may be null.
     */
    ActionListener callback;

    /** 根View */
    private final View rootView;
    private final Context context;
    private boolean visible = false;
    /** 输入框 */
    EditText editText;
    /** 快捷回复输入框 */
    View inputLayout;
    /** 没有未读消息 */
    View emptyView;
    /** 发送按钮 */
    private Button sendButton;
    /** 双卡卡槽选择按钮 */
    private ImageView simButton;
    /** 发送时的卡槽，SIM1/SIM2 */
    private int simIndex = 0;
    /**
     * True only while the SIM button is visible. In that case sendReply sends with a slot.
     */
    private boolean simShown = false;
    /** 是否打开多卡功能 */
    private boolean simEnabled;
    /** 信息组合构建 */
    MsgBuilder recipientAdapter;
    /** 发送手机号码的截取 */
    private MessageRouteController sendHelper;
    //
    // 本页面主要保存的变量
    ////////////////////////////////////////
    /** 发送消息所用的 Id */
    Id currentId;
    /** 发送对象列表 */
    List recipients;
    /**
     * The slot resolved at send time from simIndex. It stays -1 until a send happens with the SIM
     * button shown.
     */
    private int pendingSim = -1;

    /** 消息主Id对应的布局主Id的编辑内容，一个主Id对应一个布局主Id的内容 */
    /* default */IdStringMap suggestionHelper;

    /**
     * Field initializers run before the constructor body, so this handler already exists when init
     * passes it to MessageRouteController.
     */
    final Handler handler = new ReplyHandler(this, AppRuntime.getApplication()
            .getMainLooper());

    public ReplyInputView(Context context, View rootView) {
        this.rootView = rootView;
        this.context = context;
        // init must run after rootView and context are set, because it looks up views and builds
        // the MsgBuilder from them.
        init();
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * 初始化组件
     */
    private void init() {
        emptyView = rootView.findViewById(R.id.reply_empty);
        inputLayout = rootView.findViewById(R.id.reply_input);
        inputLayout.setVisibility(View.VISIBLE);

        editText = (EditText) rootView.findViewById(R.id.recipient_input_text);
        // The panel watches its own text so that each change saves the draft for the current id.
        editText.addTextChangedListener(this);

        sendButton = (Button) rootView.findViewById(R.id.recipient_input_button);
        sendButton.setOnClickListener(this);

        recipientAdapter = new MsgBuilder(context, new ReplyDataListener(this));
        sendHelper = new MessageRouteController(handler);
        sendHelper.setComposeView(recipientAdapter);
        sendHelper.registerListener();
        suggestionHelper = new IdStringMap();
        simEnabled = DualSimManager.getInstance().hasMultipleSims();
        simButton = (ImageView) rootView.findViewById(R.id.recipient_input_simselector);
        simButton.setOnClickListener(this);

        // Shows the SIM button now if the device has more than one SIM.
        updateSimButton(false);
    }

    public void setCallback(ActionListener callback) {
        this.callback = callback;
    }

    /**
     * 展示消息信息
     *
     * @param mi
     */
    public void bindThread(MessageItem mi) {
        // A null item leaves the panel unchanged.
        if (mi == null) {
            return;
        }

        Id id = mi.getThreadId();
        // Binding the same thread again does nothing, so the draft and recipients stay as they
        // are. A new thread id replaces the recipients with the sender's address alone.
        if (!id.equals(currentId)) {
            currentId = id;
            List l = new ArrayList();
            l.add(mi.getAddress());
            recipients = l;
            recipientAdapter.setRecipients(l);
            recipientAdapter.setThreadId(currentId);
            updateRecipients();
            String cache = suggestionHelper.get(currentId);
            // An empty cached draft clears the box. Otherwise the draft is restored, which fires
            // onTextChanged and stores it again.
            if (StringUtils.isEmpty(cache)) {
                TextKeyListener.clear(editText.getText());
            } else {
                editText.setText(cache);
            }
            refreshSendState();
        }
    }

    public Id getCurrentId() {
        return currentId;
    }

    /**
     * 根据收件人更新发送通道
     */
    private void updateRecipients() {
        String address = null;
        // The route is chosen from the first recipient number, or from null when there is none.
        if (recipientAdapter.getRecipientNumbers() != null && recipientAdapter.getRecipientNumbers().size() > 0) {
            address = recipientAdapter.getRecipientNumbers().get(0);
        }
        int routeMode = sendHelper.chooseRouteMode(currentId, address);
        boolean grp = sendHelper.shouldUseSystemSms(currentId);
        sendHelper.reset();
        sendHelper.updateRoute(routeMode, grp, false);
        refreshSendState();
    }

    /**
     * 显示或隐藏快速回复框
     *
     * @param visible
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        refresh();
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * 取得快速回复框文本信息
     *
     * @return
     */
    public String getText() {
        return editText.getText().toString();
    }

    /**
     * 更新快速回复框可见性
     */
    @Override
    public void refresh() {
        if (rootView == null) {
            return;
        }
        // Showing the panel also opens the input and requests the soft keyboard. Hiding it only
        // hides the root view.
        if (visible) {
            rootView.setVisibility(View.VISIBLE);
            showInput();
            setKeyboardVisible(true);
        } else {
            rootView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示便捷回复框
     */
    public void showInput() {
        inputLayout.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    /**
     * 解绑
     */
    @Override
    public void release() {
        sendHelper.unregisterListener();
        suggestionHelper.clear();
    }

    /**
     * 刷新按钮状态
     */
    /* default */final void refreshSendState() {
        // status is true for a group thread or when the builder reports micro message mode. It
        // selects the hint text and colour and the send button background, and it hides the SIM
        // button.
        boolean status = false;
        if (currentId != null && currentId.isGroup()) {
            status = true;
        } else if (recipientAdapter.isMicroMsg()) {
            status = true;
        }

        if (status) {
            editText.setHint(context.getString(R.string.screenmsg_reply_hint_sim));
            editText.setHintTextColor(context.getResources().getColor(R.color.sms_text_color));
        } else {
            editText.setHint(context.getString(R.string.screenmsg_reply_hint));
            editText.setHintTextColor(context.getResources().getColor(R.color.sms_read_text_color));
        }

        setSendButton(status);
        updateSimButton(status);
    }

    /**
     * 发送按钮是否可以点击
     *
     * @param enabled
     */
    private void setSendButton(boolean enabled) {
        if (enabled) {
            sendButton.setBackgroundResource(R.drawable.bg_recipient_button);
        } else {
            sendButton.setBackgroundResource(R.drawable.btn_input_send_n);
        }
    }

    /**
     * 更新双卡卡槽按钮
     *
     * @param showSIM 为 true 时隐藏卡槽按钮
     */
    private void updateSimButton(boolean showSIM) {
        // When status is true or the device lacks multiple SIMs, the button is hidden and simIndex
        // becomes -1, meaning no slot was chosen.
        if (showSIM || !simEnabled) {
            simButton.setVisibility(View.GONE);
            simShown = false;
            simIndex = -1;
            return;
        }

        simButton.setVisibility(View.VISIBLE);
        int index = ConfigManager.getInstance().getConfig().getInt("screen_reply_sim", 0);
        // Any stored value other than 0 shows the second SIM icon. The value is kept as simIndex.
        if (index == 0) {
            simButton.setImageResource(R.drawable.sim_small1);
        } else {
            simButton.setImageResource(R.drawable.sim_small2);
        }
        simShown = true;
        simIndex = index;
    }

    public void refreshSimIcon() {
        // Reads the stored slot again and updates the icon and simIndex, without changing
        // visibility or simShown.
        int index = ConfigManager.getInstance().getConfig().getInt("screen_reply_sim", 0);
        if (index == 0) {
            simButton.setImageResource(R.drawable.sim_small1);
        } else {
            simButton.setImageResource(R.drawable.sim_small2);
        }
        simIndex = index;
    }

    /*
     * (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recipient_input_button: // 发送按钮被点击
                sendReply();
                break;

            case R.id.recipient_input_simselector: // 双卡卡槽图标被点击
                ConfigStore cs = ConfigManager.getInstance().getConfig();
                int newSlot = 1;
                // Toggles the stored slot: 0 becomes 1 and any other value becomes 0. The button
                // is then redrawn from the new value.
                if (cs.getInt("screen_reply_sim", 0) == 0) {
                    newSlot = 1;
                } else {
                    newSlot = 0;
                }
                cs.putInt("screen_reply_sim", newSlot);
                updateSimButton(false);
                break;
        }
    }

    private void sendReply() {
        // Empty text closes the panel and reports a cancel instead of sending.
        if (StringUtils.isEmpty(editText.getText().toString())) {
            setVisible(false);
            if (callback != null) {
                callback.onCancel();
            }
            return;
        }

        String content = editText.getText().toString();

        // 通知前台界面
        handler.sendMessage(handler.obtainMessage(1, 1, 0, null));

        // The id and recipients are captured now because the delayed send runs after the panel may
        // have been rebound to another thread.
        Id threadId = this.currentId; // 保存当前会话 Id
        List address = this.recipients; // 保存当前收件人

        // 发送消息
        if (simShown) {
            pendingSim = -1;
            // simIndex 0 maps to the CDMA slot and any other value maps to the GSM slot, as
            // DualSimManager resolves them.
            if (simIndex == 0) {
                pendingSim = DualSimManager.getInstance().getSimSlotForType(PhoneType.CDMA);
            } else {
                pendingSim = DualSimManager.getInstance().getSimSlotForType(PhoneType.GSM);
            }
            final int simID = pendingSim;
            // Both send paths wait 500 ms, by which time ReplyHandler code 1 has already cleared
            // the input.
            handler.postDelayed(new SendSimRunnable(this, content, address, threadId, simID),
                    500);
        } else {
            handler.postDelayed(new ReplyInputSendRunnable(this, content, address, threadId), 500);
        }
    }

    /**
     * 设置快速消息输入框获取焦点
     *
     * @param visible
     */
    public void setKeyboardVisible(boolean visible) {
        if (visible) {
            AppContext.showSoftInput(editText);
        } else {
            AppContext.hideSoftInput(editText);
        }
    }

    /*
     * (non-Javadoc)
     * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence,
     * int, int, int)
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /*
     * (non-Javadoc)
     * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int,
     * int, int)
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Drafts are keyed by currentId, and a null sequence stores null. Saving is skipped until
        // init has created the builder.
        if (recipientAdapter != null) {
            suggestionHelper.put(currentId, s == null ? null : s.toString());
        }
    }

    /*
     * (non-Javadoc)
     * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
     */
    @Override
    public void afterTextChanged(Editable s) {
    }
}
