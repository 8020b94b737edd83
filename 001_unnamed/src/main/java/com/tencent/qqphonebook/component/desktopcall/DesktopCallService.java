/*
 * Routes four intent actions to a shared static DesktopCallWindow, asking it to check, close or
 * update. The window is created lazily by whichever of those actions arrives first, including
 * close. A fourth action adds a 100×100 red overlay at the top-left of the screen. Actions it does
 * not recognise are ignored, and every start ends with stopSelf(startId), while the static window
 * and overlay outlive the service instance.
 */
package com.tencent.qqphonebook.component.desktopcall;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.tencent.tmsecure.utils.SDKUtil;

import unnamed.DesktopCallWindow;
import unnamed.ForegroundNotifier;

public class DesktopCallService extends Service
{    
    // XXX:仅做为路由模块.

    private static DesktopCallWindow callWindow = null;

    /**
     * Static and created only once, so repeated test actions reuse the same view.
     */
    static View overlayView = null;
    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onCreate()
    {        
        super.onCreate();
        // The foreground notification is requested only when the reported SDK version is 5 or
        // higher.
        if (SDKUtil.getSDKVersion() >= 5)
        {
            ForegroundNotifier.updateForegroundNotification(this, true);
        }
    }

    public void onStart(Intent intent, int startId)
    {
        try
        {
            // Calling super inside the try means stopSelf still runs if anything below throws.
            super.onStart(intent, startId);
            if (intent != null)
            {
                String action = intent.getAction();
                if (action != null)
                {
                    if (action.equals("action_start_descall_window"))
                    {
                        startDescallWindow();
                    }
                    else if (action.equals("action_close_desktopcall_window"))
                    {
                        closeDesktopCallWindow();
                    }
                    else if (action.equals("action_update_desktopcall_window"))
                    {
                        updateDesktopCallWindow();
                    }
                    else if (action.equals("action_open_test_window"))
                    {
                        showTestWindow();
                    }
                }
            }
        }
        finally
        {
            stopSelf(startId);
        }
    }

    private void showTestWindow()
    {

        WindowManager wm = null;
        LayoutParams wmLayoutParams = null;
        // TYPE_SYSTEM_ERROR windows are drawn above ordinary application windows.
        int windType = WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        if (0 == 0)
        {
            wm = (WindowManager) DesktopCallService.this
                    .getSystemService(Context.WINDOW_SERVICE);
        }

        if (0 == 0)
        {
            wmLayoutParams = new WindowManager.LayoutParams();
            wmLayoutParams.format = PixelFormat.RGBA_8888;
            wmLayoutParams.type = windType;
            // A non-focusable window does not take key input, so key events go to the window
            // underneath.
            wmLayoutParams.flags |= LayoutParams.FLAG_NOT_FOCUSABLE;
            
        	int w = 100;
        	int h = 100;
    		
            wmLayoutParams.width = w;
            wmLayoutParams.height = h;
            
   		    // With TOP|LEFT gravity, an x and y of 0 place the view at the top-left corner.
   		    wmLayoutParams.gravity = Gravity.TOP|Gravity.LEFT;
            wmLayoutParams.token = null;
            wmLayoutParams.x = 0;
            wmLayoutParams.y = 0;
        }
        
        if (overlayView == null)
        {
            overlayView = new View(this);

        }
        overlayView.setBackgroundColor(Color.RED);
        
        try
        {
            // Adding a view that is already attached throws, and the exception is caught. A second
            // test action therefore only sets the colour again.
            wm.addView(overlayView, wmLayoutParams);
        }
        catch (Exception e)
        {
        }
    }

    private void startDescallWindow()
    {
        if (callWindow == null)
        {
            // A close or update request can also create the window, so each request method works
            // on a fresh process.
            callWindow = new DesktopCallWindow(this);
        }
        callWindow.requestCheck();
    }

    private void closeDesktopCallWindow()
    {
        if (callWindow == null)
        {
            callWindow = new DesktopCallWindow(this);
        }
        callWindow.requestClose();
    }

    private void updateDesktopCallWindow()
    {
        if (callWindow == null)
        {
            callWindow = new DesktopCallWindow(this);
        }
        callWindow.requestUpdate();
    }
}
