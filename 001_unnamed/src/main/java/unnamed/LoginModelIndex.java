/*
 * Enum giving four login-model names fixed indices 0 to 3, each equal to its declaration order.
 */
package unnamed;

public enum LoginModelIndex {

	E_CLASS_INDEX_QQLoginModel(0),
	E_CLASS_INDEX_MobileLoginModel(1),
	E_CLASS_INDEX_ThirdPartyLoginModel(2),
	E_CLASS_INDEX_VkeyLoginModel(3);
	private int index = -1;
	
	private LoginModelIndex(int index) {
		this.index = index;
	}
	public int getIndex() {
		return index;
	}
}
