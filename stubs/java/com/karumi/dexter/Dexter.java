/** Stand-in for Dexter: checks runtime permissions and asks the system for the missing ones through DexterActivity. */
package com.karumi.dexter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

public final class Dexter {
    private static final int REQUEST_CODE = 42;
    /** The check waiting for DexterActivity; one at a time. */
    private static Dexter pending;
    private final Activity activity;
    private String[] permissions;
    private MultiplePermissionsListener listener;
    private Looper looper = Looper.getMainLooper();
    private final List<String> granted = new ArrayList<>();
    private final List<String> denied = new ArrayList<>();

    private Dexter(Activity activity) {
        this.activity = activity;
    }

    public static Dexter withActivity(Activity activity) {
        return new Dexter(activity);
    }

    public Dexter withPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    /** Delivers the listener's callbacks on the thread calling check() instead of the main thread. */
    public Dexter onSameThread() {
        looper = Looper.myLooper();
        return this;
    }

    public void check() {
        for (String permission : permissions) {
            if (activity.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            deliver(() -> listener.onPermissionsChecked(new MultiplePermissionsReport(granted, denied)));
        } else {
            // A second check started before DexterActivity answers simply replaces pending in this
            // stub, unlike Dexter, which refuses a new request while one is still ongoing.
            pending = this;
            activity.startActivity(new Intent(activity, DexterActivity.class));
        }
    }

    static void onActivityReady(DexterActivity dexterActivity) {
        Dexter check = pending;
        String[] missing = check.denied.toArray(new String[0]);
        List<PermissionRequest> rationale = new ArrayList<>();
        for (String permission : missing) {
            if (dexterActivity.shouldShowRequestPermissionRationale(permission)) {
                rationale.add(new PermissionRequest(permission));
            }
        }
        PermissionToken token = () -> dexterActivity.requestPermissions(missing, REQUEST_CODE);
        if (rationale.isEmpty()) {
            token.continuePermissionRequest();
        } else {
            check.deliver(() -> check.listener.onPermissionRationaleShouldBeShown(rationale, token));
        }
    }

    static void onPermissionsResult(String[] permissions, int[] grantResults) {
        Dexter check = pending;
        pending = null;
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                check.denied.remove(permissions[i]);
                check.granted.add(permissions[i]);
            }
        }
        check.deliver(() -> check.listener.onPermissionsChecked(new MultiplePermissionsReport(check.granted, check.denied)));
    }

    private void deliver(Runnable callback) {
        if (Looper.myLooper() == looper) {
            callback.run();
        } else {
            new Handler(looper).post(callback);
        }
    }
}
