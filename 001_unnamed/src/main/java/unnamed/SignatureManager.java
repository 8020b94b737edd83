/*
 * Thin wrapper over SignatureDao. initDefaults loads the default signatures once for each value of
 * the self friend's getCurrentSize, marked by a config flag keyed on that value.
 */
package unnamed;

import java.util.List;

public class SignatureManager
{

	private SignatureDao dao;

	public SignatureManager()
	{
		dao = new SignatureDao();
	}

	public List getAll()
	{
		return dao.listAll();
	}

	public boolean deleteById(int id)
	{
		return dao.deleteById(id);
	}

	public boolean add(String content)
	{
		return dao.addSignature(content);
	}

	public void initDefaults()
	{
		DownloadTask selfFriend = FriendEngine.getInstance().getSelfFriend();

		// Without a self friend, nothing is loaded or marked.
		if (selfFriend != null)
		{
			String key = "HAS_INIT_SIGNATURE_TABLE_" + selfFriend.getCurrentSize();

			if (!ConfigManager.getInstance().getStore().contains(key))
			{
				dao.loadDefaults();
				ConfigManager.getInstance().getStore().putBoolean(key, true);
			}
		}

	}
}
