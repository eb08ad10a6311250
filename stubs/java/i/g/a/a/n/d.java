// Stand-in for the update-check library: where the latest version is looked up.
package i.g.a.a.n;

public enum d {
    GOOGLE_PLAY
}
