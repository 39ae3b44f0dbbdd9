// Stand-in for the update library org.lzh.framework.updatepluginlib, which no registry serves.
package org.lzh.framework.updatepluginlib.base;

import java.io.File;

public abstract class DownloadWorker {

    public interface Callback {
        void onProgress(long current, long total);

        void onComplete(File file);
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    protected abstract void download(String url, File target) throws Exception;

    protected void sendDownloadProgress(long current, long total) {
        callback.onProgress(current, total);
    }

    protected void sendDownloadComplete(File file) {
        callback.onComplete(file);
    }
}
