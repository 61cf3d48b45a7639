/*
 * Whole-file reads and writes. Every write first calls FileUtils.createOrExistsFile, which also
 * makes missing parent directories. FileOutputStream then truncates the file, so old content is
 * replaced. Failures print the stack trace and return false or null rather than throw. The String
 * path overloads turn a null or blank path into a null File, which these checks then reject.
 */
package com.brareto.utils_standard.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads and writes whole files; a write creates the parent directories and replaces the file.
 */
public final class FileIOUtils {

    private FileIOUtils() {
    }

    public static boolean writeFileFromIS(String filePath, InputStream is) {
        return writeFileFromIS(FileUtils.getFileByPath(filePath), is);
    }

    public static boolean writeFileFromIS(File file, InputStream is) {
        // An existing directory at the path, or a file that cannot be created, gives false here
        // before any copying.
        if (is == null || !FileUtils.createOrExistsFile(file)) return false;
        try (OutputStream os = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) os.write(buffer, 0, len);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // The stream is closed here whether copying succeeds or not, so callers must not use
            // it afterwards.
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static boolean writeFileFromBytesByStream(String filePath, byte[] bytes) {
        return writeFileFromBytesByStream(FileUtils.getFileByPath(filePath), bytes);
    }

    public static boolean writeFileFromBytesByStream(File file, byte[] bytes) {
        if (bytes == null || !FileUtils.createOrExistsFile(file)) return false;
        try (OutputStream os = new FileOutputStream(file)) {
            os.write(bytes);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean writeFileFromString(String filePath, String content) {
        return writeFileFromString(FileUtils.getFileByPath(filePath), content);
    }

    public static boolean writeFileFromString(File file, String content) {
        // Null content gives false without touching the file. Text is written as UTF-8, the same
        // charset readFile2String decodes.
        return content != null && writeFileFromBytesByStream(file, content.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The file's text (UTF-8), or null if it cannot be read.
     */
    public static String readFile2String(String filePath) {
        return readFile2String(FileUtils.getFileByPath(filePath));
    }

    public static String readFile2String(File file) {
        // A missing path or a directory gives null without opening anything.
        if (!FileUtils.isFile(file)) return null;
        try (InputStream is = new FileInputStream(file)) {
            return new String(readAll(is), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Reads until end of stream and keeps the whole content in memory. It does not close the
     * stream; the caller does, as readFile2String does with try-with-resources.
     */
    static byte[] readAll(InputStream is) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = is.read(buffer)) != -1) os.write(buffer, 0, len);
        return os.toByteArray();
    }
}
