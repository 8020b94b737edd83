// Stand-in for the platform's removed OMA DRM v1 exception (android.drm.mobile1.DrmException),
// thrown when DRM-protected MMS media is read without rights.
package android.drm.mobile1;

public class DrmException extends Exception {
    public DrmException(String message) {
        super(message);
    }
}
