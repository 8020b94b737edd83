/*
 * Pairs a byte array with an untyped list and stores both references as passed.
 */
package unnamed;

import java.util.ArrayList;

public class DataAndList {
    public byte[] data;
    public ArrayList list;

    public DataAndList(byte[] data, ArrayList list) {
        this.data = data;
        this.list = list;
    }

}
