/*
 * Resolves and creates the app's working folders and file names under two roots captured once: the
 * app-specific external files directory (sd_root) and the internal files directory (userRoot).
 * get() returns a single instance that is built eagerly. Most getters join a root to a folder
 * constant, create the folder if it is missing and return the path string, so callers can write
 * into it at once. init pre-creates the external folders and the per-user folder; the other
 * folders are created lazily on first request. Names for downloaded or exported videos come from
 * getVideoLocalName, which three public builders prefix with a download, gallery or share-cache
 * folder.
 */
package com.brareto.wallpaper.utils.ffmpeg;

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
     * Both roots are static and written only by the constructor; sd_root is null when the platform
     * reports no external files directory.
     */
    private static String sd_root, userRoot;// 外部文件根目录、内部文件根目录
    /**
     * Built when the class is initialised, so the constructor's calls to the top activity run on
     * the first use of FileManager, and the roots stay fixed for the rest of the process.
     */
    private static final FileManager manager = new FileManager();

    //私有构造
    private FileManager() {
        // Passing null asks for the root of the app-specific external files directory rather than
        // a typed subfolder.
        File externalDir = ActivityStack.INSTANCE.getTopActivity().getExternalFilesDir(null);
        sd_root = externalDir != null ? externalDir.getAbsolutePath() : null;
        userRoot = ActivityStack.INSTANCE.getTopActivity().getFilesDir().getAbsolutePath();

    }
    public String getUserRootDir() {
        return userRoot;
    }
    //获取单例
    public static FileManager get() {
        return manager;
    }


    /**
     * Folder segments are appended directly to a root, so they start with a slash; those that also
     * end in one give paths that a file name can be appended to without adding a separator.
     */
    public static final String FILEFONT = "/fonts";//私有字体
    public static final String FILEMUSIC = "/.musics";//私有音乐
    public static final String FILEEMOJI = "/.emoji";//Emoji表情文件夹
    public static final String FILESCRIBEPIC = "/.scribePic";//画笔图片文件夹
    public static final String FILEMUSIC_NEW = "/music";//公有音乐文件夹
    public static final String FILETEXTEDITOR = "/textEditor";//文字编辑图片保存文件夹
    public static final String FILEDOWNLOADVIDEO = "/VCore/";//下载视频保存文件夹
    /**
     * Unlike the other segments, FILEUSER has no slashes, so callers add the separators
     * themselves, as in userRoot + "/" + FILEUSER + "/" + id.
     */
    public static final String FILEUSER = "user";//用户文件夹
    public static final String FILEDIR = "/vcore";//Vcore文件夹
    /**
     * VIDEO_TEMPLATE and FILE_WORKS hold the same segment, so both name the same folder when
     * joined to the same root.
     */
    public static final String VIDEO_TEMPLATE = "/works/";//模板视频文件夹
    public static final String FILE_USER_FONT = "/userFonts";//用户字体存储文件夹
    public static final String FILE_USER_MUSIC = "/userMusic";//用户音乐存储文件夹
    public static final String FILECACHE = "/cache";//缓存文件夹
    public static final String FILE_VIDEO_MATERIAL = "/videoMaterial";//视频素材文件夹
    public static final String FILE_TRANS_VIDEO = "/transVideo";//视频转场文件夹
    public static final String FILE_SCRIBE_VIDEO = "/scribeVideo";//视频画笔特效文件夹
    public static final String FILE_SOUND_EFFECTS = "/soundEffects";//拼接特效文件夹
    public static final String FILE_COUNTDOWN_VIDEO = "/countdownVideo";//倒计时特效文件夹
    public static final String FILE_COVER_TRANSITIONS = "/coverTransitions";//封面转场特效文件夹
    public static final String FILE_PARTICULAR_VIDEO = "/particularVideo";//粒子特效素材
    public static final String FILE_GRADIENT = "/gradient";//渐变效果素材
    public static final String FILE_CROP_STICKER = "/crop_sticker/";//花边贴纸素材的保存路径
    public static final String FILE_PROGRESS_BAR = "/progressBar/";//播放进度条，字幕等的保存位置
    public static final String FILE_AI_CACHE = "/ai_cache/";//AI识别的过程缓存文件夹

    public static final String PIC_CACHE = "/picture/";//图片本地存储位置
    public static final String SUBTITLE = "/subtitle";
    public static final String FILE_WORKS = "/works/";//作品保存位置


    public static final String FILEIM = "/IM/";


    public static final  String AE = "/AE/";

    public static final  String XUAN_CAI_ANI = "/colorsAni/";//炫彩动画保存位置
    //初始化所有系统目录
    public  void init(String userId) {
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
            // A null or empty id skips the per-user folder; for id "42" the folder is userRoot +
            // "/user/42".
            if (!TextUtils.isEmpty(userId)) {
                FileUtils.createOrExistsDir(userRoot + "/" + FILEUSER + "/" + userId);//个人文件夹
            }
        } else {
            System.out.println("创建文件夹失败SD卡不可用");
        }
    }





    //获取根目录
    public  String getRoot() {
        return sd_root;
    }

    /**
     * Builds userRoot/user/<userId> and calls createOrExistsDir on every call, so the folder
     * exists on return even if it was deleted earlier; userId "42" gives userRoot + "/user/42".
     */
    public  String getUserDirectory(String userId) {
        String path = userRoot + "/" + FILEUSER + "/" + userId;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //获取文件夹：私有音乐文件夹
    public  String getFileMusicDirectory() {
        String path = sd_root + FILEMUSIC;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //获取文件夹：Emoji表情文件夹
    public  String getFileEmojiDirectory() {
        String path = sd_root + FILEEMOJI;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //获取文件夹：画笔图片文件夹
    public  String getFileScribePicDirectory() {
        String path = sd_root + FILESCRIBEPIC;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //获取文件夹：视频资源下载文件夹
    public String getFileVideoMaterialDirectory() {
        // This and the getters after it that use createOrExistsDirAndReturnFile live under the
        // internal userRoot and return the absolute path of the File that the helper hands back.
        return FileUtils.createOrExistsDirAndReturnFile(userRoot + FILE_VIDEO_MATERIAL).getAbsolutePath();
    }

    //获取文件夹：视频转场文件夹
    public String getTransVideoDirectory() {
        return FileUtils.createOrExistsDirAndReturnFile(userRoot + FILE_TRANS_VIDEO).getAbsolutePath();
    }

    //获取文件夹：涂鸦，画笔特效文件夹
    public String getScribeMaterialDirectory() {
        return FileUtils.createOrExistsDirAndReturnFile(userRoot + FILE_SCRIBE_VIDEO).getAbsolutePath();
    }

    //获取文件夹：拼接视频特效解压目录
    public String getSoundEffectsDirectory() {
        return FileUtils.createOrExistsDirAndReturnFile(userRoot + FILE_SOUND_EFFECTS).getAbsolutePath();
    }

    //获取文件夹：封面转场解压目录
    public String getCoverTransitionsDirectory() {
        return FileUtils.createOrExistsDirAndReturnFile(userRoot + FILE_COVER_TRANSITIONS).getAbsolutePath();
    }


    //获取文件夹：AE 资源存放文件夹
    public String getAEDirectory() {
        String finalAEPath = userRoot+ AE;
        FileUtils.createOrExistsDir(finalAEPath);
        return finalAEPath;
    }

    //获取文件夹：字幕文件夹
    public String getSubtitleDirectory() {
        String proPath = userRoot+ SUBTITLE;
        FileUtils.createOrExistsDir(proPath);
        return proPath;
    }

    //获取文件夹：倒计时封面动画文件解压文件夹
    public String getCountdownVideoDirectory() {
        return FileUtils.createOrExistsDirAndReturnFile(userRoot + FILE_COUNTDOWN_VIDEO).getAbsolutePath();
    }

    //获取用户编辑数据的缓存文件中
    public String getUserEditDir() {
        // Nested in the signed-in user's folder, so the result depends on the host's current user
        // at call time; the trailing slash lets callers append a file name directly.
        String finalEditPath = get().getUserDirectory(getUserId()) + "/videoEdit/";
        FileUtils.createOrExistsDir(finalEditPath);
        return finalEditPath;
    }

    //获取文件夹：粒子特效解压目录
    public String getParticularVideoDirectory() {
        return FileUtils.createOrExistsDirAndReturnFile(userRoot + FILE_PARTICULAR_VIDEO).getAbsolutePath();
    }
    //获取文件夹：渐变素材
    public String getGradientDirectory() {
        return FileUtils.createOrExistsDirAndReturnFile(userRoot + FILE_GRADIENT).getAbsolutePath();
    }

    //获取文件夹： 花边贴纸素材的保存路径
    public String getCropStickerDirectory() {
        return FileUtils.createOrExistsDirAndReturnFile(userRoot + FILE_CROP_STICKER).getAbsolutePath();
    }

    //获取文件夹： 播放进度条，字幕等的保存位置
    public String getProgressBarDirectory() {
        return FileUtils.createOrExistsDirAndReturnFile(userRoot + FILE_PROGRESS_BAR).getAbsolutePath();
    }

    //获取文件夹：模板视频文件夹
    public  String getFileWorks() {
        return FileUtils.createOrExistsDirAndReturnFile(userRoot + FILE_WORKS).getAbsolutePath();
    }

    //获取文件夹：本地剪辑作品文件夹(Vcore)
    public  String getLocalWorksPath() {
        // getLocalWorksPath and getSuperVideoDirectory return the same internal folder, while
        // getFileDownLoadVideoDirectory joins the same segment to the external root instead.
        return FileUtils.createOrExistsDirAndReturnFile(userRoot + FILEDOWNLOADVIDEO).getAbsolutePath();
    }

    //获取文件夹：本地作品文件夹（Vcore）
    public  String getSuperVideoDirectory() {
        return FileUtils.createOrExistsDirAndReturnFile(userRoot + FILEDOWNLOADVIDEO).getAbsolutePath();
    }

    //获取文件夹：公有音乐文件夹
    public  String getMusicNewDirectory() {
        String path = sd_root + FILEMUSIC_NEW;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //获取文件夹：内部文字编辑图片文件夹
    public  String getFileTextEditorDirectory() {
        // Uses the same segment as getFileTextPictureSaveDirectory below, but under the internal
        // root, so the two folders are distinct.
        String path = userRoot + FILETEXTEDITOR;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //获取文件夹：文字编辑图片保存文件夹（Textpicture）
    public  String getFileTextPictureSaveDirectory() {
        String path = sd_root + FILETEXTEDITOR;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //获取文件夹：下载视频保存文件夹
    public  String getFileDownLoadVideoDirectory() {
        // The segment ends with a slash, so a bare file name can be joined to the result directly,
        // which is what getVideoLocalPath does.
        String path = sd_root + FILEDOWNLOADVIDEO;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //获取文件夹：私有字体文件夹
    public  String getFileFontDirectory() {
        String path = sd_root + FILEFONT;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //获取文件夹：用户字体存储文件夹
    public  String getFileUserFontDirectory() {
        String path = sd_root + FILE_USER_FONT;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //获取文件夹：用户音乐存储文件夹
    public  String getFileUserMusicDirectory() {
        String path = sd_root + FILE_USER_MUSIC;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //获取文件夹：缓存文件夹
    public  String getFileCacheDirectory() {
        // Prefers the app's external cache directory and falls back to sd_root only when the
        // platform returns null for it; with an external cache at C the result is C/file_cache.
        File cacheFiles = ActivityStack.INSTANCE.getTopActivity().getExternalCacheDir();
        String path;
        if (cacheFiles != null){
            path = cacheFiles.getAbsolutePath() + "/file_cache";
        }else {
            path = sd_root + "/file_cache";
        }
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //获取文件夹：视频的缓存文件夹
    public String getVideoCacheDirectory() {
        // Same fallback rule as getFileCacheDirectory, with a video-cache subfolder.
        File cacheFiles = ActivityStack.INSTANCE.getTopActivity().getExternalCacheDir();
        String path;
        if (cacheFiles != null){
            path = cacheFiles.getAbsolutePath() + "/video-cache";
        }else {
            path = sd_root + "/video-cache";
        }
        FileUtils.createOrExistsDir(path);
        return path;
    }

    // 内部存储中的文件缓存
    public String getInnerFileCacheDir(){
        // Internal counterpart of the cache folders; it needs no fallback because userRoot comes
        // from getFilesDir.
        String path = userRoot + "/file_caches";
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //获取文件夹： 指定草稿的存储位置，以草稿id命名
    public String getDraftDirectory(String id) {
        // One folder per draft id under userRoot/draft; id "7" gives userRoot + "/draft/7".
        String path = userRoot + "/draft/" + id;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //获取文件夹：涂鸦，横图的存储位置，上次保存的位置
    public String getScribeLatestDirectory() {
        String path = userRoot + "/scribeLatest";
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //获取文件夹：炫彩合成定制动画存放位置
    public String getXuanCaiAniDir(){
        String path = userRoot + XUAN_CAI_ANI;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //获取文件夹： 用户自定义主题的存储位置
    public String getUserThemeDirectory() {
        String path = userRoot + "/userTheme/";
        FileUtils.createOrExistsDir(path);
        return path;
    }

    //获取文件夹： SharedPreferences 保存的文件夹位置
    public String getDraftSPDirectory() {
        // The parent of getFilesDir is the app's data directory, so this points at its
        // shared_prefs folder, where SharedPreferences files are kept; it is looked up from the
        // top activity on each call rather than taken from userRoot.
        String path = ActivityStack.INSTANCE.getTopActivity().getFilesDir().getParent() + "/shared_prefs/";
        FileUtils.createOrExistsDir(path);
        return path;
    }

    // 草稿保存文件夹，优先使用外部缓存目录
    public String getBookDraftDirectory(){
        // Same external-cache-first rule as getFileCacheDirectory, with a book_draft subfolder.
        File cacheFiles = ActivityStack.INSTANCE.getTopActivity().getExternalCacheDir();
        String path;
        if (cacheFiles != null){
            path = cacheFiles.getAbsolutePath() + "/book_draft";
        }else {
            path = sd_root + "/book_draft";
        }
        FileUtils.createOrExistsDir(path);
        return path;
    }


    // 草稿保存文件夹（隐藏目录）
    public String getNewBookDraftDirectory(){
        // Unlike getBookDraftDirectory, this always uses sd_root and gives the folder a
        // dot-prefixed name.
        String path = sd_root + "/.book_draft";
        FileUtils.createOrExistsDir(path);
        return path;
    }


    public String getFilePicDir(){
        String path = sd_root + PIC_CACHE;
        FileUtils.createOrExistsDir(path);
        return path;
    }



    public String getFileImDir(){
        String path = sd_root + FILEIM;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    /**
     * One AI cache folder per id; FILE_AI_CACHE ends with a slash, so id "5" gives userRoot +
     * "/ai_cache/5".
     */
    public String getAICacheDirectory(String id) {
        String path = userRoot + FILE_AI_CACHE + id;
        FileUtils.createOrExistsDir(path);
        return path;
    }

    public String getStoryRootPath() {
        // Album folder inside the signed-in user's directory; getUserDirectory creates that parent
        // before the album folder itself is created.
        return FileUtils.createOrExistsDirAndReturnFile(get().getUserDirectory(getUserId()) + "/album").getAbsolutePath();
    }

    // The signed-in user's id from the host, or null when no one is signed in.
    private static String getUserId() {
        WallpaperUserInfo user = new ModuleProviderLazy<>(WallpaperAppProvider.class).getValue().getUserInfo();
        return user == null ? null : user.getId();
    }

    /**
     * Removes both the file and a sibling with the .nohttp suffix; each deletion has its own try
     * block, so a failure on the first still lets the second run, and any exception or false
     * result from delete is ignored.
     */
    private void deleteLocalFile(String path) {
        try {
            File localFile = new File(path + ".nohttp");
            if (localFile.exists())
                localFile.delete();
        } catch (Exception ignored) {
        }
        try {
            File localFile = new File(path);
            if (localFile.exists())
                localFile.delete();
        } catch (Exception ignored) {
        }
    }

    private String getVideoLocalName(String title, String id) {
        // Timestamp to the second in the pattern yyyy-MM-dd-HH-mm-ss; title "trip" and id "9" give
        // trip_<timestamp>-9.mp4, so calls in the same second with the same title and id produce
        // the same name.
        String strTime = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss"));
        return title + "_" + strTime + "-" + id + ".mp4";
    }

    public String getVideoLocalPath(String title, String id) {
        // Joins the external download folder, which ends with a slash, to a fresh name; the folder
        // is created but the file is not.
        return get().getFileDownLoadVideoDirectory() + getVideoLocalName(title, id);
    }

    public String getVideoLocalGalleryPath(String title, String id) {
        // Unlike getVideoLocalPath, neither this nor getVideoShareCachePath creates the target
        // folder; both only build the path string.
        return get().getLocalGalleryPath() + getVideoLocalName(title, id);
    }

    public String getVideoShareCachePath(String title, String id) {
        return get().getShareCachePath() + getVideoLocalName(title, id);
    }

    /**
     * Keeps at most the last six characters: "12345678" gives "345678", "abc" stays "abc", and
     * null or empty input returns the fixed default string.
     */
    public String getUserLast6Num(String nim_id) {
        if(TextUtils.isEmpty(nim_id)) {
            return "vcore";
        }
        if(nim_id.length() > 6) {
            return nim_id.substring(nim_id.length() - 6);
        }
        return nim_id;
    }

    public String getLocalGalleryPath() {
        // Absolute path to the DCIM/Camera folder of shared storage, ending with a separator; on
        // one device brand, when a folder with the alternative camera name exists at the storage
        // root, that folder is used instead.
        String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        if(Build.BRAND.equalsIgnoreCase("vivo") && new File(Environment.getExternalStorageDirectory() + File.separator + "相机").exists()) {
            path = Environment.getExternalStorageDirectory() + File.separator + "相机" + File.separator;
        }
        return path;
    }

    public String getShareCachePath() {
        return Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Vcore" + File.separator + ".Cache" + File.separator;
    }

    public static String getGalleryNamePath() {
        // Makes the same folder choice as getLocalGalleryPath but returns it relative to the
        // storage root, for example DCIM/Camera/, and it is static.
        String path = Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        if(Build.BRAND.equalsIgnoreCase("vivo") && new File(Environment.getExternalStorageDirectory() + File.separator + "相机").exists()) {
            path = "相机" + File.separator;
        }
        return path;
    }

}
