/*
 * Shows one call-log row in the dialer list and, when the row is expanded, a detail section with
 * up to three recent calls and call, SMS, add-contact and detail buttons. The collapsed views are
 * bound once in onFinishInflate. The expanded views are looked up lazily by showCallDetail the
 * first time bindCallLog runs with isExpand true. bindCallLog fills the summary and records
 * voipCall and phoneNumber. bindRecentCalls then fills the detail list. onClick reads that same
 * state, so it acts on the number from the last expanded bind.
 */
package com.tencent.qqphonebook.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.provider.CallLog;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.dial.TabDialActivity;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.CallLogAdapter;
import unnamed.ActivityLauncher;
import unnamed.FontScaleConfig;
import unnamed.DateUtil;
import unnamed.DualSimManager;
import unnamed.MsgUtil;
import unnamed.FeatureFlags;
import unnamed.TextHelper;
import unnamed.PhoneFormatter;
import unnamed.CallLogLongClickListener;
import unnamed.CallLogEntry;
import unnamed.NumberSource;
import unnamed.ReportKey;
import unnamed.ReportSettings;
import unnamed.IpCallSettings;

public class ListItemCallLog extends LinearLayout implements View.OnClickListener {

    /**
     * Color lists and the divider color are loaded once per instance in init. Every later bind
     * reuses them instead of reading resources again.
     */
    private ColorStateList textColorRed;
    private ColorStateList textColorNormal;
    private int dividerColor;

    private Context context;
    private LayoutInflater inflater;

    private LinearLayout nameAndSummary;

    private TextView nameText;

    private TextView countText;

    private TextView dateText;

    private TextView phoneText;

    private TextView locationText;

    private ImageView typeIcon;

    private ImageView networkIcon;

    private View dropButton;

    private View dividerLine;

    private ImageView dailIcon;

    private TextView networkText;

    private View callDetailView;

    private ViewGroup expandContainer;

    private View callButton;

    private View smsButton;

    private View addContactButton;

    private View detailButton;

    private ImageView callIcon;

    private ImageView smsIcon;

    private ImageView addContactIcon;

    private ImageView detailIcon;

    private TextView callButtonText;

    private TextView smsButtonText;

    private TextView addContactButtonText;

    private TextView detailButtonText;

    private Button moreButton;

    /**
     * Set only by an expanded bindCallLog, from isFromQxin(). bindRecentCalls uses it for the call
     * button label, and onClick uses it to skip the report event.
     */
    private boolean voipCall = false;

    /**
     * Taken from the entry on an expanded bind. The call, SMS, add-contact and detail buttons all
     * act on this number.
     */
    private String phoneNumber;

    private TabDialActivity parentActivity;

    private String phone = null;

    /**
     * When true, the add-contact button stays hidden even where imType is false and it would
     * otherwise be shown.
     */
    public boolean hideAddContact = false;

    /**
     * Static accessor that returns whatever setParentActivity stored, which is null if that was
     * never called.
     */
    public static TabDialActivity getParentActivity(ListItemCallLog item) {
        return item.parentActivity;
    }

    public ListItemCallLog(Context context) {
        super(context);
        init(context);
    }

    public ListItemCallLog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void setParentActivity(TabDialActivity parentActivity) {
        this.parentActivity = parentActivity;
    }

    /**
     * Shared by both constructors so the inflater and colors exist before any bind.
     */
    private void init(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.textColorRed = context.getResources().getColorStateList(R.color.default_text_red);
        this.textColorNormal = context.getResources().getColorStateList(R.color.default_text);
        this.dividerColor = context.getResources().getColor(R.color.dividing_line);
    }

