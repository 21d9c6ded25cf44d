/** Stand-in for Picasso's Callback: told whether an image request set its bitmap. */
package image;

public interface Callback {
    void onSuccess();

    void onError(Exception e);
}
