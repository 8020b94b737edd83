/*
 * Edits one scheduled SMS task. It reads a ScheduleTask from the launching intent, or makes a
 * blank one, and binds the recipient, content, date, time and SIM-selection views. Before any
 * check or save it writes the form back into the task. Listener objects built with this activity
 * can reach its private fields and actions through the public static accessors. The task and
 * scheduleDate are shared mutable state: collectFormData must run before validation, saving or
 * change detection, because the task's dateTime and receiver are refreshed only there. The task
 * manager comes from a service lookup, and the page closes at once if it is absent.
 */
package com.tencent.qqphonebook.ui.scheduletask;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.gsm.SmsMessage;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.contact.birthday.BirthdayContactsActivity;
import com.tencent.qqphonebook.ui.msg.CloudSmsCategorySelectActivity;
import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;
import com.tencent.qqphonebook.views.QHLayout.LinearLayoutForMsgActivity;
import com.tencent.qqphonebook.views.edittext.RecipientEditorViewGroup;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.ReportKey;
import unnamed.CustomAlertDialog;
import unnamed.DateTextUtil;
import unnamed.DialogUtil;
import unnamed.RecipientEditorEvent;
import unnamed.FullScreenDialogBuilder;
import unnamed.GanzhiTables;
import unnamed.DateSwitchPickerDialog;
import unnamed.Logger;
import unnamed.RecipientEditorEventListener;
import unnamed.RecipientSearchPresenter;
import unnamed.RecipientSearchViews;
import unnamed.ScheduleTaskDatePickerListener;
import unnamed.ScheduleTaskDiscardCancelListener;
import unnamed.ScheduleTaskDiscardListener;
import unnamed.ScheduleTaskEditClickListener;
import unnamed.ScheduleTaskEditDebouncedClickListener;
import unnamed.ScheduleTaskEditTextWatcher;
import unnamed.ScheduleTaskExitListener;
import unnamed.ScheduleTask;
import unnamed.ScheduleTaskKeyboardListener;
import unnamed.ScheduleTaskManager;
import unnamed.ScheduleTaskTimePickerListener;
import unnamed.ScheduleTaskTypeItemClickListener;
import unnamed.ServiceLocator;
import unnamed.DualSimManager;
import unnamed.ReportSettings;
import unnamed.StringUtils;
import unnamed.DateTimePickerDialog;
import unnamed.ToastUtils;
import unnamed.ConfigManager;
import unnamed.ConfigStore;
import unnamed.DateUtil;

/**
 * 定时短信编辑界面
 */
