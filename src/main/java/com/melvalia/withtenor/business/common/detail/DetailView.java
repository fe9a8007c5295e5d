/*
 * Shows one GIF sized to fit the screen, reports load progress and failure, and lets the user
 * switch between four quality levels through a radio group. showGif picks a starting quality,
 * sizes the image, loads it and checks the matching radio button. Each load reports back through
 * one LoadGifListener, which reveals the action buttons on success or shows a tap-to-retry tip on
 * failure. A quality change first prefetches the new image into the bitmap cache and only then
 * reloads the visible image, and switchingQuality blocks a second switch while one is under way.
 */
package com.melvalia.withtenor.business.common.detail;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.melvalia.withtenor.R;
import com.melvalia.withtenor.base.TabAdapter;
import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.bean.ImageEntity;
import com.melvalia.withtenor.util.LogUtil;
import com.melvalia.withtenor.util.PrefetchUtil;
import com.melvalia.withtenor.util.QualityUtil;
import com.melvalia.withtenor.util.ScreenUtil;

/**
 * @Description: 展示画质切换的界面
 */
public class DetailView extends DetailContract.View<DetailPresenter> implements View.OnClickListener {

    /**
     * These are the quality codes taken by switchQuality and getGif, and any other value yields no
     * image.
     */
    public static final int HD = 1;
    public static final int HIGH = 2;
    public static final int MEDIUM = 3;
    public static final int LOW = 4;
    /**
     * The quality currently chosen; share, download, the retry tap and a successful prefetch all
     * read it.
     */
    private ImageEntity imageEntity;
    /**
     * True from the start of a prefetch until its success or failure callback runs.
     */
    private boolean switchingQuality;
    private GifEntity gifEntity;
    /**
     * Read in onSuccess to decide whether the delete button is shown and clickable.
     */
    private boolean canDelete;

    @BindView(R.id.item_image_view)
    SimpleDraweeView imageView;

    @BindView(R.id.item_title)
    TextView titleTextView;

    @BindView(R.id.bottom_layout)
    ConstraintLayout bottomLayout;

    @BindView(R.id.process_bar)
    ProgressBar progressBar;

    @BindView(R.id.item_share_iv)
    ImageView shareImageView;

    @BindView(R.id.item_download_iv)
    ImageView saveImageView;

    @BindView(R.id.item_delete_iv)
    ImageView deleteImageView;

    @BindView(R.id.item_fail_tip)
    TextView errorTextView;

    @BindView(R.id.detail_rg_switch_quality)
    RadioGroup switchQualityRadioGroup;


    /**
     * The initial load, the retry tap and the reload after a quality switch share this listener,
     * so all three update the same widgets.
     */
    private TabAdapter.LoadGifListener loadGifListener;


    public DetailView(boolean canDelete) {
        this.canDelete = canDelete;
    }


    @OnClick(R.id.back_iv)
    public void onBackClick() {
        back();
    }

    public void back() {
        // Pops this view's own controller from its router. The back button, the controller's back
        // key and the presenter after a delete all end here.
        getController().getRouter().popController(getController());
    }

    /**
     * 切换画质
     */
    private void switchQuality(int quality) {
        imageEntity = getGif(quality);
        // Nothing happens if the code has no image (an unknown code, or showGif not yet run) or if
        // a switch is already under way.
        if (imageEntity == null || switchingQuality) {
            return;
        }

        // The bar restarts at zero so it tracks the prefetch and not the previous load.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        // The new quality goes into the bitmap cache first. The visible image is swapped only in
        // PrefetchListener.onSuccess, so the current GIF stays on screen while the new one
        // downloads.
        // Set first: an image already in the memory cache completes the prefetch at once.
        switchingQuality = true;
        PrefetchUtil.prefetchToBitmapCache(imageEntity.getUrl(), new PrefetchListener());
    }


