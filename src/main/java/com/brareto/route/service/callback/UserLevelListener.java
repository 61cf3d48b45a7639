/*
 * Callback pair for a user level lookup: either the level or an error.
 */
package com.brareto.route.service.callback;

public interface UserLevelListener {
    void onLevelCallback(int level);
    void onLevelError();
}
