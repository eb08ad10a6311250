package app.ui.listeners;

import android.view.View;

import com.jalvomex.onbits.videomaster.activity.VideoPreviewActivity;

/**
 * Click listener for items of VideoPreviewActivity.EffectAdapter.
 * Delegates item click to the adapter listener with position.
 */
public final class PreviewItemClickListener implements View.OnClickListener {

    public final VideoPreviewActivity.EffectAdapter holder;
    public final int position;

    public PreviewItemClickListener(VideoPreviewActivity.EffectAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    /**
     * position is fixed when the listener is built; if items move without a rebind, the old
     * position is reported. holder.listener must be set by the time of the click.
     */
    @Override
    public final void onClick(View view) {
        holder.listener.onItemClick(view, position);
    }
}
