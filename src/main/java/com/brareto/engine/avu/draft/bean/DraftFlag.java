/*
 * Serializable list of FlagInfo records, each holding replacement and original paths, a material
 * uid, a duration, and directory and source type codes; flagList is null until assigned.
 */
package com.brareto.engine.avu.draft.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 序列化结果标记类
 */
public class DraftFlag implements Serializable {

    public static class FlagInfo implements Serializable {
        public String replaceFilePath;
        //目录类型,dirlist
        public int dirType = -1;
        //sourceType表示文件拷贝后，按照从根目录开始的路径。
        public int sourceType = 0;
        //原始的路径地址，序列化前的地址。
        public String orgFilePath;
        //素材的uid
        public String materialUid;
        //入选时间
        public float duration;
    }

    public List<FlagInfo> flagList;
}
