/*
 * Runs HTTP downloads to local files through one shared OkHttpClient and records each file's MD5
 * and expected length in the network database. startDownload gives a task an id, registers it in
 * downloadList and runs startTask on the given scheduler or inline. startTask first calls
 * preCheck, which sends HEAD requests following Location headers, reads content-length and asks
 * every DownloadFileChecker whether the local file can be extended. It then starts a
 * DownloadMonitor that polls the file length for progress, fetches the body with an optional Range
 * header, saves MD5 and length, and reports through a proxy callback on the worker or main thread.
 */
package com.brareto.network.optional.transmit;

import com.brareto.network.exception.HttpException;
import com.brareto.network.model.FileLength;
import com.brareto.network.model.FileLengthDao;
import com.brareto.network.model.FileMd5;
import com.brareto.network.model.FileMd5Dao;
import com.brareto.network.optional.DatabaseHolder;
import com.brareto.utils_standard.util.ConvertUtils;
import com.brareto.utils_standard.util.EncryptUtils;
import com.brareto.utils_standard.util.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * description:下载管理
 */
public class DownloadManager {
    /**
     * Compared to each header name after lowercasing it, so any capitalisation of Content-Length
     * matches.
     */
    private static final String KEY_CONTENT_LENGTH = "content-length";
    /**
     * connect starts counting at 1 and gives up once the count passes this, so at most 15 HEAD
     * requests are sent and 14 redirects followed before preCheck sees a null response.
     */
    private static final int MAX_REDIRECT = 15;

    /**
     * Receives the result of checkFileExist, delivered on the main thread.
     */
    public interface CheckCallback {
        void check(boolean exist);
    }

    private final OkHttpClient client;
    /**
     * Task id source: starting at 1 with addAndGet(1), the first id handed out is 2.
     */
    private final AtomicInteger atomicInteger;
    /**
     * Holds a DownloadTask for each id from startDownload until the task ends. It is synchronized
     * because callers add and cancel on their own threads while worker threads read and remove
     * entries.
     */
    private final Map<Integer, DownloadTask> downloadList;
    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private volatile static DownloadManager instance;

