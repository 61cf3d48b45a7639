/*
 * Download-switch response; isEnabled is true only for the exact lowercase string "true".
 */
package com.brareto.simple_music_selector.model;

import com.brareto.network.template.result.MainBaseResult;

public class ResponseDownloadSwitch extends MainBaseResult {
    private String is_enable;

    public boolean isEnabled() {
        return "true".equals(is_enable);
    }
}
