/*
 * ARouter path constants for routes under the /main prefix, which ARouter uses as their default
 * group. Each value has to match the path declared on its target.
 */
package com.brareto.route.routhpath;

public interface RouterPathMain {
    /**
     * Interface fields are implicitly public static final, so these are compile-time constants.
     */
    String AR_MUSIC_SERVICE = "/main/ar_music_service";
    String APPLICATION = "/main/application";
    String TEST_ACTIVITY = "/main/test_activity";
    String VISUAL_SERVICE = "/main/visual_service";
    String WECHAT_MOMENTS_APPLICATION = "/main/wechat_moments_service";
    String DYNAMIC_PIC_SERVICE = "/main/dynamic_pic_service";

    String SKY_CHANGE_APPLICATION = "/main/brareto_change_sky";

    String GREEN_VIDEO_APPLICATION = "/main/brareto_virtual_studio";

    String FLOW_PIC_SERVICE = "/main/flow_pic_service";
}
