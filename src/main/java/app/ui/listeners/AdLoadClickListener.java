/*
 * Sets up and loads a rewarded ad for middleavtivity when the view is clicked, leaving the
 * activity to move on once the ad flow ends. The click shows the loading dialog, stores the object
 * returned by bo2.g().b in middleActivity.rewardedVideoAd, attaches an anonymous listener to it,
 * and then calls loadRewardedAd. Later callbacks act through the activity's fields: r0 shows the
 * ad when its `a` reports isLoaded, e0 and j0 call proceed, and s0 clears rewardPending. The
 * activity's rewardedVideoAd, rewardPending and dialog fields, together with
 * AppUtils.loadingDialog, are the state shared between the click and the callbacks.
 */
package app.ui.listeners;

import android.os.RemoteException;
import android.view.View;

import com.jalvomex.onbits.videomaster.activity.middleavtivity;

import app.ui.utils.AppUtils;
import i.h.b.c.g.a.bo2;
import i.h.b.c.g.a.ch;
import i.h.b.c.g.a.jh;
import i.h.b.c.g.a.mh;
import i.h.b.c.g.a.nh;

/**
 * Click listener for middleavtivity.
 * Shows the loading dialog, registers a rewarded video listener and loads the rewarded ad.
 */
public class AdLoadClickListener implements View.OnClickListener {

    public final middleavtivity middleActivity;

    public AdLoadClickListener(middleavtivity middleActivity) {
        this.middleActivity = middleActivity;
    }

    @Override
    public void onClick(View view) {
        AppUtils.showLoadingDialog(middleActivity);
        try {
            // The field is replaced on each click, and r0 reads it again when it runs, so it acts
            // on whatever object was stored most recently.
            middleActivity.rewardedVideoAd = bo2.g().b(middleActivity);
            nh rewardedVideoAd = middleActivity.rewardedVideoAd;
            i.h.b.c.a.b0.b listener = new i.h.b.c.a.b0.b() {
                @Override
                public void G() {}

                @Override
                public void e0(int errorCode) {
                    AppUtils.loadingDialog.dismiss();
                    // proceed receives rewardPending as it stands, which is false only if s0 has
                    // already run.
                    middleActivity.proceed(middleActivity.rewardPending);
                    middleActivity.dialog.dismiss();
                }

                @Override
                public void j0() {
                    // If s0 has cleared the flag first, proceed gets false here.
                    middleActivity.proceed(middleActivity.rewardPending);
                }

                @Override
                public void k0() {}

                @Override
                public void l0() {}

                @Override
                public void r0() {
                    nh ad = middleActivity.rewardedVideoAd;
                    boolean loaded;
                    // The null check on `a` and the isLoaded call both run while holding the lock
                    // on `c`, the same lock used when the listener is registered.
                    synchronized (ad.c) {
                        ch delegate = ad.a;
                        loaded = false;
                        if (delegate != null) {
                            try {
                                loaded = delegate.isLoaded();
                            } catch (RemoteException e) {
                                i.h.b.c.c.a.y2("#007 Could not call remote method.", e);
                            }
                        }
                    }
                    if (loaded) {
                        AppUtils.loadingDialog.dismiss();
                        middleActivity.dialog.dismiss();
                        nh shownAd = middleActivity.rewardedVideoAd;
                        synchronized (shownAd.c) {
                            ch delegate = shownAd.a;
                            if (delegate != null) {
                                try {
                                    delegate.show();
                                } catch (RemoteException e) {
                                    i.h.b.c.c.a.y2("#007 Could not call remote method.", e);
                                }
                            }
                        }
                    }
                }

                @Override
                public void s0(jh reward) {
                    // s0 is the only place that sets rewardPending to false.
                    middleActivity.rewardPending = false;
                }

                @Override
                public void onRewardedVideoCompleted() {}
            };
            // Register the listener with the ad's delegate, if one is present
            synchronized (rewardedVideoAd.c) {
                // The listener is stored in field b of d even when `a` is null; z0 is called only
                // when `a` exists.
                mh listenerWrapper = rewardedVideoAd.d;
                listenerWrapper.b = listener;
                ch delegate = rewardedVideoAd.a;
                if (delegate != null) {
                    try {
                        delegate.z0(listenerWrapper);
                    } catch (RemoteException e) {
                        i.h.b.c.c.a.y2("#007 Could not call remote method.", e);
                    }
                }
            }
            // Loading starts only after the listener is attached, so the callbacks are in place
            // before the load begins.
            middleActivity.loadRewardedAd();
        } catch (Exception e) {
            // Any exception thrown during setup or loading ends up here, and only its stack trace
            // is printed.
            e.printStackTrace();
        }
    }
}
