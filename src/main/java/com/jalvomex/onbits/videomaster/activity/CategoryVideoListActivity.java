/*
 * Lists the category names from SplashActivity.pendingItems. Each tap creates an ItemClickHandler.
 * The handler stores an AdClosedAction that opens VideoListActivity with the "category" extra. If
 * interstitialAd is set and its a() returns true, f() is called; otherwise the action runs at once
 * and b() gets a new request. The ad is built and loaded in onCreate inside a try block.
 */
package com.jalvomex.onbits.videomaster.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvomex.onbits.videomaster.R;

import app.ui.listeners.CategoryAdListener;
import app.ui.model.DataItem;

import h.b.c.j_2;

import i.h.b.c.a.l_2;

import java.util.ArrayList;

/**
 * Lists the loaded categories (SplashActivity.pendingItems); a tap offers the interstitial, then
 * opens VideoListActivity for that category.
 */
public class CategoryVideoListActivity extends j_2 {

    public l_2 interstitialAd;
    /**
     * Each tap overwrites this field, so only the most recently tapped category is opened when the
     * action runs.
     */
    public ItemClickHandler.AdClosedAction adClosedCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);

        // Any exception while building the ad is caught, so the category list is still shown;
        // interstitialAd may then be null or partly set up.
        try {
            interstitialAd = new l_2(this);
            interstitialAd.d(getResources().getString(R.string.ad_interstitial));
            interstitialAd.c(new CategoryAdListener(this));
            interstitialAd.b(new i.h.b.c.a.e(new i.h.b.c.a.e.a()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        RecyclerView list = findViewById(R.id.rvCategory);
        list.setLayoutManager(new LinearLayoutManager(1, false));
        ArrayList<String> names = new ArrayList<>();
        // pendingItems is read once, here; categories added to it later do not appear until the
        // activity is created again.
        for (DataItem item : SplashActivity.pendingItems) names.add(item.name);
        list.setAdapter(new PickerAdapter(names, null, (view, position) -> new ItemClickHandler(names.get(position)).onClick(view)));
    }

    /** Click on one category: shows the interstitial if loaded, then opens its template list. */
    public class ItemClickHandler implements View.OnClickListener {

        /** Runs when the interstitial closes (or at once when none is loaded). */
        public interface AdClosedAction {
            void onAdClosed();
        }

        public final String name;

        public ItemClickHandler(String name) {
            this.name = name;
        }

        @Override
        public void onClick(View v) {
            // The action is kept on the activity instead of being started directly, so the code
            // that runs after the ad closes can find it.
            adClosedCallback = new AdClosedAction() {
                @Override
                public void onAdClosed() {
                    startActivity(new Intent(CategoryVideoListActivity.this, VideoListActivity.class).putExtra("category", name));
                }
            };
            try {
                if (interstitialAd != null && interstitialAd.a())
                    interstitialAd.f();
                else {
                    // The category opens first; only after that does b() get a fresh request.
                    adClosedCallback.onAdClosed();
                    interstitialAd.b(new i.h.b.c.a.e(new i.h.b.c.a.e.a()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
