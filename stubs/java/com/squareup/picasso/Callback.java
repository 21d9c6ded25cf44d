/** Stand-in for Picasso's Callback: told whether an image request set its bitmap. */
package com.squareup.picasso;

public interface Callback {
    void onSuccess();

    void onError(Exception e);
}
