/*
 * Carries a list of per-layer 3D animation states as arbitrary data through NvsArbitraryData. Each
 * AnimStateInfo names a layer, the animation for it and that animation's start time. It also
 * records the name and the start and stop times of the animation that came before. The outer class
 * only holds and exposes the list, with no validation, ordering or copying.
 */
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * 3D动画协助类
 */
public class NvsStoryboard3DSceneAnimData extends NvsArbitraryData {

    /**
     * Starts as an empty list; the list constructor and setAnimStateInfos replace it with the
     * caller's reference, which may be null.
     */
    private List<AnimStateInfo> mAnimStateInfos = new ArrayList<>();

    public NvsStoryboard3DSceneAnimData() {
    }

    /**
     * Stores the caller's list itself, so later changes made through either reference are seen by
     * both.
     */
    public NvsStoryboard3DSceneAnimData(List<AnimStateInfo> animStateInfos) {
        this.mAnimStateInfos = animStateInfos;
    }

    /**
     * 动画状态信息
     */
    public static class AnimStateInfo {
        private String layerId;//图层id
        private String animName;//动画id
        /**
         * Times are plain ints defaulting to zero. Nothing in this class enforces a unit, or that
         * a stop time follows its start time.
         */
        private int animStartTime = 0;//动画开始时间
        private int lastAnimStartTime = 0;//上一个动画的开始时间
        private int lastAnimStopTime = 0;//上一个动画的结束时间
        private String lastAnimName;// 上一个动画id

        /**
         * Leaves both ids and the previous-animation name null and every time at zero.
         */
        public AnimStateInfo() {
        }

        /**
         * The previous-animation fields keep their defaults here, zero times and a null name.
         */
        public AnimStateInfo(String layerId, String animName, int animStartTime) {
            this.layerId = layerId;
            this.animName = animName;
            this.animStartTime = animStartTime;
        }

        /**
         * @param layerId            图层id
         * @param animName           动画id
         * @param animStartTime      动画开始时间
         * @param lastAnimStartTime  上一个动画的开始时间
         * @param lastAnimStopTime   上一个动画的结束时间
         * @param lastAnimName       上一个动画id
         */
        public AnimStateInfo(String layerId, String animName, int animStartTime, int lastAnimStartTime, int lastAnimStopTime, String lastAnimName) {
            this.layerId = layerId;
            this.animName = animName;
            this.animStartTime = animStartTime;
            this.lastAnimStartTime = lastAnimStartTime;
            this.lastAnimStopTime = lastAnimStopTime;
            this.lastAnimName = lastAnimName;
        }

        // 获取图层id
        public String getLayerId() {
            return layerId;
        }

        // 设置图层id
        public void setLayerId(String layerId) {
            this.layerId = layerId;
        }

        // 获取动画id
        public String getAnimName() {
            return animName;
        }

        // 设置动画id
        public void setAnimName(String animName) {
            this.animName = animName;
        }

        // 获取动画开始时间
        public int getAnimStartTime() {
            return animStartTime;
        }

        // 设置动画开始时间
        public void setAnimStartTime(int animStartTime) {
            this.animStartTime = animStartTime;
        }

        // 获取上一个动画的开始时间
        public int getLastAnimStartTime() {
            return lastAnimStartTime;
        }

        // 设置上一个动画的开始时间
        public void setLastAnimStartTime(int lastAnimStartTime) {
            this.lastAnimStartTime = lastAnimStartTime;
        }
        // 获取上一个动画的结束时间
        public int getLastAnimStopTime() {
            return lastAnimStopTime;
        }

        // 设置上一个动画的结束时间
        public void setLastAnimStopTime(int lastAnimStopTime) {
            this.lastAnimStopTime = lastAnimStopTime;
        }

        // 获取上一个动画id
        public String getLastAnimName() {
            return lastAnimName;
        }

        // 设置上一个动画id
        public void setLastAnimName(String lastAnimName) {
            this.lastAnimName = lastAnimName;
        }
    }

    // 获取AnimInfo的数据
    public List<AnimStateInfo> getAnimStateInfos() {
        // Returns the live list, not a copy, so edits by the caller change this object's data.
        return mAnimStateInfos;
    }

    // 设置AnimInfo的数据
    public void setAnimStateInfos(List<AnimStateInfo> animStateInfos) {
        this.mAnimStateInfos = animStateInfos;
    }

}
