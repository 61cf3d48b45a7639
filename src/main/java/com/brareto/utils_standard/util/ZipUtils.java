/*
 * Writes zip archives from a file or directory tree and extracts archives into a directory.
 * FileUtils does the existence checks and creation, and FileIOUtils copies entry data out. Zipping
 * walks directories recursively and names each entry by its path below the source's parent.
 * Extraction handles entries in archive order and returns every file and directory it created, or
 * null as soon as one entry fails.
 */
package com.brareto.utils_standard.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {

    private ZipUtils() {
    }

    /**
     * Zips a file, or a directory with its content under the directory's name.
     */
    public static boolean zipFile(String srcFilePath, String zipFilePath) throws IOException {
        return zipFile(FileUtils.getFileByPath(srcFilePath), FileUtils.getFileByPath(zipFilePath));
    }

    public static boolean zipFile(File srcFile, File zipFile) throws IOException {
        // The zip's parent directories are created first; FileOutputStream then overwrites any
        // existing archive.
        if (!FileUtils.isFileExists(srcFile) || !FileUtils.createOrExistsFile(zipFile)) return false;
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile))) {
            // An empty root path makes the source's own name the top of every entry.
            return zipFile(srcFile, "", zos);
        }
    }

    private static boolean zipFile(File srcFile, String rootPath, ZipOutputStream zos) throws IOException {
        // Example: zipping directory b holding c.txt gives the entry "b/c.txt", built from root
        // "b/" plus the file name.
        String name = rootPath + srcFile.getName();
        if (srcFile.isDirectory()) {
            File[] files = srcFile.listFiles();
            // An empty directory still gets an entry ending in '/', which zip readers treat as a
            // directory; without it the directory would vanish from the archive. A null listing is
            // handled the same way.
            if (files == null || files.length == 0) {
                zos.putNextEntry(new ZipEntry(name + '/'));
                zos.closeEntry();
                return true;
            }
            for (File file : files) {
                // Non-empty directories get no entry of their own; their paths appear only as
                // prefixes of their files.
                if (!zipFile(file, name + '/', zos)) return false;
            }
            return true;
        }
        zos.putNextEntry(new ZipEntry(name));
        try (InputStream is = new FileInputStream(srcFile)) {
            // Copies in 8 KB chunks, so a large file is never held whole in memory.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) zos.write(buffer, 0, len);
        }
        zos.closeEntry();
        return true;
    }

    /**
     * Unzips into destDir and returns the files and directories written, or null if the zip or
     * destination is not usable.
     */
    public static List<File> unzipFile(String zipFilePath, String destDirPath) throws IOException {
        return unzipFile(FileUtils.getFileByPath(zipFilePath), FileUtils.getFileByPath(destDirPath));
    }

    public static List<File> unzipFile(File zipFile, File destDir) throws IOException {
        if (!FileUtils.isFile(zipFile) || destDir == null) return null;
        List<File> files = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            // Canonical form with a trailing separator, so /out/data is not taken as a prefix of
            // /out/database.
            String destPath = destDir.getCanonicalPath() + File.separator;
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File file = new File(destDir, entry.getName());
                // Each entry's resolved path must lie inside destDir; a name such as ../x resolves
                // outside and makes the whole call return null, with earlier entries left on disk.
                // An entry naming destDir itself passes, because both sides end in a separator.
                if (!(file.getCanonicalPath() + File.separator).startsWith(destPath)) return null;
                files.add(file);
                if (entry.isDirectory()) {
                    // Any failed create or write also returns null rather than a partial list.
                    if (!FileUtils.createOrExistsDir(file)) return null;
                } else {
                    if (!FileUtils.createOrExistsFile(file)) return null;
                    // The file is created first so its parent directories exist; getInputStream
                    // yields the entry's decompressed bytes.
                    if (!FileIOUtils.writeFileFromIS(file, zip.getInputStream(entry))) return null;
                }
            }
        }
        return files;
    }
}
