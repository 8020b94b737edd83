package unnamed;

import java.util.ArrayList;

/**
 * Base of a page's controller: holds the controllers of the page's parts and passes resume and
 * pause on to them in the order they were added.
 */
public class BasePageController {
    private final ArrayList<BasePageController> controllers = new ArrayList<BasePageController>();

    public void addController(BasePageController controller) {
        controllers.add(controller);
    }

    public void onResume() {
        for (BasePageController controller : controllers) {
            controller.onResume();
        }
    }

    public void onPause() {
        for (BasePageController controller : controllers) {
            controller.onPause();
        }
    }
}
