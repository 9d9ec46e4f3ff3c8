/*
 * Stand-in for RxDownload4 (zlc.season.rxdownload4), which no registry serves. Keeps two tasks from
 * downloading the same url, or into the same file, at once.
 */
package zlc.season.rxdownload4.watcher;

import java.util.HashSet;
import java.util.Set;

import zlc.season.rxdownload4.RxDownloadKt;
import zlc.season.rxdownload4.task.Task;

public class WatcherImpl {

    public static final WatcherImpl INSTANCE = new WatcherImpl();

    private final Set<String> busy = new HashSet<>();

    private WatcherImpl() {
    }

    /** Marks the task's url and file busy; false if either already is. */
    public synchronized boolean watch(Task task) {
        String file = RxDownloadKt.file(task).getAbsolutePath();
        if (busy.contains(task.getUrl()) || busy.contains(file)) {
            return false;
        }
        busy.add(task.getUrl());
        busy.add(file);
        return true;
    }

    public synchronized void unwatch(Task task) {
        busy.remove(task.getUrl());
        busy.remove(RxDownloadKt.file(task).getAbsolutePath());
    }
}
