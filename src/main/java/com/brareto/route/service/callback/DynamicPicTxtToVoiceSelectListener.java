/*
 * Callback that hands over the path of a selected voice.
 */
package com.brareto.route.service.callback;

public interface DynamicPicTxtToVoiceSelectListener {
    void onSelectVoice(String voicePath);
}
