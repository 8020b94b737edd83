/*
 * Declares a single callback method that takes and returns nothing.
 */
package unnamed;

/**
 * 空参数回调接口
 * 
 */
public interface NoArgCallback {
	public abstract void invoke();
}
