/*
 * Holds the rgb int for a message color, and the constructor replaces the -1 default.
 */
package unnamed;

/**
 * 消息back color信息
 */
public class ColorInfo {
    public int rgb = -1;
    public ColorInfo(int rgb){
        this.rgb = rgb;
    }
}
