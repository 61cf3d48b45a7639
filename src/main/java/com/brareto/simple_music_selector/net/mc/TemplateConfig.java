/*
 * Template settings for MusicSelectorInterface. The token is read lazily from DataCenter's user
 * data each time the DynamicValue is asked for, and debugMode returns true for every assembler.
 */
package com.brareto.simple_music_selector.net.mc;

import com.brareto.data_center.bean.UserDataInterface;
import com.brareto.data_center.engine.DataCenter;
import com.brareto.network.ServiceAssembler;
import com.brareto.network.config.DynamicValue;
import com.brareto.network.template.MainTemplate;

public class TemplateConfig extends MainTemplate {
    @Override
    public DynamicValue<String> getToken() {
        // token实现方法
        return () -> DataCenter.getInstance()
                .create(UserDataInterface.class)
                .getToken();
    }

    @Override
    protected boolean debugMode(ServiceAssembler<?> assembler) {
        return true;
    }
}
