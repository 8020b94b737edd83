/*
 * Shows and controls one voice call. It either places an outgoing call for a number passed in the
 * launching intent, or reconnects audio for the peer of the call already recorded, and then
 * redraws its panels whenever a call state and name are pushed to it. onCreate binds views and
 * registers a CallStateWatcher, and onStart fetches the shared VTalkManager and its VTalkCallInfo,
 * registers a phone listener and dials; onStop and onDestroy undo these. Input arrives as button
 * clicks, back and volume keys, and a vertical slide handle that answers when dragged up and
 * rejects when dragged down. Static accessors let code outside the class read private views and
 * call private methods.
 */
package com.tencent.qqphonebook.ui.customcall;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.views.QHLayout.Arrow;
import com.tencent.qqphonebook.views.NetWorkStateView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AccountInfo;
import unnamed.ActivityTracker;
import unnamed.AppGlobals;
import unnamed.CallAudioManager;
import unnamed.CallDirection;
import unnamed.CallEventReporter;
import unnamed.CallMode;
import unnamed.CallPeer;
import unnamed.CallState;
import unnamed.CallStateWatcher;
import unnamed.ConfirmCancelListener;
import unnamed.ConfirmOkListener;
import unnamed.ContactEngine;
import unnamed.CoreManager;
import unnamed.Logger;
import unnamed.DialogUtil;
import unnamed.InCallHandler;
import unnamed.InCallPhoneListener;
import unnamed.InCallTimerTask;
import unnamed.InCallWatcherCallback;
import unnamed.MsgUtil;
import unnamed.PhoneListener;
import unnamed.PhoneFormatter;
import unnamed.ProfileDao;
import unnamed.ProfileItem;
import unnamed.RecordEntry;
import unnamed.SignalQuality;
import unnamed.VTalkAccount;
import unnamed.VTalkAccountCache;
import unnamed.VTalkCallInfo;
import unnamed.VTalkManager;
import unnamed.VTalkService;

/**
 * Acts as its own click and touch listener: onClick dispatches on the clicked view's id, and
 * onTouch dispatches on the motion action of the slide handle icon.
 */
