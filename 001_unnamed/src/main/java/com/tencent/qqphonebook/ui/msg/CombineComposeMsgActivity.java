package com.tencent.qqphonebook.ui.msg;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.views.QHLayout.MsgContentView;
import com.tencent.qqphonebook.views.edittext.RecipientEditorViewGroup;
import com.tencent.qqphonebook.views.scrollview.HorizontalScrollGridView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import unnamed.AppContext;
import unnamed.AppLockManager;
import unnamed.AttachMenuController;
import unnamed.Attachment;
import unnamed.AudioPlayer;
import unnamed.BackgroundManager;
import unnamed.BackgroundQuery;
import unnamed.CombineComposeCheckCallback;
import unnamed.CombineComposeConfirmListener;
import unnamed.CombineComposeDeleteListener;
import unnamed.CombineComposeDraftRunnable;
import unnamed.CombineComposeHandler;
import unnamed.CombineComposeInitRunnable;
import unnamed.CombineComposeRefreshRunnable;
import unnamed.CombineComposeStartRunnable;
import unnamed.ComposeConfirmListener;
import unnamed.ComposeEditorActionListener;
import unnamed.ConfigManager;
import unnamed.ConvertUtil;
import unnamed.DateTextUtil;
import unnamed.DialogUtil;
import unnamed.Logger;
import unnamed.MatchStrategy;
import unnamed.MessageForwardHelper;
import unnamed.MessageItem;
import unnamed.MessageObserver;
import unnamed.MessagePartBase;
import unnamed.MessageRouteController;
import unnamed.MessageSendController;
import unnamed.MicroMsgEngine;
import unnamed.MmsImageLoader;
import unnamed.MsgBuilder;
import unnamed.MsgItemCache;
import unnamed.MsgListAdapter;
import unnamed.MsgUtil;
import unnamed.PttRecorder;
import unnamed.RecipientEditorEvent;
import unnamed.RecipientEditorEventListener;
import unnamed.SelectableContactList;
import unnamed.SendClickListener;
import unnamed.SmsComposeModel;
import unnamed.SmsListPresenter;
import unnamed.ThreadListener;
import unnamed.ToastUtils;
import unnamed.ViewCallback;
import unnamed.VoiceStateListener;

/**
 * 短信会话/写短信界面: one conversation's messages, the recipients and the input box. Sending goes
 * through the compose model (SmsComposeModel.insertText), which stores the message as queued and
 * starts the send queue.
 */
