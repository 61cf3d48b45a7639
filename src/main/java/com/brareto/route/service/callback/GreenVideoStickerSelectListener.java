package com.brareto.route.service.callback;

/**
 * Each sticker kind (tag, decorate, text) has its own callback, and each passes a string.
 */
public interface GreenVideoStickerSelectListener {
    /**
     * 标签贴纸
     *
     * @param tagSticker 标签贴纸
     */
    void onSelectTagSticker(String tagSticker);

    /**
     * 装饰贴纸
     *
     * @param decorateSticker 贴纸
     */
    void onSelectDecorateSticker(String decorateSticker);

    /**
     * 文字贴纸
     *
     * @param textSticker 贴纸
     */
    void onSelectTextSticker(String textSticker);

}
