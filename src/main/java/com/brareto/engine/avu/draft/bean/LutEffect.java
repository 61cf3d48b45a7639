/*
 * Holds a LUT effect's name, source file URL and preview image URL on top of EffectCustBean, and
 * can fill them from a LutInfo. Two effects count as equal when their source URLs are the same
 * reference or name the same file, ignoring extension and letter case. Parameters are found by a
 * linear scan of the inherited paramList.
 */
package com.brareto.engine.avu.draft.bean;

import android.text.TextUtils;

import com.brareto.utils_standard.util.FileUtils;

import java.util.Iterator;

public class LutEffect extends EffectCustBean {
    public String lutName;
    public String lutSourceUrl;
    public String lutImgUrl;

    public LutEffect(String lutName, String lutSourceUrl, String imgUrl) {
        super(146, 146);
        this.lutName = lutName;
        this.lutSourceUrl = lutSourceUrl;
        this.lutImgUrl = imgUrl;
    }

    public LutEffect() {
        super(146, 146);
    }

    /**
     * Copies title, picUrl and lutUrl into the matching fields; title_en is not carried over, and
     * lutInfo must be non-null.
     */
    public void copyInfoFrom(LutInfo lutInfo) {
        lutName = lutInfo.title;
        lutImgUrl = lutInfo.picUrl;
        lutSourceUrl = lutInfo.lutUrl;
    }

    @Override
    public LutEffect clone() {
        return (LutEffect) super.clone();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        LutEffect lutEffect = (LutEffect) o;

        // Reference comparison catches the same string instance and also two null URLs, which
        // therefore count as equal.
        if (this.lutSourceUrl == lutEffect.lutSourceUrl) {
            return true;
        }

        // Two LUTs match when their source file names (without extension) match
        if (!TextUtils.isEmpty(this.lutSourceUrl) && !TextUtils.isEmpty(lutEffect.lutSourceUrl)) {
            return FileUtils.getFileNameNoExtension(this.lutSourceUrl).equalsIgnoreCase(FileUtils.getFileNameNoExtension(lutEffect.lutSourceUrl));
        }

        // Reached when exactly one URL is null or empty, or when both are empty strings that are
        // not the same instance.
        return false;

    }

    /**
     * Returns the first parameter whose name matches, or null when paramList is null or nothing
     * matches; name must be non-null because equals is called on it.
     */
    @Override
    public ECustParam getParamByName(String name) {
        if (paramList != null) {
            Iterator<ECustParam> iterator = paramList.iterator();
            while (iterator.hasNext()) {
                ECustParam param = iterator.next();
                if (name.equals(param.name)) {
                    return param;
                }
            }
        }
        return null;
    }
}
