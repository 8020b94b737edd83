/*
 * Callback that receives the AttachmentSeed of a finished transfer and whether the transfer
 * succeeded.
 */
package unnamed;

public interface ResultCallback {
    void onResult(AttachmentSeed attachmentSeed, boolean state);
}
