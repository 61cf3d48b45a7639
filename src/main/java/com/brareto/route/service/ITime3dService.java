/*
 * A module service that receives the selections of the time3d feature: a QR draft id, a picture
 * path, or a MainProviderParam for video, music and background. It also receives a close signal.
 */
package com.brareto.route.service;

import com.brareto.route.bean.MainProviderParam;
import com.brareto.route.framework.IModuleService;

public interface ITime3dService extends IModuleService {
    void onSelectQRDraft(String id);

    void onSelectPic(String picPath);

    void onSelectVideo(MainProviderParam param);

    void onSelectMusic(MainProviderParam param);

    void onSelectBackground(MainProviderParam param);

    void onClose();
}
