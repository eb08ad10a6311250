// Stand-in for the Google ads listener (interstitial): empty callbacks the app overrides.
package i.h.b.c.a;

public class c {
    /** Ad closed. */
    public void p() {}
    /** Load failed with an error code (3: no fill). */
    public void r(int errorCode) {}
    public void y() {}
    public void G() {}
    public void C() {}
    public void m() {}
}
