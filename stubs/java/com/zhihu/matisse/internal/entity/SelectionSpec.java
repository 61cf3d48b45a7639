/* Stand-in for Matisse's SelectionSpec (com.zhihu.matisse fork, not served): the picker settings SelectionCreator
 * fills and the picker screen reads. */
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.Set;

public final class SelectionSpec {
    private static SelectionSpec instance = new SelectionSpec();

    public Set<MimeType> mimeTypeSet = MimeType.ofAll();
    public boolean showSingleMediaType;
    public boolean countable;
    public int maxSelectable = 1;
    public int minSelectable = 1;
    public float thumbnailScale = 0.5f;
    public boolean originalable;
    public GlideEngine imageEngine = new GlideEngine();
    public boolean statusBarTextDark;
    /**
     * Defaults to 0 here, which MatisseActivity takes as no theme, unlike Matisse, which defaults
     * it to a picker style of its own.
     */
    public int themeId;

    public static SelectionSpec getInstance() {
        return instance;
    }

    public static SelectionSpec getCleanInstance() {
        instance = new SelectionSpec();
        return instance;
    }

    public boolean onlyShowImages() {
        for (MimeType t : mimeTypeSet) if (!t.isImage()) return false;
        return true;
    }

    public boolean onlyShowVideos() {
        for (MimeType t : mimeTypeSet) if (t.isImage()) return false;
        return true;
    }
}
