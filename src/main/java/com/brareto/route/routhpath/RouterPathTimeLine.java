/*
 * Route paths whose /timeline prefix ARouter uses as their default group.
 */
package com.brareto.route.routhpath;

/**
 * TimeLine模块路由配置
 */
public final class RouterPathTimeLine {
    public static final String APPLICATION = "/timeline/application";
    public static final String TEST_ACTIVITY = "/timeline/test_activity";
}
