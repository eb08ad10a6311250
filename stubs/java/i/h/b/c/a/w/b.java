// Stand-in for the Google ads initialisation status: holds nothing.
package i.h.b.c.a.w;

public class b {}
