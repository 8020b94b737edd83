/*
 * Mutable record for one message entry: sender number, name, body, alternative numbers with
 * labels, a kind byte, enabled, visible, locked and hidden flags, plus an index and a level. The
 * index picks one entry of the numbers array through currentLabel.
 */
package unnamed;

public class SmsRecord {
	private String phonenum;
	private String name;
	private String body;
	private String numbers[];
	private String labels[];
	private byte kind;
	private boolean enabled;
	/**
	 * Records start visible, while the other flags start false.
	 */
	private boolean visible = true;
	private boolean locked;
	private boolean hidden;
	/**
	 * Position into numbers that currentLabel reads; the setter does not check it.
	 */
	private int index;
	private int level = 0;
	private int ids[];

	public void setPhonenum(String phonenum) {
		this.phonenum = phonenum;
	}

	public String getPhonenum() {
		return phonenum;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getBody() {
		return body;
	}

	public void setKind(byte kind) {
		this.kind = kind;
	}

	public byte getKind() {
		return kind;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setNumbers(String numbers[]) {
		this.numbers = numbers;
	}

	public String[] getNumbers() {
		return numbers;
	}

	public void setLabels(String labels[]) {
		this.labels = labels;
	}

	public String[] getLabels() {
		return labels;
	}

	public int[] getIds() {
		return ids;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isVisible() {
		return visible;
	}

	/**
	 * Returns numbers[index] when the array exists and the index is in range, otherwise an empty
	 * string; for example, index 2 with two numbers falls outside the range.
	 */
	public String currentLabel() {
		if ((numbers != null) && (index < numbers.length) && (index >= 0)) {
			return numbers[index];
		}
		return "";
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public int getLevel() {
		return level;
	}
}
