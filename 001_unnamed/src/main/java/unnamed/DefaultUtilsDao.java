/*
 * Fallback UtilsDao for when no utils class is configured; process returns its input unchanged.
 */
package unnamed;

import android.content.Context;

/**
 * 默认的
 * 
 * 
 */
public class DefaultUtilsDao implements UtilsDao {
	private Context context;

	public DefaultUtilsDao(Context context) {
		this.context = context;
	}

	@Override
	public String process(String str) {
		return str;
	}

 
}
