/*
 * Retrofit declarations for the main music backend, whose token and debug setting come from
 * TemplateConfig. Every call posts to "/", and the @Route values m and a select the server action,
 * as the m and a query parameters in MusicSelectorInterface$$Gen show.
 */
package com.brareto.simple_music_selector.net.mc;

import com.brareto.network.annotation.AdvancedEnabled;
import com.brareto.network.annotation.Route;
import com.brareto.network.config.HttpConfig;
import com.brareto.network.template.result.ResultList;
import com.brareto.simple_music_selector.model.ResponseDownloadSwitch;
import com.brareto.simple_music_selector.model.ResponseMusic;
import com.brareto.simple_music_selector.model.ResponseMusicTag;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

@AdvancedEnabled
@HttpConfig(
        template = TemplateConfig.class
)
public interface MusicSelectorInterface {

    /**
     * Callers read the result through ResponseDownloadSwitch.isEnabled.
     */
    @Route(a = "downloadsetting", m = "music")
    @POST("/")
    Observable<ResponseDownloadSwitch> getMusicDownloadSwitch();

    @Route(a = "list", m = "material")
    @POST("/")
    Observable<ResultList<ResponseMusic>> getMusicList(@Query("type") String type, @Query("page_index") int page, @Query("page_size") int pageSize);

    @Route(a = "typeList", m = "material")
    @POST("/")
    Observable<ResultList<ResponseMusicTag>> getMusicTag();
}
