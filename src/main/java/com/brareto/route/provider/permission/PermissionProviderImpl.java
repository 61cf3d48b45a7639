/*
 * requestPermission first checks every requested permission; if all are held, it answers granted
 * at once, otherwise it shows the message in a dialog. Cancel answers denied. OK registers a
 * one-shot multiple-permission request under the key and launches it; the request answers granted
 * only when every permission was granted.
 */
package com.brareto.route.provider.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.brareto.utils_standard.util.ToastUtils;

/**
 * The permission provider ConformanceBuilder reaches through ARouter (ProviderTable.PERMISSION). Held
 * permissions answer at once; otherwise the message is shown first, the system request runs under the
 * caller's key, and a refusal shows the denied hint.
 */
public class PermissionProviderImpl implements PermissionProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void requestPermission(Activity activity, String key, String message, String deniedHint, String[] permissions, OnPermissionCallback callback) {
        // Starts true and ANDs each check, so an empty permissions array counts as held.
        boolean held = true;
        for (String permission : permissions) {
            held &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (held) {
            callback.onPermissionGranted();
            return;
        }
        new AlertDialog.Builder(activity)
            .setMessage(message)
            .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onPermissionDenied())
            .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                // A one-element array lets the result lambda reach the launcher, which is assigned
                // only after register returns.
                ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
                // The activity must be a ComponentActivity. Registering without a lifecycle owner
                // is allowed after the activity has started, but the entry must then be
                // unregistered by hand.
                ActivityResultLauncher<String[]> request = ((ComponentActivity) activity).getActivityResultRegistry()
                    .register(key, new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher[0].unregister();
                        // Any single refusal counts as denied.
                        if (result.containsValue(false)) {
                            ToastUtils.showShort(deniedHint);
                            callback.onPermissionDenied();
                        } else {
                            callback.onPermissionGranted();
                        }
                    });
                launcher[0] = request;
                request.launch(permissions);
            })
            .show();
    }
}
