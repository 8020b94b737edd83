package unnamed;

/**
 * One row of the tool list: the plugin (model) with its id, shown title (url, the personal-center
 * title), nav item type, and whether it is enabled and installed (checked).
 */
public class ToolItem {
    private String title;
    private PluginEntry model;
    private boolean enabled;
    private int type;
    private String url;
    private boolean checked;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PluginEntry getModel() {
        return model;
    }

    public void setModel(PluginEntry model) {
        this.model = model;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
