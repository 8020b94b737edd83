/*
 * Wraps a single untyped list of contact items in a public field.
 */
package unnamed;

import java.util.ArrayList;

/**
 * 联系人列表
 */
public class ContactList
{
	public ArrayList items;
}
