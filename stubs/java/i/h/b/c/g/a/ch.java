// Stand-in for the Google ads rewarded video delegate (never present here).
package i.h.b.c.g.a;

import android.os.RemoteException;

public interface ch {
    boolean isLoaded() throws RemoteException;
    void show() throws RemoteException;
    void z0(mh listener) throws RemoteException;
}
