// Stand-in for the Google ads wrapper around the rewarded video listener.
package i.h.b.c.g.a;

public class mh {
    public i.h.b.c.a.b0.b b;
}
