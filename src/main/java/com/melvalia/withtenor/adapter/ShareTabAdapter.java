/*
 * Binds shared GIF results into rows with a title, a progress bar while the GIF loads, and share,
 * save and delete buttons after it has loaded. Each bind clears the old image, sizes the view
 * through the inherited helper, and starts a load whose listener moves the row between loading,
 * loaded and failed states. Deleting a row removes it from the shared result list, calls
 * ShareUtil.removeCache for it and, if the list is then empty, fires the data-empty callback. The
 * activity captured when rows are created is reused for sizing, loading, sharing and saving.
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

public class ShareTabAdapter extends TabAdapter<ShareTabAdapter.TabViewHolder> {

    public static final String TAG = "ShareTabAdapter";

    /**
     * Assigned from the parent's context in onCreateViewHolder, so it is null until a row has been
     * created; the cast requires an AppCompatActivity.
     */
    private AppCompatActivity activity;
    /**
     * Reassigned on each load and so holds only the newest listener; each load is also given its
     * own listener directly.
     */
    private LoadGifListener loadGifListener;

    /**
     * May be null, in which case an emptied list fires no callback.
     */
    private IDataEmptyListener iDataEmptyListener;

    public void setDataEmptyListener(IDataEmptyListener iDataEmptyListener) {
        this.iDataEmptyListener = iDataEmptyListener;
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        activity = (AppCompatActivity) viewGroup.getContext();
        return new TabViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_tab_share_view_list, null));
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder tabViewHolder, int position) {
        // Done before the media check, so a reused row stops showing the earlier result's image
        // whichever branch follows.
        tabViewHolder.imageView.setImageBitmap(null);
        Result result = resultList.get(position);
        // Results without media stop here with a blank title and no buttons; no size or load is
        // applied to the row.
        if (result.getMedias() == null || result.getMedias().isEmpty()) {
            tabViewHolder.titleTextView.setText("");
            tabViewHolder.shareImageView.setVisibility(View.GONE);
            tabViewHolder.saveImageView.setVisibility(View.GONE);
            tabViewHolder.deleteImageView.setVisibility(View.GONE);
            return;
        }
        // A null or empty title blanks the text, so a reused row does not keep the previous title.
        if (TextUtils.isEmpty(result.getTitle())) {
            tabViewHolder.titleTextView.setText("");
        } else {
            tabViewHolder.titleTextView.setText(result.getTitle());
        }
        setTabViewHolderLayoutParams(activity, tabViewHolder.imageView, result);
        loadGif(tabViewHolder, result, position);
    }

    /**
     * Each call, whether a first load or a retry, resets the row before the load starts: progress
     * to 0 and visible, with the error text and all three buttons hidden.
     */
    private void loadGif(final TabViewHolder tabViewHolder, final Result result, final int position) {
        tabViewHolder.progressBar.setVisibility(View.VISIBLE);
        tabViewHolder.errorTextView.setVisibility(View.GONE);
        tabViewHolder.shareImageView.setVisibility(View.GONE);
        tabViewHolder.deleteImageView.setVisibility(View.GONE);
        tabViewHolder.saveImageView.setVisibility(View.GONE);
        tabViewHolder.progressBar.setProgress(0);
        loadGifListener = new LoadGifListener() {
            @Override
            public void onSuccess() {
                tabViewHolder.errorTextView.setVisibility(View.GONE);
                tabViewHolder.progressBar.setVisibility(View.GONE);
                tabViewHolder.shareImageView.setVisibility(View.VISIBLE);
                tabViewHolder.saveImageView.setVisibility(View.VISIBLE);
                tabViewHolder.deleteImageView.setVisibility(View.VISIBLE);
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
                tabViewHolder.deleteImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the index captured at bind time, then rebinds every later row so
                        // their positions match: with 4 results and row 0 deleted, 3 remain and
                        // rows 0 to 2 are refreshed.
                        resultList.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, resultList.size() - position);
                        // The cache is cleared through ShareUtil here, where the download adapter
                        // uses SaveUtil.
                        ShareUtil.removeCache(result);
                        // The callback fires only when a deletion leaves the list empty and a
                        // listener is set.
                        if (resultList.isEmpty() && iDataEmptyListener != null) {
                            iDataEmptyListener.onDataEmpty();
                        }
                    }
                });
            }

            @Override
            public void onFail() {
                // The buttons were hidden when loading began and stay hidden; only the error text
                // appears, and tapping it retries the load.
                tabViewHolder.progressBar.setVisibility(View.GONE);
                tabViewHolder.errorTextView.setVisibility(View.VISIBLE);
                tabViewHolder.errorTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadGif(tabViewHolder, result, position);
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
        private ImageView deleteImageView;
        private TextView errorTextView;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_image_view);
            titleTextView = itemView.findViewById(R.id.item_title);
            progressBar = itemView.findViewById(R.id.process_bar);
            shareImageView = itemView.findViewById(R.id.item_share_iv);
            saveImageView = itemView.findViewById(R.id.item_download_iv);
            deleteImageView = itemView.findViewById(R.id.item_delete_iv);
            errorTextView = itemView.findViewById(R.id.item_fail_tip);
        }

    }

}
