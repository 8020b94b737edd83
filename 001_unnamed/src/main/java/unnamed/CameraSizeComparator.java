package unnamed;

import android.hardware.Camera;

import java.util.Comparator;

class CameraSizeComparator implements Comparator {

	final CameraConfigManager manager;
	
CameraSizeComparator(CameraConfigManager manager) {
		this.manager = manager;
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareSizes((Camera.Size) lhs, (Camera.Size) rhs);
	}
	
	/**
	 * Orders sizes by pixel area, largest first; e.g. 1280x720 comes before 640x480. Large sides
	 * can overflow int.
	 */
	public int compareSizes(Camera.Size size1,
			Camera.Size size2) {
		int i = size2.height;
		int j = size1.height;
		int k = size2.width;
		int l = size1.width;
		int i1 = k * i;
		int j1 = l * j;
		if (i1 < j1) {
			return -1;
		}
		return i1 > j1 ? 1 : 0;
	}
}
