package unnamed;

/**
 * One user of an enterprise directory search: account name, real name, contact data, department
 * and position. Serializable, as the contact card gets it in an extra.
 */
public class EnterpriseUserInfo implements java.io.Serializable {
	private String userName;
	private String name;
	private String email;
	private boolean gender;
	private String mobile;
	private String phone;
	private String dept;
	private String exPosition;
	private String userId;

	public String getUserName() { return userName; }
	public void setUserName(String userName) { this.userName = userName; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }
	public boolean getGender() { return gender; }
	public void setGender(boolean gender) { this.gender = gender; }
	public String getMobile() { return mobile; }
	public void setMobile(String mobile) { this.mobile = mobile; }
	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
	public String getDept() { return dept; }
	public void setDept(String dept) { this.dept = dept; }
	public String getExPosition() { return exPosition; }
	public void setExPosition(String exPosition) { this.exPosition = exPosition; }
	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
}
