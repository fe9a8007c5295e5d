/*
 * Abstract RecyclerView adapter that shows a list of GifEntity items. Data enters through setData,
 * addResultList and clearData. A subclass binds each row by calling setTabViewHolderLayoutParams
 * and then loadGif. The public loadGif resets the row and builds a LoadGifListener tied to that
 * holder and position. The final loadGif then wires a Fresco controller listener and a hidden
 * progress drawable that forward success, failure and progress to it. On success, non-staggered
 * layouts show share, save and optionally delete buttons, while staggered layouts hide the bottom
 * bar. A listener registered with QualityUtil in the constructor refreshes every row when the
 * quality changes.
 */
package com.melvalia.withtenor.base;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvalia.withtenor.R;
import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.bean.ImageEntity;
import com.melvalia.withtenor.listener.IDataEmptyListener;
import com.melvalia.withtenor.util.LogUtil;
import com.melvalia.withtenor.util.QualityUtil;
import com.melvalia.withtenor.util.SaveUtil;
import com.melvalia.withtenor.util.ScreenUtil;
import com.melvalia.withtenor.util.ShareUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_GIF = 1;
    public static final int TYPE_AD = 2;

    public static final String TAG = "TabAdapter";

    /**
     * Not set in this class. AdTabAdapter assigns it in onCreateViewHolder, and it is read by
     * loadGif, sizing, share and save.
     */
    protected AppCompatActivity activity;
    protected RecyclerView recyclerView;
    protected List<GifEntity> gifList = new ArrayList<>();
    protected OnGifClickListener onGifClickListener;
    /**
     * Replaced on every bind, so it only holds the listener of the most recent row. Each Fresco
     * load reports to the listener passed into the final loadGif, whose parameter hides this
     * field.
     */
    protected LoadGifListener loadGifListener;
    // QualityUtil holds its listeners weakly, so the adapter keeps its own.
    private QualityUtil.QualityChangedListener qualityChangedListener;

    protected IDataEmptyListener iDataEmptyListener;

    public TabAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;

        // A refresh of all rows makes each bind call QualityUtil.getGifQuality again, so the rows
        // pick up new URLs and sizes.
        qualityChangedListener = new QualityUtil.QualityChangedListener() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        };
        QualityUtil.addQualityChangedListener(qualityChangedListener);
    }

    public void setOnGifClickListener(OnGifClickListener onGifClickListener) {
        this.onGifClickListener = onGifClickListener;
    }

    public void setDataEmptyListener(IDataEmptyListener iDataEmptyListener) {
        this.iDataEmptyListener = iDataEmptyListener;
    }

    /**
     * A null list is ignored.
     */
    public void addResultList(List<GifEntity> list) {
        if (list == null) {
            return;
        }
        int positionStart = gifList.size();
        gifList.addAll(list);
        // The sizes are equal only when gifList was empty before the add, and then the whole list
        // is refreshed. Otherwise only the new range is announced. For example, with 50 rows,
        // adding 50 calls notifyItemRangeInserted(50, 50).
        if (gifList.size() == list.size()) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(positionStart, list.size());
        }
    }

    /**
     * A null list is ignored and the current rows are kept. Any other list replaces all rows and
     * refreshes the whole view.
     */
    public void setData(List<GifEntity> list) {
        if (list == null) {
            return;
        }
        if (gifList != null) {
            gifList.clear();
        }
        gifList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        gifList.clear();
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return gifList.isEmpty();
    }

    public abstract boolean showDelete();

    @Override
    public int getItemCount() {
        return gifList != null ? gifList.size() : 0;
    }

    /**
     * Runs after the delete button has removed the entity and notified the view, but before the
     * empty check.
     */
    public void onDeleteClick(GifEntity gifEntity) {
        //供子类覆盖
    }

    /**
     * Holders are reused, so the row is first reset to a loading state with only the progress bar
     * showing, at 0. The listener built next captures this holder, entity and bind-time position.
     */
    public void loadGif(TabViewHolder holder, GifEntity gifEntity, int position) {
        holder.progressBar.setVisibility(View.VISIBLE);
        holder.errorTextView.setVisibility(View.GONE);
        holder.titleTextView.setVisibility(View.GONE);
        holder.shareImageView.setVisibility(View.GONE);
        holder.deleteImageView.setVisibility(View.GONE);
        holder.saveImageView.setVisibility(View.GONE);
        holder.progressBar.setProgress(0);

        loadGifListener = new LoadGifListener() {
            @Override
            public void onSuccess() {
                holder.errorTextView.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                // The image click goes to onGifClickListener only after a successful load. A null
                // listener ignores the click.
                holder.imageView.setOnClickListener(view -> {
                    if (onGifClickListener != null) {
                        onGifClickListener.onClick(gifEntity);
                    }
                });

                // A staggered grid hides the whole bottom bar. Any other layout manager shows the
                // title, share and save, plus delete when showDelete returns true.
                boolean isStaggered = false;
                if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                    isStaggered = true;
                }
                if (isStaggered) {
                    holder.bottomLayout.setVisibility(View.GONE);
                } else {
                    holder.bottomLayout.setVisibility(View.VISIBLE);
                    holder.titleTextView.setVisibility(View.VISIBLE);
                    holder.shareImageView.setVisibility(View.VISIBLE);
                    holder.saveImageView.setVisibility(View.VISIBLE);

                    if (showDelete()) {
                        holder.deleteImageView.setVisibility(View.VISIBLE);
                        holder.deleteImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Removes by the position captured at bind time.
                                // notifyItemRangeChanged rebinds the rows after it, so their
                                // handlers capture their new positions. Example: with 5 rows,
                                // deleting at 1 leaves 4, and rows 1 to 3 are rebound as the range
                                // (1, 3).
                                gifList.remove(position);
                                notifyItemRemoved(position);
                                notifyItemRangeChanged(position, gifList.size() - position);
                                onDeleteClick(gifEntity);
                                // Fires only when this delete removed the last row.
                                if (gifList.isEmpty()) {
                                    if (iDataEmptyListener != null) {
                                        iDataEmptyListener.onDataEmpty();
                                    }
                                }
                            }
                        });
                    }

                    holder.shareImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ShareUtil.systemShare(activity, gifEntity, null);
                        }
                    });

                    holder.saveImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SaveUtil.saveToLocal(activity, gifEntity, null);
                        }
                    });
                }
            }

            @Override
            public void onFail() {
                holder.progressBar.setVisibility(View.GONE);
                holder.errorTextView.setVisibility(View.VISIBLE);
                // A tap on the error text runs the full loadGif again, which resets the row before
                // reloading.
                holder.errorTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        loadGif(holder, gifEntity, position);
                    }
                });
            }

            @Override
            public void onProgress(int level) {
                holder.progressBar.setProgress(level);
            }
        };
        loadGif(activity, holder.imageView, gifEntity, loadGifListener);
    }

    /**
     * Takes the URL from QualityUtil for the current quality and builds a controller that
     * auto-plays animations. A listener forwards the final image and any failure. Each call sets a
     * new hierarchy with no fade.
     */
    final void loadGif(Activity activity, SimpleDraweeView simpleDraweeView, GifEntity gifEntity, LoadGifListener loadGifListener) {
        ImageEntity imageEntity = QualityUtil.getGifQuality(gifEntity);
        String imageUrl = imageEntity.getUrl();
        LogUtil.log(TAG, "onBindViewHolder url: " + imageUrl);

        AbstractDraweeController finalController = Fresco.newDraweeControllerBuilder()
                .setUri(imageUrl)
                .setAutoPlayAnimations(true)
                .build();

        BaseControllerListener baseControllerListener = new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
                super.onFinalImageSet(id, imageInfo, animatable);
                if (loadGifListener != null) {
                    loadGifListener.onSuccess();
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                super.onFailure(id, throwable);
                if (loadGifListener != null) {
                    loadGifListener.onFail();
                }
            }
        };
        finalController.addControllerListener(baseControllerListener);

        // The progress drawable is never drawn; it only forwards loading progress levels
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                .setFadeDuration(0)
                .setProgressBarImage(new Drawable() {
                    @Override
                    protected boolean onLevelChange(int level) {
                        if (loadGifListener != null) {
                            loadGifListener.onProgress(level);
                        }
                        return super.onLevelChange(level);
                    }

                    @Override
                    public void draw(@NonNull Canvas canvas) {

                    }

                    @Override
                    public void setAlpha(int alpha) {

                    }

                    @Override
                    public void setColorFilter(@Nullable ColorFilter colorFilter) {

                    }

                    @Override
                    public int getOpacity() {
                        return PixelFormat.UNKNOWN;
                    }
                })
                .build();
        // The hierarchy is set before the controller, so the new load uses the hidden progress
        // drawable.
        simpleDraweeView.setHierarchy(hierarchy);
        simpleDraweeView.setController(finalController);
    }

    /**
     * Width is the screen width minus 20 dp. A staggered grid subtracts another 10 dp and halves
     * the result. Height keeps the image's aspect ratio. Example: on a 1080 px screen where 20 dp
     * is 60 px and 10 dp is 30 px, staggered width is (1020 - 30) / 2 = 495. A 200x100 image then
     * has ratio 2.0, so its height is Math.round(247.5) = 248.
     */
    public void setTabViewHolderLayoutParams(Activity activity, SimpleDraweeView simpleDraweeView, GifEntity gifEntity) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        ImageEntity imageEntity = QualityUtil.getGifQuality(gifEntity);
        int screenWidth = ScreenUtil.getScreenWidth(activity);

        int viewWidth = screenWidth - ScreenUtil.dip2px(activity, 20);
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            viewWidth = (viewWidth - ScreenUtil.dip2px(activity, 10)) / 2;
        }
        // The ratio is computed in float. A zero image height gives an infinite ratio and so a
        // height of 0. A zero width gives a height of Integer.MAX_VALUE.
        int viewHeight = Math.round((viewWidth / ((float) imageEntity.getWidth() / imageEntity.getHeight())));
        ViewGroup.LayoutParams layoutParams = simpleDraweeView.getLayoutParams();
        layoutParams.width = viewWidth;
        layoutParams.height = viewHeight;

        simpleDraweeView.setLayoutParams(layoutParams);
    }

    /**
     * Its public fields are filled by the generated binding class when ButterKnife.bind runs in
     * the constructor.
     */
    public static class TabViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_image_view)
        public SimpleDraweeView imageView;

        @BindView(R.id.item_title)
        public TextView titleTextView;

        @BindView(R.id.process_bar)
        public ProgressBar progressBar;

        @BindView(R.id.item_share_iv)
        public ImageView shareImageView;

        @BindView(R.id.item_download_iv)
        public ImageView saveImageView;

        @BindView(R.id.item_delete_iv)
        public ImageView deleteImageView;

        @BindView(R.id.item_fail_tip)
        public TextView errorTextView;

        @BindView(R.id.bottom_layout)
        public ConstraintLayout bottomLayout;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnGifClickListener {
        void onClick(GifEntity gifEntity);
    }

    /**
     * Implemented per row by the public loadGif. onProgress receives Fresco's 0–10000 level and
     * writes it straight into the row's progress bar.
     */
    public interface LoadGifListener {
        void onSuccess();

        void onFail();

        void onProgress(int level);
    }

}
