/*
 * Shows tags as a list of text items, each with every '#' removed from its name, and hands the
 * tapped item's TagEntity to one listener. The owner sets the list and the listener, and setting
 * the list does not refresh the display, so the caller must notify afterwards.
 */
package com.melvalia.withtenor.business.browse.tag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melvalia.withtenor.R;
import com.melvalia.withtenor.bean.TagEntity;

import java.util.ArrayList;
import java.util.List;

public class BrowseTagAdapter extends RecyclerView.Adapter<BrowseTagAdapter.BrowseHolder> {

    public interface OnItemClickListener {
        void onClick(TagEntity tagEntity);
    }

    /**
     * Optional; while it is null, taps on items do nothing.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private List<TagEntity> tagList = new ArrayList<>();

    /**
     * Keeps the caller's list object itself and does not notify, which is why BrowseTagView calls
     * notifyDataSetChanged right after.
     */
    public void setTagList(List<TagEntity> tagList) {
        this.tagList = tagList;
    }

    @NonNull
    @Override
    public BrowseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Requires the parent's context to be an AppCompatActivity; any other context fails the
        // cast.
        AppCompatActivity activity = (AppCompatActivity) parent.getContext();
        return new BrowseHolder(LayoutInflater.from(activity).inflate(R.layout.layout_item_browse, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BrowseHolder holder, int position) {
        final TagEntity tagEntity = tagList.get(position);
        String tagName = tagEntity.getName();
        // replaceAll takes a regex, but '#' is literal in it, so every occurrence goes: '#funny#'
        // becomes 'funny'.
        if (tagName.contains("#")) {
            tagName = tagName.replaceAll("#", "");
        }
        holder.tagTextView.setText(tagName);
        // A fresh listener on each bind captures this position's entity, so a recycled holder
        // reports the item it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(tagEntity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tagList.size();
    }

    public class BrowseHolder extends RecyclerView.ViewHolder {

        private TextView tagTextView;

        public BrowseHolder(@NonNull View itemView) {
            super(itemView);
            tagTextView = itemView.findViewById(R.id.item_tag);
        }
    }
}
