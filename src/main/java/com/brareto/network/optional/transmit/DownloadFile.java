/*
 * Works out where a download is written: a destination directory plus a file. The file is either
 * set directly or named by parseServerFilename from the quoted Content-Disposition filename or the
 * URL's last path segment. If neither gives a name, getFile names it by the current time in
 * milliseconds. A parsed name is reduced to a bare file name before it is joined to destDir.
 */
package com.brareto.network.optional.transmit;

import android.net.Uri;

import com.brareto.utils_standard.util.FileUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Map;

/**
 * description:下载文件类
 */
public class DownloadFile {
    private static final String KEY_CONTENT_DISPOSITION = "content-disposition";
    private File destDir;
    private File destFile;

    /**
     * 尝试着取出服务器端的文件名，
     *
     * @param downloadUrl
     * @param responseHeaders
     */
    public void parseServerFilename(String downloadUrl, Map<String, List<String>> responseHeaders) {
        // A file that was set directly or parsed earlier is kept, so later calls with other
        // responses never rename it.
        if (destFile != null) {
            return;
        }
        String contentDisposition = null;
        for (Map.Entry<String, List<String>> entry : responseHeaders.entrySet()) {
            if (KEY_CONTENT_DISPOSITION.equalsIgnoreCase(entry.getKey())) {
                if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                    // Only the first value of the header is used, and the loop stops at the first
                    // matching name even when its value list is empty.
                    contentDisposition = entry.getValue().get(0);
                }
                break;
            }
        }
        String fileName = null;
        if (contentDisposition == null) {
            //  返回最后一段作为文件名
            String urlPath = downloadUrl.split("[?#]", 2)[0];
            int index = urlPath.lastIndexOf("/");
            if (index != -1) {
                fileName = urlPath.substring(index);
                try {
                    fileName = URLDecoder.decode(fileName, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // The name starts 10 characters after the match, the length of filename=". When a
            // semicolon follows, the name ends one character before it, at the closing quote, so
            // attachment; filename="a.pdf"; x=1 yields a.pdf.
            int indexOfFilename = contentDisposition.indexOf("filename=\"");
            int indexOfBlank = -1;
            if (indexOfFilename != -1) {
                int indexOfSemicolon = contentDisposition.indexOf(';', indexOfFilename);
                indexOfBlank = indexOfSemicolon == -1 ? -1 : indexOfSemicolon - 1;
            }
            if (indexOfFilename != -1) {
                if (indexOfBlank == -1) {
                    //  没有分号时，文件名到结束引号为止
                    indexOfBlank = contentDisposition.indexOf('"', indexOfFilename + 10);
                    if (indexOfBlank == -1) {
                        indexOfBlank = contentDisposition.length();
                    }
                }
                fileName = contentDisposition.substring(indexOfFilename + 10, indexOfBlank);
            }
            if (fileName == null) {
                String lastSegment = Uri.parse(downloadUrl).getLastPathSegment();
                if (lastSegment != null) {
                    fileName = URLDecoder.decode(lastSegment);
                }
            }
        }
        if (fileName != null) {
            // Directory parts are dropped here. A name that reduces to nothing, . or .. becomes
            // null, so no file is set and getFile later falls back to a timestamp name.
            fileName = toFileName(fileName);
        }
        if (fileName != null) {
            //  如果文件名是由服务器端返回的，则要保证文件夹存在才行
            FileUtils.createOrExistsDir(destDir);
            destFile = new File(destDir, fileName);
        }
    }

    /**
     * 只保留文件名部分，去掉其中的目录部分
     *
     * @param name 原始文件名
     * @return 文件名，无法作为文件名时返回null
     */
    private static String toFileName(String name) {
        // File.getName keeps only the text after the last separator, so a/b/c.txt gives c.txt, and
        // a name ending in a slash gives an empty string, which is rejected below.
        String baseName = new File(name).getName();
        if (baseName.isEmpty() || ".".equals(baseName) || "..".equals(baseName)) {
            return null;
        }
        return baseName;
    }


    public File getFile() {
        // The generated name is stored, so later calls return the same file. With neither a file
        // nor a directory set, the result is null.
        if (destFile == null && destDir != null) {
            destFile = new File(destDir, Long.toString(System.currentTimeMillis()));
        }
        return destFile;
    }

    public void setDestFile(File destFile) {
        this.destFile = destFile;
    }

    public void setDestDir(File destDir) {
        this.destDir = destDir;
    }

    @Override
    public String toString() {
        return "DownloadFile{" +
                "destDir=" + destDir +
                ", destFile=" + destFile +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof DownloadFile) {
            DownloadFile fileObj = (DownloadFile) obj;
            // Files decide equality when both sides have one, even if their directories differ.
            // Directories are compared only when either file is missing, and with neither pair
            // present, distinct instances are unequal.
            if (destFile != null && fileObj.destFile != null) {
                return destFile.equals(fileObj.destFile);
            }
            if (destDir != null && fileObj.destDir != null) {
                return destDir.equals(fileObj.destDir);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // equals may match on destFile or on destDir alone, so no field-based hash stays
        // consistent with it; a constant keeps equal instances in the same bucket.
        return 0;
    }
}