public class CombineComposeMsgActivity extends AbsComposeMsgActivity implements MessageObserver.BackgroundListener,
		RecipientEditorEventListener {

	/** True while a compose screen is in front; incoming-message code skips notifying it. */
	public static boolean isShowing = false;
	/** Thread of the compose screen in front, or null. */
	public static IdModel.Id currentThreadId = null;
	public static IdModel.Id CHAT_THREAD_ID = null;
	public static boolean IS_CHAT_MODE = false;
	public static boolean isVoiceRecording = false;

	public boolean hasStarted = false;
	public Runnable sentRunnable;

	private static final int MENU_LOCK = 1;
	private static final int MENU_UNLOCK = 2;
	private static final int MENU_DELETE = 3;

	private final Object sendLock = new Object();
	private CombineComposeHandler keyboardHandler;
	private boolean keyboardPending;
	private boolean stopped;
	private boolean picking;
	private boolean loaded;
	private boolean dirty;
	private boolean conversationEmpty;
	private boolean atFlag;
	private boolean listLoading;
	private boolean recipientsLoading;
	private boolean inviteLoading;
	private boolean pendingRecommend;
	private boolean sendingState;
	private int inviteMode;
	private int activateFrom;
	private int quickReplyCount;
	private String nickname;
	private String groupName;
	private String inviteNumber;
	private String senderNumber;
	private String accountId;
	private Object inputImage;
	private Object pendingData;
	private List sentMessages;
	private List recipientsList;
	private Set selectedIds;
	private Set pendingIds;
	private EditText dialogEdit;
	private TextView displayText;
	private Object serverInfo;
	private ThreadListener threadListener;
	private ViewCallback draftIndicator;
	private ViewCallback inputBar;
	private AttachMenuController attachmentPanel;
	private AudioPlayer audioPlayer;
	private RecipientEditorViewGroup recipientEditor;
	private View.OnClickListener recipientClickListener;
	private Runnable startLoader = new CombineComposeStartRunnable(this);
	private Runnable resumeTask = new CombineComposeInitRunnable(this);
	/** The send route of the recipients (IM or SMS), chosen as the quick reply chooses it. */
	private MessageRouteController router;
	private MsgBuilder routeView;
	/** The compose model over the IM engine, for sends on the IM route. */
	private MessagePartBase qxinModel;
	/** The voice button's recorder; its states come to VoiceStateListener. */
	private PttRecorder pttRecorder;
	private boolean voiceStarted;

	@Override
	protected IdModel.Id resolveThreadId(long threadNumber) {
		return IdModel.Id.forContact(threadNumber);
	}

	@Override
	protected MessagePartBase createDataManager() {
		return new MessageSendController(this, this, MatchStrategy.getEngine());
	}

	@Override
	protected void initData() {
		recipientResolver = MatchStrategy.getEngine();
		keyboardHandler = new CombineComposeHandler(this);
		// The thread's list is set up before parseIntent hands it the thread.
		listPresenter = new SmsListPresenter(this);
		listPresenter.setHandler(uiHandler);
		listPresenter.setSource(recipientResolver);
	}

	@Override
	protected void initListView() {
		setContentView(R.layout.combine_compose_msg_activity);
		inputEdit = (EditText) findViewById(R.id.embedded_text_editor);
		inputEdit.addTextChangedListener(textWatcher);
		inputEdit.setOnEditorActionListener(new ComposeEditorActionListener(this, null));
		charCountText = (TextView) findViewById(R.id.text_counter);
		// the smiley key's tip, which the opened smiley panel hides
		inputBarView = findViewById(R.id.compose_smiley_tips);
		tipView = findViewById(R.id.compose_tip);
		headerView = findViewById(R.id.recipients_header);
		displayText = (TextView) findViewById(R.id.recipients_text);
		// A new message's recipients: typed numbers, or picked through the editor's add button.
		recipientEditor = (RecipientEditorViewGroup) findViewById(R.id.recipients_editor);
		recipientEditor.setOnRecipientChangeListener(this);
		sendButtons = new TextView[] { (TextView) findViewById(R.id.send_button_sms) };
		sendButtons[0].setOnClickListener(this);
		findViewById(R.id.compose_attach).setOnClickListener(this);
		findViewById(R.id.compose_smiley).setOnClickListener(this);
		findViewById(R.id.compose_ptt).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return handleTouch(v, event);
			}
		});
		initOptionalViews();
	}

	/** The thread's message bubbles: the list adapter on the bound list. */
	@Override
	protected void initViews() {
		super.initViews();
		composeController = new MsgListAdapter(this, messageList, uiHandler);
		// a picture bubble's image is loaded off the main thread
		composeController.setImageCallback(new MmsImageLoader(R.drawable.bg_photo_default, R.drawable.load_failed_bitmap));
		listPresenter.setAdapter(composeController);
		listPresenter.getListView().setAdapter(composeController);
		applyBackground();
		MessageObserver.addListener(this);
		// No thread and no recipient (the new-message button, SENDTO smsto: with no address): the
		// recipient editor's header shows.
		setHeaderVisible(this, IdType.isEmpty(threadId) && dataManager.getItems().isEmpty());
		applyIncomingContent(getIntent());
	}

	/**
	 * A forwarded or shared message's content in the start intent (its MMS, its picture, an IM
	 * attachment) goes onto the route's builder; a picture or MMS is attached to the next message.
	 */
	private void applyIncomingContent(Intent intent) {
		if (!intent.hasExtra("msg_uri") && !intent.hasExtra("image_uri") && !intent.hasExtra("mms_type")) {
			return;
		}
		MessageForwardHelper helper = new MessageForwardHelper(this);
		MsgBuilder builder = getRouteView();
		if (intent.hasExtra("mms_type")) {
			helper.handleIncomingIntent(intent, builder);
		} else {
			helper.applyIncomingContent(intent, builder);
		}
		if (builder.getMessageUri() != null) {
			inputEdit.setText(dataManager.attachUri(builder.getMessageUri()).getText());
		} else if (builder.getImageUri() != null) {
			dataManager.insertMedia(1, builder.getImageUri(), false);
		}
	}

	/** The recipient editor: its add button opens the picker, its changes are the recipients. */
	public void onRecipientEditorEvent(RecipientEditorEvent event) {
		if (event == RecipientEditorEvent.CLICK_ADD_RECIPIENT) {
			openRecipientPicker();
		} else if (event == RecipientEditorEvent.RECIPIENT_CHANGE) {
			updateRecipients(new ArrayList(recipientEditor.getRecipients()));
		} else if (event == RecipientEditorEvent.INPUTING) {
			updateSendButton();
		}
	}

	/**
	 * The conversation's background: its own picture (chosen while the background of all messages
	 * is switched off), else the background of all messages when that is switched on.
	 */
	private void applyBackground() {
		BackgroundManager manager = BackgroundManager.getInstance();
		String own = IdType.isValid(threadId) ? manager.getBackgroundPath(getBackgroundKey()) : null;
		Bitmap bitmap = null;
		if (own != null) {
			bitmap = manager.decodeBitmap(own);
		} else if (ConfigManager.getInstance().getSettings().getBoolean("all_msg_background_status", true)) {
			bitmap = manager.getCurrentBitmap();
		}
		listPresenter.getListView().setBackgroundDrawable(bitmap != null ? new BitmapDrawable(getResources(), bitmap) : null);
	}

	/** The key the background screen stores this conversation's picture under. */
	private String getBackgroundKey() {
		return String.valueOf(threadId.getId());
	}

	public void onBackgroundChanged(Class source) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				applyBackground();
			}
		});
	}

	@Override
	protected void onDestroy() {
		MessageObserver.removeListener(this);
		super.onDestroy();
	}

	/** The title bar's more button: the conversation's menu. */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, R.id.sms_background, 0, R.string.sms_background_setting);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.sms_background && IdType.isValid(threadId)) {
			Intent intent = new Intent(this, SmsBackgroundSettingActivity.class);
			intent.putExtra("sms_back_conv_key", getBackgroundKey());
			startActivity(intent);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void initThreadState() {
		currentThreadId = threadId;
		// The conversation's recipients (the compose model's live list) as the thread's info.
		threadInfo = new SelectableContactList(dataManager.getItems());
		threadInfo.setThreadId(threadId);
		if (IdType.isValid(threadId)) {
			dataManager.setThreadId(threadId);
			listPresenter.setThreadId(threadId);
			dataManager.getItems().clear();
			dataManager.getItems().addAll(MsgUtil.getConvRecipients(threadId));
			// The conversation itself, which the helpers act on (CombineComposeDeleteListener).
			recipientSource = MatchStrategy.getInstance().getConvManager().getConversationById(threadId, true);
		}
	}

	@Override
	public void initReceivers() {
		listPresenter.subscribe(true);
	}

	@Override
	protected String getDefaultTitle() {
		List recipients = dataManager.getItems();
		if (recipients == null || recipients.isEmpty()) {
			return "";
		}
		return TextUtils.join(",", recipients);
	}

	@Override
	public void onStart() {
		super.onStart();
		isShowing = true;
		stopped = false;
		currentThreadId = threadId;
		flushQueuedTasks();
		uiHandler.post(startLoader);
		// A screen in the lock scope asks for the pattern when it comes in front.
		AppLockManager.getInstance().checkActivityLock(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		uiHandler.post(resumeTask);
		uiHandler.post(new CombineComposeRefreshRunnable(this));
	}

	@Override
	public void onStop() {
		isShowing = false;
		stopped = true;
		// The text left in the input box stays as the thread's draft.
		saveDraft();
		super.onStop();
	}

	@Override
	public void saveDraft() {
		// With a picture attached the draft is an MMS (MessageSendController.saveDraft).
		if (IdType.isValid(threadId) && inputEdit != null && !((MessageSendController) dataManager).saveDraft()) {
			new Thread(new CombineComposeDraftRunnable(this)).start();
		}
	}

	@Override
	public void restoreDraft() {
		if (IdType.isValid(threadId)) {
			// The thread's draft MMS (saved when it was left with a picture): the picture is attached again.
			String draft = null;
			Cursor cursor = getContentResolver().query(Uri.parse("content://mms/drafts"), new String[] { "_id" },
					"thread_id = ?", new String[] { String.valueOf(threadId.getId()) }, "date DESC");
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					draft = dataManager.attachUri(Uri.parse("content://mms/" + cursor.getLong(0))).getText().toString();
					updateSendButton();
				}
				cursor.close();
			}
			// Else the thread's draft row of the SMS store (saveDraft keeps one per thread).
			cursor = draft == null ? getContentResolver().query(Uri.parse("content://sms/draft"), new String[] { "body" },
					"thread_id = ?", new String[] { String.valueOf(threadId.getId()) }, "date DESC") : null;
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					draft = cursor.getString(0);
				}
				cursor.close();
			}
			if (!TextUtils.isEmpty(draft)) {
				inputEdit.setText(draft);
				inputEdit.setSelection(draft.length());
			}
		}
	}

	@Override
	public boolean isComposeReady() {
		// A new message is ready once the editor holds a recipient or a typed number.
		if (isHeaderVisible()) {
			return !dataManager.getItems().isEmpty() || TextUtils.getTrimmedLength(recipientEditor.getInputText()) > 0;
		}
		return getRecipientCount() > 0 || IdType.isValid(threadId);
	}

	/**
	 * Sends the input text to the recipients; an empty text or no recipient is refused with a
	 * toast. simSlot -1 lets the send channel choose the SIM.
	 */
	@Override
	public void submitMessage(int simSlot) {
		String text = inputEdit.getText().toString();
		if (TextUtils.getTrimmedLength(text) == 0 && !dataManager.isValid()) {
			return;
		}
		if (isHeaderVisible()) {
			// A number still being typed in the recipient editor is one of the recipients.
			recipientEditor.commitInputRecipient();
		}
		List recipients = getRecipientList();
		if (recipients == null || recipients.isEmpty()) {
			ToastUtils.showToastResWithDuration(R.string.compose_select_nothing, Toast.LENGTH_SHORT);
			return;
		}
		sendBeginTime = System.currentTimeMillis();
		isSending = true;
		MessagePartBase model = isQxinRoute(recipients) ? qxinModel : dataManager;
		// on the IM route the attached picture goes over the IM line, the text (if any) after it
		Uri picture = model == qxinModel ? ((MessageSendController) dataManager).takePicture() : null;
		if (picture != null) {
			MicroMsgEngine.getInstance().sendPicture(recipients, picture, this);
		}
		if (picture == null || TextUtils.getTrimmedLength(text) > 0) {
			model.setItems(new ArrayList(recipients));
			model.setText(inputEdit.getText());
			model.insertText(simSlot, text);
		}
		inputEdit.setText("");
		updateSendButton();
	}

	/**
	 * Whether this send goes as IM: the route controller's choice for the recipients (an IM
	 * friend while the line is up; smart routing decides by the friend's state, else IM only).
	 */
	private boolean isQxinRoute(List recipients) {
		getRouteView();
		routeView.setRecipients(recipients);
		routeView.setThreadId(threadId);
		qxinModel.setThreadId(threadId);
		int routeMode = router.chooseRouteMode(threadId, (String) recipients.get(0));
		router.reset();
		router.updateRoute(routeMode, router.shouldUseSystemSms(threadId), false);
		return MicroMsgEngine.getInstance().isConnected() && routeView.isMicroMsg();
	}

	/** The recipients' route and its builder, made on first use. */
	private MsgBuilder getRouteView() {
		if (router == null) {
			routeView = new MsgBuilder(this, this);
			router = new MessageRouteController(uiHandler);
			router.setComposeView(routeView);
			qxinModel = new SmsComposeModel(this, this, MicroMsgEngine.getInstance());
		}
		return routeView;
	}

	/** Compose model callback: the message is about to be stored. */
	public void onRecipientsChanged(IdModel.Id thread, boolean spannable, List messages) {
		sentMessages = messages;
	}

	/** Compose model callback: the messages are stored and queued for sending. */
	public void onMessagesSent(List ids) {
		isSending = false;
		if (ids != null && !ids.isEmpty() && !IdType.isValid(threadId)) {
			threadId = ((MessageItem) ids.get(0)).getThreadId();
			currentThreadId = threadId;
			listPresenter.setThreadId(threadId);
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The new message went out: the screen goes on as its conversation.
				if (IdType.isValid(threadId)) {
					setHeaderVisible(CombineComposeMsgActivity.this, false);
				}
				refreshData();
			}
		});
	}

	public void onModeChanged(boolean sendable) {
		setSendEnabled(sendable);
	}

	@Override
	public void handleIntent(Intent intent) {
		handleSendIntent(this, intent);
	}

	@Override
	public void updateRecipients(List recipients) {
		dataManager.getItems().clear();
		dataManager.getItems().addAll(recipients);
		updateSendButton();
	}

	@Override
	public void setSendEnabled(boolean enableSend) {
		for (int i = 0; i < sendButtons.length; i++) {
			sendButtons[i].setEnabled(enableSend);
		}
	}

	@Override
	public void updateSendButton() {
		boolean hasText = inputEdit != null && TextUtils.getTrimmedLength(inputEdit.getText()) > 0 || dataManager.isValid();
		setSendEnabled(hasText && isComposeReady());
	}

	@Override
	public List filterRecipients(List list) {
		List result = new ArrayList();
		for (Iterator it = list.iterator(); it.hasNext();) {
			String number = (String) it.next();
			if (!TextUtils.isEmpty(number) && !result.contains(number)) {
				result.add(number);
			}
		}
		return result;
	}

	@Override
	public void refreshData() {
		if (IdType.isValid(threadId)) {
			listPresenter.setThreadId(threadId);
			listPresenter.loadMessages(true, false);
		}
	}

	public void refreshViews() {
		if (addressText != null && threadInfo != null) {
			updateTitle();
		} else if (addressText != null) {
			addressText.setText(getDefaultTitle());
		}
		updateSendButton();
	}

	@Override
	public void updateTitle() {
		super.updateTitle();
	}

	@Override
	public List getRecipientList() {
		return super.getRecipientList();
	}

	public void loadRecipients() {
		if (IdType.isValid(threadId)) {
			updateRecipients(MsgUtil.getConvRecipients(threadId));
		}
	}

	public boolean areAllRecipientsDisabled() {
		return areAllSendButtonsDisabled();
	}

	public void updateConversationInfo() {
		refreshViews();
	}

	@Override
	public void onMessageReceived(Message msg) {
		if (msg.what == 87 && msg.obj instanceof MessageItem) {
			// A failed bubble's status mark (ListItemMsg): send the message again.
			recipientResolver.resendMessage((MessageItem) msg.obj);
		}
		refreshData();
	}

	/** A tap on a voice bubble plays its voice, the file of the message's attachment. */
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		Object item = parent.getItemAtPosition(position);
		MsgItemCache cache = item instanceof MessageItem ? composeController.getMsgItem((MessageItem) item) : null;
		if (cache != null && cache.isAttachment && cache.attachInfo != null && cache.attachInfo.path != null
				&& Attachment.isDocumentType(cache.attachInfo.attachType)) {
			getAudioPlayer(this).enqueue(((MessageItem) item).getUniqueId().getId(), cache.attachInfo.path, false);
		}
	}

	/** A bubble's long-press menu (the list is registered for it): lock or unlock that message. */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		super.onCreateContextMenu(menu, v, menuInfo);
		MessageItem item = getContextMessage(menuInfo);
		if (item != null) {
			boolean locked = item.getLocked() == 1;
			menu.add(0, locked ? MENU_UNLOCK : MENU_LOCK, 0, locked ? R.string.menu_unlock_msg : R.string.menu_lock_msg);
			menu.add(0, MENU_DELETE, 0, R.string.delete);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem menuItem) {
		MessageItem item = getContextMessage(menuItem.getMenuInfo());
		if (item != null && menuItem.getItemId() == MENU_DELETE) {
			// Deleted on the dialog's positive button (CombineComposeDeleteListener).
			new AlertDialog.Builder(this).setMessage(R.string.confirm_delete_short)
					.setPositiveButton(R.string.confirm, new CombineComposeDeleteListener(this, item))
					.setNegativeButton(R.string.cancel, null).show();
			return true;
		}
		if (item == null || (menuItem.getItemId() != MENU_LOCK && menuItem.getItemId() != MENU_UNLOCK)) {
			return super.onContextItemSelected(menuItem);
		}
		// The store's sendMessage(message, enable) sets the message's locked flag.
		recipientResolver.sendMessage(item, menuItem.getItemId() == MENU_LOCK);
		refreshData();
		return true;
	}

	private MessageItem getContextMessage(ContextMenu.ContextMenuInfo menuInfo) {
		if (!(menuInfo instanceof AdapterView.AdapterContextMenuInfo)) {
			return null;
		}
		Object item = listPresenter.getListView().getItemAtPosition(((AdapterView.AdapterContextMenuInfo) menuInfo).position);
		return item instanceof MessageItem ? (MessageItem) item : null;
	}

	@Override
	protected boolean handleKeyEvent(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	protected boolean isSendable() {
		return dataManager.isSendable();
	}

	@Override
	public boolean handleTouch(View view, MotionEvent event) {
		if (view.getId() != R.id.compose_ptt) {
			return false;
		}
		// Held: the recorder's timer runs, and its START begins the recording (startVoiceRecording);
		// released: the recording stops and its last part goes out.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (pttRecorder == null) {
				pttRecorder = new PttRecorder();
				pttRecorder.setListener(new VoiceStateListener(this));
			}
			pttRecorder.startTimer();
		} else if (pttRecorder != null && (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)) {
			pttRecorder.stopPtt();
			voiceStarted = false;
		}
		return true;
	}

	@Override
	protected void handleViewClick(View view) {
		if (view.getId() == R.id.send_button_sms) {
			Logger.d("sendMsg", "CombineComposeMsgActivity send click");
			submitMessage(-1);
		} else if (view.getId() == R.id.msg_context_menu) {
			openOptionsMenu();
		} else if (view.getId() == R.id.compose_attach) {
			showAttachMenu();
		} else if (view.getId() == R.id.compose_smiley) {
			// the smiley key opens the smiley panel, or closes it when open
			if (isPanelVisible()) {
				hidePanel();
			} else {
				showSmileyTips();
			}
		}
	}

	/**
	 * What the attach menu's screens hand back: a template's or a contact's text goes into the
	 * input box, a photo (its rotated copy when turned) or a drawn graffiti is the picture the next
	 * message carries.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK || data == null) {
			return;
		}
		switch (requestCode) {
		case 100:
			// The picker's numbers (those the editor held among them) replace the editor's.
			recipientEditor.clearRecipients();
			recipientEditor.addRecipients(DateTextUtil.toRecipients(data.getStringArrayListExtra("extra_recipients")));
			break;
		case 2018:
			inputEdit.append(data.getStringExtra("body"));
			break;
		case 102:
			appendFormattedTime(data.getLongExtra("extra_contact_id", -1));
			break;
		case 103: // a drawn graffiti
		case 10:
		case 11:
			Uri rotated = data.getParcelableExtra("rotate_temp_uri");
			dataManager.insertMedia(1, rotated != null ? rotated : data.getData(), false);
			updateSendButton();
			break;
		}
	}

	/** The attach button: the attach menu (photo, camera, contact, templates, graffiti) for the recipients' route. */
	private void showAttachMenu() {
		List recipients = getRecipientList();
		if (recipients == null || recipients.isEmpty()) {
			ToastUtils.showToastResWithDuration(R.string.compose_select_nothing, Toast.LENGTH_SHORT);
			return;
		}
		isQxinRoute(recipients);
		if (attachmentPanel == null) {
			attachmentPanel = new AttachMenuController(this, (HorizontalScrollGridView) findViewById(R.id.attach_gridview), routeView);
		}
		attachmentPanel.show(threadInfo, recipients.size() > 1, getResources().getDisplayMetrics().widthPixels);
	}

	// ---- accessors used by the screen's helpers ----

	public static Object getLock(CombineComposeMsgActivity activity) {
		return activity.sendLock;
	}

	public static MessagePartBase getInputPanel(CombineComposeMsgActivity activity) {
		return activity.dataManager;
	}

	public static RecipientEditorViewGroup getRecipientEditor(CombineComposeMsgActivity activity) {
		return activity.recipientEditor;
	}

	public static RecipientEditorViewGroup getRecipientEditorGroup(CombineComposeMsgActivity activity) {
		return activity.recipientEditor;
	}

	public static AudioPlayer getAudioPlayer(CombineComposeMsgActivity activity) {
		if (activity.audioPlayer == null) {
			activity.audioPlayer = new AudioPlayer();
		}
		return activity.audioPlayer;
	}

	public static AttachMenuController getAttachmentPanel(CombineComposeMsgActivity activity) {
		return activity.attachmentPanel;
	}

	public static ViewCallback getDraftIndicator(CombineComposeMsgActivity activity) {
		return activity.draftIndicator;
	}

	public static ViewCallback getInputBar(CombineComposeMsgActivity activity) {
		return activity.inputBar;
	}

	public static MsgContentView getContentView(CombineComposeMsgActivity activity) {
		return activity.contentView;
	}

	public static CombineComposeMsgActivity getStartLoader(CombineComposeMsgActivity activity) {
		return activity;
	}

	/** Start work of the screen: the thread's messages are loaded. */
	public void load(CombineComposeMsgActivity activity) {
		refreshData();
		loaded = true;
	}

	public static ThreadListener getThreadListener(CombineComposeMsgActivity activity) {
		return activity.threadListener;
	}

	public static CombineComposeMsgActivity getRecipientValidator(CombineComposeMsgActivity activity) {
		return activity.threadId != null && activity.threadId.isChannel() ? activity : null;
	}

	public boolean isValid(String recipient) {
		return !TextUtils.isEmpty(recipient);
	}

	public static TextView getDisplayText(CombineComposeMsgActivity activity) {
		return activity.displayText;
	}

	public static View.OnClickListener getRecipientClickListener(CombineComposeMsgActivity activity) {
		return activity.recipientClickListener;
	}

	public static <T> T getServerInfo(CombineComposeMsgActivity activity) {
		return (T) activity.serverInfo;
	}

	public static void applyServerData(CombineComposeMsgActivity activity, Object data) {
		activity.pendingData = data;
	}

	public static boolean hasPendingData(CombineComposeMsgActivity activity) {
		return activity.pendingData != null;
	}

	public static Object getPendingData(CombineComposeMsgActivity activity) {
		return activity.pendingData;
	}

	public static void handlePendingData(CombineComposeMsgActivity activity, Object data) {
		activity.pendingData = null;
		if (data instanceof CharSequence) {
			activity.inputEdit.append((CharSequence) data);
		}
	}

	public static List getSentMessages(CombineComposeMsgActivity activity) {
		return activity.sentMessages;
	}

	public static void setMessages(CombineComposeMsgActivity activity, List messages) {
		activity.sentMessages = messages;
	}

	public static void appendMessage(CombineComposeMsgActivity activity, MessageItem message, boolean scroll) {
		activity.refreshData();
	}

	public static void showSentStatus(CombineComposeMsgActivity activity, List messages) {
		activity.refreshData();
	}

	public static Object getRecipientSource(CombineComposeMsgActivity activity) {
		return activity.recipientSource;
	}

	public static EditText getInputEdit(CombineComposeMsgActivity activity) {
		return activity.dialogEdit;
	}

	public static void setInputEdit(CombineComposeMsgActivity activity, EditText edit) {
		activity.dialogEdit = edit;
	}

	public static void setInputImage(CombineComposeMsgActivity activity, Object image) {
		activity.inputImage = image;
	}

	public static void setNickname(CombineComposeMsgActivity activity, String nickname) {
		activity.nickname = nickname;
	}

	public static Set getSelectedIds(CombineComposeMsgActivity activity) {
		return activity.selectedIds;
	}

	public static void setSelectedIds(CombineComposeMsgActivity activity, Set ids) {
		activity.selectedIds = ids;
	}

	public static Set getPendingIds(CombineComposeMsgActivity activity) {
		return activity.pendingIds;
	}

	public static void setPendingIds(CombineComposeMsgActivity activity, Set ids) {
		activity.pendingIds = ids;
	}

	public static void setRecipientsList(CombineComposeMsgActivity activity, List list) {
		activity.recipientsList = list;
	}

	public static boolean isStopped(CombineComposeMsgActivity activity) {
		return activity.stopped;
	}

	public static boolean isPicking(CombineComposeMsgActivity activity) {
		return activity.picking;
	}

	public static boolean isPageActive(CombineComposeMsgActivity activity) {
		return !activity.stopped && !activity.isFinishing();
	}

	public static boolean hasRecipients(CombineComposeMsgActivity activity) {
		return activity.getRecipientCount() > 0;
	}

	public static boolean hasInputText(CombineComposeMsgActivity activity) {
		return activity.inputEdit != null && TextUtils.getTrimmedLength(activity.inputEdit.getText()) > 0;
	}

	public static void setSendEnabled(CombineComposeMsgActivity activity, boolean enabled) {
		activity.setSendEnabled(enabled);
	}

	public static void updateSendButton(CombineComposeMsgActivity activity) {
		activity.updateSendButton();
	}

	public static void updateSimIndicator(CombineComposeMsgActivity activity) {
	}

	public static boolean needSelectSim(CombineComposeMsgActivity activity) {
		return false;
	}

	public static void chooseSimAndSend(CombineComposeMsgActivity activity) {
		activity.submitMessage(-1);
	}

	/** Sends after the confirm dialog; force skips nothing more than the dialog itself. */
	public static void confirmSend(CombineComposeMsgActivity activity, boolean force) {
		if (needSelectSim(activity)) {
			chooseSimAndSend(activity);
		} else {
			activity.submitMessage(-1);
		}
	}

	public static void sendSelected(CombineComposeMsgActivity activity) {
		activity.submitMessage(-1);
	}

	public static void setSendingState(CombineComposeMsgActivity activity, boolean sending) {
		activity.sendingState = sending;
		activity.isSending = sending;
	}

	public static void showPanel(CombineComposeMsgActivity activity, int index) {
		activity.showPanel(index);
	}

	public static void resetPanelState(CombineComposeMsgActivity activity) {
		activity.isPanelShown = false;
	}

	public static void setKeyboardPending(CombineComposeMsgActivity activity, boolean pending) {
		activity.keyboardPending = pending;
	}

	public static void setHeaderVisible(CombineComposeMsgActivity activity, boolean visible) {
		if (activity.headerView != null) {
			activity.headerView.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	public static void selectAttachItem(CombineComposeMsgActivity activity, int index) {
		activity.showPanel(index);
	}

	public static void refreshInput(CombineComposeMsgActivity activity) {
		activity.updateEditTextLayout();
	}

	public static void refreshSelectionState(CombineComposeMsgActivity activity) {
		activity.updateSendButton();
	}

	public static void onRefreshCallback(CombineComposeMsgActivity activity) {
		activity.refreshData();
	}

	public static void setDirty(CombineComposeMsgActivity activity, boolean dirty) {
		activity.dirty = dirty;
	}

	public static void setLoaded(CombineComposeMsgActivity activity, boolean loaded) {
		activity.loaded = loaded;
	}

	public static void setListLoading(CombineComposeMsgActivity activity, boolean loading) {
		activity.listLoading = loading;
	}

	public static void setRecipientsLoading(CombineComposeMsgActivity activity, boolean loading) {
		activity.recipientsLoading = loading;
	}

	public static void setConversationEmpty(CombineComposeMsgActivity activity, boolean empty) {
		activity.conversationEmpty = empty;
	}

	public static void clearConversation(CombineComposeMsgActivity activity) {
		if (IdType.isValid(activity.threadId)) {
			activity.recipientResolver.deleteThreadById(activity.threadId);
		}
		activity.finish();
	}

	public static void setAtFlag(CombineComposeMsgActivity activity, boolean flag) {
		activity.atFlag = flag;
	}

	public static String getGroupName(CombineComposeMsgActivity activity) {
		return activity.groupName;
	}

	public static void createGroup(CombineComposeMsgActivity activity) {
		activity.submitMessage(-1);
	}

	public static int getActivateFrom(CombineComposeMsgActivity activity) {
		return activity.activateFrom;
	}

	public static String getSenderNumber(CombineComposeMsgActivity activity) {
		return activity.senderNumber;
	}

	public static String getAccountId(CombineComposeMsgActivity activity) {
		return activity.accountId;
	}

	public static String getInviteNumber(CombineComposeMsgActivity activity) {
		return activity.inviteNumber;
	}

	public static boolean isInviteMode(CombineComposeMsgActivity activity) {
		return activity.inviteMode != 0;
	}

	public static void setInviteMode(CombineComposeMsgActivity activity, int mode) {
		activity.inviteMode = mode;
	}

	public static void setInviteLoading(CombineComposeMsgActivity activity, boolean loading) {
		activity.inviteLoading = loading;
	}

	public static void handleInvite(CombineComposeMsgActivity activity, String phone, int count, boolean show) {
		activity.inviteNumber = phone;
		activity.inviteMode = show ? count : 0;
	}

	public static void dismissInviteAttention(CombineComposeMsgActivity activity) {
		activity.inviteMode = 0;
	}

	public static void cancel(CombineComposeMsgActivity activity) {
		activity.inviteLoading = false;
	}

	public static boolean isPendingRecommend(CombineComposeMsgActivity activity) {
		return activity.pendingRecommend;
	}

	public static void setPendingRecommend(CombineComposeMsgActivity activity, boolean pending) {
		activity.pendingRecommend = pending;
	}

	public static void showRecommendContacts(CombineComposeMsgActivity activity, List contactItems, List groupNames) {
		activity.recipientsList = contactItems;
	}

	public static int getQuickReplyCount(CombineComposeMsgActivity activity) {
		return activity.quickReplyCount;
	}

	public static void setQuickReplyCount(CombineComposeMsgActivity activity, int count) {
		activity.quickReplyCount = count;
	}

	public static void playQuickAnim(CombineComposeMsgActivity activity, int index) {
		activity.showPanel(index);
	}

	public static void showVcodeImage(CombineComposeMsgActivity activity, byte[] data) {
		activity.pendingData = data;
	}

	public static void showErrorAlert(CombineComposeMsgActivity activity, String message) {
		showDialogMessage(activity, message);
	}

	public static void dismissInputDialog(CombineComposeMsgActivity activity) {
		DialogUtil.dismissDialog();
	}

	public static boolean isVoiceActive(CombineComposeMsgActivity activity) {
		return activity.voiceStarted;
	}

	/** The voice to the conversation's recipient goes out as it is recorded (PttRecorder.startPtt). */
	public static void startVoiceRecording(CombineComposeMsgActivity activity) {
		isVoiceRecording = true;
		List recipients = activity.getRecipientList();
		if (recipients != null && !recipients.isEmpty()) {
			String address = (String) recipients.get(0);
			activity.voiceStarted = true;
			activity.pttRecorder.startPtt(ConvertUtil.parseLong(address), address, 0L, activity);
		}
	}

	public static void stopVoiceInput(CombineComposeMsgActivity activity, Object result) {
		isVoiceRecording = false;
		activity.voiceStarted = false;
	}

	public static void resetVoiceState(CombineComposeMsgActivity activity) {
		isVoiceRecording = false;
		activity.voiceStarted = false;
	}

	public static void resetVoicePanel(CombineComposeMsgActivity activity) {
		activity.hidePanel();
	}

	public static void updateVoiceOverlay(CombineComposeMsgActivity activity, boolean show) {
	}
}
