/*
 * Account management screen for one of two account kinds, picked by the boolean extra
 * "ACCOUNT_FLAG". The kind sets the title, the account line, the fallback avatar, and which
 * confirmation dialog each button opens. The avatar is reloaded on every resume, and stored image
 * data is drawn through a mask. The two buttons only open message dialogs; each dialog's callback
 * class receives this activity and handles the confirmed action.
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
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qqphonebook.R;

import unnamed.AccountInfo;
import unnamed.DialogBuilder;
import unnamed.AvatarStore;
import unnamed.ConfirmDialogCallback;
import unnamed.DialogUtil;
import unnamed.LogoutDialogCallback;
import unnamed.PhoneNumberFormatter;
import unnamed.RoundedAvatarDrawable;
import unnamed.SecondaryDialogCallback;
import unnamed.UnbindDialogCallback;

public class AccountDetailActivity extends BaseActivity implements
        OnClickListener {
    /**
     * Read once from the starting intent; true selects the QQ-number wording, images and dialogs,
     * false the phone account ones.
     */
    private boolean isQqAccount;
    private ImageView avatarView;
    private TextView accountText;
    private Button primaryButton;
    private Button secondaryButton;
    /**
     * Paint handed to RoundedAvatarDrawable together with the mask bitmap.
     */
    private Paint avatarPaint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The starting intent must carry extras, because getExtras() is used directly; a missing
        // key reads as false.
        isQqAccount = getIntent().getExtras().getBoolean("ACCOUNT_FLAG");
        avatarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        avatarPaint.setFilterBitmap(true);
        // DST_IN keeps destination pixels only where the source drawn with this paint is opaque,
        // which is what lets a mask bitmap cut the avatar to its shape.
        avatarPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        DialogBuilder activityBuilder = new DialogBuilder(this);
        activityBuilder.setLayout(R.layout.layout_setting_account_detail_activity);
        activityBuilder.setTitle(R.string.setting_account_mannager_title);
        setContentView(activityBuilder.build());
        avatarView = (ImageView) findViewById(R.id.account_detail_avatar_img);
        accountText = (TextView) findViewById(R.id.account_detail_account_text);
        primaryButton = (Button) findViewById(R.id.account_detail_logout_btn);
        primaryButton.setOnClickListener(this);
        secondaryButton = (Button) findViewById(R.id.account_detail_unbind_btn);
        secondaryButton.setOnClickListener(this);
        if (isQqAccount) {
            setTitle(getString(R.string.setting_account_qq_manager_title));
            // The QQ case shows the raw number, while the other case formats the account through
            // PhoneNumberFormatter.
            accountText.setText("QQ号：" + AccountInfo.getInstance().getQqNumber());
        } else {
            setTitle(getString(R.string.setting_account_manager_title));
            accountText.setText("帐号："
                    + PhoneNumberFormatter.format(AccountInfo.getInstance().getAccount()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done in onResume rather than onCreate, so an avatar changed elsewhere shows when the
        // user comes back.
        AvatarStore avatarStore = new AvatarStore();
        byte[] avatarResultData = avatarStore.getAvatarData();
        // With no stored image data, a built-in picture for the account kind is shown instead.
        if (avatarResultData != null) {
            Bitmap avatarBitmap = BitmapFactory.decodeByteArray(
                    avatarResultData, 0, avatarResultData.length);
            Bitmap avatarFrameBitmap = ((BitmapDrawable) getResources()
                    .getDrawable(R.drawable.setting_big_avatar_mask))
                    .getBitmap();
            RoundedAvatarDrawable avatarDrawable = new RoundedAvatarDrawable(
                    avatarBitmap, avatarFrameBitmap, avatarPaint);
            avatarView.setImageDrawable(avatarDrawable);
        } else if (isQqAccount) {
            avatarView.setImageResource(R.drawable.account_qq_avatar);
        } else {
            avatarView.setImageResource(R.drawable.phonebook_avatar);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_back_button:
                finish();
                return;
            // The same button opens a different dialog for each account kind, and each dialog has
            // its own callback.
            case R.id.account_detail_logout_btn:
                if (isQqAccount) {
                    showConfirmDialog();
                } else {
                    showRemoveDialog();
                }
                break;
            // The second button goes through showSecondaryDialog, which also branches on the
            // account kind.
            case R.id.account_detail_unbind_btn:
                showSecondaryDialog();
                break;
        }
    }

    /**
     * Every dialog here shares the same title and the confirm and cancel labels; only the message
     * and the callback differ.
     */
    private void showSecondaryDialog() {
        if (isQqAccount) {
            DialogUtil.showMessageDialog(this, R.string.more_clear_title,
                    R.string.qq_account_clear_message, R.string.confirm,
                    R.string.cancel, new SecondaryDialogCallback(this));
        } else {
            showAccountDialog();
        }
    }

    private void showAccountDialog() {
        DialogUtil.showMessageDialog(this, R.string.more_clear_title,
                R.string.account_clear_message, R.string.confirm,
                R.string.cancel, new UnbindDialogCallback(this));
    }

    private void showRemoveDialog() {
        DialogUtil.showMessageDialog(this, R.string.more_clear_title,
                R.string.account_remove_message, R.string.confirm,
                R.string.cancel, new LogoutDialogCallback(this));
    }

    private void showConfirmDialog() {
        DialogUtil.showMessageDialog(this, R.string.more_clear_title,
                R.string.qq_account_remove_message, R.string.confirm,
                R.string.cancel, new ConfirmDialogCallback(this));
    }

}
