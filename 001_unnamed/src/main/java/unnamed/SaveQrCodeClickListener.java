/*
 * Click handler that captures the ShowQRCodeActivity QR view, saves it as a PNG in the image
 * directory and reports the outcome with a toast.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.google.zxing.client.android.ShowQRCodeActivity;
import com.tencent.qqphonebook.R;

public class SaveQrCodeClickListener implements View.OnClickListener {

  final ShowQRCodeActivity activity;

  public SaveQrCodeClickListener(ShowQRCodeActivity showQRCodeActivity) {
    this.activity = showQRCodeActivity;
  }

  @Override
  public void onClick(View v) {
    // Without mounted storage only a toast is shown, and the action sheet stays open.
    if (!ShowQRCodeActivity.isStorageMounted(activity)) {
      ToastUtils.showToastRes(2131167471);
      return;
    }

    //生成二维码图片，保存到本地
    Bitmap bitmap = ShowQRCodeActivity.captureQRCodeView(activity);
    // The path is the image dir plus the id_myID string plus .png, so every save uses the same
    // file name.
    String file_name = PathUtil.getImageDir() + activity.getResources().getString(R.string.id_myID) + ".png";
    boolean saveBitmap = ShowQRCodeActivity.saveBitmap(activity, bitmap, file_name);
    if (saveBitmap) {
      ToastUtils.showToast(activity.getResources().getString(R.string.id_save_qr_code_success, file_name));
    } else {
      ToastUtils.showToastRes(R.string.id_save_qr_code_failure);
    }
    // Dismissed after either save result, but not on the storage-missing path.
    activity.actionSheet.dismiss();

  }
}
