/*
 * Exercises FileUtils, FileIOUtils, ZipUtils and EncryptUtils on real files in a JUnit
 * TemporaryFolder, which is created before each test and removed after it. The first test copies,
 * moves and empties a two-file draft tree, and each step uses the paths the previous one left. The
 * second checks the path-name helpers and rename. The third zips a folder, unzips it, compares MD5
 * digests and checks what missing inputs return.
 */
package com.brareto.utils_standard.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The file, zip and IO helpers on real files, as the draft, effect and feedback code uses them.
 */
public class FileUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void copiesMovesAndEmptiesDirectoryTrees() throws Exception {
        File draft = tmp.newFolder("drafts", "a");
        // The res folder does not exist yet, so this success shows that the write creates missing
        // parent directories.
        assertTrue(FileIOUtils.writeFileFromString(new File(draft, "res/cover.png"), "png"));
        assertTrue(FileIOUtils.writeFileFromString(draft.getPath() + "/wallpaper.json", "{}"));

        // HomeMakeViewModel copies a draft folder under a new name
        String copy = draft.getParent() + "/b";
        assertTrue(FileUtils.copy(draft.getPath(), copy));
        assertEquals("png", FileIOUtils.readFile2String(copy + "/res/cover.png"));
        assertEquals(2, FileUtils.listFilesInDir(copy).size());

        // UnzipEffect moves over an existing file only when the listener allows it
        File target = new File(tmp.getRoot(), "effect/wallpaper.json");
        FileIOUtils.writeFileFromString(target, "old");
        // With a listener answering false, the move still returns true. It leaves the target
        // unchanged and the source in place for the next call.
        assertTrue(FileUtils.move(new File(copy, "wallpaper.json"), target, (src, dest) -> false));
        assertEquals("old", FileIOUtils.readFile2String(target));
        assertTrue(FileUtils.move(new File(copy, "wallpaper.json"), target, (src, dest) -> true));
        assertEquals("{}", FileIOUtils.readFile2String(target));
        // After the allowed move, the source file is gone.
        assertFalse(FileUtils.isFileExists(copy + "/wallpaper.json"));

        // SquareDetailViewModel moves a whole folder to a path ending with a separator
        String out = tmp.getRoot() + "/download/b/";
        // The trailing separator is accepted, and the folder's contents land directly under out.
        assertTrue(FileUtils.move(copy, out));
        assertTrue(FileUtils.isFile(out + "res/cover.png"));
        assertFalse(FileUtils.isFileExists(copy));

        // the cache cleaners empty a folder and keep it
        assertTrue(FileUtils.deleteAllInDir(draft.getParent()));
        assertTrue(FileUtils.isDir(draft.getParent()));
        assertTrue(FileUtils.listFilesInDir(draft.getParent()).isEmpty());
        // Unlike deleteAllInDir, delete removes the folder itself along with its contents.
        assertTrue(FileUtils.delete(tmp.getRoot() + "/download"));
        assertFalse(FileUtils.isFileExists(tmp.getRoot() + "/download"));
    }

    @Test
    public void namesAndRename() throws Exception {
        String path = "/data/music/song.name.mp3";
        assertEquals("song.name.mp3", FileUtils.getFileName(path));
        // Only the last dot starts the extension, so song.name keeps its inner dot.
        assertEquals("song.name", FileUtils.getFileNameNoExtension(path));
        assertEquals("mp3", FileUtils.getFileExtension(path));
        // A name with no dot gives an empty extension, not null.
        assertEquals("", FileUtils.getFileExtension("/data/download/file"));
        // MusicListAdapter appends the new name to the directory name
        assertEquals("/data/music/", FileUtils.getDirName(path));

        File file = tmp.newFile("song.mp3");
        // rename takes a bare new name, and the file stays in its folder.
        assertTrue(FileUtils.rename(file.getPath(), "new.mp3"));
        assertTrue(FileUtils.isFile(FileUtils.getDirName(file.getPath()) + "new.mp3"));
        assertFalse(file.exists());
    }

    @Test
    public void zipsAndUnzipsWithMatchingDigests() throws Exception {
        File crash = tmp.newFolder("crash");
        FileIOUtils.writeFileFromString(new File(crash, "1.txt"), "first");
        FileIOUtils.writeFileFromBytesByStream(new File(crash, "sub/2.txt"), "second".getBytes());
        String zip = tmp.getRoot() + "/out/crash.zip";
        assertTrue(ZipUtils.zipFile(crash.getPath(), zip));

        List<File> files = ZipUtils.unzipFile(zip, tmp.getRoot() + "/unzipped");
        // The two entries are 1.txt and sub/2.txt, and their unzipped paths start with crash/, so
        // the zip keeps the source folder's own name at the top.
        assertEquals(2, files.size());
        File second = new File(tmp.getRoot(), "unzipped/crash/sub/2.txt");
        assertTrue(files.contains(second));
        assertEquals("second", FileIOUtils.readFile2String(second));
        // Both digests hash the same bytes, "second", so the file digest equals the string digest.
        assertEquals(EncryptUtils.encryptMD5ToString("second"), FileUtils.getFileMD5ToString(second));
        // An MD5 digest is 16 bytes, which is written as 32 hex characters.
        assertEquals(32, EncryptUtils.encryptMD5File2String(zip).length());

        // A missing zip gives null rather than an empty list, and a missing text file also reads
        // as null.
        assertNull(ZipUtils.unzipFile(tmp.getRoot() + "/missing.zip", tmp.getRoot() + "/x"));
        assertNull(FileIOUtils.readFile2String(tmp.getRoot() + "/missing.txt"));
    }
}
