/*
 * Stand-in for RxDownload4 (zlc.season.rxdownload4), which no registry serves. Downloads one task
 * over HTTP into its file, on the limitation's threads, and tells its subscribers (on the main
 * thread) Started, then Completed or Failed.
 */
package zlc.season.rxdownload4.manager;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import zlc.season.rxdownload4.RxDownloadKt;
import zlc.season.rxdownload4.downloader.DefaultDispatcher;
import zlc.season.rxdownload4.request.RequestImpl;
import zlc.season.rxdownload4.task.Task;
import zlc.season.rxdownload4.validator.SimpleValidator;
import zlc.season.rxdownload4.watcher.WatcherImpl;

public class TaskManager {

    private final Task task;
    private final Map<String, String> header;
    private final DefaultDispatcher dispatcher;
    private final SimpleValidator validator;
    private final RequestImpl request;
    private final WatcherImpl watcher;
    private final BasicTaskLimitation limitation;
    private final Map<Object, Function1<Status, Unit>> subscribers = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    TaskManager(Task task, Map<String, String> header, DefaultDispatcher dispatcher, SimpleValidator validator,
                RequestImpl request, WatcherImpl watcher, BasicTaskLimitation limitation) {
        this.task = task;
        this.header = header;
        this.dispatcher = dispatcher;
        this.validator = validator;
        this.request = request;
        this.watcher = watcher;
        this.limitation = limitation;
    }

    Object subscribe(Function1<Status, Unit> function) {
        Object tag = new Object();
        subscribers.put(tag, function);
        return tag;
    }

    void dispose(Object tag) {
        subscribers.remove(tag);
    }

    /** Starts the download; it fails if this url or file is being downloaded already. */
    void start() {
        if (!watcher.watch(task)) {
            Log.w("RxDownload", "already downloading " + task);
            emit(new Failed());
            return;
        }
        limitation.execute(this::download);
    }

    private void download() {
        emit(new Started());
        File target = RxDownloadKt.file(task);
        try {
            HttpURLConnection response = request.get(task.getUrl(), header);
            try {
                if (!validator.validate(target, response)) {
                    // This stub reports only Started, then Completed or Failed, with no progress
                    // in between, unlike RxDownload4, which also sends Downloading statuses
                    // carrying progress while the file is being written.
                    dispatcher.download(response, target);
                }
            } finally {
                response.disconnect();
            }
            emit(new Completed());
        } catch (IOException | RuntimeException e) {
            Log.w("RxDownload", "download failed: " + task, e);
            emit(new Failed());
        } finally {
            watcher.unwatch(task);
        }
    }

    private void emit(Status status) {
        main.post(() -> {
            for (Function1<Status, Unit> function : new ArrayList<>(subscribers.values())) {
                function.invoke(status);
            }
        });
    }
}
