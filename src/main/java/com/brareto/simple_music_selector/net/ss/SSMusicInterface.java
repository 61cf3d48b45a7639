package com.brareto.simple_music_selector.net.ss;

import com.brareto.network.annotation.AdvancedEnabled;
import com.brareto.network.config.HttpConfig;
import com.brareto.network.template.result.MainResult;
import com.brareto.network.template.result.SecondResult;
import com.brareto.simple_music_selector.model.ResponseMusic;
import com.brareto.simple_music_selector.model.ResponseMusicTag;
import com.brareto.simple_music_selector.model.ResponseSound;
import com.brareto.simple_music_selector.model.ResponseSoundTag;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 音频
 */
@AdvancedEnabled
@HttpConfig(template = SSTemplate.class)
public interface SSMusicInterface {
    /**
     * 获取音频标签
     */
    @POST("material/typeList/")
    Observable<MainResult<List<ResponseMusicTag>>> getMusicTag();

    /**
     * 获取音频列表
     */
    @POST("material/list/")
    @FormUrlEncoded
    Observable<MainResult<List<ResponseMusic>>> getMusicList(@Field("type") String tag,
                                                             @Field("page_index") int page,
                                                             @Field("page_size") int pageSize);

    /**
     * 获取音效标签
     */
    @POST("soundEffect/getSoundEffectTags")
    @FormUrlEncoded
    Observable<SecondResult<List<ResponseSoundTag>>> getSoundTag(@Field("pageNum") int page, @Field("pageSize") int pageSize);

    /**
     * 获取音效列表
     */
    @POST("soundEffect/getSoundEffectsByTagId")
    @FormUrlEncoded
    Observable<SecondResult<List<ResponseSound>>> getSoundEfffectList(@Field("pageNum") int page, @Field("pageSize") int pageSize,@Field("tagId") String tagId);

}
