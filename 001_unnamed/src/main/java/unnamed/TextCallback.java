/*
 * Interface with one method receiving a position and a text string.
 */
package unnamed;

/**
 * 文本回调接口
 * 
 */	
public interface TextCallback {
	public abstract void onText(int pos, String text);
}
