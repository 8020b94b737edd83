/*
 * Extends SyncParam with one more boolean, flag, which stays false until setFlag is called.
 */
package unnamed;

public class SyncParamToggled extends SyncParam {

	private boolean flag;

	public boolean isFlag() {
		return flag;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}
}
