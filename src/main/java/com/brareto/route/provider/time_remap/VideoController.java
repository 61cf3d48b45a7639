/*
 * A playback contract that exposes the view to embed, along with play, pause, resume and destroy
 * controls.
 */
package com.brareto.route.provider.time_remap;

import android.view.View;

public interface VideoController {
    void play(String path);

    View getVideoView();

    void pause();

    void resume();

    void destroy();
}
