package unnamed;

/**
 * One item of a user's profile; type 1 is the photo, its bytes in data.
 */
public class ProfileItem {
    public int type;
    public byte[] data;
}
