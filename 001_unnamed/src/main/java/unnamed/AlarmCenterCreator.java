package unnamed;

/**
 * Token that AlarmCenterProvider passes to AlarmCenter's public constructor; only the provider
 * makes one.
 */
public final class AlarmCenterCreator {

	AlarmCenterCreator() {
	}
}
