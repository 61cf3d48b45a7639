/*
 * Video entry with path, id and duration; the constructor never sets thumb, so it stays null until
 * assigned.
 */
package com.brareto.simple_music_selector.model;

import android.graphics.Bitmap;

public class VideoBean {
    public Bitmap thumb;
    public int id;
    public String path;
    public long duration;

    public VideoBean(String path, int id, long duration) {
        this.path = path;
        this.id = id;
        this.duration = duration;
    }
}
