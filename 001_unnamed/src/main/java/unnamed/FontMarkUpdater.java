/*
 * Runnable that calls FontMarkView.refresh on the preview view captured at construction.
 */
package unnamed;

import com.tencent.qqphonebook.ui.setting.view.FontMarkView;

public class FontMarkUpdater implements Runnable {

    final FontMarkView fontMarkView;

    public FontMarkUpdater(FontMarkView preview) {
        fontMarkView = preview;
    }

    @Override
    public void run() {
        FontMarkView.refresh(fontMarkView);
    }

}