public class InCallScreen extends BaseActivity implements View.OnClickListener,
        View.OnTouchListener {
    /**
     * Created while the screen is constructed; this class sends it messages 10001, carrying the
     * signal panel, and 10002, carrying a CallState or nothing, and InCallHandler decides what
     * they do.
     */
    private Handler mHandler = new InCallHandler(this);
    public VTalkManager mVTalkManager;
    /**
     * Read by onClick and onKeyDown to choose behaviour but never assigned in this class, so while
     * it is null every state comparison fails and those handlers take their fallback paths.
     */
    public CallState mState;
    /**
     * Shared call record taken from mVTalkManager in onStart; updateCallView dereferences it
     * without a null check, so it must be set before any redraw.
     */
    public VTalkCallInfo mCallInfo;
    private String mCallerName;
    private TextView mAnswerSMS;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it lasts the whole activity
     * lifetime, unlike phoneListener, which lives only from onStart to onStop.
     */
    CallStateWatcher mCallTask;
    private ImageView mPhotoUpper;
    /**
     * Plain handler used only to post mTalkHandler; onDestroy clears its pending posts.
     */
    private Handler mUIHandler = new Handler();
    private ImageView mPhotoBottom;
    private ImageView mPhotoContact;
    private TextView mSignalQualityText;
    private View mSignalQualityPanel;
    private NetWorkStateView mSignalQuality;
    /**
     * Decides the role of the answer-side button in onClick; onStart resets it to Normal after
     * dialing, and setCallMode changes it from outside.
     */
    private CallMode mMode;
    private String mCallerNumber;
    /**
     * Bounds of the slide handle captured on ACTION_DOWN; topLeft_x and topLeft_y are the rest
     * position the handle snaps back to and the origin from which drag distances are measured.
     */
    int topLeft_x;
    private boolean mHandsFreeState = false;
    /**
     * Reread from the DIAL_COULD_VTALK extra on every onStart, defaulting to true when absent;
     * only read through isCouldVTalk.
     */
    private boolean mCouldVTalk = true;
    /**
     * Data of the type 1 profile item of the signed-in account, decoded into mPhotoContact by
     * updateCallView.
     */
    private byte[] mContactPhotoData;
    /**
     * Photo of the first contact matching the peer number, decoded into both mPhotoUpper and
     * mPhotoBottom.
     */
    private byte[] mContactAvatarData;
    int topLeft_y;
    int bottomRight_x;
    int bottomRight_y;
    /**
     * Raw screen coordinates of the previous touch event, used to turn each ACTION_MOVE into a
     * delta.
     */
    int mLastRawX;
    int mLastRawY;
    /**
     * Candidate handle bounds computed on each ACTION_MOVE; mMoveY positions the handle and is
     * compared with topLeft_y on release to choose answer, reject or snap back.
     */
    int mMoveX;
    int mMoveY;
    int mMoveBX;
    int mMoveBY;
    private View mSlideHandler;
    private ImageView upArrowShadowIcon;
    private View highIcon;
    private View highShadowIcon;
    private ImageView downArrowShadowIcon;
    private View LowShadowIcon;
    private View lowIcon;
    private View downArrowIcon;
    private View upArrowIcon;
    private ImageView handlerIcon;
    /**
     * Shown while the handle is at rest and hidden while it is dragged away from it.
     */
    private Arrow upArrow;
    private Arrow downArrow;

    private ImageView outline_image, mAnswerIcon;
    private TextView outline_text, mNameText;
    private View btn_hangup_layout, btn_answer_layout, answerHangupLayout, listenLayout, hangupPanel, slideLayout;

    private TextView contactLayout;

    /**
     * This and the following static methods forward to the given screen, reading or writing its
     * private fields or calling its private methods.
     */
    public static Handler getMessageHandler(InCallScreen screen) {
        return screen.mHandler;
    }

    public static CallMode setCallMode(InCallScreen screen, CallMode mode) {
        screen.mMode = mode;
        return mode;
    }

    public static void scheduleSignalHide(InCallScreen screen,
            long delay) {
        screen.scheduleSignalHide(delay);
    }

    public static void updateSignalQuality(InCallScreen screen,
            SignalQuality quality) {
        screen.updateSignalQuality(quality);
    }

    public static void updateCallState(InCallScreen screen,
            CallState state, String name) {
        screen.updateCallView(state, name);
    }

    /**
     * Only stores the flag; the button look changes once refreshHandsFreeIcon runs
     * updateHandsFreeIcon.
     */
    public static boolean setHandsFreeState(InCallScreen screen,
            boolean state) {
        screen.mHandsFreeState = state;
        return state;
    }

    public static boolean isCouldVTalk(InCallScreen screen) {
        return screen.mCouldVTalk;
    }

    /**
     * Returns contactLayout, the text view that updateCallView fills with status text, the peer
     * number or the elapsed talk time.
     */
    public static TextView getStateText(InCallScreen screen) {
        return screen.contactLayout;
    }

    public static TextView getHeaderText(InCallScreen screen) {
        return screen.outline_text;
    }

    public static ImageView getCallButtonIcon(InCallScreen screen) {
        return screen.outline_image;
    }

    public static void invokeConfirmDialog(InCallScreen screen) {
        screen.showConfirmDialog();
    }

    public static void refreshHandsFreeIcon(InCallScreen screen) {
        screen.updateHandsFreeIcon();
    }

    public static View getAnswerPanel(InCallScreen screen) {
        return screen.answerHangupLayout;
    }

    public static View getHangupPanel(InCallScreen screen) {
        return screen.hangupPanel;
    }

    public static View getDialingPanel(InCallScreen screen) {
        return screen.listenLayout;
    }

    public static ImageView getAnswerIcon(InCallScreen screen) {
        return screen.mAnswerIcon;
    }

    public static void reloadContactInfo(InCallScreen screen) {
        screen.loadContactInfo();
    }

    public static String getContactName(InCallScreen screen) {
        return screen.mCallerName;
    }

    /**
     * Binds views to the layout and starts watching call state for the activity's lifetime, then
     * records the activity in ActivityTracker.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.info("InCallScreen", new Object[]{"onCreate start"});
        super.onCreate(savedInstanceState);
        // Must come before bindViews, because every findViewById there resolves against this
        // layout.
        setContentView(2130903098);
        this.bindViews();
        this.mCallTask = new CallStateWatcher(AppGlobals.context, new InCallWatcherCallback(this));
        this.mCallTask.register();
        Logger.info("InCallScreen", new Object[]{"onCreate end"});
        ActivityTracker.register(this);
    }

    /**
     * Order matters: mVTalkManager must be set before the listener is registered and the call info
     * is read, and mCallInfo must be set before dialFromIntent writes the peer and direction into
     * it.
     */
    @Override
    protected void onStart() {
        Logger.info("InCallScreen", new Object[]{"onStart begin"});
        super.onStart();
        this.mVTalkManager = CoreManager.getInstance().getVTalkManager();
        this.registerPhoneListener();
        this.mCallInfo = this.mVTalkManager.getCallInfo();
        this.dialFromIntent();
        // Set after dialing, so any mode chosen during an earlier visit is dropped each time the
        // screen becomes visible again.
        this.mMode = CallMode.Normal;
        Logger.info("InCallScreen", new Object[]{"onStart end"});
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.info("InCallScreen", new Object[]{"onResume end"});
    }

    /**
     * Removes the listener added in onStart, so it receives events only while the screen is
     * visible.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Logs the last known state, printing mState==null when it was never set.
        if (Logger.isEnabled()) {
            Logger.error("ontop", this.mState == null ? "mState==null" : 
                this.mState.toString());
        } 
        this.unregisterPhoneListener();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending mTalkHandler post so it cannot run against a destroyed screen, then
        // unregisters the watcher registered in onCreate.
        this.mUIHandler.removeCallbacks(this.mTalkHandler);
        this.mCallTask.unregister();
        super.onDestroy();
        if (Logger.isEnabled()) {
            Logger.error("InCallScreen", "onDestroy");
        } 
    }

    /**
     * Dials when the intent carries a non-empty DIAL_NUMBER. Otherwise it treats the screen as
     * showing the existing call and reconnects audio for that call's peer.
     */
    private void dialFromIntent() {
        String dialNumber;
        dialNumber = this.getIntent().getStringExtra("DIAL_NUMBER");
        this.mCouldVTalk = this.getIntent().getBooleanExtra("DIAL_COULD_VTALK",
                true);
        // The number is removed right after reading, so a later onStart on the same intent takes
        // the else branch instead of dialing again; DIAL_COULD_VTALK stays and is reread each
        // time.
        this.getIntent().removeExtra("DIAL_NUMBER");
        if (null != dialNumber && dialNumber.length() > 0) {
            String number;
            // A leading 00 becomes +. startsWith guarantees that replaceFirst hits that leading
            // pair, so 00441234 becomes +441234, while 1200 is left unchanged.
            if (dialNumber.startsWith("00")) {
                number = dialNumber.replaceFirst("00", "+");
            } else {
                number = dialNumber;
            } 
            // The account is looked up by the normalized number, but the number as rewritten above
            // is what gets shown, dialed and stored in the peer.
            VTalkAccount account =
                    VTalkAccountCache.getInstance().findByNumber(PhoneFormatter.normalizeNumber(number));
            // With no account for the number, a long toast is shown and the screen closes before
            // mCallInfo or any audio setting is touched.
            if (null == account) {
                Toast.makeText(this, number + "\u8be5\u53f7\u7801\u4e0d\u652f\u6301V TALK",
                        Toast.LENGTH_LONG).show();
                this.finish();
                return;
            } 
            // The connecting state is sent to the handler before the call record is filled and the
            // dial request is made.
            Message message = this.mHandler
                    .obtainMessage(10002, CallState.DIALING_NETWORK_CONNECTING);
            this.mHandler.sendMessage(message);
            CallPeer peer = CallPeer.create(
                    number, account.getAccountId());
            this.mCallInfo.setDirection(CallDirection.OUTCOME);
            this.mCallInfo.setState(CallState.DIALING_NETWORK_CONNECTING);
            this.mCallInfo.setPeer(peer);
            this.mVTalkManager.dial(peer);
            // Audio is prepared for an outgoing call with hands-free switched off, so each new
            // outgoing call starts with hands-free off whatever it was before.
            CallAudioManager.getInstance().prepareOutgoing();
            CallAudioManager.getInstance().setHandsFree(false);
            CallAudioManager.getInstance().setDialNumber(number);
            CallEventReporter.reportDial();
        } else {
            // Unlike the dialing branch, no CallState is attached to this message.
            this.mHandler.sendEmptyMessage(10002);
            this.startCallAudio();
        } 
    }

    /**
     * Nothing happens when there is no call record or the record has no peer.
     */
    private void startCallAudio() {
        if (null != this.mCallInfo) {
            CallPeer peer = this.mCallInfo.getPeer();
            if (null != peer) {
                VTalkService.getInstance().connect(peer.getNumber(), peer.getAccountId(), true);
            } 
        } 
    }

    /**
     * Caches every view used later and wires the click and touch listeners. If an id is absent
     * from the layout, findViewById returns null and the first use of that field throws.
     */
    private void bindViews() {
        this.btn_answer_layout = this.findViewById(2131427583);
        this.btn_hangup_layout = this.findViewById(2131427586);
        this.outline_text = ((TextView) this.findViewById(2131427585));
        this.mAnswerSMS = ((TextView) this.findViewById(2131427587));
        this.outline_image = ((ImageView) this
                .findViewById(2131427584));
        this.btn_answer_layout.setOnClickListener(this);
        this.btn_hangup_layout.setOnClickListener(this);
        this.mNameText = ((TextView) this.findViewById(2131427467));
        this.contactLayout = ((TextView) this.findViewById(2131427571));
        this.answerHangupLayout = this
                .findViewById(2131427566);
        this.mPhotoUpper = ((ImageView) this
                .findViewById(2131427568));
        this.hangupPanel = this.findViewById(2131427588);
        this.listenLayout = this.findViewById(2131427573);
        this.mPhotoBottom = ((ImageView) this
                .findViewById(2131427576));
        this.mPhotoContact = ((ImageView) this
                .findViewById(2131427579));
        this.mSignalQualityText = ((TextView) this.findViewById(2131427581));
        this.mSignalQualityPanel = this.findViewById(2131427580);
        // The signal panel starts hidden; updateSignalQuality and a click on the signal view show
        // it.
        this.mSignalQualityPanel.setVisibility(View.INVISIBLE);
        this.mSignalQuality = ((NetWorkStateView) this.findViewById(2131427577));
        this.mSignalQuality.setOnClickListener(this);
        this.slideLayout = this.findViewById(2131427588);
        this.mSlideHandler = this.findViewById(2131427598);
        this.handlerIcon = ((ImageView) this
                .findViewById(2131427603));
        this.lowIcon = this.findViewById(2131427594);
        this.LowShadowIcon = this.findViewById(2131427594);
        this.upArrowShadowIcon = ((ImageView) this.findViewById(2131427591));
        this.downArrowShadowIcon = ((ImageView) this.findViewById(2131427596));
        this.highIcon = this.findViewById(2131427593);
        this.highShadowIcon = this.findViewById(2131427597);
        this.downArrowIcon = this.findViewById(2131427592);
        this.upArrowIcon = this.findViewById(2131427595);
        // Only the handle icon receives touches, and onTouch responds by moving mSlideHandler
        // rather than the icon.
        this.handlerIcon.setOnTouchListener(this);
        this.upArrow = ((Arrow) this.findViewById(2131427602));
        this.downArrow = ((Arrow) this.findViewById(2131427604));
        // Only the down arrow has its direction set to false; the up arrow keeps its default.
        this.downArrow.setArrawDirection(false);
        this.mAnswerIcon = ((ImageView) this
                .findViewById(2131427570));
    }

    /**
     * Redraws the whole screen for a state and display name, in this order: name text and photos,
     * then a reset of the hands-free button, then the panel layout for the state, and finally the
     * signal indicator.
     */
    private void updateCallView(CallState state, String name) {
        // Reread from the audio manager so that updateHandsFreeIcon draws the real hands-free
        // setting even if the field was changed elsewhere.
        mHandsFreeState = CallAudioManager.getInstance().isHandsFree();
        CallPeer peer = this.mCallInfo.getPeer();
        String mobileNumber;
        if (null != peer) {
            mobileNumber = peer.getNumber();
            this.mCallerNumber = mobileNumber;
        } else {
            mobileNumber = null;
            this.mCallerNumber = null;
        } 
        TextView nameText = this.mNameText;
        // A null name falls back to the peer number, which is itself null when no peer is set.
        if (name == null) {
            name = this.mCallerNumber;
        }
        nameText.setText(name);
        
        // The byte arrays are decoded again on every redraw; a null or empty array shows the
        // default picture instead.
        if (this.mContactPhotoData != null
                && this.mContactPhotoData.length > 0) {
            Bitmap contactBitmap = BitmapFactory.decodeByteArray(
                    this.mContactPhotoData, 0, this.mContactPhotoData.length);
            this.mPhotoContact.setImageBitmap(contactBitmap);
        } else {
            this.mPhotoContact.setImageResource(2130837642);
        } 
        TextView headerText = this.outline_text;
        ImageView buttonIcon = this.outline_image;
        
        // The button is first reset to its non-hands-free look. The dialing and talking branches
        // redraw it from mHandsFreeState, while the incoming branch keeps this look.
        buttonIcon.setVisibility(View.VISIBLE);
        buttonIcon.setImageResource(2130838803);
        headerText.setText(2131167519);
        this.btn_answer_layout.setBackgroundResource(2130838786);
        if (this.mContactAvatarData != null && this.mContactAvatarData.length > 0) {
            Bitmap avatarBitmap = BitmapFactory.decodeByteArray(
                    this.mContactAvatarData, 0, this.mContactAvatarData.length);
            this.mPhotoUpper.setImageBitmap(avatarBitmap);
            this.mPhotoBottom.setImageBitmap(avatarBitmap);
        } else {
            this.mPhotoUpper.setImageResource(2130837642);
            this.mPhotoBottom.setImageResource(2130837642);
        } 
        ImageView answerIcon = this.mAnswerIcon;
        answerIcon.setVisibility(View.GONE);
        // An incoming call that is already answered gets the same listening layout as an active
        // call. Otherwise the answer and hang-up slide panel appears with the peer number as
        // status and the drag hint icons hidden.
        if (CallState.CALL_INCOMING == state) {
            if (this.mVTalkManager.isCallAnswered()) {
                this.answerHangupLayout
                        .setVisibility(View.GONE);
                this.hangupPanel
                        .setVisibility(View.GONE);
                answerIcon.setVisibility(View.GONE);
                this.contactLayout.setText(2131167533);
                this.listenLayout.setVisibility(View.VISIBLE);
            } else {
                this.contactLayout.setText(mobileNumber);
                this.highIcon.setVisibility(View.INVISIBLE);
                this.highShadowIcon
                        .setVisibility(View.INVISIBLE);
                this.downArrowIcon.setVisibility(View.INVISIBLE);
                this.upArrowIcon
                        .setVisibility(View.INVISIBLE);
                this.downArrowShadowIcon
                        .setVisibility(View.INVISIBLE);
                this.upArrowShadowIcon
                        .setVisibility(View.INVISIBLE);
                this.answerHangupLayout
                        .setVisibility(View.VISIBLE);
                this.hangupPanel
                        .setVisibility(View.VISIBLE);
                this.listenLayout.setVisibility(View.GONE);
                answerIcon.setVisibility(View.VISIBLE);
            } 
        } else if (CallState.DIALING_NETWORK_CONNECTING == state) {
            this.updateHandsFreeIcon();
            this.contactLayout.setText(2131167516);
            this.answerHangupLayout.setVisibility(View.GONE);
            this.hangupPanel.setVisibility(View.GONE);
            this.listenLayout.setVisibility(View.VISIBLE);
        } else if (CallState.DIALING_WAIT_FOR_PEER_ANSWER == state) {
            this.updateHandsFreeIcon();
            this.contactLayout.setText(2131167517);
            this.answerHangupLayout
                    .setVisibility(View.GONE);
            this.hangupPanel
                    .setVisibility(View.GONE);
            this.listenLayout.setVisibility(View.VISIBLE);
        } else if (CallState.TALKING == state) {
            this.updateHandsFreeIcon();
            // DateUtils.formatElapsedTime treats the value as seconds, so 125 gives 02:05 and 3725
            // gives 1:02:05.
            this.contactLayout
                    .setText(DateUtils.formatElapsedTime(this.mCallInfo.getTalkTime()));
            this.answerHangupLayout
                    .setVisibility(View.GONE);
            this.hangupPanel
                    .setVisibility(View.GONE);
            this.listenLayout.setVisibility(View.VISIBLE);
        } else {
            // Any other state closes the screen and silences tone and ringtone. finish only
            // requests the close, so the signal update below still runs.
            this.finish();
            CallAudioManager.getInstance().stopTone();
            CallAudioManager.getInstance().stopRingtone();
            if (Logger.isEnabled()) {
                Logger.error("InCallScreen", state.toString());
            } 
        } 
        // Runs for every state, so each redraw also restarts the five-second delayed signal panel
        // message.
        SignalQuality quality = this.mCallInfo.getSignalQuality();
        this.updateSignalQuality(quality);
    }

    /**
     * Paired with unregisterPhoneListener in onStop; mVTalkManager must already be set, which
     * onStart does first.
     */
    private void registerPhoneListener() {
        this.mVTalkManager.addPhoneListener(this.phoneListener);
    }

    private void unregisterPhoneListener() {
        if (Logger.isEnabled()) {
            Logger.error("InCallScreen", "unRegisterPhoneListener");
        } 
        this.mVTalkManager.removePhoneListener(this.phoneListener);
    }

    /**
     * Handles three view ids: the signal view, the answer-side button and the hang-up button; any
     * other id is ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case 2131427577:
                // Removing the pending 10001 first keeps a single such message queued, so repeated
                // taps restart the five-second delay instead of stacking messages.
                this.mHandler.removeMessages(10001);
                this.mSignalQualityPanel.setVisibility(View.VISIBLE);
                Message message = this.mHandler.obtainMessage(10001,
                        this.mSignalQualityPanel);
                this.mHandler.sendMessageDelayed(message, 5000L);
                break;
            case 2131427583:
                // The answer-side button changes role with mMode: it calls the number, opens a
                // message to it and closes the screen, or toggles hands-free while the call is in
                // one of the four active states.
                if (CallMode.OffLineDail == this.mMode) {
                    PhoneFormatter.callNumber(this,
                            false, this.mCallerNumber, false);
                } else if (CallMode.SendQMsg == this.mMode) {
                    if (this.mCallerNumber != null) {
                        MsgUtil.sendSmsToOne(this, this.mCallerNumber, null, false);
                    }
                    finish();
                } else if (CallState.CALL_INCOMING == mState
                        || CallState.DIALING_NETWORK_CONNECTING == mState
                        || CallState.DIALING_WAIT_FOR_PEER_ANSWER == mState
                        || CallState.TALKING == mState) {
                    // Toggles from the audio manager's current value rather than the cached field,
                    // so a stale field cannot invert the toggle.
                    this.mHandsFreeState = CallAudioManager.getInstance().isHandsFree();
                    boolean b = !mHandsFreeState;
                    this.mHandsFreeState = b;
                    CallAudioManager.getInstance().setHandsFree(
                        b);
                    this.updateHandsFreeIcon();
                }
                break;
            case 2131427586:
                // The call is hung up before audio is released and the screen closed; a downward
                // slide in onTouch performs a similar teardown.
                this.mVTalkManager.hangUp();
                CallAudioManager.getInstance().release();
                CallAudioManager.getInstance().stopRingtone();
                CallAudioManager.getInstance().stopTone();
                CallEventReporter.reportHangUp();
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Back is handled only on its first key-down event. During ringing or dialing it closes the
     * screen without hanging up; while talking it opens the home screen and leaves this activity
     * alive; in any other state it falls through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0) {
                    if ((CallState.CALL_INCOMING == mState)
                            || (CallState.DIALING_NETWORK_CONNECTING == mState)
                            || (CallState.DIALING_WAIT_FOR_PEER_ANSWER == mState)) {
                        finish();
                        return true;
                    } else if (CallState.TALKING == mState) {
                        Intent homeIntent = new Intent("android.intent.action.MAIN");
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        homeIntent.addCategory("android.intent.category.HOME");
                        startActivity(homeIntent);
                        return true;
                    }
                }
                break;
            // Volume keys are always consumed, so the default key handling never sees them: while
            // ringing they only silence the ringtone, and otherwise they step the volume through
            // the audio manager.
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (CallState.CALL_INCOMING == mState) {
                    CallAudioManager.getInstance().stopRingtone();
                } else {
                    CallAudioManager.getInstance().raiseVolume();
                }
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (CallState.CALL_INCOMING == mState) {
                    CallAudioManager.getInstance().stopRingtone();
                } else {
                    CallAudioManager.getInstance().lowerVolume();
                }
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * All four dialog texts come from string resources, and the two button choices go to
     * ConfirmOkListener and ConfirmCancelListener, both built with this screen.
     */
    private void showConfirmDialog() {
        DialogUtil.showButtonDialog(this, this.getString(2131167211), this.getString(2131167218), this.getString(2131167212), this.getString(2131167216), new ConfirmOkListener(this), new ConfirmCancelListener(this), true);
    }

    /**
     * Draws the button only from mHandsFreeState, so callers must update the field first, as
     * onClick and updateCallView do.
     */
    private void updateHandsFreeIcon() {
        if (!this.mHandsFreeState) {
            this.outline_image.setVisibility(View.VISIBLE);
            this.outline_image.setImageResource(2130838803);
            this.btn_answer_layout.setBackgroundResource(2130838786);
        } else {
            this.outline_image.setVisibility(View.VISIBLE);
            this.outline_image.setImageResource(2130838804);
            this.btn_answer_layout.setBackgroundResource(2130838787);
        } 
    }

    /**
     * Replaces any pending post of mTalkHandler with one after the given delay, so this class
     * keeps at most one queued on mUIHandler.
     */
    private void scheduleSignalHide(long delay) {
        this.mUIHandler.removeCallbacks(this.mTalkHandler);
        this.mUIHandler.postDelayed(this.mTalkHandler, delay);
    }

    /**
     * Fills mCallerName and mContactAvatarData from the contacts matching the peer number, and
     * mContactPhotoData from the signed-in account's profile; updateCallView decodes both arrays
     * on its next run.
     */
    private void loadContactInfo() {
        if (this.mCallInfo != null) {
            CallPeer peer = this.mCallInfo.getPeer();
            if (peer != null) {
                String peerNumber = peer.getNumber();
                List contactEntries = ContactEngine.getInstance().findContacts(
                        peerNumber, false);
                // With several matches only the first is used. With no match the name is cleared,
                // but photo data from an earlier load stays.
                if (contactEntries != null && contactEntries.size() > 0) {
                    RecordEntry entry = (RecordEntry) contactEntries
                            .get(0);
                    this.mCallerName = entry.getName();
                    byte[] photo = ContactEngine.getInstance()
                            .getContactPhoto(entry.rank);
                    // A null photo keeps the previous avatar data instead of clearing it.
                    if (photo != null)
                        this.mContactAvatarData = photo;
                } else {
                    this.mCallerName = null;
                }
            }
        }

        // This profile lookup runs even when there is no call record or peer; no account for the
        // current user leaves mContactPhotoData unchanged.
        ArrayList profileItems = null;
        ProfileDao profileDao = new ProfileDao();
        String currentUser = AccountInfo.getInstance().getUinString();
        VTalkAccount account = VTalkService.getInstance()
                .getAccount(currentUser);
        if (account != null) {
            profileItems = profileDao.loadProfileItems(account.getUserId(), true);
        } 
        if (profileItems != null) {
            ProfileItem item;
            // The loop does not stop at the first match, so when several items have type 1, the
            // data of the last one wins.
            for (Iterator iterator = profileItems.iterator(); iterator
                    .hasNext();) {
                item = (ProfileItem) iterator.next();
                if (item.type == 1)
                    this.mContactPhotoData = item.data;
            }
        }

    }

    /**
     * Built by field initializers when the screen is constructed, like phoneListener below, so
     * both exist before onCreate runs.
     */
    Runnable mTalkHandler = new InCallTimerTask(this);

    PhoneListener phoneListener = new InCallPhoneListener(this);

    /**
     * Only GOOD and SOSO get their own text, and every other value gets the third. The old 10001
     * message is then replaced by one carrying the now-visible panel, sent five seconds later.
     */
    private void updateSignalQuality(SignalQuality quality) {
        this.mHandler.removeMessages(10001);
        this.mSignalQuality.setVisibility(View.VISIBLE);
        this.mSignalQuality.setType(quality);
        if (quality == SignalQuality.GOOD) {
            this.mSignalQualityText.setText(2131167521);
        } else if (quality == SignalQuality.SOSO) {
            this.mSignalQualityText.setText(2131167522);
        } else {
            this.mSignalQualityText.setText(2131167523);
        } 
        this.mSignalQualityPanel.setVisibility(View.VISIBLE);
        Message hideMessage = this.mHandler.obtainMessage(10001,
                this.mSignalQualityPanel);
        this.mHandler.sendMessageDelayed(hideMessage, 5000L);
    }

    /**
     * Action 0 (ACTION_DOWN) records the handle's rest position, 2 (ACTION_MOVE) drags it and
     * updates the hint icons, and 1 (ACTION_UP) answers, rejects or snaps back. It returns true
     * for every action, so the icon keeps receiving the whole gesture.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int actionCode = event.getAction();
        if (Logger.isEnabled()) {
            Logger.debug("InCallScreen", actionCode);
        } 
        switch (actionCode) {
            case 1:
                this.handlerIcon.setImageResource(2130838809);
                // Worked case with a 200 px handle: the threshold is 200/4 = 50, so a release 60
                // px above rest answers and one 30 px above snaps back. Integer division gives a
                // 130 px handle a threshold of 32.
                if (this.topLeft_y > this.mMoveY) {
                    // Dragged up past a quarter of the handle: answer the call
                    if (this.topLeft_y - this.mMoveY > this.mSlideHandler
                            .getHeight() / 4) {
                        // Switches to the listening layout directly instead of waiting for a state
                        // update, and silences ringtone and vibration.
                        this.mVTalkManager.answerCall();
                        this.answerHangupLayout.setVisibility(View.GONE);
                        this.hangupPanel.setVisibility(View.GONE);
                        this.mAnswerIcon.setVisibility(View.GONE);
                        this.contactLayout.setText(2131167533);
                        this.listenLayout.setVisibility(View.VISIBLE);
                        CallAudioManager.getInstance().stopRingtone();
                        CallAudioManager.getInstance().stopVibrate();
                    } else {
                        this.mSlideHandler.layout(this.topLeft_x, this.topLeft_y,
                                this.topLeft_x + this.mSlideHandler.getWidth(),
                                this.topLeft_y + this.mSlideHandler.getHeight());
                        this.upArrowShadowIcon.setVisibility(View.INVISIBLE);
                        this.downArrowShadowIcon
                                .setVisibility(View.INVISIBLE);
                        this.upArrow.setVisibility(View.VISIBLE);
                        this.downArrow.setVisibility(View.VISIBLE);
                    } 
                } else if (this.mMoveY - this.topLeft_y > this.mSlideHandler
                        .getHeight() / 4) {
                    // Dragged down past a quarter of the handle: reject the call
                    this.mVTalkManager.hangUp();
                    CallAudioManager.getInstance().stopRingtone();
                    CallAudioManager.getInstance().stopTone();
                    CallAudioManager.getInstance().stopVibrate();
                    CallAudioManager.getInstance().release();
                    CallEventReporter.reportHangUp();
                    this.finish();
                } else {
                    // A tap with no movement lands here, because ACTION_DOWN set mMoveY equal to
                    // topLeft_y.
                    this.mSlideHandler.layout(this.topLeft_x, this.topLeft_y,
                            this.topLeft_x + this.mSlideHandler.getWidth(),
                            this.topLeft_y + this.mSlideHandler.getHeight());
                    this.upArrowShadowIcon.setVisibility(View.INVISIBLE);
                    this.downArrowShadowIcon.setVisibility(View.INVISIBLE);
                    this.upArrow.setVisibility(View.VISIBLE);
                    this.downArrow.setVisibility(View.VISIBLE);
                } 
                break;
            case 0:
                this.topLeft_x = this.mSlideHandler.getLeft();
                this.topLeft_y = this.mSlideHandler.getTop();
                // Starting mMoveY at the rest position makes a release without any ACTION_MOVE
                // count as zero distance.
                this.mMoveY = this.topLeft_y;
                this.bottomRight_x = this.mSlideHandler.getRight();
                this.bottomRight_y = this.mSlideHandler.getBottom();
                this.handlerIcon.setImageResource(2130838808);
                if (Logger.isEnabled()) {
                    Logger.debug("InCallScreen", "MotionEvent.ACTION_DOWN" + this.topLeft_x +
                            ", " + this.topLeft_y + ", " + this.bottomRight_x + ", " +
                                    this.bottomRight_y);
                } 
                this.mLastRawX = (int) event.getRawX();
                this.mLastRawY = (int) event.getRawY();
                CallAudioManager.getInstance().stopVibrate();
                break;
            case 2:
                // Deltas are taken from the previous event and added to the handle's current
                // edges. Since each layout call has already moved the handle, these steps add up
                // to the total drag.
                int i = (int) event.getRawX() - this.mLastRawX;
                int j = (int) event.getRawY() - this.mLastRawY;
                if (Logger.isEnabled()) {
                    Logger.debug("InCallScreen", "ACTION_MOVE：" + i + 
                            ", " + j + ", " + this.mLastRawX +
                                    ", " + this.mLastRawY);
                } 
                // mMoveX, mMoveBX and mMoveBY are only logged; placement uses topLeft_x and
                // mMoveY.
                this.mMoveX = (this.mSlideHandler.getLeft() + i);
                this.mMoveY = (this.mSlideHandler.getTop() + j);
                this.mMoveBX = (i + this.mSlideHandler.getRight());
                this.mMoveBY = (this.mSlideHandler
                        .getBottom() + j);
                if (Logger.isEnabled()) {
                    Logger.debug("InCallScreen", "position：" + this.mMoveX + 
                            ", " + this.mMoveY + ", " + this.mMoveBX +
                                    ", " + this.mMoveBY);
                } 
                // The handle only moves vertically
                this.mSlideHandler.layout(this.topLeft_x, this.mMoveY,
                        this.topLeft_x + this.mSlideHandler.getWidth(),
                        this.mMoveY + this.mSlideHandler.getHeight());
                // Saved after the layout, so the next move measures only new motion.
                this.mLastRawX = (int) event.getRawX();
                this.mLastRawY = (int) event.getRawY();
                // The shadows show the drag direction, and the plain arrows are visible only while
                // the handle sits exactly at rest.
                if (this.mMoveY < this.topLeft_y) {
                    this.upArrowShadowIcon
                            .setVisibility(View.VISIBLE);
                    this.downArrowShadowIcon
                            .setVisibility(View.INVISIBLE);
                    this.upArrow.setVisibility(View.INVISIBLE);
                    this.downArrow.setVisibility(View.INVISIBLE);
                } else if (this.topLeft_y < this.mMoveY) {
                    this.upArrowShadowIcon
                            .setVisibility(View.INVISIBLE);
                    this.downArrowShadowIcon
                            .setVisibility(View.VISIBLE);
                    this.upArrow.setVisibility(View.INVISIBLE);
                    this.downArrow.setVisibility(View.INVISIBLE);
                } else {
                    this.upArrowShadowIcon
                            .setVisibility(View.INVISIBLE);
                    this.downArrowShadowIcon
                            .setVisibility(View.INVISIBLE);
                    this.upArrow.setVisibility(View.VISIBLE);
                    this.downArrow.setVisibility(View.VISIBLE);
                } 
                // These icons switch at the same quarter-height threshold that ACTION_UP uses, so
                // they change exactly where a release would answer (upward) or reject (downward).
                if (this.mMoveY < this.topLeft_y) {
                    if (this.topLeft_y - this.mMoveY > this.mSlideHandler
                            .getHeight() / 4) {
                        this.highIcon.setVisibility(View.VISIBLE);
                        this.highShadowIcon
                                .setVisibility(View.INVISIBLE);
                        this.downArrowIcon
                                .setVisibility(View.VISIBLE);
                        this.upArrowIcon
                                .setVisibility(View.INVISIBLE);
                    } else {
                        this.highIcon.setVisibility(View.INVISIBLE);
                        this.highShadowIcon
                                .setVisibility(View.INVISIBLE);
                        this.downArrowIcon
                                .setVisibility(View.INVISIBLE);
                        this.upArrowIcon
                                .setVisibility(View.INVISIBLE);
                    } 
                } else if (this.mMoveY - this.topLeft_y > this.mSlideHandler
                        .getHeight() / 4) {
                    this.highIcon
                            .setVisibility(View.INVISIBLE);
                    this.highShadowIcon.setVisibility(View.VISIBLE);
                    this.downArrowIcon
                            .setVisibility(View.INVISIBLE);
                    this.upArrowIcon
                            .setVisibility(View.VISIBLE);
                } else {
                    this.highIcon.setVisibility(View.INVISIBLE);
                    this.highShadowIcon
                            .setVisibility(View.INVISIBLE);
                    this.downArrowIcon
                            .setVisibility(View.INVISIBLE);
                    this.upArrowIcon
                            .setVisibility(View.INVISIBLE);
                } 
                break;
            default:
                break;
        } 
        return true;
    }

}
