/*
 * Shows a full-screen system overlay after a call, asking whether to save the number. showIfNeeded
 * hands the number to a CheckCallLogTask on a background executor. When that task decides to
 * prompt, it posts message 0 to the main-looper FloatWindowHandler, which stores phoneNumber and
 * calls showAddContactWindow. The prompt's listener may then replace the prompt with the
 * new-contact window. At most one overlay view is held at a time, since each show method first
 * removes the current one.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tencent.qqphonebook.common.service.SaveStrangerCallService;
import com.tencent.qqphonebook.R;

public class CallFloatWindow {

  private final int mode = 0;

  public static CallFloatWindow getInstance () {
    return FloatWindowHolder.instance;
  }

  CallFloatWindow() {
    // The handler is bound to the main looper, so overlay views are added and removed on the UI
    // thread even though the check runs on a worker.
    handler = new FloatWindowHandler(this, AppRuntime.getApplication().getMainLooper());
    context = AppContext.context;
    windowManager = (WindowManager)context.getSystemService(
        Context.WINDOW_SERVICE);
    layoutParams = new WindowManager.LayoutParams();
    // TYPE_PHONE places the view as a system window above other apps rather than inside an
    // activity, so no window token is supplied.
    layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
    layoutParams.format = PixelFormat.RGBA_8888;
    layoutParams.width = WindowManager.LayoutParams.FILL_PARENT;
    layoutParams.height = WindowManager.LayoutParams.FILL_PARENT;
    layoutParams.gravity = Gravity.CENTER;
    layoutParams.token = null;
  }

  private final WindowManager.LayoutParams layoutParams;

  final Context context;

  final Handler handler;

  private View floatView = null;

  private final WindowManager windowManager;

  String phoneNumber;

  private boolean showing = false;
  /**
   * Set by showAddContactWindow and read by AddContactClickListener to learn whether the user
   * asked not to see the tip again.
   */
  CheckBox checkBox;

  final void showAddContactWindow() {
    removeFloatView();
    floatView = LayoutInflater.from(context).inflate(R.layout.call_add_contact,null);
    final AddContactClickListener listener = new AddContactClickListener(this);
    floatView.findViewById(R.id.add_contact).setOnClickListener(listener);
    floatView.findViewById(R.id.dont_add_contact).setOnClickListener(listener);
    checkBox = (CheckBox)floatView.findViewById(R.id.checkbox);
    windowManager.addView(floatView, layoutParams);
    showing = true;
  }

  final void showNewContactWindow() {
    removeFloatView();
    // phoneNumber must already be set; FloatWindowHandler stores it before showing the add-contact
    // prompt that leads here.
    floatView = LayoutInflater.from(context).inflate(R.layout.newcontact_windows,null);
    final ContactActionClickListener listener = new ContactActionClickListener(this);
    floatView.findViewById(R.id.new_contact).setOnClickListener(listener);
    floatView.findViewById(R.id.insert_contact).setOnClickListener(listener);
    ((TextView)floatView.findViewById(R.id.phone_number)).setText(phoneNumber);
    windowManager.addView(floatView, layoutParams);
    showing = true;
  }

  public void removeFloatView() {
    // The null check makes repeated calls harmless. Clearing the field keeps the next show from
    // removing a view that is already gone.
    if(floatView != null) {
      windowManager.removeView(floatView);
      floatView = null;
    }
  }

  public void showIfNeeded(String phoneNumber) {
    Logger.debug("callState", "showIfNeed", phoneNumber);
    AppRuntime.getCoreConfig().execute(
        new CheckCallLogTask(this, phoneNumber));
  }

  public static void startSaveStrangerService(Context context,String phoneNumber){
    Intent intent = new Intent();
    intent.setClass(context, SaveStrangerCallService.class);
    intent.putExtra("extra_number", phoneNumber);
    intent.setAction("com.tencent.qqphonebook.action_show_add_contact");
    context.startService(intent);
  }
}
