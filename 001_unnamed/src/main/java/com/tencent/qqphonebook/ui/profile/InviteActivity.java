/*
 * Builds a full-screen invite screen whose buttons either open a web share page in the browser
 * through ACTION_VIEW or start a batch recipient picker prefilled for an invite SMS. onCreate
 * registers the activity as the click listener for five share views, and onClick dispatches on the
 * clicked view id. The share_qq_weibo button branches on whether the MicroMsgEngine dispatcher
 * reports a connection: connected sessions go either to an SMS compose screen carrying an invite
 * tip or to a login started for result, and otherwise a fixed forward page opens. onActivityResult
 * shows the same tip when result code 1000 comes back for request code 10000.
 */
package com.tencent.qqphonebook.ui.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;
import com.tencent.qqphonebook.ui.msg.RecipientsBatchActivity;

import java.util.Date;

import unnamed.ReportKey;
import unnamed.ActivityLauncher;
import unnamed.FullScreenDialogBuilder;
import unnamed.MessageHelper;
import unnamed.MicroMsgEngine;
import unnamed.ReportSettings;

public class InviteActivity extends BaseActivity implements View.OnClickListener {
    private TextView renrenShareView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The builder wraps the invited layout in a titled full-screen frame; the built view
        // becomes the content, which is why the findViewById calls below can find the share views
        // inside it.
        FullScreenDialogBuilder dialogBuilder = new FullScreenDialogBuilder(
                this);
        setContentView(dialogBuilder.setContentLayout(R.layout.invited).setTitleRes(
                R.string.invite_title).build());
        renrenShareView = (TextView)findViewById(R.id.share_renre);
        renrenShareView.setOnClickListener(this);
        findViewById(R.id.share_sina_weibo).setOnClickListener(this);
        findViewById(R.id.share_qq_weibo).setOnClickListener(this);
        findViewById(R.id.share_qzone_weibo).setOnClickListener(this);
        findViewById(R.id.share_sms).setOnClickListener(this);
    }
    
    /** {@inheritDoc} */
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // Base forward address; the share_sina_weibo case appends appId "890" to it to form the
        // full page address.
        String url = "http://fwd.3g.qq.com:8080/forward.jsp?bid=";
        String appId = "";
        switch (view.getId()) {
        /* 分享微博 */
            case R.id.share_sina_weibo:
                /* 微博分享 */
                ReportSettings.getInstance().recordEvent(10051, ReportKey.SHARE_WEIBO,
                        1, (new Date()).getTime(), false);
                // Every browser-based share branch first records the same SHARE_WEIBO event
                // stamped with the current time, then launches the page.
                appId = "890";
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url + appId));
                this.startActivity(intent);                
                break;
            case R.id.share_qzone_weibo:
                ReportSettings.getInstance().recordEvent(10051, ReportKey.SHARE_WEIBO,
                        1, (new Date()).getTime(), false);
                intent.setAction(Intent.ACTION_VIEW);
                // A fixed address whose query parameters are already percent-encoded, so no appId
                // is appended here.
                String uriString = "http://sns.qzone.qq.com/cgi-bin/qzshare/cgi_qzshare_onekey?url=http%3A%2F%2Ftxl.qq.com%2F%3Fg_f%3D18715&title=%E9%82%80%E8%AF%B7%E5%A5%BD%E5%8F%8B%E5%BC%80%E9%80%9A";
                intent.setData(Uri.parse(uriString));
                this.startActivity(intent);
                break;
            case R.id.share_renre:
                /* 人人分享 */
                ReportSettings.getInstance().recordEvent(10051, ReportKey.SHARE_WEIBO,
                        1, (new Date()).getTime(), false);
                intent.setAction(Intent.ACTION_VIEW);
                String renUrl = "http://www.connect.renren.com/share/sharer?url=http%3A%2F%2Ftxl.qq.com%2F%3Fg_f%3D18716";
                intent.setData(Uri.parse(renUrl));
                this.startActivity(intent);
                break;
            case R.id.share_sms:
                /* 短信邀请 */
                intent.setClass(this, RecipientsBatchActivity.class);
                // Extras handed to RecipientsBatchActivity: list type 0 plus three boolean flags
                // mark this as an invite SMS, and sms_body carries the inviteMessage string as the
                // prefilled text.
                intent.putExtra("EXTRA_LIST_TYPE", 0);
                intent.putExtra("from_sms", true);
                intent.putExtra("EXTRA_SELECT_RECIPIENTS_CREATE_SMS_INSTANCE",
                        true);
                intent.putExtra("extra_invite_friend", true);
                intent.putExtra("sms_body", getString(R.string.inviteMessage));
                startActivity(intent);
                break;
            case R.id.share_qq_weibo:
                // Only the disconnected branch records the share event; the connected branches go
                // through ActivityLauncher instead.
                if (MicroMsgEngine.getDispatcher().isConnected()) {
                    if (ActivityLauncher.hasUnreadMessages()) {
                        showInviteTip();
                    } else {
                        // Starts the login with request code 5; onActivityResult acts only on
                        // request code 10000.
                        ActivityLauncher.startQQLoginForResult(this, 5);
                    }
                } else {
                    ReportSettings.getInstance().recordEvent(10051, ReportKey.SHARE_WEIBO,
                            1, (new Date()).getTime(), false);
                    intent.setAction(Intent.ACTION_VIEW);
                    String unLoginUrl = "http://fwd.3g.qq.com:8080/forward.jsp?bid=891";
                    intent.setData(Uri.parse(unLoginUrl));
                    this.startActivity(intent);
                }
                break;
            case R.id.btn_cancel:
                finish();
                break;
        }
    }
    
    /**
     * Opens the SMS compose screen addressed to "-10001", prefilled with the send_msg_invite_tip
     * text.
     */
    private void showInviteTip() {
        final String phone = "-10001";
        MessageHelper.startSmsComposeWithText(InviteActivity.this, phone, 0,
                InviteActivity.this.getString(R.string.send_msg_invite_tip));
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10000 with result 1000 triggers the tip; every other combination just
        // passes through to the superclass.
        if (10000 == requestCode) {
            switch (resultCode) {
                case 1000:
                    showInviteTip();
                    break;
            }
        }
    }
}
