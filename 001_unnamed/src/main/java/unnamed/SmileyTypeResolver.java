package unnamed;

import android.text.SpannableStringBuilder;

public final class SmileyTypeResolver {
    public static SmileyType resolveSmileyType(SpannableStringBuilder builder, int i, int i2, int i3) {
        return ThemeIconCatalog.getInstance().replaceWithImage(builder, i, i2, i3) ? SmileyType.HanSmiley :
                EmojiDataSource.getInstance().replaceWithImage(builder, i, i2, i3)?  SmileyType.LiSmiley :
                        TextStyler.getInstance().replaceWithImage(builder, i, i2, i3)? SmileyType.OtherSmiley:
                                SmileyParser.getInstance().replaceWithImage(builder, i, i2, i3)? SmileyType.QQSmiley:
                                        SmileyType.Unknown;
    }
}
