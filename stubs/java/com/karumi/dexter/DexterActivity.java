/** Stand-in for Dexter's DexterActivity: an invisible activity that asks the system for the missing permissions. */
package com.karumi.dexter;

import android.app.Activity;
import android.os.Bundle;

public class DexterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dexter.onActivityReady(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Dexter.onPermissionsResult(permissions, grantResults);
        finish();
    }
}
