/*
 * Serializable set of jump parameters, also used when saving a draft. The nested Builder fills a
 * single instance one field at a time and build() returns it. Two helpers read fields back:
 * getCustOutSize parses the custom ratio string into numbers, and getFromText maps fromType to a
 * label.
 */
package com.brareto.route.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 从主工程跳转到主工程外的参数
 * 保存草稿会用到
 */
public class RoleJumpParam implements Serializable {

    public int oldDraftId;

    /**
     * 中间logo的标题名称
     */
    public String titleName;

    /**
     * 跳转的来源： 1 玩法  2 草稿箱  3 制作
     */
    public int fromType;

    /**
     * 预览的替换信息
     */
    public String draftReplaceInfo;

    /**
     * 时间线类型
     */
    public int timelineType;

    public String draftName;

    /**
     * 输出尺寸类别，0 为自定义
     */
    public int outSizeType;


    /**
     * 自定义输出尺寸的时候，也记录选择的比例,sizeType是0的时候
     * 格式为 4:5
     */
    public String cutSizeRotateType;


    public String outBgColor;

    public static class Builder {
        /**
         * Created once in the constructor and returned by build without copying, so setter calls
         * made after build still change the object already handed out.
         */
        RoleJumpParam mParam;

        public Builder() {
            mParam = new RoleJumpParam();
        }

        /**
         * 相当于是被保存草稿的ID
         */
        public Builder setOldDraftId(int oldDraftId) {
            this.mParam.oldDraftId = oldDraftId;
            return this;
        }

        public Builder setTitleName(String titleName) {
            this.mParam.titleName = titleName;
            return this;
        }

        public Builder setFromType(int fromType) {
            this.mParam.fromType = fromType;
            return this;
        }

        public Builder setDraftReplaceInfo(String replaceInfo) {
            this.mParam.draftReplaceInfo = replaceInfo;
            return this;
        }

        public Builder setTimelineType(int timelineType) {
            this.mParam.timelineType = timelineType;
            return this;
        }

        public Builder setDraftName(String draftName) {
            this.mParam.draftName = draftName;
            return this;
        }

        public Builder setOutSizeType(int outSizeType) {
            this.mParam.outSizeType = outSizeType;
            return this;
        }

        public Builder setCutSizeRotateType(String cutRotateType) {
            this.mParam.cutSizeRotateType = cutRotateType;
            return this;
        }

        public Builder setOutBgColor(String outBgColor) {
            this.mParam.outBgColor = outBgColor;
            return this;
        }



        public RoleJumpParam build() {
            return this.mParam;
        }
    }

    /**
     * 获取自定义长宽比
     */
    public int[] getCustOutSize() {
        // A null or empty ratio falls through to {0, 0}.
        if (!TextUtils.isEmpty(this.cutSizeRotateType)) {
            String[] items = this.cutSizeRotateType.split(":");
            // Example: "4:5" splits into ["4", "5"] and returns {4, 5}; "4:5:6" has three parts
            // and returns {0, 0}.
            if (items.length == 2) {
                String widthStr = items[0];
                String heightStr = items[1];
                // Integer.parseInt throws NumberFormatException on parts that are not plain
                // integers, such as "4:a" or " 4:5" with spaces.
                return new int[]{Integer.parseInt(widthStr), Integer.parseInt(heightStr)};
            }
        }
        return new int[]{0, 0};
    }

    /**
     * 获取来源的文本
     */
    public String getFromText() {
        // Codes 1, 2 and 3 get their own labels; any other value, including the default 0, gets
        // the fallback label.
        if (fromType == 2) {
            return "草稿箱";
        } else if (fromType == 1) {
            return "玩法";
        } else if (fromType == 3) {
            return "制作";
        } else {
            return "其他";
        }
    }

}
