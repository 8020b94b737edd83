package unnamed;

import java.util.ArrayList;

/**
 * Receives each non-empty batch from DataWindowBuffer, on whichever thread triggered it.
 */
public abstract interface DataWindowListener {
	public abstract void onDataReady(ArrayList data);
}
