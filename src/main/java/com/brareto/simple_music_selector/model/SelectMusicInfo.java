/*
 * Selected audio path and name with trim bounds; trimMin defaults to 3000, trimMax to 5*60*1000 =
 * 300000, and volume to 1.0.
 */
package com.brareto.simple_music_selector.model;

import java.io.Serializable;

public class SelectMusicInfo implements Serializable {
    public long trimStart = 0L;
    public long trimEnd = 0L;
    public long trimMin = 3000L;
    public long trimMax = 5 * 60 * 1000L;
    public float volume = 1.0f;

    public String audioPath = "";
    public String audioName = "";
}
