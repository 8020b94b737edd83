/*
 * Test screen for the bump-group flow. It shows the user's own card name and formatted number, a
 * mode radio group, an action button and a member list, each wired to a listener object built with
 * the activity. onCreate builds the content through DialogBuilder, looks up the views, then loads
 * the personal card and creates BumpController and LifecycleHelper. The callback is registered
 * with the helper in onStart and unregistered in onStop, where DialogUtil's dialog is also
 * dismissed.
 */
package com.tencent.qqphonebook.component.plugin.bumpgroup.ui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.util.ArrayList;

import unnamed.ActivityCallback;
import unnamed.ActivityHandler;
import unnamed.DialogBuilder;
import unnamed.AccountInfo;
import unnamed.AvatarStore;
import unnamed.BumpCallback;
import unnamed.BumpController;
import unnamed.ConfirmClickListener;
import unnamed.ContactInfo;
import unnamed.ContactManager;
import unnamed.DialogUtil;
import unnamed.LifecycleHelper;
import unnamed.MemberItemClickListener;
import unnamed.MemberListAdapter;
import unnamed.PersonalCard;
import unnamed.PhoneNumberFormatter;
import unnamed.RadioCheckListener;
import unnamed.TextUtil;
import unnamed.ToastUtils;

public class TestBumpGroupActivity extends BaseActivity {
    public final String tag = "TestBumpGroupActivity";

    private final int modeFirst = 1;
    private final int modeSecond = 2;
    private final int modeThird = 3;
    private final int modeFourth = 4;
    private final int modeFifth = 5;
    private final int modeSixth = 6;

    TextView nameText;
    TextView phoneText;
    public TextView titleText;
    public Button actionButton;
    ListView memberList;
    public MemberListAdapter memberAdapter;
    PersonalCard myCard;
    AvatarStore bumpRepository;
    /**
     * Holds a radio button view id, initialized to radio_mode_1 in the constructor rather than to
     * one of the numeric mode constants.
     */
    public int selectedModeId;
    public Handler uiHandler = new ActivityHandler(this);
    BumpCallback callback = new ActivityCallback(this);

    long myCardId;
    public BumpController bumpController;
    LifecycleHelper sessionHelper;

    public TestBumpGroupActivity() {
        selectedModeId = R.id.radio_mode_1;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: views must exist before loadData writes the name and phone texts.
        initState();
        initContentView();
        initViews();
        loadData();
    }

    private void initState() {

    }

    private void initContentView() {
        // The layout is wrapped by DialogBuilder under a fixed title, and the built view becomes
        // the content.
        DialogBuilder builder = new DialogBuilder(this);
        builder.setLayout(R.layout.test_bumpgroup_activity);
        builder.setTitle("测试摇一摇建群");
        setContentView(builder.build());
    }

    private void initViews() {
        nameText = (TextView) findViewById(R.id.name_value);
        phoneText = (TextView) findViewById(R.id.phone_value);
        titleText = (TextView) findViewById(R.id.status_text);

        RadioGroup radios = (RadioGroup) findViewById(R.id.radios_mode);
        RadioButton mode1 = (RadioButton) findViewById(R.id.radio_mode_1);
        RadioButton mode2 = (RadioButton) findViewById(R.id.radio_mode_2);
        RadioButton mode3 = (RadioButton) findViewById(R.id.radio_mode_3);
        RadioButton mode4 = (RadioButton) findViewById(R.id.radio_mode_4);
        RadioButton mode5 = (RadioButton) findViewById(R.id.radio_mode_5);

        radios.setOnCheckedChangeListener(new RadioCheckListener(this));
        actionButton = (Button) findViewById(R.id.action);
        actionButton.setOnClickListener(new ConfirmClickListener(this));
        memberList = (ListView) findViewById(R.id.list);
        memberAdapter = new MemberListAdapter(this);
        memberList.setAdapter(memberAdapter);

        memberList.setOnItemClickListener(new MemberItemClickListener(this));

    }

    private void loadData() {
        bumpRepository = new AvatarStore();

        myCardId = AccountInfo.getInstance().getMyCardId();
        myCard = ContactManager.getInstance().getCard(myCardId);

        // When there is no personal card, finish() does not return early: execution continues, so
        // the controller and sessionHelper are still created before onStart and onStop use them.
        if (myCard == null) {
            ToastUtils.show("没有个人名片", Toast.LENGTH_SHORT);
            finish();
        } else {
            // Each type-0 item overwrites the name, so the last one wins; a null list leaves the
            // name text unchanged.
            ArrayList<ContactInfo> list = bumpRepository.parseItems(myCard.getContent(), true);
            // The number shown is the formatted card id itself.
            String phone = PhoneNumberFormatter.format(myCardId);
            phoneText.setText(phone);
            if (list != null) {
                for (ContactInfo info : list) {
                    if (info.type == 0) {
                        nameText.setText(TextUtil.toDisplayText(info.value));
                    }
                }
            }

        }
        bumpController = new BumpController(this);
        // The controller is tied to the same card id, even when the card lookup returned null.
        bumpController.setCardId(myCardId);
        sessionHelper = new LifecycleHelper(this);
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
        // Pairs with register in onStart; this relies on loadData having created sessionHelper,
        // which it does even when the card is missing.
        sessionHelper.unregister();
        // Closes any dialog still shown through DialogUtil, so none outlives the stopped screen.
        DialogUtil.dismissDialog();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration happens on every start, matching the unregister in onStop.
        sessionHelper.register(this.callback);
    }

}
