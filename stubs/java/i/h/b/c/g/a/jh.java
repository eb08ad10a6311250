// Stand-in for the Google ads reward item.
package i.h.b.c.g.a;

public interface jh {}
