/*
 * Mutable state for one tools list row, pairing display values and the check and enable flags with
 * the PluginEntry model it stands for. Until set, fields hold Java defaults: null, 0 and false.
 * Title can be set here but has no getter.
 */
package unnamed;

public class ToolEntry {
    private String title;

    private String url;

	private int	type;
	
	private boolean checked;
    private boolean enabled;
    
    private PluginEntry model;

    public PluginEntry getModel() {
        return model;
    }

    public void setModel(PluginEntry model) {
        this.model = model;
    }
    
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

	public int getType() {
		return this.type;
	}

	public void setType(int type) {
		this.type = type;
	}

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
