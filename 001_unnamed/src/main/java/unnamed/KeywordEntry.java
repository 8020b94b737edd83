/*
 * Plain holder for an id, a keyword and a display name. The two-argument constructor takes the
 * keyword first and the name second, and id stays zero until it is set.
 */
package unnamed;

public class KeywordEntry 
{
    private int id;
    private String name;
    private String keyword;
    
    public KeywordEntry()
    {
    	
    }
    
    public KeywordEntry(String keyword, String name)
    {
    	this.name = name;
    	this.keyword = keyword;
    }
    
	public int getId() 
	{
		return id;
	}
	
	public void setId(int id) 
	{
		this.id = id;
	}
	
	public String getName() 
	{
		return name;
	}
	
	public void setName(String name) 
	{
		this.name = name;
	}
	
	public String getKeyword() 
	{
		return keyword;
	}
	
	public void setKeyword(String keyword) 
	{
		this.keyword = keyword;
	}
}
