package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Stand-in for the AndroidX RecyclerView: once it has an adapter and a layout manager it creates
 * and binds one holder per item (no recycling) and puts the item views in a scrolling row, column
 * or grid, as the manager says.
 */
public class RecyclerView extends FrameLayout {

    public Adapter adapter;
    public LayoutManager layoutManager;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.view = this;
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Drops the item views and builds them again from the adapter. */
    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        if (adapter == null || layoutManager == null) return;
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        boolean row = manager.orientation == 0;
        FrameLayout scroll = row ? new HorizontalScrollView(getContext()) : new ScrollView(getContext());
        LinearLayout box = new LinearLayout(getContext());
        box.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        scroll.addView(box);
        addView(scroll);
        LinearLayout line = null;
        int used = 0, count = adapter.getItemCount();
        for (int n = 0; n < count; n++) {
            int position = manager.reverse ? count - 1 - n : n;
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            View item = holder.itemView;
            if (!(manager instanceof GridLayoutManager)) {
                box.addView(item);
                continue;
            }
            // Grid: a row of spanCount spans; each item takes its span size as weight.
            GridLayoutManager grid = (GridLayoutManager) manager;
            int span = grid.M == null ? 1 : grid.M.getSpanSize(position);
            if (line == null || used + span > grid.spanCount) {
                line = new LinearLayout(getContext());
                line.setWeightSum(grid.spanCount);
                box.addView(line);
                used = 0;
            }
            line.addView(item);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
            params.width = 0;
            params.weight = span;
            used += span;
        }
    }

    /** Makes the item views of a list. */
    public abstract static class Adapter<VH extends ViewHolder> {

        public RecyclerView view;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** Rebuilds the list's item views. */
        public void notifyDataSetChanged() {
            if (view != null) view.rebuild();
        }
    }

    /** Holds one item's view. */
    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Says how the item views are laid out. */
    public abstract static class LayoutManager {
    }
}
