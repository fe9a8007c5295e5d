/*
 * Binds search results into rows that show a title, a progress bar while the GIF loads, and share
 * and save buttons once it has loaded. Each bind clears the old image, sizes the view through the
 * inherited helper, and starts a load whose listener moves the row between loading, loaded and
 * failed states; a failed row retries when its error text is tapped. The activity captured when
 * rows are created is reused for sizing, loading, sharing and saving. Unlike the share and
 * download adapters, rows here have no delete button.
 */
package com.melvalia.withtenor.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvalia.withtenor.R;
import com.melvalia.withtenor.util.SaveUtil;
import com.melvalia.withtenor.util.ShareUtil;
import com.tenor.android.core.model.impl.Result;

public class SearchTabAdapter extends TabAdapter<SearchTabAdapter.TabViewHolder> {

    public static final String TAG = "TrendTabAdapter";

    /**
     * Set from the parent's context in onCreateViewHolder and null before any row exists; the cast
     * requires an AppCompatActivity.
     */
    private AppCompatActivity activity;
    /**
     * Replaced on each load, so it holds only the latest row's listener; every load also gets its
     * own listener as an argument.
     */
    private TabAdapter.LoadGifListener loadGifListener;

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        activity = (AppCompatActivity) viewGroup.getContext();
        return new TabViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_tab_view_list, null));
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder tabViewHolder, int position) {
        // The image is cleared before the media check, so a recycled row drops the previous
        // result's image whichever branch follows.
        tabViewHolder.imageView.setImageBitmap(null);
        Result result = resultList.get(position);
        // Results without media stop here with a blank title and no buttons; no size or load is
        // applied to the row.
        if (result.getMedias() == null || result.getMedias().isEmpty()) {
            tabViewHolder.titleTextView.setText("");
            tabViewHolder.shareImageView.setVisibility(View.GONE);
            tabViewHolder.saveImageView.setVisibility(View.GONE);
            return;
        }
        // Both null and empty titles blank the text, which also clears a title left by a recycled
        // row.
        if (TextUtils.isEmpty(result.getTitle())) {
            tabViewHolder.titleTextView.setText("");
        } else {
            tabViewHolder.titleTextView.setText(result.getTitle());
        }
        setTabViewHolderLayoutParams(activity, tabViewHolder.imageView, result);
        loadGif(tabViewHolder, result);
    }

    /**
     * Puts the row into its loading state, with progress reset to 0 and the error text and buttons
     * hidden, then starts the load. Retries call this again, so each attempt begins from the same
     * state.
     */
    private void loadGif(TabViewHolder tabViewHolder, Result result) {
        tabViewHolder.progressBar.setVisibility(View.VISIBLE);
        tabViewHolder.errorTextView.setVisibility(View.GONE);
        tabViewHolder.shareImageView.setVisibility(View.GONE);
        tabViewHolder.saveImageView.setVisibility(View.GONE);
        tabViewHolder.progressBar.setProgress(0);
        loadGifListener = new LoadGifListener() {
            @Override
            public void onSuccess() {
                tabViewHolder.errorTextView.setVisibility(View.GONE);
                tabViewHolder.progressBar.setVisibility(View.GONE);
                tabViewHolder.shareImageView.setVisibility(View.VISIBLE);
                tabViewHolder.saveImageView.setVisibility(View.VISIBLE);
                // The share and save actions are attached only after a successful load, using the
                // result captured for this row.
                tabViewHolder.shareImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ShareUtil.systemShare(result, activity);
                    }
                });
                tabViewHolder.saveImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SaveUtil.saveToLocal(activity, result);
                    }
                });
            }

            @Override
            public void onFail() {
                tabViewHolder.progressBar.setVisibility(View.GONE);
                tabViewHolder.errorTextView.setVisibility(View.VISIBLE);
                // Tapping the error text restarts the full load for the same row and result.
                tabViewHolder.errorTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadGif(tabViewHolder, result);
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
                tabViewHolder.progressBar.setProgress(progress);
            }
        };
        loadGif(activity, tabViewHolder.imageView, result, loadGifListener);
    }

    public static class TabViewHolder extends RecyclerView.ViewHolder {

        private SimpleDraweeView imageView;
        private TextView titleTextView;
        private ProgressBar progressBar;
        private ImageView shareImageView;
        private ImageView saveImageView;
        private TextView errorTextView;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_image_view);
            titleTextView = itemView.findViewById(R.id.item_title);
            progressBar = itemView.findViewById(R.id.process_bar);
            shareImageView = itemView.findViewById(R.id.item_share_iv);
            saveImageView = itemView.findViewById(R.id.item_download_iv);
            errorTextView = itemView.findViewById(R.id.item_fail_tip);
        }

    }

}
