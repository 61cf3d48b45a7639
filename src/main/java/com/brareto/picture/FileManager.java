/*
 * Single instance, built when the class is first used, that records an external-storage root
 * ending in /vcore and the app's internal files directory, and returns a cache folder inside the
 * latter.
 */
package com.brareto.picture;

import android.os.Environment;

import com.brareto.utils_standard.util.FileUtils;
import com.brareto.utils_standard.util.Utils;

public class FileManager {

	private static String sd_root;
	private static String userRoot;
	private static final FileManager manager = new FileManager();
	public static final String FILEDIR = "/vcore";

	private FileManager() {
		sd_root = Environment.getExternalStorageDirectory()
				+ FILEDIR;
		userRoot = Utils.getApp().getFilesDir().getAbsolutePath();
	}

	public static FileManager get() {
		return manager;
	}


	/**
	 * 内部存储中文件缓存的路径
	 */
	public String getInnerFileCacheDir() {
		// The folder is created if missing on every call, before its path is returned.
		String cachepath = userRoot + "/file_caches";
		FileUtils.createOrExistsDir(cachepath);
		return cachepath;
	}

}
