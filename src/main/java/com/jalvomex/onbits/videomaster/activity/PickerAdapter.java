/*
 * Adapts a list of names, an optional drawable array and an ItemClickCallback to item_icon rows.
 * Binding fills each row's name and icon and attaches a click that reports the bound position.
 * Pickers, the category list and the album all reuse it with different callbacks.
 */
package com.jalvomex.onbits.videomaster.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvomex.onbits.videomaster.R;
import com.jalvomex.onbits.videomaster.callback.ItemClickCallback;

import java.util.List;

/**
 * Name lists (pickers, categories, album): each row shows a name and, when icons is set, its drawable.
 * A tap goes to the listener with the row's position.
 */
public class PickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<String> names;
    /**
     * When non-null, icons needs at least one entry per name, since binding indexes it by the same
     * position.
     */
    public int[] icons;
    public ItemClickCallback listener;

    public PickerAdapter(List<String> names, int[] icons, ItemClickCallback listener) {
        this.names = names;
        this.icons = icons;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView icon = holder.itemView.findViewById(R.id.imgIcon);
        // icons is fixed per adapter, so every row consistently either hides its icon or sets one.
        if (icons == null) icon.setVisibility(View.GONE);
        else icon.setImageResource(icons[position]);
        ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(names.get(position));
        // The position is the one captured at bind time and is passed to the callback unchanged.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, position));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
