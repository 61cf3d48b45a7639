package com.brareto;

/**
 * 视频相关参数，参考MediaTrack
 */
public class VideoTrack extends MediaTrack {

}
