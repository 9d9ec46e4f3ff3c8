/*
 * Stand-in for RxDownload4 (zlc.season.rxdownload4), which no registry serves. Runs the downloads,
 * at most maxTaskNumber at once (the number given by the first of(...)); the others wait their turn.
 */
package zlc.season.rxdownload4.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BasicTaskLimitation {

    public static final Companion Companion = new Companion();
    private static BasicTaskLimitation sInstance;

    private final ExecutorService executor;

    private BasicTaskLimitation(int maxTaskNumber) {
        executor = Executors.newFixedThreadPool(Math.max(1, maxTaskNumber), runnable -> {
            Thread thread = new Thread(runnable, "rxdownload4");
            thread.setDaemon(true);
            return thread;
        });
    }

    void execute(Runnable download) {
        executor.execute(download);
    }

    public static final class Companion {
        private Companion() {
        }

        public synchronized BasicTaskLimitation of(int maxTaskNumber) {
            if (sInstance == null) {
                sInstance = new BasicTaskLimitation(maxTaskNumber);
            }
            return sInstance;
        }
    }
}
