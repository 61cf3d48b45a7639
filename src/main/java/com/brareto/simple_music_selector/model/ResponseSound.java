/*
 * Sound-effect entry, returned as a list by getSoundEfffectList; filePath has no counterpart in
 * SoundEffectsBean.
 */
package com.brareto.simple_music_selector.model;

import java.io.Serializable;

public class ResponseSound implements Serializable {
    public int id;
    public String name;
    public int tagId;
    public String tagName;
    public String sourceUrl;
    public String filePath;
    public int duration;
    public int orderNum;
}
