// Stand-in for the Google ads rewarded video delegate (never present here).
package i.h.b.c.g.a;

public interface ch {
    boolean isLoaded();
    void show();
    void z0(mh listener);
}
