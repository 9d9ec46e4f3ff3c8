/*
 * Stand-in for RxDownload4 (zlc.season.rxdownload4), which no registry serves. The library keeps the
 * tasks' progress here to resume them; the stand-in downloads each file whole and resumes nothing,
 * so there is nothing to keep.
 */
package zlc.season.rxdownload4.storage;

public class MemoryStorage {
}
