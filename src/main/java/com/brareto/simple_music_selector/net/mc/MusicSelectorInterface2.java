/*
 * Retrofit declarations for the sound-effect and share-URL lookups, on their own base URL with
 * logging and SecondCacheInterceptor attached. @JsonMap with @JsonParam turns the plain arguments
 * into the single JSON body seen in the $$Gen form; for example, getSoundTag(1, 20) maps to
 * pageNum 1 and pageSize 20. The two list calls send a cache-lifetime header of 86400.
 */
package com.brareto.simple_music_selector.net.mc;

import com.brareto.network.annotation.AdvancedEnabled;
import com.brareto.network.annotation.JsonMap;
import com.brareto.network.annotation.JsonParam;
import com.brareto.network.config.HttpConfig;
import com.brareto.network.template.SecondCacheInterceptor;
import com.brareto.network.template.SimpleLoggingInterceptor;
import com.brareto.network.template.result.SecondResult;
import com.brareto.simple_music_selector.model.ResponseShareUrlAudio;
import com.brareto.simple_music_selector.model.ResponseSound;
import com.brareto.simple_music_selector.model.ResponseSoundTag;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Headers;
import retrofit2.http.POST;

@AdvancedEnabled
@HttpConfig(
        baseUrl = "https://www.music-api.example/",
        interceptors = {
                SimpleLoggingInterceptor.class,
                SecondCacheInterceptor.class
        }
)
public interface MusicSelectorInterface2 {
    @JsonMap
    @Headers({"cache-lifetime:86400"})
    @POST("vcore-timeline/soundEffect/getSoundEffectTags")
    Observable<SecondResult<List<ResponseSoundTag>>> getSoundTag(@JsonParam("pageNum") int page, @JsonParam("pageSize") int pageSize);

    // tagId is sent in the body as a string, matching the String that ApiCombine passes through.
    @JsonMap
    @Headers({"cache-lifetime:86400"})
    @POST("vcore-timeline/soundEffect/getSoundEffectsByTagId")
    Observable<SecondResult<List<ResponseSound>>> getSoundEfffectList(@JsonParam("pageNum") int page, @JsonParam("pageSize") int pageSize, @JsonParam("tagId") String tagId);

    // This call has no cache-lifetime header, unlike the two list calls.
    @JsonMap
    @POST("song/musicInfoByShareUrl")
    Observable<SecondResult<ResponseShareUrlAudio>> getMusicInfoByShareUrl(@JsonParam("shareUrl") String shareUrl);
}
