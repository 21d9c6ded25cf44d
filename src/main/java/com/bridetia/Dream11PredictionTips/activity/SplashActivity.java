/*
 * Splash screen that hides its action bar, asks Dexter for ACCESS_NETWORK_STATE and, once it is
 * granted, runs OpenIntroRunnable after a delay.
 */
package com.bridetia.Dream11PredictionTips.activity;

import android.Manifest;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.WindowDecorActionBar;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.bridetia.Dream11PredictionTips.R;

import compat.OpenIntroRunnable;

import java.util.List;

public class SplashActivity extends AppCompatActivity {

    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Casts to WindowDecorActionBar and sets its hiddenByApp flag directly. The cast throws if
        // the support action bar is of another type, and a null action bar makes the field access
        // throw; the flag check skips the update when the bar is already hidden.
        WindowDecorActionBar actionBar = (WindowDecorActionBar) getSupportActionBar();
        if (!actionBar.hiddenByApp) {
            actionBar.hiddenByApp = true;
            actionBar.updateVisibility(false);
        }
        prefs = getSharedPreferences("$Fantasy11",MODE_PRIVATE);
        Dexter.withActivity(SplashActivity.this)
                .withPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // After all permissions are granted, the next step is posted with a 3000
                        // ms delay on the main thread's Looper. Any denial finishes the splash.
                        if (report.areAllPermissionsGranted())
                            new Handler().postDelayed(new OpenIntroRunnable(SplashActivity.this),3000);
                        else finish();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing any rationale to the user.
                        token.continuePermissionRequest();
                    }
                }).onSameThread().check();
    }
}
