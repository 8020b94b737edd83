/*
 * Abstract base for sync parameters, holding a mutable item array and an enabled flag that starts
 * false.
 */
package unnamed;

public abstract class SyncParam {
	protected String[] items;
	protected boolean enabled = false;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String[] getItems() {
		return items;
	}

	public void setItems(String[] items) {
		this.items = items;
	}

}
