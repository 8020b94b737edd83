package unnamed;

/**
 * 一般复选列表项
 */
public class CheckItem {

    // 显示的文本
    public String text;

    // 是否被选中
    public boolean checked;

}
