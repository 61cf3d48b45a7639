/*
 * Declares no methods; its annotations attach ConfigTemplate as the template for its HTTP
 * configuration.
 */
package com.brareto.wallpaper.net;

import com.brareto.network.annotation.AdvancedEnabled;
import com.brareto.network.config.HttpConfig;

@AdvancedEnabled
@HttpConfig(template = ConfigTemplate.class)
public interface WallpaperInterface {

}
