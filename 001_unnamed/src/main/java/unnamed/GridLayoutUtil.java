package unnamed;

/**
 * Pixel layout math for a row of items inside a module, using fixed dp gaps converted once when
 * the class loads.
 */
public final class GridLayoutUtil {
    private static final int smallGapPx = ActivityLauncher.dpToPx(AppContext.context, 2.0F);
    private static final int gapPx = ActivityLauncher.dpToPx(AppContext.context, 5.0F);
    private static final int edgePaddingPx = ActivityLauncher.dpToPx(AppContext.context, 12.0F);
    /**
     * 计算模块内容区宽度
     * 值为模块宽度减去左右边距宽度
     * @param maxWidth 模块宽度
     * @return
     *      模块内容区宽度
     */
    public static int getGridWidth(int maxWidth) {
        // For example, with gaps of 5px and edge padding of 12px, a 400px module gives 400 - 12 -
        // 15 = 373px.
        return maxWidth - edgePaddingPx - gapPx * 3;
    }

    /**
     * 计算模块内容区终点坐标
     * 值为模块内容区宽度减去小间隔
     * @param maxWidth
     * @return
     *      模块内容区终点坐标
     */
    public static int getGridStart(int maxWidth) {
        return getGridWidth(maxWidth) - smallGapPx;
    }

    /**
     * 计算元素起始坐标
     * @param index		元素序号
     * @param item_width	元素宽度
     * @param space		元素间隔
     * @return			元素起始坐标
     */
    public static int getItemStart(int index, int item_width, int space) {
        return index * (space + item_width) - item_width;
    }

    /**
     * 计算元素终点坐标
     * @param index		元素序号
     * @param item_width	元素宽度
     * @param space		元素间隔
     * @return			元素终点坐标
     */
    public static int getItemEnd(int index, int item_width, int space) {
        return getItemStart(index, item_width, space) + smallGapPx;
    }

    /**
     * 计算元素间隔
     * @param num	元素总数
     * @param r_width	模块宽度
     * @param item_width 元素宽度
     * @return	元素间隔
     */
    public static int getItemSpacing(int num, int r_width, int item_width) {
        // Spreads the space left after num items across the num - 1 gaps, rounded to the nearest
        // pixel; one item or none gives 0.
        return (num > 1) ? (int) ((getGridStart(r_width) - item_width * num)
                * 1.0 / (num - 1) + 0.5) : 0;
    }

    /**
     * 计算元素宽度
     * @param x		模块宽度
     * @param max	元素个数
     * @param space	元素间隔
     * @return		元素宽度
     */
    public static int computeColumnAt(int x, int max, int space) {
        // Solves max * width + (max - 1) * space = grid start for width, rounded to the nearest
        // pixel.
        return (int) ((getGridStart(x) + space)
                * 1.0 / max - space + 0.5f);
    }

    /**
     * 计算总页面宽度
     * @param space	元素间隔
     * @param max	元素个数
     * @param item_width	元素宽度
     */
    public static int getPageWidth(int space, int max, int item_width) {
        return getItemEnd(max, item_width, space)
                + gapPx * 3 + edgePaddingPx;
    }    
}
