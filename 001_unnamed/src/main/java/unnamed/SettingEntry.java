/*
 * Plain data holder for a settings entry; priority is boxed and may be null.
 */
package unnamed;

public class SettingEntry {

    /**
     * 主标题
     */
    public String title;

    /**
     * 副标题
     */
    public String summary;

    /**
     * 优先级
     */
    public Integer priority;

}
