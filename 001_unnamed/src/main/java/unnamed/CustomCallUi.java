package unnamed;

import android.content.Context;
import android.content.Intent;

import com.tencent.qqphonebook.component.customcall.CustomCallService;

/**
 * Shows an incoming VTalk call in the custom call window, through the custom-call service.
 */
public class CustomCallUi {
    public static void show(Context context, Intent intent) {
        Intent startIntent = new Intent("action_start_vtalk_customcall_window");
        startIntent.setClass(context, CustomCallService.class);
        context.startService(startIntent);
    }
}
