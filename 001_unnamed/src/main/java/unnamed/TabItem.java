/*
 * Holds the views and icon resources of one tab and switches them between a selected and a normal
 * look. The tab view, label and icon must be set before setSelected, which reads all of them.
 * Selecting a tab also shows the panel named by the panel id, and deselecting it hides that panel.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

public class TabItem {
    /**
     * Index 0 is the unselected text color, white at alpha 0x7F, which is about half opaque; index
     * 1, opaque white, marks the selected tab.
     */
    public final static int[] COLORS = { 0x7FFFFFFF, 0xFFFFFFFF };
    private ViewGroup parent;
    private String title;
    private int normalIconRes;
    private int selectedIconRes;
    private Class targetClass;
    private ImageView icon;
    private TextView label;
    private View view;
    private View panel;
    private int panelId;
    private int index;

    public TabItem(ViewGroup parent) {
        this.parent = parent;

    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIconView(ImageView icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public void setTargetClass(Class target) {
        this.targetClass = target;
    }

    public void setNormalIconRes(int normalres) {
        this.normalIconRes = normalres;
    }

    public void setSelectedIconRes(int selectedres) {
        this.selectedIconRes = selectedres;
    }

    public void setLabelView(TextView label) {
        this.label = label;
    }

    public void setTabView(View view) {
        this.view = view;
    }

    public View getTabView() {
        return view;
    }

    // The panel stub is inflated lazily on first selection
    public void setBadgeId(int id) {
        panelId = id;
    }

    public void setSelected(boolean selected) {
        view.setSelected(selected);
        if (selected) {
            label.setTextColor(COLORS[1]);
            icon.setImageResource(selectedIconRes);
            // The panel is looked up once and then cached. ViewStub.inflate replaces the stub in
            // the layout, so a later lookup would no longer find a stub. If nothing has the id,
            // panel stays null and the lookup repeats on the next selection.
            if (panel == null) {
                View found = parent.findViewById(panelId);
                panel = found instanceof ViewStub ? ((ViewStub) found).inflate() : found;
            }
            if (panel != null) {
                panel.setVisibility(View.VISIBLE);
            }
        } else {
            label.setTextColor(COLORS[0]);
            icon.setImageResource(normalIconRes);
            if (panel != null) {
                // INVISIBLE rather than GONE keeps the panel's space in the layout.
                panel.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setIconId(int id) {
        // Looks the icon up in the parent given to the constructor, so the id must belong to a
        // view inside that parent.
        this.icon = (ImageView) parent.findViewById(id);
    }

    /** One drawable for both states; a selector in it follows the tab view's selected state. */
    public void setIconRes(int res) {
        normalIconRes = selectedIconRes = res;
        icon.setImageResource(res);
    }

    public void setBackgroundRes(int res) {
        view.setBackgroundResource(res);
    }

    public void resetIcon() {
        // Shows the normal icon without changing the label color, the panel or the view's selected
        // state.
        icon.setImageResource(normalIconRes);
    }

}
