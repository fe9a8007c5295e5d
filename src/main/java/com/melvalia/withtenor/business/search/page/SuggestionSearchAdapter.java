/*
 * Shows search suggestions as rows of text and reports a tapped row's text to
 * OnItemSelectListener, which SearchGifView sets to the presenter. setData swaps in a new list and
 * redraws every row.
 */
package com.melvalia.withtenor.business.search.page;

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

    private OnItemSelectListener onItemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public void setData(List<String> data) {
        // The caller's list is stored as is; it must not be null, because getItemCount reads its
        // size.
        this.data = data;
        notifyDataSetChanged();
    }

    private List<String> data = new ArrayList<>();
    private AppCompatActivity activity;

    @NonNull
    @Override
    public SuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The parent's context must be an AppCompatActivity or the cast throws; here it only
        // serves as the inflater's context.
        activity = (AppCompatActivity) viewGroup.getContext();
        return new SuggestionViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_item_suggestion, null));
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestionViewHolder suggestionViewHolder, final int position) {
        final String suggestion = data.get(position);
        // An empty suggestion clears both text and listener, so a recycled row keeps neither from
        // its previous item.
        if (TextUtils.isEmpty(suggestion)) {
            suggestionViewHolder.suggestionTextView.setText(null);
            suggestionViewHolder.suggestionTextView.setOnClickListener(null);
        } else {
            suggestionViewHolder.suggestionTextView.setText(suggestion);
            // The click reports the text captured at bind time; with no OnItemSelectListener set,
            // a tap does nothing.
            suggestionViewHolder.suggestionTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
