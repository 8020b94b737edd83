package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * This object wraps the Camera service object and expects to be the only one
 * talking to it. The implementation encapsulates the steps needed to take
 * preview-sized images, which are used for both preview and decoding.
 */
public final class CameraManager {

	private static final String TAG = CameraManager.class.getSimpleName();

	private static final int MIN_FRAME_WIDTH = 100;
	private static final int MIN_FRAME_HEIGHT = 100;
	private static final int MAX_FRAME_WIDTH = 500;
	private static final int MAX_FRAME_HEIGHT = 500;

	private final Context context;
	private final CameraConfigManager configManager;
	private Camera camera;
	private AutoFocusController autoFocusController;
	private final CameraPreviewCallback previewCallback;
	private boolean initialized;
	private boolean previewing;
	private boolean hasFlash;
	private int requestedFramingRectWidth;
	private int requestedFramingRectHeight;

	/**
	 * Preview frame size in pixels
	 */
	private Rect framingRect;

	/**
	 * Preview frame size in pixels that will be decoded
	 */
	private Rect framingRectInPreview;

	public CameraManager(Context context) {
		this.hasFlash = false;
		this.context = context;
		this.configManager = new CameraConfigManager(context);
		this.previewCallback = new CameraPreviewCallback(this.configManager);
	}

	/**
	 * Opens the camera driver and initializes the configManager if needed.
	 * 
	 * @param surfaceHolder
	 *            The surface to receive preview frames.
	 * @param previewWidth
	 *            requested preview size
	 * @param previewHeight
	 *            requested preview size
	 * @throws IOException
	 *             Indicates the camera driver failed to open.
	 */
	public synchronized void openDriver(SurfaceHolder surfaceHolder, int previewWidth, int previewHeight)

	throws IOException {
		// Reuses an open camera, so calling this again only rebinds the preview surface.
		Camera theCamera = this.camera;
		if (theCamera == null) {
			theCamera = Camera.open();
			// Camera.open returns null when the device has no back-facing camera.
			if (theCamera == null) {
				throw new IOException();
			}
			this.camera = theCamera;
		}
		theCamera.setPreviewDisplay(surfaceHolder);

		// Desired parameters are chosen only on the first open; a framing rect requested earlier
		// is applied once and then cleared.
		if (!this.initialized) {
			this.initialized = true;
			this.configManager.setDesiredCameraParameters(theCamera,
					previewWidth, previewHeight);
			if (this.requestedFramingRectWidth > 0
					&& this.requestedFramingRectHeight > 0) {
				this.setManualFramingRect(this.requestedFramingRectWidth,
						this.requestedFramingRectHeight);
				this.requestedFramingRectWidth = 0;
				this.requestedFramingRectHeight = 0;
			}
		}

		Camera.Parameters cameraParameters = theCamera.getParameters();

		// Saves a flattened copy of the current parameters so they can be restored if the
		// configured set is rejected.
		String parameterString = cameraParameters == null ? null
				: cameraParameters.flatten();
		// Any non-null flash mode counts as having a flash; hasFlash is never reset to false
		// afterwards.
		if (cameraParameters != null
				&& cameraParameters.getFlashMode() != null) {
			this.hasFlash = true;
		}
		try {
			this.configManager.setCameraParameters(theCamera, false);
		} catch (RuntimeException re) {
			// Reset:
			Log.w(TAG, "Camera rejected parameters. Setting only minimal safe-mode parameters");
			Log.i(TAG, "Resetting to saved camera params: " + parameterString);
			// Restores the saved parameters, then retries in safe mode; a second failure leaves
			// the camera open without any configuration.
			if (parameterString != null) {
				Camera.Parameters newCameraParameters = theCamera.getParameters();
				newCameraParameters.unflatten(parameterString);
				try {
					theCamera.setParameters(newCameraParameters);
					this.configManager.setCameraParameters(theCamera, true);
				} catch (RuntimeException re2) {
					// Well, darn. Give up
					Log.w(TAG, "Camera rejected even safe-mode parameters!"
							+ " No configuration");
				}
			}
		}
	}

	/**
	 * 
	 * @return Whether the camera device has a flash.
	 */
	public boolean isFlashAvailable() {
		return this.hasFlash;
	}

