/** Stand-in for Dexter's PermissionToken: lets a rationale listener go on to the system prompt. */
package com.karumi.dexter;

public interface PermissionToken {
    void continuePermissionRequest();
}
