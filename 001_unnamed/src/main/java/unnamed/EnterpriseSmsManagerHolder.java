package unnamed;

/**
 * Holds the single EnterpriseSmsManager, created when this class first loads.
 */
class EnterpriseSmsManagerHolder {
	static EnterpriseSmsManager instance = new EnterpriseSmsManager();
}
