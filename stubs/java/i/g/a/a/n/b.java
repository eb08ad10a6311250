// Stand-in for the update-check library: how an available update would be shown.
package i.g.a.a.n;

public enum b {
    NOTIFICATION, DIALOG
}
