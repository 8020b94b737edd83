/*
 * Data for one personal-center entry; position starts at 0 and enabled at false.
 */
package unnamed;

public class PersonalCenterInfo {
    public int id;
    public String title;
    public String iconUrl;
    public String intentAction;
    public String summary;
    public int position = 0;
    public boolean enabled = false;

    public PersonalCenterInfo() {
    }
}
