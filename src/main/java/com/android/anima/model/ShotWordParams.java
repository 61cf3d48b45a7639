/*
 * Holds one segment of per-character animation: the frame range it plays in and the slice of text
 * it covers, as start and end indices. It implements Serializable, so its fields can be written
 * out as a group. getDuringFrame derives the segment length from the two frames, and cloneValue
 * copies all five fields from another instance.
 */
package com.android.anima.model;

import java.io.Serializable;

/**
 * 逐字分段可调节的参数
 */
public class ShotWordParams implements Serializable {
    // 分段的参数，起始帧、结束帧、分段的文字
    private int charStartFrame; // 起始帧
    private int charEndFrame; // 结束帧
    private String sectionTxt; // 分段的文字
    private int txtStartIndex; // 文字的起始index
    private int txtEndIndex; // 文字的结束index


    public String getSectionTxt() {
        return sectionTxt;
    }

    public void setSectionTxt(String sectionTxt) {
        this.sectionTxt = sectionTxt;
    }

    public int getCharStartFrame() {
        return charStartFrame;
    }

    public void setCharStartFrame(int charStartFrame) {
        this.charStartFrame = charStartFrame;
    }

    public int getCharEndFrame() {
        return charEndFrame;
    }

    /**
     * @return 返回一个字内的动画时长
     */
    public int getDuringFrame() {
        // End minus start, with no check on their order; start 30 and end 45 give 15, and an end
        // before the start gives a negative length.
        return charEndFrame - charStartFrame;
    }

    public void setCharEndFrame(int charEndFrame) {
        this.charEndFrame = charEndFrame;
    }

    public int getTxtStartIndex() {
        return txtStartIndex;
    }

    public void setTxtStartIndex(int txtStartIndex) {
        this.txtStartIndex = txtStartIndex;
    }

    public int getTxtEndIndex() {
        return txtEndIndex;
    }

    public void setTxtEndIndex(int txtEndIndex) {
        this.txtEndIndex = txtEndIndex;
    }

    /**
     * Copies all five fields through the other object's getters; other must be non-null.
     */
    public void cloneValue(ShotWordParams other) {
        this.charEndFrame = other.getCharEndFrame();
        this.charStartFrame = other.getCharStartFrame();
        this.sectionTxt = other.getSectionTxt();
        this.txtStartIndex = other.getTxtStartIndex();
        this.txtEndIndex = other.getTxtEndIndex();
    }
}
