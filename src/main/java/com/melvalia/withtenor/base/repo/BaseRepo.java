/*
 * Turns Tenor SDK results and tags into the app's parcelable beans, and the two listener
 * interfaces let callers receive a converted list or page, or a failure. convert reads a fixed set
 * of formats from each result's first media map, and convertTag copies three fields of each tag.
 * Both methods stop at the first null entry and return what was built before it.
 */
package com.melvalia.withtenor.base.repo;

import com.melvalia.withtenor.bean.GifEntity;
import com.melvalia.withtenor.bean.ImageEntity;
import com.melvalia.withtenor.bean.SearchPageBean;
import com.melvalia.withtenor.bean.TagEntity;
import com.melvalia.withtenor.bean.VideoEntity;
import com.melvalia.withtenor.util.LogUtil;
import com.tenor.android.core.model.impl.Media;
import com.tenor.android.core.model.impl.Result;
import com.tenor.android.core.model.impl.Tag;

import java.util.ArrayList;
import java.util.List;

public class BaseRepo {

    public static final String TAG = "BaseRepo";

    public interface GifListener {
        void onSuccess(List<GifEntity> list);
        void onFail();
    }

    public interface DataListener {
        void onDataSuccess(SearchPageBean searchPageBean);
        void onDataFail();
    }

    /**
     * Each result must carry all four GIF formats, and the first result that lacks one ends the
     * loop, so the list holds only the results before it. For example, results A, B and C where B
     * lacks GIF_TINY give a list with only A. A null list throws on size().
     */
    public List<GifEntity> convert(List<Result> list) {
        List<GifEntity> gifEntityList = new ArrayList<>(list.size());
        for (Result result : list) {
            if(null == result) {
                LogUtil.log(TAG, "result null");
                break;
            }

            // Only the first media map is read, so getMedias() must be non-empty or get(0) throws.
            Media media = result.getMedias().get(0).get("GIF");
            // Format mapping: GIF goes to hdImage, GIF_MEDIUM to highImage, GIF_TINY to
            // mediumImage, and GIF_NANO to lowImage.
            ImageEntity hdImage;
            if (null != media) {
                hdImage = new ImageEntity(media.getWidth(), media.getHeight(),
                        media.getPreviewUrl(), media.getUrl());
            } else {
                LogUtil.log(TAG, "result hd null");
                break;
            }

            Media mediaHigh = result.getMedias().get(0).get("GIF_MEDIUM");
            ImageEntity highImage;
            if (null != mediaHigh) {
                highImage = new ImageEntity(mediaHigh.getWidth(), mediaHigh.getHeight(),
                        mediaHigh.getPreviewUrl(), mediaHigh.getUrl());
            } else {
                LogUtil.log(TAG, "result high null");
                break;
            }

            Media mediaMedium = result.getMedias().get(0).get("GIF_TINY");
            ImageEntity mediumImage;
            if (null != mediaMedium) {
                mediumImage = new ImageEntity(mediaMedium.getWidth(), mediaMedium.getHeight(),
                        mediaMedium.getPreviewUrl(), mediaMedium.getUrl());
            } else {
                LogUtil.log(TAG, "result medium null");
                break;
            }

            Media mediaLow = result.getMedias().get(0).get("GIF_NANO");
            ImageEntity lowImage;
            if (null != mediaLow) {
                lowImage = new ImageEntity(mediaLow.getWidth(), mediaLow.getHeight(),
                        mediaLow.getPreviewUrl(), mediaLow.getUrl());
            } else {
                LogUtil.log(TAG, "result low null");
                break;
            }

            // The looped MP4 is optional: when it is absent the entity gets a null video, while a
            // missing GIF format ends the loop.
            Media mediaVideo = result.getMedias().get(0).get("MP4_LOOPED");
            VideoEntity video = null;
            if (null != mediaVideo) {
                video = new VideoEntity(mediaVideo.getWidth(), mediaVideo.getHeight(),
                        mediaVideo.getPreviewUrl(), mediaVideo.getUrl());
            }

            // The result's title becomes the entity's description.
            GifEntity gifEntity = new GifEntity(result.getId(),
                    result.getTitle(), hdImage, highImage, mediumImage, lowImage, video);

            gifEntityList.add(gifEntity);
        }

        return gifEntityList;
    }

    /**
     * Works like convert: one TagEntity per Tag in input order, stopping at the first null tag and
     * keeping the entries before it.
     */
    public List<TagEntity> convertTag(List<Tag> list) {
        List<TagEntity> tagEntities = new ArrayList<>(list.size());
        for(Tag tag : list) {
            if(null == tag) {
                break;
            }

            TagEntity tagEntity = new TagEntity(tag.getImage(), tag.getName(), tag.getSearchTerm());

            tagEntities.add(tagEntity);
        }

        return tagEntities;
    }
}
