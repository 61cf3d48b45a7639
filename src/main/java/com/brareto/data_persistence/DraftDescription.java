/*
 * Metadata zipped into each export as draftDescription.json: client name, description format
 * version, client version.
 */
package com.brareto.data_persistence;

public class DraftDescription {
    //默认为Android
    public String client = "Android";
    //草稿描述文件版本
    public int version;
    //客户端版本
    public String clientVersion;

    public DraftDescription(int version, String clientVersion) {
        this.version = version;
        this.clientVersion = clientVersion;
    }
}
