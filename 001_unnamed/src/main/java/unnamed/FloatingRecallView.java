/*
 * Shows a system overlay window with one button that can be dragged around the screen and tapped
 * to end the current call. Touches move the window, and a release stores its position as one
 * packed int in the UI preferences. A tap that does not follow a drag ends the call and removes
 * the window. The dragging flag is shared with ClickGuardHandler, which clears it 100 ms after
 * each release.
 */
package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.tencent.qqphonebook.component.remote.CallStateReceiver;

public final class FloatingRecallView
    implements android.view.View.OnClickListener, android.view.View.OnTouchListener
{

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this must run
     * on a thread that has one; nothing is attached until show.
     */
    public FloatingRecallView(Context ctx)
    {
        context = null;
        inflater = null;
        windowManager = null;
        layoutParams = null;
        actionButton = null;
        rootView = null;
        attached = false;
        dragging = false;
        resetHandler = new ClickGuardHandler(this);
        context = ctx;
        inflater = LayoutInflater.from(context);
        preferences = ConfigManager.getInstance().getUiConfig();
        initWindowParams();
    }

    private void initWindowParams()
    {
        if(windowManager == null)
            windowManager = (WindowManager)context.getSystemService("window");
        if(layoutParams == null)
        {
            layoutParams = new android.view.WindowManager.LayoutParams();
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.flags = layoutParams.flags | 8;
            layoutParams.width = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            layoutParams.token = null;
            layoutParams.x = 0;
            layoutParams.y = 0;
        }
    }

    public void show()
    {
        if(!attached)
        {
            // The layout is inflated on the first show only and reused after dismiss.
            if(rootView == null)
            {
                rootView = inflater.inflate(0x7f0300c3, null);
                actionButton = rootView.findViewById(0x7f0b03c9);
                actionButton.setOnClickListener(this);
                actionButton.setOnTouchListener(this);
            }
            windowManager.addView(rootView, layoutParams);
            attached = true;
        }
    }

    @Override
    public void onClick(View view)
    {
        switch(view.getId())
        {
        case 0x7f0b03c9:
            // a click that ends a drag is ignored
            if(!dragging)
            {
                CallStateReceiver.resetSpringTravel();
                CustomCallManager.getInstance().endCall();
                dismiss();
            }
            break;
        default:
            break;
        }
    }

    public boolean isShowing()
    {
        return attached;
    }

    /**
     * attached is cleared in finally even when removeView throws, so a later show adds the view
     * again.
     */
    public void dismiss()
    {
        try
        {
            if(windowManager != null)
                windowManager.removeView(rootView);
        }
        catch(Exception exception) { }
        finally
        {
            attached = false;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        // Returning false lets the button's own click handling still run. Down (0) records the
        // grab point inside the button, move (2) marks a drag and follows the finger, and up (1)
        // saves the spot and schedules the flag reset.
        int action = event.getAction();
        rawX = event.getRawX();
        rawY = event.getRawY();
        switch(action)
        {
        case 0:
            touchX = event.getX();
            // The 25 dp added to the grab point places the window that much higher than rawY minus
            // the local y would.
            touchY = event.getY() + ActivityLauncher.dpToPx(context, 25F);
            updatePosition();
            break;
        case 1:
            saveCoordinate();
            resetHandler.sendEmptyMessageDelayed(0, 100L);
            break;
        case 2:
            dragging = true;
            updatePosition();
            break;
        default:
            break;
        }
        return false;
    }

    private void updatePosition()
    {
        // This keeps the grab point fixed under the finger: rawX 500 with touchX 40 puts the
        // window's x at 460.
        offsetX = (int)(rawX - touchX);
        offsetY = (int)(rawY - touchY);
        // 0xffff marks a horizontally centered window
        if(offsetX == 0xffff)
        {
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            layoutParams.x = 0;
        } else
        {
            layoutParams.x = offsetX;
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        }
        layoutParams.y = offsetY;
        if(attached)
        {
            windowManager.updateViewLayout(rootView, layoutParams);
            layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        }
    }

    private void saveCoordinate()
    {
        // Negative values are first clamped to 0. Example on a 1080-pixel screen with a 500-pixel
        // view: x 300 is not past 360, and 300 + 500 is not below 720, so x becomes 0xffff; x 400
        // would be kept.
        int x = offsetX;
        int j = offsetY;
        if(x < 0)
            x = 0;
        if(j < 0)
            j = 0;
        int screenWidth = OsVersion.getScreenWidth(context);
        int viewWidth = rootView.getWidth();
        // a view spanning the middle third of the screen is stored as centered
        if(x > screenWidth / 3 || viewWidth + x < (screenWidth * 2) / 3)
            x &= 0xffff;
        else
            x = 0xffff;
        // y goes to the high 16 bits, x to the low 16 bits
        j = ((j & 0xffff) << 16) + (x & 0xffff);
        preferences.putInt("RECALL_COORDINATE", j);
        touchY = 0.0F;
        touchX = 0.0F;
    }

    Context context;
    LayoutInflater inflater;
    WindowManager windowManager;
    android.view.WindowManager.LayoutParams layoutParams;
    View actionButton;
    View rootView;
    /**
     * dragging is package-visible so ClickGuardHandler can clear it.
     */
    boolean attached;
    boolean dragging;
    private float rawX;
    private float rawY;
    private int offsetX;
    private int offsetY;
    private float touchX;
    private float touchY;
    private ConfigStore preferences;
    private Handler resetHandler;
}
