/*
 * Finds faces in the crop image's bitmap, then posts a FaceDetectResultTask built on this task to
 * the crop image's handler. run captures the image view's matrix, shrinks the bitmap to about 256
 * pixels wide, turns scale into its reciprocal, fills faces and faceCount when detection is
 * enabled, and recycles the shrunken copy. highlightFace and initCropHighlight each build one
 * HighlightView from that shared state and add it to the image view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.FaceDetector;

import com.tencent.qqphonebook.views.otherview.CropImage;

public class FaceDetectTask implements Runnable {
	final CropImage cropImage;
	Matrix imageMatrix;
	float scale;
	FaceDetector.Face[] faces;
	int faceCount;

	public FaceDetectTask(CropImage image) {
		this.cropImage = image;
		scale = 1.0F;
		// Room for up to three faces; run sizes the FaceDetector by this array's length.
		faces = new FaceDetector.Face[3];
	}

	final void highlightFace(FaceDetector.Face face) {
		boolean fallback = false;
		PointF midPoint = new PointF();
		// The int cast happens before doubling: an eye distance of 10.3 at scale 4.0 gives 41, so
		// size is 82, and the box reaches size on each side of the midpoint.
		int size = (int) (face.eyesDistance() * scale) * 2;
		face.getMidPoint(midPoint);
		midPoint.x *= scale;
		midPoint.y *= scale;
		int midX = (int) midPoint.x;
		int midY = (int) midPoint.y;
		
		HighlightView highlightView = new HighlightView(CropImage.getImageView(cropImage));
		int width = CropImage.getBitmap(cropImage).getWidth();
		int height = CropImage.getBitmap(cropImage).getHeight();
		Rect rect = new Rect(0, 0, width, height);
		RectF faceRect = new RectF(midX, midY, midX, midY);
		faceRect.inset(-size, -size);
		
		// Each overflow is removed by shrinking both axes equally, keeping the box square and
		// centred; for midpoint (50, 200) and size 80, the box (-30, 120, 130, 280) becomes (0,
		// 150, 100, 250).
		if (faceRect.left < 0.0F) {
			faceRect.inset(-faceRect.left, -faceRect.left);
		}
		
		if (faceRect.top < 0.0F) {
			faceRect.inset(-faceRect.top, -faceRect.top);
		}
		
		if (faceRect.right > rect.right) {
			faceRect.inset(faceRect.right - rect.right, faceRect.right
					- rect.right);
		}
		
		if (faceRect.bottom > rect.bottom) {
			faceRect.inset(faceRect.bottom - rect.bottom, faceRect.bottom
					- rect.bottom);
		}

		highlightView.setup(imageMatrix, rect, faceRect, CropImage.isCircleCrop(cropImage), CropImage.getAspectX(cropImage) != 0 && CropImage.getAspectY(cropImage) != 0? 
				true: fallback);
		CropImage.getImageView(cropImage).addHighlightView(highlightView);
	}

	final void initCropHighlight() {
		boolean fallback = false;
		HighlightView highlightView = new HighlightView(CropImage.getImageView(cropImage));
		int width = CropImage.getBitmap(cropImage).getWidth();
		int height = CropImage.getBitmap(cropImage).getHeight();
		Rect rect = new Rect(0, 0, width, height);
		int cropHeight;
		int cropWidth;
		if (CropImage.isMaxCrop(cropImage)) {
			// Largest box of the aspect shape that fits: an 800 by 600 image with aspect 1:1 gives
			// factor 600 and a 600 by 600 box.
			double scaleFactor = Math.min((width + 0.0) / CropImage.getAspectX(cropImage), (height + 0.0)
					/ CropImage.getAspectY(cropImage));
			cropWidth = (int) (CropImage.getAspectX(cropImage) * scaleFactor);
			cropHeight = (int) (scaleFactor * CropImage.getAspectY(cropImage));
		} else {
			// Otherwise the longer crop side is four fifths of the shorter image side: 800 by 600
			// gives 480, and aspect 16:9 then gives 480 by 270, centred at (160, 165).
			int side = Math.min(width, height) * 4 / 5;
			if (CropImage.getAspectX(cropImage) != 0 && CropImage.getAspectY(cropImage) != 0) {
				if (CropImage.getAspectX(cropImage) > CropImage.getAspectY(cropImage)) {
					cropHeight = CropImage.getAspectY(cropImage) * side / CropImage.getAspectX(cropImage);
					cropWidth = side;
				} else {
					cropWidth = CropImage.getAspectX(cropImage) * side / CropImage.getAspectY(cropImage);
					cropHeight = side;
				}
			} else {
				cropHeight = side;
				cropWidth = side;
			}
		}

		int left = (width - cropWidth) / 2;
		int top = (height - cropHeight) / 2;
		RectF cropRectF = new RectF(left, top, cropWidth + left, cropHeight + top);
		
		highlightView.setup(imageMatrix, rect, cropRectF, CropImage.isCircleCrop(cropImage), CropImage.getAspectX(cropImage) != 0 && CropImage.getAspectY(cropImage) != 0? 
				true: fallback);
		CropImage.getImageView(cropImage).addHighlightView(highlightView);
	}

	private Bitmap createScaledBitmap() {
		Bitmap bitmap;
		if (CropImage.getBitmap(cropImage) == null) {
			bitmap = null;
		} else {
			// Only wider bitmaps are shrunk; a 1024-pixel-wide bitmap gets scale 0.25, narrower
			// ones keep 1.0 from the constructor.
			if (CropImage.getBitmap(cropImage).getWidth() > 256) {
				scale = 256.0F / CropImage.getBitmap(cropImage).getWidth();
			}

			Matrix matrix = new Matrix();
			matrix.setScale(scale, scale);
			bitmap = BitmapUtils.safeCreateBitmapWithMatrix(CropImage.getBitmap(cropImage), 0, 0, 
					CropImage.getBitmap(cropImage).getWidth(), CropImage.getBitmap(cropImage).getHeight(), matrix, true);
		}
		
		return bitmap;
	}

	@Override
	public void run() {
		imageMatrix = CropImage.getImageView(cropImage).getImageMatrix();
		Bitmap bitmap = createScaledBitmap();
		// From here scale maps detector coordinates back to the full bitmap, so 0.25 becomes 4.0.
		scale = 1.0F / scale;
		if (bitmap != null && CropImage.isFaceDetectionEnabled(cropImage)) {
			FaceDetector faceDetector = new FaceDetector(bitmap.getWidth(),
					bitmap.getHeight(), faces.length);
			faceCount = faceDetector.findFaces(bitmap, faces);
		}
		
		// The scaled bitmap is recycled only when it is a separate object from the crop image's
		// own bitmap.
		if (bitmap != null && bitmap != CropImage.getBitmap(cropImage)) {
			bitmap.recycle();
		}
		
		CropImage.getHandler(cropImage).post(new FaceDetectResultTask(this));
	}
}
