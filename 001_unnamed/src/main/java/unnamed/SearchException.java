/*
 * A checked exception carrying a detail string; getMessage stays null, so read getDetail instead.
 */
package unnamed;

public class SearchException extends Exception{
  private String detail;
  public SearchException(String pDetail){
    detail = pDetail;
  }
  
  public String getDetail(){
    return detail;
  }
}
