/*
 * Offers the builder to four image replacers in a fixed order and returns the type tied to the
 * first one that reports a replacement. Replacers after that first success are never run, and
 * Unknown is returned when none replaces anything.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class SmileyTypeResolver {
    public static SmileyType resolveSmileyType(SpannableStringBuilder builder, int width, int height, int verticalAlignment) {
        return ThemeIconCatalog.getInstance().replaceWithImage(builder, width, height, verticalAlignment) ? SmileyType.HanSmiley :
                EmojiDataSource.getInstance().replaceWithImage(builder, width, height, verticalAlignment)?  SmileyType.LiSmiley :
                        TextStyler.getInstance().replaceWithImage(builder, width, height, verticalAlignment)? SmileyType.OtherSmiley:
                                SmileyParser.getInstance().replaceWithImage(builder, width, height, verticalAlignment)? SmileyType.QQSmiley:
                                        SmileyType.Unknown;
    }
}
