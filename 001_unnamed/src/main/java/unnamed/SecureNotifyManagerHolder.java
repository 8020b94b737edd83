/*
 * Holds the singleton, which is created when this holder class is first initialized.
 */
package unnamed;

class SecureNotifyManagerHolder
{
	static SecureNotifyManager instance = new SecureNotifyManager();
}
