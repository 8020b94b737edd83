/*
 * Turns smiley text codes into inline ImageSpans. The constructor loads the codes from a string
 * array and pairs them by index with a fixed drawable-id table. It also adds one extra code and
 * compiles a regex alternation of the codes. replaceWithImage marks matches in a builder in place,
 * while appendSmileys marks matches inside a sub-range of a copy and appends the copy. Both look
 * up each matched text in the map to get its drawable id.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SmileyParser extends ImageSpanHelper {

    /**
     * SmileyParserHolder's static field is built when that class is first loaded, using
     * AppContext.context. That context must therefore be set before the first call.
     */
    public static SmileyParser getInstance() {
        return SmileyParserHolder.instance;
    }

    /**
     * smileyIcons, a field initializer, is already set when this body runs. smileyTexts must be
     * assigned before createSmileyMap, because getNames returns it.
     */
    SmileyParser(Context context) {
        super(context);
        smileyTexts = context.getResources().getStringArray(
                2131230742);
        smileyMap = createSmileyMap();
        // Added after the map is built, so this code maps to the second id in smileyIcons; the
        // pattern's last alternative matches it.
        smileyMap.put("！！！", 2130838050);
        smileyPattern = createPattern();
    }


	@Override
	public boolean replaceWithImage(SpannableStringBuilder buf, int width,
			int height, int verticalAlignment) {
		boolean hadChanges = false;
		// Text with fewer than two characters is left unchanged, and false is returned.
		if (!TextUtils.isEmpty(buf) && buf.length() >= 2) {
			Matcher matcher = smileyPattern.matcher(buf);
			while (matcher.find()) {

				int resId = (Integer) smileyMap.get(matcher.group());
				Drawable d = context.getResources().getDrawable(resId);
				// width and height are reassigned on the first match, so a non-positive size takes
				// the first matched drawable's intrinsic size for all later matches too. For
				// example, width 0 and a first drawable 24 wide makes every later smiley 24 wide.
				if (width <= 0) {
					width = d.getIntrinsicWidth();
				}
				
				if (height <= 0) {
					height = d.getIntrinsicHeight();
				}
				d.setBounds(0, 0, width, height);
				// EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the code outside the
				// span.
				buf.setSpan(new ImageSpan(d, verticalAlignment), matcher.start(),
						matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				hadChanges = true;
			}
		}
		return hadChanges;
	}
	
	/**
	 * Only oriText[begin, end) is searched, and match offsets are shifted by begin into the full
	 * copy. For example, begin 3 and a slice match at 0..3 spans 3..6 in buf. The whole text is
	 * appended, not just the slice, and text shorter than two characters appends nothing and
	 * returns 0.
	 */
	public int appendSmileys(CharSequence oriText, SpannableStringBuilder desSb, int begin, int end, int verticalAlignment) {
	    
	    int matchCount = 0;
	    if (!TextUtils.isEmpty(oriText) && oriText.length() >= 2) {
            SpannableStringBuilder buf = new SpannableStringBuilder(oriText);
            CharSequence subText = oriText.subSequence(begin, end);
            Matcher matcher = smileyPattern.matcher(subText);
            while (matcher.find()) {
                int resId = (Integer) smileyMap.get(matcher.group());
                Drawable d = context.getResources().getDrawable(resId);
                // Unlike replaceWithImage, the drawable's intrinsic size is always used here.
                d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                buf.setSpan(new ImageSpan(d, verticalAlignment), matcher.start() + begin,
                        matcher.end() + begin, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                matchCount++;

            }
            desSb.append(buf);
        }
	    return matchCount;
	}
	
	
    /**
     * \Q..\E makes each code literal, so dots and slashes are not regex syntax. At one position,
     * the leftmost listed alternative that matches wins. Every alternative must be a key in
     * smileyMap, or the Integer unboxing in the replace methods throws.
     */
    protected Pattern createPattern() {
        return Pattern.compile("(\\Qhi!\\E|\\Q!!!\\E|\\Q/\u5fae\u7b11\\E|\\Q/\u6487\u5634\\E|\\Q/\u8272\\E|\\Q/\u53d1\u5446\\E|\\Q/\u5f97\u610f\\E|\\Q/\u6d41\u6cea\\E|\\Q/\u5bb3\u7f9e\\E|\\Q/\u95ed\u5634\\E|\\Q/\u7761\\E|\\Q/\u5927\u54ed\\E|\\Q/\u5c34\u5c2c\\E|\\Q/\u53d1\u6012\\E|\\Q/\u8c03\u76ae\\E|\\Q/\u5472\u7259\\E|\\Q/\u60ca\u8bb6\\E|\\Q/\u96be\u8fc7\\E|\\Q/\u9177\\E|\\Q/\u51b7\u6c57\\E|\\Q/\u6293\u72c2\\E|\\Q/\u5410\\E|\\Q/\u5077\u7b11\\E|\\Q/\u53ef\u7231\\E|\\Q/\u767d\u773c\\E|\\Q/\u50b2\u6162\\E|\\Q/\u9965\u997f\\E|\\Q/\u56f0\\E|\\Q/\u60ca\u6050\\E|\\Q/\u6d41\u6c57\\E|\\Q/\u61a8\u7b11\\E|\\Q/\u5927\u5175\\E|\\Q/\u594b\u6597\\E|\\Q/\u5492\u9a82\\E|\\Q/\u7591\u95ee\\E|\\Q/\u5618...\\E|\\Q/\u6655\\E|\\Q/\u6298\u78e8\\E|\\Q/\u8870\\E|\\Q/\u9ab7\u9ac5\\E|\\Q/\u6572\u6253\\E|\\Q/\u518d\u89c1\\E|\\Q/\u64e6\u6c57\\E|\\Q/\u62a0\u9f3b\\E|\\Q/\u9f13\u638c\\E|\\Q/\u7cd7\u5927\u4e86\\E|\\Q/\u574f\u7b11\\E|\\Q/\u5de6\u54fc\u54fc\\E|\\Q/\u53f3\u54fc\u54fc\\E|\\Q/\u54c8\u6b20\\E|\\Q/\u9119\u89c6\\E|\\Q/\u59d4\u5c48\\E|\\Q/\u5feb\u54ed\u4e86\\E|\\Q/\u9634\u9669\\E|\\Q/\u4eb2\u4eb2\\E|\\Q/\u5413\\E|\\Q/\u53ef\u601c\\E|\\Q/\u83dc\u5200\\E|\\Q/\u897f\u74dc\\E|\\Q/\u5564\u9152\\E|\\Q/\u7bee\u7403\\E|\\Q/\u4e52\u4e53\\E|\\Q/\u5496\u5561\\E|\\Q/\u996d\\E|\\Q/\u732a\u5934\\E|\\Q/\u73ab\u7470\\E|\\Q/\u51cb\u8c22\\E|\\Q/\u793a\u7231\\E|\\Q/\u7231\u5fc3\\E|\\Q/\u5fc3\u788e\\E|\\Q/\u86cb\u7cd5\\E|\\Q/\u95ea\u7535\\E|\\Q/\u70b8\u5f39\\E|\\Q/\u5200\\E|\\Q/\u8db3\u7403\\E|\\Q/\u74e2\u866b\\E|\\Q/\u4fbf\u4fbf\\E|\\Q/\u6708\u4eae\\E|\\Q/\u592a\u9633\\E|\\Q/\u793c\u7269\\E|\\Q/\u62e5\u62b1\\E|\\Q/\u5f3a\\E|\\Q/\u5f31\\E|\\Q/\u63e1\u624b\\E|\\Q/\u80dc\u5229\\E|\\Q/\u62b1\u62f3\\E|\\Q/\u52fe\u5f15\\E|\\Q/\u62f3\u5934\\E|\\Q/\u5dee\u52b2\\E|\\Q/\u7231\u4f60\\E|\\Q/NO\\E|\\Q/OK\\E|\\Q/\u7231\u60c5\\E|\\Q/\u98de\u543b\\E|\\Q/\u8df3\u8df3\\E|\\Q/\u53d1\u6296\\E|\\Q/\u6004\u706b\\E|\\Q/\u8f6c\u5708\\E|\\Q/\u78d5\u5934\\E|\\Q/\u56de\u5934\\E|\\Q/\u8df3\u7ef3\\E|\\Q/\u6325\u624b\\E|\\Q/\u6fc0\u52a8\\E|\\Q/\u8857\u821e\\E|\\Q/\u732e\u543b\\E|\\Q/\u5de6\u592a\u6781\\E|\\Q/\u53f3\u592a\u6781\\E|\uff01\uff01\uff01)");
    }

    /**
     * A length mismatch throws from the constructor, so the string array must have exactly as many
     * entries as smileyIcons. A repeated text keeps the id of its last occurrence.
     */
    protected HashMap createSmileyMap() {
        final String[] names = getNames();
        final int[] ids = getResIds();
        if (ids.length != names.length) {
            throw new IllegalStateException("Smiley resource ID/text mismatch");
        }
        
        HashMap map = new HashMap(names.length);
        for (int i = 0; i < names.length; i++) {
            map.put(names[i], ids[i]);
        }
        return map;
    }

    @Override
    public int[] getResIds() {
        return smileyIcons;
    }

    @Override
    public String[] getNames() {
        return smileyTexts;
    }

    /**
     * Detects whether a string is a smiley. Only text of at least 2 and
     * at most 5 characters is checked further.
     * @param text the text to test
     * @return true if the text is a smiley
     */
    @Override
    public boolean containsName(String text) {
        // A null text throws here, before the length check.
        int len = text.length();
        if (len < 2 || len > 5) {
            return false;
        }
        return super.containsName(text);
    }

    protected Pattern smileyPattern;
    /**
     * Maps each smiley text to an Integer drawable id; the casts in both replace methods rely on
     * that value type.
     */
    protected HashMap smileyMap;
    
    /**
     * Order matters: entry i is paired with string-array entry i in createSmileyMap.
     */
    private final int[] smileyIcons = {2130838049, 2130838050, 2130837944, 2130837961, 2130837972, 2130837983, 2130837994,
            2130838005, 2130838016, 2130838027, 2130838038, 2130837945, 2130837952, 2130837953, 2130837954, 2130837955,
            2130837956, 2130837957, 2130837958, 2130837959, 2130837960, 2130837962, 2130837963, 2130837964, 2130837965,
            2130837966, 2130837967, 2130837968, 2130837969, 2130837970, 2130837971, 2130837973, 2130837974, 2130837975,
            2130837976, 2130837977, 2130837978, 2130837979, 2130837980, 2130837981, 2130837982, 2130837984, 2130837985,
            2130837986, 2130837987, 2130837988, 2130837989, 2130837990, 2130837991, 2130837992, 2130837993, 2130837995,
            2130837996, 2130837997, 2130837998, 2130837999, 2130838000, 2130838001, 2130838002, 2130838003, 2130838004,
            2130838006, 2130838007, 2130838008, 2130838009, 2130838010, 2130838011, 2130838012, 2130838013, 2130838014,
            2130838015, 2130838017, 2130838018, 2130838019, 2130838020, 2130838021, 2130838022, 2130838023, 2130838024,
            2130838025, 2130838026, 2130838028, 2130838029, 2130838030, 2130838031, 2130838032, 2130838033, 2130838034,
            2130838035, 2130838036, 2130838037, 2130838039, 2130838040, 2130838041, 2130838042, 2130838043, 2130838044,
            2130838045, 2130838046, 2130838047, 2130838048, 2130837946, 2130837947, 2130837948, 2130837949, 2130837950,
            2130837951};
    
    /**
     * Loaded in the constructor; getNames returns this array itself.
     */
    private final String[] smileyTexts;
    
}