    /**
     * Binds only the collapsed row's views. The fields of the expanded section stay null until
     * showCallDetail first runs.
     */
    protected void onFinishInflate() {
        super.onFinishInflate();
        // simple view binding
        this.nameAndSummary = (LinearLayout) this.findViewById(R.id.name_and_summary);
        this.nameText = (TextView) this.findViewById(R.id.tv_name);
        this.countText = (TextView) this.findViewById(R.id.tv_all_count);
        this.dateText = (TextView) this.findViewById(R.id.tv_date);
        this.locationText = (TextView) this.findViewById(R.id.tv_localtion);
        this.phoneText = (TextView) this.findViewById(R.id.tv_phone);
        this.typeIcon = (ImageView) this.findViewById(R.id.iv_type);
        this.networkIcon = (ImageView) this.findViewById(R.id.iv_network);
        this.dropButton = this.findViewById(R.id.btn_drop);
        this.dividerLine = this.findViewById(R.id.iv_divider_line);
        this.dailIcon = (ImageView) this.findViewById(R.id.iv_dail);
        this.networkText = (TextView) this.findViewById(R.id.call_log_tv_network);
    }

    /**
     * 绑定通话记录
     * 
     * @param callLog Call log
     * @param isExpand Expand
     * @param position Position
     */
    public void bindCallLog(CallLogEntry callLog, boolean isExpand, int position) {
        // Drop button tag
        this.dropButton.setTag(Integer.valueOf(position));
        // All three views get the same Integer position tag, so code that reads getTag() from a
        // clicked view can find which list row it belongs to.
        this.nameAndSummary.setTag(Integer.valueOf(position));
        this.dailIcon.setTag(Integer.valueOf(position));
        int typeIconRes = CallLogAdapter.DialLogAdapter.getTypeIcon(callLog);
        this.typeIcon.setImageResource(typeIconRes);

        // The SIM marker has three cases. If the flag is set, the carrier name is shown as text.
        // Otherwise, with more than one SIM, a C or G icon is chosen by networkIconOf. With a
        // single SIM, no marker is shown.
        if (FeatureFlags.useNetworkText) {
            this.networkIcon.setVisibility(View.GONE);
            this.networkText.setVisibility(View.VISIBLE);
            this.networkText.setText(DualSimManager.getInstance().getSimCarrier(callLog.getSimIndex()));
        } else if (DualSimManager.getInstance().getSimCount() > 1) {
            this.networkIcon.setVisibility(View.VISIBLE);
            this.networkIcon.setBackgroundResource(networkIconOf(callLog.getSimIndex()));
        } else {
            this.networkIcon.setVisibility(View.GONE);
        }

        // For entries where isFromQxin() is true, this block overrides the SIM marker chosen
        // above. The marker is hidden whichever branch ran.
        if (callLog.isFromQxin()) {
            if (FeatureFlags.useNetworkText) {
                // INVISIBLE, unlike GONE, keeps the marker's space, so these rows stay aligned
                // with rows that show a marker.
                this.networkText.setVisibility(View.INVISIBLE);
                this.networkText.setText("");
            } else if (DualSimManager.getInstance().getSimCount() > 1) {
                this.networkIcon.setBackgroundResource(R.drawable.ic_network_c);
                this.networkIcon.setVisibility(View.INVISIBLE);
            } else {
                this.networkText.setVisibility(View.GONE);
                this.networkIcon.setVisibility(View.GONE);
            }
        }
        // Expanding makes sure the detail views exist before they are made visible. phoneNumber
        // and voipCall are refreshed only on this path, so a collapsed bind leaves the previous
        // values in place.
        if (isExpand) {
            this.voipCall = callLog.isFromQxin();
            this.showCallDetail();
            this.callDetailView.setVisibility(View.VISIBLE);
            this.phoneNumber = callLog.getNumber();
        } else {
            this.hideCallDetail();
        }
    }

