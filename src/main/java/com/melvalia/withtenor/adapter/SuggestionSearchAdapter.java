/*
 * Lists suggestion strings as tappable text rows and passes the tapped string to a listener.
 * setData swaps in a new list and refreshes every row, and each bind reads the string at its
 * position, attaching a click handler only for non-empty text.
 */
package com.melvalia.withtenor.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melvalia.withtenor.R;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearchAdapter extends RecyclerView.Adapter<SuggestionSearchAdapter.SuggestionViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 before setData is called; setData stores the
     * caller's list itself.
     */
    private List<String> data = new ArrayList<>();
    private OnItemSelectListener onItemSelectListener;
    /**
     * Taken from the parent's context when a row is created and used only for inflating; the cast
     * requires an AppCompatActivity.
     */
    private AppCompatActivity activity;

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public void setData(List<String> data) {
        this.data = data;
        // The whole list is treated as changed, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        activity = (AppCompatActivity) viewGroup.getContext();
        return new SuggestionViewHolder(LayoutInflater.from(activity).inflate(R.layout.suggestion_item, null));
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestionViewHolder suggestionViewHolder, int position) {
        // Captured by the click handler, so a tap reports the string bound at this position.
        final String suggestion = data.get(position);
        // An empty suggestion shows blank text and takes no clicks.
        if (TextUtils.isEmpty(suggestion)) {
            suggestionViewHolder.suggestionTextView.setText(null);
            suggestionViewHolder.suggestionTextView.setOnClickListener(null);
        } else {
            suggestionViewHolder.suggestionTextView.setText(suggestion);
            suggestionViewHolder.suggestionTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read when tapped, so one set after binding still receives
                    // selections; with none set, taps do nothing.
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemSelected(suggestion);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class SuggestionViewHolder extends RecyclerView.ViewHolder {

        private TextView suggestionTextView;

        public SuggestionViewHolder(@NonNull View itemView) {
            super(itemView);
            suggestionTextView = itemView.findViewById(R.id.suggestion_tv);
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(String suggestion);
    }

}
