/*
 * Keeps the chosen GIF quality as one of four strings under one CacheManager key, lets the user
 * change it in a single-choice dialog, and picks the matching image from a GifEntity. showMenu
 * writes the picked value and then notifies the registered listeners. getGifQuality reads the key
 * again on every call, so any lookup after a change gets the new image. Medium is used wherever
 * the key is empty or holds an unknown value.
 */
package com.melvalia.withtenor.util;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.melvalia.withtenor.R;
import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.bean.ImageEntity;
import com.melvalia.withtenor.cache.CacheManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片质量设置
 */
public class QualityUtil {

    /**
     * The same key is read by getGifQuality, which SaveUtil also uses to pick the URL it saves.
     */
    public static final String CACHE_KEY = "cache_key_gif_quality";

    /**
     * Stored values, mapped to dialog indices in showMenu: HD 0, high 1, medium 2, low 3.
     */
    public static final String QUALITY_HD = "quality_hd";
    public static final String QUALITY_HIGH = "quality_high";
    public static final String QUALITY_MEDIUM = "quality_medium";
    public static final String QUALITY_LOW = "quality_low";

    /**
     * Static and shared by every caller; each registered listener is notified on every pick in
     * showMenu. Held weakly, so a listener goes with the screen that keeps it.
     */
    private static List<WeakReference<QualityChangedListener>> qualityChangedListenerList = new ArrayList<>();

    public static void showMenu(Context context) {

        // The item order must match the index switches below and in onClick, or a tap stores the
        // wrong quality.
        String[] qualityItems = new String[4];
        qualityItems[0] = context.getString(R.string.menu_gif_hd_quality);
        qualityItems[1] = context.getString(R.string.menu_gif_high_quality);
        qualityItems[2] = context.getString(R.string.menu_gif_medium_quality);
        qualityItems[3] = context.getString(R.string.menu_gif_low_quality);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.menu_title_quality));
        // Index 2 (medium) is preselected when nothing is stored.
        int defaultItem = 2;
        String quality = CacheManager.getInstance().getString(CACHE_KEY);
        if (!TextUtils.isEmpty(quality)) {
            //有缓存数据
            switch (quality) {
                case QUALITY_HD:
                    defaultItem = 0;
                    break;
                case QUALITY_HIGH:
                    defaultItem = 1;
                    break;
                case QUALITY_MEDIUM:
                    defaultItem = 2;
                    break;
                case QUALITY_LOW:
                    defaultItem = 3;
                    break;
                default:
                    defaultItem = 2;
                    break;
            }
        }
        // onClick runs on every tap with the tapped index; nothing here dismisses the dialog, and
        // tapping the item already checked still rewrites the value and notifies listeners.
        builder.setSingleChoiceItems(qualityItems, defaultItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        CacheManager.getInstance().putString(CACHE_KEY, QUALITY_HD);
                        break;
                    case 1:
                        CacheManager.getInstance().putString(CACHE_KEY, QUALITY_HIGH);
                        break;
                    case 2:
                        CacheManager.getInstance().putString(CACHE_KEY, QUALITY_MEDIUM);
                        break;
                    case 3:
                        CacheManager.getInstance().putString(CACHE_KEY, QUALITY_LOW);
                        break;
                }
                //通知改变
                for (WeakReference<QualityChangedListener> reference : qualityChangedListenerList) {
                    QualityChangedListener listener = reference.get();
                    // Null listeners are skipped: addQualityChangedListener accepts null, and a
                    // collected listener reads as null.
                    if (listener != null) {
                        listener.onChanged();
                    }
                }
            }
        });

        builder.show();
    }

    /**
     * 跟随质量设置返回对应的图片信息entity
     *
     * @return gif信息
     */
    public static ImageEntity getGifQuality(GifEntity gifEntity) {
        // Example: a stored QUALITY_LOW returns getLowImage(), while a value that matches no case
        // returns the medium image.
        String quality = CacheManager.getInstance().getString(CACHE_KEY);
        if (!TextUtils.isEmpty(quality)) {
            switch (quality) {
                case QUALITY_HD:
                    return gifEntity.getHdImage();
                case QUALITY_HIGH:
                    return gifEntity.getHighImage();
                case QUALITY_MEDIUM:
                    return gifEntity.getMediumImage();
                case QUALITY_LOW:
                    return gifEntity.getLowImage();
                default:
                    return gifEntity.getMediumImage();
            }
        } else {
            return gifEntity.getMediumImage();
        }
    }

    /**
     * 监听质量设置变化
     *
     * @param listener 回调, which the caller keeps for as long as it listens
     */
    public static void addQualityChangedListener(QualityChangedListener listener) {
        // Each call appends a new entry, even for a listener already in the list, so a listener
        // added twice is notified twice per pick.
        qualityChangedListenerList.add(new WeakReference<>(listener));
    }

    /**
     * onChanged carries no value, so the new choice has to be read back from the cache, for
     * example through getGifQuality.
     */
    public interface QualityChangedListener {
        void onChanged();
    }
}
