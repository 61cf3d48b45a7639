/*
 * Maps a file-path field to and from a remote link while assets are exported or imported. On
 * export, a String path is swapped for the link stored with that path in the network database's
 * FileMd5 table. On import, a String starting with http is downloaded into destPath, and the local
 * absolute path becomes the new value. Any other value reports success false.
 */
package com.brareto.brareto_datapersistance;

import com.brareto.data_persistence.anno.FileAsset;
import com.brareto.data_persistence.asset_processor.FileAssetProcessor;
import com.brareto.data_persistence.field_processor.ProcessedResult;
import com.brareto.network.model.FileMd5;
import com.brareto.network.optional.DatabaseHolder;
import com.brareto.network.optional.transmit.DownloadManager;
import com.brareto.network.optional.transmit.DownloadRequest;
import com.brareto.network.optional.transmit.DownloadRequestTemplate;
import com.brareto.network.optional.transmit.SimpleTransmitCallback;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

public class RemoteLinkProcessor extends FileAssetProcessor {


    /**
     * Non-String values, and paths with no FileMd5 record, return the result as created, without
     * setting success.
     */
    @Override
    protected ProcessedResult exportFileProcessAsset(Field field, Object instance, Map<String, String> fieldMap, FileAsset asset) {
        ProcessedResult result = new ProcessedResult();
        if (instance instanceof String) {
            String path = (String) instance;

            FileMd5 fileMd5 = DatabaseHolder.getNetDatabase().getFileMd5Doa().getByFilePath(path);
            if (fileMd5 != null) {
                result.success = true;
                result.instance = fileMd5.link;
            }
        }
        return result;
    }

    @Override
    protected ProcessedResult importFileProcessAsset(Field field, Object value, Map<String, String> map, String destPath, FileAsset asset) {
        ProcessedResult result = new ProcessedResult();
        // A null value is rejected only when the asset forbids empty values. An allowed null falls
        // to the else branch and returns success false.
        if (!asset.canEmpty() && value == null) {
            throw new IllegalArgumentException("参数不可空");
        }
        if (value instanceof String) {
            String url = (String) value;
            // The check is case-sensitive and also accepts values beginning with https. A local
            // path returns at once, with no download.
            if (!url.startsWith("http")) {
                //不是网络链接，不做下载
                result.success = false;
                return result;
            }
            DownloadRequest download = DownloadRequest.downloadToDir(url, destPath);
            DownloadRequestTemplate.configStandardTemplate(download);
            download.setCallbackCurrentThread(true);
            // The callback writes into the same result object that is returned, so success and the
            // path appear only after onSuccess runs. A null download file leaves them unset.
            download.setCallback(new SimpleTransmitCallback() {
                @Override
                public void onSuccess(DownloadRequest downloadRequest) {
                    File file = downloadRequest.getDownloadFile();
                    if (file == null) {
                        return;
                    }
                    result.success = true;
                    result.instance = file.getAbsolutePath();
                }
            });

            DownloadManager.getInstance().startDownload(download, null);
        } else {
            result.success = false;
        }
        return result;
    }
}
