/*
 * Stand-in for RxDownload4 (zlc.season.rxdownload4), which no registry serves. The download failed
 * (the reason is logged).
 */
package zlc.season.rxdownload4.manager;

public class Failed extends Status {
}
