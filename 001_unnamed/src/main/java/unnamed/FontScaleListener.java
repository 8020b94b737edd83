/*
 * Callback interface that receives a notice when font scale settings are announced as changed.
 */
package unnamed;

public interface FontScaleListener {
    void onChanged();
}
