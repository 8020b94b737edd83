/*
 * Declares the callbacks a view-side component receives, on top of BaseCallback: lifecycle
 * notifications plus setters for position, content, icons and state. The raw header Map is why
 * rawtypes warnings are suppressed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.Map;

@SuppressWarnings("rawtypes")
public abstract interface ViewCallback extends BaseCallback
{

    void onClear();

    void onClose();

    void onPause();

    void onReady();

    void onRefresh();

    void onStop();

    void setPosition(int position);

    void loadUrl(Uri image, String imageUrl, Map headers);

    void setEnabled(boolean enabled);

    void setIconAsync(String value, Bitmap image);

    void setIconByUrl(String value, Uri image);

    void setIndex(int index);

    void setLoading(boolean loading);

    void setTitle(String title);

    void setValue(String value, String key);

    void setVisible(boolean visible);

}
