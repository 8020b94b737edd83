/*
 * Kinds of smiley a span can resolve to, plus Unknown.
 */
package unnamed;

public enum SmileyType {
    AnimateSmiley_Undownload,
    AnimateSmiley_Download,
    HanSmiley,
    LiSmiley,
    OtherSmiley,
    QQSmiley,
    Unknown
}
