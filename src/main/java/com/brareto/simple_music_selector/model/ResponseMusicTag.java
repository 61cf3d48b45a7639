/*
 * Music category entry; Gson maps the JSON keys type, name and img_url onto these fields.
 */
package com.brareto.simple_music_selector.model;

import com.google.gson.annotations.SerializedName;

public class ResponseMusicTag {
    @SerializedName("type")
    public String tag;
    @SerializedName("name")
    public String tagName;
    @SerializedName("img_url")
    public String thumb;
}
