/*
 * Navigation hooks for matting: bannerJump opens a uri string from a Context, and guideJump uses
 * an Activity and callFrom.
 */
package com.brareto.route.provider.matting_all_things;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MainFromMattingProvider extends IProvider {
    void bannerJump(Context context, String uri);
    void guideJump(Activity activity, String callFrom);
}
