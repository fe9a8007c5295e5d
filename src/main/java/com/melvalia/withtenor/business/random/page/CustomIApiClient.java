package com.melvalia.withtenor.business.random.page;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import com.tenor.android.core.model.impl.Suggestions;
import com.tenor.android.core.response.impl.AnonIdResponse;
import com.tenor.android.core.response.impl.EmojiResponse;
import com.tenor.android.core.response.impl.GifsResponse;
import com.tenor.android.core.response.impl.PackResponse;
import com.tenor.android.core.response.impl.SearchSuggestionResponse;
import com.tenor.android.core.response.impl.TagsResponse;
import com.tenor.android.core.response.impl.TrendingGifResponse;
import com.tenor.android.core.response.impl.TrendingTermResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HEAD;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface CustomIApiClient {
    /**
     * Get search suggestions for a tag
     *
     * @param params refer to {@link com.tenor.android.core.network.ApiClient#getServiceIds(android.content.Context)}
     * @param type   the tag to get suggestions for
     * @param limit  [1-50]
     */
    @GET("search_suggestions?platform=android")
    Call<SearchSuggestionResponse> getSearchSuggestions(
            @QueryMap Map<String, String> params,
            @Query("tag") String type,
            @Query("limit") @IntRange(from = 1, to = 50) Integer limit);

    /**
     * Get a list of random gifs, using the query string to retrieve specific results
     *
     * @param params refer to {@link com.tenor.android.core.network.ApiClient#getServiceIds(android.content.Context)}
     * @param query  the search query
     * @param limit  limit for each page
     * @param pos    seed for the next page
     */
    @GET("random")
    Call<GifsResponse> getRandom(
            @QueryMap Map<String, String> params,
            @Query("q") String query,
            @Query("limit") Integer limit,
            @Query("pos") String pos);

    /**
     * Get a list of tags, filtered by timezone
     *
     * @param params   refer to {@link com.tenor.android.core.network.ApiClient#getServiceIds(android.content.Context)}
     * @param tagTypes tags of the type
     * @param timezone the timezone of the updated time
     */
    @GET("tags")
    Call<TagsResponse> getTags(
            @QueryMap Map<String, String> params,
            @Query("type") String tagTypes,
            @Query("timezone") String timezone);

    /**
     * Get current emoji tags
     *
     * @param params refer to {@link com.tenor.android.core.network.ApiClient#getServiceIds(android.content.Context)}
     */
    @GET("tags?platform=android&type=emoji")
    Call<EmojiResponse> getEmojiTags(@QueryMap Map<String, String> params);

    /**
     * Get the gifs currently trending
     *
     * @param params refer to {@link com.tenor.android.core.network.ApiClient#getServiceIds(android.content.Context)}
     * @param limit  limit for each page
     * @param pos    seed for the next page
     */
    @GET("trending")
    Call<TrendingGifResponse> getTrending(
            @QueryMap Map<String, String> params,
            @Query("limit") Integer limit,
            @Query("pos") String pos);

    /**
     * Get the terms currently trending
     *
     * @param params refer to {@link com.tenor.android.core.network.ApiClient#getServiceIds(android.content.Context)}
     * @param limit  max number of terms
     */
    @GET("autocomplete?type=trending")
    Call<TrendingTermResponse> getTrending(@QueryMap Map<String, String> params, @Query("limit") Integer limit);

    /**
     * Gif search endpoint, using the search term to retrieve specific results
     *
     * @param params refer to {@link com.tenor.android.core.network.ApiClient#getServiceIds(android.content.Context)}
     * @param pos    seed for the next page
     */
    @GET("search")
    @NonNull
    Call<GifsResponse> search(
            @QueryMap Map<String, String> params,
            @Query("q") @NonNull String query,
            @Query("limit") int limit,
            @Query("pos") @NonNull String pos);

    /**
     * Get a list of gifs by their ids
     *
     * @param params refer to {@link com.tenor.android.core.network.ApiClient#getServiceIds(android.content.Context)}
     * @param ids    comma separated ids of the gifs to retrieve
     */
    @GET("gifs")
    Call<GifsResponse> getGifs(@QueryMap Map<String, String> params, @Query("ids") String ids);

    /**
     * Get suggestions for a search term
     *
     * @param params   refer to {@link com.tenor.android.core.network.ApiClient#getServiceIds(android.content.Context)}
     * @param term     search term
     * @param limit    max return terms
     * @param type     suggestion type
     * @param timezone the timezone of the updated time
     */
    @GET("suggest")
    Call<Suggestions> getSuggestions(@QueryMap Map<String, String> params,
                                     @Query("tag") String term,
                                     @Query("limit") Integer limit,
                                     @Query("type") String type,
                                     @Query("timezone") String timezone,
                                     @Query("allterms") boolean allTerm);

    /**
     * Form post for analytical data and other actions which do not require a specific response
     *
     * @param params {@link com.tenor.android.core.network.ApiClient#getServiceIds(android.content.Context)}
     * @param data   analytical data
     */
    @FormUrlEncoded
    @POST("registeraction")
    @NonNull
    Call<Void> registerActions(@FieldMap Map<String, String> params, @NonNull @Field("data") String data);

    /**
     * Register the share of a gif
     *
     * @param params refer to {@link com.tenor.android.core.network.ApiClient#getServiceIds(android.content.Context)}
     * @param gifID  the shared gif id
     */
    @GET("registershare")
    Call<Void> registerShare(@QueryMap Map<String, String> params, @Query("id") Integer gifID);

    /**
     * Retrieves the headers of an image, e.g. its content-length.
     *
     * @param url the image url to be checked
     */
    @HEAD
    Call<Void> getImageSize(@Url String url);

    /**
     * Generates a new anonymous ID.
     *
     * @param locale the locale for the anon id generated for
     */
    @GET("anonid?platform=android")
    Call<AnonIdResponse> getAnonId(@Query("key") String key, @Query("locale") String locale);

    /**
     * Returns a pack of gifs given a specific pack key.
     *
     * @param key      the pack key
     * @param publicId the pack id
     */
    @GET("pack")
    Call<PackResponse> getPack(@Query("key") String key, @Query("publicid") String publicId);

    /**
     * Get user gifs, using the user token (access_token)
     *
     * @param params refer to {@link com.tenor.android.core.network.ApiClient#getServiceIds(android.content.Context)}
     * @param id     id for retrieving the associated resources
     * @param token  user access token
     */
    @GET("user")
    Call<GifsResponse> getUserGifs(
            @QueryMap Map<String, String> params,
            @Query("id") String id,
            @Query("access_token") String token);
}
