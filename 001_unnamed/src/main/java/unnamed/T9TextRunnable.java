/*
 * Runnable that passes its T9EditText to AppContext.processT9Text when run.
 */
package unnamed;

import com.tencent.qqphonebook.views.edittext.T9EditText;

public class T9TextRunnable implements Runnable {
	//持有外部类引用
	final T9EditText text;
	
	public T9TextRunnable(T9EditText text) {
		this.text = text;
	}
	//实现run方法
	@Override
	public void run() {
		AppContext.processT9Text(text);
	}
    
}
