/*
 * getFileByPath turns each String path into a File, with null or blank becoming null. Every String
 * overload therefore behaves like its File overload given null. Results report success as booleans
 * instead of throwing, and IO errors only print a stack trace. copy and move share copyOrMove,
 * which recurses over directories and calls delete both to clear a destination and to remove a
 * moved source. delete and deleteAllInDir recurse into each other to clear whole trees.
 */
package com.brareto.utils_standard.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * File and directory helpers; a path may name a file or a directory.
 */
public final class FileUtils {

    /**
     * Decides whether an existing destination may be replaced.
     */
    public interface OnReplaceListener {
        /**
         * Returning false keeps destFile and skips srcFile. copyOrMove still reports that entry as
         * a success.
         */
        boolean onReplace(File srcFile, File destFile);
    }

    private FileUtils() {
    }

    public static File getFileByPath(String filePath) {
        // Only null or whitespace-only paths give null. Other paths are used untrimmed.
        return filePath == null || filePath.trim().isEmpty() ? null : new File(filePath);
    }

    public static boolean isFileExists(String filePath) {
        return isFileExists(getFileByPath(filePath));
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean isDir(String dirPath) {
        return isDir(getFileByPath(dirPath));
    }

    public static boolean isDir(File file) {
        return file != null && file.isDirectory();
    }

    public static boolean isFile(String filePath) {
        return isFile(getFileByPath(filePath));
    }

    public static boolean isFile(File file) {
        return file != null && file.isFile();
    }

    public static boolean createOrExistsDir(String dirPath) {
        return createOrExistsDir(getFileByPath(dirPath));
    }

    public static boolean createOrExistsDir(File file) {
        // An existing plain file at the path gives false. mkdirs also creates any missing parents.
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    public static File createOrExistsDirAndReturnFile(String dirPath) {
        File file = getFileByPath(dirPath);
        // The result of creating the directory is ignored. The returned File may not exist, and it
        // is null for a blank path.
        createOrExistsDir(file);
        return file;
    }

    public static boolean createOrExistsFile(String filePath) {
        return createOrExistsFile(getFileByPath(filePath));
    }

    public static boolean createOrExistsFile(File file) {
        if (file == null) return false;
        // An existing directory gives false. An existing file gives true and is left unchanged.
        if (file.exists()) return file.isFile();
        // A bare name such as "a.txt" has a null parent and so gives false here.
        if (!createOrExistsDir(file.getParentFile())) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean rename(String filePath, String newName) {
        return rename(getFileByPath(filePath), newName);
    }

    public static boolean rename(File file, String newName) {
        if (file == null || !file.exists() || newName == null || newName.trim().isEmpty()) return false;
        // The same name counts as success without touching the disk.
        if (newName.equals(file.getName())) return true;
        File newFile = new File(file.getParent(), newName);
        // Never overwrites: an existing target name gives false.
        return !newFile.exists() && file.renameTo(newFile);
    }

    public static boolean copy(String srcPath, String destPath) {
        return copy(getFileByPath(srcPath), getFileByPath(destPath));
    }

    public static boolean copy(File src, File dest) {
        return copyOrMove(src, dest, null, false);
    }

    public static boolean move(String srcPath, String destPath) {
        return move(getFileByPath(srcPath), getFileByPath(destPath));
    }

    public static boolean move(File src, File dest) {
        return copyOrMove(src, dest, null, true);
    }

    public static boolean move(File src, File dest, OnReplaceListener listener) {
        return copyOrMove(src, dest, listener, true);
    }

    /**
     * A directory is copied (or moved) with its whole content into dest; an existing destination
     * file is replaced only when the listener allows it (always when there is none).
     */
    private static boolean copyOrMove(File src, File dest, OnReplaceListener listener, boolean isMove) {
        if (src == null || dest == null || !src.exists()) return false;
        if (src.equals(dest)) return true;
        if (src.isDirectory()) {
            // Refuses a destination inside the source tree, which would copy into itself: src
            // "/a", dest "/a/b". The appended separator keeps "/ab" from counting as inside "/a".
            if (dest.getAbsolutePath().startsWith(src.getAbsolutePath() + File.separator)) return false;
            if (!createOrExistsDir(dest)) return false;
            File[] files = src.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Stops at the first failing entry. Entries already copied or moved stay where
                    // they are.
                    if (!copyOrMove(file, new File(dest, file.getName()), listener, isMove)) return false;
                }
            }
            // For a move, the source directory is removed only after every child has been handled.
            return !isMove || delete(src);
        }
        if (dest.exists()) {
            // A declined replacement returns true and leaves the source in place, even for a move.
            if (listener != null && !listener.onReplace(src, dest)) return true;
            if (!delete(dest)) return false;
        }
        if (!createOrExistsDir(dest.getParentFile())) return false;
        // A move first tries a rename. If that fails, for example across file systems, it falls
        // back to copying and then deleting the source.
        if (isMove && src.renameTo(dest)) return true;
        try (InputStream is = new FileInputStream(src)) {
            // The source is deleted only after the whole copy has succeeded.
            return FileIOUtils.writeFileFromIS(dest, is) && (!isMove || delete(src));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean delete(String filePath) {
        return delete(getFileByPath(filePath));
    }

    public static boolean delete(File file) {
        if (file == null) return false;
        // A directory is emptied first because File.delete fails on a non-empty directory.
        if (file.isDirectory()) return deleteAllInDir(file) && file.delete();
        // A missing file counts as deleted.
        return !file.exists() || file.delete();
    }

    public static boolean deleteAllInDir(String dirPath) {
        return deleteAllInDir(getFileByPath(dirPath));
    }

    /**
     * Empties the directory and keeps it; a missing directory counts as empty.
     */
    public static boolean deleteAllInDir(File dir) {
        if (dir == null) return false;
        // A missing directory counts as already empty. A plain file at the path gives false.
        if (!dir.exists()) return true;
        if (!dir.isDirectory()) return false;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Stops at the first entry that cannot be deleted, leaving the rest.
                if (!delete(file)) return false;
            }
        }
        return true;
    }

    public static List<File> listFilesInDir(String dirPath) {
        return listFilesInDir(getFileByPath(dirPath));
    }

    public static List<File> listFilesInDir(File dir) {
        List<File> list = new ArrayList<>();
        // A null, missing or non-directory path gives an empty list, never null. Only direct
        // children are listed, in the order listFiles returns them.
        File[] files = isDir(dir) ? dir.listFiles() : null;
        if (files != null) {
            for (File file : files) list.add(file);
        }
        return list;
    }

    /**
     * Size of a file or directory in readable units, e.g. "1.500MB"; "" if it does not exist.
     */
    public static String getSize(String filePath) {
        return getSize(getFileByPath(filePath));
    }

    public static String getSize(File file) {
        if (!isFileExists(file)) return "";
        return ConvertUtils.byte2FitMemorySize(getLength(file));
    }

    private static long getLength(File file) {
        // A directory's length is the sum of its files, found recursively. The directory entries
        // themselves add nothing.
        if (!file.isDirectory()) return file.length();
        long len = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) len += getLength(f);
        }
        return len;
    }

    public static String getFileMD5ToString(String filePath) {
        return getFileMD5ToString(getFileByPath(filePath));
    }

    public static String getFileMD5ToString(File file) {
        // Gives "" for null, a missing path or a directory.
        return EncryptUtils.encryptMD5File2String(file);
    }

    /**
     * The directory part of the path, ending with a separator; "" if there is none.
     */
    public static String getDirName(String filePath) {
        if (filePath == null) return "";
        int lastSep = filePath.lastIndexOf(File.separator);
        // "/sdcard/a/b.mp3" gives "/sdcard/a/".
        return lastSep == -1 ? "" : filePath.substring(0, lastSep + 1);
    }

    public static String getDirName(File file) {
        return file == null ? "" : getDirName(file.getAbsolutePath());
    }

    public static String getFileName(String filePath) {
        if (filePath == null) return "";
        int lastSep = filePath.lastIndexOf(File.separator);
        // With no separator the whole path is the name.
        return lastSep == -1 ? filePath : filePath.substring(lastSep + 1);
    }

    public static String getFileName(File file) {
        return file == null ? "" : file.getName();
    }

    public static String getFileNameNoExtension(String filePath) {
        String fileName = getFileName(filePath);
        int lastPoi = fileName.lastIndexOf('.');
        // The last dot splits the name: "song.tar.gz" gives "song.tar", and ".nomedia" gives "".
        return lastPoi == -1 ? fileName : fileName.substring(0, lastPoi);
    }

    public static String getFileNameNoExtension(File file) {
        return file == null ? "" : getFileNameNoExtension(file.getPath());
    }

    /**
     * The extension without its dot, "" if the name has none.
     */
    public static String getFileExtension(String filePath) {
        String fileName = getFileName(filePath);
        int lastPoi = fileName.lastIndexOf('.');
        // "song.tar.gz" gives "gz", and ".nomedia" gives "nomedia".
        return lastPoi == -1 ? "" : fileName.substring(lastPoi + 1);
    }

    public static String getFileExtension(File file) {
        return file == null ? "" : getFileExtension(file.getPath());
    }

    public static String readFile2String(String filePath) {
        return FileIOUtils.readFile2String(filePath);
    }

    public static String readFile2String(File file) {
        return FileIOUtils.readFile2String(file);
    }

    public static List<File> unzipFile(String zipFilePath, String destDirPath) throws IOException {
        return ZipUtils.unzipFile(zipFilePath, destDirPath);
    }

    /**
     * The file system path of a file or media content uri, or null if it has none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        // A uri without a scheme is taken as a plain file path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) return uri.getPath();
        // Any scheme other than file or content, such as http, gives null.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) return null;
        // A null context falls back to the one Utils.getApp gives.
        Context ctx = context != null ? context : Utils.getApp();
        try (Cursor cursor = ctx.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // A missing column or a null DATA value falls through to the step below.
                if (index != -1 && cursor.getString(index) != null) return cursor.getString(index);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // When no DATA path is found, the result is the absolute path of the File
        // UriUtils.copyUri2Cache returns, or null if it returns null.
        File copy = UriUtils.copyUri2Cache(uri);
        return copy == null ? null : copy.getAbsolutePath();
    }
}
