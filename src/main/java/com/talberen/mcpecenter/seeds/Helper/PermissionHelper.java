package com.talberen.mcpecenter.seeds.Helper;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runs a callback once a permission is held. When it is not yet granted, the system is asked and
 * the callback waits for MainActivity to pass the answer to onRequestPermissionsResult.
 */
public class PermissionHelper {
    public static final int REQUEST_CODE = 1001;

    private final PermissionAffirmativeCallback callback;
    /** True while this helper's request is unanswered; an answer is acted on only once. */
    private boolean waiting;

    public interface PermissionAffirmativeCallback {
        void onPermissionConfirmed();
    }

    private PermissionHelper(PermissionAffirmativeCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs callback at once when the permission is granted; otherwise requests it.
     */
    public static PermissionHelper permissionHelper(PermissionType type, Activity activity, PermissionAffirmativeCallback callback) {
        PermissionHelper helper = new PermissionHelper(callback);
        if (ContextCompat.checkSelfPermission(activity, type.permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionConfirmed();
        } else {
            helper.waiting = true;
            ActivityCompat.requestPermissions(activity, new String[]{type.permission}, REQUEST_CODE);
        }
        return helper;
    }

    /**
     * Called by MainActivity for every kept helper. Runs the callback when this helper is waiting
     * and the permission was granted.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || !waiting) {
            return;
        }
        waiting = false;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callback.onPermissionConfirmed();
        }
    }
}
