package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Stand-in for the AndroidX GridLayoutManager: a vertical grid of spanCount spans per row, each
 * item taking M.getSpanSize(position) spans (1 without M).
 */
public class GridLayoutManager extends LinearLayoutManager {

    public int spanCount;
    public SpanSizeLookup M;

    public GridLayoutManager(Context context, int spanCount) {
        super(1, false);
        this.spanCount = spanCount;
    }

    /** Tells how many spans the item at a position takes. */
    public abstract static class SpanSizeLookup {

        public abstract int getSpanSize(int position);
    }
}
