/*
 * Shows trending results as rows holding a title, a GIF, a progress bar and share and save
 * buttons. Each bind resets the recycled row, sizes the image and starts a load through the base
 * adapter. A listener made for each bind then switches the row between its progress, error and
 * loaded states. On failure, tapping the error text loads the same result again with the same
 * listener.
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

public class TrendTabAdapter extends TabAdapter<TrendTabAdapter.TabViewHolder> {

    public static final String TAG = "TrendTabAdapter";

    /**
     * Taken from the parent's context when a holder is created, and used later for sizing,
     * loading, sharing and saving.
     */
    private AppCompatActivity activity;
    /**
     * Replaced on every bind, so it holds only the listener made for the most recent bind.
     */
    private LoadGifListener loadGifListener;


    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast needs the RecyclerView to sit in an AppCompatActivity.
        activity = (AppCompatActivity) parent.getContext();
        return new TabViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_tab_view_list, null));
    }


    @Override
    public void onBindViewHolder(@NonNull TabViewHolder tabViewHolder, int position) {
        // Clears the image left over from the result this recycled holder showed before.
        tabViewHolder.imageView.setImageBitmap(null);
        final Result result = resultList.get(position);
        // With no media the holder shows a blank title and no buttons.
        if (result.getMedias() == null || result.getMedias().isEmpty()) {
            tabViewHolder.titleTextView.setText("");
            tabViewHolder.shareImageView.setVisibility(View.GONE);
            tabViewHolder.saveImageView.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(result.getTitle())) {
            tabViewHolder.titleTextView.setText("");
        } else {
            tabViewHolder.titleTextView.setText(result.getTitle());
        }
        setTabViewHolderLayoutParams(activity, tabViewHolder.imageView, result);
        loadGif(tabViewHolder, result);
    }


    /**
     * Puts the row back into its loading state before each load, because a recycled holder may
     * still show buttons or an error from an earlier result.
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

                // The click handlers are set only after a successful load, and each captures this
                // bind's result.
                tabViewHolder.shareImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareUtil.systemShare(result, activity);
                    }
                });

                tabViewHolder.saveImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SaveUtil.saveToLocal(activity, result);
                    }
                });
            }

            @Override
            public void onFail() {
                tabViewHolder.progressBar.setVisibility(View.GONE);
                tabViewHolder.errorTextView.setVisibility(View.VISIBLE);
                // retry with this holder's own listener, the field may belong to another holder by now
                final LoadGifListener holderListener = this;
                tabViewHolder.errorTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry leaves the progress bar hidden, and the error text stays
                        // visible until onSuccess hides it.
                        loadGif(activity, tabViewHolder.imageView, result, holderListener);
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


    /**
     * Finds its child views once, when the holder is created.
     */
    public static class TabViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView imageView;
        private TextView titleTextView;
        private ImageView shareImageView;
        private ProgressBar progressBar;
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
