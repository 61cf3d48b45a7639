/*
 * Describes one LUT entry: a preview picture URL, a title in two fields and the LUT file URL.
 * Equality uses only lutUrl, matched by the same reference or by file name without extension,
 * ignoring letter case.
 */
package com.brareto.engine.avu.draft.bean;

import android.text.TextUtils;

import com.brareto.utils_standard.util.FileUtils;

import java.io.Serializable;

public class LutInfo implements Serializable, Cloneable {

    public String picUrl;
    public String title;
    public String title_en;
    public String lutUrl;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LutInfo info = (LutInfo) o;

        // Same reference, including both null, counts as a match before any file-name comparison.
        if (this.lutUrl == info.lutUrl) {
            return true;
        }

        // Two LUTs match when their file names (without extension) match
        if (!TextUtils.isEmpty(this.lutUrl) && !TextUtils.isEmpty(info.lutUrl)) {
            return FileUtils.getFileNameNoExtension(this.lutUrl).equalsIgnoreCase(FileUtils.getFileNameNoExtension(info.lutUrl));
        }
        return false;
    }
}
