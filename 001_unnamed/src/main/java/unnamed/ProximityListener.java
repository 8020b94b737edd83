package unnamed;

/**
 * Told the distance the proximity sensor reports.
 */
public interface ProximityListener {
	void onProximity(float distance);
}
