/*
 * Stand-in for RxDownload4 (zlc.season.rxdownload4), which no registry serves. Makes a task's
 * manager, and starts, subscribes to and disposes of it. The stand-in downloads over one connection,
 * so the connection count and range size are not used; storage, notifications and records are the
 * plain ones of their classes.
 */
package zlc.season.rxdownload4.manager;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import zlc.season.rxdownload4.downloader.DefaultDispatcher;
import zlc.season.rxdownload4.notification.SimpleNotificationCreator;
import zlc.season.rxdownload4.request.RequestImpl;
import zlc.season.rxdownload4.storage.MemoryStorage;
import zlc.season.rxdownload4.task.Task;
import zlc.season.rxdownload4.validator.SimpleValidator;
import zlc.season.rxdownload4.watcher.WatcherImpl;

public class RxDownloadManagerKt {

    public static TaskManager manager(Task task, Map<String, String> header, int maxConCount, long rangeSize,
                                      DefaultDispatcher dispatcher, SimpleValidator validator, MemoryStorage storage,
                                      RequestImpl request, WatcherImpl watcher,
                                      SimpleNotificationCreator notificationCreator, EmptyRecorder recorder,
                                      BasicTaskLimitation taskLimitation) {
        return new TaskManager(task, header, dispatcher, validator, request, watcher, taskLimitation);
    }

    /** function hears each status on the main thread; the tag returned disposes of it. */
    public static Object subscribe(TaskManager manager, Function1<Status, Unit> function) {
        return manager.subscribe(function);
    }

    public static void start(TaskManager manager) {
        manager.start();
    }

    public static void dispose(TaskManager manager, Object tag) {
        manager.dispose(tag);
    }
}
