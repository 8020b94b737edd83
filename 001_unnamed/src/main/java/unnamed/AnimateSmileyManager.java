/*
 * Maps animated smiley names to drawables from two sources: a downloaded smiley package described
 * by SmileyDataModel, and a fixed table of bundled resource IDs whose positions match a fixed name
 * table. The static initializer calls loadInfos once. loadInfos finds the package item stored
 * under key "1", asks the model for its directory and parses the infos.xml there into loadedNames.
 * getDrawable first asks SmileyDataModel for preview paths, and only falls back to the bundled
 * table when that lookup returns a non-zero status. loadInfos is public, so a caller can run it
 * again after a download to refresh loadedNames.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public final class AnimateSmileyManager {
    /**
     * Bundled drawable resource IDs, parallel to names: the ID at index i is the image for
     * names[i], so both arrays must keep the same length and order.
     */
    private static final int[] resIds = new int[] {
            2130837510,
            2130837512,
            2130837511,
            2130837513,
            2130837514,
            2130837508,
            2130837509
    };
    /**
     * Escaped tokens matched exactly by indexOfName; the index found there is used directly as an
     * index into resIds.
     */
    private static final String[] names = new String[] {
            "\\|你好啊_11",
            "\\|人呢_11",
            "\\|拍砖_11",
            "\\|偷窥_11",
            "\\|无视_11",
            "\\|拜拜_11",
            "\\|饿_11"
    };
    /**
     * Null until a downloaded package's infos.xml has been parsed; a failed parse inside loadInfos
     * resets it to null.
     */
    private static String[] loadedNames ;

    // loads the downloaded package's smiley names when the class is first used
    static {
        loadInfos();
    }

    /**
     * Linear, exact, case-sensitive search that returns -1 when nothing matches; a null name
     * throws NullPointerException on the equals call.
     */
    public static int indexOfName(String name) {
        for (int i = 0; i < names.length; i++) {
            if (name.equals(names[i])) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Returns null when the model has no item map or has no entry under key "1".
     */
    public static SmileyPkgItem getAnimateSmileyInfo() {
        HashMap<String, SmileyPkgItem> smileyPkgItems = SmileyDataModel.getInstance().getSmileyItems();
        if (smileyPkgItems == null) return null;
        return smileyPkgItems.get("1");
    }
    /**
     * Returns true only when a fresh parse succeeded. The two early false returns leave
     * loadedNames as it was, while a failed parse overwrites it with null.
     */
    public static boolean loadInfos() {
        SmileyPkgItem info = getAnimateSmileyInfo();
        if (info == null || !info.downloaded) {
            return false;
        }
        AtomicReference<String> ref = new AtomicReference<String>();
        // getPkgDir reports through a status code, with 0 meaning success, and writes the
        // directory into ref.
        if (SmileyDataModel.getInstance().getPkgDir(info.pkgId, ref) != 0) {
            return false;
        }
        loadedNames = parseInfos(ref.get());
        if (loadedNames != null) {
            return true;
        } else {
            Logger.log("AnimateSmileyAdapter", new Object[]{"解析动态表情info.xml出错"});
            return false;
        }
    }
    /**
     * Collects the first text child of every Item under every Items element, joins them with
     * commas, then splits the result again. For example, groups holding a, b and c give "a,b,c"
     * and then three names. pkg is concatenated directly with the file name, so it must already
     * end with a separator. Any exception is logged and null is returned.
     */
    private static String[] parseInfos(String pkg) {
        String[] ret = null ;
        if (TextUtils.isEmpty(pkg)) {
            return ret;
        }
        String xmlPath = pkg + "infos.xml";
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(xmlPath);
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream);
            Element rootElement = document.getDocumentElement();
            NodeList itemsNodeList = rootElement.getElementsByTagName("Items");
            if (itemsNodeList != null) {
                StringBuffer sb = new StringBuffer();
                int itemsCount = itemsNodeList.getLength();
                for (int i = 0; i < itemsCount; i++) {
                    Element items = (Element) itemsNodeList.item(i);
                    NodeList itemLists = items.getElementsByTagName("Item");
                    if (itemLists != null) {
                        int itemsSub = itemLists.getLength();
                        for (int j = 0; j < itemsSub; j++) {
                            Element item = (Element) itemLists.item(j);
                            String nodeText = ((Text) item.getFirstChild()).getData();
                            if (nodeText != null) {
                                sb.append(nodeText);
                                // A comma follows every text except the last Item of the last
                                // Items group. If that last group has no Item, a trailing comma
                                // remains, and String.split drops the resulting empty entry.
                                if (i != itemsCount - 1 || j != itemsSub - 1) {
                                    sb.append(",");
                                }
                            }
                        }
                    }
                }
                String names = sb.toString();
                // An empty buffer, meaning no Items or Item elements were found, falls through to
                // the null return.
                if (names != null && names.length() > 0) {
                    return names.split(",") ;
                }
            }
        } catch (Exception e) {
            Logger.e("AnimateSmileyAdapter", e);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    Logger.e("AnimateSmileyAdapter", new Object[]{e});
                }
            }
        }
        return null;
    }
    /**
     * Returns null when neither source yields an image.
     */
    public static Drawable getDrawable(String name, boolean isHD) {
        Drawable drawable = null;
        AtomicReference<SmileyPreviewPaths> ref = new AtomicReference<SmileyPreviewPaths>();
        switch (SmileyDataModel.getInstance().getPreviewPaths(name, ref)) {
            // Status 0 means the model resolved the name to preview paths, so the image is loaded
            // by path, and a null path yields null.
            case 0:
                String previewPath;
                SmileyPreviewPaths previewPaths = ref.get();
                if (previewPaths != null) {
                    previewPath = previewPaths.previewPath;
                    if (previewPath != null) {
                        drawable = ImageLoader.getInstance().getDrawableByName(AppContext.context, previewPath, isHD);
                        break;
                    }
                }
                break;
            default:
                // The fallback to bundled resources happens only while the package item exists,
                // whether or not it has been downloaded.
                if (getAnimateSmileyInfo() != null) {
                    int index = indexOfName(name);
                    if (index == -1) {
                        break;
                    }
                    drawable = ImageLoader.getInstance().getDrawableById(AppContext.context, resIds[index], isHD);
                    break;
                }
                break;
        }
        return drawable;
    }
    /**
     * These getters return the internal arrays themselves, so a caller writing into one changes
     * the tables this class uses.
     */
    public static int[] getResIds() {
        return resIds ;
    }
    public static String[] getNames() {
        return names;
    }
    public static String[] getLoadedNames() {
        return loadedNames ;
    }
}
