/*
 * Shows the bound account with a round-masked avatar and two action buttons. The boolean
 * "ACCOUNT_FLAG" extra chooses between two cases, which differ in title, account label, default
 * avatar and which confirmation dialog each button opens. The avatar is reloaded on every resume.
 * Each confirmation dialog gets a callback built with this activity, and that callback carries out
 * the chosen action.
 */
package com.tencent.qqphonebook.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.AccountRemoveCallback;
import unnamed.AvatarDrawable;
import unnamed.AvatarLoader;
import unnamed.BindConfirmCallback;
import unnamed.DialerUtils;
import unnamed.DialogBuilder;
import unnamed.DialogUtil;
import unnamed.FirstConfirmCallback;
import unnamed.Logger;
import unnamed.QqRemoveCallback;
import unnamed.AccountInfo;
import com.tencent.qqphonebook.R;

/**
 * "绑定/解绑QQ帐号"
 */
public class AccountSettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 绑定QQ帐号
     */
    private boolean isQqAccount;

    private ImageView avatarView;
    private TextView accountText;
    private Button primaryButton;
    private Button secondaryButton;
    private Paint avatarPaint;
    /**
     * Static, so it is set once when the class is loaded, not per screen; the resume log reports
     * time elapsed since then.
     */
    static long startTime = System.currentTimeMillis();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once at creation; true selects the number-based display and dialogs, false the
        // plain account display.
        this.isQqAccount = this.getIntent().getExtras().getBoolean("ACCOUNT_FLAG");
        avatarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        avatarPaint.setFilterBitmap(true);
        // DST_IN keeps destination pixels only where the source is opaque; this paint goes to
        // AvatarDrawable together with the round mask bitmap.
        avatarPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        DialogBuilder builder = new DialogBuilder(this);
        builder.setLayout(R.layout.account_setting);
        builder.setTitle(R.string.account_setting_title);
        setContentView(builder.build());
        avatarView = (ImageView) findViewById(R.id.imageView1);
        accountText = (TextView) findViewById(R.id.account_name);
        primaryButton = (Button) findViewById(R.id.account_primary_button);
        primaryButton.setOnClickListener(this);
        secondaryButton = (Button) findViewById(R.id.account_secondary_button);
        secondaryButton.setOnClickListener(this);

        // QQ帐号场景
        if (isQqAccount) {
            setTitle(getString(R.string.qq_account_setting_title));
            accountText.setText("QQ号：" + AccountInfo.getInstance().getQqNumber());
        } else {
            setTitle(getString(R.string.qq_account_create_title));
            accountText.setText("帐号：" + DialerUtils.formatNumber(AccountInfo.getInstance().getAccountName()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AvatarLoader loader = new AvatarLoader();
        // A null result falls back to a static default image, and which one depends on the flag.
        byte[] bitavar = loader.loadAvatar();
        if (bitavar != null) {
            Bitmap avatarBitmap = BitmapFactory.decodeByteArray(bitavar, 0, bitavar.length);
            // The mask drawable is cast to BitmapDrawable to get the bitmap that gives the avatar
            // its round shape.
            Bitmap maskBitmap = ((BitmapDrawable) this.getResources().getDrawable(R.drawable.fe_round_head)).getBitmap();
            AvatarDrawable avatarDrawable = new AvatarDrawable(avatarBitmap, maskBitmap, avatarPaint);
            avatarView.setImageDrawable(avatarDrawable);
        } else {
            if (isQqAccount) {
                avatarView.setImageResource(R.drawable.head_qq);
            } else {
                avatarView.setImageResource(R.drawable.default_user);
            }
        }
        Logger.debug("xingneng", "AccountSettingActivity cost:",
                (System.currentTimeMillis() - AccountSettingActivity.startTime));
    }

    @Override
    public void onClick(View v) {
        // The primary button opens a removal confirmation, the secondary one starts an account
        // change, and lay_left closes the screen.
        switch (v.getId()) {

        // 绑定/解绑
        case R.id.account_primary_button:
            if (isQqAccount) {
                showQqRemoveConfirm();
            } else {
                showAccountRemoveConfirm();
            }
            break;

        // 更换帐号
        case R.id.account_secondary_button:
            showFirstConfirm();
            break;

        // 取消
        case R.id.lay_left:
            this.finish();
            break;

        default:
            break;
        }
    }

    private void showFirstConfirm() {
        // Only the flagged case asks for a change confirmation first; the other case goes straight
        // to the bind confirmation.
        if (isQqAccount) {
            DialogUtil.showMessageDialog(this, R.string.qq_account_change_title, R.string.qq_account_change_message,
                    R.string.ok, R.string.cancel, new FirstConfirmCallback(this));
        } else {
            showBindConfirm();
        }
    }

    private void showBindConfirm() {
        DialogUtil.showMessageDialog(this, R.string.qq_account_change_title, R.string.qq_account_create_message,
                R.string.ok, R.string.cancel, new BindConfirmCallback(this));
    }

    /**
     * The two removal dialogs share title and buttons and differ only in their message and
     * callback class.
     */
    private void showAccountRemoveConfirm() {
        DialogUtil.showMessageDialog(this, R.string.qq_account_change_title, R.string.qq_account_remove_me, R.string.ok,
                R.string.cancel, new AccountRemoveCallback(this));
    }

    private void showQqRemoveConfirm() {
        DialogUtil.showMessageDialog(this, R.string.qq_account_change_title, R.string.qq_account_remove_qq, R.string.ok,
                R.string.cancel, new QqRemoveCallback(this));
    }

}