    /**
     * 绑定最近通话的详情.
     * 
     * @param recentCalls 最近通话
     * @param expand 通话和短信按钮是否可用
     */
    public void bindRecentCalls(List<CallLogEntry> recentCalls, boolean expand, boolean packetActiveFlag,
            boolean imType) {
        // 初始化按钮事状态
        this.callButton.setEnabled(expand);
        this.smsButton.setEnabled(expand);
        // imType decides which button is offered: the detail button for true, add-contact for
        // false. hideAddContact can then hide add-contact in either case.
        if (imType) {
            this.addContactButton.setVisibility(View.GONE);
            this.detailButton.setVisibility(View.VISIBLE);
        } else {
            this.addContactButton.setVisibility(View.VISIBLE);
            this.detailButton.setVisibility(View.GONE);
        }
        if(this.hideAddContact) {
            this.addContactButton.setVisibility(View.GONE);
        }

        // A null list skips the recent-call rows entirely. Only the button states and the call
        // label are updated.
        if (recentCalls != null) {
            int size = recentCalls.size();
            // More is shown only when there are more calls than the three rows drawn. For example,
            // size 4 shows it and size 3 hides it.
            this.moreButton.setVisibility(size < 4 ? View.GONE : View.VISIBLE);

            // Clears the rows from an earlier bind. Without this, binding the same item again
            // would stack new rows under the old ones.
            this.expandContainer.removeAllViews();

            for (int i = 0; i < size && i < 3; i++) {
                CallLogEntry callLog = recentCalls.get(i);
                View recentView =
                        inflater.inflate(R.layout.list_item_calllog_in_dialer, null);
                ImageView callTypeIcon =
                        (ImageView) recentView.findViewById(R.id.call_history_type);

                TextView dateText = (TextView) recentView.findViewById(R.id.tv_date);
                dateText.setText(DateUtil.formatDetailTime(callLog.getTime()));

                TextView callType = (TextView) recentView.findViewById(R.id.tv_call_type);
                callType.setText(CallLogAdapter.DialLogAdapter.getCallTypeText(this.context, callLog.getType()));
                // Missed calls get the red color. Other types keep whatever color the freshly
                // inflated layout gives the text.
                if (callLog.getType() == CallLog.Calls.MISSED_TYPE) {
                    callType.setTextColor(this.textColorRed);
                }

                TextView durationText = (TextView) recentView.findViewById(R.id.tv_duration);
                int callTypeIconRes = CallLogAdapter.getStatusIcon(callLog);
                callTypeIcon.setImageResource(callTypeIconRes);
                StringBuilder builder = new StringBuilder();
                boolean simpleView = true;
                // Duration text rules. A missed call with duration 0 leaves the text empty. A
                // missed call with duration 1 shows the single ringing string. A longer missed
                // call gets the ring-time prefix. Every other type gets the call-time prefix. Only
                // the last two cases go on to the hour/minute/second split below.
                if (callLog.getType() == CallLog.Calls.MISSED_TYPE) {
                    if (callLog.getDuration() == 0) {
                        simpleView = false;
                    } else if (callLog.getDuration() <= 1 && callLog.getDuration() > 0) {
                        simpleView = false;
                        builder.append(this.context.getResources().getString(
                                R.string.str_ringing_one));
                    } else {
                        builder.append(this.context.getResources().getString(R.string.ringtime));
                    }
                } else {
                    builder.append(this.context.getResources().getString(R.string.calltime));
                }
                if (simpleView) {
                    // splitSeconds writes its results into these holders, which serve here as
                    // out-parameters.
                    AtomicInteger hour = new AtomicInteger(0);
                    AtomicInteger minute = new AtomicInteger(0);
                    AtomicInteger second = new AtomicInteger(0);
                    TextHelper.splitSeconds((int) callLog.getDuration(), hour, minute, second);
                    // Hours and minutes are added only when nonzero, and seconds only when under
                    // an hour. For example, a split of 1 h 0 m 5 s prints just the hours, and 0 h
                    // 2 m 5 s prints minutes then seconds.
                    if (hour.get() > 0) {
                        builder.append(hour.get());
                        builder.append(context.getString(R.string.hour));
                    }
                    if (minute.get() > 0) {
                        builder.append(minute.get());
                        builder.append(context.getString(R.string.minute));
                    }
                    if (hour.get() < 1) {
                        // When the split yields all zeros, the builder is replaced rather than
                        // appended to. This drops the prefix and shows only the no-answer string.
                        if (hour.get() == 0 && minute.get() == 0 && second.get() == 0) {
                            builder = new StringBuilder();
                            builder.append(context.getResources().getString(
                                    R.string.str_call_no_answer));
                        } else {
                            builder.append(second.get());
                            builder.append(context.getString(R.string.second));
                        }
                    }
                }
                durationText.setText(builder.toString());

                ImageView voipFlag = (ImageView) recentView.findViewById(R.id.iv_ipcall);
                // Marks rows whose number IpCallSettings reports as an IP call.
                voipFlag.setVisibility(IpCallSettings.getInstance().isIpCall(callLog.getNumber()) ? View.VISIBLE : View.GONE);

                ImageView networkIcon =
                        (ImageView) recentView.findViewById(R.id.iv_detail_network);
                TextView networkText =
                        (TextView) recentView.findViewById(R.id.tv_detail_network);

                if (FeatureFlags.useNetworkText) {
                    networkIcon.setVisibility(View.GONE);
                    networkText.setVisibility(View.VISIBLE);
                    networkText.setText(DualSimManager.getInstance().getSimCarrier(callLog.getSimIndex()));
                } else if (DualSimManager.getInstance().getSimCount() > 1) {
                    networkIcon.setVisibility(View.VISIBLE);
                    networkIcon.setImageResource(networkIconOf(callLog.getSimIndex()));
                } else {
                    networkIcon.setVisibility(View.GONE);
                }

                // Only the text marker is hidden here. In icon mode the SIM icon stays visible for
                // these entries.
                if (callLog.isFromQxin()) {
                    networkText.setVisibility(View.GONE);
                }

                // Each row's long-click listener gets the entry id narrowed to int, the number
                // source, and whether the list holds exactly one entry.
                final int id = (int) callLog.getId();
                final NumberSource source = callLog.isFromQxin() ? NumberSource.QXIN_FREE_TALK : NumberSource.LOCAL;
                final boolean isOneRecord = size == 1;
                recentView.setOnLongClickListener(new CallLogLongClickListener(this, id, source, isOneRecord));
                this.expandContainer.addView(recentView);
                // 分割线
                View dividerView = inflater.inflate(R.layout.listview_divider_line3, null);
                // The divider is given full width and a height of 2 pixels, with 25-pixel side
                // padding.
                dividerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 2));
                dividerView.setPadding(25, 0, 25, 0);
                // With more than three entries, every drawn row gets a divider, including the
                // third. Otherwise the last row has none. For example, size 2 adds one divider
                // between the two rows.
                if (size > 3) {
                    this.expandContainer.addView(dividerView);
                } else if (i != size - 1) {
                    this.expandContainer.addView(dividerView);
                }
            }
        }
        // The label follows voipCall from the last expanded bindCallLog, not from the entries in
        // this list.
        if (this.voipCall) {
            this.callButtonText.setText(R.string.calllog_voip);
        } else {
            this.callButtonText.setText(R.string.calllog_call);
        }
    }

    /**
     * The null check covers rows that have never been expanded, where the detail section was never
     * looked up.
     */
    private void hideCallDetail() {
        if (callDetailView != null) {
            callDetailView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示详细信息
     */
    private void showCallDetail() {
        // 执行inflate
        if (this.callDetailView == null) {
            // Runs only once per instance. The stub is made visible before the lookups below,
            // which search for views inside the expanded section. Later calls reuse the cached
            // fields.
            View callDetailViewLayout = this.findViewById(R.id.stub_call_detail);
            callDetailViewLayout.setVisibility(View.VISIBLE);
            this.callDetailView = findViewById(R.id.call_log_expand);

            this.expandContainer = (ViewGroup) findViewById(R.id.expand_container);

            this.callButton = findViewById(R.id.btn_call);
            this.smsButton = findViewById(R.id.btn_sms);
            this.addContactButton = findViewById(R.id.btn_add_contact);
            this.detailButton = findViewById(R.id.btn_detail);

            this.callIcon = (ImageView) findViewById(R.id.btn_call_icon);
            this.smsIcon = (ImageView) findViewById(R.id.btn_sms_icon);
            this.addContactIcon = (ImageView) findViewById(R.id.btn_add_contact_icon);
            this.detailIcon = (ImageView) findViewById(R.id.btn_detail_icon);

            this.callButtonText = (TextView) findViewById(R.id.btn_call_text);
            this.smsButtonText = (TextView) findViewById(R.id.btn_sms_text);
            this.addContactButtonText = (TextView) findViewById(R.id.btn_add_contact_text);
            this.detailButtonText = (TextView) findViewById(R.id.btn_detail_text);

            this.moreButton = (Button) findViewById(R.id.btn_view_more);

            // 为按钮增加监听器
            this.callDetailView.setOnClickListener(this);
            this.callButton.setOnClickListener(this);
            this.smsButton.setOnClickListener(this);
            this.addContactButton.setOnClickListener(this);
            this.moreButton.setOnClickListener(this);
            this.detailButton.setOnClickListener(this);
        }
    }

    /** The network mark of the SIM a call went through: C for a CDMA card, G otherwise. */
    private static int networkIconOf(int simIndex) {
        return DualSimManager.getInstance().getPhoneTypeAt(simIndex) == unnamed.PhoneType.CDMA
                ? R.drawable.ic_network_c : R.drawable.ic_network_g;
    }

    public View getDividerLine() {
        return dividerLine;
    }

    public ImageView getTypeIcon() {
        return typeIcon;
    }

    public View getDialButton() {
        return dailIcon;
    }

    public View getDropButton() {
        return dropButton;
    }

    public Button getMoreButton() {
        return moreButton;
    }

    public LinearLayout getNameAndSummary() {
        return nameAndSummary;
    }

    /**
     * The text size is rescaled on every call from a base of 17. The caller decides whether the
     * name is drawn in red.
     */
    public void setName(String name, boolean redColor) {
        this.nameText.setTextSize(FontScaleConfig.getInstance().scaleFont(17F));
        this.nameText.setText(name);
        if (redColor) {
            this.nameText.setTextColor(this.textColorRed);
        } else {
            this.nameText.setTextColor(this.textColorNormal);
        }
    }

    /**
     * Wraps the count in parentheses. For example, 5 becomes "(5)".
     */
    public void setTotal(int count) {
        this.countText.setText("(" + count + ")");
    }

    /**
     * A null or empty number collapses the view with GONE, so it takes no space.
     */
    public void setPhone(String phone) {
        this.phoneText.setTextSize(FontScaleConfig.getInstance().scaleFont(13F));
        this.phoneText.setText(phone);
        if (phone == null || phone.length() == 0) {
            this.phoneText.setVisibility(View.GONE);
        } else {
            this.phoneText.setVisibility(View.VISIBLE);
        }
    }

    public void setLocation(String location) {
        this.locationText.setTextSize(FontScaleConfig.getInstance().scaleFont(13F));
        this.locationText.setText(location);
    }

    public void setDate(String date) {
        this.dateText.setTextSize(FontScaleConfig.getInstance().scaleFont(13F));
        this.dateText.setText(date);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id. The more button and the detail view are also
        // registered with this listener, but they reach default and do nothing here.
        switch (view.getId()) {
            // 添加联系人
            case R.id.btn_add_contact:
                ActivityLauncher.openContactByNumber(this.context, this.phoneNumber,
                        this.nameText.getText().toString(), true);
                break;
            // 呼叫
            case R.id.btn_call:
                // The usage event is recorded only when voipCall is false. The timestamp is the
                // current time in milliseconds.
                if (!this.voipCall) {
                    ReportSettings.getInstance().recordEvent(10240, ReportKey.CALLLOG_EXPAND_CALL, 1,
                            new Date().getTime(), false);
                }
                PhoneFormatter.callNumber(this.context, true, this.phoneNumber, false);
                break;
            // 短信
            case R.id.btn_sms:
                MsgUtil.sendSmsToOne(this.context, this.phoneNumber, null, false);
                break;
            // 联系人
            case R.id.btn_detail:
                ActivityLauncher.openContactByNumber(context, phoneNumber, false);
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the dial icon background: the VoIP icon for true, the plain call icon for false.
     */
    public void setDailBack(boolean value) {
        if (value) {
            this.dailIcon.setBackgroundResource(R.drawable.ic_calllog_call_voip);
        } else {
            this.dailIcon.setBackgroundResource(R.drawable.ic_calllog_call);
        }
    }

}
