package i.i.a.a;

/** Stand-in for the permissions library's handler: b() runs once every permission is granted. */
public abstract class a {
    public abstract void b();
}
