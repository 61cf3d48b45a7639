package com.brareto.route.service.callback;

/**
 * Supplies user data. Token and id return directly; the level arrives later through a listener.
 */
public interface UserDataProvider {
    /**
     * 获取用户 token
     * @return 用户 token
     */
    String getToken();

    /**
     * 获取用户id
     * @return 用户 id
     */
    String getUserId();

    /**
     * 获取用户level
     * @param userLevelListener 用户 level 回调
     */
    void getUserLevel(UserLevelListener userLevelListener);

}
