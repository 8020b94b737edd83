/*
 * Holds one String constant, "face.upload", read through SYS_ID_FACE_UPLOAD.value.
 */
package QXIN.cnst;

public interface SYS_ID_FACE_UPLOAD {
	public static final String value = "face.upload";
}
