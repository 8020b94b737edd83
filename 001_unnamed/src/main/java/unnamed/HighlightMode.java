package unnamed;

/** 裁剪框的操作模式 */
public enum HighlightMode {
    /** 无操作 */
    None,
    /** 移动 */
    Move,
    /** 缩放 */
    Grow
}
