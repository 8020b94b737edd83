package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A piece of a screen held by its root view: given, or inflated from a layout. A layout id that
 * names no layout leaves the root view null. Pieces are put together with addChild.
 */
public class BaseDialog {
    protected final Context context;
    protected View rootView;

    public BaseDialog(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
    }

    public BaseDialog(Context context, int layoutId) {
        this.context = context;
        try {
            this.rootView = LayoutInflater.from(context).inflate(layoutId, null);
        } catch (Resources.NotFoundException e) {
            this.rootView = null;
        }
    }

    public View getView() {
        return rootView;
    }

    /** Adds the child's view to this piece's root, which must be a ViewGroup. */
    public void addChild(BaseDialog child, ViewGroup.LayoutParams params) {
        if (child.getView() != null) {
            ((ViewGroup) rootView).addView(child.getView(), params);
        }
    }
}
