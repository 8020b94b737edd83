/*
 * Holds one signature_list row (its _id and text) plus the SignatureDao that built it.
 */
package unnamed;

public class Signature {
    public int signatureId;
    public String text;
    final SignatureDao owner;

    public Signature(SignatureDao dao) {
        owner = dao;
    }
}
