/*
 * Holds one recommendation's title, id, content text, avatar bitmap and raw info map.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public class RecommendItemInfo {
    public String title;
    public Long msgId;
    public String content;
    public Bitmap image;
    public Map infos;
    public boolean visible = true;
}
