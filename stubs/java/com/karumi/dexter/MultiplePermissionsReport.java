/** Stand-in for Dexter's MultiplePermissionsReport: the granted and denied permissions of one check. */
package com.karumi.dexter;

import java.util.List;

public final class MultiplePermissionsReport {
    public final List<String> granted;
    public final List<String> denied;

    public MultiplePermissionsReport(List<String> granted, List<String> denied) {
        this.granted = granted;
        this.denied = denied;
    }

    public boolean areAllPermissionsGranted() {
        return denied.isEmpty();
    }
}
