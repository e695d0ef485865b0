// Replacement for RxDownload2 (zlc.season.rxdownload2), which no registry here serves. It downloads
// with OkHttp.
package zlc.season.rxdownload2;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class RxDownload {

    private static volatile RxDownload instance;

    private final OkHttpClient client = new OkHttpClient();

    private RxDownload() {
    }

    /**
     * The context is ignored in this stub, whereas the library's instance keeps it to reach its
     * database of download records.
     */
    public static RxDownload getInstance(Context context) {
        if (instance == null) {
            synchronized (RxDownload.class) {
                if (instance == null) {
                    instance = new RxDownload();
                }
            }
        }
        return instance;
    }

    /**
     * Downloads {@code url} into {@code savePath/saveName} when subscribed, on the subscribing
     * thread. Emits the progress as it goes (at most once per percent) and completes when the whole
     * file is written; an HTTP error status or an I/O failure ends it with onError. Disposing
     * cancels the request.
     */
    public Observable<DownloadStatus> download(final String url, final String saveName, final String savePath) {
        return Observable.create(emitter -> {
            Call call = client.newCall(new Request.Builder().url(url).build());
            emitter.setCancellable(call::cancel);
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                ResponseBody body = response.body();
                long contentLength = body.contentLength();
                File file = new File(savePath, saveName);
                File dir = file.getParentFile();
                if (dir != null && !dir.exists() && !dir.mkdirs()) {
                    throw new IOException("Cannot create " + dir);
                }
                long downloaded = 0;
                long lastPercent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        downloaded += n;
                        if (contentLength > 0) {
                            long percent = downloaded * 100 / contentLength;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                emitter.onNext(new DownloadStatus(downloaded, contentLength));
                            }
                        }
                    }
                }
                if (contentLength <= 0) {
                    emitter.onNext(new DownloadStatus(downloaded, downloaded));
                }
                emitter.onComplete();
            } catch (IOException e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
    }
}
