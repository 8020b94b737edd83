package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One contact as the sync layer hands it over: its id and its vCard-style field lines, read in
 * order through ContactCursorReader.
 */
public class ContactQuery implements ContactCursorReader {
	private String id;
	private final List fields = new ArrayList();
	private int position = 0;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void addField(ContactFields field) {
		fields.add(field);
	}

	@Override
	public boolean isAtEnd() {
		return position >= fields.size();
	}

	@Override
	public ContactFields readRow() {
		return isAtEnd() ? null : (ContactFields) fields.get(position);
	}

	@Override
	public boolean advance() {
		position++;
		return !isAtEnd();
	}
}
