package unnamed;

/**
 * 文本包含区间
 *
 */
class TextRange {
    /**
     * 文本
     */
    String text;

    /**
     * 首字符的下标
     */
    int rangeStart;

    /**
     * 末字符的下标
     */
    int rangeEnd;
}
