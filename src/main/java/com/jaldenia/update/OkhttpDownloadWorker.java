/*
 * Downloads a file with a blocking GET on a shared OkHttp client and streams the body into the
 * target file in 8 KB chunks. It reports progress and completion through the DownloadWorker base
 * class methods.
 */
package com.jaldenia.update;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.lzh.framework.updatepluginlib.base.DownloadWorker;

public class OkhttpDownloadWorker extends DownloadWorker {

    /**
     * One client serves all instances, so connections and threads are shared across downloads.
     */
    private static OkHttpClient sOkClient = new OkHttpClient();

    /**
     * @param url 文件下载的链接
     * @param apkFile 文件下载保存的位置
     * @throws Exception 下载失败时抛出
     */
    @Override
    protected void download(String url, File apkFile) throws Exception {

        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        Call call = sOkClient.newCall(request);
        apkFile.delete();

        //同步的请求
        Response response = call.execute();
        int code = response.code();
        // Any status outside 200–299 closes the response and throws, so no file is written and
        // completion is never sent.
        if (code < 200 || code >= 300) {
            response.close();
            throw new RuntimeException("下载失败");
        }

        long total = response.body().contentLength();
        try (InputStream in = response.body().byteStream();
             OutputStream out = new FileOutputStream(apkFile, false)) {
            byte[] buff = new byte[8192];
            int len;
            int progress = 0;
            long time = System.currentTimeMillis();
            while (-1 != (len = in.read(buff))) {
                out.write(buff, 0, len);
                out.flush();
                progress += len;
                // Progress goes out only once more than a second has passed since the loop began;
                // after that, every chunk sends it.
                if (System.currentTimeMillis() - time > 1000) {
                    sendDownloadProgress(progress, total);
                }
            }
        }
            sendDownloadComplete(apkFile);


    }





}
