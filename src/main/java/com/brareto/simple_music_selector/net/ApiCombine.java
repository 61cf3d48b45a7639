/*
 * Chooses, per instance, which backend serves the music selector's four list requests. The
 * constructor fills ssInterface when isTestSSApi is set, or when isSSModule finds the ssvideo
 * BuildConfig class and ARouter resolves a provider at /ssvideo_app/main_provider. In every other
 * case ssInterface stays null. Each request method then goes through ssInterface if it is present,
 * or else through a service Http creates from MusicSelectorInterface or MusicSelectorInterface2.
 * Music tag and list results from the ssInterface path are reshaped from MainResult into
 * ResultList, so callers get the same types from either backend.
 */
package com.brareto.simple_music_selector.net;

import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brareto.network.Http;
import com.brareto.network.template.result.MainBaseResult;
import com.brareto.network.template.result.MainResult;
import com.brareto.network.template.result.ResultList;
import com.brareto.network.template.result.SecondResult;
import com.brareto.route.provider.ssvideo.SSVideoMainProvider;
import com.brareto.simple_music_selector.model.ResponseMusic;
import com.brareto.simple_music_selector.model.ResponseMusicTag;
import com.brareto.simple_music_selector.model.ResponseSound;
import com.brareto.simple_music_selector.model.ResponseSoundTag;
import com.brareto.simple_music_selector.net.mc.MusicSelectorInterface;
import com.brareto.simple_music_selector.net.mc.MusicSelectorInterface2;
import com.brareto.simple_music_selector.net.ss.SSMusicInterface;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ApiCombine {
    /**
     * Null means the default interfaces serve every request; only the constructor assigns it.
     */
    SSMusicInterface ssInterface;
    /**
     * Static switch that only the constructor reads, so changing it affects instances created
     * afterwards, not existing ones.
     */
    public static boolean isTestSSApi = false;
    /**
     * Private, so instances come from create(). The provider is only checked for null; ssInterface
     * does not use it and is built with the same lifecycle in both branches.
     */
    private ApiCombine(Lifecycle lifecycle) {
        if (isTestSSApi) {
            ssInterface = Http.create(SSMusicInterface.class, lifecycle);
        } else if (isSSModule()) {
            SSVideoMainProvider ssProvider = (SSVideoMainProvider) ARouter.getInstance()
                    .build("/ssvideo_app/main_provider")
                    .navigation();
            // A null provider leaves ssInterface null, and all requests then use the default
            // interfaces.
            if (ssProvider != null) {
                ssInterface = Http.create(SSMusicInterface.class, lifecycle);
            }
        }
    }

    /**
     * Detects the ssvideo module by probing for its BuildConfig class; a ClassNotFoundException
     * yields false. The lookup runs on every call and its result is not cached.
     */
    public static boolean isSSModule() {
        boolean useSSApi = false;
        try {
            Class.forName("com.brareto.ssvideo.BuildConfig");
            useSSApi = true;
        } catch (ClassNotFoundException ignored) {
        }
        return useSSApi;
    }

    /**
     * Each call builds a new instance, which repeats the module detection and the provider lookup.
     */
    public static ApiCombine create(Lifecycle lifecycle) {
        return new ApiCombine(lifecycle);
    }

    public Observable<ResultList<ResponseMusicTag>> getMusicTag() {
        if (ssInterface != null) {
            // The reshaped result is delivered on the Android main thread, and the subscription
            // happens on the io scheduler.
            return ssInterface.getMusicTag()
                    .flatMap(new Function<MainResult<List<ResponseMusicTag>>, ObservableSource<ResultList<ResponseMusicTag>>>() {
                        @Override
                        public ObservableSource<ResultList<ResponseMusicTag>> apply(MainResult<List<ResponseMusicTag>> result) throws Exception {
                            ResultList<ResponseMusicTag> tempResult = new ResultList<>();
                            // MainResult holds the list in data, while ResultList expects it in
                            // list, so the base fields are copied first and only the payload
                            // moves.
                            copyResultBase(result, tempResult);
                            tempResult.list = result.data;
                            // Observable.just wraps the single reshaped object, so this flatMap
                            // works as a one-to-one map.
                            return Observable.just(tempResult);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
        } else {
            // MusicSelectorInterface already returns ResultList, so no conversion is needed. A new
            // service is created on each call and no lifecycle is passed to it.
            return Http.create(MusicSelectorInterface.class).getMusicTag();
        }
    }

    /**
     * Same path as getMusicTag, with tag, page and pageSize passed unchanged to whichever backend
     * is chosen.
     */
    public Observable<ResultList<ResponseMusic>> getMusicList(String tag, int page, int pageSize) {
        if (ssInterface != null) {
            return ssInterface.getMusicList(tag, page, pageSize)
                    .flatMap(new Function<MainResult<List<ResponseMusic>>, ObservableSource<ResultList<ResponseMusic>>>() {
                        @Override
                        public ObservableSource<ResultList<ResponseMusic>> apply(MainResult<List<ResponseMusic>> result) throws Exception {
                            ResultList<ResponseMusic> tempResult = new ResultList<>();
                            copyResultBase(result, tempResult);
                            tempResult.list = result.data;
                            return Observable.just(tempResult);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
        } else {
            return Http.create(MusicSelectorInterface.class).getMusicList(tag, page, pageSize);
        }
    }

    /**
     * Both backends already return SecondResult here, so the ssInterface path adds only the thread
     * switching.
     */
    public Observable<SecondResult<List<ResponseSoundTag>>> getSoundTag(int page, int pageSize) {
        if (ssInterface != null) {
            return ssInterface.getSoundTag(page, pageSize)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
        } else {
            return Http.create(MusicSelectorInterface2.class).getSoundTag(page, pageSize);
        }
    }

    public Observable<SecondResult<List<ResponseSound>>> getSoundEfffectList(int page, int pageSize, String tagId) {
        if (ssInterface != null) {
            return ssInterface.getSoundEfffectList(page, pageSize, tagId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io());
        } else {
            // The default backend sends tagId as the JSON field tagId, still as a String.
            return Http.create(MusicSelectorInterface2.class).getSoundEfffectList(page, pageSize, tagId);
        }
    }

    /**
     * Copies the listed MainBaseResult fields so that status, message and paging survive the
     * conversion; any field not listed keeps its default value in the copy.
     */
    private static void copyResultBase(MainBaseResult from, MainBaseResult to) {
        to.code = from.code;
        to.message = from.message;
        to.size = from.size;
        to.status = from.status;
        to.page_size = from.page_size;
        to.page_index = from.page_index;
        to.total_page = from.total_page;
        to.version = from.version;
    }
}
