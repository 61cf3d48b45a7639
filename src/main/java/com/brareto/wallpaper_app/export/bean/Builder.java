/*
 * Serializable bundle of export options set through chained setters. create() returns a fresh
 * instance, and each setter stores one value and returns the same object. Calls can therefore be
 * chained in any order, and a later call for the same option overwrites the earlier one. Options
 * never passed to a setter keep their field defaults.
 */
package com.brareto.wallpaper_app.export.bean;

import java.io.Serializable;

public class Builder implements Serializable {
    /**
     * Serialized along with the builder, so a non-null Story must itself be serializable or
     * writing the builder fails.
     */
    Story story;
    /**
     * No initializer, so it starts false like the other flags.
     */
    boolean onlySaveToLocal; //是否只存到本地
    boolean isFromVideoEdit = false;// 是否来自视频编辑
    boolean isPublishNeedVip = false;// 是发布是否需要vip
    boolean isFreeSaveLocal = false;// 是否免费保存本地
    boolean isFreeSaveLocalAndNoLogo = false;// 是否免费保存本地去水印
    boolean isShowAddCover = false;// 是否添加选择封面按钮
    boolean isNeedTimeLimit = false;// 是否需要显示定时发布按钮
    boolean isShowBlackVip = false;// 是否显示黑屏vip
    /**
     * Starts as an empty string, while aeId and topic_desc start as null until their setters run.
     */
    String aeTitle = "";
    private boolean hasAD = false;//是否有广告
    private boolean isNeedPayGoldCoin = false;//是否需要扣除金币
    private float goldCoinNum = 0;//金币数量
    private boolean isSeedAd = false;//是否激励得到的
    private String aeId;//Ae的Id
    private boolean enableSaveDraft = false;//是否保存草稿
    /**
     * The one flag that defaults to true; call setEnableBackEdit(false) to turn it off.
     */
    private boolean enableBackEdit = true;//是否允许返回继续编辑
    private boolean is_paid = false;// 是否一次性收费
    private boolean enableContinueEdit = false;//是否显示再次编辑按钮
    private boolean isWebFunc = false;//是否是网页端功能
    private String topic_desc;
    private boolean isFreeShareDY = false;//是否抖音分享免费

    /**
     * Private constructor, so outside code obtains new instances through create().
     */
    private Builder(){}

    public static Builder create(){
        return new Builder();
    }

    public Builder setStory(Story story) {
        this.story = story;
        return this;
    }

    public Builder setFromVideoEdit(boolean fromVideoEdit) {
        isFromVideoEdit = fromVideoEdit;
        return this;
    }

    public Builder setPublishNeedVip(boolean publishNeedVip) {
        isPublishNeedVip = publishNeedVip;
        return this;
    }

    public Builder setFreeSaveLocal(boolean freeSaveLocal) {
        isFreeSaveLocal = freeSaveLocal;
        return this;
    }

    public Builder setFreeSaveLocalAndNoLogo(boolean freeSaveLocalAndNoLogo) {
        isFreeSaveLocalAndNoLogo = freeSaveLocalAndNoLogo;
        return this;
    }

    public Builder setShowAddCover(boolean showAddCover) {
        isShowAddCover = showAddCover;
        return this;
    }

    public Builder setOnlySaveToLocal(boolean onlySaveToLocal) {
        this.onlySaveToLocal = onlySaveToLocal;
        return this;
    }

    public Builder setNeedTimeLimit(boolean needTimeLimit) {
        isNeedTimeLimit = needTimeLimit;
        return this;
    }

    public Builder setShowBlackVip(boolean showBlackVip) {
        isShowBlackVip = showBlackVip;
        return this;
    }

    public Builder setAeTitle(String aeTitle) {
        this.aeTitle = aeTitle;
        return this;
    }

    public Builder setHasAD(boolean hasAD){
        this.hasAD = hasAD;
        return this;
    }

    public Builder setNeedPayGoldCoin(boolean needPayGoldCoin){
        this.isNeedPayGoldCoin = needPayGoldCoin;
        return this;
    }

    /**
     * Any float is accepted, including negative values, and it is stored independently of
     * isNeedPayGoldCoin.
     */
    public Builder setGoldCoinNum(float goldCoinNum){
        this.goldCoinNum = goldCoinNum;
        return this;
    }

    public Builder setAeId(String aeId){
        this.aeId = aeId;
        return this;
    }

    public Builder setSeedAd(boolean isSeedAd){
        this.isSeedAd = isSeedAd;
        return this;
    }

    public Builder setEnableSaveDraft(boolean enableSaveDraft){
        this.enableSaveDraft = enableSaveDraft;
        return this;
    }

    public Builder setEnableBackEdit(boolean enableBackEdit){
        this.enableBackEdit = enableBackEdit;
        return this;
    }

    /**
     * Writes the field is_paid; the setter and field names differ.
     */
    public Builder setIsPaid(boolean isPaid) {
        this.is_paid = isPaid;
        return this;
    }

    public Builder setEnableContinueEdit(boolean enableContinueEdit){
        this.enableContinueEdit = enableContinueEdit;
        return this;
    }

    public Builder setWebFunc(boolean isWebFunc){
        this.isWebFunc = isWebFunc;
        return this;
    }

    public Builder setFreeShareDY(boolean isFreeShareDY){
        this.isFreeShareDY = isFreeShareDY;
        return this;
    }

    /**
     * Stores the value in topic_desc despite the setter's name.
     */
    public Builder setTopicStr(String topic_desc){
        this.topic_desc = topic_desc;
        return this;
    }

}
