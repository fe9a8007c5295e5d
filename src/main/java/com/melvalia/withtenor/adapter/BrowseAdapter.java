/*
 * Shows a list of Tenor tags as text rows with every '#' removed, and passes the tapped Tag to a
 * listener. The tag list is set from outside and read by position at bind time, so the row count
 * and the bound content both come from the same list.
 */
package com.melvalia.withtenor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melvalia.withtenor.R;
import com.tenor.android.core.model.impl.Tag;

import java.util.ArrayList;
import java.util.List;

public class BrowseAdapter extends RecyclerView.Adapter<BrowseAdapter.BrowseHolder> {

    private List<Tag> tagList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the given list itself, not a copy, and sends no change notice, so rows only update
     * when the adapter is told to refresh.
     */
    public void setTagList(List<Tag> tagList) {
        this.tagList = tagList;
    }

    @NonNull
    @Override
    public BrowseAdapter.BrowseHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The cast requires the parent's context to be an AppCompatActivity; any other context
        // throws ClassCastException here.
        AppCompatActivity activity = (AppCompatActivity) viewGroup.getContext();
        return new BrowseHolder(LayoutInflater.from(activity).inflate(R.layout.item_tab_browse, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BrowseAdapter.BrowseHolder browseHolder, int position) {
        Tag tag = tagList.get(position);
        String name = tag.getName();
        // Every '#' is removed, not just a leading one: '#happy#cat' becomes 'happycat'.
        if (name.contains("#")) {
            name = name.replaceAll("#", "");
        }
        browseHolder.tagTextView.setText(name);
        browseHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so a listener set after binding still receives
                // taps.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(tag);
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

    public interface OnItemClickListener {
        void onClick(Tag tag);
    }

}
