package com.jalvomex.onbits.videomaster.listener;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalvomex.onbits.videomaster.activity.VideoPreviewActivity;
import com.jalvomex.onbits.videomaster.callback.ItemClickCallback;
import com.jalvomex.onbits.videomaster.etc.AppController;
import com.jalvomex.onbits.videomaster.model.Effect;
import com.unity3d.player.UnityPlayer;

/**
 * Opens a category of the effects panel: lists the thumbnails whose URL holds the category's
 * name in effectRecycler, in place of the category list. A tap on an effect sends its index in
 * AppController.thumbUrls to Unity.
 */
public class EffectCategoryClickListener implements ItemClickCallback {

    public final VideoPreviewActivity activity;

    public EffectCategoryClickListener(VideoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        String category = activity.effectList.get(position).name;
        activity.stickerList.clear();
        for (String url : AppController.thumbUrls) {
            if (url.contains(category)) {
                // the name is the file name without its extension
                String name = url.substring(url.lastIndexOf('/') + 1);
                if (name.contains(".")) name = name.substring(0, name.lastIndexOf('.'));
                activity.stickerList.add(new Effect(url, name));
            }
        }
        activity.effectAdapter = activity.new EffectAdapter(activity, activity.stickerList, (v, i) ->
                UnityPlayer.UnitySendMessage("TalkToUnity", "SetEffect",
                        String.valueOf(AppController.thumbUrls.indexOf(activity.stickerList.get(i).icon))));
        activity.effectRecycler.setLayoutManager(new LinearLayoutManager(0, false));
        activity.effectRecycler.setAdapter(activity.effectAdapter);
        activity.effectCategoryRecycler.setVisibility(View.GONE);
        activity.effectOptionsLayout.setVisibility(View.VISIBLE);
    }
}
