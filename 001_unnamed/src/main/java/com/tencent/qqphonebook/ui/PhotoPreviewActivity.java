/*
 * Lets the user pick a picture from the gallery or take one with the camera, shows it full screen,
 * can rotate it by 90 degrees, and returns the chosen image's URI to the caller. onCreate reads
 * the "type" extra: for the album or camera type it launches the picker at once through
 * startImageSource, while type 1000 means the picture comes in the launching intent and onResume
 * shows it. onActivityResult feeds the returned URI, the camera file or a thumbnail bitmap into
 * loadUri and showImage, which share the imageDecoder and bitmap fields. resultIntent collects the
 * data URI, a "size" extra and, after a rotation, a "rotate_temp_uri" extra; the OK button returns
 * it with the stored result code.
 */
package com.tencent.qqphonebook.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.mms.MmsException;
import com.tencent.qqphonebook.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

import unnamed.ImageDecoder;
import unnamed.ImageUtils;
import unnamed.Logger;
import unnamed.AppUtils;
import unnamed.ReportKey;
import unnamed.ImageSourceChooser;
import unnamed.DialogUtil;
import unnamed.ToastUtils;
import unnamed.SettingsConfig;
import unnamed.ReportSettings;

public class PhotoPreviewActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Values of the "type" extra; they choose which external activity startImageSource launches
     * and which source button setupButtons shows.
     */
    private static final int DEFAULT_TYPE_ALBUM = 1;
    private static final int DEFAULT_TYPE_CAMERA = 2;
    /**
     * Type value meaning the picture arrives in the launching intent itself, so no picker is
     * started.
     */
    private static final int TYPE_IP_IMAGE = 1000;
    /**
     * Request codes that onActivityResult switches on to tell a gallery pick from a camera shot.
     */
    private static final int ALBUM_REQUEST_CODE = 10;
    private static final int CAMERA_REQUEST_CODE = 11;
    /**
     * Result code sent back with no data when the graffiti button is pressed.
     */
    private static final int FINISH_TOGRAFFITI_RESULT_CODE = 2;

    private ImageView imageView;

    /**
     * Decoder for the current URI; loadUri releases the old one before making a new one, and
     * showImage prefers it over the bitmap field whenever it is non-null.
     */
    private ImageDecoder imageDecoder;

    /**
     * True only for type 1000; it suppresses the picker in onCreate, shows the graffiti button and
     * makes onResume load the intent's picture.
     */
    private boolean hasPreviewData = false;

    /**
     * Picture currently shown; replaced by decoding, by a camera thumbnail or by rotation, and
     * recycled in onDestroy.
     */
    private Bitmap bitmap;

    private int previewType;

    /**
     * Camera output file made before the camera is launched; onActivityResult may replace it with
     * a path read from EXTRA_TITLE.
     */
    private File tempFile = null;

    /**
     * Intent returned to the caller; it starts as the child activity's data, or is created on
     * demand by loadUri and saveRotatedBitmap.
     */
    private Intent resultIntent;

    /**
     * Result code of the last onActivityResult, reused by finishWithResult when OK is pressed.
     */
    private int resultCode;

    /**
     * Set by the first successful rotation; it makes the OK button write the rotated picture to a
     * JPEG file before returning.
     */
    private boolean rotated = false;

    /**
     * Bitmap as it was before the latest rotation, readable from outside only through
     * getPreviousBitmap.
     */
    private Bitmap previousBitmap;

    /**
     * When true, the rotate buttons do nothing in chooser mode; it is changed only through
     * setRotateDisabled.
     */
    private boolean rotateDisabled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full-screen flags are set before setContentView so the layout is sized without the
        // status bar.
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.photo_preview);

        imageView = (ImageView)findViewById(R.id.image);

        resultCode = 0;

        // 获取选图类型
        previewType = getIntent().getIntExtra("type", DEFAULT_TYPE_ALBUM);
        // For type 1000 nothing is picked here; onResume reads the picture from the intent.
        hasPreviewData = previewType == TYPE_IP_IMAGE ? true : false;

        if (!hasPreviewData)
            startImageSource(previewType);

        setupButtons(hasPreviewData);
        
        AppUtils.init((Context) this);
        Logger.debug("photo", "oncreate");

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.debug("photo", "getresult");
        // The child's result code is passed on first; -1 is RESULT_OK, so any other code such as a
        // cancel finishes. finish() only schedules closing, so the switch below still runs with
        // that code.
        setResult(resultCode);
        if (resultCode != -1) {
            Logger.debug("photo", "resultcode=" + resultCode);
            finish();
        }
        // Kept so finishWithResult can reuse it; the child's data intent becomes resultIntent, so
        // later extras go into that same intent.
        this.resultCode = resultCode;
        resultIntent = data;

        switch (requestCode) {
            case ALBUM_REQUEST_CODE:
                if (data != null) {
                    // loadUri returns false for a null URI, a decoder exception or an undecodable
                    // picture; each of these cancels with a toast.
                    if (!loadUri(data.getData())) {
                        ToastUtils.show("无效的图片", Toast.LENGTH_SHORT);
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }
                break;
            case CAMERA_REQUEST_CODE:
                // Sources are tried in order: a URI in the data, then a file path from EXTRA_TITLE
                // when that setting is on, then the file made in startImageSource, and last the
                // "data" thumbnail extra.
                if (data != null && data.getData() != null) {
                    // 文件附属在intent中
                    Logger.debug("photo", "uri exist");
                    loadUri(data.getData());
                } else {
                    if (SettingsConfig.cameraPathInTitle && data != null) {
                        String strFileName = data.getStringExtra(Intent.EXTRA_TITLE);
                        if (strFileName != null) {
                            tempFile = new File(strFileName);
                        }
                    }

                    if (tempFile == null || !tempFile.exists()) {
                        if (data != null) {
                            Bitmap bitmap = (Bitmap)data.getParcelableExtra("data");
                            if (bitmap != null) {
                                // The old bitmap is recycled before the thumbnail takes its place;
                                // if no thumbnail came, showImage still shows whatever the decoder
                                // or the field holds.
                                if (this.bitmap != null)
                                    this.bitmap.recycle();
                                
                                this.bitmap = bitmap;
                            }
                            showImage();
                        } else {
                            finish();
                        }
                    } else {
                        Logger.debug("photo", "file exist");
                        loadUri(Uri.fromFile(tempFile));
                        // The media scanner broadcast makes the new camera file appear in the
                        // device's media store.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(tempFile)));
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume: when the "boolean" extra is true the intent's data URI is decoded,
        // otherwise the parcelable "data" bitmap is shown directly.
        if (hasPreviewData) {
            if (getIntent().getBooleanExtra("boolean", false))
                loadUri(getIntent().getData());
            else {
                bitmap = (Bitmap)getIntent().getParcelableExtra("data");
                showImage();
            }
        }
        DialogUtil.reset();
        super.onResume();
    }

    /**
     * The view is cleared before the bitmap is recycled, so it never draws a recycled bitmap. This
     * runs at destroy, as onResume shows the same bitmap again after the screen is left and
     * returned to.
     */
    protected void onDestroy() {
        Logger.debug("stop", "PhotoPreview onDestroy");
        imageView.setImageBitmap(null);
        if (imageDecoder != null)
            imageDecoder.release();

        if (bitmap != null)
            bitmap.recycle();
        
        super.onDestroy();
    }

    /**
     * The album button appears only for the album type and the camera button only for the camera
     * type, so pressing either repeats the original source; the graffiti button follows
     * hasIpImage, and OK and both rotate buttons are always wired.
     */
    private void setupButtons(boolean hasIpImage) {
        ImageButton btnOK = (ImageButton)findViewById(R.id.btn_ok);
        ImageButton btnAlbum = (ImageButton)findViewById(R.id.btn_album);
        ImageButton btnGraffiti = (ImageButton)findViewById(R.id.btn_grafiti);
        ImageButton btnCamera = (ImageButton)findViewById(R.id.btn_camera);

        if (previewType == DEFAULT_TYPE_ALBUM) {
            btnAlbum.setVisibility(View.VISIBLE);
            btnAlbum.setOnClickListener(this);
        } else {
            btnAlbum.setVisibility(View.GONE);
        }

        if (previewType == DEFAULT_TYPE_CAMERA) {
            btnCamera.setVisibility(View.VISIBLE);
            btnCamera.setOnClickListener(this);
        } else {
            btnCamera.setVisibility(View.GONE);
        }

        if (hasIpImage) {
            btnGraffiti.setVisibility(View.VISIBLE);
            btnGraffiti.setOnClickListener(this);
        } else {
            btnGraffiti.setVisibility(View.GONE);
        }

        btnOK.setOnClickListener(this);

        findViewById(R.id.rotate_left).setOnClickListener(this);
        findViewById(R.id.rotate_right).setOnClickListener(this);

    }

    /**
     * Static accessors that take the instance explicitly and expose private members and rotation
     * to code outside this class; setRotateDisabled returns the value it stored.
     */
    public static ImageView getImageView(PhotoPreviewActivity instance) {
        return instance.imageView;
    }

    public static boolean setRotateDisabled(PhotoPreviewActivity instance, boolean isDisabled) {
        return instance.rotateDisabled = isDisabled;
    }

    public static Bitmap getPreviousBitmap(PhotoPreviewActivity instance) {
        return instance.previousBitmap;
    }

    public static Bitmap rotateImage(PhotoPreviewActivity instance, boolean isClockWise) {
        return instance.rotateBitmap(isClockWise);
    }

    /**
     * The URI goes into resultIntent before decoding, so it is set even when decoding fails; the
     * result is true only when a decoded bitmap reaches the view.
     */
    private boolean loadUri(Uri uri) {
        if (uri == null)
            return false;
        if (resultIntent == null)
            resultIntent = new Intent();
        resultIntent.setData(uri);

        Logger.debug("photo", "uri=" + uri.toString());
        boolean showResult = false;

        try {
            if (imageDecoder != null) {
                imageDecoder.release();
            }
            imageDecoder = new ImageDecoder(this, uri);
            // The "size" extra comes from the decoder, so the caller receives it along with the
            // URI.
            resultIntent.putExtra("size", imageDecoder.getSize());
            showResult = showImage();

        } catch (MmsException e) {
            Logger.error("Log", e);
        }

        return showResult;
    }

    /**
     * Two sources: with a decoder the bitmap is decoded afresh and replaces the field, without one
     * the existing field is shown; a null bitmap in either case returns false.
     */
    private boolean showImage() {
        Logger.debug("photo", "showImage");
        if (imageDecoder != null) {
            // 主动分配内存
            bitmap = imageDecoder.decodeBitmap();

            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                return true;
            }
        } else {
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
                return true;
            }
        }
        return false;

    }

    private void startImageSource(int type) {
        switch (type) {
            case DEFAULT_TYPE_ALBUM: {
                // 本地照片
                Intent intentGet = new Intent(Intent.ACTION_PICK);
                intentGet.setType("image/*");

                Intent choose = Intent.createChooser(intentGet, null);
                startActivityForResult(choose, ALBUM_REQUEST_CODE);

                break;
            }
            case DEFAULT_TYPE_CAMERA: {
                // 照相
                Intent intentGet = new Intent("android.media.action.IMAGE_CAPTURE");

                tempFile = createCameraFile();
                if (tempFile != null) {
                    // 程序退出时删除此文件
                    tempFile.deleteOnExit();
                    Uri tempFileUri = Uri.fromFile(tempFile);
                    if (tempFileUri != null) {
                        Logger.debug("photo", tempFileUri.toString());
                        intentGet.putExtra(MediaStore.EXTRA_OUTPUT, tempFileUri);
                    }
                }

                try {
                    // If no camera activity exists the error is only logged and this screen stays
                    // open with no picture.
                    startActivityForResult(intentGet, CAMERA_REQUEST_CODE);
                } catch (ActivityNotFoundException e) {

                    // 如果摄像机不存在处理
                    Logger.debug("Log", e);
                }

                break;
            }
        }
    }

    /**
     * The file sits in a folder under DCIM on external storage and is named after the current
     * millisecond count, so a count of 1234567 gives 1234567.jpg; null is returned only when the
     * folder is missing and cannot be created.
     */
    private File createCameraFile() {
        // 创建文件夹tencent

        File temp = new File(new StringBuilder().append(Environment.getExternalStorageDirectory()).append("/DCIM/tencent/").toString(),
                new StringBuilder().append(System.currentTimeMillis()).append(".jpg").toString());

        if (!temp.getParentFile().exists()) {
            if (!temp.getParentFile().mkdirs()) {
                // 表示SDCARD不可用
                ToastUtils.show("SD卡不可用", Toast.LENGTH_SHORT);
                temp = null;
            }
        }

        return temp;
    }

    /**
     * Uses one fixed name, rotate.jpg, in a hidden folder, so every save overwrites the previous
     * rotated picture.
     */
    private File createRotateFile() {
        File file = new File(new StringBuilder().append(Environment.getExternalStorageDirectory()).append("/Tencent/.qqpb").toString(),
                "rotate.jpg");

        if (!file.getParentFile().exists()) {
            if (!file.getParentFile().mkdirs()) {
                // 表示SDCARD不可用
                ToastUtils.show("SD卡不可用", Toast.LENGTH_SHORT);
                file = null;
            }
        }

        return file;
    }

    /**
     * Only sets the result; the caller still has to call finish().
     */
    private void finishWithResult() {
        setResult(resultCode, resultIntent);
    }

    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.btn_album:
            case R.id.btn_camera:
                startImageSource(previewType);
                break;
            case R.id.btn_ok:
                // 发送
                if (rotated) {
                    saveRotatedBitmap();
                }

                finishWithResult();
                ReportSettings.getInstance().report(10030, ReportKey.MICROMSG_INSERT_IMAGE, 1, new Date().getTime(), false);
                finish();
                break;
            case R.id.btn_grafiti:
                // 涂鸦
                setResult(FINISH_TOGRAFFITI_RESULT_CODE);
                finish();
                break;
            case R.id.rotate_left:
                // Two rotate modes chosen by a setting: when rotation is not in place the click is
                // optionally throttled, blocked by rotateDisabled, and then handed to
                // ImageSourceChooser with false for left; in place it is always throttled and the
                // bitmap is rotated and shown here.
                if (!SettingsConfig.rotateInPlace) {
                    if (SettingsConfig.throttleRotateClick && isRapidClick()) {
                        break;
                    }

                    if (rotateDisabled)
                    	break;

                    ImageSourceChooser chooser = new ImageSourceChooser(PhotoPreviewActivity.this, null);
                    chooser.start(PhotoPreviewActivity.this, false);
                } else {
                    if (!isRapidClick()) {
                        // With no bitmap, rotateBitmap returns null and the view is cleared.
                        imageView.setImageBitmap(rotateBitmap(false));
                    }
                }
                break;
            case R.id.rotate_right:
                // Same as the left button, passing true for clockwise.
                if (!SettingsConfig.rotateInPlace) {
                    if (SettingsConfig.throttleRotateClick && isRapidClick()) {
                        break;
                    }

                    if (rotateDisabled) {
                    	break;
                    }

                    ImageSourceChooser chooser = new ImageSourceChooser(PhotoPreviewActivity.this, null);
                    chooser.start(PhotoPreviewActivity.this, true);
                } else {
                    if (!isRapidClick()) {
                        imageView.setImageBitmap(rotateBitmap(true));
                    }
                }
                break;
        }
    }

    /**
     * Static, so the throttle window is shared by every instance of this activity.
     */
    private static long lastClickTime = 0;

    /**
     * A click within 800 ms of the last accepted one is rapid; only accepted clicks move
     * lastClickTime, so rejected clicks do not extend the window. Example: accepted at 1000, a
     * click at 1500 gives 500 and is rejected, a click at 1900 gives 900 and is accepted.
     */
    public boolean isRapidClick() {
        boolean isRapid = false;

        long _DTime = System.currentTimeMillis() - lastClickTime;

        if (_DTime < 800) {
            isRapid = true;
        }

        if (!isRapid)
            lastClickTime = System.currentTimeMillis();

        return isRapid;
    }

    /**
     * Writes the current bitmap as JPEG at quality 70 through the content resolver; on success the
     * file URI goes into resultIntent as "rotate_temp_uri", and on an I/O error only a stack trace
     * is printed and that extra is missing.
     */
    private void saveRotatedBitmap() {
        File file = createRotateFile();
        if (file != null) {
            file.deleteOnExit();
            Uri savePath = Uri.fromFile(file);
            if (savePath != null) {
                try {
					OutputStream photoOS = getContentResolver().openOutputStream(savePath);
		            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, photoOS);
		            photoOS.close();

		            if (resultIntent == null)
		                resultIntent = new Intent();
		            resultIntent.putExtra("rotate_temp_uri", savePath);

				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

            }

        }
    }

    /**
     * Positive degrees turn clockwise in Android's y-down screen coordinates. A rotation swaps
     * width and height, so 800x600 becomes 600x800, and filtering smooths the result; with no
     * bitmap nothing changes and null is returned.
     */
    private Bitmap rotateBitmap(boolean isClockWise) {
        Matrix matrix = new Matrix();
        if (isClockWise) {
            matrix.postRotate(90);
        } else {
            matrix.postRotate(-90);
        }
        if (bitmap != null) {
            previousBitmap = bitmap;
            bitmap = ImageUtils.createBitmap(previousBitmap, 0, 0, previousBitmap.getWidth(), previousBitmap.getHeight(), matrix, true);
            rotated = true;
        }

        return bitmap;
    }

}
