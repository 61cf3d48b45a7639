/*
 * Resolves the app's storage directories as path strings. It uses two roots captured once when the
 * class initializes: the external app files directory (`sd_root`) and the internal files directory
 * (`userRoot`). It also builds a few public DCIM paths. Almost every getter appends a fixed suffix
 * to a root, creates the directory through `FileUtils` if it is absent, and returns the path, so
 * callers can write into it straight away. `init` pre-creates the external set once storage is
 * mounted. The video path helpers join a directory with a generated file name. Several methods
 * read `ActivityStack`'s top activity on each call, so they need a live activity.
 */
package com.brareto.video_trim.ffmpeg;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.brareto.architecture.provider.ModuleProviderLazy;
import com.brareto.architecture.tools.ActivityStack;
import com.brareto.provider.center.wallpaper.WallpaperAppProvider;
import com.brareto.provider.center.wallpaper.WallpaperUserInfo;
import com.brareto.utils_standard.util.FileUtils;
import com.brareto.utils_standard.util.TimeUtils;

import java.io.File;
import java.text.SimpleDateFormat;

public class FileManager {

    /**
     * Runs once, when the class is first initialized, so something must call get() while
     * ActivityStack has a top activity. A null top activity makes this throw and class
     * initialization fails; a null external files directory leaves sd_root null.
     */
    private FileManager() {
        File externalDir = ActivityStack.INSTANCE.getTopActivity().getExternalFilesDir(null);
        sd_root = externalDir != null ? externalDir.getAbsolutePath() : null;
        // `userRoot` is the app's private internal files directory. Every user, draft, material
        // and cache getter that is not on external storage builds on it.
        userRoot = ActivityStack.INSTANCE.getTopActivity().getFilesDir().getAbsolutePath();
    }

    /**
     * The singleton is created during static initialization, before the `sd_root` and `userRoot`
     * declarations further down. Those declarations have no initializers, so the values the
     * constructor stores in them are kept.
     */
    private static final FileManager manager = new FileManager();

    public String getUserRootDir(){
        return userRoot;
    }

    public static FileManager get() {
        return manager;
    }

    /**
     * Each suffix is appended directly to a root, so it starts with a slash. Suffixes that also
     * end with a slash give paths that can take a file name with no extra separator.
     */
    public final static String FILEMUSIC = "/.musics";
    public final static String FILEEMOJI = "/.emoji";
    public final static String FILESCRIBEPIC = "/.scribePic";
    public final static String FILEMUSIC_NEW = "/music";
    public final static String FILETEXTEDITOR = "/textEditor";
    public final static String FILEDOWNLOADVIDEO = "/VCore/";
    public final static String FILEFONT = "/fonts";
    public final static String FILE_USER_FONT = "/userFonts";
    public final static String FILE_USER_MUSIC = "/userMusic";
    public final static String FILE_VIDEO_MATERIAL = "/videoMaterial";
    public final static String FILE_TRANS_VIDEO = "/transVideo";
    public final static String FILE_SCRIBE_VIDEO = "/scribeVideo";
    public final static String FILE_SOUND_EFFECTS = "/soundEffects";
    public final static String FILE_COVER_TRANSITIONS = "/coverTransitions";
    public final static String AE = "/AE/";
    public final static String SUBTITLE = "/subtitle";
    public final static String FILE_COUNTDOWN_VIDEO = "/countdownVideo";
    public final static String FILE_PARTICULAR_VIDEO = "/particularVideo";
    public final static String FILE_GRADIENT = "/gradient";
    public final static String FILE_CROP_STICKER = "/crop_sticker/";
    public final static String FILE_PROGRESS_BAR = "/progressBar/";
    public final static String FILEIM = "/IM/";
    public final static String FILE_WORKS = "/works/";
    public final static String VIDEO_TEMPLATE = "/works/";

    public final static String FILECACHE = "/cache";
    public final static String PIC_CACHE = "/picture/";
    public final static String FILEDIR = "/vcore";
    /**
     * Unlike the other constants, this one has no leading slash; callers put `"/"` on both sides
     * of it.
     */
    public final static String FILEUSER = "user";
    public final static String FILE_AI_CACHE = "/ai_cache/";


    public final static String XUAN_CAI_ANI = "/colorsAni/";    //炫彩特效

    private static String sd_root;
    private static String userRoot;

