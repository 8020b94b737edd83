/*
 * On getCode, parses the address into a contact id and asks handler 3, as QxinActiveHandler, to
 * check it as an ID_MB id with the name, passing 0 first.
 */
package unnamed;

import QXIN.ID_TYPE;

class MobileIdQuery extends ErrorCodeHolder {
	final MicroMsgEngine owner;

	final String address;
	final String name;

	MobileIdQuery(MicroMsgEngine owner, String address, String name) {
		super();
		this.owner = owner;
		this.address = address;
		this.name = name;
	}

	@Override
	public int getCode() {
		QxinActiveHandler activeHandler = (QxinActiveHandler) owner.engine
				.getHandler(3);
		return activeHandler.checkActiveCodeWithId(0,
				String.valueOf(PhoneFormatter.parseContactId(address)),
				ID_TYPE.ID_MB,
				name);
	}
}
