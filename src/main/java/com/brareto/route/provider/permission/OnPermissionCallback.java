/*
 * Result of a permission request, with one method for granted and one for denied.
 */
package com.brareto.route.provider.permission;

public interface OnPermissionCallback {

    void onPermissionGranted();

    void onPermissionDenied();
}