	/**
	 * 
	 * @return Whether the camera flash is currently on (in torch mode)
	 */
	public synchronized boolean isTorchOn() {
		if (this.hasFlash && this.camera != null) {
			Camera.Parameters parameters = this.camera.getParameters();
			return parameters == null ? false
					: Camera.Parameters.FLASH_MODE_TORCH.equals(parameters
							.getFlashMode());
		}
		return false;
	}

	/**
	 * Turn on the camera flash (in torch mode).
	 * 
	 * @return Returns true if we were able to toggle the flash on, false if the
	 *         camera does not exist.
	 */
	public synchronized boolean turnOnTorch() {
		if (this.hasFlash && this.camera != null) {
			this.setTorch(true);
			return true;
		}
		return false;
	}

	/**
	 * Turn off the camera flash (in torch mode).
	 * 
	 * @return Returns true if we were able to toggle the flash off, false if
	 *         the camera does not exist.
	 */
	public synchronized boolean turnOffTorch() {
		if (this.hasFlash && this.camera != null) {
			this.setTorch(false);
			return true;
		}
		return false;
	}

	/**
	 * @return Whether the camera is open.
	 */
	public synchronized boolean isOpen() {
		return this.camera != null;
	}

	/**
	 * Closes the camera driver if still in use.
	 */
	public synchronized void closeDriver() {
		// Clearing both rects makes them be computed again on the next open.
		if (this.camera != null) {
			this.camera.release();
			this.camera = null;
			this.framingRect = null;
			this.framingRectInPreview = null;
		}
	}

	/**
	 * Asks the camera hardware to begin drawing preview frames to the screen.
	 */
	public synchronized void startPreview() {
		Camera theCamera = this.camera;
		if (theCamera != null && !this.previewing) {
			theCamera.startPreview();
			this.previewing = true;
			// A new auto-focus controller is made on each preview start, and stopPreview stops it.
			this.autoFocusController = new AutoFocusController(this.context,
					this.camera);
		}
	}

	/**
	 * Tells the camera to stop drawing preview frames.
	 */
	public synchronized void stopPreview() {
		if (this.autoFocusController != null) {
			this.autoFocusController.stop();
			this.autoFocusController = null;
		}
		if (this.camera != null && this.previewing) {
			this.camera.stopPreview();
			// Clears the handler so a one-shot frame arriving late is not delivered after the
			// preview has stopped.
			this.previewCallback.setHandlerAndMessage(null, 0);
			this.previewing = false;
		}
	}

	/**
	 * Toggles on or off the torch (or flash) via the Camera control interface.
	 * 
	 * @param isTorchOn
	 *            Whether to put the camera into torch mode.
	 */
	public synchronized void setTorch(boolean isTorchOn) {
		if (this.camera != null) {
			// Auto focus is paused while the torch mode is changed.
			if (this.autoFocusController != null) {
				this.autoFocusController.stop();
			}
			this.configManager.setTorch(this.camera, isTorchOn);
			if (this.autoFocusController != null) {
				this.autoFocusController.start();
			}
		}
	}

	/**
	 * Builds a specific handler, will be called when every frame is drawn from
	 * the camera.
	 * 
	 * @param handler
	 *            The handler to send the message to.
	 * @param message
	 *            The what field of the message to be sent.
	 */
	public synchronized void requestPreviewFrame(Handler handler, int message) {
		Camera theCamera = this.camera;
		if (theCamera != null && this.previewing) {
			this.previewCallback.setHandlerAndMessage(handler, message);
			theCamera.setOneShotPreviewCallback(this.previewCallback);
		}
	}

	/**
	 * Calculates the framing rect which the UI should draw to show the user
	 * where to place the barcode.
	 * 
	 * @return The rectangle to draw on screen in window coordinates.
	 */
	public synchronized Rect getFramingRect() {
		if (this.framingRect == null) {
			if (this.camera == null) {
				return null;
			}
			Point screenResolution = this.configManager.getCameraResolution();
			if (screenResolution == null) {
				// Called early, before init even finished
				return null;
			}

			// Example: camera resolution 1280x720 with a 33dp offset of 66px gives width 894,
			// clamped to 500, and height 474; height is then capped at the width.
			int offset = ActivityLauncher.dpToPx(this.context, 33.0F);

			int width = screenResolution.x * 3 / 4 - offset;
			if (width < MIN_FRAME_WIDTH) {
				width = MIN_FRAME_WIDTH;
			} else if (width > MAX_FRAME_WIDTH) {
				width = MAX_FRAME_WIDTH;
			}
			int height = screenResolution.y * 3 / 4 - offset;
			if (height < MIN_FRAME_HEIGHT) {
				height = MIN_FRAME_HEIGHT;
			} else if (height > MAX_FRAME_HEIGHT) {
				height = MAX_FRAME_HEIGHT;
			}
			// Keeps the frame no taller than it is wide.
			if (height > width) {
				height = width;
			}
			int leftOffset = (screenResolution.x - width) / 2;
			int topOffset = (screenResolution.y - height) / 2;
			this.framingRect = new Rect(leftOffset, topOffset, leftOffset
					+ width, topOffset + height);
			Log.d(TAG, "Calculated framing rect: " + this.framingRect);
		}
		return this.framingRect;
	}

