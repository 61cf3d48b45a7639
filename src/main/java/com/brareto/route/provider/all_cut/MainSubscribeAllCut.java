package com.brareto.route.provider.all_cut;

import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter service contract; both methods return file paths as strings.
 */
public interface MainSubscribeAllCut extends IProvider {
    /**
     * 创建新的临时文件
     * @return 新的临时文件路径
     */
    String newFileInOutCacheDir(String filePrefix);

    /**
     *
     * @param bitmap 源图片
     * @return 图片保存的地址
     */
    String bitmap2Path(Bitmap bitmap);
}
