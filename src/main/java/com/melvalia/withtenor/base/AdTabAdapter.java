/*
 * Gives TabAdapter subclasses a shared way to create and bind rows. Each row inflates the
 * share/download/delete layout, shows the entity's description, sizes the image and then starts
 * the GIF load. The class stays abstract because showDelete is left to subclasses.
 */
package com.melvalia.withtenor.base;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melvalia.withtenor.R;
import com.melvalia.withtenor.bean.GifEntity;

public abstract class AdTabAdapter extends TabAdapter {

    public AdTabAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The activity comes from the parent's context, and the cast throws if that context is not
        // an AppCompatActivity. It must be set here because binding, sizing and share/save all
        // read it.
        this.activity = (AppCompatActivity) parent.getContext();
        // Inflating with a null parent leaves the root's layout_ attributes unapplied.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.layout_item_share_download_delete, null);
        return new TabViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TabViewHolder tabViewHolder = (TabViewHolder) holder;
        // Clears the previous bitmap left on a recycled holder before the new load starts.
        tabViewHolder.imageView.setImageBitmap(null);
        GifEntity gifEntity = gifList.get(position);
        if (TextUtils.isEmpty(gifEntity.getDescription())) {
            tabViewHolder.titleTextView.setText("");
        } else {
            tabViewHolder.titleTextView.setText(gifEntity.getDescription());
        }

        //刷新宽高
        setTabViewHolderLayoutParams(activity, tabViewHolder.imageView, gifEntity);

        //加载Gif
        loadGif(tabViewHolder, gifEntity, position);
    }
}
