/*
 * Exposes a setter and a getter for one PublishVideoListener, whose onVideoCreated receives the
 * exported video path and returns a boolean.
 */
package com.brareto.route.provider.anim_role;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AniRoleProvider extends IProvider {
    void setPublishVideoListener(PublishVideoListener listener);
    PublishVideoListener getPublishVideoListener();

    interface PublishVideoListener {
        /**
         * 视频导出完成
         * @return 是否关闭录制界面
         * @param videoPath
         */
        boolean onVideoCreated(String videoPath);
    }
}
