/*
 * Outcomes that BaseActivity reports; each completed request calls exactly one.
 */
package lorlano.HanumanMantraChalisha.base;

public interface PermissionCallback {
    void onGranted();

    void onDenied();

    void onPermanentlyDenied();
}
