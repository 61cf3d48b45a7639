/*
 * Copies and reads files bundled in the app's assets through the Application's AssetManager, with
 * FileUtils creating directories and FileIOUtils writing and reading bytes.
 */
package com.brareto.utils_standard.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class ResourceUtils {

    private ResourceUtils() {
    }

    /**
     * Copies an asset file, or an asset directory with its content, to destFilePath.
     */
    public static boolean copyFileFromAssets(String assetsFilePath, String destFilePath) {
        try {
            // AssetManager.list returns the children of a directory and an empty array for a plain
            // file, which is how the two are told apart here.
            String[] assets = Utils.getApp().getAssets().list(assetsFilePath);
            if (assets != null && assets.length > 0) {
                boolean res = FileUtils.createOrExistsDir(destFilePath);
                for (String asset : assets) {
                    // With &=, the remaining entries are still copied after one fails, and the
                    // result is false if any copy or the directory creation failed.
                    res &= copyFileFromAssets(assetsFilePath + "/" + asset, destFilePath + "/" + asset);
                }
                return res;
            }
            return FileIOUtils.writeFileFromIS(destFilePath, Utils.getApp().getAssets().open(assetsFilePath));
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The asset's text (UTF-8), or "" if it cannot be read.
     */
    public static String readAssets2String(String assetsFilePath) {
        try (InputStream is = Utils.getApp().getAssets().open(assetsFilePath)) {
            // The bytes are decoded as UTF-8; malformed sequences become replacement characters
            // rather than raising an error.
            return new String(FileIOUtils.readAll(is), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
