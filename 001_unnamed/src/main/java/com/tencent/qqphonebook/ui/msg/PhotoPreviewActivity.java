/*
 * Lets the user pick an image from the gallery, take one with the camera, or view an image passed
 * in, and rotate it before returning it. The type extra picks the mode: 1 picks with request 10, 2
 * captures with request 11, and 1000 views the intent's image in onResume. Loaded images pass
 * through ImageAttachment, whose uri and size go into the result intent. Rotation runs either in
 * place or through PhotoActionTask, guarded by the busy flag and an 800 ms rapid-click check.
 * Confirming saves a rotated bitmap to a JPEG and returns its uri as rotate_temp_uri.
 */
package com.tencent.qqphonebook.ui.msg;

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
import com.tencent.qqphonebook.ui.BaseActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Date;

import unnamed.ReportKey;
import unnamed.ReportSettings;
import unnamed.PhotoActionTask;
import unnamed.BitmapUtils;
import unnamed.DialogUtil;
import unnamed.AppConfig;
import unnamed.AppContext;
import unnamed.ImageAttachment;
import unnamed.ToastUtils;
import unnamed.Logger;

/**
 * 提供查看、选择和拍摄照片界面
 */
public class PhotoPreviewActivity extends BaseActivity implements
		android.view.View.OnClickListener {

	/**
	 * The current attachment. Its bitmap is recycled when it is replaced or when the screen is
	 * destroyed.
	 */
	private ImageAttachment pictureLoader;
	private ImageView imageView;
	/**
	 * Created when first needed. It carries the uri, the size and any rotate uri back in
	 * applyResult.
	 */
	private Intent resultIntent;
	/**
	 * Starts as RESULT_CANCELED and is overwritten by the child activity's result.
	 */
	private int resultCode;
	private int mode;
	/**
	 * The bitmap currently shown. Each rotation replaces it with a new bitmap.
	 */
	private Bitmap bitmap;
	private boolean directView = false;
	/**
	 * A fixed path shared by all instances, used for camera output when
	 * AppConfig.useTempCameraFile is set.
	 */
	static File tempFile = new File(Environment.getExternalStorageDirectory()
			+ "/DCIM/tencent/", "temp.jpg");
	private File cameraFile = null;
	private boolean rotated = false;
	/**
	 * The bitmap from before the latest rotation, readable through getOriginalBitmap.
	 */
	private Bitmap originalBitmap;
	// true: disable the rotate buttons for a busy background task
	private boolean busy = false;

	public static ImageView getImageView(PhotoPreviewActivity activity) {
		return activity.imageView;
	}

	/**
	 * Returns the value it stored, so a caller can use it in one expression.
	 */
	public static boolean setBusy(PhotoPreviewActivity activity, boolean busy) {
		activity.busy = busy;
		return busy;
	}

	public static Bitmap getOriginalBitmap(PhotoPreviewActivity activity) {
		return activity.originalBitmap;
	}

	public static Bitmap rotate(PhotoPreviewActivity activity, boolean clockwise) {
		return activity.rotateBitmap(clockwise);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
				android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(2130903181);
		imageView = (ImageView) findViewById(R.id.imagePreview);
		resultCode = RESULT_CANCELED;
		mode = getIntent().getIntExtra("type",
				1);
		// In view mode nothing is launched here; onResume loads the image instead.
		directView = mode == 1000;
		if (!directView) {
			startPickOrCapture(mode);
		}

		setupButtons(directView);
		AppContext.hideKeyboard(this);
		Logger.logDebug("photo", "oncreate");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.logDebug("photo", "getresult");
		// The child's result code becomes this screen's result. finish only schedules the close,
		// so the switch below still runs for the same result.
		setResult(resultCode);
		if (resultCode != RESULT_OK) {
			Logger.logDebug("photo", "resultcode=" + resultCode);
			finish();
		}

		this.resultCode = resultCode;
		this.resultIntent = data;

		switch (requestCode) {
		// Gallery result. A uri that yields no bitmap shows a toast and closes with
		// RESULT_CANCELED.
		case 10:
			if (data != null) {
				if (!loadFromUri(data.getData())) {
					ToastUtils.showToastWithDuration("无效的图片", Toast.LENGTH_SHORT);
					setResult(RESULT_CANCELED);
					finish();
				}
			} else {
				setResult(RESULT_CANCELED);
				finish();
			}
			break;

		case 11:
			// Camera result. Sources are tried in this order: a uri in the result, then a file,
			// then the thumbnail bitmap in the data extra.
			if (data != null && data.getData() != null) {
				Logger.logDebug("photo", "uri exist");
				loadFromUri(data.getData());
			} else {
				// When configured, the file path comes from the title extra; otherwise cameraFile
				// stays as set before the camera was launched.
				if (AppConfig.useExtraTitleFile && data != null) {
					String filePath = data.getStringExtra("android.intent.extra.title");
					if (filePath != null)
						cameraFile = new File(filePath);
				}
				if (cameraFile != null && cameraFile.exists()) {
					Logger.logDebug("photo", "file exist");
					loadFromUri(Uri.fromFile(cameraFile));
					// Asks the media scanner to index the new photo file.
					sendBroadcast(new Intent(
							Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
									.fromFile(cameraFile)));
				} else if (data != null) {
					Bitmap captured = (Bitmap) data.getParcelableExtra("data");
					if (captured != null) {
						// The old bitmap is recycled before the captured one takes its place.
						if (this.bitmap != null)
							this.bitmap.recycle();
						this.bitmap = captured;
					}
					showImage();
				} else {
					finish();
				}
			}
			break;
		}
	}

	protected void onResume() {
		// Runs on every resume; the image is recycled only in onDestroy, so the one shown stays valid.
		if (directView) {
			// With the boolean extra true, the image is loaded from the intent's data uri;
			// otherwise a bitmap parcelled in the data extra is shown.
			if (getIntent().getBooleanExtra("boolean", false)) {
				loadFromUri(getIntent().getData());
			} else {
				bitmap = (Bitmap) getIntent().getParcelableExtra("data");
				showImage();
			}
		}
		DialogUtil.dismissDialog();
		super.onResume();
	}

	
    protected void onDestroy() {
		Logger.logDebug("stop", "PhotoPreview onDestroy");
        // The view is cleared first so that it never draws a recycled bitmap.
        imageView.setImageBitmap(null);
        if (pictureLoader != null) {
			pictureLoader.recycleBitmap();
		}
        if(null != bitmap) {
            bitmap.recycle();
        }
        super.onDestroy();
    }

    
    /**
     * The pick button shows only in mode 1, capture only in mode 2, and cancel only in view mode.
     * The done and rotate buttons are always wired.
     */
    private void setupButtons(boolean viewMode) {
		ImageButton byeIcon = (ImageButton) findViewById(R.id.pic_bye);
		ImageButton pickIcon = (ImageButton) findViewById(R.id.pick_pic);
		ImageButton cancelIcon = (ImageButton) findViewById(R.id.cancel_pic);
		ImageButton captureIcon = (ImageButton) findViewById(R.id.capture_pic);

		if (mode == 1) {
			pickIcon.setVisibility(View.VISIBLE);
			pickIcon.setOnClickListener(this);
		} else {
			pickIcon.setVisibility(View.GONE);
		}
		if (mode == 2) {
			captureIcon.setVisibility(View.VISIBLE);
			captureIcon.setOnClickListener(this);
		} else {
			captureIcon.setVisibility(View.GONE);
		}

		if (viewMode) {
			cancelIcon.setVisibility(View.VISIBLE);
			cancelIcon.setOnClickListener(this);
		} else {
			cancelIcon.setVisibility(View.GONE);

		}
		byeIcon.setOnClickListener(this);
		
		View rotateLeft;
		View rotateRight;
		
		rotateLeft = findViewById(R.id.rotateLeft);
		rotateLeft.setOnClickListener(this);

		rotateRight = findViewById(R.id.rotateRight);
		rotateRight.setOnClickListener(this);
    }


    /**
     * Returns false for a null uri, an MmsException, or an attachment without a bitmap. The uri
     * and size are stored in the result intent before display is tried.
     */
    private boolean loadFromUri(Uri uri) {
		boolean succ = false;

		if (uri != null) {
			if (resultIntent == null) {
				resultIntent = new Intent();
			}
			resultIntent.setData(uri);

			Logger.logDebug("photo", "uri=" + uri.toString());

			try {
				if (pictureLoader != null)
					pictureLoader.recycleBitmap();
				pictureLoader = new ImageAttachment(this, uri);
				resultIntent.putExtra("size", pictureLoader
						.getSize());
				succ = showImage();
			} catch (MmsException e) {
				Logger.logWarn("gyz", e);
			}
		}

		return succ;
	}

	/**
	 * When an attachment exists, only its bitmap is used; a null from it gives false even if
	 * this.bitmap is set.
	 */
	private boolean showImage() {
		Logger.logDebug("photo", "showImage");
		if (pictureLoader != null)
		{
			bitmap = pictureLoader.getBitmap();
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
				return true;
			}
		} else if (bitmap != null)
		{
			imageView.setImageBitmap(bitmap);
			return true;
		}
		return false;
	}

	/**
	 * Mode 1 opens a chooser for image pick intents. Mode 2 opens the camera with EXTRA_OUTPUT set
	 * to cameraFile when one could be made. Any other mode starts nothing.
	 */
	private void startPickOrCapture(int mode) {
		Intent intent;

		switch (mode) {
		case 1:
			intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			this.startActivityForResult(Intent.createChooser(intent, null),
					10);
			break;
		case 2:
			intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			if (AppConfig.useTempCameraFile)
				cameraFile = tempFile;
			else
				cameraFile = createCaptureFile();
			if (cameraFile != null) {
				// The file is deleted when the VM exits normally.
				cameraFile.deleteOnExit();
				Uri uri = Uri.fromFile(cameraFile);
				if (uri != null) {
					Logger.logDebug("photo", uri.toString());
					intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
				}
			}
			try {
				startActivityForResult(intent,
						11);
			} catch (ActivityNotFoundException e) {
				Logger.logDebug("gyz", e);
			}
			break;
		}

	}

	/**
	 * 创建存放拍摄图片的临时文件
	 * 
	 * @return null指示创建失败，否则成功
	 */
	private File createCaptureFile() {
		// Named with the current time in milliseconds, so each capture gets its own file. It
		// returns null after a toast if the directory cannot be created.
		File file = new File(Environment.getExternalStorageDirectory()
				+ "/DCIM/tencent/", System.currentTimeMillis() + ".jpg");
		if (!file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
			ToastUtils.showToastWithDuration("SD卡不可用", Toast.LENGTH_SHORT);
			return null;
		}
		return file;
	}
	
	/**
     * 创建临时文件
     */
    private File createRotateFile() {
        // A fixed name, so each save overwrites the previous rotated image.
        File file = new File(Environment.getExternalStorageDirectory()
                + "/Tencent/.qqpb", "rotate.jpg");
        if ((! file.getParentFile().exists()) && (! file.getParentFile().mkdirs())) {
            ToastUtils.showToastWithDuration("SD卡不可用", Toast.LENGTH_SHORT);
            return null;
        }
        return file;
    }

    private void applyResult() {
		setResult(resultCode, resultIntent);
	}

	/**
	 * Static, so the 800 ms click window is shared by all instances.
	 */
	static private long lastClickTime = 0;

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pic_bye:
		    // The rotated image is saved before applyResult, so its uri is part of the result.
		    if(rotated){
		        saveRotatedImage();
		    }
			applyResult();
			ReportSettings.getInstance().recordEvent(10030, ReportKey.MICROMSG_INSERT_IMAGE, 1, (new Date()).getTime(), false);		
			finish();
			break;
		case R.id.rotateLeft:
		    // In-place rotation runs at once on the UI thread and ignores busy. The other path
		    // checks rapid clicks only when configured and skips the click while a task is busy.
		    if (AppConfig.rotateInPlace) {
		        if (!isRapidClick())
		            imageView.setImageBitmap(rotateBitmap(false));
		    } else {
		        if (AppConfig.checkRapidClick && isRapidClick())
		            break;
		        if (!busy) {
		            new PhotoActionTask(this, null).execute(this, false);
		        }
		    }
			break;
		case R.id.rotateRight:
		    if (AppConfig.rotateInPlace) {
    		    if (!isRapidClick())
    		        imageView.setImageBitmap(rotateBitmap(true));
		    } else {
		        if (AppConfig.checkRapidClick && isRapidClick())
		            break;
		        if (!busy) {
		            new PhotoActionTask(this, null).execute(this, true);
		        }
		    }
			break;
		case R.id.pick_pic:
			startPickOrCapture(mode);
			break;
		case R.id.cancel_pic:
			// Result code 2 marks a cancel from view mode.
			setResult(2);
			finish();
			break;
		case R.id.capture_pic:
			startPickOrCapture(mode);
			break;
		}

	}

	/**
	 * A click within 800 ms of the last accepted click is rejected, and only accepted clicks move
	 * the timestamp. Clicks at t, t+500 and t+900 give accepted, rejected, accepted.
	 */
	public boolean isRapidClick() {
		boolean ret = System.currentTimeMillis() - lastClickTime < 800;
		if (!ret) {
			lastClickTime = System.currentTimeMillis();
		}
		return ret;
	}

	/**
	 * Saves as JPEG at quality 70. If the file or the stream cannot be made, the result carries no
	 * rotate_temp_uri.
	 */
	private void saveRotatedImage() {
        File f = createRotateFile();
        if (f == null) return;
        
        f.deleteOnExit();
        Uri uri = Uri.fromFile(f);
        if (uri == null) return;
        try {
            OutputStream outStream = getContentResolver().openOutputStream(uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outStream);
            outStream.close();
            if (resultIntent == null) {
                resultIntent = new Intent();
            }
            resultIntent.putExtra("rotate_temp_uri", uri);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
	
	//旋转Bitmap
    private Bitmap rotateBitmap(boolean clockwise) {
        Matrix m = new Matrix();
        if (clockwise){
            m.postRotate(90f);
        }
        else{
            m.postRotate(-90f);
        }        
        // rorate the content according to matrix
        if (null != bitmap)
        {
            originalBitmap = bitmap;
            bitmap = BitmapUtils.safeCreateBitmapWithMatrix(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), m, true); 
            rotated = true;
        }
        return bitmap;
    }
	
}
