/** Stand-in for Picasso's RequestCreator: one image URL with its placeholder, loaded into an ImageView. */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class RequestCreator {
    private static final int TIMEOUT_MS = 5000;
    private final Picasso picasso;
    private final String url;
    public int placeholderResId;
    public Drawable placeholderDrawable;

    RequestCreator(Picasso picasso, String url) {
        this.picasso = picasso;
        this.url = url;
    }

    /**
     * Zero is accepted here, unlike Picasso, which throws IllegalArgumentException for a zero
     * placeholder resource.
     */
    public RequestCreator placeholder(int resId) {
        placeholderResId = resId;
        return this;
    }

    /** Shows the placeholder now and the fetched bitmap once it arrives; on failure the placeholder stays. */
    public void into(ImageView view, Callback callback) {
        // No main-thread check here, unlike Picasso, whose into throws IllegalStateException when
        // called off the main thread.
        if (placeholderResId != 0) {
            view.setImageResource(placeholderResId);
        } else {
            view.setImageDrawable(placeholderDrawable);
        }
        picasso.workers.execute(() -> {
            Handler main = new Handler(Looper.getMainLooper());
            try {
                Bitmap bitmap = fetch();
                main.post(() -> {
                    view.setImageBitmap(bitmap);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                });
            } catch (IOException e) {
                if (callback != null) {
                    main.post(() -> callback.onError(e));
                }
            }
        });
    }

    private Bitmap fetch() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try (InputStream in = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new IOException("Not an image: " + url);
                }
                return bitmap;
            }
        } finally {
            connection.disconnect();
        }
    }
}
