package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' OnPermissionCallback, written for this project. onGranted gets the
 * granted permissions and whether all asked for were granted; onDenied gets the denied ones and
 * whether any of them is denied for good (the system will not ask again).
 */
public interface OnPermissionCallback {

    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
