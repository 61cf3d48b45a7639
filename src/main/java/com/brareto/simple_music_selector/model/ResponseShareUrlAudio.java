/*
 * Music file and lyrics file URLs returned by a share-URL lookup.
 */
package com.brareto.simple_music_selector.model;

public class ResponseShareUrlAudio {
    /**
     * 音乐文件URL
     */
    public String musicUrl;
    /**
     * 歌词文件URL
     */
    public String lrc;
}
