/*
 * Plain data holder for one update offer: url, md5, version name, file name, description and the
 * two display texts. Each field has a getter and a setter, and all of them stay null until set.
 */
package unnamed;

class UpdateInfo {
    String url;
    /**
     * Only stored here; nothing in this class compares it with a downloaded file.
     */
    String md5;
    String versionName;
    String fileName;
    String description;
    /** Text of the dialog's download button, and the package size shown under the notes. */
    String buttonText;
    String sizeText;

    /**
     * Set once in the constructor; as a final field it never changes afterwards.
     */
    final CloudUpdateManager helper;

	UpdateInfo(CloudUpdateManager helper) {
		super();
		this.helper = helper;
	}

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getSizeText() {
        return sizeText;
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }
}