    /**
     * 在应用的外部文件目录下创建目录，SD卡不可用时不会创建
     *
     * @param useId 用户Id
     */
    public void init(String useId) {
        // When storage is not mounted, nothing is created, including the internal per-user
        // directory below.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //sd卡中创建目录
            FileUtils.createOrExistsDir(sd_root);
            //音乐
            FileUtils.createOrExistsDir(sd_root + FILEMUSIC);
            //表情
            FileUtils.createOrExistsDir(sd_root + FILEEMOJI);
            FileUtils.createOrExistsDir(sd_root + FILEEMOJI);
            // 最新音乐
            FileUtils.createOrExistsDir(sd_root + FILEMUSIC_NEW);
            // 文字编辑
            FileUtils.createOrExistsDir(sd_root + FILETEXTEDITOR);

            //官方字体
            FileUtils.createOrExistsDir(sd_root + FILEFONT);
            //用户个人字体
            FileUtils.createOrExistsDir(sd_root + FILE_USER_FONT);
            //用户个人音乐
            FileUtils.createOrExistsDir(sd_root + FILE_USER_MUSIC);

            //缓存目录
            FileUtils.createOrExistsDir(sd_root + "/cache");

            //vcore视频下载保存目录
            FileUtils.createOrExistsDir(sd_root + FILEDOWNLOADVIDEO);


            //IM
            FileUtils.createOrExistsDir(sd_root + FILEIM);

            //用户个人目录
            if (!TextUtils.isEmpty(useId)) {
                // For example, user id `123` gives `userRoot + "/user/123"`. An empty or null id
                // skips this step.
                FileUtils.createOrExistsDir(userRoot + "/" + FILEUSER + "/" + useId);
            }
        } else {
            // Failure is only printed to standard output; no exception is thrown and the caller is
            // not told.
            System.out.println("创建文件夹失败SD卡不可用");
        }

    }

    /**
     * Returns null if the external files directory was unavailable when the class initialized.
     */
    public String getRoot() {
        return sd_root;
    }


    /**
     * data/data/com.app/files/user/useId
     */
    public String getUserDirectory(String useId) {
        // The id is not checked here: a null id is joined as the text `"null"`, giving
        // `user/null`.
        String path = userRoot + "/" + FILEUSER + "/" + useId;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //音乐
    public String getFileMusicDirectory() {
        // This is the shared getter pattern: build the path, create the directory if missing, then
        // return the built string unchanged. Paths based on `sd_root` are on external storage.
        String path = sd_root + FILEMUSIC;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //表情
    public String getFileEmojiDirectory() {
        String path = sd_root + FILEEMOJI;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //涂鸦贴纸本地缓存
    public String getFileScribePicDirectory() {
        String path = sd_root + FILESCRIBEPIC;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    // 视频素材
    public String getFileVideoMaterialDirectory() {
        // This variant returns the absolute path of the `File` that `FileUtils` hands back, not
        // the built string. `this.userRoot` reads the static field.
        File file = FileUtils.createOrExistsDirAndReturnFile(this.userRoot + FILE_VIDEO_MATERIAL);
        return file.getAbsolutePath();
    }

    // 转场
    public String getTransVideoDirectory() {
        File file = FileUtils.createOrExistsDirAndReturnFile(this.userRoot + FILE_TRANS_VIDEO);
        return file.getAbsolutePath();
    }

    // 涂鸦
    public String getScribeMaterialDirectory() {
        File file = FileUtils.createOrExistsDirAndReturnFile(this.userRoot + FILE_SCRIBE_VIDEO);
        return file.getAbsolutePath();
    }

    // 音效
    public String getSoundEffectsDirectory() {
        File file = FileUtils.createOrExistsDirAndReturnFile(this.userRoot + FILE_SOUND_EFFECTS);
        return file.getAbsolutePath();
    }

    // 封面
    public String getCoverTransitionsDirectory() {
        File file = FileUtils.createOrExistsDirAndReturnFile(this.userRoot + FILE_COVER_TRANSITIONS);
        return file.getAbsolutePath();
    }

    // ae缓存目录
    public String getAEDirectory() {
        // The trailing slash of `AE` is kept, so a file name can be appended directly.
        String path = userRoot + AE;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    // 字幕缓存
    public String getSubtitleDirectory() {
        String path = userRoot + SUBTITLE;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    // 倒计时
    public String getCountdownVideoDirectory() {
        File file = FileUtils.createOrExistsDirAndReturnFile(this.userRoot + FILE_COUNTDOWN_VIDEO);
        return file.getAbsolutePath();
    }

    public String getUserEditDir() {
        // With no signed-in user, `getUserId` returns null and the path becomes
        // `user/null/videoEdit/`. The result ends with a slash.
        String editPath = get().getUserDirectory(getUserId()) + "/videoEdit/";
        FileUtils.createOrExistsDir(editPath);
        return editPath;
    }

    // 特殊转场
    public String getParticularVideoDirectory() {
        File file = FileUtils.createOrExistsDirAndReturnFile(this.userRoot + FILE_PARTICULAR_VIDEO);
        return file.getAbsolutePath();
    }

    // 渐变
    public String getGradientDirectory() {
        File file = FileUtils.createOrExistsDirAndReturnFile(this.userRoot + FILE_GRADIENT);
        return file.getAbsolutePath();
    }

    // 抠图
    public String getCropStickerDirectory() {
        File file = FileUtils.createOrExistsDirAndReturnFile(this.userRoot + FILE_CROP_STICKER);
        return file.getAbsolutePath();
    }

    // 进度条
    public String getProgressBarDirectory() {
        File file = FileUtils.createOrExistsDirAndReturnFile(this.userRoot + FILE_PROGRESS_BAR);
        return file.getAbsolutePath();
    }

    // 所有作品
    public String getFileWorks() {
        File file = FileUtils.createOrExistsDirAndReturnFile(this.userRoot + FILE_WORKS);
        return file.getAbsolutePath();
    }

    // 本地作品目录
    public String getLocalWorksPath() {
        File file = FileUtils.createOrExistsDirAndReturnFile(this.userRoot + FILEDOWNLOADVIDEO);
        return file.getAbsolutePath();
    }

    // 超级模版
    public String getSuperVideoDirectory() {
        File file = FileUtils.createOrExistsDirAndReturnFile(this.userRoot + FILEDOWNLOADVIDEO);
        return file.getAbsolutePath();
    }

    //新音乐保存
    public String getMusicNewDirectory() {
        String path = sd_root + FILEMUSIC_NEW;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    // 文字编辑缓存目录
    public String getFileTextEditorDirectory() {
        // The text editor cache lives under internal `userRoot`, while
        // `getFileTextPictureSaveDirectory` uses the same suffix under `sd_root`.
        String path = userRoot + FILETEXTEDITOR;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    // 文字编辑保存本地目录
    public String getFileTextPictureSaveDirectory() {
        String path = sd_root + FILETEXTEDITOR;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //vcore视频下载保存目录
    public String getFileDownLoadVideoDirectory() {
        // The `"/VCore/"` suffix ends with a slash, which is why `getVideoLocalPath` can append a
        // file name directly.
        String path = sd_root + FILEDOWNLOADVIDEO;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //字体
    public String getFileFontDirectory() {
        String path = sd_root + FILEFONT;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    // 用户的字体
    public String getFileUserFontDirectory() {
        String path = sd_root + FILE_USER_FONT;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    // 用户的音乐
    public String getFileUserMusicDirectory() {
        String path = sd_root + FILE_USER_MUSIC;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //缓存目录
    public String getFileCacheDirectory() {

        // Prefers the top activity's external cache directory. When that is null, it falls back to
        // `sd_root`. It requires a top activity.
        File filecache = ActivityStack.INSTANCE.getTopActivity().getExternalCacheDir();

        String path;

        if (filecache != null) {
            path = filecache.getAbsolutePath() + "/file_cache";
        } else {
            path = sd_root + "/file_cache";
        }

        FileUtils.createOrExistsDir(path);
        return path;
    }

    public String getVideoCacheDirectory() {
        // Same fallback as `getFileCacheDirectory`, with a `video-cache` folder.
        File filecache = ActivityStack.INSTANCE.getTopActivity().getExternalCacheDir();

        String path;

        if (filecache != null) {
            path = filecache.getAbsolutePath() + "/video-cache";
        } else {
            path = sd_root + "/video-cache";
        }
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //用户个人缓存目录
    public String getInnerFileCacheDir() {
        String path = userRoot + "/file_caches";
        FileUtils.createOrExistsDir(path);
        return path;
    }

    public String getDraftDirectory(String userId) {
        // Drafts are kept per user under internal storage; `userId` is used as given.
        String path = userRoot + "/draft/" + userId;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    // 最新涂鸦目录
    public String getScribeLatestDirectory() {
        String path = userRoot + "/scribeLatest";
        FileUtils.createOrExistsDir(path);
        return path;
    }

    // 炫彩特效保存目录
    public String getXuanCaiAniDir() {
        String path = userRoot + XUAN_CAI_ANI;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    // 用户的文字模版
    public String getUserThemeDirectory() {
        String path = userRoot + "/userTheme/";
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //草稿箱的属性数据目录  data/data/<包名>/shared_prefs/
    public String getDraftSPDirectory() {
        // The parent of the files directory is the app's data directory, which holds
        // `shared_prefs`. This needs a top activity.
        String path = ActivityStack.INSTANCE.getTopActivity().getFilesDir().getParent() + "/shared_prefs/";
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //海报草稿箱的目录
    public String getBookDraftDirectory() {
        // Same external-cache-first, `sd_root`-fallback choice as the other cache getters.
        File filecache = ActivityStack.INSTANCE.getTopActivity().getExternalCacheDir();
        String path;

        if (filecache != null) {
            path = filecache.getAbsolutePath() + "/book_draft";
        } else {
            path = sd_root + "/book_draft";
        }

        FileUtils.createOrExistsDir(path);
        return path;
    }

    //海报草稿箱的目录
    public String getNewBookDraftDirectory() {
        // The dot prefix makes this a hidden folder, and it sits on `sd_root` rather than in the
        // cache directory.
        String path = sd_root + "/.book_draft";
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //图片
    public String getFilePicDir() {
        String path = sd_root + PIC_CACHE;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    // im图片路径
    public String getFileImDir() {
        String path = sd_root + FILEIM;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    // 缓存AI的目录
    public String getAICacheDirectory(String type) {
        // `type` follows `"/ai_cache/"` with no separator, so `"face"` gives
        // `userRoot/ai_cache/face`.
        String path = userRoot + FILE_AI_CACHE + type;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    public String getStoryRootPath() {
        // The album folder sits inside the signed-in user's directory. As in `getUserEditDir`, a
        // null id becomes `"null"`.
        File path = FileUtils.createOrExistsDirAndReturnFile(get().getUserDirectory(getUserId()) + "/album");
        return path.getAbsolutePath();
    }

    // The signed-in user's id from the host, or null when no one is signed in.
    private static String getUserId() {
        WallpaperUserInfo user = new ModuleProviderLazy<>(WallpaperAppProvider.class).getValue().getUserInfo();
        return user == null ? null : user.getId();
    }

    // ---------删除本地文件-----------------------
    private void deleteLocalFile(String path) {
        // The `.nohttp` sibling is removed first, then the file itself. Each removal has its own
        // try block so a failure in the first still lets the second run. Exceptions are swallowed
        // and the result of `delete()` is ignored.
        try {
            File fileTemp = new File(path + ".nohttp");
            if (fileTemp.exists()) {
                fileTemp.delete();
            }
        } catch (Exception ex) {
        }

        try {
            File file = new File(path);

            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }
    }
    private String getVideoLocalName(String userId, String storyId) {
        // The name is user id, underscore, current time in the given pattern, dash, story id. For
        // user `u1` and story `s9` it reads `u1_<yyyy-MM-dd-HH-mm-ss>-s9.mp4`.
        String appendTag = userId + "_" + TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss"));
        String videoLocalName = appendTag + "-" + storyId + ".mp4";
        return videoLocalName;
    }

    // 获取本地保存视频的路径
    public String getVideoLocalPath(String userId, String storyId) {
        // Getting the directory also creates it; the file itself is not created.
        String videoLocalPath = get().getFileDownLoadVideoDirectory() + getVideoLocalName(userId, storyId);
        return videoLocalPath;
    }

    //相册路径
    public String getVideoLocalGalleryPath(String userId, String storyId) {
        // The gallery directory is returned as built and is not created here.
        String videoLocalPath = get().getLocalGalleryPath() + getVideoLocalName(userId, storyId);
        return videoLocalPath;
    }

    //缓存分享的文件夹
    public String getVideoShareCachePath(String userId, String storyId) {
        // The share cache directory is not created by this call.
        String videoLocalPath = get().getShareCachePath() + getVideoLocalName(userId, storyId);
        return videoLocalPath;
    }

    /**
     * 查看id(得到后六位用户id)
     */
    public String getUserLast6Num(String userId) {
        String last6Number;
        // Examples: `"1234567890"` gives `"567890"`, `"123"` stays `"123"`, and a null or empty id
        // gives `"vcore"`.
        if (TextUtils.isEmpty(userId)) {
            last6Number = "vcore";
        } else {
            if (userId.length() > 6) {
                last6Number = userId.substring(userId.length() - 6);
            } else {
                last6Number = userId;
            }
        }
        return last6Number;
    }

    //相册路径
    public String getLocalGalleryPath() {
        // Absolute path under the public external storage root, `DCIM/Camera/`, ending with a
        // separator.
        String photoPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        // On one device brand, if a top-level folder with that localized camera name exists, that
        // folder is used instead.
        if (Build.BRAND.equalsIgnoreCase("vivo") && new File(Environment.getExternalStorageDirectory() + File.separator + "相机").exists()) {
            photoPath = Environment.getExternalStorageDirectory() + File.separator + "相机" + File.separator;
        }
        return photoPath;
    }

    //缓存到相册的分享路径
    public String getShareCachePath() {
        // A hidden `.Cache` folder under an app-named DCIM folder. The path ends with a separator
        // and is not created here.
        String photoPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Vcore" + File.separator + ".Cache" + File.separator;
        return photoPath;
    }

    public static String getGalleryNamePath() {
        // Same choice as `getLocalGalleryPath`, but relative to the storage root, such as
        // `DCIM/Camera/`, with no root prefix.
        String photoPath = Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        if (Build.BRAND.equalsIgnoreCase("vivo") && new File(Environment.getExternalStorageDirectory() + File.separator + "相机").exists()) {
            photoPath = "相机" + File.separator;
        }
        return photoPath;
    }

}
