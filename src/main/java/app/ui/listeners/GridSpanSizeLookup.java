package app.ui.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jalvomex.onbits.videomaster.activity.VideoListActivity;

/**
 * Span size lookup for the grid in VideoListActivity.
 * Every item spans 6 columns.
 */
public class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public GridSpanSizeLookup(VideoListActivity activity) {}

    @Override
    public int getSpanSize(int i) {
        // Every position gets the same span. GridLayoutManager throws if 6 exceeds its span count.
        return 6;
    }
}