    private DownloadManager() {
        client = new OkHttpClient.Builder().build();
        atomicInteger = new AtomicInteger(1);
        downloadList = Collections.synchronizedMap(new HashMap<Integer, DownloadTask>());
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * 检查下载的文件是否完整
     *
     * @param filePath      本地文件路径
     * @param checkCallback 检查结果回调
     */
    public void checkFileExist(final String filePath, final CheckCallback checkCallback) {
        // The check runs on an io thread. It yields true only when the file exists, a stored MD5
        // equals a fresh MD5 of its contents, and a stored length equals its size. The stored
        // length is the server total from preCheck, so a file cut short by a failed download
        // reports false.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                File file = new File(filePath);
                if (file.exists()) {
                    FileMd5 fileMd5 = DatabaseHolder.getNetDatabase().getFileMd5Doa().getByFilePath(filePath);
                    FileLength fileLength = DatabaseHolder.getNetDatabase().getFileLengthDoa().getByFilePath(filePath);
                    if (fileMd5 != null && fileMd5.md5 != null
                            && fileMd5.md5.equals(EncryptUtils.encryptMD5File2String(filePath))
                            && fileLength != null && fileLength.length == file.length()) {
                        emitter.onNext(true);
                    } else {
                        emitter.onNext(false);
                    }
                } else {
                    emitter.onNext(false);
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean exists) throws Exception {
                        checkCallback.check(exists);
                    }
                });
    }

    /**
     * 取消请求
     *
     * @param downloadTaskId
     */
    public void cancelTask(int downloadTaskId) {
        // Ids that are unknown or already finished are ignored, since each finished task is
        // removed from the map.
        DownloadTask task = downloadList.get(downloadTaskId);
        if (task != null) {
            task.cancel();
        }
    }


    public int startDownload(DownloadRequest request) {
        return startDownload(request, Schedulers.io());
    }

    /**
     * 启动下载线程
     *
     * @param request
     */
    public int startDownload(DownloadRequest request, Scheduler scheduler) {
        int taskId = atomicInteger.addAndGet(1);
        LogUtils.d(String.format(Locale.getDefault(), "开始请求下载：id=%d", taskId));

        //  开始时间
        request.setStartTime(System.currentTimeMillis());
        //  添加已开始下载的任务
        downloadList.put(taskId, new DownloadTask());
        // The task is put in the map before it runs because downloadOnWorkThread throws
        // CancellationException when it finds no entry. With a null scheduler the whole download
        // runs on the calling thread, so this method returns only after the callbacks have been
        // made.
        if (scheduler != null) {
            //  交由调度器进行下载
            scheduler.scheduleDirect(() -> startTask(request, taskId));
        } else {
            //  立即执行新建
            startTask(request, taskId);
        }
        return taskId;
    }

    /**
     * 开始下载
     *
     * @param request
     * @param taskId
     */
    private void startTask(DownloadRequest request, int taskId) {
        // May block on network I/O because preCheck can send HEAD requests. Its result decides
        // whether the download appends or overwrites.
        DownloadPreCheck preCheck = preCheck(request);
        //  对回调进行代理，区分在当前线程（也就是builder中指定的线程）返回或者在主线程中返回
        final TransmitCallback proxyCallback = new TransmitCallback() {

            @Override
            public void onProgress(long progress, long total) {
                // With callbackCurrentThread set, calls arrive on whatever thread runs startTask;
                // otherwise each is posted to the main thread.
                if (request.getCallback() != null) {
                    //  在当前线程直接回调
                    if (request.isCallbackCurrentThread()) {
                        request.getCallback().onProgress(progress, total);
                        return;
                    }
                    AndroidSchedulers.mainThread().scheduleDirect(() -> {
                        request.getCallback().onProgress(progress, total);
                    });
                }
            }

            // Removes the task here so the early success path, which returns before the finally
            // block below, also frees the map entry. After that finally block has run, the entry
            // is already gone.
            @Override
            public void onSuccess(DownloadRequest request) {
                //  移除已结束的任务
                downloadList.remove(taskId);

                if (request.getCallback() != null) {
                    if (request.isCallbackCurrentThread()) {
                        request.getCallback().onSuccess(request);
                        return;
                    }
                    AndroidSchedulers.mainThread().scheduleDirect(() -> {
                        request.getCallback().onSuccess(request);
                    });
                }
            }

            @Override
            public void onError(Exception e) {
                downloadList.remove(taskId);
                if (request.getCallback() != null) {
                    if (request.isCallbackCurrentThread()) {
                        request.getCallback().onError(e);
                        return;
                    }
                    AndroidSchedulers.mainThread().scheduleDirect(() -> {
                        request.getCallback().onError(e);
                    });
                }
            }
        };
        LogUtils.d(String.format(Locale.getDefault(),
                "下载请求检查：id=%d url=%s file=%s", taskId, request.getUrl(), request.getDownloadFile()));
        //  检查请求策略
        switch (preCheck.status) {
            // The HEAD request failed or the redirect limit was hit. The error is reported, and
            // nothing is written to the file or the database.
            case DownloadPreCheck.STATUS_REQUEST_ERROR:
                //  请求下载出错
                proxyCallback.onError(new HttpException(preCheck.exception));
                return;
            // With append turned off, no Range header is sent and the file is opened for
            // overwrite.
            case DownloadPreCheck.STATUS_FILE_UNMATCHED:
                // 本地文件和远端文件不匹配
                request.setSupportAppend(false);
                LogUtils.d("前置检查文件不一致，覆盖下载: id=" + taskId + " " + ConvertUtils.byte2FitMemorySize(preCheck.totalLength));
                break;

            case DownloadPreCheck.STATUS_FILE_MATCH:
                //  本地文件和远端文件匹配，可以进行下载策略追加操作
                if (request.getDownloadFile() != null) {
                    // Worked case: a server total of 1000 and a local file of 1000 bytes gives 0,
                    // so success is reported without any request. With 400 bytes local, 600 remain
                    // and the GET asks for bytes=400-. A total of 0, when no content-length was
                    // read, never counts as complete.
                    long remainLength = preCheck.totalLength - request.getDownloadFile().length();
                    if (remainLength <= 0 && preCheck.totalLength > 0) {
                        LogUtils.d("下载结束:" + "id=" + taskId + " 已有缓存文件");
                        proxyCallback.onSuccess(request);
                        return;
                    }
                    LogUtils.d("中断下载剩余文件部分:"
                            + ConvertUtils.byte2FitMemorySize(remainLength) + " " + taskId);
                }

        }

        // Shared with the monitor thread. Setting it finished in the finally block is what ends
        // the monitor's polling loop, even after a failure.
        RunningCallbackImpl runningCallback = new RunningCallbackImpl();
        boolean isCanceled = false;
        Exception exception = null;
        try {
            //  根据文件长度监视下载进度，然后代理进行回调
            DownloadMonitor monitor = new DownloadMonitor(request.getProgressCallbackInterval(),
                    preCheck.totalLength,
                    request.getDownloadFile(),
                    runningCallback,
                    new ProgressCallback() {
                        @Override
                        public void progress(long downloadLength, long totalLength) {
                            proxyCallback.onProgress(downloadLength, totalLength);
                        }
                    });
            // The monitor polls on an io thread in parallel with the blocking download below.
            monitor.start();
            request.setStartDownload(System.currentTimeMillis());
            downloadOnWorkThread(taskId, request);
        } catch (Exception e) {
            exception = e;
        } finally {
            runningCallback.setFinished(true);
            //  判断是否取消了
            DownloadTask downloadTask = downloadList.remove(taskId);
            // The cancel flag read here decides below whether an error is reported as
            // CancellationException.
            if (downloadTask != null) {
                isCanceled = downloadTask.isCancel();
            }
            //  记录文件的md5和长度
            if (request.getDownloadFile() != null) {
                // MD5 and length are recorded after failures and cancellations too. The length
                // stored is the server total, not the bytes on disk, so checkFileExist reports
                // false for a file shorter than that total.
                safeSaveFileMd5(request.getUrl(), request.getDownloadFile().getAbsolutePath());
                safeSaveFileLength(request.getUrl(), request.getDownloadFile().getAbsolutePath(), preCheck.totalLength);
            }
            //  统计信息
            float checkTime = (request.getStartDownload() - request.getStartTime()) / 1000.0F;
            // Float division: a zero download time gives Infinity or NaN in the log rather than an
            // exception.
            float downloadTime = (System.currentTimeMillis() - request.getStartDownload()) / 1000.0F;
            // Bytes per second divided by 1000, so 2,000,000 bytes in 4 s logs 500 KB/s.
            float averageSpeed = request.getDownloadFile() != null
                    ? request.getDownloadFile().length() / downloadTime / 1000.0F : 0.0F;
            LogUtils.d(String.format(Locale.getDefault(),
                    "下载结束: id=%d 状态=%s 耗时=(前置检查=%.3fs 下载时间=%.3fs 平均下载=%.3fKB/s)",
                    taskId,
                    (exception != null) ? exception.toString() : "success",
                    checkTime,
                    downloadTime,
                    averageSpeed));
        }
        if (exception != null) {
            // Any failure of a canceled task is reported as CancellationException, replacing the
            // caught exception. A canceled task that still finished normally reports success.
            proxyCallback.onError((isCanceled ? new CancellationException() : exception));
        } else {
            proxyCallback.onSuccess(request);
        }
    }

    /**
     * 保存文件的md5
     *
     * @param link     文件链接
     * @param filePath 文件路径
     */
    private void safeSaveFileMd5(String link, String filePath) {
        // Upserts the row keyed by file path: it recomputes the MD5 when the file exists and
        // deletes the row when it does not. The link is set only on insert. Exceptions are printed
        // and swallowed, so database trouble never changes the download's outcome.
        try {
            FileMd5Dao fileMd5Dao = DatabaseHolder.getNetDatabase().getFileMd5Doa();
            FileMd5 fileMd5 = fileMd5Dao.getByFilePath(filePath);
            boolean isFileExist = new File(filePath).exists() && new File(filePath).isFile();
            if (fileMd5 != null) {
                if (isFileExist) {
                    fileMd5.md5 = EncryptUtils.encryptMD5File2String(filePath);
                    fileMd5Dao.update(fileMd5);
                } else {
                    fileMd5Dao.delete(fileMd5);
                }
            } else {
                if (isFileExist) {
                    fileMd5 = new FileMd5();
                    fileMd5.filePath = filePath;
                    fileMd5.md5 = EncryptUtils.encryptMD5File2String(filePath);
                    fileMd5.link = link;
                    fileMd5Dao.insert(fileMd5);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存文件的长度到数据库
     *
     * @param link     文件链接
     * @param filePath 文件路径
     * @param length   文件大小
     */
    private void safeSaveFileLength(String link, String filePath, long length) {
        // Same upsert-or-delete pattern as safeSaveFileMd5, storing the length passed in rather
        // than the file's size.
        try {
            FileLengthDao fileLengthDao = DatabaseHolder.getNetDatabase().getFileLengthDoa();
            FileLength fileLength = fileLengthDao.getByFilePath(filePath);
            boolean isFileExist = new File(filePath).exists() && new File(filePath).isFile();
            if (fileLength != null) {
                if (isFileExist) {
                    fileLength.length = length;
                    fileLengthDao.update(fileLength);
                } else {
                    fileLengthDao.delete(fileLength);
                }
            } else {
                if (isFileExist) {
                    fileLength = new FileLength();
                    fileLength.filePath = filePath;
                    fileLength.length = length;
                    fileLength.link = link;
                    fileLengthDao.insert(fileLength);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载前检查本地文件能否在尾部继续追加下载
     *
     * @param request 下载请求
     * @return DownloadPreCheck
     */
    private DownloadPreCheck preCheck(DownloadRequest request) {
        // Fields start at 0, so on the early returns totalLength stays 0 and DownloadMonitor
        // reports no progress.
        DownloadPreCheck preCheck = new DownloadPreCheck();
        //  未指定检查器或不支持追加，则覆盖下载
        if (request.getChecker() == null || request.getChecker().isEmpty() || !request.isSupportAppend()) {
            preCheck.status = DownloadPreCheck.STATUS_FILE_UNMATCHED;
            return preCheck;
        }

        Response response;
        try {
            //  网络请求头，可能做了重定向，总长度是预估的总长度
            response = connect(1, request.getUrl());
        } catch (IOException e) {
            //  网络请求失败
            preCheck.status = DownloadPreCheck.STATUS_REQUEST_ERROR;
            preCheck.exception = e;
            return preCheck;
        }
        // connect returns null only when the redirect limit is exceeded.
        if (response == null) {
            //  超过重定向次数限制
            preCheck.status = DownloadPreCheck.STATUS_REQUEST_ERROR;
            preCheck.exception = new NullPointerException("response不能为空");
            return preCheck;
        }

        // The headers are copied into a map before the response is closed, so they can still be
        // read and passed to the checkers.
        Map<String, List<String>> headers = response.headers().toMultimap();
        response.close();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (KEY_CONTENT_LENGTH.equals(entry.getKey().toLowerCase())) {
                if (entry.getValue() != null && !entry.getValue().isEmpty() && entry.getValue().get(0) != null) {
                    try {
                        // Only the first value is parsed. A value that is not a number leaves
                        // totalLength at 0.
                        preCheck.totalLength = Long.parseLong(entry.getValue().get(0));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
        //  解析请求头
        request.parseHeader(headers);

        boolean preWorkPass = false;
        if (request.getChecker() != null && !request.getChecker().isEmpty()) {
            // Every checker must return true; the first false stops the loop and makes the status
            // UNMATCHED. Checkers see the local file before any new bytes are written.
            preWorkPass = true;
        }
        if (request.getChecker() != null) {
            for (DownloadFileChecker checker : request.getChecker()) {
                if (!checker.check(request.getUrl(), request.getDownloadFile(), headers)) {
                    preWorkPass = false;
                    break;
                }
            }
        }
        preCheck.status = (preWorkPass) ? DownloadPreCheck.STATUS_FILE_MATCH : DownloadPreCheck.STATUS_FILE_UNMATCHED;
        return preCheck;
    }

    /**
     * 发送HEAD请求连接服务器，并跟随重定向
     *
     * @param redirectCount
     * @param downloadUrl
     * @return
     * @throws IOException
     */
    private Response connect(int redirectCount, String downloadUrl) throws IOException {
        if (redirectCount > MAX_REDIRECT) {
            LogUtils.d("超过重定位次数限制:" + MAX_REDIRECT);
            return null;
        }
        // HEAD fetches headers only, so the pre-check transfers no body.
        Request.Builder builder = new Request.Builder().head().url(downloadUrl);
        Request request = builder.build();
        Call call = client.newCall(request);
        Response response = call.execute();
        String location = response.header("Location");
        // A Location header is followed whatever the status code is. A relative one is resolved
        // against this response's URL; one that gives no http(s) URL is not followed.
        HttpUrl redirectUrl = (location == null) ? null : response.request().url().resolve(location);
        if (redirectUrl != null) {
            response.close();
            return connect(redirectCount + 1, redirectUrl.toString());
        } else {
            // This response is left open for the caller, and preCheck closes it after copying its
            // headers.
            return response;
        }
    }

    /**
     * 在工作线程中下载
     *
     * @param downloadTaskId
     * @param request
     * @throws IOException
     */
    private void downloadOnWorkThread(int downloadTaskId, DownloadRequest request) throws IOException, IllegalStateException {
        Request.Builder builder = null;
        // A task missing from the map or already canceled stops here, before any request is sent.
        DownloadTask task = downloadList.get(downloadTaskId);
        //  任务取消
        if (task == null || task.isCancel()) {
            throw new CancellationException();
        }
        builder = new Request.Builder().url(request.getUrl());
        // The file's current length is the resume offset: a 400-byte file sends Range: bytes=400-,
        // and a null file sends bytes=0-.
        if (request.isSupportAppend()) {
            //  从文件尾部继续下载，文件的Length即为下载的起始偏移
            builder.header("Range", "bytes=" + ((request.getDownloadFile() == null) ? 0 : request.getDownloadFile().length()) + "-");
        }
        Request okRequest = builder.build();
        Call call = client.newCall(okRequest);
        //  为任务添加call
        task.setCall(call);
        Response response = call.execute();
        try {
            // Any non-2xx status becomes an IOException, which startTask reports through onError.
            if (!response.isSuccessful()) {
                throw new IOException("response code " + response.code());
            }
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                //  响应体为空，检查后台
                throw new IOException("response.body is empty");
            }
            // Append only when the server honoured the Range header with a partial response.
            boolean append = request.isSupportAppend() && response.code() == 206;
            InputStream inputStream = responseBody.byteStream();
            // If the server ignores Range and answers 200, append is false and the file is
            // truncated and rewritten from the first byte. Writes go through a 100 KB buffer, so
            // the file length the monitor polls grows in steps of up to that size.
            OutputStream outputStream = null;
            //  获取OutputSteam
            outputStream = new BufferedOutputStream(
                    new FileOutputStream(request.getDownloadFile(), append),
                    102400);
            try {
                // Copies in 8 KB reads until the stream returns -1 at the end of data.
                byte i[] = new byte[8192];
                int len = 0;
                while ((len = inputStream.read(i)) != -1) {
                    outputStream.write(i, 0, len);
                }
                outputStream.flush();
            } finally {
                // Closing flushes and releases the file even when reading fails. The outer finally
                // then closes the response and its body.
                outputStream.close();
            }
        } finally {
            response.close();
        }
    }
}
