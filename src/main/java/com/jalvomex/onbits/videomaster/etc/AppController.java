package com.jalvomex.onbits.videomaster.etc;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jalvomex.onbits.videomaster.R;
import com.jalvomex.onbits.videomaster.activity.SplashActivity;
import com.jalvomex.onbits.videomaster.utils.AppPrefs;

import app.ui.model.DataItem;
import app.ui.utils.AppUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

/** The application: shared context, the app folders and the template data load. */
public class AppController extends Application {
    public static AppController instance;
    public static Context context;
    /** Effect thumbnail URLs ("ParticleNew" of the data), filled by VideoListActivity. */
    public static ArrayList<String> thumbUrls = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = this;
    }

    /** Creates the app folders once storage may be used. */
    public void onPermissionsGranted() {
        for (String name : new String[]{".Temp", ".Sticker", ".Song", "Creations"}) {
            AppUtils.getFolderPath(name);
        }
    }

    /**
     * Downloads the data JSON off the main thread; on the main thread it is then stored
     * (AppPrefs.data()) and each category under "Ringtone" is added to SplashActivity.pendingItems.
     */
    public void loadData() {
        final String url = getString(R.string.data_url);
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                InputStream in = conn.getInputStream();
                final String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                in.close();
                conn.disconnect();
                main.post(() -> {
                    try {
                        Iterator<String> keys = new JSONObject(json).getJSONObject("Ringtone").keys();
                        AppPrefs.prefs();
                        AppPrefs.editor.putString("data", json).commit();
                        while (keys.hasNext()) SplashActivity.pendingItems.add(new DataItem(keys.next()));
                    } catch (Exception ex) {
                        Log.w("AppController", "bad data", ex);
                    }
                });
            } catch (Exception ex) {
                Log.w("AppController", "data load failed", ex);
            }
        }).start();
    }
}
