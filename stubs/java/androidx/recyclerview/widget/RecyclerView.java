/**
 * Stand-in for AndroidX RecyclerView: a list holding one adapter-made, bound holder per item. As in the real one, holders
 * are made and bound in the layout pass, and only with a layout manager (set in code or named by app:layoutManager); a
 * new adapter or data change recycles them all and binds again there, reusing holders by view type.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {
    public static final int NO_POSITION = -1;
    private static final int MAX_POOLED_PER_TYPE = 5;

    private Adapter adapter;
    private LinearLayoutManager layoutManager;
    private boolean bindPending;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final SparseArray<ArrayList<ViewHolder>> pool = new SparseArray<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Only the full LinearLayoutManager class name is recognised; RecyclerView also loads
        // other managers, and names that start with a dot or have no package.
        if (LinearLayoutManager.class.getName().equals(attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "layoutManager"))) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        setOrientation(layoutManager.orientation);
        requestLayout();
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observable.unregisterObserver(this);
            recycleAll();
            pool.clear();
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observable.registerObserver(this);
            bindLater();
        }
    }

    private void bindLater() {
        bindPending = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (bindPending && adapter != null && layoutManager != null) {
            bindPending = false;
            bindAll();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void bindAll() {
        recycleAll();
        // Every item is bound at once, however many there are; RecyclerView binds only what its
        // layout manager lays out in view.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            int type = adapter.getItemViewType(position);
            ArrayList<ViewHolder> pooled = pool.get(type);
            ViewHolder holder;
            if (pooled != null && !pooled.isEmpty()) {
                holder = pooled.remove(pooled.size() - 1);
            } else {
                holder = adapter.onCreateViewHolder(this, type);
                holder.itemViewType = type;
            }
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            addView(holder.itemView);
        }
    }

    private void recycleAll() {
        removeAllViews();
        for (ViewHolder holder : holders) {
            adapter.onViewRecycled(holder);
            holder.position = NO_POSITION;
            ArrayList<ViewHolder> pooled = pool.get(holder.itemViewType);
            if (pooled == null) {
                pooled = new ArrayList<>();
                pool.put(holder.itemViewType, pooled);
            }
            if (pooled.size() < MAX_POOLED_PER_TYPE) {
                pooled.add(holder);
            }
        }
        holders.clear();
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        /** The lists showing this adapter; {@code notifyChanged()} has them bind again in their next layout pass. */
        private final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1;
        }

        public void onViewRecycled(VH holder) {
        }

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }
    }

    public static class AdapterDataObservable extends Observable<RecyclerView> {
        public void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).bindLater();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int itemViewType;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getItemViewType() {
            return itemViewType;
        }

        /**
         * Keeps the last bound position after notifyDataSetChanged() until the next bind;
         * RecyclerView returns NO_POSITION once the data set is marked changed.
         */
        public final int getAdapterPosition() {
            return position;
        }
    }
}
