/*
 * Plain holder for a text and a digit query; both start empty and matchAll starts true.
 */
package unnamed;

public class SearchQuery
{

    public String digits;
    public boolean matchAll;
    public String text;

    public SearchQuery()
    {
        text = "";
        digits = "";
        matchAll = true;
    }
}
