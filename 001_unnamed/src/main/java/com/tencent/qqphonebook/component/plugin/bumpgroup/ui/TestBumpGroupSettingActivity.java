/*
 * Sets up a test screen for the bump group feature. The screen has a mode radio group, a submit
 * button, a member list and labels showing the user's own number and name. onCreate runs four
 * steps in a fixed order: layout, then view binding, then data loading, since loading writes into
 * the bound labels. Listener, handler and observer classes each receive this activity, which is
 * why several fields are public. The CardObserver is registered with loginListener in onStart and
 * unregistered in onStop, so it is only active while the screen is started.
 */
package com.tencent.qqphonebook.component.plugin.bumpgroup.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.ArrayList;

import unnamed.BumpGroupCheckedListener;
import unnamed.BumpGroupSubmitListener;
import unnamed.BumpLoginListener;
import unnamed.BumpMemberItemListener;
import unnamed.BumpUiHandler;
import unnamed.CardManager;
import unnamed.CardObserver;
import unnamed.CardObserverListener;
import unnamed.DialerUtils;
import unnamed.DialogBuilder;
import unnamed.DialogUtil;
import unnamed.GroupManager;
import unnamed.GroupMember;
import unnamed.MemberListAdapter;
import unnamed.SelfCard;
import unnamed.SettingPresenter;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.AccountInfo;

public class TestBumpGroupSettingActivity extends BaseActivity {

    public final String tag = "TestBumpGroupActivity";

    private final int stateOne = 1;
    private final int stateTwo = 2;
    private final int stateThree = 3;
    private final int stateFour = 4;
    private final int stateFive = 5;
    private final int stateSix = 6;

    SelfCard selfCard;
    long selfUid;
    TextView nameView;
    TextView infoView;
    public TextView statusView;
    ListView memberListView;
    public Button submitButton;
    public MemberListAdapter memberListAdapter;
    GroupManager groupManager;
    public SettingPresenter settingPresenter;
    /**
     * Built during field initialisation with this activity, before onCreate runs. It reaches the
     * activity's public views only through the reference it holds.
     */
    public Handler uiHandler = new BumpUiHandler(this);
    CardObserver cardObserver;
    CardObserverListener loginListener = new BumpLoginListener(this);

    /**
     * Starts as the id of the first mode radio button. It is public so the listener classes can
     * read and change it.
     */
    public int defaultCheckedId = R.id.test_bump_group_mode_one;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // Order matters here: initContentView must install the layout before bindViews looks up
        // views, and loadGroupData writes to nameView and infoView, which bindViews sets.
        initData();
        initContentView();
        bindViews();
        loadGroupData();
    }

    private void initData() {
    }

    private void initContentView() {
        DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.setLayout(R.layout.test_bump_group_setting_layout);
        dialogBuilder.setTitle("测试摇一摇建群");
        setContentView(dialogBuilder.build());
    }

    private void bindViews() {
        nameView = (TextView)findViewById(R.id.test_bump_group_self_name);
        infoView = (TextView)findViewById(R.id.test_bump_group_self_info);
        statusView = (TextView)findViewById(R.id.test_bump_group_status_info);
        RadioGroup checkGroup = (RadioGroup)findViewById(R.id.test_bump_group_state_checkgroup);
        RadioButton radioButton1 = (RadioButton)findViewById(R.id.test_bump_group_mode_one);
        RadioButton radioButton2 = (RadioButton)findViewById(R.id.test_bump_group_mode_two);
        RadioButton radioButton3 = (RadioButton)findViewById(R.id.test_bump_group_mode_three);
        RadioButton radioButton4 = (RadioButton)findViewById(R.id.test_bump_group_mode_four);
        RadioButton radioButton5 = (RadioButton)findViewById(R.id.test_bump_group_mode_five);

        checkGroup.setOnCheckedChangeListener(new BumpGroupCheckedListener(this));
        submitButton = (Button)findViewById(R.id.test_bump_group_submit_button);
        submitButton.setOnClickListener(new BumpGroupSubmitListener(this));

        memberListView = (ListView)findViewById(R.id.test_bump_group_member_listview);
        memberListAdapter = new MemberListAdapter(this);
        memberListView.setAdapter(memberListAdapter);
        memberListView.setOnItemClickListener(new BumpMemberItemListener(this));
    }

    private void loadGroupData() {
        groupManager = new GroupManager();
        // The account uid is used in three places: it picks the user's own card, it is the number
        // shown in infoView, and it is given to the presenter.
        selfUid = AccountInfo.getInstance().getUid();

        /* 设置个人身份 */
        selfCard = CardManager.getInstance().getCard(selfUid);
        // When no card exists for the uid, a toast is shown and finish is requested. finish does
        // not return early, so the presenter and the observer below are still created.
        if (selfCard == null) {
            ToastUtils.show("没有个人名片", 0);
            finish();
        } else {
            // The members are fetched for the card's id. The labels are filled only when this call
            // returns a list.
            ArrayList<GroupMember> groupMembers = groupManager.getMembers(selfCard.getCardId(), true);
            String selfNum = DialerUtils.formatNumber(selfUid);
            infoView.setText(selfNum);
            if (groupMembers != null) {
                // If several members have type 0, each one overwrites nameView, so the last one's
                // name is the one shown.
                for (GroupMember member : groupMembers) {
                    if (member.type == 0) {
                        String name = StringUtils.toText(member.rawName);
                        nameView.setText(name);
                    }
                }
            }
        }

        settingPresenter = new SettingPresenter(this);
        settingPresenter.setUid(selfUid);
        cardObserver = new CardObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This call pairs with the register call in onStart, so every start/stop cycle registers
        // the observer once and removes it once. Any open dialog is dismissed when the screen
        // stops.
        cardObserver.unregister();
        DialogUtil.dismissDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        cardObserver.register(loginListener);
    }
}
