/*
 * Builds intents to take a photo with the camera, to pick an image, and to crop one with
 * CropImage, sending the output to files in a fixed directory on external storage. Each capture or
 * crop intent names a new file after the current time and keeps that name in photoFileName or
 * cropFileName. So getPhotoFile or getCropFile, called after the activity returns, finds the same
 * file. Crop size comes from either a square outputSize or explicit aspect values given at
 * construction. Capture and pick give null when storage is not mounted, and crop gives null when
 * the source URI is null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.tencent.qqphonebook.views.otherview.CropImage;

import java.io.File;

public class PhotoPicker {

    private Context context;

    /**
     * Side length in pixels of the square crop output, used only when an aspect value is zero.
     */
    private int outputSize = 128;
    /**
     * Zero means unset. A nonzero value is used as both the aspect ratio and the output size on
     * its axis.
     */
    private int cropAspectX = 0;
    private int cropAspectY = 0;

    private String photoFileName = "temp2.jpg";
    private String cropFileName = "temp2_crop.jpg";

    public PhotoPicker(Context context) {
        this.context = context;
    }

    public PhotoPicker(Context context, int outputSize) {
        this.context = context;
        this.outputSize = outputSize;
    }

    public PhotoPicker(Context context, int cropAspectX, int cropAspectY) {
        this.context = context;
        this.cropAspectX = cropAspectX;
        this.cropAspectY = cropAspectY;
    }

    /**
     * Also sets the shared AppContext context to this picker's context, which the toast in
     * getPhotoFile needs.
     */
    public Intent createCaptureIntent() {
        AppContext.setContext(context);
        Intent intent = null;
        // Check that the SD card is mounted
        if (isSdCardMounted()) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The name becomes the current time in milliseconds plus ".jpg", so each capture
            // writes a new file that a later getPhotoFile returns.
            photoFileName = System.currentTimeMillis() + ".jpg";
            File photoFile = getPhotoFile();
            if (photoFile != null) {
                // deleteOnExit only marks an existing writable file for deletion when the VM
                // exits; it does not remove it now.
                if (photoFile.exists() && photoFile.canWrite()) {
                    photoFile.deleteOnExit();
                }
                Uri uri = Uri.fromFile(photoFile);
                if (uri != null) {
                    Logger.d("photo", uri.toString());
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                }
            }
        }
        return intent;
    }

    public Intent createPickIntent() {
        AppContext.setContext(context);
        Intent intent = null;
        if (isSdCardMounted()) {
            intent = new Intent(Intent.ACTION_GET_CONTENT, null);
            intent.setType("image/*");
        }
        return intent;
    }

    public Intent createCropIntent(Uri uri) {
        return createCropIntent(uri, false);
    }

    /**
     * Example: PhotoPicker(ctx, 3, 2) gives aspectX 3, outputX 3, aspectY 2 and outputY 2, plus
     * useDefaultCrop and noFaceDetection. PhotoPicker(ctx, 200) gives a 1:1 crop of 200 by 200.
     */
    public Intent createCropIntent(Uri uri, boolean showFullScreen) {
        Intent intent = null;
        if (uri != null) {
            try {
                Intent cropIntent = new Intent(context, CropImage.class);
                cropIntent.setDataAndType(uri, "image/*");
                cropIntent.putExtra("crop", "true");
                if (cropAspectX != 0) {
                    cropIntent.putExtra("aspectX", cropAspectX);
                    cropIntent.putExtra("outputX", cropAspectX);
                    cropIntent.putExtra("useDefaultCrop", true);
                    cropIntent.putExtra("noFaceDetection", true);
                } else {
                    cropIntent.putExtra("aspectX", 1);
                    cropIntent.putExtra("outputX", outputSize);
                }
                if (cropAspectY != 0) {
                    cropIntent.putExtra("aspectY", cropAspectY);
                    cropIntent.putExtra("outputY", cropAspectY);
                } else {
                    cropIntent.putExtra("aspectY", 1);
                    cropIntent.putExtra("outputY", outputSize);
                }
                cropIntent.putExtra("fullScreen", showFullScreen);

                // Without mounted storage, CropImage is asked to return the bitmap in the result
                // data instead of writing a file.
                if (isSdCardMounted()) {
                    cropFileName = System.currentTimeMillis() + ".jpg";
                    File photoFile = getCropFile();
                    if (photoFile != null) {
                        if (photoFile.exists() && photoFile.canWrite()) {
                            photoFile.deleteOnExit();
                        }
                        // The uri parameter is reused for the output file; the source image was
                        // already set on the intent above.
                        uri = Uri.fromFile(photoFile);
                        if (uri != null) {
                            Logger.d("photo", uri.toString());
                            cropIntent.putExtra("output", uri);
                        }
                    }
                } else {
                    cropIntent.putExtra("return-data", true);
                }
                intent = cropIntent;
            } catch (Throwable e) {
                Logger.e("gyz", e);
            }
        }

        return intent;
    }

    /**
     * Creates the parent directories if they are missing; if mkdirs fails, it shows a toast and
     * returns null, so callers must check for null.
     */
    public File getPhotoFile() {
        // 获取照片原始文件
        File photoFile = new File(Environment.getExternalStorageDirectory() + "/Tencent/.qqpb", photoFileName);
        if (!photoFile.getParentFile().exists()) {
            if (!photoFile.getParentFile().mkdirs()) {
                ToastUtils.showToastResWithDuration(2131166194, Toast.LENGTH_SHORT);
                photoFile = null;
            }
        }
        return photoFile;
    }

    /**
     * Same directory rule as getPhotoFile, using the name last set by createCropIntent.
     */
    public File getCropFile() {
        // 获取裁剪后的照片文件
        File cropFile = new File(Environment.getExternalStorageDirectory()
                + "/Tencent/.qqpb", cropFileName);
        if (!cropFile.getParentFile().exists()) {
            if (!cropFile.getParentFile().mkdirs()) {
                ToastUtils.showToastResWithDuration(2131166194, Toast.LENGTH_SHORT);
                cropFile = null;
            }
        }

        return cropFile;

    }

    /**
     * 判断SD卡是否可用
     */
    private boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
