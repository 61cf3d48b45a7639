/*
 * A module service that exposes the compile bitrate as an int to other modules.
 */
package com.brareto.route.service;

import com.brareto.route.framework.IModuleService;

public interface ITimeLineModuleService extends IModuleService {
    int getCompileBitrate();
}
