/*
 * Node that owns an ordered list of child nodes and drives them from its own update, dropping each
 * child once it finishes. The group counts as finished when the list is empty. pause, resume,
 * reset and layout changes cascade down to the children, while each child's parent link points
 * back to the group.
 */
package unnamed;

import android.graphics.Canvas;

import java.util.ArrayList;

public class GroupNode extends AnimNode {

    protected ArrayList children;

    public GroupNode() {
        this(0, 0, 0, 0);
    }

    public GroupNode(int x, int y, int width, int height) {
        super(x, y, width, height);
    }

    public GroupNode(int x, int y, int width, int height, int start_delay,
                     int duration) {
        super(x, y, width, height, start_delay, duration);
    }

    /**
     * children has no field initializer, so the value assigned here, during the base constructor,
     * is kept.
     */
    @Override
    protected void onInit() {
        children = new ArrayList();
        super.onInit();
    }

    public void addChild(AnimNode node) {
        children.add(node);
        node.parent = this;
    }

    @Override
    protected boolean updateState() {
        final int size = children.size();
        boolean updated = false;
        // removed shrinks the bound and i-- revisits the slot a removal shifts into: with three
        // children and the second finished, the former third is checked next at index 1.
        for (int i = 0, removed = 0; i < size - removed; ++i) {
            AnimNode node = (AnimNode) children.get(i);
            if (node.update()) {
                updated = true;
            }
            if (node.isFinished()) {
                ++removed;
                children.remove(i--);
            }
        }
        return updated;
    }

    /**
     * An empty group, including a newly built one, reports finished, so a parent group drops it on
     * its next update.
     */
    @Override
    public boolean isFinished() {
        return children.size() < 1;
    }

    @Override
    public void pause() {
        if (running) {
            final int size = children.size();
            for (int i = 0; i < size; ++i) {
                AnimNode node = (AnimNode) children.get(i);
                node.pause();
            }
            super.pause();
        }
    }

    /**
     * Sets the flag directly instead of calling pause, so the children's running state is left
     * unchanged.
     */
    @Override
    public void pauseTree() {
        // Like the base class, this checks parent for null.
        running = false;
        if (parent != null) {
            parent.pauseTree();
        }
    }

    @Override
    public void resume() {
        if (!running) {
            final int size = children.size();
            for (int i = 0; i < size; ++i) {
                AnimNode node = (AnimNode) children.get(i);
                node.resume();
            }
            super.resume();
        }
    }

    public void clearChildren() {
        if (children != null) {
            children.clear();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final int size = children.size();
        for (int i = 0; i < size; ++i) {
            AnimNode node = (AnimNode) children.get(i);
            node.draw(canvas);
        }
    }

    /**
     * After clearing each child's listeners it removes all children, leaving the group finished.
     */
    @Override
    public void clearListeners() {
        int size = children.size();
        for (int i = 0; i < size; ++i) {
            ((AnimNode) children.get(i)).clearListeners();
        }
        children.clear();
    }

    @Override
    public void reset() {
        int size = children.size();
        for (int i = 0; i < size; ++i) {
            ((AnimNode) children.get(i)).reset();
        }
        super.reset();
    }

    /**
     * Acts only on a change, and passes the group's own bounds unchanged to every child.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right,
                         int bottom) {
        if (changed) {
            int size = children.size();
            for (int i = 0; i < size; ++i) {
                AnimNode node = (AnimNode) children.get(i);
                node.onLayout(changed, left, top, right, bottom);
            }
            super.onLayout(changed, left, top, right, bottom);
        }
    }
}
