/*
 * Stand-in for RxDownload4 (zlc.season.rxdownload4), which no registry serves. The recorder that
 * records no task (as in the library).
 */
package zlc.season.rxdownload4.manager;

public class EmptyRecorder {

    public static final EmptyRecorder INSTANCE = new EmptyRecorder();

    private EmptyRecorder() {
    }
}
