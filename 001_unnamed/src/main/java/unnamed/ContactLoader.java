package unnamed;

/**
 * The contact preload PhoneBookApp schedules after start: it has the contact engine fill its
 * cache, or reload it when it went stale.
 */
public class ContactLoader {

	public void load() {
		ContactEngine.getInstance().checkCache();
	}
}
