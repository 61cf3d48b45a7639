/*
 * Serializable video payload with duration limits (30000 ms max and 1000 ms min by default) and a
 * cut path; the Uri travels as a string through custom serialization hooks.
 */
package com.brareto.route.bean;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ModuleVideo implements Serializable {

    /**
     * android.net.Uri is Parcelable, not Serializable, so the field is transient and writeObject
     * stores its string form instead.
     */
    public transient Uri videoUri;

    /**
     * 支持的最大长度
     */
    public int supportMaxMills = 30 * 1000;

    public int supportMinMills = 1 * 1000;

    /**
     * 视频裁剪后的路径
     */
    public String cutVideoPath;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(videoUri == null ? null : videoUri.toString());
    }

    /**
     * Reads in the same order writeObject wrote, default fields first and then the nullable Uri
     * string.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String uri = (String) in.readObject();
        videoUri = uri == null ? null : Uri.parse(uri);
    }


}
