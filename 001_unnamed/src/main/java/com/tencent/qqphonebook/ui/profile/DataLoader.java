package com.tencent.qqphonebook.ui.profile;

import java.util.List;

import unnamed.SignatureManager;

/**
 * The personal card screen's store of common signatures, under the names that screen's helpers
 * call: the saved list, adding one after a successful save, deleting one from the picker.
 */
public class DataLoader extends SignatureManager
{
	/** The saved signatures, as Signature rows. */
	public List getData()
	{
		return getAll();
	}

	public boolean addSignature(String content)
	{
		return add(content);
	}

	public boolean deleteSignature(int id)
	{
		return deleteById(id);
	}
}
