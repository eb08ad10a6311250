package h.b.e.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the support library's DrawerArrowDrawable: three bars that turn into a back
 * arrow as the progress goes from 0 to 1.
 */
public class d extends Drawable {

    public final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int size;
    public float g;

    public d(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = (int) (24 * density);
        p.setColor(Color.WHITE);
        p.setStrokeWidth(2 * density);
    }

    /** Sets the progress, 0 bars to 1 arrow. */
    public void setProgress(float progress) {
        g = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        float cx = r.exactCenterX(), cy = r.exactCenterY(), s = r.width() / 3f, k = s * 2 / 3;
        canvas.drawLine(cx - s, cy, cx + s, cy, p);
        // the outer bars swing from the bars' ends to the arrow head
        for (int i = -1; i <= 1; i += 2)
            canvas.drawLine(cx - s, cy + i * k * (1 - g), cx + s - s * g, cy + i * (k + (s - k) * g), p);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        p.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        p.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
