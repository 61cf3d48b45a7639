/*
 * Builds the app's directory tree. The single instance is created when the class loads, and it
 * reads two roots from the top activity in ActivityStack into static fields: the external files
 * directory and the internal files directory. init creates each subdirectory under the external
 * root, plus a per-user folder under the internal root, but only when external storage reports
 * mounted. getUserDirectory builds the same per-user path without that check.
 */
package com.brareto.wallpaper_app.export.utils;

import android.os.Environment;
import android.text.TextUtils;

import com.brareto.architecture.tools.ActivityStack;
import com.brareto.utils_standard.util.FileUtils;

import java.io.File;

/**
 *
 * 应用文件目录管理
 */
public class FileManager {

    private static String sd_root = null;

    private static String userRoot = null;

    /**
     * The instance is created eagerly, so the constructor runs on first access to this class and
     * needs a top activity to exist by then.
     */
    private static final FileManager manager = new FileManager();


    public final static String FILECACHE = "/cache";


    public final static String FILEMUSIC = "/.musics";

    public final static String FILEEMOJI = "/.emoji";


    public final static String FILEMUSIC_NEW = "/music";

    /**
     * 文字编辑
     */
    public final static String FILETEXTEDITOR = "/textEditor";


    public final static String FILEFONT = "/fonts";


    public final static String FILE_USER_FONT = "/userFonts";


    public final static String FILE_USER_MUSIC = "/userMusic";


    /**
     * 用户相关文件
     */
    public final static String FILEUSER = "user";


    public static FileManager get() {
        return manager;
    }

    private FileManager() {
        File externalDir = ActivityStack.INSTANCE.getTopActivity().getExternalFilesDir(null);
        // getExternalFilesDir can return null when shared storage is unavailable, and sd_root is
        // then left null.
        sd_root = externalDir != null ? externalDir.getAbsolutePath() : null;
        userRoot = ActivityStack.INSTANCE.getTopActivity().getFilesDir().getAbsolutePath();
    }

    /**
     * init relies on the roots that the constructor has already stored in the static fields.
     */
    public void init(String userId) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            FileUtils.createOrExistsDir(sd_root);
            FileUtils.createOrExistsDir(sd_root + FILEMUSIC);
            FileUtils.createOrExistsDir(sd_root + FILEEMOJI);
            FileUtils.createOrExistsDir(sd_root + FILEEMOJI);
            FileUtils.createOrExistsDir(sd_root + FILEMUSIC_NEW);
            FileUtils.createOrExistsDir(sd_root + FILETEXTEDITOR);
            FileUtils.createOrExistsDir(sd_root + FILEFONT);
            FileUtils.createOrExistsDir(sd_root + FILE_USER_FONT);
            FileUtils.createOrExistsDir(sd_root + FILE_USER_MUSIC);
            FileUtils.createOrExistsDir(sd_root + FILECACHE);
            FileUtils.createOrExistsDir(sd_root + FILEDOWNLOADVIDEO);
            FileUtils.createOrExistsDir(sd_root + FILEIM);
            //用户相关文件 放在内置存储器
            if (!TextUtils.isEmpty(userId)) {
                // For example, userId "42" gives userRoot + "/user/42" on internal storage.
                FileUtils.createOrExistsDir(userRoot+"/"+FILEUSER+"/"+userId);
            }
        } else {
            System.out.println("创建文件夹失败SD卡不可用");
        }
    }

    /**
     * 视频下载
     */
    public final static String FILEDOWNLOADVIDEO = "/VCore/";

    /**
     * IM文件
     */
    public final static String FILEIM = "/IM/";


    /**
     * 获取用户目录路径，不存在时创建
     */
    public String getUserDirectory(String uId) {
        String path = userRoot + "/" + FILEUSER + "/" + uId;
        // Unlike init, this creates the folder whether or not external storage is mounted.
        FileUtils.createOrExistsDir(path);
        return path;
    }

}
