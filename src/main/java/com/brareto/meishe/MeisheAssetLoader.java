/*
 * Installs Meishe SDK effect packages from zip files. loadAsset maps the package type to a file
 * suffix and unzips the zip into a sibling folder named after it. findAssetFile then locates the
 * package and licence files, and installAsset installs or upgrades the package. Failures are
 * appended as text to msg instead of being thrown, and the listener overload turns that text into
 * one callback.
 */
package com.brareto.meishe;

import com.meicam.sdk.NvsAssetPackageManager;
import com.meicam.sdk.NvsStreamingContext;
import com.brareto.utils_standard.util.FileUtils;
import com.brareto.utils_standard.util.ZipUtils;

import java.io.File;
import java.io.IOException;

public class MeisheAssetLoader {
    /**
     * 全局安装的空贴纸ID
     */
    public static final String STUB_STICKER_ID = "E14FEE65-71A0-4717-9D66-3397B6C11223";

    private MeisheAssetLoader() {
    }

    /**
     * Type 3 is the animated sticker type in loadAsset's table. The file names repeat
     * STUB_STICKER_ID, and the status returned by the install is ignored.
     */
    public static void installStubSticker() {
        String pkgDir = "assets:/customsticker/E14FEE65-71A0-4717-9D66-3397B6C11223.5.animatedsticker";
        String licFilePath = "assets:/customsticker/E14FEE65-71A0-4717-9D66-3397B6C11223.lic";
        NvsStreamingContext.getInstance().getAssetPackageManager().installAssetPackage(pkgDir, licFilePath, 3, true, null);
    }

    /**
     * 加载指定的资源
     *
     * @param type      资源类型 {@link NvsAssetPackageManager }
     * @param packageId 资源包id
     * @param zipFile   资源zip文件
     * @param msg       收集的消息
     * @return 是否加载成功
     */
    public static boolean loadAsset(int type, String packageId, File zipFile, StringBuilder msg) {
        try {
            String suffix;
            // Only these types are accepted. Each gives the ending the package file name must
            // have; for example, 3 gives animatedsticker.
            switch (type) {
                case 0:
                    suffix = "videofx";
                    break;
                case 1:
                    suffix = "videotransition";
                    break;
                case 2:
                    suffix = "captionstyle";
                    break;
                case 3:
                    suffix = "animatedsticker";
                    break;
                case 8:
                    suffix = "captioncontext";
                    break;
                case 9:
                    suffix = "captionrenderer";
                    break;
                case 10:
                    suffix = "captionanimation";
                    break;
                case 11:
                    suffix = "captioninanimation";
                    break;
                case 12:
                    suffix = "captionoutanimation";
                    break;
                case 16:
                    suffix = "animatedstickeranimation";
                    break;
                case 17:
                    suffix = "animatedstickerinanimation";
                    break;
                case 18:
                    suffix = "animatedstickeroutanimation";
                    break;
                default:
                    msg.append("资源类型未定义");
                    return false;
            }

            // Example: /x/pack.zip unzips into /x/pack. An existing folder is reused, so leftover
            // files from an earlier unzip remain.
            File pkgDir = new File(zipFile.getParentFile(), FileUtils.getFileNameNoExtension(zipFile));
            if (!pkgDir.exists()) {
                if (!pkgDir.mkdir()) {
                    msg.append("解压资源时，文件夹创建异常");
                    return false;
                }
            }
            // An unzip failure throws IOException, which is caught below and turned into a
            // message.
            ZipUtils.unzipFile(zipFile, pkgDir);


            AssetFile assetFile = new AssetFile();
            findAssetFile(pkgDir, assetFile, suffix);

            // Both files must be found, or the SDK is never called.
            if (assetFile.assetFile == null || assetFile.licFile == null) {
                msg.append("读取资源包异常");
                return false;
            }

            return installAsset(packageId, assetFile.assetFile, assetFile.licFile, type, msg);
        } catch (IOException e) {
            e.printStackTrace();
            msg.append("解压资源时异常");
            return false;
        }

    }

    /**
     * 加载指定的资源
     *
     * @param type          资源类型 {@link NvsAssetPackageManager }
     * @param packageId     资源包id
     * @param zipFile       资源zip文件
     * @param loadListener  加载成功监听器
     */
    public static void loadAsset(int type, String packageId, File zipFile, OnAssetLoadListener loadListener) {
        // Runs on the calling thread and calls exactly one listener method, so the listener must
        // be non-null.
        StringBuilder msg = new StringBuilder();
        if (loadAsset(type, packageId, zipFile, msg)) {
            loadListener.onLoadSuccess(packageId);
        } else {
            loadListener.onLoadFailed(msg.toString());
        }

    }

    /**
     * Searches depth first in listFiles order and skips names starting with a dot. Later matches
     * overwrite earlier ones, and the break only ends the current folder's loop, so files in
     * deeper or later folders can still replace those already found. Any name ending in lic counts
     * as the licence.
     */
    private static void findAssetFile(File dir, AssetFile assetFile, String targetPostfix) {
        if (!dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File each : files) {
            final String fileName = each.getName();
            if (fileName.startsWith(".")) {
                continue;
            }
            if (each.isFile()) {
                if (fileName.endsWith(targetPostfix)) {
                    assetFile.assetFile = each;
                }
                if (fileName.endsWith("lic")) {
                    assetFile.licFile = each;
                }
                if (assetFile.assetFile != null && assetFile.licFile != null) {
                    break;
                }
                continue;
            }
            findAssetFile(each, assetFile, targetPostfix);

        }
    }

    /**
     * Status 0 is treated as not installed and 3 as installed. Any other value skips both branches
     * and is judged unchanged. Example: installed version 2 with package version 3 upgrades, while
     * a package version that is not newer becomes status 2, which counts as success.
     */
    private static boolean installAsset(String packageId, File assetFile, File licFile, int type, StringBuilder msg) {
        String assetPath = assetFile.getAbsolutePath();
        String licPath = licFile.getAbsolutePath();
        NvsAssetPackageManager test = NvsStreamingContext.getInstance().getAssetPackageManager();
        int status = test.getAssetPackageStatus(packageId, type);
        if (status == 0) {
            //未安装
            status = test.installAssetPackage(assetPath, licPath, type, true, new StringBuilder());
        } else if (status == 3) {
            //已安装，版本更新时升级
            int oldVersion = test.getAssetPackageVersion(packageId, type);
            int newVersion = test.getAssetPackageVersionFromAssetPackageFilePath(assetPath);
            if (newVersion > oldVersion) {
                // Both install and upgrade are given a throwaway message builder, so msg only ever
                // receives the numeric status.
                status = test.upgradeAssetPackage(assetPath, licPath, type, true, new StringBuilder());
            } else {
                status = 2;
            }
        }
        //0：成功，2：已安装
        if (status != 0 && status != 2) {
            msg.append("资源包加载异常:");
            msg.append(status);
            return false;
        } else {
            return true;
        }
    }

    public interface OnAssetLoadListener {
        void onLoadSuccess(String assetPackageId);

        void onLoadFailed(String msg);
    }
}
