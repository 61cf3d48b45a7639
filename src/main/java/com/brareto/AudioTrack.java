package com.brareto;

/**
 * 音频相关参数，参考MediaTrack
 */
public class AudioTrack extends MediaTrack {

}
