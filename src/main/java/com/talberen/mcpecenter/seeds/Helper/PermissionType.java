/*
 * Maps each permission kind that PermissionHelper can request to its Android manifest permission
 * name.
 */
package com.talberen.mcpecenter.seeds.Helper;

import android.Manifest;

public enum PermissionType {
    STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE);

    final String permission;

    PermissionType(String permission) {
        this.permission = permission;
    }
}
