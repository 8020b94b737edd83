/*
 * Supplies five text-style icon ids, and names from the text_styleres array, to ImageSpanHelper.
 * There is a single instance, created through ToolInstanceHolder on first use. Unlike
 * EmojiDataSource, it keeps the inherited containsName.
 */
package unnamed;

import android.content.Context;
import com.tencent.qqphonebook.R;

public class TextStyler  extends ImageSpanHelper {
	private final int[] iconIds = new int[] { 
	   R.drawable.segment_underlined,
	   R.drawable.segment_cancel,
	   R.drawable.segment_bold_icon,
	   R.drawable.delete_line_icon,
	   R.drawable.segment_under_icon			
	};

	private final String[] names;

	public static TextStyler getInstance() {
		return ToolInstanceHolder.instance;
	}

	TextStyler(Context context) {
		super(context);
		names = context.getResources().getStringArray(R.array.text_styleres);
		
	}

	@Override
	public int[] getResIds() {
		return iconIds;
	}

	@Override
	public String[] getNames() {
		return names;
	}

}
