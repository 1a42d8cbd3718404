/*
 * Activity base class that runs a runtime permission request and reports one outcome to a
 * callback. If every permission is already held, the outcome comes at once; otherwise it comes
 * when the system answers through onRequestPermissionsResult. The callback waits in a field
 * between the two calls, so a newer request replaces the listener of an older pending one.
 */
package lorlano.HanumanMantraChalisha.base;

import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class BaseActivity extends AppCompatActivity {
    private PermissionCallback permissionCallback;

    /** Calls onGranted at once when all are held; otherwise asks the system first. */
    public void requestAppPermissions(String[] permissions, PermissionCallback callback) {
        permissionCallback = callback;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // Asks for the whole array, not only the missing permission, with request code 1.
                ActivityCompat.requestPermissions(this, permissions, 1);
                return;
            }
        }
        callback.onGranted();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // Only the first refused entry counts: with a rationale it is reported as denied,
                // without one as permanently denied. An empty grantResults skips the loop and
                // reaches onGranted.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    permissionCallback.onDenied();
                } else {
                    permissionCallback.onPermanentlyDenied();
                }
                return;
            }
        }
        permissionCallback.onGranted();
    }
}
