package app.video.ui.util;

import com.renrovo.video.model.BeanCategory;
import com.renrovo.video.model.BeanSimple;
import com.renrovo.video.model.BeanSplash;
import com.renrovo.video.model.BeanSubCat;
import com.renrovo.video.model.BeanVideos;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the content API; paths are relative to AppUtils.diyUrl. Every value is
 * sent as a string, and a '+' inside a query or field value is encoded, so the server receives it
 * as a literal '+'.
 */
public interface ApiService {

    /**
     * Categories whose name contains query; an empty query lists them all.
     */
    @GET("categories")
    Call<BeanCategory> getCategories(@Query("key") String key, @Query("api_key") String apiKey,
                                     @Query("query") String query);

    /**
     * Sub-categories of the category catId.
     */
    @GET("subcategories")
    Call<BeanSubCat> getSubCategories(@Query("key") String key, @Query("api_key") String apiKey,
                                      @Query("cat_id") String catId);

    /**
     * One page of videos; catId "0" means every category. Each row echoes catId, query and
     * regionCode, which the Realm cache filters on later.
     */
    @GET("videos")
    Call<BeanVideos> getVideoList(@Query("key") String key, @Query("api_key") String apiKey,
                                  @Query("cat_id") String catId, @Query("query") String query,
                                  @Query("region") String regionCode, @Query("page") String page);

    @FormUrlEncoded
    @POST("report")
    Call<BeanSimple> reportVideo(@Field("key") String key, @Field("api_key") String apiKey,
                                 @Field("video_id") String videoId);

    /**
     * Registers the device and returns the app settings, keys and house ads.
     */
    @FormUrlEncoded
    @POST("register")
    Call<BeanSplash> fetchSplash(@Field("key") String key, @Field("api_key") String apiKey,
                                 @Field("token") String token, @Field("device_type") String deviceType,
                                 @Field("android_id") String androidId, @Field("device_info") String deviceInfo,
                                 @Field("version_code") String versionCode, @Field("query") String query,
                                 @Field("secret") String secret);
}
