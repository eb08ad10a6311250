package h.o;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the lifecycle library's LifecycleRegistry: keeps the observers and the current
 * state; the owner reports each event through d(event).
 */
public class m extends Lifecycle {

    public final LifecycleOwner o;
    public final List<LifecycleObserver> l = new ArrayList<>();
    public State s = State.INITIALIZED;

    public m(LifecycleOwner owner) {
        o = owner;
    }

    /** Adds the observer and sends it the events up to the current state. */
    @Override
    public void addObserver(LifecycleObserver observer) {
        l.add(observer);
        for (State t = State.INITIALIZED; t.compareTo(s) < 0; ) {
            Event e = Event.upFrom(t);
            send(observer, e);
            t = e.getTargetState();
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        l.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return s;
    }

    /** Moves to the event's state and sends the event to every observer. */
    public void d(Event event) {
        s = event.getTargetState();
        for (LifecycleObserver observer : new ArrayList<>(l)) send(observer, event);
    }

    void send(LifecycleObserver observer, Event event) {
        if (observer instanceof LifecycleEventObserver)
            ((LifecycleEventObserver) observer).onStateChanged(o, event);
    }
}
