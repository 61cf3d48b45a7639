/*
 * Counterpart of MusicSelectorInterface in which each method takes the route's m and a values as
 * trailing query parameters instead of an @Route annotation, and has $$enhance added to its name.
 * The template configuration and the return types stay the same.
 */
package com.brareto.simple_music_selector.net.mc;

import com.brareto.network.annotation.AdvancedEnabled;
import com.brareto.network.config.HttpConfig;
import com.brareto.network.template.result.ResultList;
import com.brareto.simple_music_selector.model.ResponseDownloadSwitch;
import com.brareto.simple_music_selector.model.ResponseMusic;
import com.brareto.simple_music_selector.model.ResponseMusicTag;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

// 以下代码对应 MusicSelectorInterface 进行强化
@AdvancedEnabled
@HttpConfig(
        template = TemplateConfig.class
)
public interface MusicSelectorInterface$$Gen {

    @POST("/")
    Observable<ResponseDownloadSwitch> getMusicDownloadSwitch$$enhance(@Query("m") String p0, @Query("a") String p1);

    /**
     * Parameter order matters: p0 to p2 are type, page_index and page_size, then p3 is m and p4 is
     * a, which would be material and list for this call.
     */
    @POST("/")
    Observable<ResultList<ResponseMusic>> getMusicList$$enhance(@Query("type") String p0, @Query("page_index") int p1, @Query("page_size") int p2, @Query("m") String p3, @Query("a") String p4);

    @POST("/")
    Observable<ResultList<ResponseMusicTag>> getMusicTag$$enhance(@Query("m") String p0, @Query("a") String p1);
}
