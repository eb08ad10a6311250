package i.c.a.p.j;

/**
 * Stand-in for the image loader library's transition, passed to a target with its resource.
 */
public interface b {
}
