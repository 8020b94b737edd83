/*
 * On getCode, parses the address into a contact id and has handler 3, as QxinActiveHandler, check
 * it as an ID_MB id with the given name, passing 0 first.
 */
package unnamed;

import QXIN.ID_TYPE;

class ContactIdQuery extends ErrorCodeHolder {
	final MicroMsgEngine owner;

	final String address;
	final String name;

	ContactIdQuery(MicroMsgEngine owner, String address, String name) {
		super();
		this.owner = owner;
		this.address = address;
		this.name = name;
	}

	@Override
	public int getCode() {
		QxinActiveHandler handler = (QxinActiveHandler) owner.engine
				.getHandler(3);
		return handler.checkActiveCodeWithId(0,
				String.valueOf(PhoneFormatter.parseContactId(address)),
				ID_TYPE.ID_MB,
				name);
	}
}
