/*
 * Implements the update library's HttpManager so version checks and APK downloads go through the
 * app's own Retrofit and RxDownload stack. async calls ConfigService.checkversion with common
 * parameters built from the application and maps the result into an UpdateAppBean for the library
 * callback. download streams RxDownload progress to the FileCallback and reports the saved file at
 * path plus fileName. Results of both are delivered on the Android main thread.
 */
package com.ixsafen.dznews.app.util.update;

import android.support.annotation.NonNull;

import com.vector.update_app.HttpManager;
import com.vector.update_app.UpdateAppBean;
import com.ixsafen.dznews.app.EDApp;
import com.ixsafen.dznews.app.util.ClassToMap;
import com.ixsafen.dznews.mvp.model.api.ConfigService;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseCommParam;
import com.ixsafen.dznews.mvp.model.entity.base.DBaseResult;
import com.ixsafen.dznews.mvp.model.entity.config.CheckUpdateData;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class UpdateAppHttpUtil implements HttpManager {
    @Override
    public void async(@NonNull String url, @NonNull Callback callBack) {

        // The common parameter object is turned into a map of request parameters by ClassToMap
        // before the Retrofit call.
        Observable<DBaseResult<CheckUpdateData>> observable = EDApp.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(ConfigService.class)
                .checkversion(ClassToMap.objectToMap(new DBaseCommParam(EDApp.getInstance())));

        // The request is subscribed on io and results are observed on the main thread;
        // RetryWithDelay resubscribes up to 2 times, 1 second apart, before an error is passed on.
        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 1))
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                }).subscribe(new Observer<DBaseResult<CheckUpdateData>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DBaseResult<CheckUpdateData> result) {
                // Only a successful result with data calls onResponse; a failed result or one with
                // no data reports the server message as the error.
                if (result.isSuccess()) {
                    UpdateAppBean item = new UpdateAppBean();
                    if (result.getData() != null) {
                        CheckUpdateData data = result.getData();
                        // Update is the inverse of isNoUpdate for this app, and the constraint
                        // flag comes from isForceUpdate.
                        item.setUpdate(!data.isNoUpdate(EDApp.getInstance()));
                        item.setUpdateTitle("更新提示");
                        item.setApkFileUrl(data.getUrlPackage());
                        item.setUpdateLog(data.getUpdateContent());
                        item.setConstraint(data.isForceUpdate());
                        item.setNewVersion(data.getVersion());
                        callBack.onResponse(item);
                    } else {
                        callBack.onError(result.getMessage());
                    }
                } else {
                    callBack.onError(result.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or mapping errors that outlast the retries reach the callback with a
                // null message.
                callBack.onError(null);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull FileCallback callback) {
        // RxDownload saves the file under fileName inside path.
        RxDownload.getInstance(EDApp.getInstance())
                .download(url, fileName, path)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        callback.onBefore();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadStatus>() {
                    @Override
                    public void accept(DownloadStatus status) throws Exception {
                        // Progress is a fraction, for example 512 of 2048 bytes gives 0.25;
                        // because the division is in float, a total of 0 gives NaN or infinity
                        // instead of throwing.
                        callback.onProgress(status.getDownloadSize() * 1.0f / status.getTotalSize(), status.getTotalSize());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any download failure reaches the callback as its message only.
                        callback.onError(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // The completed file is rebuilt from the same path and fileName passed to
                        // RxDownload.
                        callback.onResponse(new File(path + File.separator + fileName));
                    }
                });
    }
}
