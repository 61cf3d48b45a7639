/*
 * Router service with one call, toPublish, given a Context and a path string.
 */
package com.brareto.route.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface RecordTemplateProvider extends IProvider {

    void toPublish(Context context, String path);
}
