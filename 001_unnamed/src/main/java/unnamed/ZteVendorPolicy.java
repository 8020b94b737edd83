/*
 * Vendor policy that reports itself neither enabled nor supported and returns a fixed vendor name
 * string. Its welcome prompt appears only while the stored show-welcome flag is set: the positive
 * button clears the flag through ZteDialogClickListener, while the negative button just closes, so
 * the prompt comes back next time.
 */
package unnamed;

import android.app.Activity;
import com.tencent.qqphonebook.R;

class ZteVendorPolicy extends DefaultPlatformHelper{
    @Override
    public boolean isEnabled() {
        return false;
    }
 
    @Override
    public boolean isSupported() {
        return false;
    }
 
    @Override
    public void showWelcome(final Activity activity) {
        if(DaoFactory.getInstance().shouldShowWelcome()){
            final CustomAlertDialog dailog = new CustomAlertDialog(activity);
            dailog.setTitle(R.string.welcome_title);
            // The fixed Chinese message tells the user the client is free but network use incurs
            // data charges, and asks whether to allow connections.
            dailog.setMessage("欢迎使用QQ通讯录客户端软件，客户端使用完全免费，在使用过程中会产生流量费，流量费请咨询当地运营准商，是否允许应用建立连接。 ");
            dailog.setPositiveButton("不再提示", new ZteDialogClickListener(this));
            dailog.setNegativeButton("关闭", null);
            dailog.show();
        }
    }
 
    @Override
    public String getVendorName() {
        return "ZTE";
    }
 
}