    private ImageEntity getGif(int quality) {
        // This is null until showGif has stored the entity.
        if (gifEntity == null) {
            return null;
        }

        // Example: code 3 returns getMediumImage(), while code 5 matches no case and falls through
        // to null.
        switch (quality) {
            case HD:
                return gifEntity.getHdImage();
            case HIGH:
                return gifEntity.getHighImage();
            case MEDIUM:
                return gifEntity.getMediumImage();
            case LOW:
                return gifEntity.getLowImage();
        }
        return null;
    }


    @Override
    public android.view.View inflateView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        android.view.View view = inflater.inflate(R.layout.layout_controller_detail, container, false);
        // Binding must run before the radio group is touched, because it fills the annotated
        // fields.
        ButterKnife.bind(this, view);
        // A check() made from code also fires this listener when the checked button changes, so
        // setDefaultQuality's check runs switchQuality as well.
        switchQualityRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                    switch (checkedId) {
                        case R.id.detail_rb_hd_quality:
                            switchQuality(HD);
                            break;
                        case R.id.detail_rb_high_quality:
                            switchQuality(HIGH);
                            break;
                        case R.id.detail_rb_medium_quality:
                            switchQuality(MEDIUM);
                            break;
                        case R.id.detail_rb_low_quality:
                            switchQuality(LOW);
                            break;
                    }
                }
        );
        return view;
    }


    @Override
    void showGif(GifEntity gifEntity) {
        // Stored first so that getGif and onClick can resolve qualities from it.
        this.gifEntity = gifEntity;
        Activity activity = getController().getActivity();
        // QualityUtil picks the starting quality. The retry handler reads imageEntity only when it
        // is tapped, so it reloads whatever quality is current at that moment.
        imageEntity = QualityUtil.getGifQuality(gifEntity);

        loadGifListener = new TabAdapter.LoadGifListener() {
            @Override
            public void onSuccess() {
                errorTextView.setVisibility(android.view.View.GONE);
                progressBar.setVisibility(android.view.View.GONE);
                bottomLayout.setVisibility(android.view.View.VISIBLE);
                titleTextView.setVisibility(android.view.View.VISIBLE);
                if (canDelete) {
                    deleteImageView.setVisibility(android.view.View.VISIBLE);
                    deleteImageView.setOnClickListener(DetailView.this);
                } else {
                    deleteImageView.setVisibility(android.view.View.GONE);
                }
                shareImageView.setVisibility(android.view.View.VISIBLE);
                shareImageView.setOnClickListener(DetailView.this);
                saveImageView.setVisibility(android.view.View.VISIBLE);
                saveImageView.setOnClickListener(DetailView.this);
            }

            @Override
            public void onFail() {
                progressBar.setVisibility(android.view.View.GONE);
                errorTextView.setVisibility(android.view.View.VISIBLE);
                errorTextView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // Retries with the same listener; the tip stays visible until a later
                        // success hides it.
                        loadGif(activity, imageView, imageEntity, loadGifListener);
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
                progressBar.setProgress(progress);
            }
        };

        // The size is set before loading so the image lays out at its final aspect ratio.
        setLayoutParams(activity, imageView, gifEntity);
        imageEntity = QualityUtil.getGifQuality(gifEntity);
        loadGif(activity, imageView, imageEntity, loadGifListener);
        // This runs after imageEntity is set, because it matches by reference against the entity's
        // four quality objects.
        setDefaultQuality(gifEntity);
    }

    /**
     * 设置默认的画质
     */
    private void setDefaultQuality(GifEntity gifEntity) {
        // The comparison is by identity, so only the exact objects returned by the getters match,
        // and if none match no button is checked.
        if (imageEntity == gifEntity.getHdImage()) {
            switchQualityRadioGroup.check(R.id.detail_rb_hd_quality);
        } else if (imageEntity == gifEntity.getHighImage()) {
            switchQualityRadioGroup.check(R.id.detail_rb_high_quality);
        } else if (imageEntity == gifEntity.getMediumImage()) {
            switchQualityRadioGroup.check(R.id.detail_rb_medium_quality);
        } else if (imageEntity == gifEntity.getLowImage()) {
            switchQualityRadioGroup.check(R.id.detail_rb_low_quality);
        }
    }

    /**
     * 根据获取到的图片尺寸设置view的大小
     */
    private void setLayoutParams(Activity activity, SimpleDraweeView imageView, GifEntity gifEntity) {
        ImageEntity imageEntity = QualityUtil.getGifQuality(gifEntity);
        // The available box is the screen height less 300 dp and the screen width less 20 dp, both
        // converted to pixels.
        int windowHeight = ScreenUtil.getScreenHeight(activity) - ScreenUtil.dip2px(activity, 300);
        int windowWidth = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 20);

        // The image is fitted inside the box at its own width-to-height ratio. Example: a 400x200
        // GIF gives a ratio of 2.0, and a 1000 px wide box gives a height of 500. If the box is
        // only 400 px tall, the height becomes 400 and the width round(400*2.0) = 800.
        float ratio = imageEntity.getWidth() * 1.0f / imageEntity.getHeight();
        int currentHeight = Math.round(windowWidth / ratio);
        if (currentHeight > windowHeight) {
            currentHeight = windowHeight;
            windowWidth = Math.round(windowHeight * ratio);
        }

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = currentHeight;
        layoutParams.width = windowWidth;
        imageView.setLayoutParams(layoutParams);

    }


    private void loadGif(Activity activity, SimpleDraweeView imageView, ImageEntity imageEntity, TabAdapter.LoadGifListener loadGifListener) {
        // The bar is shown at the start of every load, and the listener hides it on success or
        // failure.
        progressBar.setVisibility(android.view.View.VISIBLE);
        String url = imageEntity.getUrl();
        AbstractDraweeController draweeController = null;
        // A new controller is built on each call and replaces the previous one on the view, and
        // animations play as soon as the image is ready.
        draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setAutoPlayAnimations(true)
                .build();


        draweeController.addControllerListener(new BaseControllerListener() {
            @Override
            public void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable anim) {
                super.onFinalImageSet(id, imageInfo, anim);
                // With a null listener the load still runs, but no widget is updated.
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

        // A fade duration of 0 makes each loaded image appear at once, with no cross-fade.
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(activity.getResources());
        // The progress drawable only forwards its level changes as download progress
        GenericDraweeHierarchy hierarchy = builder.setFadeDuration(0)
                .setProgressBarImage(new Drawable() {

                    // Fresco reports download progress by setting this drawable's level from 0 to
                    // 10000, and that raw level is what is passed on.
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
                }).build();
        // A fresh hierarchy is installed on every load, and its progress drawable is bound to this
        // call's listener.
        imageView.setHierarchy(hierarchy);
        imageView.setController(draweeController);
    }


    @Override
    public void onClick(android.view.View v) {
        // Delete passes the whole GIF, while download and share pass only the quality currently
        // chosen.
        switch (v.getId()) {
            case R.id.item_delete_iv:
                getPresenter().delete(gifEntity);
                break;
            case R.id.item_download_iv:
                getPresenter().download(imageEntity);
                break;
            case R.id.item_share_iv:
                getPresenter().share(imageEntity);
                break;
        }
    }


    /**
     * Receives the prefetch result for a quality switch. It swaps the displayed image only on
     * success, and on both success and failure it clears switchingQuality so the next switch can
     * start.
     */
    private class PrefetchListener implements PrefetchUtil.PrefetchListener {

        @Override
        public void onSuccess() {
            // loadGif makes the progress bar visible, so the next line hides it again after the
            // reload is started.
            loadGif(getController().getActivity(), imageView, imageEntity, loadGifListener);
            progressBar.setVisibility(android.view.View.GONE);
            switchingQuality = false;
        }

        @Override
        public void onFail() {
            // On failure the displayed image is left as it was.
            progressBar.setVisibility(android.view.View.GONE);
            switchingQuality = false;
        }

        @Override
        public void onProgress(int progress) {
            LogUtil.log("DetailView", "progress: " + progress);
            progressBar.setProgress(progress);
        }
    }
}