	/**
	 * 
	 * @return Calculates preview frame size in pixels that will be decoded
	 */
	public synchronized Rect getFramingRectInPreview() {
		if (this.framingRectInPreview == null) {
			Rect preFramingRect = this.getFramingRect();
			if (preFramingRect == null) {
				return null;
			}
			// Screen x and y are used swapped here (width from y, height from x), so this assumes
			// portrait against a landscape camera.
			Point screenResolution = this.configManager.getScreenResolution();
			Point cameraResolution = this.configManager.getCameraResolution();
			if (screenResolution == null || cameraResolution == null) {
				// Called early, before init even finished
				return null;
			}
			int width = screenResolution.y * 7 / 8;
			int buffer = 120;
			// Example: screen 720x1280, camera y 720, frame 474 tall gives height
			// 720*(474+120)/720 = 594.
			int height = screenResolution.x
					* (preFramingRect.bottom - preFramingRect.top + buffer)
					/ cameraResolution.y;
			// The height is computed before buffer is reduced, so the final loop pass uses the
			// previous buffer value. If cameraResolution.y is zero, the division throws.
			while (height > screenResolution.x) {
				height = screenResolution.x
						* (preFramingRect.bottom - preFramingRect.top + buffer)
						/ cameraResolution.y;
				buffer -= 20;
			}
			int leftOffset = (screenResolution.y - width) / 2;
			int topOffset = (screenResolution.x - height) / 2;

			Log.d(TAG, "getFramingRectInPreview: " + width);
			Log.d(TAG, "getFramingRectInPreview: " + height);

			this.framingRectInPreview = new Rect(leftOffset, topOffset,
					leftOffset + width, topOffset + height);
		}
		return this.framingRectInPreview;
	}

	/**
	 * Allows third party apps to specify the scanning rectangle dimensions,
	 * rather than determine them automatically based on screen resolution.
	 * 
	 * @param width
	 *            The width in pixels to scan.
	 * @param height
	 *            The height in pixels to scan.
	 */
	public synchronized void setManualFramingRect(int width, int height) {
		// Before the first openDriver the size is only stored, and it is applied once parameters
		// exist.
		if (this.initialized) {
			Point screenResolution = this.configManager.getCameraResolution();
			// Clamps to camera resolution; the rect is centred in it.
			if (width > screenResolution.x) {
				width = screenResolution.x;
			}
			if (height > screenResolution.y) {
				height = screenResolution.y;
			}
			int leftOffset = (screenResolution.x - width) / 2;
			int topOffset = (screenResolution.y - height) / 2;
			this.framingRect = new Rect(leftOffset, topOffset, leftOffset
					+ width, topOffset + height);
			Log.d(TAG, "Calculated manual framing rect: "
					+ this.framingRect);
			// Forces the preview rect to be worked out again from the new framing rect.
			this.framingRectInPreview = null;
		} else {
			this.requestedFramingRectWidth = width;
			this.requestedFramingRectHeight = height;
		}
	}

	/**
	 * A factory method to build the appropriate LuminanceSource object based on
	 * the format of the preview buffers, as described by Camera.Parameters.
	 * 
	 * @param data
	 *            A preview frame.
	 * @param width
	 *            The width of the image.
	 * @param height
	 *            The height of the image.
	 * @return A PlanarYUVLuminanceSource instance.
	 */
	public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data,
			int width, int height) {
		// Crops the frame to the preview rect; null when the geometry is not known yet.
		Rect rect = this.getFramingRectInPreview();
		if (rect == null) {
			return null;
		}
		// Go ahead and assume it's YUV rather than die.
		return new PlanarYUVLuminanceSource(data, width, height, rect.left,
				rect.top, rect.width(), rect.height(), false);
	}

}
