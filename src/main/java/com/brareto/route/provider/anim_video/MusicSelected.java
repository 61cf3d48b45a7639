/*
 * Single-method callback used by the deprecated selectMusic; it receives a path string.
 */
package com.brareto.route.provider.anim_video;

public interface MusicSelected {

    void musicSelected(String videoPath);
}
