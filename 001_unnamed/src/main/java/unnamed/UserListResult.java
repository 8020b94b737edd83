package unnamed;

import java.util.ArrayList;

/**
 * One page of an enterprise user search: the users found (EnterpriseUserInfo), the total number of
 * records on the server, the keyword searched and the request's sequence number.
 */
public class UserListResult {
	private ArrayList users = new ArrayList();
	private int recordCount;
	private String keyword;
	private int seqNo;

	public UserListResult() {
	}

	public UserListResult(ArrayList users, int recordCount, String keyword, int seqNo) {
		this.users = users;
		this.recordCount = recordCount;
		this.keyword = keyword;
		this.seqNo = seqNo;
	}

	public ArrayList getUsers() {
		return users;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public String getKeyword() {
		return keyword;
	}

	public int getSeqNo() {
		return seqNo;
	}
}
