/*
 * Sound-effect tag returned by getSoundTag, where each tag carries its own nested list of effects.
 */
package com.brareto.simple_music_selector.model;

import java.io.Serializable;
import java.util.List;

public class ResponseSoundTag implements Serializable {
    public int id;
    public String name;
    public int orderNum;
    public List<SoundEffectsBean> soundEffects;
    /**
     * Repeats the fields of ResponseSound except filePath.
     */
    public static class SoundEffectsBean {
        public int id;
        public String name;
        public int tagId;
        public String tagName;
        public String sourceUrl;
        public int duration;
        public int orderNum;
    }
}
