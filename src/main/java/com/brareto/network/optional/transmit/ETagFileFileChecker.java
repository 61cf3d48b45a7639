/*
 * Decides whether a link's content is unchanged by comparing the response ETag with the one last
 * stored for that link in the network database. It returns true only on a match. On a mismatch or
 * a first sighting it stores the new value and returns false, so the next call with the same ETag
 * matches.
 */
package com.brareto.network.optional.transmit;

import android.text.TextUtils;

import com.brareto.network.model.LinkETag;
import com.brareto.network.optional.DatabaseHolder;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 使用ETag判断文件是否需要下载
 */
public class ETagFileFileChecker implements DownloadFileChecker {

    private static final String HEADER_KEY_ETAG = "etag";

    @Override
    public boolean check(String link, File destFile, Map<String, List<String>> headMap) {
        String etag = null;
        for (Map.Entry<String, List<String>> entry : headMap.entrySet()) {
            // Header names match case-insensitively, and only the first value of the first
            // matching header is used; it is upper-cased so stored and incoming values compare
            // alike.
            if (HEADER_KEY_ETAG.equalsIgnoreCase(entry.getKey())
                && null != entry.getValue()
                && !entry.getValue().isEmpty()) {
                etag = entry.getValue().get(0).toUpperCase();
                break;
            }
        }
        // 响应头中没有ETag时无法判断
        if (etag == null) {
            return false;
        }

        LinkETag linkETag = DatabaseHolder.getNetDatabase().getLinkETagDao().getLinkETagById(link);
        if (linkETag !=null) {
            String fileEtag = linkETag.etag;
            // Example: stored "ABC" and header "abc" match; header "def" replaces the stored value
            // with "DEF" and returns false.
            boolean fileMatch = TextUtils.equals(fileEtag, etag);
            if (fileMatch ==false) {
                linkETag.etag = etag;
                DatabaseHolder.getNetDatabase().getLinkETagDao().update(linkETag);
            }
            return fileMatch;
        } else {
            // First time this link is seen: its ETag is recorded but a change is reported, since
            // no earlier value exists to compare against.
            linkETag = new LinkETag();
            linkETag.link = link;
            linkETag.etag = etag;
            DatabaseHolder.getNetDatabase().getLinkETagDao().insert(linkETag);
            return false;
        }
    }
}
