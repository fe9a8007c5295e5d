/*
 * Holds the list of Tenor results shared by the tab lists and loads each result's GIF into a
 * Fresco view. The adapter's list is filled by addResultList, setData and clearData, and each call
 * tells RecyclerView what changed. When QualityUtil reports a quality change, every row is
 * rebound, so a subclass binding through loadGif asks for the URL at the new quality. loadGif and
 * setTabViewHolderLayoutParams both read the first media entry at the current GIF quality, so
 * results without media must be skipped before either is called.
 */
package com.melvalia.withtenor.adapter;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvalia.withtenor.util.LogUtil;
import com.melvalia.withtenor.util.QualityUtil;
import com.melvalia.withtenor.util.ScreenUtil;
import com.tenor.android.core.model.impl.Result;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses supply the view holders and the binding and read resultList directly when they bind.
 */
public abstract class TabAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static final String TAG = "TabAdapter";


    /**
     * Set up once and never replaced in the code here, so the null checks on it always find a
     * list.
     */
    protected List<Result> resultList = new ArrayList<>();


    public TabAdapter() {
        // Each adapter instance registers its own listener, and a change in quality refreshes
        // every visible row.
        QualityUtil.addQualityChangedListener(new QualityUtil.QualityChangedListener() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }


    /**
     * Appends a page of results, and does nothing when given null.
     */
    public void addResultList(List<Result> resultList) {
        if (resultList == null) {
            return;
        }
        int curSize = this.resultList.size();
        this.resultList.addAll(resultList);
        // The sizes match only if the list was empty before this call, and then a full refresh is
        // used. Otherwise only the new range is announced: with 10 items held and 5 added, rows 10
        // to 14 are inserted.
        if (this.resultList.size() == resultList.size()) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(curSize, resultList.size());
        }
    }


    /**
     * Replaces all held results with the given ones, and a null argument leaves the current data
     * untouched.
     */
    public void setData(List<Result> resultList) {
        if (resultList == null) {
            return;
        }
        if (this.resultList != null) {
            this.resultList.clear();
        }
        this.resultList.addAll(resultList);
        notifyDataSetChanged();
    }


    public void clearData() {
        resultList.clear();
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return resultList.isEmpty();
    }

    @Override
    public int getItemCount() {
        return resultList != null ? resultList.size() : 0;
    }


    /**
     * Builds a controller and a hierarchy for one result and attaches both to the view, and Fresco
     * then starts the load and plays the animation by itself. The listener may be null, and then
     * loading just runs with no callbacks.
     */
    public void loadGif(Activity activity, SimpleDraweeView imageView, Result result, LoadGifListener loadGifListener) {
        // Only the first media map is used, keyed by the quality chosen for this activity, so this
        // fails if the result has no media or no entry for that quality.
        String url = result.getMedias().get(0).get(QualityUtil.getGifQuality(activity)).getUrl();
        LogUtil.log(TAG, "onBindViewHolder url: " + url);
        DraweeController draweeController = Fresco.newDraweeControllerBuilder().setUri(url).setAutoPlayAnimations(true).build();
        ((AbstractDraweeController) draweeController).addControllerListener(new BaseControllerListener() {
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

        });
        // A fade duration of zero shows the image as soon as it arrives.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources()).
                setFadeDuration(0).setProgressBarImage(new Drawable() {
                    @Override
                    public void draw(@NonNull Canvas canvas) {

                    }

                    // The level Fresco sets here is passed on to onProgress unchanged. Android
                    // drawable levels run from 0 to 10000.
                    @Override
                    protected boolean onLevelChange(int level) {
                        if (loadGifListener != null) {
                            loadGifListener.onProgress(level);
                        }
                        return super.onLevelChange(level);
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
                }).build();
        imageView.setHierarchy(hierarchy);
        imageView.setController(draweeController);
    }


    /**
     * Sizes the view to the screen width less 20dp and keeps the media's aspect ratio. For
     * example, on a 1080px screen at density 3 the width is 1080 - 60 = 1020, and with an aspect
     * ratio of 1.5 the height is 680.
     */
    public void setTabViewHolderLayoutParams(Activity activity, SimpleDraweeView imageView, Result result) {
        int imageViewWidth = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 20.0F);
        int imageViewHeight = Math.round(
                imageViewWidth / result.getMedias().get(0).get(QualityUtil.getGifQuality(activity)).getAspectRatio()
        );
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = imageViewWidth;
        layoutParams.height = imageViewHeight;
        imageView.setLayoutParams(layoutParams);
    }


    /**
     * Callbacks for one GIF load. onProgress gets the raw drawable level.
     */
    public interface LoadGifListener {

        void onSuccess();


        void onFail();


        void onProgress(int progress);
    }

}
