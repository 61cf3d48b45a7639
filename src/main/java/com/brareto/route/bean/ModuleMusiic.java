/*
 * Serializable record of one chosen music clip: id, name, source and cut paths, volume, and the
 * cut window in milliseconds, with defaults of full volume 1.0f and a 30000 ms cap.
 */
package com.brareto.route.bean;

import java.io.Serializable;

public class ModuleMusiic implements Serializable {

    /**
     * 音乐的ID
     */
    public String musicId;

    /**
     * 音乐的名称
     */
    public String musicName;

    /**
     * 音乐的原始路径
     */
    public String musicOrgPath;

    /**
     * 已选择音乐的剪切路径
     */
    public String musicCutPath;

    /**
     * 音乐的音量
     */
    public float musicVolume = 1.0f;

    /**
     * 支持的最大时长，单位是毫秒
     */
    public int supportMaxMills = 30 * 1000;

    /**
     * 选中剪辑的开始位置，单位是毫秒
     */
    public long cutStartMs;

    /**
     * 选中剪辑的结束位置，单位是毫秒
     */
    public long cutEndMs;

}
