// Stand-in for the Google ads initialisation listener.
package i.h.b.c.a.w;

public interface c {
    void a(b status);
}
