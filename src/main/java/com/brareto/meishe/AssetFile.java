/*
 * Holder that findAssetFile fills with the package file and the licence file it finds.
 */
package com.brareto.meishe;

import java.io.File;

public class AssetFile {
    public File assetFile;
    public File licFile;
}