public class ScheduleTaskEditActivity extends BaseActivity implements
        View.OnClickListener, RecipientEditorEventListener {

    /** 收件人输入区域（联系人胶囊 + 输入框） */
    private RecipientEditorViewGroup recipientEditor;
    /** 收件人搜索结果下拉列表 */
    private ListView recipientList;
    /** 搜索无结果时的提示文本 */
    private TextView recipientHint;
    /** 短信内容输入框 */
    private EditText contentEdit;
    /** 云短信按钮 */
    private Button cloudButton;

    /** 已选日期展示文本 */
    private TextView dateView;
    /** 已选时间展示文本 */
    private TextView timeView;
    /** 定时任务数据体 */
    private ScheduleTask task;
    /** 原始数据快照，用于判断表单是否发生变化 */
    private ScheduleTask originalTask;
    /** 日期与时间统一的 Date 实例 */
    private Date scheduleDate;
    /** 选定日期中的日，每年重复时用于恢复日期 */
    private int dayOfMonth = 1;
    /** 是否为已有任务 */
    private boolean isExistingTask = false;
    /**
     * Set from the History_Mode extra. When true, saveTask adds the task as a new entry even if it
     * has an id, and shows a different success toast.
     */
    private boolean isHistoryMode = false;
    /** 是否从创建短信界面进入 */
    private boolean fromComposeMsg = false;
    
    /**
     * Starts at 0 and is only read or written through the static accessors below.
     */
    private long lastSavedId = 0;
    /**
     * Created while the activity is constructed, so it posts to the thread that built the
     * activity.
     */
    private Handler uiHandler = new Handler();

    /** 是否为双卡设备 */
    private boolean cloudEnabled;
    /**
     * Only touched through the static accessors; nothing in this class reads it directly.
     */
    private boolean pendingRefresh;

    /** 收件人相关展示与交互控制器 */
    private RecipientSearchPresenter recipientPresenter;
    /** 收件人区域清空按钮 */
    private View recipientContainer;
    /** 内容区字数统计标签 */
    private TextView charCountView;
    /** 双卡时显示的选择行容器 */
    private View cloudRow;
    /** 选择行中的文本标签 */
    private TextView repeatTypeView;
    /** 定时任务插件 */
    private ScheduleTaskManager scheduleTaskPlugin;

    // 供监听器访问页面状态的入口
    public static ScheduleTask getTask(ScheduleTaskEditActivity activity) {
        return activity.task;
    }

    /**
     * Returns the live Date instance, not a copy, so a caller that changes its fields changes what
     * updateDateViews, collectFormData and the dialogs read next.
     */
    public static Date getScheduleDate(ScheduleTaskEditActivity activity) {
        return activity.scheduleDate;
    }

    public static RecipientEditorViewGroup getRecipientEditor(ScheduleTaskEditActivity activity) {
        return activity.recipientEditor;
    }

    public static TextView getRecipientHint(ScheduleTaskEditActivity activity) {
        return activity.recipientHint;
    }

    public static Handler getUiHandler(ScheduleTaskEditActivity activity) {
        return activity.uiHandler;
    }

    public static long getLastSavedId(ScheduleTaskEditActivity activity) {
        return activity.lastSavedId;
    }

    public static void setLastSavedId(ScheduleTaskEditActivity activity, long lastSavedId) {
        activity.lastSavedId = lastSavedId;
    }

    public static boolean isPendingRefresh(ScheduleTaskEditActivity activity) {
        return activity.pendingRefresh;
    }

    public static void setPendingRefresh(ScheduleTaskEditActivity activity, boolean pendingRefresh) {
        activity.pendingRefresh = pendingRefresh;
    }

    /**
     * Lets outside callers redraw the date and time labels after changing scheduleDate or
     * dateTimeType.
     */
    public static void updateDateViewsFrom(ScheduleTaskEditActivity activity) {
        activity.updateDateViews();
    }

    public static void updateRepeatLabelFrom(ScheduleTaskEditActivity activity) {
        activity.updateRepeatLabel();
    }

    /**
     * Runs the same change check as the back key, including collectFormData, so it may open the
     * discard dialog instead of closing.
     */
    public static void handleBack(ScheduleTaskEditActivity activity) {
        activity.handleBack();
    }

    /**
     * saveTask validates first, so calling it with an incomplete form only shows a toast and keeps
     * the page open.
     */
    public static void saveTaskFrom(ScheduleTaskEditActivity activity) {
        activity.saveTask();
    }

    public static void closeEditorFrom(ScheduleTaskEditActivity activity) {
        activity.closeEditor();
    }

    /**
     * 页面初始化，加载定时短信详情并完成布局绑定
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the page is opened to create a task; the else branch below then makes an empty
        // one.
        task = (ScheduleTask) this.getIntent()
                .getSerializableExtra("Schedule_Task");
        isHistoryMode = getIntent().getBooleanExtra("History_Mode", false);
        fromComposeMsg = getIntent().getBooleanExtra("From_ComposeMsg", false);
        if (task != null) {
            // Only a positive id marks the task as existing. A task passed with id 0 still gets a
            // snapshot but takes the new-task branch in handleBack and saveTask.
            if (task.taskId > 0) {
                isExistingTask = true;
            }
            // The snapshot is taken before type is forced and before the form changes anything, so
            // handleBack compares against the task as it arrived.
            originalTask = task.clone();
            // If parsing fails, scheduleDate stays null and the one-hour default below is used
            // instead.
            try {
                scheduleDate = DateUtil.dateTimeFormat
                        .parse(task.dateTime);
            } catch (Exception e) {
                Logger.error("ScheduleTaskEditActivity", e);
            }
        } else {
            task = new ScheduleTask();
        }
        // Type is set to 1 for every task, so the recipient check in validateForm always applies.
        task.type = 1;
        // Parsed now but applied only after bindViews, because setRecipients needs the editor
        // view.
        List<String> recipients = DateTextUtil
                .parseRecipients(task.receiver);
        
        // Default is one hour ahead of now. Date normalises overflow, so 23:30 becomes 00:30 on
        // the next day.
        if (scheduleDate == null) {
            scheduleDate = new Date();
            scheduleDate.setHours(scheduleDate.getHours() + 1);
        }
        // The day of month is captured here and refreshed by collectFormData, which uses it to
        // restore the day for frequence 3.
        dayOfMonth = scheduleDate.getDate();
        

        // If the lookup fails, finish() is called inside onCreate. No views are bound, and the
        // platform skips onStart, so nothing touches the null view fields.
        scheduleTaskPlugin = (ScheduleTaskManager) ServiceLocator.getService("com.tencent.qqphonebook.plugin.scheduletask");

        if(scheduleTaskPlugin == null) {
            finish();
        } else {
            initTitleBar();
            bindViews();
            
            // Runs last because it fills the recipient editor found in bindViews.
            setRecipients(recipients);
        }
    }

    /**
     * 初始化标题栏与保存按钮
     */
    private void initTitleBar() {
        // setContentView must run here before bindViews, since every findViewById there searches
        // the layout this builder inflates.
        FullScreenDialogBuilder dilaogBuilder = new FullScreenDialogBuilder(this);
        dilaogBuilder.setContentLayout(2130903248).setTitleRes(2131167352);

        dilaogBuilder.setTopListener(new ScheduleTaskEditClickListener(this));

        Drawable finishDrawable = getResources().getDrawable(2130838375);
        // The bottom button gets a debounced listener holding this activity, so rapid repeated
        // taps are filtered before they reach the activity.
        dilaogBuilder.setBottomDrawable(true, finishDrawable,
                new ScheduleTaskEditDebouncedClickListener(this));
        setContentView(dilaogBuilder.build());
    }

    /**
     * 绑定界面控件并初始化监听器
     */
    private void bindViews() {
        LinearLayoutForMsgActivity form = (LinearLayoutForMsgActivity) findViewById(R.id.task_form);
        // Notified when the form's size changes, for example when the soft keyboard opens or
        // closes.
        form.setSizeChangeListener(new ScheduleTaskKeyboardListener(this));

        recipientContainer = findViewById(R.id.clear_phone_number);
        recipientEditor = (RecipientEditorViewGroup) findViewById(R.id.base_clear_recipient_editor_view);

        recipientEditor = (RecipientEditorViewGroup) findViewById(R.id.base_clear_recipient_editor_view);
        recipientList = (ListView) findViewById(R.id.base_clear_search_list);
        recipientHint = (TextView) findViewById(R.id.no_search_result_hint);
        // Registers this activity so onRecipientEditorEvent receives the editor's add-recipient
        // clicks.
        recipientEditor.setOnRecipientChangeListener(this);

        RecipientSearchViews viewSet = new RecipientSearchViews();
        viewSet.recipientEditor = recipientEditor;
        viewSet.searchList = recipientList;
        viewSet.emptyHint = recipientHint;
        viewSet.clearButton = recipientContainer;
        // The presenter receives the editor, result list, empty hint and clear button together and
        // drives the search display from them.
        recipientPresenter = new RecipientSearchPresenter(this, viewSet);

        contentEdit = (EditText) findViewById(R.id.task_content_text);
        cloudButton = (Button) findViewById(R.id.task_cloud_sms_button);
        cloudButton.setText(this.getString(2131167391));
        dateView = (TextView) findViewById(R.id.task_date_text);
        timeView = (TextView) findViewById(R.id.task_time_text);

        dateView.setOnClickListener(this);
        timeView.setOnClickListener(this);
        cloudButton.setOnClickListener(this);

        charCountView = (TextView) findViewById(R.id.content_count);
        contentEdit.setHint(2131167373);
        contentEdit.setText(task.content);
        // Counts the preloaded content once before the watcher is attached, so the label is right
        // even if the user never types.
        updateCharCount(contentEdit.getText(), 0, 0, 0);
        contentEdit.addTextChangedListener(new ScheduleTaskEditTextWatcher(this));
        // Tapping the content box folds an expanded recipient editor; see onClick.
        contentEdit.setOnClickListener(this);

        updateDateViews();

        // Only looked up here; onStart sets its visibility each time the page starts.
        cloudRow = findViewById(R.id.repeat_row);
        
        repeatTypeView = (TextView) findViewById(R.id.repeat_cycle_text);
        repeatTypeView.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves the form unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Result of openRecipientPicker. A missing list clears all recipients, because
            // setRecipients replaces rather than merges.
            case 100: {
                if(data != null) {
                    ArrayList<String> phoneNo = data
                            .getStringArrayListExtra("extra_recipients");
                    setRecipients(phoneNo == null ? new ArrayList<String>() : phoneNo);
                }
            } break;
            // Result of the cloud SMS picker. The chosen body is appended after the text already
            // typed, not substituted for it.
            case 2018:
                if(data != null) {
                    String content = data.getStringExtra("body");
                    contentEdit.setText(contentEdit.getText().toString() + content);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rechecked on every start, so the SIM row follows the device's current SIM state.
        cloudEnabled = DualSimManager.getInstance().hasMultipleSims();
        cloudRow.setVisibility(cloudEnabled ? View.VISIBLE : View.GONE);
        if (cloudEnabled) {
            // A simSlot of 0 is treated as unset and defaulted to 1, but only on devices with more
            // than one SIM.
            if (task.simSlot == 0) {
                task.simSlot = 1;
            }
            updateRepeatLabel();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 刷新日期与时间展示文本
     */
    private void updateDateViews() {
        // dateTimeType 0 shows a solar date, e.g. 2024年03月05日. Any other value shows the text of a
        // GanzhiTables built on the same Date.
        if (task.dateTimeType == 0) {
            dateView.setText(DateUtil.formatWithPattern(scheduleDate, "yyyy年MM月dd日"));
        } else {
            GanzhiTables lunarDate = new GanzhiTables(scheduleDate);
            dateView.setText(lunarDate.toString());
        }
        timeView.setText(DateTextUtil.formatTimeText(scheduleDate));
    }

    /**
     * 点击事件分发，处理日期、时间、内容、云短信及选择行的点击
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.task_date_text:
                // Ids 0 and 1 are handled by onCreateDialog. The dialog is built once and reused,
                // and onPrepareDialog reloads its values before each showing.
                showDialog(0);
                break;
            case R.id.task_time_text:
                showDialog(1);
                break;
            case R.id.task_content_text:
                // Folding only when expanded gives the content box more room without disturbing a
                // collapsed editor.
                if(recipientEditor != null && recipientEditor.isExpanded()) {
                    recipientEditor.fold();
                }
                break;
            case R.id.repeat_cycle_text:
                showRepeatPicker();
                break;
            case R.id.task_cloud_sms_button:
                Intent intentContent = new Intent(this, CloudSmsCategorySelectActivity.class);                
                // Request code 2018 is the one onActivityResult uses to append the returned body.
                startActivityForResult(intentContent, 2018);
                // Records a report event stamped with the current time in milliseconds.
                ReportSettings
                .getInstance()
                .recordEvent(10808,
                        ReportKey.Timing_Msg_Click_CloudMsg_Button, 1,
                        new Date().getTime(), false);
                break;
            default:
                break;
        }
    }

    /**
     * Called only from onCreateDialog. The listener receives this activity so the picked date can
     * reach the shared state.
     */
    protected Dialog createDateDialog(boolean solarDate) {
    	ScheduleTaskDatePickerListener listener = 
    			new ScheduleTaskDatePickerListener(this);
    	return new DateSwitchPickerDialog(this, listener);
    }

    /**
     * Like the date dialog, it is built once; onPrepareDialog loads the current time before each
     * showing.
     */
    protected Dialog createTimeDialog() {
    	ScheduleTaskTimePickerListener listener = 
    			new ScheduleTaskTimePickerListener(this);
    	return new DateTimePickerDialog(this, listener);
    }

    /**
     * 将界面中的日期与收件人写回任务数据
     */
    public void collectFormData() {
        // For frequence 3 the month is moved to January and the day kept, e.g. 15 Aug 2024 10:00
        // becomes 15 Jan 2024 10:00. The year is unchanged, and this changes scheduleDate itself.
        if (task.frequence == 3) {
            dayOfMonth = scheduleDate.getDate();
            scheduleDate.setMonth(0);
            scheduleDate.setDate(dayOfMonth);
        }
        // Seconds are cleared before formatting, so a time picked at 10:00:42 is stored at minute
        // precision.
        scheduleDate.setSeconds(0);
        task.dateTime = DateUtil.dateTimeFormat
                .format(scheduleDate);

        // The receiver is rebuilt from the editor on every call, so removing a recipient in the
        // editor removes it from the task.
        List<String> recipients = recipientEditor.getRecipients();
        task.receiver = DateTextUtil.joinRecipients(recipients);
    }

    /**
     * 校验表单数据完整性与日期合法性
     * @return true表示通过
     */
    public boolean validateForm() {
        // Collects first so the checks see current values. Checks run in order (content, receiver,
        // date) and only the first failure is shown.
        collectFormData();
        boolean validate = false;
        if (StringUtils.isBlank(task.content)) {
            // 短信内容不能为空
            ToastUtils.showToastResWithDuration(
                    2131167407,
                    Toast.LENGTH_LONG);
        } else if (task.type != 0
                && StringUtils.isBlank(task.receiver)) {
            // 发送号码不能为空
            ToastUtils.showToastResWithDuration(
                    2131167406,
                    Toast.LENGTH_LONG);
        } else if (isDateValid(scheduleDate)) {
            // isDateValid shows its own toast when it fails, so no message is needed here.
            validate = true;
        }
        return validate;
    }

    /**
     * 返回或关闭时的处理：没修改则直接关闭，已修改则弹窗确认
     */
    private void handleBack() {
        // Collecting first makes the comparison include date and recipient edits. It also rewrites
        // the task even when the user then leaves.
        collectFormData();
        if (isExistingTask) {
            // 对于已有任务：比较原始快照与当前状态
            if (originalTask != null && !originalTask.toString().equals(task.toString())) {
                // 数据发生了变化，弹出确认弹窗
                showDiscardDialog();
            } else {
                // 数据无变化，直接退出
                finish();
            }
        } else {
            // 对于新建任务：若核心字段（号码/内容）非空，则视为已修改，询问是否放弃
            if (StringUtils.isBlank(task.receiver) && StringUtils.isBlank(task.content)) {
                // 内容和号码都是空的，直接退出
                finish();
            } else {
                // 内容或号码有输入，弹出确认弹窗
                showDiscardDialog();
            }
        }
    }

    /**
     * Confirmation dialog whose listener receives this activity to act on the user's choice.
     */
    private void showDiscardDialog() {
        DialogUtil.showMessageDialog(this, 2131166198,
                2131167384, 2131166247,
                2131166259, new ScheduleTaskExitListener(this));
    }

    /**
     * 保存定时短信到服务或更新已有任务
     * 如果从创建短信界面进入，保存成功后跳转到 BirthdayContactsActivity 并结束当前界面。
     */
    private void saveTask() {
        // 复用 validateForm 内部已经处理好的 Toast 提示，此处直接判断结果
        if (!validateForm()) {
            // validateForm has already shown the reason for the failure.
            return;
        }

        boolean ok;
        // An existing task is updated in place unless it came from history, in which case it is
        // added as a new entry.
        if (isExistingTask && !isHistoryMode) {
            // Status is reset to 0 on both paths before the manager call.
            task.status = 0;
            ok = scheduleTaskPlugin.updateTask(task);
            // The update path calls finish directly, so unlike closeEditor it never opens the
            // birthday contacts list.
            if (ok) {
                ToastUtils.showToastResWithDuration(
                        2131167404,
                        Toast.LENGTH_LONG);
                finish(); // 更新成功，退出编辑页
            } else {
                // On failure the page stays open, keeping the form for another attempt.
                ToastUtils.showToastResWithDuration(
                        2131167402, Toast.LENGTH_SHORT);
            }
        } else {
            task.status = 0;
            long id = scheduleTaskPlugin.addTask(task);
            // Only a positive id counts as success; 0 or a negative value means the add failed.
            ok = id > 0;
            if (ok) {
                if (isHistoryMode) {
                    ToastUtils.showToastResWithDuration(
                            2131167405,
                            Toast.LENGTH_LONG);
                } else {
                    ToastUtils.showToastResWithDuration(
                            2131167403,
                            Toast.LENGTH_LONG);
                }
                
                // 首次保存时弹出提示，否则直接关闭
                ConfigStore sharedPreferences = ConfigManager.getInstance()
                        .getPreferences("com.tencent.qqphonebook.plugin.birthdaynotify");
                // The flag defaults to true and is cleared before the dialog opens, so this hint
                // shows at most once for that preference store; its listeners receive this
                // activity.
                if (sharedPreferences.getBoolean(
                        "IS_FIRST_EDIT_SCHEDULE_TASK", true)) {
                    sharedPreferences.putBoolean(
                            "IS_FIRST_EDIT_SCHEDULE_TASK", false);
                    DialogUtil
                            .showMessageDialog(
                                    this,
                                    2131166198,
                                    2131167351,
                                    2131167166,
                                    -1,
                                    new ScheduleTaskDiscardListener(this),
                                    new ScheduleTaskDiscardCancelListener(this), true);
                } else {
                    // Later saves skip the hint and close at once.
                    closeEditor();
                }
            } else {
                ToastUtils.showToastResWithDuration(
                        2131167402, Toast.LENGTH_SHORT);
            }

        }
        
    }

    /**
     * 关闭编辑界面，若是从创建短信进入则跳转到 BirthdayContactsActivity
     */
    private void closeEditor() {
        // Only when the From_ComposeMsg extra was true is the birthday contacts list started
        // before this page finishes.
        if (fromComposeMsg) {
            Intent intent = new Intent(this, com.tencent.qqphonebook.ui.contact.birthday.BirthdayContactsActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * 处理收件人编辑区事件，点击添加收件人时打开选择界面
     */
    @Override
    public void onRecipientEditorEvent(RecipientEditorEvent action) {
        // Only the add-recipient click is handled; every other editor event is ignored here.
        switch (action) {
            case CLICK_ADD_RECIPIENT:
                openRecipientPicker();
                break;
            default:
                break;
        }
    }

    /**
     * 打开多选联系人界面，带入已经选中的联系人
     */
    protected void openRecipientPicker() {
        Intent intent = new Intent(this, RecipientsBatchActivity.class);
        // Opens the batch picker with list type 0 and the from_sms flag.
        intent.putExtra("EXTRA_LIST_TYPE",
                0);
        // A fresh ArrayList carries the current selection, so the picker opens with these numbers
        // already chosen.
        ArrayList<String> phoneNo = new ArrayList<String>();
        List<String> recipients = recipientEditor.getRecipients();
        if (recipients != null) {
            phoneNo.addAll(recipients);
        }
        intent.putExtra("extra_recipients", phoneNo);
        intent.putExtra("from_sms", true);
        // Request code 100 routes the picked list back into setRecipients through
        // onActivityResult.
        startActivityForResult(intent, 100);
    }

    /**
     * 替换输入框中的收件人集合， 由RecipientsBatchActivity回调后调用。
     * 
     * @param recipients
     *            收件人集合
     */
    protected void setRecipients(List<String> recipients) {
        // Clears first, so the given list replaces the editor's contents. A null or empty list
        // leaves no recipients.
        if (recipientEditor != null) {
            recipientEditor.clearRecipients();
            recipientEditor.addRecipients(DateTextUtil
                    .toRecipients(recipients));
            // The editor is folded only when at least one recipient was added.
            if (recipients != null && recipients.size() > 0) {
                recipientEditor.fold();
            }
        }
        Logger.debug("SetRecipientsTask",
                "addRecipientsFinish done");
    }

    /**
     * 捕获返回键事件，触发保存确认
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            // Returning true consumes the key, so the default back action never closes the page.
            // handleBack decides whether to finish or ask.
            case KeyEvent.KEYCODE_BACK:
                handleBack();
                result = true;
                break;
            default:
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    /**
     * date中的值不合法时弹出提示
     * 
     * @param date
     * @return date是否合法
     */
    public boolean isDateValid(Date date) {
        boolean isValid = true;
        // Only one-time tasks (frequence 0) are rejected for a past time; repeating tasks and a
        // null date pass.
        if (task.frequence == 0 && date != null
                && date.before(new Date())) {
            ToastUtils.showToastResWithDuration(
                    2131167408,
                    Toast.LENGTH_SHORT);
            isValid = false;
        }
        return isValid;
    }

    /**
     * 根据 simSlot 更新选择行标签文本
     */
    private void updateRepeatLabel() {
        // simSlot 2 gets the second label and any other value gets the first, which matches item
        // indexes 1 and 0 in showRepeatPicker.
        if (task.simSlot == 2) {
            repeatTypeView.setText(2131167366);
        } else {
            repeatTypeView.setText(2131167365);
        }
    }

    /**
     * 展示选择对话框，选项与选择行标签文本一致
     */
    private void showRepeatPicker() {
        // The item order must stay the same as the labels in updateRepeatLabel, because the click
        // listener receives the index.
        String[] typeList = { getString(2131167365) , getString(2131167366)};
        ScheduleTaskTypeItemClickListener listener = new ScheduleTaskTypeItemClickListener(this);
        CustomAlertDialog builder = new CustomAlertDialog(this);
        builder.setTitle(2131167367);
        builder.setItems(typeList, listener);
        builder.show();
    }

    @Deprecated
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = null;
        switch (id) {
            case 0: // 日期选择对话框
                // The flag passed is true when the task uses solar dates.
                dialog = createDateDialog(
                        task.dateTimeType == 0);
                break;
            case 1: // 时间选择对话框
                dialog = createTimeDialog();
                break;
            default:
                break;
        }
        return dialog;
    }

    @Deprecated
    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        switch (id) {
            case 0: { // 日期选择对话框
                DateSwitchPickerDialog dateDialog = (DateSwitchPickerDialog) dialog;
                // Reloaded on every showing because the cached dialog would otherwise keep the
                // date from its first use.
                dateDialog.setDate(scheduleDate, new GanzhiTables(scheduleDate),
                        task.dateTimeType == 0);
            } break;
            case 1: { // 时间选择对话框
                DateTimePickerDialog timeDialog = (DateTimePickerDialog) dialog;
                // The dialog receives the shared date as epoch milliseconds.
                timeDialog.setTime(scheduleDate.getTime());
            } break;
            default:
                break;
        }
    }

    /**
     * 根据文本长度刷新字数统计显示
     */
    public void updateCharCount(CharSequence s, int start, int before, int count) {
        // Null until bindViews runs, so early calls do nothing.
        if (charCountView == null) {
            return;
        }
        // Empty text hides the label but, as INVISIBLE, it keeps its layout space.
        if (s == null || s.length() == 0) {
            charCountView.setVisibility(View.INVISIBLE);
        } else {
            charCountView.setVisibility(View.VISIBLE);
        }
        // calculateLength returns the number of SMS parts at index 0 and the units still free in
        // the last part at index 2. For 200 GSM 7-bit characters that is 2 parts and 106 left,
        // giving "106 / 2". A single part shows only the remaining count.
        int encodeType = SmsMessage.calculateLength(s, false)[0];
        int lastIndex = 2;
        int maxCount = SmsMessage.calculateLength(s, false)[lastIndex];

        String countString;
        if (encodeType > 1) {
            countString = maxCount + " / " + encodeType;
        } else {
            countString = String.valueOf(maxCount);
        }

        charCountView.setText(countString);
    }
}
