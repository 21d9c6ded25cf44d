package imagecache;

import android.graphics.Bitmap;
import android.util.LruCache;

import app.analytics.MultiTypeHandler;

/** Stand-in for Picasso's LruCache inner cache: bitmaps by key, least recently used dropped past maxSize bytes. */
public class BoundedBitmapCache extends LruCache<String, Bitmap> {
    public BoundedBitmapCache(MultiTypeHandler owner, int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getAllocationByteCount();
    }
}
