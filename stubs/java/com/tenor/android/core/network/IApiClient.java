// Stand-in for the Tenor Android core library: the Tenor v1 API calls this app makes; written from this app's callers.
package com.tenor.android.core.network;

import com.tenor.android.core.response.impl.GifsResponse;
import com.tenor.android.core.response.impl.SearchSuggestionResponse;
import com.tenor.android.core.response.impl.TagsResponse;
import com.tenor.android.core.response.impl.TrendingGifResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IApiClient {
    @GET("trending")
    Call<TrendingGifResponse> getTrending(@QueryMap Map<String, String> params,
                                          @Query("limit") Integer limit, @Query("pos") String pos);

    @GET("search")
    Call<GifsResponse> search(@QueryMap Map<String, String> params, @Query("q") String query,
                              @Query("limit") int limit, @Query("pos") String pos);

    @GET("search_suggestions?platform=android")
    Call<SearchSuggestionResponse> getSearchSuggestions(@QueryMap Map<String, String> params,
                                                        @Query("tag") String tag, @Query("limit") Integer limit);

    @GET("tags")
    Call<TagsResponse> getTags(@QueryMap Map<String, String> params,
                               @Query("type") String type, @Query("timezone") String timezone);
}
