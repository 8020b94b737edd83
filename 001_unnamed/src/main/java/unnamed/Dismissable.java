/*
 * Contract for a single no-argument onDismiss callback.
 */
package unnamed;

public interface Dismissable {
	public void onDismiss();
}
