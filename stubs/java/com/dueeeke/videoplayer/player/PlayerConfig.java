/* Stand-in for DKVideoPlayer 2.x's PlayerConfig (com.dueeeke.videoplayer, not served): the options a player view is
 * given, with the player engine that plays its media. */
package com.dueeeke.videoplayer.player;

public class PlayerConfig {
    public boolean isCache;
    public AbstractPlayer mAbstractPlayer;

    public static class Builder {
        public PlayerConfig build() {
            return new PlayerConfig();
        }
    }
}
