/*
 * Extracts a zip archive into a directory, trying several decoders in turn. unzipFile first reads
 * it with java.util.zip and default name decoding. After any exception it retries with GBK names,
 * and if that retry throws IOException it hands the file to zip4j with a password hashed from the
 * archive name, trying GBK and then UTF-8 names. unzipFileByKeyword does the java.util.zip
 * extraction and can keep only entries whose names contain a keyword, while uncompressZip4j turns
 * every zip4j failure into false.
 */
package com.syrira.common.utils.vcoreutil;

import android.os.Build;
import android.util.Log;

import com.syrira.common.utils.util.CloseUtils;
import com.brareto.utils_standard.util.EncryptUtils;
import com.brareto.utils_standard.util.FileUtils;
import com.brareto.utils_standard.util.StringUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.lingala.zip4j.exception.ZipException;

public class RarUtils {
    private static final String TAG = "RarUtils";
    /**
     * 解压文件
     */
    public static boolean unzipFile(String srcFile, String destPath) {
        try {
            List<File> list = unzipFileByKeyword(new File(srcFile),new File(destPath), null,null);
            // A null list, from null arguments or a failed directory or file creation, returns
            // false at once and no other charset is tried.
            if(list == null){
                return false;
            }
        }catch(Exception e){
            // Any exception leads to the GBK retry; below Android N the charset is dropped, so the
            // retry decodes names the same way as the first try.
            Log.i(TAG,"unzipFile: "+e.getMessage());
            try {
                List<File> list = unzipFileByKeyword(new File(srcFile),new File(destPath), null, Charset.forName("GBK"));
                if(list == null){
                    return false;
                }
            } catch (IOException ex) {
                // Only an IOException reaches zip4j; other exceptions from the retry leave
                // unzipFile. The password is the name without its extension, re-decoded as UTF-8,
                // passed through getString and lowercased.
                byte[] nameBytes = FileUtils.getFileNameNoExtension(srcFile).getBytes();
                String fileName = new String(nameBytes,Charset.forName("utf-8"));
                // Returns false only when both zip4j charsets fail.
                if (!uncompressZip4j(srcFile,destPath,getString(fileName).toLowerCase(),"GBK")){
                    if(!uncompressZip4j(srcFile,destPath,getString(fileName).toLowerCase(),"utf-8")){
                        return false;
                    }
                }
            }
        }
        return true;
    }

    public static String getString(String str) {
        return EncryptUtils.encryptMD5ToString(str,"vc13mc14ore");
    }

    /**
     * 根据关键字解压文件 大小写不敏感对比
     *
     * @param zipFile 待解压文件
     * @param destDir 解压目录
     * @param keywords  关键字
     * @return the unzipped files
     */
    public static List<File> unzipFileByKeyword(File zipFile,
                                                File destDir,
                                                String keywords,Charset charset) throws IOException {
        if (zipFile == null || destDir == null) return null;
        List<File> files = new ArrayList<>();
        ZipFile zip;
        // The ZipFile constructor taking a Charset exists only from API 24.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && charset != null){
            zip = new ZipFile(zipFile,charset);
    }else {
            zip = new ZipFile(zipFile);
        }

        try {
        Enumeration<?> entries = zip.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = ((ZipEntry) entries.nextElement());
            String entryName = entry.getName();
            // A null or empty keyword keeps every entry; otherwise the match is a case-insensitive
            // substring of the entry's file name, so keyword IMG keeps a/b/img_1.png.
            if (!StringUtils.isEmpty(keywords) &&
                    !FileUtils.getFileName(entryName).toLowerCase().contains(keywords.toLowerCase())) {
                continue;
            }
            String filePath = destDir + File.separator + entryName;
            File file = new File(filePath);
            // 跳过解压目录之外的条目
            if (!file.getCanonicalPath().startsWith(destDir.getCanonicalPath() + File.separator)) {
                continue;
            }
            // Files are listed before they are created, and a failed creation returns null while
            // entries already written stay on disk.
            files.add(file);
            if (entry.isDirectory()) {
                if (!FileUtils.createOrExistsDir(file)) return null;
            } else {
                if (!FileUtils.createOrExistsFile(file)) return null;
                InputStream in = null;
                OutputStream out = null;
                try {
                    in = new BufferedInputStream(zip.getInputStream(entry));
                    out = new BufferedOutputStream(new FileOutputStream(file));
                    byte buffer[] = new byte[1024];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    CloseUtils.closeIO(in, out);
                }
            }
        }
        return files;
        } finally {
            // The archive is closed on every path, including the early null returns.
            zip.close();
        }
    }

    /**
     * Returns true only after extractAll finishes; an invalid archive, a wrong password, a null pw
     * on an encrypted file or any I/O error is swallowed and yields false. An unknown charset name
     * leaves zip4j's own name charset in place.
     */
    public static boolean uncompressZip4j(String zipFile, String descDir,String pw,String cname) {
        boolean flag = false;
        File zipPath;
        net.lingala.zip4j.ZipFile zfChinese;
        zipPath = new File(zipFile);
        File outPath = new File(descDir);
        try {
            zfChinese = new net.lingala.zip4j.ZipFile(zipPath);
            try {
                zfChinese.setCharset(Charset.forName(cname));
            } catch (UnsupportedCharsetException e1) {
            }
            if (zfChinese.isValidZipFile()) {
                if (outPath.isDirectory() && !outPath.exists()) {
                    outPath.mkdir();
                }
                if (zfChinese.isEncrypted()) {
                    zfChinese.setPassword(pw.toCharArray());
                }
                zfChinese.extractAll(descDir);
            } else {
                throw new ZipException("压缩文件不合法,可能被损坏.");
            }
            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }
}
