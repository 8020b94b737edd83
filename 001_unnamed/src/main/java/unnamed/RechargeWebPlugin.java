/*
 * On an "enter" or "func_1" event with a non-null Context, opens MyWebView on a fixed shop page.
 * Other events and a null context do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.tencent.qqphonebook.ui.setting.MyWebView;

public class RechargeWebPlugin extends EventCallback {

    @Override
    public void onEvent(String eid, PluginContext pc) {
        Context context = null;
        context = pc.context;
        Handler handler = pc.handler;

        if (null != context) {
            if ("enter".equals(eid)
                    || "func_1".equals(eid)) {
                Intent browserIntent = new Intent();
                browserIntent.setClass(context, MyWebView.class);
                // The page address travels as the "url" string extra of this explicit intent.
                browserIntent.putExtra(
                        "url",
                        "http://m.shop.example/t/vb2c/buyMobile.xhtml?sid=00&extLogo=&t=t&pgid=&o_icfa=&rid=&extTag=contact&icfaId=&gcfa=11910163&extWrap=1");
                context.startActivity(browserIntent);
            }
        }

    }
}
