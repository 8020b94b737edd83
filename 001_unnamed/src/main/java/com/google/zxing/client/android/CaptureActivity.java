package com.google.zxing.client.android;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.URIParsedResult;
import com.tencent.qqphonebook.R;
import com.tencent.qqphonebook.ui.BaseActivity;

import java.io.IOException;

import unnamed.CameraManager;
import unnamed.CameraSurfaceStarter;
import unnamed.CaptureActivityHandler;
import unnamed.CapturePreviewTask;
import unnamed.UriClickHandler;

/**
 * The QR scanner: the camera preview under a viewfinder; a decoded link is offered to open, any
 * other text is shown in TextActivity.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {

    private static final String TAG = CaptureActivity.class.getSimpleName();

    private CameraManager cameraManager;
    private CaptureActivityHandler handler;
    private ViewfinderView viewfinderView;
    private boolean hasSurface;

    public static void openCamera(CaptureActivity activity, SurfaceHolder holder) {
        activity.initCamera(holder);
    }

    public static void openUri(CaptureActivity activity, String uri, String message) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        activity.startActivity(Intent.createChooser(intent, message));
    }

    public static Handler handlerOf(CaptureActivity activity) {
        return activity.handler;
    }

    public Handler getHandler() {
        return handler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.capture);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraManager = new CameraManager(getApplication());
        SurfaceHolder holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
        if (hasSurface) {
            new Handler().post(new CapturePreviewTask(this, holder));
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        cameraManager.closeDriver();
        if (!hasSurface) {
            ((SurfaceView) findViewById(R.id.preview_view)).getHolder().removeCallback(this);
        }
        super.onPause();
    }

    private void initCamera(SurfaceHolder holder) {
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // the camera sees the portrait screen in landscape
            cameraManager.openDriver(holder, Math.max(metrics.widthPixels, metrics.heightPixels),
                    Math.min(metrics.widthPixels, metrics.heightPixels));
            if (handler == null) {
                handler = new CaptureActivityHandler(this, viewfinderView, cameraManager);
            }
        } catch (IOException e) {
            Log.w(TAG, e);
            finish();
        }
    }

    /** A code was found: offer to open a link, show any other text. */
    public void handleDecode(Result rawResult) {
        ParsedResult parsed = ResultParser.parseResult(rawResult);
        if (parsed instanceof URIParsedResult) {
            String uri = ((URIParsedResult) parsed).getURI();
            UriClickHandler listener = new UriClickHandler(this, (URIParsedResult) parsed, uri);
            new AlertDialog.Builder(this).setMessage(uri)
                    .setPositiveButton(android.R.string.ok, listener)
                    .setNegativeButton(android.R.string.cancel, listener).show();
            return;
        }
        Intent intent = new Intent(this, TextActivity.class);
        intent.putExtra("text", rawResult.getText());
        startActivity(intent);
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!hasSurface) {
            hasSurface = true;
            new Handler().post(new CameraSurfaceStarter(this, holder));
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
}
