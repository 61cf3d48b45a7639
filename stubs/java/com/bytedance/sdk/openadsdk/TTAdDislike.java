/* Plain stand-in for the Pangle (CSJ) ad SDK com.bytedance.sdk.openadsdk, which no registry serves: the members the app calls.
 * It fills no ad: every load answers with an error, so the app takes its own no-ad paths. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onCancel();

        void onSelected(int position, String value, boolean enforce);
    }
}
