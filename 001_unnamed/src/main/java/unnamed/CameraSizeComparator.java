/*
 * Compares Camera.Size objects by pixel area, so that sorting puts the largest size first.
 */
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
	
	public int compareSizes(Camera.Size size1,
			Camera.Size size2) {
		int i = size2.height;
		int j = size1.height;
		int k = size2.width;
		int l = size1.width;
		int secondArea = k * i;
		int firstArea = l * j;
		// Example: size1 640x480 (307200) against size2 1280x720 (921600) returns 1, which places
		// the larger size2 ahead.
		if (secondArea < firstArea) {
			return -1;
		}
		return secondArea > firstArea ? 1 : 0;
	}
}
