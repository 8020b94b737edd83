/*
 * Supplies emotion icon resource ids, and names read from the emotion_name string array, to
 * ImageSpanHelper. There is a single instance, held by InstanceHolder and built with the
 * application context when getInstance first loads that class. Name lookups are narrowed to names
 * of three or four characters.
 */
package unnamed;

import android.content.Context;
import com.tencent.qqphonebook.R;

public class EmojiDataSource  extends ImageSpanHelper {
	/**
	 * getResIds returns this array itself, not a copy.
	 */
	private final int[] iconIds = new int[] { 
			R.drawable.emotion_ail,
			R.drawable.emotion_ama,
			R.drawable.emotion_hap,
			R.drawable.emotion_lov,
			R.drawable.emotion_ble,
			R.drawable.emotion_bow,
			R.drawable.emotion_exc,
			R.drawable.emotion_mad,
			R.drawable.emotion_pad,
			R.drawable.emotion_sma,
			R.drawable.emotion_tea,
			R.drawable.emotion_wit,
			R.drawable.emotion_sad,
			R.drawable.emotion_cool,
			R.drawable.emotion_shy,
			R.drawable.emotion_spe,
			R.drawable.emotion_stu,
			R.drawable.emotion_sur,
			R.drawable.emotion_bea,
			R.drawable.emotion_con,
			R.drawable.emotion_dep,
			R.drawable.emotion_cey,
			R.drawable.emotion_fea,
			R.drawable.emotion_for,
			R.drawable.emotion_suspect
	};

	private final String[] names;

	public static EmojiDataSource getInstance() {
		return InstanceHolder.instance;
	}

	EmojiDataSource(Context context) {
		super(context);
		names = context.getResources().getStringArray(R.array.emotion_name);
	}

	@Override
	public int[] getResIds() {
		return iconIds;
	}

	@Override
	public String[] getNames() {
		return names;
	}
	
	@Override
	public boolean containsName(String name) {
		// Names that are not 3 or 4 characters long are rejected without the base lookup; for
		// example, a 5-character name returns false.
		if(name.length() == 4 || name.length() == 3){
			return super.containsName(name);
		}else{
			return false;
		}
	}
}
