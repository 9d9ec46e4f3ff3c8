/*
 * Stand-in for RxDownload4 (zlc.season.rxdownload4), which no registry serves. The headers of the
 * first request and the file a task downloads to.
 */
package zlc.season.rxdownload4;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import zlc.season.rxdownload4.task.Task;

public class RxDownloadKt {

    /** Asks for the whole file as a range, so the server tells whether it serves ranges. */
    public static Map<String, String> getRANGE_CHECK_HEADER() {
        return Collections.singletonMap("Range", "bytes=0-");
    }

    /** The task's file: its save name in its save path. */
    public static File file(Task task) {
        return new File(task.getSavePath(), task.getSaveName());
    }
}
