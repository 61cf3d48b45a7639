/*
 * Lets callers implement only onPermissionGranted; a denial does nothing by default.
 */
package com.brareto.route.provider.permission;

public abstract class OnPermissionCallbackAdapter implements OnPermissionCallback {
    @Override
    public void onPermissionDenied() {
    }
}
