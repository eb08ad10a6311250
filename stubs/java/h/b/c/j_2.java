package h.b.c;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleOwner;

import h.o.m;

/**
 * Stand-in for the support library's activity base (AppCompatActivity): a framework Activity
 * that reports its lifecycle to observers (h.o.m) and takes a Toolbar as its action bar.
 */
public class j_2 extends Activity implements LifecycleOwner {

    public final m lifecycle = new m(this);

    @Override
    public m getLifecycle() {
        return lifecycle;
    }

    /** Makes the toolbar the action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycle.d(Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.d(Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycle.d(Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycle.d(Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycle.d(Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycle.d(Event.ON_DESTROY);
        super.onDestroy();
    }
}
