/*
 * Three kinds of SMS-related operation, held by SmsTask and SyncItem.
 */
package unnamed;

public enum SmsOp
{
	UP_SMS,
	DOWN_SMS,
	KEY_ACTIVE

}
