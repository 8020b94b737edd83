package unnamed;

//java.lang.String 是final类，其实例不能改变
public class StringHolder2 {
	
	public String value;
	
	public StringHolder2(String value){
		this.value = value;
	}
}
