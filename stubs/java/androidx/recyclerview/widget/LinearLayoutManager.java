/** Stand-in for AndroidX LinearLayoutManager: tells a RecyclerView to lay its items out in a vertical line. */
package androidx.recyclerview.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class LinearLayoutManager {
    final int orientation;

    public LinearLayoutManager(Context context) {
        orientation = LinearLayout.VERTICAL;
    }
}
