// Stand-in for the Google ads request and its builder a: they carry nothing, since no ad loads.
package i.h.b.c.a;

public class e {

    public e(a builder) {}

    public static class a {}
}
