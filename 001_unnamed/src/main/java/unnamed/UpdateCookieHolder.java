/*
 * Holds one String in a public field that can be reassigned, so all code sharing the holder sees
 * the new value.
 */
package unnamed;

//java.lang.String 是final类，其实例不能改变
public class UpdateCookieHolder {
	
	public String value;
	
	public UpdateCookieHolder(String value){
		this.value = value;
	}
}
