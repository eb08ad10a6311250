package androidx.recyclerview.widget;

/**
 * Stand-in for the AndroidX LinearLayoutManager: a RecyclerView with it shows its items in a
 * scrolling row (orientation 0) or column (1), in reverse order when reverse is true.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public int orientation;
    public boolean reverse;

    public LinearLayoutManager(int orientation, boolean reverse) {
        this.orientation = orientation;
        this.reverse = reverse;
    }
}
