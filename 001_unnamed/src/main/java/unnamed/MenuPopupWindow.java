/*
 * Full-width popup that shows menu items in a grid of up to four columns. It forwards a tapped
 * item to the caller's listener, then closes. The constructor builds the container, then the grid
 * inside it, then the adapter. The adapter relies on that order because its notifyDataSetChanged
 * changes popup.gridView.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.util.List;

public class MenuPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {
    private Context context;
    private List items;
    private MenuGridAdapter adapter;
    private AdapterView.OnItemClickListener itemClickListener;
    private final int columnCount = 4;
    private LinearLayout container;
    GridView gridView;

    public MenuPopupWindow(Context context, List items, AdapterView.OnItemClickListener itemClickListener) {
        super(context);
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.items = items;
        // Must run before buildGrid, which adds the grid to this container.
        buildContainer();
        buildGrid();
        this.adapter = new MenuGridAdapter(this, this.context, this.items);
        setAdapter(this.adapter);
    }

    private void buildContainer() {
        this.container = new LinearLayout(this.context);
        this.container.setOrientation(LinearLayout.VERTICAL);
        setContentView(this.container);
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout sizes.
        setWidth(-1);
        setHeight(-2);
        setBackgroundDrawable(this.context.getResources().getDrawable(2130838537));
        setAnimationStyle(2131623942);
        // Focus lets the container receive the menu key that MenuKeyListener uses to close the
        // popup.
        setFocusable(true);
        this.container.setFocusableInTouchMode(true);
        this.container.setOnKeyListener(new MenuKeyListener(this));
    }

    private void buildGrid() {
        this.gridView = new GridView(this.context);
        this.gridView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.gridView.setNumColumns(4);
        this.gridView.setStretchMode(2);
        this.gridView.setVerticalSpacing(10);
        this.gridView.setHorizontalSpacing(10);
        this.gridView.setPadding(10, 10, 10, 10);
        this.gridView.setGravity(Gravity.CENTER);
        this.gridView.setOnItemClickListener(this);
        this.container.addView(this.gridView);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        this.itemClickListener.onItemClick(parent, view, position, id);
        // The caller's listener runs before dismissal, while the popup is still showing.
        dismiss();
    }

    public void setAdapter(MenuGridAdapter adapter) {
        this.adapter = adapter;
        this.gridView.setAdapter(adapter);
    }

    public MenuGridAdapter getAdapter() {
        return this.adapter;
    }

    public void setItems(List items) {
        // Replaces only this window's reference; the adapter keeps its own list until its setItems
        // is called.
        this.items = items;
    }
}
