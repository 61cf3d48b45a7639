/*
 * Body-based form of MusicSelectorInterface2, with the same three endpoints, base URL,
 * interceptors and headers. Each method takes a ready RequestBody instead of separate @JsonParam
 * arguments, and its name ends in $$enhance. Callers have to build the JSON themselves, using the
 * keys the other interface declares: pageNum, pageSize, tagId and shareUrl.
 */
package com.brareto.simple_music_selector.net.mc;

import com.brareto.network.annotation.AdvancedEnabled;
import com.brareto.network.config.HttpConfig;
import com.brareto.network.template.SecondCacheInterceptor;
import com.brareto.network.template.SimpleLoggingInterceptor;
import com.brareto.network.template.result.SecondResult;
import com.brareto.simple_music_selector.model.ResponseShareUrlAudio;
import com.brareto.simple_music_selector.model.ResponseSound;
import com.brareto.simple_music_selector.model.ResponseSoundTag;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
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
public interface MusicSelectorInterface2$$Gen {
    // Carries the same cache-lifetime value as the matching method in MusicSelectorInterface2, so
    // both forms of each list call send identical headers.
    @Headers({"cache-lifetime:86400"})
    @POST("vcore-timeline/soundEffect/getSoundEffectTags")
    Observable<SecondResult<List<ResponseSoundTag>>> getSoundTag$$enhance(@Body RequestBody body);

    @Headers({"cache-lifetime:86400"})
    @POST("vcore-timeline/soundEffect/getSoundEffectsByTagId")
    Observable<SecondResult<List<ResponseSound>>> getSoundEfffectList$$enhance(@Body RequestBody body);

    // Carries no cache header, the same as getMusicInfoByShareUrl.
    @POST("song/musicInfoByShareUrl")
    Observable<SecondResult<ResponseShareUrlAudio>> getMusicInfoByShareUrl$$enhance(@Body RequestBody body);
}
