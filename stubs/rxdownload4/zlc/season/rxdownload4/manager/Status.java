/*
 * Stand-in for RxDownload4 (zlc.season.rxdownload4), which no registry serves. A download's status:
 * Started, then Completed or Failed.
 */
package zlc.season.rxdownload4.manager;

public abstract class Status {
}
