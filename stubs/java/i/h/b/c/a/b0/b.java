// Stand-in for the Google ads rewarded video listener.
package i.h.b.c.a.b0;

import i.h.b.c.g.a.jh;

public interface b {
    void G();
    /** Load failed with an error code (3: no fill). */
    void e0(int errorCode);
    /** Closed. */
    void j0();
    void k0();
    void l0();
    /** Loaded. */
    void r0();
    /** Rewarded. */
    void s0(jh reward);
    void onRewardedVideoCompleted();
}
